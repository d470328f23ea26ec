/*
 * Returns one row per moneda with total_deuda summed over creditos_perdidos, ordered by moneda,
 * using the caller's open connection.
 */
package MelteRel;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

/** Creditos perdidos a recuperar, por moneda. */
public class DAOCreditosPerdidosBalance {

    public static List<Map<String, Object>> getCreditosPerdido(Connection con) throws Exception {
        return ConsultaBalance.filas(con, "SELECT moneda, sum(total_deuda) AS total_deuda FROM creditos_perdidos GROUP BY moneda ORDER BY moneda");
    }
}
