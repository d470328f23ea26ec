package jdbc;

import java.sql.Connection;
import java.sql.ResultSet;

/** Conexion a la segunda base ("nube"); sus datos de acceso son las claves nube.* */
public class DBHVN {

    private static Connection con;
    public static ResultSet resultset;

    public static void conecta() {
        try {
            // A failed connection leaves con null instead of keeping the previous one.
            con = Conexion.conectar("nube");
        } catch (Exception e) {
            e.printStackTrace();
            con = null;
        }
    }

    public static Connection getCon() {
        return con;
    }

    public static void desconecta() {
        DB.cerrar(con);
    }

    public static void executeSQLQuery(String sql) {
        // Uses DB's helpers but keeps its own resultset, so a query on one base does not close an
        // open result of the other.
        DB.cerrar(resultset);
        resultset = DB.consultar(con, sql);
    }
}
