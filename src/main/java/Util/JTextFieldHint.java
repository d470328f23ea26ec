/*
 * A text field that draws an optional icon in its left margin and a grey hint while it is empty.
 * Only the font is copied from the field passed in. The icon width plus 4 pixels is added to the
 * left margin, so typed text starts after the icon.
 */
package Util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JTextField;

/** Campo de texto con un icono de /graficos a la izquierda y una pista en gris mientras esta vacio. */
public class JTextFieldHint extends JTextField {

    private final ImageIcon icono;
    private final String pista;

    public JTextFieldHint(JTextField campo, String pista) {
        this(campo, null, pista);
    }

    public JTextFieldHint(JTextField campo, String icono, String pista) {
        // A name such as "buscar" loads /graficos/buscar.png from the classpath.
        this.icono = icono == null ? null : new ImageIcon(getClass().getResource("/graficos/" + icono + ".png"));
        this.pista = pista;
        setFont(campo.getFont());
        if (this.icono != null) {
            Insets margen = getMargin();
            // Only the left margin grows, by the icon width plus a 4-pixel gap.
            setMargin(new Insets(margen.top, margen.left + this.icono.getIconWidth() + 4, margen.bottom, margen.right));
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        // The normal field is painted first, and the icon and hint are drawn over it.
        super.paintComponent(g);
        // The left inset already includes the widened margin. Subtracting the icon width and gap
        // gives the icon's x, and adding them back puts the hint where typed text starts.
        int x = getInsets().left;
        if (icono != null) {
            x -= icono.getIconWidth() + 4;
            // The icon is centred vertically in the field height.
            icono.paintIcon(this, g, x, (getHeight() - icono.getIconHeight()) / 2);
            x += icono.getIconWidth() + 4;
        }
        // pista must not be null, since isEmpty is called on it.
        if (getText().isEmpty() && !pista.isEmpty()) {
            g.setColor(Color.GRAY);
            // Baseline chosen so the text's ascent and descent are centred in the field height.
            g.drawString(pista, x, (getHeight() + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2);
        }
    }
}
