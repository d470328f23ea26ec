/*
 * Adds a hand-written line of type TABLA MANUAL to a balance. The caller must set the balance id
 * with pasarid. guardar opens its own connection, inserts the line with the chosen currency and
 * the parsed amounts, and closes the dialog. On error it shows the message and stays open.
 */
package formularios.Balance;

import Controler.DAOListadobalances;

import Model.Listadobalances_detalleVO;

import Util.DialogoSimple;

import java.sql.Connection;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.jTextFieldDouble;

import jdbc.Conexion;

/** Agrega al balance una linea TABLA MANUAL escrita a mano. */
public class FormCargarManual extends DialogoSimple {

    private final JTextField txtDescripcion = new JTextField();
    /**
     * The entry's position decides the stored currency: index 0 gives 1 (guaranies) and index 1
     * gives 2 (dollars).
     */
    private final JComboBox<String> comboMoneda = new JComboBox<>(new String[] {"1 - GUARANIES", "2 - DOLARES"});
    private final jTextFieldDouble txtActivo = new jTextFieldDouble();
    private final jTextFieldDouble txtPasivo = new jTextFieldDouble();
    /**
     * The balance the new line belongs to. It stays 0 unless pasarid is called first.
     */
    private int lib_id;

    public FormCargarManual(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "AGREGAR LINEA AL BALANCE", 520, 340, true);
        initComponents();
    }

    private void initComponents() {
        etiqueta("DESCRIPCION:", 20, 40);
        agregar(txtDescripcion, 130, 40, 360, 30);
        etiqueta("MONEDA:", 20, 80);
        agregar(comboMoneda, 130, 80, 180, 30);
        etiqueta("ACTIVO:", 20, 120);
        // Both amounts start at zero, shown in comma-decimal form.
        txtActivo.setText("0,00");
        agregar(txtActivo, 130, 120, 180, 30);
        etiqueta("PASIVO:", 20, 160);
        txtPasivo.setText("0,00");
        agregar(txtPasivo, 130, 160, 180, 30);
    }

    public void pasarid(int lib_id) {
        this.lib_id = lib_id;
    }

    @Override
    protected void guardar() {
        // Try-with-resources closes the connection whether the insert succeeds or throws.
        try (Connection con = Conexion.conectar()) {
            // The fixed arguments mark the row as TABLA MANUAL, with an empty text field and four
            // zero values. Only currency, description and the two amounts come from the form.
            DAOListadobalances.insertaDetalle(con, new Listadobalances_detalleVO(lib_id, "TABLA MANUAL", comboMoneda.getSelectedIndex() + 1,
                    txtDescripcion.getText(), ut.cambNumero(txtActivo.getText()), ut.cambNumero(txtPasivo.getText()), "", 0, 0, 0, 0));
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }
}
