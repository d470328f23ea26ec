/*
 * Reads the newest cash-sale exchange-rate row, the one with the highest ctc_id, copying its id
 * and the buy and sell rates for four currencies into a fresh object.
 */
package Controler;

import Model.Cotizacion_contadoVO;

import jdbc.DB;

public class DAOCotizacion_contado {

    /** La ultima cotizacion de las ventas al contado; ctc_id 0 si no hay. */
    public static Cotizacion_contadoVO buscaCotizacion_contado() {
        Cotizacion_contadoVO cot = new Cotizacion_contadoVO();
        try {
            DB.conecta();
            // The latest row is chosen by id order, not by any date.
            DB.executeSQLQuery("select * from cotizacion_contado order by ctc_id desc limit 1");
            // With no rows, ctc_id stays at its default, which the method comment gives as 0 and
            // which callers can test for.
            if (DB.resultset.next()) {
                cot.setCtc_id(DB.resultset.getInt("ctc_id"));
                cot.setCtc_dolarcompra(DB.resultset.getDouble("ctc_dolarcompra"));
                cot.setCtc_dolarventa(DB.resultset.getDouble("ctc_dolarventa"));
                cot.setCtc_realcompra(DB.resultset.getDouble("ctc_realcompra"));
                cot.setCtc_realventa(DB.resultset.getDouble("ctc_realventa"));
                cot.setCtc_pesocompra(DB.resultset.getDouble("ctc_pesocompra"));
                cot.setCtc_pesoventa(DB.resultset.getDouble("ctc_pesoventa"));
                cot.setCtc_eurocompra(DB.resultset.getDouble("ctc_eurocompra"));
                cot.setCtc_euroventa(DB.resultset.getDouble("ctc_euroventa"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return cot;
    }
}
