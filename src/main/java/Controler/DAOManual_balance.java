/*
 * Maintains rows of manual_balance, which hold a description, an asset amount, a liability amount,
 * a currency and a branch. Most methods open the shared DB connection, prepare through
 * DB.executeSqlPs into the shared DB.stmt, and disconnect in finally. They report failure as false
 * or null instead of throwing. modificarmonto instead runs on a caller-supplied Connection, so an
 * amount change can join a larger transaction.
 */
package Controler;

import Model.Manual_balanceVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOManual_balance {
    
    /**
     * Highest mb_codigo, read as 0 when the table is empty (NULL) or when the query fails.
     */
    public static int max(){
        int volver = 0;
        try {
            DB.conecta();
                String sql = "SELECT max(mb_codigo) as cod FROM manual_balance";
            DB.executeSQLQuery(sql);
                if(DB.resultset.next())
                    volver = DB.resultset.getInt("cod");
                
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }
    
	/**
	 * mb_codigo is not supplied on insert. Returns true only once executeUpdate finishes, and
	 * false if the statement could not be prepared or anything throws.
	 */
	public static boolean insert(Manual_balanceVO manual_balance){
            try {
                DB.conecta();
                String insert = "INSERT INTO manual_balance (mb_descripcion,mb_activo,mb_pasivo,mb_moneda,mb_sucursal,mb_borrado )values( ?,?,?,?,?,?)";
                DB.executeSqlPs(insert);
                    // DB.stmt stays null when preparation fails, and this check avoids binding on
                    // it. The finally block still disconnects.
                    if(DB.stmt == null) return false;

                DB.stmt.setString(1, manual_balance.getMb_descripcion());
                DB.stmt.setDouble(2, manual_balance.getMb_activo());
                DB.stmt.setDouble(3, manual_balance.getMb_pasivo());
                DB.stmt.setInt(4, manual_balance.getMb_moneda());
                DB.stmt.setInt(5, manual_balance.getMb_sucursal());
                DB.stmt.setInt(6, manual_balance.getMb_borrado());
                DB.stmt.executeUpdate();

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }finally{
                DB.desconecta();
            }
	}

        /**
         * Overwrites description, amounts, currency and branch of the row whose mb_codigo matches
         * the value object. mb_borrado is untouched, so a soft-deleted row stays deleted. A code
         * that matches no row still returns true.
         */
        public static boolean modify(Manual_balanceVO manual_balance){
            try {
                DB.conecta();
                String modify = "UPDATE manual_balance SET mb_descripcion=?,mb_activo=?,mb_pasivo=?,mb_moneda=?,mb_sucursal=? WHERE mb_codigo = "+ manual_balance.getMb_codigo();
                DB.executeSqlPs(modify);
                    if(DB.stmt == null) return false;

                DB.stmt.setString(1, manual_balance.getMb_descripcion());
                DB.stmt.setDouble(2, manual_balance.getMb_activo());
                DB.stmt.setDouble(3, manual_balance.getMb_pasivo());
                DB.stmt.setInt(4, manual_balance.getMb_moneda());
                DB.stmt.setInt(5, manual_balance.getMb_sucursal());

                DB.stmt.executeUpdate();

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }finally{
                DB.desconecta();
            }
        }

	/**
	 * Soft delete: copies the value object's mb_borrado into the row instead of removing it, so
	 * the caller must set that flag first.
	 */
	public static boolean delete(Manual_balanceVO manual_balance){
            try {
                DB.conecta();
                String modify = "UPDATE manual_balance SET mb_borrado=? WHERE mb_codigo = "+ manual_balance.getMb_codigo();
                DB.executeSqlPs(modify);
                    if(DB.stmt == null) return false;

                DB.stmt.setInt(1, manual_balance.getMb_borrado());
                DB.stmt.executeUpdate();                

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }finally{
                DB.desconecta();
            }
	}

        /**
         * With no matching row it returns an empty object whose mb_codigo is 0. On an error it
         * shows a dialog and returns null, so callers must handle both outcomes.
         */
        public static Manual_balanceVO buscaManual_balance(int codigo){
            try {
                DB.conecta();
                String busca = "select mb_codigo, mb_descripcion, mb_activo, mb_pasivo, mb_moneda, mb_sucursal, mb_borrado "+
                                  "from manual_balance where mb_codigo="+codigo;
                DB.executeSQLQuery(busca);
                    Manual_balanceVO manual_balance	=	new Manual_balanceVO();
                    while(DB.resultset.next()){
                        manual_balance.setMb_codigo(DB.resultset.getInt("mb_codigo"));
                        manual_balance.setMb_descripcion(DB.resultset.getString("mb_descripcion"));
                        manual_balance.setMb_activo(DB.resultset.getDouble("mb_activo"));
                        manual_balance.setMb_pasivo(DB.resultset.getDouble("mb_pasivo"));
                        manual_balance.setMb_moneda(DB.resultset.getInt("mb_moneda"));
                        manual_balance.setMb_sucursal(DB.resultset.getInt("mb_sucursal"));
                        manual_balance.setMb_borrado(DB.resultset.getInt("mb_borrado"));
                    }
                return manual_balance;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar manual_balance !!! " +e);
                return null;
            }finally{
                DB.desconecta();
            }
	}
        
        /**
         * Changes only mb_activo and mb_pasivo on the caller's connection and throws any error to
         * the caller instead of catching it.
         */
        public static void modificarmonto(Connection con,Manual_balanceVO manual_balance) throws Exception{
            String modify = "UPDATE manual_balance SET mb_activo=?,mb_pasivo=? WHERE mb_codigo = ?";
            try (PreparedStatement ps = con.prepareStatement(modify)) {
                ps.setDouble(1, manual_balance.getMb_activo());
                ps.setDouble(2, manual_balance.getMb_pasivo());
                ps.setInt(3, manual_balance.getMb_codigo());
                ps.executeUpdate();
            }
	}
}
