/*
 * Reads the soporte_reclamos areas: cargararea lists every id with its trimmed detail, and
 * recuperaridarea maps a detail back to its id.
 */
package Controler;

import Model.solmelixVO;

import java.util.List;

/** Areas de soporte a las que se dirigen los tickets (soporte_reclamos). */
public class DAOSoporte_Reclamos {

    public static List<solmelixVO> cargararea() {
        return DAOConsulta.listar("SELECT rs_id, trim(rs_detalle) FROM soporte_reclamos ORDER BY rs_id", rs -> {
            solmelixVO area = new solmelixVO();
            area.setRs_id(rs.getInt(1));
            area.setRs_detalle(rs.getString(2));
            return area;
        });
    }

    public static int recuperaridarea(String detalle) {
        // Both sides are trimmed, so padding does not block a match; no match gives 0, and several
        // give the first one returned.
        List<Integer> id = DAOConsulta.listar("SELECT rs_id FROM soporte_reclamos WHERE trim(rs_detalle) = trim(?)", rs -> rs.getInt(1), detalle);
        return id.isEmpty() ? 0 : id.get(0);
    }
}
