/*
 * Tests that looking up a chassis with no recorded purchase shows a message naming the chassis and
 * throws ValidacionException.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import pruebas.Dialogos;

class DAOPago_comprasTest {

    @Test
    void unChasisSinCompraNoSePaga() {
        // Dialog capture is reset first, so Dialogos.ultimo() returns the message from this
        // lookup.
        Dialogos.iniciar();
        assertThrows(DAOPago_compras_detalles.ValidacionException.class, () -> DAOPago_compras_detalles.buscar_id("SIN-COMPRA"));
        assertEquals("ERROR EL CHASIS SIN-COMPRA NO SE HA REGISTRADO AUN", Dialogos.ultimo());
    }
}
