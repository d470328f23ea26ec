package Controler;

import Model.TicketVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

/** Tickets de soporte (ticket). */
public class DAOTikect {

    public static int insert2(TicketVO t) {
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("INSERT INTO ticket (tic_fecha, tic_cedula, tic_chasis, tic_asunto, tic_mensaje, tic_maquina, "
                    + "tic_anulado, tic_estado, tic_prioridad) values (?,?,?,?,?,?,?,?,?) RETURNING tic_id");
            ps.setString(1, t.getTic_fecha());
            ps.setString(2, t.getTic_cedula());
            ps.setString(3, t.getTic_chasis());
            ps.setString(4, t.getTic_asunto());
            ps.setString(5, t.getTic_mensaje());
            ps.setString(6, t.getTic_maquina());
            ps.setInt(7, t.getTic_anulado());
            ps.setInt(8, t.getTic_estado());
            ps.setInt(9, t.getTic_prioridad());
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static TicketVO buscar(int id) {
        TicketVO t = new TicketVO();
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("SELECT to_char(tic_fecha, 'DD/MM/YYYY HH24:MI:SS') fecha, * FROM ticket WHERE tic_id = ?");
            ps.setInt(1, id);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                t.setTic_fecha(rs.getString("fecha"));
                t.setTic_cedula(rs.getString("tic_cedula"));
                t.setTic_chasis(rs.getString("tic_chasis"));
                t.setTic_asunto(rs.getString("tic_asunto"));
                t.setTic_mensaje(rs.getString("tic_mensaje"));
                t.setTic_estado(rs.getInt("tic_estado"));
                t.setTic_prioridad(rs.getInt("tic_prioridad"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static boolean cambiarEstado(int id, int estado) {
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("UPDATE ticket SET tic_estado = ? WHERE tic_id = ?");
            ps.setInt(1, estado);
            ps.setInt(2, id);
            return ps.executeUpdate() == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
