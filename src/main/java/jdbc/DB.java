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

    public static void executeSQLQuery(String sql) {
        resultset = consultar(con, sql);
    }

    public static void executeSqlPs(String sql) {
        try {
            stmt = con.prepareStatement(sql);
        } catch (Exception e) {
            e.printStackTrace();
            stmt = null;
        }
    }

    static ResultSet consultar(Connection con, String sql) {
        try {
            return con.createStatement().executeQuery(sql);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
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
