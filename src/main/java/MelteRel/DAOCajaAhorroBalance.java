/*
 * Returns one row per moneda with the summed caja_ahorro total, ordered by moneda, using the
 * caller's connection.
 */
package MelteRel;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

/** Cajas de ahorro, por moneda. */
public class DAOCajaAhorroBalance {

    public static List<Map<String, Object>> getCajaAhorro(Connection con) throws Exception {
        return ConsultaBalance.filas(con, "SELECT moneda, sum(total) AS total FROM caja_ahorro GROUP BY moneda ORDER BY moneda");
    }
}
