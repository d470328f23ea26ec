/*
 * Reads colors over the shared DB connection: one by code, and the list of non-deleted colors
 * sorted by description. Both show a dialog and return null on error, so callers must check for
 * null.
 */
package Controler;

import Model.ColorVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOColor {

    public static ColorVO buscar1(int codigo) {
        try {
            DB.conecta();
            // With no matching row, this default object is returned, not null.
            ColorVO color = new ColorVO();
            DB.executeSQLQuery("select * from color where co_cod=" + codigo);
            // A loop rather than a single next(): if several rows matched, the last one would win.
            while (DB.resultset.next()) {
                color.setCodigo(DB.resultset.getInt("co_cod"));
                // Uppercased, then trimmed of blanks.
                color.setCo_descripcion(DB.resultset.getString("co_descripcion").toUpperCase().trim());
            }
            return color;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Color " + e);
            e.printStackTrace();
            return null;
        } finally {
            // finally runs after the return value is computed, so the connection is released on
            // both the success and the error path.
            DB.desconecta();
        }
    }

    public static List<ColorVO> listar() {
        try {
            DB.conecta();
            List<ColorVO> lista = new ArrayList<ColorVO>();
            DB.executeSQLQuery("select * from color where co_borrado = 0 order by co_descripcion");
            while (DB.resultset.next()) {
                ColorVO color = new ColorVO();
                color.setCodigo(DB.resultset.getInt("co_cod"));
                color.setCo_descripcion(DB.resultset.getString("co_descripcion").toUpperCase().trim());
                lista.add(color);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar Colores " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
