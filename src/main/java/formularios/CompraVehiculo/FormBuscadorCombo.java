/*
 * Search dialog over one of four catalogs chosen by tipo. The chosen code goes to
 * CompraVehiculoChile together with the same tipo.
 */
package formularios.CompraVehiculo;

import Util.DialogoBuscador;

/** Busca una marca (1), modelo (2), año (3) o color (4) y lo elige en la compra de Chile. */
public class FormBuscadorCombo extends DialogoBuscador {

    /**
     * Each query ends with its description column so the constructor can append ilike ? order by
     * 2. Tipo 1 maps to index 0, and a tipo outside 1 to 4 throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] CONSULTAS = {
        "select mar_cod, mar_descripcion from marca where mar_borrado = 0 and mar_mostrarapp = 1 and mar_descripcion",
        "select mo_cod, mo_descripcion from modelo where mo_borrado = 0 and mo_descripcion",
        "select anfa_cod, anfa_descripcion from anfabricacion where anfa_borrado = 0 and anfa_descripcion",
        "select co_cod, co_descripcion from color where co_borrado = 0 and co_descripcion"};
    private final int tipo;

    public FormBuscadorCombo(java.awt.Frame parent, boolean modal, int tipo) {
        super(parent, modal, "BUSCADOR", CONSULTAS[tipo - 1] + " ilike ? order by 2", "CODIGO", "DESCRIPCION");
        this.tipo = tipo;
        setLocationRelativeTo(null);
        // Searches once at opening, so the list is filled before the user types.
        buscar();
    }

    @Override
    protected void elegir(int fila) {
        CompraVehiculoChile.pasarID(Integer.parseInt(valor(fila, 0)), tipo);
        dispose();
    }
}
