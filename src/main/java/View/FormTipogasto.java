package View;

/** Tipos de gasto. */
public class FormTipogasto extends ABMCatalogo {

    public FormTipogasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "TIPOS DE GASTO", "tip_gasto", "tg_codigo", "tg_descripcion");
    }
}
