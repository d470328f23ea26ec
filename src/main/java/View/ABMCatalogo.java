/*
 * Catalog editor built on DialogoBuscador. The constructor builds the search query from the given
 * table and column names, adds code and description fields and four buttons, and lists the rows at
 * once. Picking a row loads it into the fields. Saving inserts when the code field is empty and
 * updates otherwise. Deleting asks for confirmation first. After a successful save or delete, the
 * fields are cleared and the list is reloaded. Subclasses may override grabar and borrar.
 */
package View;

import Controler.DAOConsulta;

import Util.DialogoAviso;
import Util.DialogoBuscador;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** Altas, modificaciones y bajas de una tabla de catalogo (codigo y descripcion); el codigo nuevo es el mayor + 1. */
public class ABMCatalogo extends DialogoBuscador {

    private final String tabla;
    private final String codigo;
    private final String descripcion;
    private final String borrado;
    private final JTextField txtCodigo = new JTextField();
    private final JTextField txtDescripcion = new JTextField();

    public ABMCatalogo(Window parent, boolean modal, String titulo, String tabla, String codigo, String descripcion) {
        this(parent, modal, titulo, tabla, codigo, descripcion, null);
    }

    /** Con la columna borrado, la tabla lista las filas con borrado = 0 y eliminar pone borrado = 1. */
    public ABMCatalogo(Window parent, boolean modal, String titulo, String tabla, String codigo, String descripcion, String borrado) {
        // Table and column names are joined into the SQL text and must be valid identifiers; only
        // the search pattern is a bound parameter.
        super(parent, modal, titulo, "select " + codigo + ", " + descripcion + " from " + tabla + " where " + (borrado == null ? "" : borrado + " = 0 and ")
                + descripcion + " ilike ? order by 2", "CODIGO", "DESCRIPCION");
        this.tabla = tabla;
        this.codigo = codigo;
        this.descripcion = descripcion;
        this.borrado = borrado;
        // Read-only, so its text is either empty or a code that elegir copied from the list.
        txtCodigo.setEditable(false);
        campo("CODIGO:", txtCodigo, 10, 335, 80);
        campo("DESCRIPCION:", txtDescripcion, 10, 365, 350);
        boton("F1 NUEVO", 10, 400, this::nuevo);
        boton("F5 GUARDAR", 190, 400, this::guardar);
        boton("F4 ELIMINAR", 370, 400, this::eliminar);
        boton("F11 SALIR", 560, 400, this::dispose);
        pack();
        setLocationRelativeTo(parent);
        buscar();
    }

    @Override
    protected void elegir(int fila) {
        txtCodigo.setText(valor(fila, 0));
        txtDescripcion.setText(valor(fila, 1));
        txtDescripcion.requestFocus();
    }

    private void nuevo() {
        txtCodigo.setText("");
        txtDescripcion.setText("");
        txtDescripcion.requestFocus();
    }

    private void guardar() {
        // Trimmed and upper-cased, so " tornillo " is saved as "TORNILLO" and blank input is
        // refused.
        String texto = txtDescripcion.getText().trim().toUpperCase();
        if (texto.isEmpty()) {
            JOptionPane.showMessageDialog(this, "FAVOR INGRESAR LA DESCRIPCION");
            txtDescripcion.requestFocus();
        } else if (grabar(txtCodigo.getText().isEmpty() ? 0 : Integer.parseInt(txtCodigo.getText()), texto)) {
            nuevo();
            buscar();
        }
    }

    private void eliminar() {
        if (!txtCodigo.getText().isEmpty()) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea eliminar " + txtDescripcion.getText() + "?");
            d.setVisible(true);
            // The row is removed only when the confirmation dialog returns 1, and the form resets
            // only if borrar reports success.
            if (d.getReturnStatus() == 1 && borrar(Integer.parseInt(txtCodigo.getText()))) {
                nuevo();
                buscar();
            }
        }
    }

    protected boolean grabar(int cod, String texto) {
        if (cod == 0) {
            // The new code is computed inside the insert. With codes 1, 2 and 5 it gets 6; on an
            // empty table, coalesce turns the null max into 0, giving 1.
            return DAOConsulta.ejecutar("insert into " + tabla + " (" + codigo + ", " + descripcion + ") select coalesce(max("
                    + codigo + "), 0) + 1, ? from " + tabla, texto);
        }
        return DAOConsulta.ejecutar("update " + tabla + " set " + descripcion + " = ? where " + codigo + " = ?", texto, cod);
    }

    protected boolean borrar(int cod) {
        return DAOConsulta.ejecutar((borrado == null ? "delete from " + tabla : "update " + tabla + " set " + borrado + " = 1") + " where " + codigo + " = ?", cod);
    }
}
