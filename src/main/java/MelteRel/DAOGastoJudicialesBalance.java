/*
 * Sums gasto_judiciales totals by moneda on the caller's Connection, one map per moneda, in
 * ascending moneda order.
 */
package MelteRel;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

/** Gastos judiciales pendientes, por moneda. */
public class DAOGastoJudicialesBalance {

    public static List<Map<String, Object>> getGastoJudiciales(Connection con) throws Exception {
        return ConsultaBalance.filas(con, "SELECT moneda, sum(total) AS total FROM gasto_judiciales GROUP BY moneda ORDER BY moneda");
    }
}
