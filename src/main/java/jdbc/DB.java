/*
 * Static holders for one shared connection, result set and prepared statement. Callers run
 * conecta, then executeSQLQuery or executeSqlPs, read the static field, and finish with
 * desconecta.
 */
package jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/** Conexion compartida a la base principal. */
public class DB {

    public static Connection con;
    public static ResultSet resultset;
    public static PreparedStatement stmt;

    public static void conecta() {
        con = Conexion.conectar();
    }

    public static void desconecta() {
        cerrar(con);
    }

    /** Los que llaman leen resultset hasta la consulta siguiente, que cierra el Statement de esta. */
    public static void executeSQLQuery(String sql) {
        // Closing the previous result's Statement also closes that ResultSet, so only the latest
        // query can still be read.
        cerrar(resultset);
        resultset = consultar(con, sql);
    }

    public static void executeSqlPs(String sql) {
        try {
            stmt = con.prepareStatement(sql);
        } catch (Exception e) {
            e.printStackTrace();
            // Left null on failure rather than keeping the previous statement.
            stmt = null;
        }
    }

    static ResultSet consultar(Connection con, String sql) {
        try {
            return con.createStatement().executeQuery(sql);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure this returns null, and executeSQLQuery stores that null in resultset.
            return null;
        }
    }

    static void cerrar(ResultSet rs) {
        try {
            if (rs != null) {
                rs.getStatement().close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void cerrar(Connection con) {
        try {
            if (con != null) {
                con.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
