/*
 * Edits the two amount columns of one balance detail line, read and written by column names given
 * at construction. The caller fills txtId with the line id. abrir loads the current values, and
 * guardar writes both values and refreshes the guarani and dollar listings in
 * FormListadoDetalleBalance before closing. The public constructor targets lid_credito/lid_debito,
 * and subclasses pass other column pairs.
 */
package formularios.Balance;

import Util.DialogoSimple;

import javax.swing.JTextField;
import javax.swing.jTextFieldDouble;

import jdbc.DB;

/** Cambia el ACTIVO y el PASIVO de una linea del balance y vuelve a mostrar el listado. */
public class FormCambioMonto extends DialogoSimple {

    public JTextField txtId = new JTextField();
    private final jTextFieldDouble txtActivo = new jTextFieldDouble();
    private final jTextFieldDouble txtPasivo = new jTextFieldDouble();
    /**
     * Column names are placed directly into the SQL text, so they must be exact column names of
     * listadobalances_detalle.
     */
    private final String columnaActivo;
    private final String columnaPasivo;

    public FormCambioMonto(java.awt.Frame parent, boolean modal) {
        this(parent, modal, "CAMBIAR MONTO", "lid_credito", "lid_debito");
    }

    /**
     * Package-private so that subclasses in this package can point the same form at another
     * activo/pasivo column pair.
     */
    FormCambioMonto(java.awt.Frame parent, boolean modal, String titulo, String columnaActivo, String columnaPasivo) {
        super(parent, modal, titulo, 420, 300, true);
        this.columnaActivo = columnaActivo;
        this.columnaPasivo = columnaPasivo;
        initComponents();
    }

    private void initComponents() {
        etiqueta("LINEA:", 20, 40);
        txtId.setEnabled(false);
        agregar(txtId, 130, 40, 100, 30);
        etiqueta("ACTIVO:", 20, 80);
        agregar(txtActivo, 130, 80, 180, 30);
        etiqueta("PASIVO:", 20, 120);
        agregar(txtPasivo, 130, 120, 180, 30);
    }

    @Override
    protected void abrir() {
        // Any error is only printed. The fields then stay empty and the dialog remains usable.
        try {
            DB.conecta();
            DB.executeSQLQuery("SELECT " + columnaActivo + " AS activo, " + columnaPasivo + " AS pasivo FROM listadobalances_detalle WHERE lid_id="
                    + Integer.parseInt(txtId.getText().trim()));
            // If no row matches the id, both fields keep their previous text.
            if (DB.resultset.next()) {
                txtActivo.setText(ut.cambDecimal(DB.resultset.getDouble("activo")));
                txtPasivo.setText(ut.cambDecimal(DB.resultset.getDouble("pasivo")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    @Override
    protected void guardar() {
        // Both amounts are parsed by cambNumero and written as quoted literals. The id must parse
        // as an integer, or the update is not run and the dialog stays open.
        ut.executeSQL("UPDATE listadobalances_detalle SET " + columnaActivo + "='" + ut.cambNumero(txtActivo.getText()) + "', "
                + columnaPasivo + "='" + ut.cambNumero(txtPasivo.getText()) + "' WHERE lid_id=" + Integer.parseInt(txtId.getText().trim()));
        // Both currency listings are refreshed because the edited line may belong to either one.
        FormListadoDetalleBalance.buscarGs();
        FormListadoDetalleBalance.buscarUs();
        dispose();
    }
}
