package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.Productos_repuestoVO;

import org.junit.jupiter.api.Test;

/**
 * Tests spare parts, which carry both a numeric prr_cod and a text prr_codigo. After insert and
 * modify, stock and lookups by text code return the updated values. buscaProductos accepts either
 * the text code or the numeric code as a string, and returns prr_cod 0 when nothing matches.
 */
class DAOProductos_repuestoTest {

    @Test
    void elRepuestoSeGrabaModificaYSeBuscaPorCodigoOPorId() {
        Productos_repuestoVO p = new Productos_repuestoVO();
        p.setPrr_cod(DAOProductos_repuesto.max() + 1);
        p.setPrr_codigo("FILT-01");
        p.setPrr_descripcion("FILTRO DE ACEITE");
        p.setPrr_stock(10);
        p.setPrr_venta1(35000);
        assertTrue(DAOProductos_repuesto.insert(p));
        p.setPrr_stock(8);
        p.setPrr_descripcion("FILTRO DE ACEITE TOYOTA");
        assertTrue(DAOProductos_repuesto.modify(p));

        assertEquals(8, DAOProductos_repuesto.stock("FILT-01"));
        assertEquals("FILTRO DE ACEITE TOYOTA", DAOProductos_repuesto.buscaProductos_repuesto("FILT-01").getPrr_descripcion());
        assertEquals("FILT-01", DAOProductos_repuesto.buscaProductos_repuesto(p.getPrr_cod()).getPrr_codigo());
        assertEquals(35000, DAOProductos_repuesto.buscaProductos("FILT-01").getPrr_venta1());
        assertEquals("FILT-01", DAOProductos_repuesto.buscaProductos(String.valueOf(p.getPrr_cod())).getPrr_codigo());
        assertEquals(0, DAOProductos_repuesto.buscaProductos("NO-EXISTE").getPrr_cod());
    }
}
