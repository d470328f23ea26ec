/*
 * Reprints a cash receipt for a sale. The operator types a sale number, and imprimir looks up the
 * sale, its client, the print parameters and the sale's non-deleted payments. It then builds a
 * plain-text ticket and sends it to the receipt printer. The dialog closes only when printing
 * succeeds. F5, or ENTER in the number field, prints, and F11 closes.
 */
package View;

import Controler.DAOPagoventa;
import Controler.DAOVenta;

import Model.ClienteVO;
import Model.PagoventaVO;
import Model.ParametroVO;
import Model.VentacabVO;

import Util.ImprimirTicket;
import Util.ReportFlujoCaja;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/** Vuelve a imprimir el recibo de una venta en la impresora de recibos de la PC. */
public class FormReVenta extends JDialog {

    private final utGen ut = new utGen();

    public FormReVenta(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(parent);
    }

    private void imprimir() {
        // The typed text is parsed by cambNumero and truncated to int, so an empty field gives
        // whatever cambNumero returns for it, cast to int.
        int numventa = (int) ut.cambNumero(txtNumventa.getText());
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        // If no sale matches the number, the dialog stays open so the operator can correct it and
        // try again.
        if (venta == null) {
            JOptionPane.showMessageDialog(this, "Venta no encontrada!!!");
            return;
        }
        ClienteVO cli = ReportFlujoCaja.clienteVenta(numventa);
        ParametroVO par = ImprimirTicket.buscaPar();
        double pagado = 0;
        // Adds each payment's guarani total and dollar total, as stored, into one running figure.
        // For example, payments of 500000+0 and 0+100 give 500100.
        for (PagoventaVO pago : DAOPagoventa.PagventaSQL("select * from pagoventa where pven_borrado = 0 and pven_numventa = " + numventa)) {
            pagado += pago.getTotalgs() + pago.getTotald();
        }
        String linea = "----------------------------------------\n";
        // The ticket is fixed-width text framed by 40-dash lines. The trailing blank lines feed
        // the paper past the signature line.
        String ticket = linea + "RECIBO DE DINERO - COPIA\n" + ReportFlujoCaja.empresaVenta(numventa).getEmpresa().toUpperCase() + "\n" + ut.trim(par.getDireccion()) + "\n"
                + "TEL:" + ut.trim(par.getTelefono()) + "\n" + linea
                + "FECHA Y HORA : " + ut.fechaActual() + " " + ut.getHora() + "\n"
                + "NOMBRE : " + ut.trim(cli.getApellido()).toUpperCase() + ", " + ut.trim(cli.getNombre()).toUpperCase() + "\n"
                + "NRO DE VENTA : " + numventa + "\n"
                + "SEGUN FACTURA NRO : " + ut.trim(venta.getFactura()) + "\n" + linea
                + "TOTAL DE VENTA : " + ut.cambDecimal(venta.getTotal()) + "\n"
                + "TOTAL PAGADO   : " + ut.cambDecimal(pagado) + "\n\n\n"
                + "FIRMA Y SELLO DE LA CAJA\n" + ut.trim(par.getMessa()) + "\n\n\n\n\n";
        // imprimir reports success as a boolean. On failure the dialog is kept open, so the
        // operator can retry after fixing the printer.
        if (ImprimirTicket.imprimir(ticket)) {
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "No se encontro la impresora de recibos de esta PC!!!");
        }
    }

    private void initComponents() {
        txtNumventa = new javax.swing.JTextField();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("REIMPRIMIR RECIBO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        getContentPane().add(new javax.swing.JLabel("NRO. VENTA"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        // soloEnteros is applied to every typed key, so the field is meant to receive only integer
        // input.
        txtNumventa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                ut.soloEnteros(evt);
            }
        });
        // ENTER in the number field goes through the button, so it takes the same path as F5 and a
        // click.
        txtNumventa.addActionListener(evt -> btnImprimir.doClick());
        getContentPane().add(txtNumventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 150, -1));

        btnImprimir.setText("F5 IMPRIMIR");
        btnImprimir.addActionListener(evt -> imprimir());
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 130, -1));
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 50, 130, -1));
        // Both shortcuts are registered on the root pane with WHEN_IN_FOCUSED_WINDOW, so they work
        // whichever component has focus.
        getRootPane().registerKeyboardAction(evt -> btnImprimir.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(evt -> btnSalir.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        setSize(300, 125);
    }

    private javax.swing.JButton btnImprimir, btnSalir;
    private javax.swing.JTextField txtNumventa;
}
