/*
 * Inserts one expense-approval request on a connection the caller supplies and returns the
 * generated ag_id. Because of RETURNING, the insert runs as a query through DAOConsulta.listar,
 * which maps the single returned row to its first column. Exceptions propagate, and the connection
 * is left open for the caller's own commit or rollback.
 */
package Controler;

import Model.Aprobacion_GastoVO;

import java.sql.Connection;

/** Pedidos de aprobacion de gastos (aprobacion_gasto). */
public class DAOAprobacion_Gasto {

    public static int insert(Connection con, Aprobacion_GastoVO ag) throws Exception {
        // The sixteen getters fill the placeholders in the same order as the column list; get(0)
        // takes the one row holding the new id.
        return DAOConsulta.listar(con, "INSERT INTO aprobacion_gasto (ag_monto, ag_moneda, ag_tipo_gasto, ag_fecha, ag_descripcion, ag_forma_pago, "
                + "ag_banco, ag_nro_boleta, ag_factura, ag_usuario, ag_cajero, ag_estado, ag_borrado, ag_pc, ag_codigo_gasto, ag_beneficiario) "
                + "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) RETURNING ag_id", rs -> rs.getInt(1),
                ag.getAg_monto(), ag.getAg_moneda(), ag.getAg_tipo_gasto(), ag.getAg_fecha(), ag.getAg_descripcion(), ag.getAg_forma_pago(),
                ag.getAg_banco(), ag.getAg_nro_boleta(), ag.getAg_factura(), ag.getAg_usuario(), ag.getAg_cajero(), ag.getAg_estado(),
                ag.getAg_borrado(), ag.getAg_pc(), ag.getAg_codigo_gasto(), ag.getAg_beneficiario()).get(0);
    }
}
