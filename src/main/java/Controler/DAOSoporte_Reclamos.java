package Controler;

import Model.solmelixVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

/** Areas de soporte a las que se dirigen los tickets (soporte_reclamos). */
public class DAOSoporte_Reclamos {

    public static List<solmelixVO> cargararea() {
        List<solmelixVO> areas = new ArrayList<solmelixVO>();
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery("SELECT rs_id, trim(rs_detalle) rs_detalle FROM soporte_reclamos ORDER BY rs_id");
            while (rs.next()) {
                solmelixVO area = new solmelixVO();
                area.setRs_id(rs.getInt("rs_id"));
                area.setRs_detalle(rs.getString("rs_detalle"));
                areas.add(area);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areas;
    }

    public static int recuperaridarea(String detalle) {
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("SELECT rs_id FROM soporte_reclamos WHERE trim(rs_detalle) = ?");
            ps.setString(1, detalle.trim());
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getInt(1) : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
