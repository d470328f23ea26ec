/*
 * Shows one bank loan, with a header line for its totals and a list of its instalments. pasardatos
 * reads the loan header and its outstanding balance, then lists the non-deleted instalments in
 * order.
 */
package formularios.BancoPrestamos;

import Model.UsuarioVO;

import Util.DialogoListado;
import Util.InterfaceSeguridad;

import jdbc.DB;

/** Un prestamo bancario con sus cuotas. */
public class FormListadoBancoPrestamos extends DialogoListado implements InterfaceSeguridad {

    public FormListadoBancoPrestamos(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "PRESTAMO BANCARIO", false);
    }

    /**
     * Required by InterfaceSeguridad. The user data is ignored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usu) {
    }

    public void pasardatos(int prb_id) {
        try {
            DB.conecta();
            DB.executeSQLQuery("SELECT 'PRESTAMO ' || ban_descripcion || ' - ' || prb_detalle AS detalle, prb_total, prb_entregado "
                    + "FROM prestamobancario INNER JOIN banco ON ban_nro = prb_bancoid WHERE prb_id = " + prb_id);
            // The balance is total minus delivered. For example, a total of 10000000 with 4000000
            // delivered shows a SALDO of 6000000. If the loan is not found, the title and footer
            // are left unchanged.
            if (DB.resultset.next()) {
                lblTitulo.setText(DB.resultset.getString("detalle"));
                double total = DB.resultset.getDouble("prb_total");
                double entregado = DB.resultset.getDouble("prb_entregado");
                lblPie.setText("TOTAL: " + ut.cambDecimal(total) + "   ENTREGADO: " + ut.cambDecimal(entregado)
                        + "   SALDO: " + ut.cambDecimal(total - entregado));
            }
        } catch (Exception e) {
            // Errors reading the header are only printed. The instalment list below is still
            // loaded.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Only non-deleted instalments are shown, ordered by instalment number. Instalments with
        // prd_cancelado 0 show as PENDIENTE, and any other value as CANCELADO.
        listar("SELECT prd_cuota, prd_fechavencimiento, prd_monto, prd_entregado, CASE prd_cancelado WHEN 0 THEN 'PENDIENTE' ELSE 'CANCELADO' END "
                + "FROM prestamobancario_detalle WHERE prd_borrado = 0 AND prd_prestamobancarioid = " + prb_id + " ORDER BY prd_cuota",
                "CUOTA", "VENCIMIENTO", "MONTO", "ENTREGADO", "ESTADO");
    }
}
