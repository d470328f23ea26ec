package Controler;

import jdbc.DB;

public class DAOEmpresa_terceros {

    /** El nombre de la empresa de terceros (aseguradora) del credito; vacio si no tiene. */
    public static String saberEmpresa_terceros(int credito) {
        String empresa = "";
        try {
            DB.conecta();
            DB.executeSQLQuery("select trim(emt_nombre) as empresa from empresa_terceros inner join ventacre on venc_empresaterceros = emt_id where venc_nro = " + credito);
            if (DB.resultset.next()) {
                empresa = DB.resultset.getString("empresa");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return empresa;
    }
}
