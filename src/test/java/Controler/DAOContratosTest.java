/*
 * Tests that an employee contract is saved with the id of its area's contract model.
 * recuperaridarea is expected to return a positive id for an existing area and 0 for an unknown
 * one. That id is then stored on the contract row of employee 12.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.ContratosVO;

import org.junit.jupiter.api.Test;

import pruebas.BD;

class DAOContratosTest {

    @Test
    void elContratoDelEmpleadoSeGrabaConElModeloDeSuArea() throws Exception {
        BD.ejecutar("insert into contrato_empleado (ce_area) values ('VENTAS')");
        int area = DAOContratos.recuperaridarea("VENTAS");
        assertTrue(area > 0);
        assertEquals(0, DAOContratos.recuperaridarea("NINGUNA"));

        ContratosVO c = new ContratosVO();
        c.setCon_empleadoid(12);
        c.setCon_contratoempleadoid(area);
        c.setCon_periododeprueba_desde("01/03/2026");
        c.setCon_periododeprueba_hasta("31/05/2026");
        assertTrue(DAOContratos.insert(c));
        assertEquals(area, BD.entero("select con_contratoempleadoid from contratos where con_empleadoid=12"));
    }
}
