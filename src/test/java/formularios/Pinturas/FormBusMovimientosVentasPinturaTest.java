/*
 * Checks the paint sales movement search. A credit sale built by
 * FormNewListadoVentaPinturaTest.crear is found by a lowercase client name, and F5 on the table
 * opens FIngresoFactura to set its invoice number. Accepting stores the number and marks the sale
 * invoiced. Cancelling leaves the static FIngresoFactura.factura as the empty mask and keeps the
 * stored number.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.*;

import CambioAceite.FIngresoFactura;

import java.awt.event.KeyEvent;

import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import pruebas.BD;
import pruebas.Dialogos;
import pruebas.Pantallas;

class FormBusMovimientosVentasPinturaTest {

    @Test
    void buscaPorNombreDelClienteYCambiaElNumeroDeFactura() throws Exception {
        Dialogos.iniciar();
        // Currency 2, type 1, total 70, cost 35, nothing delivered, so the row shows 70,00 and
        // CREDITO.
        int venta = FormNewListadoVentaPinturaTest.crear("B201", 2, 1, 70, 35, 0);
        FormBusMovimientosVentasPintura pantalla = new FormBusMovimientosVentasPintura(null, true);
        ((JTextField) Pantallas.campo(pantalla, "txtCliente")).setText("cliente b201");
        Dialogos.boton(pantalla, "F3 BUSCAR").doClick();
        JTable tabla = Pantallas.campo(pantalla, "tabla");
        assertEquals(1, tabla.getRowCount());
        assertEquals("70,00", tabla.getValueAt(0, 5));
        assertEquals("CREDITO", tabla.getValueAt(0, 6));

        tabla.setRowSelectionInterval(0, 0);
        Dialogos.alMostrar(FIngresoFactura.class, d -> {
            Dialogos.buscar(d, JFormattedTextField.class).setText("001-002-0000123");
            Dialogos.boton(d, "F5 ACEPTAR").doClick();
        });
        // F5 goes straight to the table as a KEY_PRESSED event; the handler registered just above
        // answers the dialog that it opens.
        Pantallas.tecla(tabla, KeyEvent.KEY_PRESSED, KeyEvent.VK_F5);
        String factura = "select vep_factura from ventapintura_cab where vep_facturado = 1 and vep_codigo = " + venta;
        assertEquals("001-002-0000123", BD.valor(factura));

        Dialogos.alMostrar(FIngresoFactura.class, d -> Dialogos.boton(d, "F11 CANCELAR").doClick());
        Pantallas.tecla(tabla, KeyEvent.KEY_PRESSED, KeyEvent.VK_F5);
        // The mask keeps its dashes and shows spaces where the digits go.
        assertEquals("   -   -       ", FIngresoFactura.factura);
        assertEquals("001-002-0000123", BD.valor(factura));
    }
}
