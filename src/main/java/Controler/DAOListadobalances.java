/*
 * Reads and writes balance headers (listadobalances) and their detail rows
 * (listadobalances_detalle). max() opens and closes the shared DB connection itself. Every other
 * method runs on a Connection the caller passes in and never closes or commits it, so the caller
 * controls the transaction. The two saldo methods read the carried-over asset and liability totals
 * from detail rows, filtered by header id and by lid_gastoxingresos.
 */
package Controler;

import Model.ListadobalancesVO;
import Model.Listadobalances_detalleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.DB;

public class DAOListadobalances {
    /**
     * Returns the highest lib_id, which lets a caller derive the next id, for example max() + 1.
     * On an empty table MAX gives SQL NULL, which getInt reads as 0. Any exception is printed and
     * also yields 0.
     */
    public static int max(){
    int volver=0;
    try {
        DB.conecta();
        String sql = "SELECT max(lib_id) as cod FROM listadobalances";
        DB.executeSQLQuery(sql);
        if(DB.resultset.next()){
        volver = DB.resultset.getInt("cod");
        }
        } catch (Exception e) {
        e.printStackTrace();
        } finally {
        // Running in finally releases the shared DB connection both after a successful query and
        // after a failed one.
        DB.desconecta();
        }
        return volver;
        }
	/**
	 * Writes one header row with a caller-chosen lib_id. The try-with-resources closes only the
	 * statement, so several inserts sharing this Connection can belong to one transaction.
	 */
	public static void insert(Connection con,ListadobalancesVO listadobalances) throws Exception{
            String insert = "INSERT INTO listadobalances (lib_id,lib_fechacarga,lib_usuariocarga,lib_mes,lib_ano,lib_estado,lib_borrado,lib_observacion, lib_cotizacion )values( ?,?,?,?,?,?,?,?,?)";
            try (PreparedStatement ps = con.prepareStatement(insert)) {

                ps.setInt(1, listadobalances.getLib_id());
                ps.setString(2, listadobalances.getLib_fechacarga());
                ps.setInt(3, listadobalances.getLib_usuariocarga());
                ps.setInt(4, listadobalances.getLib_mes());
                ps.setInt(5, listadobalances.getLib_ano());
                ps.setInt(6, listadobalances.getLib_estado());
                ps.setInt(7, listadobalances.getLib_borrado());
                ps.setString(8, listadobalances.getLib_observacion());
                ps.setDouble(9, listadobalances.getLib_cotizacion());
                ps.executeUpdate();
            }
	}
        
