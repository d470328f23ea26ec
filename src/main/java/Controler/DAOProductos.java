/*
 * Finds a product by its trimmed origin code, written into the SQL as a quoted literal, and fills
 * only its code, description and vehicle flag. A search by chassis uses the same lookup.
 */
package Controler;

import Model.ProductosVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/** Los productos; los vehiculos tienen por codigo de origen su chasis. */
public class DAOProductos {

    public static ProductosVO AbmBuscar(String codorigen) {
        ProductosVO pro = new ProductosVO();
        try {
            DB.conecta();
            // Doubling each quote keeps it a literal character; both the column and the input are
            // trimmed before comparing.
            DB.executeSQLQuery("select * from productos where trim(pro_codori) = '" + codorigen.trim().replace("'", "''") + "'");
            // Only the first row is read; with no row, or after an error dialog, the object comes
            // back unfilled.
            if (DB.resultset.next()) {
                pro.setCodorigen(DB.resultset.getString("pro_codori"));
                pro.setDetalle(DB.resultset.getString("pro_descripcion"));
                pro.setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return pro;
    }

    /** El vehiculo del chasis, para mostrar su detalle. */
    public static ProductosVO buscaSolodetalle(String chasis) {
        // Runs exactly the same query and fills the same three fields as AbmBuscar.
        return AbmBuscar(chasis);
    }
}
