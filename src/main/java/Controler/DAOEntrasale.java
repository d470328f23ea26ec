/*
 * Inserts one paint petty-cash movement into entrasale_pintura, mapping each es_ getter to the
 * esp_ column of the same meaning. It returns true once the row is written, and false after any
 * exception.
 */
package Controler;

import Model.EntrasaleVO;

import jdbc.DB;

public class DAOEntrasale {

    /** Registra un movimiento de la caja chica de pinturas. */
    public static boolean insertPintura(EntrasaleVO es) {
        try {
            DB.conecta();
            // The ten placeholders follow the column list; fecha and hora are bound as strings, so
            // their format must be one the database accepts.
            DB.executeSqlPs("INSERT INTO entrasale_pintura (esp_descripcion, esp_moneda, esp_debito, esp_credito, esp_pc, esp_fecha, esp_borrado, esp_hora, esp_venta, esp_usuario) "
                    + "values (?,?,?,?,?,?,?,?,?,?)");
            DB.stmt.setString(1, es.getEs_descripcion());
            DB.stmt.setInt(2, es.getEs_moneda());
            DB.stmt.setDouble(3, es.getEs_debito());
            DB.stmt.setDouble(4, es.getEs_credito());
            DB.stmt.setString(5, es.getEs_pc());
            DB.stmt.setString(6, es.getEs_fecha());
            DB.stmt.setInt(7, es.getEs_borrado());
            DB.stmt.setString(8, es.getEs_hora());
            DB.stmt.setInt(9, es.getEs_venta());
            DB.stmt.setInt(10, es.getEs_usuario());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            // Only printed, with no dialog, so the caller must act on the false result.
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
