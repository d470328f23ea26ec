/*
 * Tests payments for steering wheel conversions. A payment for liquidation 55 is inserted on an
 * explicit connection and then listed by that liquidation. The same payment data saved as a car
 * wash payment lands in the separate pagolavadero table. The pending balance is checked as a
 * difference from its earlier value.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.PagocambiovolanteVO;
import Model.PagochaperiaVO;

import java.sql.Connection;
import java.util.List;

import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import pruebas.BD;

class DAOPagoCvTest {

    /**
     * Every payment built here uses liquidation 55 and chassis NZE1210001, so the listing and
     * count checks assume no other rows with those values.
     */
    private PagochaperiaVO pago(int id) {
        PagochaperiaVO p = new PagochaperiaVO();
        p.setPgc_id(id);
        p.setPgc_monto(800000);
        p.setPgc_chasis("NZE1210001");
        p.setPgc_tipos("CAMBIO DE VOLANTE");
        p.setPgc_codigoliquidacion(55);
        return p;
    }

    @Test
    void elPagoDeLaLiquidacionSeListaYElLavaderoSeGrabaAparte() throws Exception {
        try (Connection con = Conexion.conectar()) {
            DAOPagoCv.insert(con, pago(DAOPagoCv.max(con) + 1));
        }
        List<PagocambiovolanteVO> lista = DAOPagoCv.listarPagocambiovolante(55);
        assertEquals(1, lista.size());
        assertEquals(800000, lista.get(0).getPgc_monto());
        assertEquals("NZE1210001", lista.get(0).getPgc_chasis());

        assertTrue(DAOPagoCv.insertLavadero(pago(1)));
        assertEquals(1, BD.entero("select count(*) from pagolavadero where pgc_chasis='NZE1210001'"));
    }

    @Test
    void elPendienteSumaSoloLoNoBorradoYNoCobrado() throws Exception {
        // Of the three seeded rows, only the first is not deleted and has estado 0. The pending
        // amount grows by its total minus its delivery: 1000000 - 400000 = 600000.
        double antes = DAOPagoCv.obtenerMontoPendiente();
        BD.ejecutar("insert into cvs (total, entrega, borrado, estado) values (1000000, 400000, 0, 0), "
                + "(900000, 0, 1, 0), (700000, 0, 0, 1)");
        assertEquals(antes + 600000, DAOPagoCv.obtenerMontoPendiente());
    }
}
