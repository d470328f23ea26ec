/*
 * Tests that promissory note totals come from the latest customer closing that is not deleted. A
 * live closing is seeded one above the current maximum. A deleted closing with an even higher id
 * is added, and it must be ignored. getPagare is expected to return one row per currency, both
 * pointing at the live closing.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import MelteRel.DAOPagareBalance;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import pruebas.BD;

class DAOListadobalancesTest {

    @Test
    void losPagaresSonLosDelUltimoCierreEnGuaraniesYDolares() throws Exception {
        // coalesce makes the first id 1 when the table is empty.
        int cierre = BD.entero("select coalesce(max(cc_id), 0) from cabecera_cierre_cliente") + 1;
        BD.ejecutar("insert into cabecera_cierre_cliente (cc_id, cc_monto_guarani, cc_monto_dolar, cc_borrado) values "
                + "(" + cierre + ", 5000000, 3200, 0), (" + (cierre + 1) + ", 99, 99, 1)");
        try (Connection con = Conexion.conectar()) {
            List<Map<String, Object>> filas = DAOPagareBalance.getPagare(con);
            assertEquals(2, filas.size());
            for (Map<String, Object> fila : filas) {
                assertEquals(cierre, (int) fila.get("cierre"));
                // Currency 1 carries the guarani amount 5000000, and any other currency carries
                // the dollar amount 3200. The casts require the map to hold Integer and Double
                // values, or they throw ClassCastException.
                assertEquals((int) fila.get("moneda") == 1 ? 5000000.0 : 3200.0, (double) fila.get("total_saldo"));
            }
        }
    }
}
