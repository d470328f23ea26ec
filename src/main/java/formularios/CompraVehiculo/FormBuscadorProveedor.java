package formularios.CompraVehiculo;

import Util.DialogoBuscador;

/** Busca un proveedor y lo pasa a la compra (tipo 2) o a la compra de Chile (tipo 5). */
public class FormBuscadorProveedor extends DialogoBuscador {

    private final int tipo;

    public FormBuscadorProveedor(java.awt.Frame parent, boolean modal, int tipo) {
        super(parent, modal, "BUSCADOR DE PROVEEDORES", "select prv_id, prv_nombre from proveedores where prv_nombre ilike ? "
                + "order by 2", "CODIGO", "NOMBRE");
        this.tipo = tipo;
        setLocationRelativeTo(null);
        buscar();
    }

    @Override
    protected void elegir(int fila) {
        if (tipo == 2) {
            CompraVehiculo.pasarID(Integer.parseInt(valor(fila, 0)), valor(fila, 1));
        } else {
            CompraVehiculoChile.pasarIDproveedor(Integer.parseInt(valor(fila, 0)), valor(fila, 1));
        }
        dispose();
    }
}
