/*
 * Inserts one manually entered pagare row from a PagareManualVO, binding twelve fields in column
 * order. It returns true on success and false after an error dialog. The column names must match
 * the table exactly as spelled here.
 */
package Controler;

import Model.PagareManualVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/** Los pagares de una venta cargados a mano (pagaregenerado_manual). */
public class DAOPagaregenerado_manual {

    public static boolean insert(PagareManualVO vo) {
        try {
            DB.conecta();
            DB.executeSqlPs("insert into pagaregenerado_manual (pgm_codigoventa, pgm_nro, pgm_fecha, pgm_monto, pgm_estado, pgm_usuario_entrga, "
                    + "pgm_fecha_entrtega, pgm_hora_entrtega, pgm_ubicacion, pgm_borrado, pgm_usuario, pgm_pc) values (?,?,?,?,?,?,?,?,?,?,?,?)");
            DB.stmt.setInt(1, vo.getPgm_codigoventa());
            DB.stmt.setInt(2, vo.getPgm_nro());
            // Dates and times go in as strings, so the VO must hold them in a format the database
            // accepts.
            DB.stmt.setString(3, vo.getPgm_fecha());
            DB.stmt.setDouble(4, vo.getPgm_monto());
            DB.stmt.setInt(5, vo.getPgm_estado());
            DB.stmt.setInt(6, vo.getPgm_usuario_entrga());
            DB.stmt.setString(7, vo.getPgm_fecha_entrtega());
            DB.stmt.setString(8, vo.getPgm_hora_entrtega());
            DB.stmt.setInt(9, vo.getPgm_ubicacion());
            // pgm_borrado is taken from the VO as given, not set here.
            DB.stmt.setInt(10, vo.getPgm_borrado());
            DB.stmt.setInt(11, vo.getPgm_usuario());
            DB.stmt.setString(12, vo.getPgm_pc());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar el pagare " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
