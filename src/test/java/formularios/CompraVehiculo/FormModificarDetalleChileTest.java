/*
 * Loads one Chile purchase detail into FormModificarDetalleChile, edits its freight and commission
 * costs and the container data, and checks what the update writes. The test also checks that a
 * second update without changes keeps the same price. A save rejected by the database must keep
 * the stored costs and leave the static actualizar flag at 0.
 */
package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import pruebas.BD;
import pruebas.Dialogos;
import pruebas.Pantallas;

class FormModificarDetalleChileTest {

    @Test
    void losCostosDelVehiculoYLosDatosDelContenedorSeActualizan() throws Exception {
        CompraVehiculoTest.datos();
        Dialogos.iniciar();
        // Purchase 9901 in currency 2 with cotización 0; the detail starts with a dollar total and
        // purchase price of 8000.
        BD.ejecutar("insert into compras (com_id, com_proveedor, com_moneda, com_cotizacion, com_fecha) "
                + "values (9901, 901, 2, 0, '10/03/2024')",
                "insert into detalle_compra (dc_compra, dc_chasis, dc_marca, dc_modelo, dc_anio, dc_color, dc_chile, dc_totalus, dc_precio_compra) "
                + "values (9901, 'ZVW30-0000004', 901, 901, 901, 901, 1, 8000, 8000)");
        String id = BD.valor("select dc_id from detalle_compra where dc_chasis = 'ZVW30-0000004'").toString();
        FormModificarDetalleChile f = new FormModificarDetalleChile(null, true);
        // pasardatos takes the dc_id as text and fills the fields, shown as "8.000,00".
        f.pasardatos(id);
        assertEquals("8.000,00", ((JTextField) Pantallas.campo(f, "txtTotalUs")).getText());
        ((JTextField) Pantallas.campo(f, "txtDc_costoflete")).setText("500,00");
        ((JTextField) Pantallas.campo(f, "txtDc_comihansa")).setText("100,00");
        ((JTextField) Pantallas.campo(f, "txtContenedor")).setText("CONT-88");
        ((JTextField) Pantallas.campo(f, "txtBl")).setText("BL-5");
        ((AbstractButton) Pantallas.campo(f, "btnactualizar")).doClick();
        assertEquals("MODIFICADO CORRECTAMENTE", Dialogos.ultimo());
        // The static flag is set to 1 after a successful update.
        assertEquals(1, FormModificarDetalleChile.actualizar);
        assertEquals(500, BD.numero("select dc_costoflete from detalle_compra where dc_id = " + id), 0.001);
        // The purchase price is recomputed as 8000 + 500 freight + 100 commission = 8600.
        assertEquals(8600, BD.numero("select dc_precio_compra from detalle_compra where dc_id = " + id), 0.001);
        assertEquals("CONT-88/BL-5", BD.valor("select com_contenedor || '/' || com_bl from compras where com_id = 9901"));

        // Reloading and saving unchanged must keep 8600, so the costs are not added a second time.
        FormModificarDetalleChile otra = new FormModificarDetalleChile(null, true);
        otra.pasardatos(id);
        ((AbstractButton) Pantallas.campo(otra, "btnactualizar")).doClick();
        assertEquals(8600, BD.numero("select dc_precio_compra from detalle_compra where dc_id = " + id), 0.001);

        // Reset so that the rejected update can be shown not to set the flag.
        FormModificarDetalleChile.actualizar = 0;
        FormModificarDetalleChile rechazada = new FormModificarDetalleChile(null, true);
        rechazada.pasardatos(id);
        ((JTextField) Pantallas.campo(rechazada, "txtDc_costoflete")).setText("900,00");
        // The constraint rejects the 900,00 freight; the error message must start with
        // "<html>ERROR!", the flag must stay 0 and the stored freight must remain 500.
        BD.ejecutar("alter table detalle_compra add constraint prueba_falla check (dc_costoflete < 800)");
        try {
            ((AbstractButton) Pantallas.campo(rechazada, "btnactualizar")).doClick();
        } finally {
            BD.ejecutar("alter table detalle_compra drop constraint prueba_falla");
        }
        assertTrue(Dialogos.ultimo().startsWith("<html>ERROR!"));
        assertEquals(0, FormModificarDetalleChile.actualizar);
        assertEquals(500, BD.numero("select dc_costoflete from detalle_compra where dc_id = " + id), 0.001);
    }
}
