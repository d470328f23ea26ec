/*
 * Lists the places where promissory notes are kept and adds new ones. listar reloads the shared
 * table model from DAOUbicacionPagare. guardar inserts the typed description through the static DB
 * connection and then calls listar, so the new row appears with the code the database assigned.
 * Enter in the text field or F5 saves; F11 closes.
 */
package formularios;

import Controler.DAOUbicacionPagare;

import Model.UbicacionPagareVO;

import Util.TableModel;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import jdbc.DB;

/** Los lugares donde se guardan los pagares (ubicacion_pagare): la lista y el alta de uno nuevo. */
public class FormUbicacionPagare extends JDialog {

    /**
     * Single model bound to the table in initComponents and refilled by listar; its two column
     * titles are set there.
     */
    private final TableModel modelo = new TableModel();

    public FormUbicacionPagare(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        listar();
        setLocationRelativeTo(parent);
    }

    public void Login(int usuario) {
    }

    private void listar() {
        // Clearing first keeps repeated calls, such as one after each save, from duplicating rows.
        modelo.setRowCount(0);
        for (UbicacionPagareVO ubicacion : DAOUbicacionPagare.listar()) {
            modelo.addRow(new Object[]{ubicacion.getCodigo(), ubicacion.getUp_descripcion()});
        }
    }

    private void guardar() {
        // A blank description is ignored without a message or a query.
        if (txtDescripcion.getText().trim().isEmpty()) {
            return;
        }
        try {
            // DB holds the connection and prepared statement in static members: executeSqlPs
            // prepares into DB.stmt, which is then bound and executed. desconecta runs in finally,
            // even when the insert fails.
            DB.conecta();
            DB.executeSqlPs("insert into ubicacion_pagare (up_descripcion) values (?)");
            // The value is stored trimmed and uppercased, so " caja fuerte " is saved as "CAJA
            // FUERTE".
            DB.stmt.setString(1, txtDescripcion.getText().trim().toUpperCase());
            DB.stmt.executeUpdate();
            // The field is cleared only on success, so a failed entry stays for another attempt.
            // The list is reloaded in both cases.
            txtDescripcion.setText("");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar la ubicacion " + e);
        } finally {
            DB.desconecta();
        }
        listar();
    }

    private void initComponents() {
        txtDescripcion = new javax.swing.JTextField();
        javax.swing.JScrollPane jScrollPane1 = new javax.swing.JScrollPane();
        javax.swing.JTable tabla = new javax.swing.JTable();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("UBICACION DE PAGARES");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        getContentPane().add(new javax.swing.JLabel("DESCRIPCION"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        // Enter in the description field saves through the same button that F5 clicks.
        txtDescripcion.addActionListener(evt -> btnGuardar.doClick());
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, 290, -1));
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION"});
        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 390, 180));

        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 235, 130, -1));
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 235, 130, -1));
        getRootPane().registerKeyboardAction(evt -> btnGuardar.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(evt -> btnSalir.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        setSize(430, 310);
    }

    private javax.swing.JButton btnGuardar, btnSalir;
    private javax.swing.JTextField txtDescripcion;
}
