package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;

import org.junit.jupiter.api.Test;

import pruebas.Dialogos;

/**
 * Tests that an entry payment saved twice with the same code is stored once. The second
 * altaEntrega returns false and shows a message beginning "Error al grabar el pago". The payment
 * carries only a cedula on its client and an empty rate object.
 */
class DAOVentacredTest {

    @Test
    void elMismoCodigoDePagoNoSeGrabaDosVeces() {
        Dialogos.iniciar();
        PagoventaVO pago = new PagoventaVO();
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setNroperacion(601);
        pago.setTipooperacion(2);
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula("6010601");
        pago.setCotizaciondia(new CotizacionVO());
        pago.setTotalgs(6000000);
        assertTrue(DAOPagoventa.altaEntrega(pago));
        assertFalse(DAOPagoventa.altaEntrega(pago));
        assertTrue(Dialogos.ultimo().startsWith("Error al grabar el pago"));
    }
}
