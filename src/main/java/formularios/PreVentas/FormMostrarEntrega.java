/*
 * Lists the non-deleted down payments of one budget. mostrarEntregas is static and fills a static
 * model that every instance's table shows. Each call clears the model and reloads it from
 * presupuesto_entrega.
 */
package formularios.PreVentas;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import jdbc.DB;

/** Las entregas cargadas en el presupuesto de una venta (presupuesto_entrega). */
public class FormMostrarEntrega extends JDialog {

    /**
     * One model for the whole class. Every new dialog's initComponents resets its column
     * identifiers.
     */
    private static final TableModel modelo = new TableModel();

    public FormMostrarEntrega(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(parent);
    }

    public static void mostrarEntregas(int presupuesto) {
        utGen ut = new utGen();
        // Clearing first keeps repeated calls from stacking the same entregas.
        modelo.setRowCount(0);
        try {
            DB.conecta();
            // pen_moneda values 1 to 4 map to names; any other value, null included, shows as
            // EURO.
            DB.executeSQLQuery("select pen_tipooperacion, pen_detalle, pen_montocargado, case when pen_moneda = 1 then 'GUARANIES' when pen_moneda = 2 then 'DOLARES' "
                    + "when pen_moneda = 3 then 'REALES' when pen_moneda = 4 then 'PESOS' else 'EURO' end as moneda from presupuesto_entrega "
                    + "where pen_borrado = 0 and pen_venta = " + presupuesto);
            while (DB.resultset.next()) {
                // Columns are read by position: tipo, detalle, the formatted monto, and moneda as
                // returned.
                modelo.addRow(new String[]{ut.trim(DB.resultset.getString(1)), ut.trim(DB.resultset.getString(2)),
                    ut.cambDecimal(DB.resultset.getDouble(3)), DB.resultset.getString(4)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void initComponents() {
        javax.swing.JScrollPane jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ENTREGAS DE LA VENTA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        modelo.setColumnIdentifiers(new String[]{"TIPO", "DETALLE", "MONTO", "MONEDA"});
        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 600, 200));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 220, 130, -1));
        getRootPane().registerKeyboardAction(evt -> btnSalir.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        setSize(635, 295);
    }

    private javax.swing.JButton btnSalir;
    /**
     * Static, so it refers to the table of the most recently built dialog.
     */
    public static javax.swing.JTable tabla;
}
