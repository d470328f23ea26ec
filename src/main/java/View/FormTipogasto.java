package View;

/** Tipos de gasto; los eliminados quedan con tg_borrado = 1. */
public class FormTipogasto extends ABMCatalogo {

    public FormTipogasto(java.awt.Frame parent, boolean modal) {
        // Passes tg_borrado, so eliminar marks rows instead of deleting them and the list hides
        // marked rows.
        super(parent, modal, "TIPOS DE GASTO", "tip_gasto", "tg_codigo", "tg_descripcion", "tg_borrado");
    }
}
