/*
 * Holds one static Connection shared by every caller. The expected order is conectar,
 * autocommit(false), the statements on getConn(), then commit or rollback, and finally close.
 */
package jdbc;

import java.sql.Connection;

/** Conexion de una transaccion. */
public class CadConexion {

    private static Connection conn;

    public static void conectar() {
        conn = Conexion.conectar();
    }

    public static Connection getConn() {
        return conn;
    }

    public static void autocommit(boolean valor) {
        try {
            conn.setAutoCommit(valor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void commit() {
        try {
            conn.commit();
        } catch (Exception e) {
            // autocommit and rollback only print their failures, but a failed commit is rethrown
            // unchecked so the caller sees it.
            throw new RuntimeException(e);
        }
    }

    public static void rollback() {
        try {
            conn.rollback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void close() {
        DB.cerrar(conn);
    }
}
