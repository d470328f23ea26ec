/*
 * Builds the catalogue dialog for manufacturing years by passing its base a title, a table name
 * and two column names.
 */
package View;

/** Catalogo de años de fabricacion. */
public class ABMAnfabricacion extends ABMCatalogo {

    public ABMAnfabricacion(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, "AÑOS DE FABRICACION", "anfabricacion", "anfa_cod", "anfa_descripcion");
    }
}
