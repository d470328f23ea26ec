/*
 * Returns one row per moneda with the summed senha_vehiculo total, ordered by moneda, using the
 * caller's connection.
 */
package MelteRel;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

/** Senhas de vehiculos, por moneda. */
public class DAOSenhaVehiculoBalance {

    public static List<Map<String, Object>> getSenhaVehiculo(Connection con) throws Exception {
        return ConsultaBalance.filas(con, "SELECT moneda, sum(total) AS total FROM senha_vehiculo GROUP BY moneda ORDER BY moneda");
    }
}
