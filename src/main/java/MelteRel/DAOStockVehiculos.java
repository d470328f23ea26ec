package MelteRel;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

/** Totales del ultimo cierre de stock, propio y de terceros, por moneda. */
public class DAOStockVehiculos {

    public static List<Map<String, Object>> getStockVehiculos(Connection con) throws Exception {
        return ConsultaBalance.filas(con, "SELECT id, moneda, tercero, sum(total) AS total FROM stock_vehiculos "
                + "WHERE id = (SELECT max(id) FROM stock_vehiculos) GROUP BY id, moneda, tercero ORDER BY tercero, moneda");
    }
}
