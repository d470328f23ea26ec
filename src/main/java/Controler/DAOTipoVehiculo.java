/*
 * Lists vehicle types ordered by tip_descripcion in the database, with each description uppercased
 * and trimmed after it is read.
 */
package Controler;

import Model.TipoVehiculoVO;

import java.util.List;

public class DAOTipoVehiculo {

    public static List<TipoVehiculoVO> listar() {
        return DAOConsulta.listar("select * from tipvehiculo order by tip_descripcion", rs -> {
            TipoVehiculoVO tipo = new TipoVehiculoVO();
            tipo.setCodigo(rs.getInt("tip_cod"));
            tipo.setTip_descripcion(rs.getString("tip_descripcion").toUpperCase().trim());
            return tipo;
        });
    }
}
