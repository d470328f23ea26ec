/*
 * Tests bank loans and their instalments, all on one connection. insertCab returns the new loan
 * id, and max is then expected to return that id plus one. An instalment is inserted, its
 * generated id is read back, and its amount is raised. The loan header is then updated with the
 * delivered amount and the interest. After the connection closes, all three stored values are
 * checked, with the loan found as the highest prb_id.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.PrestamobancarioVO;
import Model.Prestamobancario_detalleVO;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import pruebas.BD;

class DAOPrestamobancarioTest {

    @Test
    void elPrestamoSeGrabaConSusCuotasYSeModifica() throws Exception {
        try (Connection con = Conexion.conectar()) {
            PrestamobancarioVO p = new PrestamobancarioVO();
            p.setPrb_bancoid(3);
            p.setPrb_detalle("CAPITAL DE GIRO");
            p.setPrb_moneda(1);
            p.setPrb_total(12000000);
            p.setPrb_cantcuota(2);
            int id = DAOPrestamobancario.insertCab(con, p);
            assertEquals(id + 1, DAOPrestamobancario.max(con));

            Prestamobancario_detalleVO cuota = new Prestamobancario_detalleVO();
            cuota.setPrd_prestamobancarioid(id);
            cuota.setPrd_cuota(1);
            cuota.setPrd_monto(6000000);
            DAOPrestamobancario.insertDet(con, cuota);
            // The instalment id is not returned by insertDet, so it is looked up by loan id before
            // modifyDetalle can target the row.
            cuota.setPrd_id(BD.entero("select prd_id from prestamobancario_detalle where prd_prestamobancarioid=" + id));
            cuota.setPrd_monto(6500000);
            DAOPrestamobancario.modifyDetalle(con, cuota);

            p.setPrb_id(id);
            p.setPrb_entregado(6500000);
            p.setInteres(500000);
            DAOPrestamobancario.modify(con, p);
        }
        int id = BD.entero("select max(prb_id) from prestamobancario");
        assertEquals(6500000, BD.numero("select prd_monto from prestamobancario_detalle where prd_prestamobancarioid=" + id));
        assertEquals(6500000, BD.numero("select prb_entregado from prestamobancario where prb_id=" + id));
        assertEquals(500000, BD.numero("select prb_interes from prestamobancario where prb_id=" + id));
    }
}
