/*
 * Inserts, loads and updates ticket rows through DAOConsulta's listar and ejecutar, passing values
 * as bound parameters in placeholder order.
 */
package Controler;

import Model.TicketVO;

import java.util.List;

/** Tickets de soporte (ticket). */
public class DAOTikect {

    public static int insert2(TicketVO t) {
        // RETURNING tic_id makes the insert yield one row, which the mapper reads as the new id; a
        // null result from listar gives 0.
        List<Integer> id = DAOConsulta.listar("INSERT INTO ticket (tic_fecha, tic_cedula, tic_chasis, tic_asunto, tic_mensaje, tic_maquina, "
                + "tic_anulado, tic_estado, tic_prioridad) values (?,?,?,?,?,?,?,?,?) RETURNING tic_id", rs -> rs.getInt(1),
                t.getTic_fecha(), t.getTic_cedula(), t.getTic_chasis(), t.getTic_asunto(), t.getTic_mensaje(), t.getTic_maquina(),
                t.getTic_anulado(), t.getTic_estado(), t.getTic_prioridad());
        return id == null ? 0 : id.get(0);
    }

    public static TicketVO buscar(int id) {
        // to_char formats tic_fecha as day/month/year with 24-hour time. tic_id, tic_maquina and
        // tic_anulado are not copied into the TicketVO, and null is returned when nothing is
        // found.
        List<TicketVO> ticket = DAOConsulta.listar("SELECT to_char(tic_fecha, 'DD/MM/YYYY HH24:MI:SS') fecha, * FROM ticket WHERE tic_id = ?", rs -> {
            TicketVO t = new TicketVO();
            t.setTic_fecha(rs.getString("fecha"));
            t.setTic_cedula(rs.getString("tic_cedula"));
            t.setTic_chasis(rs.getString("tic_chasis"));
            t.setTic_asunto(rs.getString("tic_asunto"));
            t.setTic_mensaje(rs.getString("tic_mensaje"));
            t.setTic_estado(rs.getInt("tic_estado"));
            t.setTic_prioridad(rs.getInt("tic_prioridad"));
            return t;
        }, id);
        return ticket == null || ticket.isEmpty() ? null : ticket.get(0);
    }

    public static boolean cambiarEstado(int id, int estado) {
        return DAOConsulta.ejecutar("UPDATE ticket SET tic_estado = ? WHERE tic_id = ?", estado, id);
    }
}
