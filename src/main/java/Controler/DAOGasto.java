/*
 * Reads the highest gasto code and inserts gasto rows, each in two forms: one uses the caller's
 * Connection and lets exceptions propagate, the other opens its own Connection through
 * Conexion.conectar, closes it on exit and turns any failure into a printed stack trace plus a
 * fallback value.
 */
package Controler;

import Model.GastoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import jdbc.Conexion;

public class DAOGasto {

    /** El ultimo codigo de gasto cargado. */
    public static int ultimoCod(Connection con) throws Exception {
        // Returns the current maximum, not the next code; an empty table gives 0 through coalesce.
        try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT coalesce(max(g_codigo), 0) FROM gasto")) {
            rs.next();
            return rs.getInt(1);
        }
    }

    public static int ultimoCod() {
        try (Connection con = Conexion.conectar()) {
            return ultimoCod(con);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Graba el gasto en la transaccion de la conexion dada. */
    public static void altagasto(Connection con, GastoVO g) throws Exception {
        // g_borrado is written as the literal 0, so only fifteen placeholders are bound, in the
        // order of the column list.
        try (PreparedStatement ps = con.prepareStatement("INSERT INTO gasto (g_codigo, g_caja, g_fecha, g_monto, g_moneda, g_usuario, g_fechacarga, g_motivo, g_deposito, g_tipgasto, "
                + "g_valor, g_numfactura, g_ingresarencaja, g_codbanco, g_nrodeposito, g_borrado) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0)")) {
            ps.setInt(1, g.getCodigo());
            ps.setString(2, g.getCaja());
            ps.setString(3, g.getFecha());
            ps.setDouble(4, g.getMonto());
            ps.setInt(5, g.getMoneda());
            ps.setInt(6, g.getUsuario());
            ps.setString(7, g.getFechacarga());
            ps.setString(8, g.getMotivo());
            ps.setInt(9, g.getG_deposito());
            ps.setInt(10, g.getG_tipgasto());
            ps.setDouble(11, g.getValor());
            ps.setString(12, g.getG_numfactura());
            ps.setInt(13, g.getIngresarencaja());
            ps.setInt(14, g.getG_codbanco());
            ps.setString(15, g.getG_nrodeposito());
            ps.executeUpdate();
        }
    }

    public static boolean alta(GastoVO gasto) {
        try (Connection con = Conexion.conectar()) {
            altagasto(con, gasto);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
