/*
 * Reads and voids paint-sale headers in ventapintura_cab through the shared static DB connection.
 * buscaVentapintura_cab fills a value object from one row. delete writes the voiding fields
 * already set on a value object through a prepared statement.
 */
package Controler;

import Model.VentaPinturaCabVO;

import jdbc.DB;

public class DAOVentapintura_cab {

    /** La cabecera de la venta de pinturas; codigo 0 si no existe. */
    public static VentaPinturaCabVO buscaVentapintura_cab(int codigo) {
        VentaPinturaCabVO venta = new VentaPinturaCabVO();
        try {
            DB.conecta();
            // Trimming happens in SQL, and the alias keeps the column label vep_cedula that
            // getString reads below.
            DB.executeSQLQuery("select vep_codigo, vep_fecha, trim(vep_cedula) vep_cedula, vep_moneda, vep_total from ventapintura_cab where vep_codigo = " + codigo);
            if (DB.resultset.next()) {
                venta.setVep_codigo(DB.resultset.getInt("vep_codigo"));
                venta.setVep_fecha(DB.resultset.getString("vep_fecha"));
                venta.setVep_cedula(DB.resultset.getString("vep_cedula"));
                venta.setVep_moneda(DB.resultset.getInt("vep_moneda"));
                venta.setVep_total(DB.resultset.getDouble("vep_total"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return venta;
    }

    /** Anula la venta: la marca borrada con quien, donde, cuando y por que. */
    public static boolean delete(VentaPinturaCabVO venta) {
        try {
            DB.conecta();
            DB.executeSqlPs("UPDATE ventapintura_cab SET vep_borrado=?, vep_usuarioborrado=?, vep_pcborrado=?, vep_fechasctborrado=?, vep_motivoborrado=? WHERE vep_codigo=?");
            // Parameters follow the placeholder order: the five voiding fields first, then
            // vep_codigo for the WHERE clause.
            DB.stmt.setInt(1, venta.getVep_borrado());
            DB.stmt.setInt(2, venta.getVep_usuarioborrado());
            DB.stmt.setString(3, venta.getVep_pcborrado());
            DB.stmt.setString(4, venta.getVep_fechasctborrado());
            DB.stmt.setString(5, venta.getVep_motivoborrado());
            DB.stmt.setInt(6, venta.getVep_codigo());
            DB.stmt.executeUpdate();
            // Returns true once executeUpdate completes, even when no row has that vep_codigo,
            // because the update count is not read; any exception gives false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
