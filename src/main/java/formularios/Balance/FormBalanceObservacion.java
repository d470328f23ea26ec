/*
 * Edits the observation text of one balance detail line. The caller puts the line id in txtCredito
 * and the current text in through datos. guardar writes the text back for that id and closes the
 * dialog.
 */
package formularios.Balance;

import Util.DialogoSimple;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/** Escribe la observacion de una linea del balance. */
public class FormBalanceObservacion extends DialogoSimple {

    /**
     * Public so the caller can fill in the line id. It is disabled so the user cannot change it.
     */
    public JTextField txtCredito = new JTextField();
    private final JTextArea txtObservacion = new JTextArea();

    public FormBalanceObservacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "OBSERVACION DE LA LINEA", 480, 330, true);
        initComponents();
    }

    private void initComponents() {
        etiqueta("LINEA:", 20, 40);
        txtCredito.setEnabled(false);
        agregar(txtCredito, 130, 40, 100, 30);
        etiqueta("OBSERVACION:", 20, 80);
        txtObservacion.setLineWrap(true);
        agregar(new JScrollPane(txtObservacion), 130, 80, 320, 90);
    }

    public void datos(String obs) {
        txtObservacion.setText(obs);
    }

    @Override
    protected void guardar() {
        // Single quotes are doubled to keep the text inside the SQL literal. If txtCredito does
        // not hold an integer, parseInt throws and the dialog does not close.
        ut.executeSQL("UPDATE listadobalances_detalle SET lid_observacion='" + txtObservacion.getText().replace("'", "''")
                + "' WHERE lid_id=" + Integer.parseInt(txtCredito.getText().trim()));
        dispose();
    }
}
