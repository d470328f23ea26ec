/*
 * Links one balance detail line to a "gastos x otros ingresos" code. The caller must call
 * pasardatos first. It stores the line id, shows its text and fills the combo with only the codes
 * whose currency matches the line's. guardar takes the numeric id from the chosen entry and writes
 * it onto that detail line.
 */
package formularios.Balance;

import Controler.DAOGastoxingreso_balance;

import Model.Gastoxingreso_balanceVO;

import Util.DialogoSimple;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/** Une una linea TABLA MANUAL del balance a una linea de gastos x otros ingresos de su moneda. */
public class FormAdministrarGastozIngresos extends DialogoSimple {

    private final JLabel lblDetalle = new JLabel();
    private final JComboBox<String> comboCodigo = new JComboBox<>();
    /**
     * The listadobalances_detalle row being edited. It is set only by pasardatos and stays 0 if
     * that was never called.
     */
    private int lid_id;

    public FormAdministrarGastozIngresos(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "AGREGAR CODIGO GASTO X OTROS INGRESOS", 520, 290, true);
        initComponents();
    }

    private void initComponents() {
        etiqueta("DETALLE:", 20, 40);
        agregar(lblDetalle, 130, 40, 360, 30);
        etiqueta("CODIGO:", 20, 80);
        agregar(comboCodigo, 130, 80, 360, 30);
    }

    /**
     * Each entry is formatted as "id - detalle". guardar relies on that format to recover the id.
     */
    public void pasardatos(int lid_id, String detalle, int moneda) {
        this.lid_id = lid_id;
        lblDetalle.setText(detalle);
        // Only codes whose currency equals the given moneda are offered, so a guarani line can be
        // linked only to a guarani code.
        for (Gastoxingreso_balanceVO gib : DAOGastoxingreso_balance.listar()) {
            if (gib.getGib_moneda() == moneda) {
                comboCodigo.addItem(gib.getGib_id() + " - " + gib.getGib_detalle());
            }
        }
    }

    @Override
    protected void guardar() {
        // With no matching codes the combo is empty, nothing is saved and the dialog stays open.
        if (comboCodigo.getSelectedItem() != null) {
            // The id is the text before the first " - ". For example, "7 - ALQUILER" stores 7.
            ut.executeSQL("UPDATE listadobalances_detalle SET lid_gastoxingresos=" + comboCodigo.getSelectedItem().toString().split(" - ")[0]
                    + " WHERE lid_id=" + lid_id);
            dispose();
        }
    }
}
