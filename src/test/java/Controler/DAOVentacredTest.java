package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pruebas.BD;
import pruebas.Dialogos;

class DAOVentacredTest {

    @BeforeAll
    static void datos() throws Exception {
        Dialogos.iniciar();
        BD.ejecutar("insert into productos values ('KUN26-601', 'Camioneta Hilux 2015', 1)",
                "insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_moneda, ven_total, ven_confirmado, ven_numerofactura) "
                + "values (601, '6010601', 3, 1, 30000000, 4, '001-001-0000601')",
                "insert into ventadet values (601, 'KUN26-601')",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_totalc, venc_inientrega) values (601, 601, '6010601', 30000000, 6000000)",
                "insert into ventacre (venc_nro, venc_cliente, venc_totalc, venc_tipoperacion, venc_operacionrelacionada) values (602, '6010601', 1000000, 13, 601)",
                "insert into vencuota (vcta_nrocredito, vcta_numventa, vcta_cliente, vcta_numcuota, vcta_totcuota, vcta_entrega, vcta_borrado) values "
                + "(601, 601, '6010601', 2, 12000000, 0, 0), (601, 601, '6010601', 0, 6000000, 6000000, 0), "
                + "(601, 601, '6010601', 1, 12000000, 2000000, 0), (601, 601, '6010601', 1, 12000000, 12000000, 1)");
    }

    @Test
    void elSaldoEsElTotalMenosLoPagadoDeLasCuotasVigentes() {
        assertEquals(22000000, DAOVentacred.Buscanumventa(601).getSaldo());
        List<VentacredVO> creditos = DAOVentacred.listar(" 6010601 ");
        assertEquals(2, creditos.size());
        assertEquals(601, creditos.get(0).getCodigo());
        assertEquals("CAMIONETA HILUX 2015 - ", DAOVentacred.obtenerArticulos(13, creditos.get(1).getOperacionRelacionada()));

        List<VentacoutVO> cuotas = DAOVentacuota.listaCuotas(601);
        assertEquals(3, cuotas.size());
        assertEquals(2, cuotas.get(2).getNumcuota());
        VentacoutVO entrega = new VentacoutVO();
        entrega.setNumcredito(601);
        entrega.setCliente(new ClienteVO());
        entrega.getCliente().setCedula("6010601");
        assertEquals(6000000, DAOVentacuota.Busca(entrega).getTotalpagar());
        assertEquals(601, DAOVentacuota.Busca2("select * from vencuota where vcta_numventa = 601 and vcta_numcuota = 0").getNumventa());
    }

    @Test
    void laEntregaSeGrabaConElReciboSiguiente() throws Exception {
        VentacabVO venta = DAOVenta.BuscaVenta(601);
        assertEquals(4, venta.getVen_confirmado());
        assertEquals("6010601", venta.getCliente().getCedula());
        assertNull(DAOVenta.BuscaVenta(699));

        int recibo = DAOPagoventa.nextNrorecibo();
        PagoventaVO pago = new PagoventaVO();
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setNroperacion(601);
        pago.setTipooperacion(2);
        pago.setCliente(venta.getCliente());
        pago.setCotizaciondia(new CotizacionVO());
        pago.setTotalgs(6000000);
        pago.setPven_nrorecibo(recibo);
        assertTrue(DAOPagoventa.altaEntrega(pago));
        assertEquals(recibo + 1, DAOPagoventa.nextNrorecibo());
        assertEquals(pago.getCodigo(), DAOPagoventa.ultimoCod());
        assertEquals(6000000, DAOPagoventa.PagventaSQL("select * from pagoventa where pven_numventa=601 and (pven_tipventa=2 or pven_tipventa=3)").get(0).getTotalgs());
        assertFalse(DAOPagoventa.altaEntrega(pago), "el mismo codigo no se graba dos veces");
        assertTrue(Dialogos.ultimo().startsWith("Error al grabar el pago"));
    }
}
