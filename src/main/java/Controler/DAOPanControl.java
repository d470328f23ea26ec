/*
 * Loads the settings row for this computer, keyed by its machine name. When no row exists or the
 * query fails, the returned object still carries that name and an empty receipt-printer value.
 */
package Controler;

import Model.PanControlVO;

import Util.utGen;

import jdbc.DB;

public class DAOPanControl {

    /** La configuracion de esta PC (pancontrol.pc_maquina = nombre de la PC); vacia si no tiene fila. */
    public static PanControlVO busca() {
        PanControlVO conf = new PanControlVO();
        // The name is set before the query so that it is present in the result even when no row is
        // found.
        conf.setPc_maquina(new utGen().nombrePC());
        // Without a matching row this stays an empty string; a row whose pc_implegalrecibo is null
        // would replace it with null.
        conf.setPc_implegalRecibo("");
        try {
            DB.conecta();
            DB.executeSqlPs("select * from pancontrol where pc_maquina = ?");
            DB.stmt.setString(1, conf.getPc_maquina());
            // The result is stored in the shared DB.resultset.
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                conf.setPc_deposito(DB.resultset.getInt("pc_deposito"));
                conf.setPc_moneda(DB.resultset.getInt("pc_moneda"));
                conf.setPc_implegalRecibo(DB.resultset.getString("pc_implegalrecibo"));
                conf.setPc_tipoprevisualizacion(DB.resultset.getInt("pc_tipoprevisualizacion"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return conf;
    }
}
