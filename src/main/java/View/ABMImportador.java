/*
 * Builds the importers catalogue dialog by passing its base a title, a table name and two column
 * names.
 */
package View;

/** Catalogo de importadores. */
public class ABMImportador extends ABMCatalogo {

    public ABMImportador(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, "IMPORTADORES", "importador", "imp_cod", "imp_razon");
    }
}
