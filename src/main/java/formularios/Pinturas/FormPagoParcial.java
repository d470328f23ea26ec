/*
 * Records a partial payment on a credit pinturas sale. The caller fills the public static fields
 * with the sale number, detail and balance, shows the modal dialog, then reads actualizar, which
 * is 1 only if a payment was saved. guardar checks the amount and adds it to vep_entrega, updating
 * the paid flag. It then books the income in entrasale when the caja chica checkbox of
 * FormNewListadoVentaPintura is ticked, or in otros_ingresos otherwise.
 */
package formularios.Pinturas;

import Controler.DAOEntrasale;
import Controler.DAOVentapintura_cab;

import Model.EntrasaleVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/** Pago parcial de una venta de pinturas a credito: suma el monto a la entrega y registra el ingreso. */
public class FormPagoParcial extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Reset to 0 in the constructor, so a 1 left by an earlier dialog is never read as a new
     * payment.
     */
    public static int actualizar = 0;
    private final utGen ut = new utGen();
    /**
     * User number received through Login and stored with the income record; it stays 0 if Login is
     * never called.
     */
    private int usuario;

    public FormPagoParcial(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        actualizar = 0;
        initComponents();
        setLocationRelativeTo(parent);
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void guardar() {
        double monto = ut.cambNumero(txtentrega.getText());
        // The amount must be above 0 and at most the balance. With a balance of 500000, 600000 and
        // 0 are rejected and 500000 is accepted.
        if (monto <= 0 || monto > ut.cambNumero(txttotal.getText())) {
            JOptionPane.showMessageDialog(this, "Favor ingresar un monto mayor a 0 y hasta el saldo!!!");
            return;
        }
        // The sale number comes from the read-only field. Non-numeric text throws
        // NumberFormatException here, before anything is written.
        int venta = Integer.parseInt(txtid_detalle.getText().trim());
        // The sale's own currency is reused for the income record in either table.
        int moneda = DAOVentapintura_cab.buscaVentapintura_cab(venta).getVep_moneda();
        // In SQL the CASE reads the pre-update vep_entrega, which is why it adds monto again. With
        // total 1000, entrega 700 and monto 300, entrega becomes 1000 and vep_pagadocredito
        // becomes 1.
        ut.executeSQL("UPDATE ventapintura_cab SET vep_entrega = vep_entrega + " + monto + ", vep_pagadocredito = case when vep_entrega + " + monto
                + " >= vep_total then 1 else 0 end WHERE vep_codigo = " + venta);
        String detalle = "COBRO PARCIAL VENTA CREDITO DE: " + txtdetalle.getText();
        // The checkbox is read when saving, not when the dialog opens, so a change made in the
        // other screen in between is honoured.
        if (FormNewListadoVentaPintura.checkcajachica.isSelected()) {
            EntrasaleVO es = new EntrasaleVO();
            es.setEs_descripcion(detalle);
            es.setEs_moneda(moneda);
            es.setEs_debito(monto);
            es.setEs_pc(ut.nombrePC());
            es.setEs_fecha(ut.fechaActual());
            es.setEs_hora(ut.getHora());
            es.setEs_venta(venta);
            es.setEs_usuario(usuario);
            DAOEntrasale.insertPintura(es);
        } else {
            // Quotes in the detail are doubled. The date is parsed with the pattern dd/MM/yyyy, so
            // fechaActual has to return that format or the insert fails.
            ut.executeSQL("INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja) values('0', '"
                    + detalle.replace("'", "''") + "', to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy'), " + monto + ", 58, " + moneda + ", " + usuario + ", 0, 0)");
        }
        // Set only after both writes, just before the dialog closes and the caller resumes.
        actualizar = 1;
        dispose();
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtid_detalle = new javax.swing.JTextField();
        txtdetalle = new javax.swing.JTextField();
        txttotal = new javax.swing.JTextField();
        txtentrega = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PAGO PARCIAL - VENTA DE PINTURAS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("NRO. VENTA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        txtid_detalle.setEditable(false);
        getContentPane().add(txtid_detalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(135, 10, 100, -1));

        jLabel2.setText("DETALLE");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));
        txtdetalle.setEditable(false);
        getContentPane().add(txtdetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(135, 40, 300, -1));

        jLabel3.setText("SALDO");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, -1, -1));
        txttotal.setEditable(false);
        txttotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txttotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(135, 70, 150, -1));

        jLabel4.setText("MONTO A PAGAR");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 105, -1, -1));
        txtentrega.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtentrega.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                // Each typed key passes through soloDecimales, which filters what reaches the
                // amount field.
                ut.soloDecimales(evt);
            }
        });
        getContentPane().add(txtentrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(135, 100, 150, -1));

        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(135, 140, 140, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 140, 140, -1));
        getRootPane().registerKeyboardAction(evt -> btnGuardar.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(evt -> btnSalir.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        setSize(465, 215);
    }

    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1, jLabel2, jLabel3, jLabel4;
    /**
     * Public and static so the opening screen can fill them directly. Like actualizar, they are
     * shared by every instance of this dialog.
     */
    public static javax.swing.JTextField txtid_detalle, txtdetalle, txttotal, txtentrega;
}
