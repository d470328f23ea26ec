/*
 * Shows the promissory note of a credit pinturas sale and prints it as a JasperReports report. The
 * caller fills the six fields through the static pasar, and the user may correct any field except
 * the sale number. imprimir copies whatever the fields hold into report parameters, so the printed
 * note reflects those edits.
 */
package formularios.Pinturas;

import Controler.DAOVentapintura_det;

import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import net.sf.jasperreports.engine.JREmptyDataSource;

/** Pagare de una venta de pinturas a credito: muestra sus datos, que se pueden corregir, y lo imprime. */
public class EditarPagarePintura extends javax.swing.JDialog {

    public EditarPagarePintura(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * The fields are static, so pasar needs no instance. It must run after the constructor,
     * because initComponents creates the fields. A moneda of "1" shows DOLARES and any other value
     * GUARANIES; a null moneda throws.
     */
    public static void pasar(String fecha, String cedula, String cliente, String monto, String moneda, String venta, int usuario) {
        txtVenta.setText(venta);
        txtFecha.setText(fecha);
        txtCedula.setText(cedula);
        txtCliente.setText(cliente);
        txtMonto.setText(monto);
        txtMoneda.setText(moneda.equals("1") ? "DOLARES" : "GUARANIES");
    }

    private void imprimir() {
        // Every parameter is the field text as currently shown, so moneda is passed as the word,
        // such as DOLARES, not the code.
        Map<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("venta", txtVenta.getText());
        parametros.put("fecha", txtFecha.getText());
        parametros.put("cedula", txtCedula.getText());
        parametros.put("cliente", txtCliente.getText());
        parametros.put("monto", txtMonto.getText());
        parametros.put("moneda", txtMoneda.getText());
        // All data travels as parameters. The empty data source with its default single record
        // lets the report body print once.
        DAOVentapintura_det.mostrarReporte("PagarePintura", "PAGARE", parametros, new JREmptyDataSource());
    }

    private void initComponents() {
        String[] titulos = {"NRO. VENTA", "FECHA", "CEDULA", "CLIENTE", "MONTO", "MONEDA"};
        txtVenta = new javax.swing.JTextField();
        txtFecha = new javax.swing.JTextField();
        txtCedula = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        txtMonto = new javax.swing.JTextField();
        txtMoneda = new javax.swing.JTextField();
        javax.swing.JTextField[] campos = {txtVenta, txtFecha, txtCedula, txtCliente, txtMonto, txtMoneda};
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PAGARE - VENTA DE PINTURAS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // Label and field of row i sit 30 pixels apart. MONEDA, at i = 5, lands at y 160 for its
        // field, just above the buttons at y 195.
        for (int i = 0; i < campos.length; i++) {
            getContentPane().add(new javax.swing.JLabel(titulos[i]), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15 + 30 * i, -1, -1));
            getContentPane().add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10 + 30 * i, 300, -1));
        }
        // Only the sale number is locked; the other five fields stay editable before printing.
        txtVenta.setEditable(false);

        btnImprimir.setText("F5 IMPRIMIR");
        btnImprimir.addActionListener(evt -> imprimir());
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 195, 140, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 195, 140, -1));
        getRootPane().registerKeyboardAction(evt -> btnImprimir.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(evt -> btnSalir.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        setSize(440, 270);
    }

    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    /**
     * Static fields are shared by every instance: opening another pagare dialog replaces the
     * fields that pasar and imprimir use.
     */
    private static javax.swing.JTextField txtVenta, txtFecha, txtCedula, txtCliente, txtMonto, txtMoneda;
}
