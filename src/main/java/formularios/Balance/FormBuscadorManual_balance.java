/*
 * Searches the manual balance entries by name and hands the chosen code to
 * FormAdministrarTablaManual. The list is re-queried on every key released in the search box.
 * ENTER on a row or a double click selects it, passes its code through a static method and closes
 * the dialog.
 */
package formularios.Balance;

import Util.DialogoListado;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/** Busca los datos manuales del balance por su nombre; ENTER o doble clic pasa el elegido a FormAdministrarTablaManual. */
public class FormBuscadorManual_balance extends DialogoListado {

    private final JTextField txtBuscar = new JTextField();

    public FormBuscadorManual_balance(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "BUSCAR DATO MANUAL BALANCE", false);
        initComponents();
    }

    private void initComponents() {
        etiqueta("NOMBRE:", 10, 430);
        agregar(txtBuscar, 90, 430, 400, 30);
        // Every key release re-runs the query, so the list follows the text as it is typed.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                abrir();
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    seleccionar();
                }
            }
        });
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    seleccionar();
                }
            }
        });
    }

    @Override
    protected void abrir() {
        // Shows only non-deleted entries whose description contains the text, case-insensitively.
        // The LEFT JOIN keeps entries that have no matching branch. Currency 1 shows as GUARANIES,
        // and any other value as DOLARES.
        listar("SELECT mb_codigo, mb_descripcion, mb_activo, mb_pasivo, CASE mb_moneda WHEN 1 THEN 'GUARANIES' ELSE 'DOLARES' END, "
                + "suc_nombre FROM manual_balance LEFT JOIN sucursal ON suc_id = mb_sucursal WHERE mb_borrado = 0 "
                + "AND mb_descripcion ILIKE '%" + txtBuscar.getText().replace("'", "''") + "%' ORDER BY mb_codigo",
                "CODIGO", "NOMBRE", "ACTIVO", "PASIVO", "MONEDA", "SUCURSAL");
    }

    /**
     * Column 0 holds mb_codigo. If no row is selected, nothing happens and the dialog stays open.
     */
    private void seleccionar() {
        if (tabla.getSelectedRow() >= 0) {
            FormAdministrarTablaManual.pasarID(Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString()));
            dispose();
        }
    }
}
