/*
 * Tests two catalogues. Brands are created with an explicit next code, while purchase locations
 * get their id from the table's maximum after insert. Each catalogue goes through insert, modify
 * and read-back. A brand is then deleted, and a missing brand code reads back with codigo 0. A
 * location is marked deleted, after which listar no longer returns it, while listarubicacion is
 * checked only before the deletion.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.MarcasVO;
import Model.Ubicacion_compraVO;

import java.util.List;

import org.junit.jupiter.api.Test;

class DAOMarcaTest {

    @Test
    void laMarcaSeGrabaModificaBuscaYBorra() {
        MarcasVO m = new MarcasVO();
        m.setCodigo(DAOMarca.ultcodigo() + 1);
        m.setDescripcion(" toyota ");
        assertTrue(DAOMarca.alta(m));
        m.setDescripcion("Toyota Motor");
        assertTrue(DAOMarca.modificar(m));
        // The description is expected back in upper case, so modificar stores "Toyota Motor" as
        // "TOYOTA MOTOR". The next lookup finds it from the lower-case fragment "motor".
        assertEquals("TOYOTA MOTOR", DAOMarca.buscar1(m.getCodigo()).getDescripcion());
        assertEquals(m, DAOMarca.buscaMarca("motor"));
        assertTrue(DAOMarca.listar().contains(m));
        assertEquals(1, DAOMarca.buscar(m).size());
        assertTrue(DAOMarca.borrar(m.getCodigo()));
        assertEquals(0, DAOMarca.buscar1(m.getCodigo()).getCodigo());
    }

    @Test
    void laUbicacionDeCompraSeGrabaModificaYAlAnularSaleDeLaLista() {
        Ubicacion_compraVO u = new Ubicacion_compraVO();
        u.setUbc_descripcion("PUERTO IQUIQUE");
        assertTrue(DAOUbicacion_compra.insert(u));
        // The new id is taken from max() right after the insert, which assumes no other location
        // was added in between.
        u.setUbc_id(DAOUbicacion_compra.max());
        u.setUbc_descripcion("DEPOSITO IQUIQUE");
        assertTrue(DAOUbicacion_compra.modify(u));
        assertEquals("DEPOSITO IQUIQUE", DAOUbicacion_compra.buscaUbicacion_compra(u.getUbc_id()).getUbc_descripcion());
        assertTrue(descripciones(DAOUbicacion_compra.listarubicacion()).contains("DEPOSITO IQUIQUE"));
        u.setUbc_borrado(1);
        assertTrue(DAOUbicacion_compra.delete(u));
        assertFalse(descripciones(DAOUbicacion_compra.listar()).contains("DEPOSITO IQUIQUE"));
    }

    /**
     * Joins the descriptions with ';' so that membership can be tested with a single contains
     * call.
     */
    private String descripciones(List<Ubicacion_compraVO> lista) {
        StringBuilder s = new StringBuilder();
        for (Ubicacion_compraVO u : lista) {
            s.append(u.getUbc_descripcion()).append(';');
        }
        return s.toString();
    }
}
