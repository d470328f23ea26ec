/*
 * Saves purchase-payment headers in pago_compras and updates their state. Both methods work on a
 * connection the caller owns and leave it open and uncommitted.
 */
package Controler;

import Model.Pago_comprasVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.swing.JOptionPane;

public class DAOPago_compras {
     
    /**
     * Inserts one header and returns the key the database generates for it. pc_fechapago is not
     * read from pago: it is stamped with the current local time, formatted yyyy/MM/dd HH:mm:ss.
     */
    public static int insertar(Connection con, Pago_comprasVO pago) throws SQLException {
    String insert = "INSERT INTO pago_compras("
            + "pc_proveedor, pc_bl, pc_contenedor, pc_costoflete, pc_desconsolidada, pc_garantia, pc_docpagajapon, pc_comihansa, pc_cominestor, pc_comicontenedor,"
            + " pc_comijose, pc_montototalcomi, pc_fechapago, pc_usuario, pc_maquina,pc_cantidad) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";
    LocalDateTime fecha = LocalDateTime.now();
    String fechaString = fecha.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"));
    

    try (PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS)) {
        ps.setInt(1, pago.getPc_Proveedor());
        ps.setString(2, pago.getPc_Bl());
        ps.setString(3, pago.getPc_Contenedor());
        ps.setDouble(4, pago.getPc_Costoflete());
        ps.setDouble(5, pago.getPc_Desconsolidada());
        ps.setDouble(6, pago.getPc_Garantia());
        ps.setDouble(7, pago.getPc_Docpagajapon());
        ps.setDouble(8, pago.getPc_Comihansa());
        ps.setDouble(9, pago.getPc_Cominestor());
        ps.setDouble(10, pago.getPc_Comicontenedor());
        ps.setDouble(11, pago.getPc_Comijose());
        ps.setDouble(12, pago.getPc_Montototalcomi());
        ps.setString(13, fechaString);
        ps.setInt(14, pago.getPc_Usuario());
        ps.setString(15, pago.getPc_Maquina());
        ps.setInt(16, pago.getPc_cantidad());
        
        ps.executeUpdate();
        // The success dialog appears once the row is written but before the key is read. If no key
        // comes back, the SQLException thrown below is caught by the outer catch, so the user then
        // also sees the error dialog.
        JOptionPane.showMessageDialog(null, "DATOS REGISTRADOS");

        try (ResultSet generatedKeys = ps.getGeneratedKeys()) {
            if (generatedKeys.next()) {
                int generatedId = generatedKeys.getInt(1);
                return generatedId;
            } else {
                throw new SQLException("La inserción falló");
            }
        }
    } catch (SQLException ex) {
        // Each SQLException shows the dialog and is rethrown, leaving rollback to the caller.
        JOptionPane.showMessageDialog(null, "Error al guardar");
        throw ex;
    }
}
    
    /**
     * Sets pc_estado for one header. An id that matches no row updates nothing and raises no
     * error. Exceptions are printed, then rethrown.
     */
    public static void actualizarEstado(Connection con, int id, int estado)
    throws Exception {
        String modify = "UPDATE pago_compras SET pc_estado=? WHERE pc_id = ?";

        try (PreparedStatement ps = con.prepareStatement(modify)) {
            ps.setInt(1, estado);
            ps.setInt(2, id);

            ps.executeUpdate();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

}
