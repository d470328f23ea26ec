/*
 * Lists the other incomes of one type and the expenses of one type over a date range, each with
 * its amount converted to the chosen currency, and totals them with the earlier balance.
 * filtrargastoxingresos stores the filter in static fields and abrir reads them, so it must run
 * before the dialog fills. guardar then writes the total that abrir computed into one row of
 * listadobalances_detalle. The static filter is shared by every instance, so the last call wins.
 */
package formularios.Caja;

import Util.DialogoListado;

/** Los otros ingresos y los gastos de una linea del balance en su periodo; F5 graba su total con el saldo anterior. */
public class FormSaldoGastosOtrosIngresosNew extends DialogoListado {

    /**
     * Set only by filtrargastoxingresos; everything arrives as text. gasto and ingreso must hold
     * whole numbers, because abrir parses them with Integer.parseInt, and desde and hasta are read
     * with the dd/mm/yyyy pattern.
     */
    private static String gasto, ingreso, desde, hasta, cotizacion, saldoPositivo, saldoNegativo;
    private static int moneda, lid_id, gib_tipo;
    /**
     * Result of the last abrir, which guardar writes; it stays 0 if abrir never ran.
     */
    private double total;

    /**
     * The two int arguments are not kept; the filter comes from the static fields.
     */
    public FormSaldoGastosOtrosIngresosNew(java.awt.Frame parent, boolean modal, int a, int b) {
        super(parent, modal, "GASTOS X OTROS INGRESOS", true);
    }

    public static void filtrargastoxingresos(String gasto, String ingreso, String desde, String hasta, String cotizacion, int moneda,
            String saldoAntPositivo, String saldoAntNegativo, int lid_id, int gib_tipo) {
        FormSaldoGastosOtrosIngresosNew.gasto = gasto;
        FormSaldoGastosOtrosIngresosNew.ingreso = ingreso;
        FormSaldoGastosOtrosIngresosNew.desde = desde;
        FormSaldoGastosOtrosIngresosNew.hasta = hasta;
        FormSaldoGastosOtrosIngresosNew.cotizacion = cotizacion;
        FormSaldoGastosOtrosIngresosNew.moneda = moneda;
        FormSaldoGastosOtrosIngresosNew.saldoPositivo = saldoAntPositivo;
        FormSaldoGastosOtrosIngresosNew.saldoNegativo = saldoAntNegativo;
        FormSaldoGastosOtrosIngresosNew.lid_id = lid_id;
        FormSaldoGastosOtrosIngresosNew.gib_tipo = gib_tipo;
    }

    @Override
    protected void abrir() {
        String nombre = moneda == 1 ? "GUARANIES" : "DOLARES";
        lblTitulo.setText("GASTOS X OTROS INGRESOS DEL " + desde + " AL " + hasta + " EN " + nombre);
        // Tail of a SQL CASE shared by both halves of the union: %s is the column prefix and %<s
        // reuses it. For moneda 1 and prefix oi it reads WHEN oi_moneda = 2 THEN oi_monto * rate
        // ELSE oi_monto END, so a 100 dollar row at rate 7300 shows 730000. For any other moneda,
        // rows in moneda 1 are divided by the rate instead.
        String cambio = (moneda == 1 ? "2 THEN %s_monto * " : "1 THEN %s_monto / ") + ut.cambNumero(cotizacion) + " ELSE %<s_monto END";
        // Incomes and expenses share six columns, and ORDER BY 1 DESC puts INGRESO rows before
        // GASTO rows. oi_fecha is formatted with to_char, while g_fecha is read through to_date
        // with the dd/MM/yyyy pattern.
        listar("SELECT 'INGRESO', to_char(oi_fecha, 'dd/MM/yyyy'), ti_descripcion, CASE oi_moneda WHEN 1 THEN 'GUARANIES' ELSE 'DOLARES' END, "
                + "oi_monto, CASE WHEN oi_moneda = " + String.format(cambio, "oi") + " FROM otros_ingresos JOIN tip_ingreso ON oi_tipo = ti_codigo "
                + "WHERE oi_borrado = 0 AND oi_tipo = " + Integer.parseInt(ingreso) + " AND oi_fecha BETWEEN to_timestamp('" + desde
                + "', 'dd/mm/yyyy') AND to_timestamp('" + hasta + "', 'dd/mm/yyyy') UNION ALL "
                + "SELECT 'GASTO', g_fecha, tg_descripcion, CASE g_moneda WHEN 1 THEN 'GUARANIES' ELSE 'DOLARES' END, "
                + "g_monto, CASE WHEN g_moneda = " + String.format(cambio, "g") + " FROM gasto LEFT JOIN tip_gasto ON tg_codigo = g_tipgasto "
                + "WHERE g_borrado = 0 AND g_tipgasto = " + Integer.parseInt(gasto) + " AND to_date(g_fecha, 'dd/MM/yyyy') BETWEEN to_date('"
                + desde + "', 'dd/mm/yyyy') AND to_date('" + hasta + "', 'dd/mm/yyyy') ORDER BY 1 DESC, 2",
                "TIPO", "FECHA", "CONCEPTO", "MONEDA", "MONTO", "MONTO EN " + nombre);
        double ingresos = 0, gastos = 0;
        // Column 5 holds the converted amount and column 0 the kind, so both sums are in the
        // chosen currency.
        for (int i = 0; i < modelo.getRowCount(); i++) {
            double monto = ut.cambNumero(modelo.getValueAt(i, 5).toString());
            if (modelo.getValueAt(i, 0).equals("INGRESO")) {
                ingresos += monto;
            } else {
                gastos += monto;
            }
        }
        double anterior = ut.cambNumero(saldoPositivo) + ut.cambNumero(saldoNegativo);
        // The difference is taken as an absolute value before the earlier balance is added:
        // ingresos 500, gastos 800 and anterior 100 give 300 + 100 = 400.
        total = Math.abs(ingresos - gastos) + anterior;
        lblPie.setText("INGRESOS: " + ut.cambDecimal(ingresos) + "   GASTOS: " + ut.cambDecimal(gastos) + "   SALDO ANTERIOR: "
                + ut.cambDecimal(anterior) + "   TOTAL: " + ut.cambDecimal(total));
    }

    @Override
    protected void guardar() {
        // gib_tipo 1 writes the asset total and any other value the liability total; the dialog
        // then closes.
        ut.executeSQL("UPDATE listadobalances_detalle SET " + (gib_tipo == 1 ? "lid_total_activo" : "lid_total_pasivo") + "='" + total
                + "' WHERE lid_id=" + lid_id);
        dispose();
    }
}
