/*
 * Takes a cash payment for one sale. The caller sets the currency with setMoneda and the amounts
 * with lPago, and may put an approval number on the shared label with the static mostrar. The user
 * types the cash received and sees the change update live. cobrar refuses cash below the total and
 * builds a PagoventaVO. Only when DAOPagoventa.altaEntrega accepts it does cobrar confirm the
 * sale, pay off its pending cuota 0 and hand control back to the owner dialog through
 * InterfaceVenta.confirmaVenta.
 */
package formularios.PreVentas;

import Controler.DAOCotizacion;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;

import Model.ClienteVO;
import Model.PagoventaVO;

import Util.InterfaceVenta;
import Util.utLib;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/** Cobro en efectivo de una venta en caja: recibe el efectivo, da el vuelto, graba el pago y confirma la venta. */
public class FormCajaCobro2 extends JDialog {

    /**
     * Indexed by the moneda code, so 0 is GUARANIES and 4 is EUROS. The same index picks the label
     * text and the text saved in pven_formadepago.
     */
    private static final String[] MONEDAS = {"GUARANIES", "DOLARES", "REALES", "PESOS", "EUROS"};
    public static int terceros = 0;
    private final utLib ut = new utLib();
    private double total;
    private int usuario, numventa, tipoventa, moneda;
    private String cliente;

    public FormCajaCobro2(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(parent);
    }

    /**
     * A code outside 0 to 4 is still stored in the field, but the label lookup then throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setMoneda(int moneda) {
        this.moneda = moneda;
        lblMoneda.setText(MONEDAS[moneda]);
    }

    /**
     * Must run before cobrar: until then total is 0, so any cash amount passes the check. It also
     * titles the window with the sale number and the given fecha text.
     */
    public void lPago(double total, int usuario, int numventa, String cliente, int tipoventa, String fecha) {
        this.total = total;
        this.usuario = usuario;
        this.numventa = numventa;
        this.cliente = cliente;
        this.tipoventa = tipoventa;
        txtTotal.setText(ut.cambDecimal(total));
        setTitle("COBRO DE LA VENTA NRO. " + numventa + " - " + fecha);
    }

    /**
     * Static, and it writes to the static label. It works only after a dialog has been built, and
     * it always targets the label of the most recently built one.
     */
    public static void mostrar(String presupuesto) {
        lblAprobacion.setText("NRO. APROBACION: " + presupuesto);
    }

    private void cobrar() {
        double efectivo = ut.cambNumero(txtEfectivo.getText());
        // Exact cash is accepted. With a total of 150.000 and 200.000 typed, the change that is
        // saved and passed on is 50.000.
        if (efectivo < total) {
            JOptionPane.showMessageDialog(this, "El efectivo no alcanza para cobrar el total!!!");
            return;
        }
        PagoventaVO pago = new PagoventaVO();
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setNroperacion(numventa);
        pago.setFecha(ut.fechaActual());
        pago.setHora(ut.getHora());
        pago.setTipooperacion(tipoventa);
        pago.setNumtcredito("");
        pago.setNumtdebito("");
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(cliente);
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);
        // A guarani sale (moneda 0) puts the total in totalgs and 0 in totald; every other
        // currency does the reverse.
        pago.setTotalgs(moneda == 0 ? total : 0);
        pago.setTotald(moneda == 0 ? 0 : total);
        pago.setVuelto(efectivo - total);
        pago.setMoneda(moneda);
        pago.setCotizaciondia(DAOCotizacion.consultar());
        pago.setEfectivo(efectivo);
        pago.setPven_deposito(DAOPanControl.busca().getPc_deposito());
        // pven_entregaventa is 0 for tipoventa 1 and 1 for any other sale type.
        pago.setPven_entregaventa(tipoventa == 1 ? 0 : 1);
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
        pago.setPven_formadepago("EFECTIVO " + MONEDAS[moneda] + ": " + ut.cambDecimal(efectivo));
        if (DAOPagoventa.altaEntrega(pago)) {
            // Runs only after the payment is stored. It confirms the sale, then marks its cuota 0
            // as paid with entrega equal to the full cuota amount, touching only rows that are
            // still unpaid, not deleted and with no entrega.
            ut.executeSQL("UPDATE ventacab SET ven_confirmado=1 where ven_nro=" + numventa);
            ut.executeSQL("update vencuota set vcta_entrega = vcta_totcuota , vcta_pagado = 1 where vcta_pagado = 0 and vcta_borrado = 0 and vcta_numcuota = 0 and vcta_entrega = 0 and vcta_numventa =" + numventa);
            FormCaja1.mostrarImprimir = 1;
            // The owner must implement InterfaceVenta, or the cast throws ClassCastException after
            // this dialog has already been disposed. confirmaVenta receives the change, the cash
            // and the new payment code.
            dispose();
            ((InterfaceVenta) getOwner()).confirmaVenta(tipoventa, usuario, 0, efectivo - total, efectivo, 0, pago.getCodigo());
        }
    }

    private void initComponents() {
        lblAprobacion = new javax.swing.JLabel();
        lblMoneda = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        txtEfectivo = new javax.swing.JTextField();
        txtVuelto = new javax.swing.JTextField();
        btnCobrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        getContentPane().add(lblAprobacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 300, 20));
        getContentPane().add(lblMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 45, 100, 20));
        getContentPane().add(new javax.swing.JLabel("TOTAL A COBRAR"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));
        txtTotal.setEditable(false);
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 40, 160, -1));

        getContentPane().add(new javax.swing.JLabel("EFECTIVO"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, -1, -1));
        txtEfectivo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtEfectivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                ut.soloDecimales(evt);
            }

            public void keyReleased(KeyEvent evt) {
                // Recomputes the change on every key release and shows any negative result as 0.
                // With a total of 100.000 and 80.000 typed, the field reads 0 and cobrar will
                // refuse the payment.
                txtVuelto.setText(ut.cambDecimal(Math.max(0, ut.cambNumero(txtEfectivo.getText()) - total)));
            }
        });
        getContentPane().add(txtEfectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 75, 160, -1));

        getContentPane().add(new javax.swing.JLabel("VUELTO"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 115, -1, -1));
        txtVuelto.setEditable(false);
        txtVuelto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtVuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 160, -1));

        btnCobrar.setText("F5 COBRAR");
        btnCobrar.addActionListener(evt -> cobrar());
        getContentPane().add(btnCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 150, 130, -1));
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 150, 130, -1));
        getRootPane().registerKeyboardAction(evt -> btnCobrar.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(evt -> btnSalir.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        setSize(440, 225);
    }

    private javax.swing.JButton btnCobrar, btnSalir;
    private javax.swing.JLabel lblMoneda;
    private static javax.swing.JLabel lblAprobacion;
    private javax.swing.JTextField txtTotal, txtEfectivo, txtVuelto;
}
