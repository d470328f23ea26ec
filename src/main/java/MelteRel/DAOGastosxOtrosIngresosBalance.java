/*
 * Both public methods share one query built by diferencia and differ only in the conversion text
 * formatted into each CASE.
 */
package MelteRel;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

/** Otros ingresos de un tipo menos los gastos de un tipo en el periodo, en guaranies o en dolares. */
public class DAOGastosxOtrosIngresosBalance {

    public static List<Map<String, Object>> getGastosXotrosIngresosGs(Connection con, int ingreso, int gasto, String desde,
            String hasta, double cotizacion) throws Exception {
        // Formatted with oi, this reads CASE WHEN oi_moneda = 2 THEN oi_monto * ? ELSE oi_monto
        // END, so with cotizacion 7000 an amount of 10 in moneda 2 counts as 70000.
        return diferencia(con, "2 THEN %s_monto *", ingreso, gasto, desde, hasta, cotizacion);
    }

    public static List<Map<String, Object>> getGastosXotrosIngresosDolar(Connection con, int ingreso, int gasto, String desde,
            String hasta, double cotizacion) throws Exception {
        // Here moneda 1 amounts are divided instead, so 70000 at cotizacion 7000 counts as 10.
        return diferencia(con, "1 THEN %s_monto /", ingreso, gasto, desde, hasta, cotizacion);
    }

    private static List<Map<String, Object>> diferencia(Connection con, String cambio, int ingreso, int gasto, String desde,
            String hasta, double cotizacion) throws Exception {
        String oi = "CASE WHEN oi_moneda = " + String.format(cambio, "oi") + " ? ELSE oi_monto END";
        String g = "CASE WHEN g_moneda = " + String.format(cambio, "g") + " ? ELSE g_monto END";
        // Ingresos (tipo 0) add and gastos (tipo 1) subtract, so 500000 in and 200000 out give
        // 300000. An empty side sums to null, which the outer SUM skips, and COALESCE gives 0 when
        // both sides are empty. The inner join drops ingresos that have no tip_ingreso row.
        String sql = "SELECT COALESCE(SUM(CASE WHEN tipo = 0 THEN total_monto ELSE -total_monto END), 0) AS total FROM ("
                + " SELECT 0 AS tipo, SUM(" + oi + ") AS total_monto FROM otros_ingresos JOIN tip_ingreso ON oi_tipo = ti_codigo"
                + " WHERE oi_tipo = ? AND oi_fecha BETWEEN to_timestamp(?, 'dd/mm/yyyy') AND to_timestamp(?, 'dd/mm/yyyy')"
                + " AND oi_borrado = 0"
                + " UNION ALL SELECT 1 AS tipo, SUM(" + g + ") AS total_monto FROM gasto LEFT JOIN tip_gasto ON tg_codigo = g_tipgasto"
                + " WHERE g_borrado = 0 AND to_date(g_fecha, 'dd/MM/yyyy') BETWEEN to_date(?, 'dd/mm/yyyy') AND to_date(?, 'dd/mm/yyyy')"
                + " AND g_tipgasto = ?) AS subquery";
        // Values follow the order of the ? marks in the SQL: cotizacion, ingreso type and dates
        // for ingresos, then cotizacion, dates and gasto type for gastos.
        return ConsultaBalance.filas(con, sql, cotizacion, ingreso, desde, hasta, cotizacion, desde, hasta, gasto);
    }
}
