/*
 * Generic helpers that run parameterised SQL and map rows through a Fila. The variants that take a
 * Connection prepare, bind and execute, then let exceptions reach the caller. The convenience
 * variants get their own connection, report failures with a dialog and turn them into null or
 * false.
 */
package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/** Lee las filas de una consulta como objetos; cada "?" recibe el parametro que le toca. */
public class DAOConsulta {

    /**
     * One row to one object; DAOs pass lambdas or method references such as
     * DAOAnFabricacion::leer.
     */
    public interface Fila<T> {

        T leer(ResultSet rs) throws Exception;
    }

    private static PreparedStatement preparar(Connection con, String sql, Object... parametros) throws Exception {
        // setObject lets the driver choose each SQL type; parameter i of the array goes to JDBC
        // index i + 1, and the count must match the "?" in the SQL.
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < parametros.length; i++) {
            ps.setObject(i + 1, parametros[i]);
        }
        return ps;
    }

    public static <T> List<T> listar(Connection con, String sql, Fila<T> fila, Object... parametros) throws Exception {
        // try-with-resources closes the statement, and with it its ResultSet, even when the mapper
        // throws.
        try (PreparedStatement ps = preparar(con, sql, parametros)) {
            ResultSet rs = ps.executeQuery();
            List<T> lista = new ArrayList<>();
            while (rs.next()) {
                lista.add(fila.leer(rs));
            }
            return lista;
        }
    }

    /**
     * Uses the shared DB connection; on error it returns null, not an empty list.
     */
    public static <T> List<T> listar(String sql, Fila<T> fila, Object... parametros) {
        try {
            DB.conecta();
            return listar(DB.con, sql, fila, parametros);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    public static void ejecutar(Connection con, String sql, Object... parametros) throws Exception {
        try (PreparedStatement ps = preparar(con, sql, parametros)) {
            ps.executeUpdate();
        }
    }

    public static boolean ejecutar(String sql, Object... parametros) {
        // A separate connection from Conexion.conectar, closed by try-with-resources when the
        // statement finishes.
        try (Connection con = Conexion.conectar()) {
            ejecutar(con, sql, parametros);
            // true only means executeUpdate did not throw; an update that matched zero rows also
            // returns true.
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar " + e);
            e.printStackTrace();
            return false;
        }
    }
}
