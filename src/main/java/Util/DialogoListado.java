/*
 * Gives subclasses a dialog with a scrolled read-only table and a footer label. Subclasses set the
 * title and call listar with a query and its headers. listar clears the table, runs the query on
 * the shared DB connection and adds one row per result, turning decimal values into formatted
 * text.
 */
package Util;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jdbc.DB;

/** Pantalla de consulta: el titulo, la tabla que llena una consulta y una linea de pie para los totales. */
public class DialogoListado extends DialogoSimple {

    protected final TableModel modelo = new TableModel();
    public final JTable tabla = new JTable(modelo);
    protected final JLabel lblPie = new JLabel();

    public DialogoListado(java.awt.Window parent, boolean modal, String titulo, boolean guarda) {
        super(parent, modal, titulo, 820, 540, guarda);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setRowHeight(20);
        agregar(new JScrollPane(tabla), 10, 40, 790, 340);
        lblPie.setFont(new Font("Roboto", 1, 13));
        agregar(lblPie, 10, 385, 790, 20);
    }

    /** Llena la tabla con la consulta; los importes en formato 1.234,50. */
    protected void listar(String sql, String... columnas) {
        // Null data with the new headers empties the table, so a second call replaces the rows
        // instead of appending to them.
        modelo.setDataVector(null, columnas);
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                Object[] fila = new Object[columnas.length];
                for (int c = 0; c < columnas.length; c++) {
                    // Columns are read by position, so the select list needs at least as many
                    // columns as there are headers, in the same order.
                    Object valor = DB.resultset.getObject(c + 1);
                    fila[c] = valor instanceof java.math.BigDecimal || valor instanceof Double
                            ? ut.cambDecimal(((Number) valor).doubleValue()) : valor == null ? "" : valor.toString();
                }
                modelo.addRow(fila);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al listar " + e);
            e.printStackTrace();
        } finally {
            // Runs after an error too, so the connection is closed on every path.
            DB.desconecta();
        }
    }
}
