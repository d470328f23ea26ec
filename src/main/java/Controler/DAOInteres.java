/*
 * Reads int_mora from the interes table into a fresh object, leaving it unset when there is no row
 * or the query fails.
 */
package Controler;

import Model.InteresVO;

import jdbc.DB;

public class DAOInteres {

    /** El interes por mora vigente (porcentaje diario); 0 si no esta cargado. */
    public static InteresVO buscaInt() {
        InteresVO interes = new InteresVO();
        try {
            DB.conecta();
            // With no ORDER BY, the database decides which row comes back if there are several.
            DB.executeSQLQuery("select int_mora from interes limit 1");
            if (DB.resultset.next()) {
                interes.setIntmora(DB.resultset.getDouble("int_mora"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return interes;
    }
}
