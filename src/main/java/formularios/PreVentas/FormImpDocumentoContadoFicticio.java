/*
 * Shows a contract amount, lets the user add a sum to it, and prints the contract with the
 * increased figure. Typing in MONTO A AUMENTAR recomputes TOTAL NUEVO from the read-only TOTAL. F5
 * calls imprimir, which builds the data array in datos and passes it to ReportContrato3. datos and
 * imprimir are protected so the credit form can reuse the array and print a different report. The
 * labels and text fields are static, so all instances share them and they belong to the last
 * dialog built.
 */
package formularios.PreVentas;

import Controler.DAOProductos;
import Controler.DAOVenta;

import Model.ClienteVO;
import Model.EmpresaVO;
import Model.UsuarioVO;
import Model.VentadetVO;

import Util.InterfaceSeguridad;
import Util.ReportContrato3;
import Util.ReportFlujoCaja;
import Util.utLib;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/** Documentos de una venta al contado: el total, un monto a aumentar y el total nuevo con que se imprime el contrato. */
public class FormImpDocumentoContadoFicticio extends JDialog implements InterfaceSeguridad {

    protected final utLib ut = new utLib();
    /**
     * The sale that every lookup in datos uses; it is fixed at construction.
     */
    protected final int numventa;

    public FormImpDocumentoContadoFicticio(JDialog parent, boolean modal, int numventa) {
        super(parent, modal);
        this.numventa = numventa;
        initComponents();
        setTitle("DOCUMENTOS DE LA VENTA NRO. " + numventa);
        setLocationRelativeTo(parent);
    }

    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    /**
     * Works only once a dialog has been built, and writes to the label of the latest one.
     */
    public static void mostrar(String presupuesto) {
        lblAprobacion.setText("NRO. APROBACION: " + presupuesto);
    }

    /** Los datos del contrato de la venta, en el orden de ReportContrato3, con el total nuevo. */
    protected String[] datos() {
        ClienteVO cli = ReportFlujoCaja.clienteVenta(numventa);
        EmpresaVO emp = ReportFlujoCaja.empresaVenta(numventa);
        // Every slot starts as "", so slots left unset reach the report blank and d[10] can be
        // built by appending.
        String[] d = new String[34];
        Arrays.fill(d, "");
        // Some values fill two slots: today's date goes to 1 and 26, and the client's name and
        // surname go to 2 and 24.
        d[1] = d[26] = ut.fechaActual();
        d[2] = d[24] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
        d[3] = ut.trim(cli.getCedula());
        // One pass per sale line, each appending the product detail in upper case followed by " -
        // ". Two lines for a mesa and a silla give "MESA - SILLA - ".
        for (VentadetVO det : DAOVenta.listaDetalle(numventa)) {
            d[10] += ut.trim(DAOProductos.AbmBuscar(det.getProducto().getCodorigen()).getDetalle()).toUpperCase() + " - ";
        }
        // Reads TOTAL NUEVO as shown. That field is recomputed only on a key release in MONTO A
        // AUMENTAR; otherwise it keeps its earlier text.
        d[12] = jLabel3.getText() + " " + txtTotalTotal.getText();
        d[19] = "********************************************";
        d[21] = emp.getEmpresa();
        d[22] = ut.trim(emp.getPropietario());
        d[23] = ut.trim(emp.getCedula());
        return d;
    }

    protected void imprimir() {
        new ReportContrato3().runReporthvnContado(datos());
    }

    private void initComponents() {
        lblAprobacion = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        txtMontoAumentar = new javax.swing.JTextField();
        txtTotalTotal = new javax.swing.JTextField();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        getContentPane().add(lblAprobacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 250, 20));
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 45, 100, 20));
        getContentPane().add(new javax.swing.JLabel("TOTAL"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));
        txtTotal.setEditable(false);
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 40, 160, -1));

        getContentPane().add(new javax.swing.JLabel("MONTO A AUMENTAR"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, -1, -1));
        txtMontoAumentar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMontoAumentar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                ut.soloDecimales(evt);
            }

            public void keyReleased(KeyEvent evt) {
                // TOTAL NUEVO is TOTAL plus MONTO A AUMENTAR, so 1.000.000 and 200.000 give
                // 1.200.000.
                txtTotalTotal.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText()) + ut.cambNumero(txtMontoAumentar.getText())));
            }
        });
        getContentPane().add(txtMontoAumentar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 75, 160, -1));

        getContentPane().add(new javax.swing.JLabel("TOTAL NUEVO"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 115, -1, -1));
        txtTotalTotal.setEditable(false);
        txtTotalTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtTotalTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 160, -1));

        btnImprimir.setText("F5 IMPRIMIR");
        btnImprimir.addActionListener(evt -> imprimir());
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 150, 130, -1));
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 150, 130, -1));
        getRootPane().registerKeyboardAction(evt -> btnImprimir.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(evt -> btnSalir.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        setSize(440, 225);
    }

    private javax.swing.JButton btnImprimir, btnSalir;
    /**
     * Static: every instance shares these fields, and each new dialog's initComponents replaces
     * them with its own components.
     */
    private static javax.swing.JLabel lblAprobacion;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JTextField txtTotal, txtMontoAumentar, txtTotalTotal;
}
