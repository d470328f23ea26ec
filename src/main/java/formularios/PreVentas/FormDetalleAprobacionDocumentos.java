/*
 * Read-only view of one credit approval request. buscar(id) fills the header label from
 * aprobacion_creditos joined to clientes, then appends one table row per entrega_aprobar line of
 * that request, and disconnects in every case. buscar does not fill the observation area, which is
 * reachable as a public static field.
 */
package formularios.PreVentas;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import jdbc.DB;

/** El detalle de una solicitud de aprobacion de credito: el cliente, las entregas que ofrece y la observacion. */
public class FormDetalleAprobacionDocumentos extends JDialog {

    /**
     * A model for each dialog. Its three columns are set in initComponents, so buscar's
     * three-value rows line up with ENTREGA, MONTO and MONEDA.
     */
    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();

    public FormDetalleAprobacionDocumentos(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(parent);
    }

    public void buscar(int id) {
        try {
            DB.conecta();
            // The left join keeps the request row even when no client matches its cedula.
            DB.executeSQLQuery("select cedula, trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre, fecha from aprobacion_creditos "
                    + "left join clientes on cli_cedula = cedula where id = " + id);
            // Only the first row is read. If no request matches, the label keeps its previous
            // text.
            if (DB.resultset.next()) {
                lblCliente.setText("SOLICITUD NRO. " + id + " - CLIENTE: " + ut.trim(DB.resultset.getString("nombre")) + " - C.I.: "
                        + ut.trim(DB.resultset.getString("cedula")) + " - FECHA: " + ut.trim(DB.resultset.getString("fecha")));
            }
            // This query reuses DB.resultset, so every header value must be read before this line
            // replaces it.
            DB.executeSQLQuery("select detalle, monto, moneda from entrega_aprobar where id_aprobarventa = " + id);
            // Rows are appended without clearing the model, so calling buscar twice on the same
            // dialog lists the entregas twice.
            while (DB.resultset.next()) {
                modelo.addRow(new String[]{ut.trim(DB.resultset.getString("detalle")), ut.cambDecimal(DB.resultset.getDouble("monto")),
                    ut.trim(DB.resultset.getString("moneda"))});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void initComponents() {
        lblCliente = new javax.swing.JLabel();
        javax.swing.JScrollPane jScrollPane1 = new javax.swing.JScrollPane();
        javax.swing.JScrollPane jScrollPane2 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtobservacion = new javax.swing.JTextArea();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DETALLE DE APROBACION");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        getContentPane().add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 620, 20));
        modelo.setColumnIdentifiers(new String[]{"ENTREGA", "MONTO", "MONEDA"});
        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 620, 160));

        getContentPane().add(new javax.swing.JLabel("OBSERVACION"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, -1, -1));
        txtobservacion.setEditable(false);
        txtobservacion.setLineWrap(true);
        jScrollPane2.setViewportView(txtobservacion);
        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, 620, 70));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 310, 130, -1));
        getRootPane().registerKeyboardAction(evt -> btnSalir.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        setSize(655, 385);
    }

    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel lblCliente;
    private javax.swing.JTable tabla;
    /**
     * Static, so it always points to the area of the most recently built dialog.
     */
    public static javax.swing.JTextArea txtobservacion;
}
