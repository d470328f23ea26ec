/*
 * Prints a document in which a client withdraws from a credit account and from the purchase tied
 * to it. The caller fills the read-only fields with pasarDatos, which looks up the client and the
 * credit, and with setSaldo. The print button builds the report data from those fields, so both
 * must be called before printing. F5 and F11 typed in any field act as the print and exit buttons.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOParametro;
import Controler.DAOVentacred;

import Model.ClienteVO;
import Model.VentacredVO;

import Util.ReportContrato3;
import Util.utGen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Impresion del documento por el que el cliente desiste de la cuenta de un credito y de la compra. */
public class FormImpDesistirCuenta extends javax.swing.JDialog {

    private final utGen ut = new utGen();
    /**
     * Trimmed cedula kept for the printed text; set by pasarDatos.
     */
    private String cedula = "";
    private int credito;
    /**
     * The credit's date and total as one line of the printed text; built in pasarDatos and empty
     * until then.
     */
    private String datosCredito = "";

    public FormImpDesistirCuenta(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    public void pasarDatos(String cedula, String chasis, int credito) {
        this.cedula = ut.trim(cedula);
        this.credito = credito;
        ClienteVO cliente = new ClienteVO();
        cliente.setCedula(this.cedula);
        // The client is looked up by cedula, and its name and surname are shown in upper case.
        cliente = DAOCliente.buscarClienteReducido(cliente);
        txtCliente.setText((ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido())).toUpperCase());
        txtCredito.setText(String.valueOf(credito));
        txtChasis.setText(chasis);
        VentacredVO cred = DAOVentacred.BuscaCon(credito);
        // The vehicle text comes from the articles of the sale recorded on the credit, found by
        // its operation type and sale number.
        txtVehiculo.setText(DAOVentacred.obtenerArticulos(cred.getTipoperacion(), cred.getNumventa()));
        datosCredito = "DE FECHA " + ut.trim(cred.getFecha()) + " POR UN TOTAL DE " + ut.cambDecimal(cred.getTotalcredit());
    }

    /**
     * The balance is passed in separately from pasarDatos and only formatted here.
     */
    public void setSaldo(double saldo) {
        txtSaldo.setText(ut.cambDecimal(saldo));
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // The report reads 27 fixed slots. All start as empty text, so unused positions are never
        // null; only slots 2 (client), 21 (company name from the parameters) and 26 (today's date)
        // are filled.
        String[] datos = new String[27];
        Arrays.fill(datos, "");
        datos[2] = txtCliente.getText();
        datos[21] = ut.trim(DAOParametro.busca().getRazon());
        datos[26] = ut.fechaActual();
        // Four one-cell lines form the body: the withdrawal with the cedula and credit number, the
        // credit's date and total, the vehicle and chassis, and the pending balance. For credit
        // 120 the first line ends with DEL CREDITO N° 120.
        List<String[]> lis = new ArrayList<String[]>();
        lis.add(new String[]{"YO, " + txtCliente.getText() + ", CON C.I. N° " + cedula + ", DESISTO DE LA CUENTA DEL CREDITO N° " + credito});
        lis.add(new String[]{datosCredito});
        lis.add(new String[]{"Y DE LA COMPRA DE " + txtVehiculo.getText() + " CHASIS " + txtChasis.getText() + ","});
        lis.add(new String[]{"CON UN SALDO PENDIENTE DE " + txtSaldo.getText() + "."});
        new ReportContrato3().runReporHVNdesistir(datos, lis);
    }

    /**
     * Attached to every text field. They are read-only but still take focus, so F5 clicks the
     * print button and F11 closes the dialog from any of them.
     */
    private void botonGen(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F5) {
            btnImprimir.doClick();
        }
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F11) {
            dispose();
        }
    }

    private void initComponents() {
        txtTitulo = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        txtCredito = new javax.swing.JTextField();
        txtChasis = new javax.swing.JTextField();
        txtVehiculo = new javax.swing.JTextField();
        txtSaldo = new javax.swing.JTextField();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtTitulo.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        txtTitulo.setForeground(new java.awt.Color(0, 0, 153));
        txtTitulo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(txtTitulo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 520, 20));

        // Labels and fields are paired by index, one row every 35 pixels from y 45. The fifth row
        // therefore sits at y 185, above the buttons at y 225.
        String[] etiquetas = {"CLIENTE:", "CREDITO:", "CHASIS:", "VEHICULO:", "SALDO:"};
        javax.swing.JTextField[] campos = {txtCliente, txtCredito, txtChasis, txtVehiculo, txtSaldo};
        for (int i = 0; i < campos.length; i++) {
            getContentPane().add(new javax.swing.JLabel(etiquetas[i]), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45 + i * 35, 90, 25));
            campos[i].setEditable(false);
            campos[i].addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    botonGen(evt);
                }
            });
            getContentPane().add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 45 + i * 35, 430, 25));
        }

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F5 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 225, 150, 40));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 225, 140, 40));

        setSize(new java.awt.Dimension(560, 310));
        setLocationRelativeTo(null);
    }

    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCliente;
    private javax.swing.JTextField txtCredito;
    private javax.swing.JTextField txtSaldo;
    /**
     * Public and never set in this class, so the title stays blank unless the caller sets it.
     */
    public javax.swing.JLabel txtTitulo;
    private javax.swing.JTextField txtVehiculo;
}
