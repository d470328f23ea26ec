/*
 * Inserts one pagare request for a credit, taking each column from a PedidopagareVO; a false
 * result means the insert threw.
 */
package Controler;

import Model.PedidopagareVO;

import jdbc.DB;

public class DAOPedidopagare {

    /** Registra el pedido del pagare de un credito; false si no se pudo guardar. */
    public static boolean insert(PedidopagareVO pedido) {
        try {
            DB.conecta();
            // The seven placeholders follow the column list; fecha and hora are bound as strings.
            DB.executeSqlPs("insert into pedidopagare (pp_credito, pp_fecha, pp_hora, pp_usuario, pp_maquina, pp_estado, pp_borrado) values (?, ?, ?, ?, ?, ?, ?)");
            DB.stmt.setInt(1, pedido.getCredito());
            DB.stmt.setString(2, pedido.getFecha());
            DB.stmt.setString(3, pedido.getHora());
            DB.stmt.setInt(4, pedido.getUsuario());
            DB.stmt.setString(5, pedido.getMaquina());
            DB.stmt.setInt(6, pedido.getEstado());
            DB.stmt.setInt(7, pedido.getBorrado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            // Printed only, with no dialog, so the caller decides how to report the false result.
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
