/*
 * Reads the newest exchange-rate row, the one with the highest cot_id, giving buy and sell rates
 * for the dollar, real, peso and euro.
 */
package Controler;

import Model.CotizacionVO;

import jdbc.DB;

public class DAOCotizacion {

    /** La ultima cotizacion cargada. */
    public static CotizacionVO consultar() {
        CotizacionVO cotizacion = new CotizacionVO();
        try {
            DB.conecta();
            // "Newest" here means the highest id, not a date column.
            DB.executeSQLQuery("select * from cotizacion order by cot_id desc limit 1");
            // With an empty table the rates stay at the object's defaults.
            if (DB.resultset.next()) {
                cotizacion.setDolarcompra(DB.resultset.getDouble("cot_dolarcompra"));
                cotizacion.setDolarventa(DB.resultset.getDouble("cot_dolarventa"));
                cotizacion.setRealcompra(DB.resultset.getDouble("cot_realcompra"));
                cotizacion.setRealventa(DB.resultset.getDouble("cot_realventa"));
                cotizacion.setPesocompra(DB.resultset.getDouble("cot_pesocompra"));
                cotizacion.setPesoventa(DB.resultset.getDouble("cot_pesoventa"));
                cotizacion.setEurocompra(DB.resultset.getDouble("cot_eurocompra"));
                cotizacion.setEuroventa(DB.resultset.getDouble("cot_euroventa"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return cotizacion;
    }
}
