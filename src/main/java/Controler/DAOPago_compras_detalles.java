/*
 * Links chasis numbers to a purchase payment and runs two checks before that link is made. The
 * checks open their own connection through Conexion, separate from any caller transaction. When a
 * business rule fails, they show a dialog and throw ValidacionException. insert works on the
 * caller's connection instead.
 */
package Controler;

import Model.Pago_compras_detalleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAOPago_compras_detalles {

   /**
    * Writes one detail row that points at header id_pago_compras and purchase detail
    * pcd_id_detalle_compra. The connection is neither committed nor closed here. On failure it
    * shows a dialog, prints the error and rethrows.
    */
   public static void insert(Pago_compras_detalleVO pago_detalles, Connection con) throws SQLException {
    String insert = "INSERT INTO pago_compras_detalle"
            + " ( id_pago_compras, pcd_chasis,pcd_id_detalle_compra) "
            + "VALUES (?, ?,?)";

    try (PreparedStatement ps = con.prepareStatement(insert)) {
        ps.setInt(1, pago_detalles.getId_pago_compras());
        ps.setString(2, pago_detalles.getPcd_chasis());
        ps.setInt(3, pago_detalles.getIdcompradetalle());
        ps.executeUpdate();
    } catch (SQLException ex) {
        JOptionPane.showMessageDialog(null, "ERROR AL GUARDAR DETALLE");
        ex.printStackTrace();
        throw ex;
    }
        }
    
  public static class ValidacionException extends Exception {

        public ValidacionException(String message) {
            super(message);
        }
    }
    
  /**
   * Returns the listado_compras id of an unassigned row (asignado = 0) whose chasis matches. ILIKE
   * makes the match case-insensitive and treats any % or _ in chasis as wildcards. No match shows
   * a dialog and throws ValidacionException, which the SQLException catch does not intercept. So a
   * normal return always carries a found row's id.
   */
  public static int buscar_id(String chasis) throws SQLException, ValidacionException {
    int id = 0;
    
    String busca = "SELECT " +
                   " l.id" +
                   " FROM " +
                   " listado_compras " +
                   "l " +
                   "WHERE asignado = 0 ";
    
    busca += " AND l.chasis ILIKE ? ";
    // Ordering by id makes rs.next() pick the smallest matching id when several rows qualify.
    busca += " ORDER BY l.id ";

    try (Connection conn = Conexion.conectar();
         PreparedStatement ps = conn.prepareStatement(busca)) {

        ps.setString(1, chasis);
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            id = rs.getInt("id");
        } else {
            JOptionPane.showMessageDialog(null, "ERROR EL CHASIS " + chasis + " NO SE HA REGISTRADO AUN");
            throw new ValidacionException("Detalle de compra no encontrado para el chasis: " + chasis);
            
        }

    } catch (SQLException ex) {
        ex.printStackTrace();
        throw ex;
    }

    return id;
}
  
  
  /**
   * Returns silently when no detail row has a matching pcd_chasis. When one exists, it shows a
   * dialog and throws ValidacionException, so callers detect a duplicate by the exception, not by
   * a return value.
   */
  public static void pagoexiste(String chasis) throws SQLException, ValidacionException {
   
    String busca = "SELECT pcd_chasis   FROM pago_compras_detalle WHERE pcd_chasis ILIKE ? ";

    try (Connection conn = Conexion.conectar();
         PreparedStatement ps = conn.prepareStatement(busca)) {

        ps.setString(1, chasis);
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            
            JOptionPane.showMessageDialog(null, "PAGO YA REGISTRADO CON EL CHASIS " + chasis);
            throw new ValidacionException("PAOG YA REGISTRADO " + chasis);
        } 
            

    } catch (SQLException ex) {
        ex.printStackTrace();
        throw ex;
    }

}
}
