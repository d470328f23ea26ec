/*
 * Runs a parameterized query on a connection that the caller keeps open and returns each row as a
 * map keyed by column label. entero builds on it to read one int column named cod.
 */
package MelteRel;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Filas de una consulta de las fuentes del balance: importes Double, numeros Integer, textos String. */
class ConsultaBalance {

    static List<Map<String, Object>> filas(Connection con, String sql, Object... parametros) throws Exception {
        List<Map<String, Object>> lista = new ArrayList<>();
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < parametros.length; i++) {
                ps.setObject(i + 1, parametros[i]);
            }
            ResultSet rs = ps.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                Map<String, Object> fila = new HashMap<>();
                for (int c = 1; c <= md.getColumnCount(); c++) {
                    Object valor = rs.getObject(c);
                    if (valor instanceof BigDecimal) {
                        valor = ((BigDecimal) valor).doubleValue();
                    } else if (valor instanceof Long) {
                        // A Long becomes an Integer through intValue, which wraps values outside
                        // the int range; null values pass through unchanged.
                        valor = ((Long) valor).intValue();
                    }
                    // Keys are column labels, so AS aliases name the entries, and a repeated label
                    // keeps the later column.
                    fila.put(md.getColumnLabel(c), valor);
                }
                lista.add(fila);
            }
        }
        return lista;
    }

    static int entero(Connection con, String sql, Object... parametros) throws Exception {
        // Needs at least one row and a cod that converts to Integer; otherwise the get or the cast
        // throws.
        return (int) filas(con, sql, parametros).get(0).get("cod");
    }
}
