/*
 * Builds the origins catalogue dialog by passing its base a title, a table name and two column
 * names.
 */
package View;

/** Catalogo de procedencias. */
public class AbmProcedencia extends ABMCatalogo {

    public AbmProcedencia(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, "PROCEDENCIAS", "procedencia", "prc_cod", "prc_descri");
    }
}
