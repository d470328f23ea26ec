/*
 * A base data-entry dialog with a title across the top and F5 GUARDAR and F11 SALIR buttons in the
 * bottom-right corner, placed from the given width and height. Subclasses add their fields with
 * agregar and etiqueta, then override abrir, which runs when the window first opens, and guardar,
 * which runs on the save button or F5. SALIR and F11 simply dispose the dialog.
 */
package Util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/** Pantalla sencilla: el titulo arriba, los campos, y abajo F5 GUARDAR (si guarda) y F11 SALIR. */
public class DialogoSimple extends JDialog {

    protected final utGen ut = new utGen();
    protected final JLabel lblTitulo = new JLabel();
    /**
     * Field initialisers run after the JDialog constructor, so the root pane that boton registers
     * hotkeys on already exists.
     */
    protected final JButton btnGuardar = boton("F5 GUARDAR", "/graficos/Save.png", KeyEvent.VK_F5);
    protected final JButton btnSalir = boton("F11 SALIR", "/graficos/Go-back red.png", KeyEvent.VK_F11);

    /**
     * ancho and alto set both the window size and the button positions. For example, 600 by 400
     * puts GUARDAR at 320,290 and SALIR at 450,290. guarda decides only whether GUARDAR is added
     * to the window.
     */
    public DialogoSimple(java.awt.Window parent, boolean modal, String titulo, int ancho, int alto, boolean guarda) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new AbsoluteLayout());
        lblTitulo.setFont(new Font("Roboto", 1, 14));
        lblTitulo.setForeground(new Color(0, 0, 204));
        lblTitulo.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitulo.setText(titulo);
        // The title spans the width less 40 pixels, leaving a margin on the right.
        agregar(lblTitulo, 10, 10, ancho - 40, 20);
        btnGuardar.addActionListener(e -> guardar());
        btnSalir.addActionListener(e -> dispose());
        if (guarda) {
            agregar(btnGuardar, ancho - 280, alto - 110, 120, 62);
        }
        agregar(btnSalir, ancho - 150, alto - 110, 120, 62);
        // windowOpened fires once, when the dialog is first shown, so abrir is the place to load
        // data after all the fields exist.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                abrir();
            }
        });
        setSize(ancho, alto);
        setLocationRelativeTo(null);
    }

    /**
     * Empty hook for subclasses.
     */
    protected void abrir() {
    }

    /**
     * Empty hook that GUARDAR and F5 call.
     */
    protected void guardar() {
    }

    protected void agregar(Component componente, int x, int y, int ancho, int alto) {
        getContentPane().add(componente, new AbsoluteConstraints(x, y, ancho, alto));
    }

    protected void etiqueta(String texto, int x, int y) {
        // Labels get a fixed 110 by 30 box.
        agregar(new JLabel(texto), x, y, 110, 30);
    }

    private JButton boton(String texto, String icono, int tecla) {
        // The icon path starts with "/", so it is looked up from the classpath root whatever the
        // subclass's package.
        JButton boton = new JButton(texto, new ImageIcon(getClass().getResource(icono)));
        boton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        boton.setHorizontalTextPosition(SwingConstants.CENTER);
        boton.setVerticalTextPosition(SwingConstants.BOTTOM);
        // Registered on the root pane with no modifiers, so the bare F key clicks the button
        // wherever focus is in the window.
        getRootPane().registerKeyboardAction(e -> boton.doClick(), KeyStroke.getKeyStroke(tecla, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        return boton;
    }
}
