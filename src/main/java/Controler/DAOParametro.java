/*
 * Reads the company's name, address, phone, city and memo texts from the parametro table into a
 * fresh object. The fields stay unset when the table is empty or the query fails.
 */
package Controler;

import Model.ParametroVO;

import jdbc.DB;

public class DAOParametro {

    /** Los datos de la empresa que se imprimen en recibos y contratos. */
    public static ParametroVO busca() {
        ParametroVO parametro = new ParametroVO();
        try {
            DB.conecta();
            // Without ORDER BY, the database chooses the row when the table holds more than one.
            DB.executeSQLQuery("select * from parametro limit 1");
            if (DB.resultset.next()) {
                parametro.setRazon(DB.resultset.getString("par_razon"));
                parametro.setDireccion(DB.resultset.getString("par_direccion"));
                parametro.setTelefono(DB.resultset.getString("par_telefono"));
                parametro.setCiudad(DB.resultset.getString("par_ciudad"));
                parametro.setMessa(DB.resultset.getString("par_messa"));
                parametro.setMemo1(DB.resultset.getString("par_memo1"));
                parametro.setMemo2(DB.resultset.getString("par_memo2"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return parametro;
    }
}