	/**
	 * Adds one detail row linked to its header through lid_listadobalancesid. No lid_id is bound
	 * here, and the value of getLid_gastoxotrosingresos is stored in column lid_gastoxingresos.
	 */
	public static void insertaDetalle(Connection con,Listadobalances_detalleVO listadobalances_detalle) throws Exception{
            String insert = "INSERT INTO listadobalances_detalle (lid_listadobalancesid,lid_tipo,lid_moneda,lid_descripcion,lid_credito,lid_debito,lid_observacion,lid_gastoxingresos,lid_id_referencia,lid_saldoanterioactivo,lid_saldoanteriopasivo)values( ?,?,?,?,?,?,?,?,?,?,?)";
            try (PreparedStatement ps = con.prepareStatement(insert)) {
                ps.setInt(1, listadobalances_detalle.getLid_listadobalancesid());
                ps.setString(2, listadobalances_detalle.getLid_tipo());
                ps.setInt(3, listadobalances_detalle.getLid_moneda());
                ps.setString(4, listadobalances_detalle.getLid_descripcion());
                ps.setDouble(5, listadobalances_detalle.getLid_credito());
                ps.setDouble(6, listadobalances_detalle.getLid_debito());
                ps.setString(7, listadobalances_detalle.getLid_observacion());
                ps.setInt(8, listadobalances_detalle.getLid_gastoxotrosingresos());
                ps.setInt(9, listadobalances_detalle.getLid_referencia());
                ps.setDouble(10, listadobalances_detalle.getLid_saldoanterioactivo());
                ps.setDouble(11, listadobalances_detalle.getLid_saldoanteriopasivo());
                ps.executeUpdate();
            }
	}
        /**
         * Rewrites the editable fields of the detail row whose lid_id equals id and sets
         * lid_borrado from borrado. The previous-balance columns and the header link are left
         * unchanged.
         */
        public static void actualizarDetalle(Connection con,Listadobalances_detalleVO listadobalances_detalle, int id, int borrado) throws Exception{
            String update = "UPDATE listadobalances_detalle "
                    + "SET lid_tipo=?, "
                    + "lid_moneda=?, "
                    + "lid_descripcion=?, "
                    + "lid_credito=?, "
                    + "lid_debito=?, "
                    + "lid_observacion=?, "
                    + "lid_gastoxingresos=?, "
                    + "lid_id_referencia=?, "
                    + "lid_borrado=? "
                    + "WHERE lid_id=?";
            try (PreparedStatement ps = con.prepareStatement(update)) {
                ps.setString(1, listadobalances_detalle.getLid_tipo());
                ps.setInt(2, listadobalances_detalle.getLid_moneda());
                ps.setString(3, listadobalances_detalle.getLid_descripcion());
                ps.setDouble(4, listadobalances_detalle.getLid_credito());
                ps.setDouble(5, listadobalances_detalle.getLid_debito());
                ps.setString(6, listadobalances_detalle.getLid_observacion());
                ps.setInt(7, listadobalances_detalle.getLid_gastoxotrosingresos());
                ps.setInt(8, listadobalances_detalle.getLid_referencia());
                ps.setInt(9, borrado);
                ps.setInt(10, id);
                ps.executeUpdate();
            }
	}

    /**
     * Returns the asset balance to carry forward. When lid_total_activo is 0 it adds the absolute
     * credit and the absolute previous asset, so credit -150 and previous 50 give 200. Otherwise
     * it returns the absolute total, so -300 gives 300.
     */
    public static double saldo_activo_anterior(Connection con, int lid_listadobalancesid, int lid_gastoxingresos) throws Exception{
        double ultimo = 0;
        String query = "SELECT CASE WHEN lid_total_activo = 0 THEN ABS(lid_credito) + ABS(lid_saldoanterioactivo)\n"
                + " ELSE ABS(lid_total_activo) END AS saldo\n"
                + " FROM listadobalances_detalle \n"
                + " WHERE lid_listadobalancesid = " + lid_listadobalancesid +" AND lid_gastoxingresos = "+ lid_gastoxingresos+";";
        // Prints the final SQL text to standard output.
        System.out.println("query->"+query);
        try (PreparedStatement ps = con.prepareStatement(query)) {

            ResultSet rs = ps.executeQuery();

            // If several rows match, only the last one returned is kept, and no match leaves 0.
            while(rs.next()){
                ultimo = rs.getDouble("saldo");
            }
            rs.close();
        }
        return ultimo;
    }
        
    /**
     * Liability-side mirror of saldo_activo_anterior, built on lid_debito, lid_saldoanteriopasivo
     * and lid_total_pasivo. For example, total 0, debit 80 and previous -20 give 100.
     */
    public static double saldo_pasivo_anterior(Connection con, int lid_listadobalancesid, int lid_gastoxingresos) throws Exception{
        double ultimo = 0;
        String query = "SELECT CASE \n"
                + "    WHEN lid_total_pasivo = 0 THEN ABS(lid_debito) + ABS(lid_saldoanteriopasivo)\n"
                + "    ELSE ABS(lid_total_pasivo)\n"
                + "  END AS saldo FROM listadobalances_detalle \n"
                + " WHERE lid_listadobalancesid = " + lid_listadobalancesid +" AND lid_gastoxingresos = "+ lid_gastoxingresos+";";
        System.out.println("query->"+query);
        try (PreparedStatement ps = con.prepareStatement(query)) {

            ResultSet rs = ps.executeQuery();

            while(rs.next()){
                ultimo = rs.getDouble("saldo");
            }
            // The result set is closed by hand, the statement by the try block, and the caller
            // keeps the connection open.
            rs.close();
        }
        return ultimo;
    }
        
    
}
