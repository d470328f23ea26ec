/*
 * Runs raw SQL against the test database, each call on its own connection from Conexion.conectar,
 * to seed rows and to read single values for assertions.
 */
package pruebas;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jdbc.Conexion;

/** Consultas directas a la base de pruebas. */
public final class BD {

    private BD() {
    }

    /**
     * Runs the statements in order on one Statement; a failing one throws and the rest are not
     * run.
     */
    public static void ejecutar(String... sentencias) throws Exception {
        try (Connection con = Conexion.conectar(); Statement st = con.createStatement()) {
            for (String sql : sentencias) {
                st.executeUpdate(sql);
            }
        }
    }

    /** El primer valor de la consulta, o null. */
    public static Object valor(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    /**
     * No row, or a SQL NULL, gives 0; a non-numeric value throws ClassCastException.
     */
    public static int entero(String sql) throws Exception {
        Object v = valor(sql);
        return v == null ? 0 : ((Number) v).intValue();
    }

    public static double numero(String sql) throws Exception {
        Object v = valor(sql);
        return v == null ? 0 : ((Number) v).doubleValue();
    }
}
