/*
 * Builds the account statement report from positional string arrays. Header values become named
 * report parameters, and each installment array becomes one record keyed by field name, before the
 * report is shown.
 */
package Util;

import Controler.DAOVentapintura_det;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/** Reportes de cobranzas: el extracto de la cuenta de un credito. */
public class reportCobrador {

    /**
     * Field names by position in each installment row; every row needs at least 9 entries.
     */
    private static final String[] CAMPOS = {"cuota", "vencimiento", "total", "entrega", "saldo", "interes", "totalpagar", "dias", "ultpago"};
    /**
     * Ten parameter names by position in dato.
     */
    private static final String[] PARAMETROS = {"pagado", "saldo", "interes", "cliente", "deuda", "cuotas", "descuento", "descripcion", "aldia", "vendedor"};

    /** Muestra el extracto con las cuotas dadas (filas de 9 valores) y sus totales (9 o 10 valores). */
    public void runReportExtracto(List<String[]> list, String[] dato) {
        Map<String, Object> parametros = new HashMap<String, Object>();
        for (int i = 0; i < PARAMETROS.length; i++) {
            // Missing trailing values become "", so a 9-value dato leaves "vendedor" empty.
            parametros.put(PARAMETROS[i], i < dato.length ? dato[i] : "");
        }
        // Each map in this list is one record of the data source, and the report reads its fields
        // by key.
        List<Map<String, ?>> filas = new ArrayList<Map<String, ?>>();
        for (String[] cuota : list) {
            Map<String, Object> fila = new HashMap<String, Object>();
            for (int i = 0; i < CAMPOS.length; i++) {
                fila.put(CAMPOS[i], cuota[i]);
            }
            filas.add(fila);
        }
        // JRMapCollectionDataSource walks the list in order, so installments print in the order
        // given.
        DAOVentapintura_det.mostrarReporte("reportExtractoCuenta", "EXTRACTO DE CUENTA", parametros, new JRMapCollectionDataSource(filas));
    }
}
