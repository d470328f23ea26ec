/*
 * Edits the estado and motivo of one row of aprobacion_creditos in a small modal dialog. pasarID
 * must run first: it stores the id, titles the window and loads the current values. guardar then
 * sends the edited values for that same id to DAOAprobacion.updateEstado and closes the dialog.
 * The estado is stored as the combo box index, so the order of the three labels built in
 * initComponents decides which number is saved for each state.
 */
package formularios.PreVentas;

import Controler.DAOAprobacion;

import Util.OsObjectArray;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import jdbc.DB;

/** Cambia el estado (y el motivo) de una solicitud de aprobacion de credito. */
public class FormAprobacionUpdate extends JDialog {

    /**
     * Key of the request being edited. It stays 0 until pasarID is called, and guardar sends
     * whatever it holds.
     */
    private int id;

    public FormAprobacionUpdate(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(parent);
    }

    public void Login(int usuario) {
    }

    public void pasarID(int id) {
        this.id = id;
        setTitle("ACTUALIZAR ESTADO - SOLICITUD NRO. " + id);
        try {
            DB.conecta();
            DB.executeSQLQuery("select estado, motivo from aprobacion_creditos where id = " + id);
            if (DB.resultset.next()) {
                // The stored estado is used directly as the combo index: 0 is EN PROCESO, 1
                // APROBADO and 2 RECHAZADO. Any other number makes setSelectedIndex throw; the
                // catch below only prints it, and the motivo is then never loaded.
                cmbEstado.setSelectedIndex(DB.resultset.getInt("estado"));
                txtMotivo.setText(DB.resultset.getString("motivo"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void guardar() {
        OsObjectArray params = new OsObjectArray();
        params.add("estado", String.valueOf(cmbEstado.getSelectedIndex()));
        // The motivo is saved trimmed and in upper case, so "  pago parcial " is stored as "PAGO
        // PARCIAL".
        params.add("motivo", txtMotivo.getText().trim().toUpperCase());
        new DAOAprobacion().updateEstado(id, params);
        dispose();
    }

    private void initComponents() {
        cmbEstado = new javax.swing.JComboBox<String>(new String[]{"EN PROCESO", "APROBADO", "RECHAZADO"});
        txtMotivo = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        getContentPane().add(new javax.swing.JLabel("ESTADO"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        getContentPane().add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 200, -1));
        getContentPane().add(new javax.swing.JLabel("MOTIVO"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));
        getContentPane().add(txtMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 45, 330, -1));

        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 85, 130, -1));
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 85, 130, -1));
        // The keys are bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so F5 and F11 work
        // whichever field has the focus.
        getRootPane().registerKeyboardAction(evt -> btnGuardar.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(evt -> btnSalir.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        setSize(460, 160);
    }

    private javax.swing.JButton btnGuardar, btnSalir;
    private javax.swing.JComboBox<String> cmbEstado;
    private javax.swing.JTextField txtMotivo;
}
