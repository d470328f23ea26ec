/*
 * Shows a small modal dialog with a masked invoice-number field and hands the entered text back
 * through the static factura field rather than a return value. The constructor resets factura to
 * the blank mask and builds the window, but it does not show it, so the caller must make it
 * visible and then read factura once it closes. Accept copies the field text and disposes the
 * dialog. Cancel and the window's close box only dispose it, so factura keeps the blank mask. F5
 * and F11 press those two buttons.
 */
package CambioAceite;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.text.MaskFormatter;

/** Pide un numero de factura (###-###-#######); al cancelar, factura queda en la mascara vacia. */
public class FIngresoFactura extends javax.swing.JDialog {

    /**
     * Fifteen characters with the same layout as the mask ###-###-#######: hyphens in their places
     * and a blank in every digit slot.
     */
    private static final String VACIA = "   -   -       ";
    /**
     * Static, so every instance shares this one value; opening another dialog overwrites whatever
     * the previous one left here.
     */
    public static String factura = VACIA;

    public FIngresoFactura(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        // The reset has to happen here because the field outlives each dialog; without it, a
        // number accepted earlier would still be read after a later cancel.
        factura = VACIA;
        initComponents();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtFactura = new javax.swing.JFormattedTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("NRO. DE FACTURA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("FACTURA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));

        try {
            // ParseException is thrown only for a malformed pattern, and this pattern is fixed, so
            // the catch just logs; if it were hit, the field would accept unformatted text.
            txtFactura.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new MaskFormatter("###-###-#######")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        txtFactura.setFont(new java.awt.Font("Roboto", 0, 14));
        getContentPane().add(txtFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, 200, 28));

        btnAceptar.setText("F5 ACEPTAR");
        btnAceptar.addActionListener(evt -> {
            // Takes the displayed text with its hyphens, e.g. "001-002-0000123"; no check is made
            // that every digit slot was filled.
            factura = txtFactura.getText();
            dispose();
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 150, -1));

        btnCancelar.setText("F11 CANCELAR");
        btnCancelar.addActionListener(evt -> dispose());
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 50, 150, -1));
        // WHEN_IN_FOCUSED_WINDOW lets the key work while the text field has focus; doClick runs
        // the same listener as a mouse click.
        getRootPane().registerKeyboardAction(evt -> btnAceptar.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(evt -> btnCancelar.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        setSize(340, 125);
    }

    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JFormattedTextField txtFactura;
}
