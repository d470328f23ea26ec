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
        try {
            if (con != null) {
                con.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void executeSQLQuery(String sql) {
        try {
            resultset = con.createStatement().executeQuery(sql);
        } catch (Exception e) {
            e.printStackTrace();
            resultset = null;
        }
    }

    public static void executeSqlPs(String sql) {
        try {
            stmt = con.prepareStatement(sql);
        } catch (Exception e) {
            e.printStackTrace();
            stmt = null;
        }
    }
}
