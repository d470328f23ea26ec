/*
 * Builds the brands catalogue dialog by passing its base a title, a table name and two column
 * names.
 */
package View;

/** Catalogo de marcas. */
public class ABMMarca extends ABMCatalogo {

    public ABMMarca(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, "MARCAS", "marca", "mar_cod", "mar_descripcion");
    }
}
