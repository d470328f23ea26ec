/*
 * Builds the colours catalogue dialog by passing its base a title, a table name and two column
 * names.
 */
package View;

/** Catalogo de colores. */
public class ABMColor extends ABMCatalogo {

    public ABMColor(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, "COLORES", "color", "co_cod", "co_descripcion");
    }
}
