/*
 * Finds a vehicle by chasis number and returns its marca, modelo and color codes, each wrapped in
 * an otherwise empty value object.
 */
package Controler;

import Model.ColorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.VehiculoVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/** Los vehiculos (vehiculo), por su chasis. */
public class DAOVehiculo {

    public static VehiculoVO busca1(String codorigen) {
        VehiculoVO vei = new VehiculoVO();
        try {
            DB.conecta();
            // The column and the argument are both trimmed, and single quotes are doubled so the
            // chasis stays inside the SQL string literal; a null codorigen throws here and lands
            // in the catch.
            DB.executeSQLQuery("select * from vehiculo where trim(ve_nrochasis) = '" + codorigen.trim().replace("'", "''") + "'");
            if (DB.resultset.next()) {
                vei.setVe_nrochasis(DB.resultset.getString("ve_nrochasis"));
                vei.setVe_marca(new MarcasVO());
                vei.getVe_marca().setCodigo(DB.resultset.getInt("ve_marca"));
                vei.setVe_modelo(new ModeloVO());
                vei.getVe_modelo().setCodigo(DB.resultset.getInt("ve_modelo"));
                vei.setVe_color(new ColorVO());
                vei.getVe_color().setCodigo(DB.resultset.getInt("ve_color"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar vehiculo " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Never null: when no row matches or an error occurs, an empty or partly filled VehiculoVO
        // comes back.
        return vei;
    }
}
