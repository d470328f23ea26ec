/*
 * Tests the saving of cash counts. A helper builds a count for a given user, whose id is one above
 * the current maximum and which holds an attached cash income record. Each test uses its own user
 * number (71, 72, 73), so the per-user maximum is not affected by the other tests.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.ConteoVO;
import Model.Ingreso_egresoVO;
import Util.utGen;

import org.junit.jupiter.api.Test;

class DAOConteoTest {

    /**
     * The id is computed when the helper is called, so the second count in a test gets a new id.
     */
    private ConteoVO conteo(int usuario) {
        ConteoVO c = new ConteoVO();
        c.setCon_id(DAOConteo.max() + 1);
        c.setCon_fecha(new utGen().fechaActual());
        c.setCon_usuario(usuario);
        c.setCon_maquina("CAJA1");
        c.setCon_montoguarani(150000);
        Ingreso_egresoVO caja = new Ingreso_egresoVO();
        caja.setIngreso_guaranies(148000);
        c.setIngresoEgreso(caja);
        return c;
    }

    @Test
    void elConteoDelDiaQuedaComoElUltimoDelUsuarioYSeCuentanLosDeRepuestos() {
        ConteoVO c = conteo(71);
        assertTrue(DAOConteo.insert(c));
        assertEquals(c.getCon_id(), DAOConteo.maxUsuario(71));

        // The spare-parts count is checked as a difference from its value before the insert, so
        // rows left by other runs do not matter.
        int antes = DAOConteo.conteoRepuesto();
        ConteoVO repuesto = conteo(72);
        repuesto.setCon_repuesto(1);
        assertTrue(DAOConteo.insertrRepuesto(repuesto));
        assertEquals(antes + 1, DAOConteo.conteoRepuesto());
    }

    /**
     * Without the cash income record, insert must return false. maxUsuario must return 0 for a
     * user who has no saved count.
     */
    @Test
    void sinElIngresoDeCajaNoSeGraba() {
        ConteoVO c = conteo(73);
        c.setIngresoEgreso(null);
        assertFalse(DAOConteo.insert(c));
        assertEquals(0, DAOConteo.maxUsuario(73));
    }
}
