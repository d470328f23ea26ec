/*
 * Reads and writes the conteo table through the static DB helper. Each method connects itself and
 * disconnects in finally. The query methods return an int, and that int is 0 both when nothing
 * matches and when an exception is caught; MAX over no rows yields SQL NULL, which getInt reads as
 * 0. The two insert methods bind a ConteoVO, including cash amounts from its nested ingreso/egreso
 * object, and return false instead of throwing. Date filters compare con_fecha to the text from
 * utGen.fechaActual(), so stored dates must use that same format to match.
 */
package Controler;

import Model.ConteoVO;

import Util.utGen;

import jdbc.DB;

public class DAOConteo {

    /**
     * Returns the highest con_id over every row, deleted ones included. For example, ids 3, 7 and
     * 9 give 9, and an empty table gives 0.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(con_id) as cod FROM conteo";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Like max but limited to this user's non-deleted rows dated today. The user number and date
     * are joined into the SQL text rather than bound as parameters.
     */
    public static int maxUsuario(int usuario) {
        int volver = 0;
        utGen ut = new utGen();
        try {
            DB.conecta();
            String sql = "SELECT max(con_id) as cod FROM conteo where con_borrado=0 and con_usuario=" + usuario + " and con_fecha='" + ut.fechaActual() + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Counts today's rows that are active, not deleted and flagged as repuesto. COUNT over no rows
     * returns 0 rather than NULL, so the result is 0 as well.
     */
    public static int conteoRepuesto() {
        int volver = 0;
        utGen ut = new utGen();
        try {
            DB.conecta();
            String sql = "SELECT count(con_id) as cod FROM conteo where con_estado =1 and con_borrado=0 and con_repuesto=1 and con_fecha='" + ut.fechaActual() + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * con_id comes from the VO rather than being generated by the database, so the caller is
     * responsible for choosing a value that is not already used.
     */
    public static boolean insert(ConteoVO conteo) {
        try {
            DB.conecta();
            String insert = "INSERT INTO conteo (con_id,con_fecha,con_usuario,con_maquina,con_borrado,con_montoguarani,con_montodolar,con_monto_guaranies_caja,con_monto_dolar_caja)"
                    + "values( ?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // If DB.stmt is null after preparing, the method returns false without binding;
            // finally still disconnects.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, conteo.getCon_id());
            DB.stmt.setString(2, conteo.getCon_fecha());
            DB.stmt.setInt(3, conteo.getCon_usuario());
            DB.stmt.setString(4, conteo.getCon_maquina());
            DB.stmt.setInt(5, conteo.getCon_borrado());
            DB.stmt.setDouble(6, conteo.getCon_montoguarani());
            DB.stmt.setDouble(7, conteo.getCon_montodolar());
            // getIngresoEgreso() must be non-null. Otherwise the NullPointerException is caught
            // and the method returns false with nothing inserted.
            DB.stmt.setDouble(8, conteo.getIngresoEgreso().getIngreso_guaranies());
            DB.stmt.setDouble(9, conteo.getIngresoEgreso().getIngreso_dolares());
            DB.stmt.executeUpdate();
            // The return sits inside try, so finally runs desconecta before the caller receives
            // true.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
    
     /**
      * Same as insert, plus con_repuesto as a tenth column. conteoRepuesto counts the rows where
      * this value is 1.
      */
     public static boolean insertrRepuesto(ConteoVO conteo) {
        try {
            DB.conecta();
            String insert = "INSERT INTO conteo (con_id,con_fecha,con_usuario,con_maquina,con_borrado,con_montoguarani,con_montodolar,con_monto_guaranies_caja,con_monto_dolar_caja, con_repuesto)"
                    + "values( ?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, conteo.getCon_id());
            DB.stmt.setString(2, conteo.getCon_fecha());
            DB.stmt.setInt(3, conteo.getCon_usuario());
            DB.stmt.setString(4, conteo.getCon_maquina());
            DB.stmt.setInt(5, conteo.getCon_borrado());
            DB.stmt.setDouble(6, conteo.getCon_montoguarani());
            DB.stmt.setDouble(7, conteo.getCon_montodolar());
            DB.stmt.setDouble(8, conteo.getIngresoEgreso().getIngreso_guaranies());
            DB.stmt.setDouble(9, conteo.getIngresoEgreso().getIngreso_dolares());
            DB.stmt.setInt(10, conteo.getCon_repuesto());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
