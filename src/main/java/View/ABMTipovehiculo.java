package View;

/** Catalogo de tipos de vehiculo. */
public class ABMTipovehiculo extends ABMCatalogo {

    public ABMTipovehiculo(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, "TIPOS DE VEHICULO", "tipvehiculo", "tip_cod", "tip_descripcion");
    }
}
