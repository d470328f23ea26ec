/*
 * Builds the models catalogue dialog by passing its base a title, a table name and two column
 * names.
 */
package View;

/** Catalogo de modelos. */
public class ABMModelo extends ABMCatalogo {

    public ABMModelo(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, "MODELOS", "modelo", "mo_cod", "mo_descripcion");
    }
}
