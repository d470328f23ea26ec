/*
 * Fills the gasto receipt report from a positional array and shows it, with no detail rows.
 */
package Util;

import Controler.DAOVentapintura_det;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;

/** Recibos que se imprimen desde la caja. */
public class ReportRecAdelanto {

    /**
     * Positions in datos map to these names: datos[0] becomes "numero", datos[8] becomes
     * "factura". The array needs at least 9 entries.
     */
    private static final String[] CAMPOS = {"numero", "fecha", "beneficiario", "tipogasto", "moneda", "monto", "descripcion", "pago", "factura"};

    public void runReporteGastoNew(String[] datos) {
        Map<String, Object> parametros = new HashMap<String, Object>();
        for (int i = 0; i < CAMPOS.length; i++) {
            parametros.put(CAMPOS[i], datos[i]);
        }
        // JREmptyDataSource yields one empty record, so the report's body prints once and all
        // values come from the parameters.
        DAOVentapintura_det.mostrarReporte("reciboGasto", "RECIBO DE GASTO", parametros, new JREmptyDataSource());
    }
}
