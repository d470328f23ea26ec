/*
 * Lists earlier purchase details whose chassis matches the given text and sends the chosen id to
 * whichever purchase screen is in use.
 */
package formularios.CompraVehiculo;

import Util.DialogoBuscador;

/** Vehiculos ya comprados de chasis parecido; el elegido llena los datos del vehiculo en la compra abierta. */
public class FormSugerenciaCompras extends DialogoBuscador {

    public FormSugerenciaCompras(java.awt.Frame parent, boolean modal, String chasis) {
        super(parent, modal, "SUGERENCIA POR CHASIS", "select dc_id, dc_chasis, mar_descripcion, mo_descripcion, anfa_descripcion, "
                + "co_descripcion, com_fecha from detalle_compra join compras on com_id = dc_compra left join marca on mar_cod = dc_marca "
                + "left join modelo on mo_cod = dc_modelo left join anfabricacion on anfa_cod = dc_anio left join color on co_cod = dc_color "
                + "where dc_chasis ilike ? order by dc_id desc", "ID", "CHASIS", "MARCA", "MODELO", "AÑO", "COLOR", "FECHA");
        // The search starts with the passed chassis, trimmed, so chasis must not be null.
        txtBuscar.setText(chasis.trim());
        setLocationRelativeTo(null);
        buscar();
    }

    @Override
    protected void elegir(int fila) {
        int id = Integer.parseInt(valor(fila, 0));
        // The Chile purchase screen is chosen only while its chassis field exists and is showing;
        // otherwise the id goes to CompraVehiculo.
        if (CompraVehiculoChile.txtNumChasis != null && CompraVehiculoChile.txtNumChasis.isShowing()) {
            CompraVehiculoChile.pasarSugerencia(id);
        } else {
            CompraVehiculo.pasarSugerencia(id);
        }
        dispose();
    }
}
