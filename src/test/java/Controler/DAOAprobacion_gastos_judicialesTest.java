/*
 * Tests the approval records for legal expenses through their status changes. A request is
 * inserted with ap_estado 2 on a connection committed by hand. The test then checks that the
 * in-process lookup returns its id while the approved lookup returns 0. The same record is then
 * set to ap_estado 1 and deleted. After that the two lookups swap results, and ap_borrado is read
 * back as 1.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.Aprobacion_judicialesVO;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import pruebas.BD;

class DAOAprobacion_gastos_judicialesTest {

    @Test
    void laSolicitudPasaDeEnProcesoAAprobadaYSeAnula() throws Exception {
        Aprobacion_judicialesVO ap = new Aprobacion_judicialesVO();
        ap.setAp_cedula("4455667");
        ap.setAp_monto(250000);
        ap.setAp_moneda(1);
        ap.setAp_motivo("NOTIFICACION JUDICIAL");
        ap.setAp_estado(2);
        int id;
        // Auto-commit is turned off here, so the insert only becomes visible to the later lookups
        // through the explicit commit.
        try (Connection con = Conexion.conectar()) {
            con.setAutoCommit(false);
            id = DAOAprobacion_gastos_judiciales.insert(con, ap);
            con.commit();
        }
        assertTrue(id > 0);
        assertEquals(id, DAOAprobacion_gastos_judiciales.gastoproceso(String.valueOf(id)));
        assertEquals(0, DAOAprobacion_gastos_judiciales.gastoaprobado(String.valueOf(id)));

        ap.setAp_id(id);
        ap.setAp_estado(1);
        ap.setAp_borrado(1);
        // This second connection is never switched out of auto-commit, and modify runs before
        // delete. The approved lookup is still expected to find the id after ap_borrado becomes 1.
        try (Connection con = Conexion.conectar()) {
            DAOAprobacion_gastos_judiciales.modify(con, ap);
            DAOAprobacion_gastos_judiciales.delete(con, ap);
        }
        assertEquals(id, DAOAprobacion_gastos_judiciales.gastoaprobado(String.valueOf(id)));
        assertEquals(0, DAOAprobacion_gastos_judiciales.gastoproceso(String.valueOf(id)));
        assertEquals(1, BD.entero("select ap_borrado from aprobacion_gastos_judiciales where ap_id=" + id));
    }
}
