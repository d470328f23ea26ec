/*
 * Asks for a manager's login name and sets the public estado flag from a database check. The
 * caller opens the dialog modally and reads estado afterwards. Accepting, or pressing ENTER in the
 * field, runs one check and closes the dialog, whatever the result. Cancelling closes it with
 * estado still false.
 */
package formularios;

import Controler.DAOConsulta;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/** Autorizacion de un gerente: estado queda en true solo si el usuario dado esta marcado como gerente. */
public class AutorizarEmpleadoGerente extends javax.swing.JDialog {

    /**
     * Read by the caller after the dialog closes. It starts false, so cancelling or closing the
     * window counts as not authorized.
     */
    public boolean estado = false;
    /**
     * A password field is used, so the typed login is masked on screen. Only its text is used.
     */
    private final JPasswordField txtUsuario = new JPasswordField();

    public AutorizarEmpleadoGerente(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        setTitle("AUTORIZACION DEL GERENTE");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new AbsoluteLayout());
        JButton btnAceptar = new JButton("ACEPTAR");
        JButton btnCancelar = new JButton("CANCELAR");
        btnAceptar.addActionListener(e -> autorizar());
        btnCancelar.addActionListener(e -> dispose());
        txtUsuario.addActionListener(e -> autorizar());
        getContentPane().add(new JLabel("USUARIO DEL GERENTE:"), new AbsoluteConstraints(20, 24, -1, -1));
        getContentPane().add(txtUsuario, new AbsoluteConstraints(200, 20, 160, 25));
        getContentPane().add(btnAceptar, new AbsoluteConstraints(70, 65, 120, 30));
        getContentPane().add(btnCancelar, new AbsoluteConstraints(210, 65, 120, 30));
        pack();
        // With a null argument the dialog is centred on the screen rather than on the parent.
        setLocationRelativeTo(null);
    }

    private void autorizar() {
        // The login is compared case-insensitively and trimmed, and only rows with us_gerente = 1
        // count. estado is true when at least one row comes back.
        estado = !DAOConsulta.listar("select us_nro from usuario where upper(us_login) = upper(?) and us_gerente = 1",
                rs -> rs.getInt(1), new String(txtUsuario.getPassword()).trim()).isEmpty();
        if (!estado) {
            JOptionPane.showMessageDialog(this, "USUARIO NO AUTORIZADO");
        }
        // The dialog closes after a single attempt, even when authorization fails.
        dispose();
    }
}
