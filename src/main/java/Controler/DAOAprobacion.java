/*
 * Updates chosen columns of one aprobacion_creditos row. The SET list is built from the keys of an
 * OsObjectArray, and its values are bound in the same order, each as a string.
 */
package Controler;

import Util.OsObjectArray;

import javax.swing.JOptionPane;

import jdbc.DB;

/** Las solicitudes de aprobacion de credito (aprobacion_creditos). */
public class DAOAprobacion {

    /** Cambia las columnas dadas de la solicitud. */
    public void updateEstado(int id, OsObjectArray params) {
        try {
            DB.conecta();
            // For keys estado and fecha this builds "update aprobacion_creditos set estado = ?,
            // fecha = ? where id = ?"; with no keys the text starts "set  = ?", the database
            // rejects it and the error dialog appears.
            DB.executeSqlPs("update aprobacion_creditos set " + String.join(" = ?, ", params.keySet()) + " = ? where id = ?");
            int i = 1;
            // keySet and values must iterate in the same order, or values land in the wrong
            // columns.
            for (String valor : params.values()) {
                DB.stmt.setString(i++, valor);
            }
            // After the loop, i points one past the last value, which is the placeholder for the
            // where clause.
            DB.stmt.setInt(i, id);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar la aprobacion " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
}
