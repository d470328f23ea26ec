package Controler;

import static org.junit.jupiter.api.Assertions.*;

import MelteRel.DAOPagareBalance;
import MelteRel.DAOTablaManual;
import Model.ListadobalancesVO;
import Model.Listadobalances_detalleVO;
import Model.Manual_balanceVO;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import pruebas.BD;

class DAOListadobalancesTest {

    @Test
    void elBalanceGrabaCabeceraYDetalleYDaElSaldoAnteriorDeCadaLinea() throws Exception {
        int id = DAOListadobalances.max() + 1;
        try (Connection con = Conexion.conectar()) {
            ListadobalancesVO lib = new ListadobalancesVO();
            lib.setLib_id(id);
            lib.setLib_mes(2);
            lib.setLib_ano(2026);
            lib.setLib_observacion("MARZO");
            DAOListadobalances.insert(con, lib);
            DAOListadobalances.insertaDetalle(con, new Listadobalances_detalleVO(id, "GASTOS X OTROS INGRESOS", 1, "ALQUILERES",
                    300000, 0, "", 0, 9, 200000, 0));
            DAOListadobalances.insertaDetalle(con, new Listadobalances_detalleVO(id, "GASTOS X OTROS INGRESOS", 1, "SUELDOS",
                    0, -150000, "", 0, 8, 0, 50000));
            assertEquals(500000, DAOListadobalances.saldo_activo_anterior(con, id, 9));
            assertEquals(200000, DAOListadobalances.saldo_pasivo_anterior(con, id, 8));
            BD.ejecutar("update listadobalances_detalle set lid_total_activo = 700000 where lid_listadobalancesid=" + id
                    + " and lid_gastoxingresos=9");
            assertEquals(700000, DAOListadobalances.saldo_activo_anterior(con, id, 9));
        }
        assertEquals(id, DAOListadobalances.max());
        assertEquals("MARZO", BD.valor("select lib_observacion from listadobalances where lib_id=" + id));
    }

    @Test
    void losDatosManualesSeGrabanModificanAnulanYSeCopianAlBalance() throws Exception {
        Manual_balanceVO mb = new Manual_balanceVO();
        mb.setMb_descripcion("TERRENO LUQUE");
        mb.setMb_activo(90000000);
        mb.setMb_moneda(1);
        mb.setMb_sucursal(5);
        assertTrue(DAOManual_balance.insert(mb));
        mb.setMb_codigo(DAOManual_balance.max());
        mb.setMb_pasivo(1000000);
        assertTrue(DAOManual_balance.modify(mb));
        assertEquals(1000000, DAOManual_balance.buscaManual_balance(mb.getMb_codigo()).getMb_pasivo());

        try (Connection con = Conexion.conectar()) {
            List<Map<String, Object>> filas = DAOTablaManual.getTablaManual(con, 5);
            assertEquals(1, filas.size());
            assertEquals("TERRENO LUQUE", filas.get(0).get("detalle"));
            assertEquals(90000000.0, (double) filas.get(0).get("activo"));
            assertEquals(1, (int) filas.get(0).get("moneda"));

            mb.setMb_borrado(1);
            assertTrue(DAOManual_balance.delete(mb));
            assertTrue(DAOTablaManual.getTablaManual(con, 5).isEmpty());
        }
        assertEquals(0, DAOManual_balance.buscaManual_balance(-1).getMb_codigo());
    }

    @Test
    void losPagaresSonLosDelUltimoCierreEnGuaraniesYDolares() throws Exception {
        int cierre = BD.entero("select coalesce(max(cc_id), 0) from cabecera_cierre_cliente") + 1;
        BD.ejecutar("insert into cabecera_cierre_cliente (cc_id, cc_monto_guarani, cc_monto_dolar, cc_borrado) values "
                + "(" + cierre + ", 5000000, 3200, 0), (" + (cierre + 1) + ", 99, 99, 1)");
        try (Connection con = Conexion.conectar()) {
            List<Map<String, Object>> filas = DAOPagareBalance.getPagare(con);
            assertEquals(2, filas.size());
            for (Map<String, Object> fila : filas) {
                assertEquals(cierre, (int) fila.get("cierre"));
                assertEquals((int) fila.get("moneda") == 1 ? 5000000.0 : 3200.0, (double) fila.get("total_saldo"));
            }
        }
    }
}
