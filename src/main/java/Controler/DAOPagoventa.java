/*
 * Reads and writes pagoventa rows through the static DB helper, whose connection, statement and
 * result set are shared state. Each method calls DB.conecta, runs one statement, reads
 * DB.resultset or fills DB.stmt, and calls DB.desconecta in finally, so calls must not overlap.
 * Failures are shown in a JOptionPane dialog and printed, and a fallback value is returned instead
 * of an exception. maximo serves both the last pven_codigo and the next pven_nrorecibo.
 */
package Controler;

import Model.PagoventaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/** Los pagos de las ventas (pagoventa). */
public class DAOPagoventa {

    /**
     * Runs the SQL text supplied by the caller, which must return pven_codigo, pven_fecha,
     * pven_totalgs and pven_totald; other columns are ignored. If an error occurs partway through,
     * the rows already read stay in the returned list.
     */
    public static List<PagoventaVO> PagventaSQL(String sql) {
        List<PagoventaVO> lista = new ArrayList<PagoventaVO>();
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                PagoventaVO pago = new PagoventaVO();
                pago.setCodigo(DB.resultset.getInt("pven_codigo"));
                pago.setFecha(DB.resultset.getString("pven_fecha"));
                pago.setTotalgs(DB.resultset.getDouble("pven_totalgs"));
                pago.setTotald(DB.resultset.getDouble("pven_totald"));
                lista.add(pago);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar pagos " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    public static int ultimoCod() {
        // Highest pven_codigo, or 0 when the table is empty or the query fails.
        return maximo("pven_codigo");
    }

    public static int nextNrorecibo() {
        // One past the highest pven_nrorecibo: 120 gives 121, and an empty table or a failed query
        // gives 1.
        return maximo("pven_nrorecibo") + 1;
    }

    private static int maximo(String columna) {
        int maximo = 0;
        try {
            DB.conecta();
            // columna is pasted into the SQL text, so it must be a column name; both callers pass
            // fixed names.
            DB.executeSQLQuery("select coalesce(max(" + columna + "), 0) as maximo from pagoventa");
            if (DB.resultset.next()) {
                maximo = DB.resultset.getInt("maximo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar pagos " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return maximo;
    }

    /** Graba el pago de la entrega inicial de una venta. */
    public static boolean altaEntrega(PagoventaVO pago) {
        try {
            DB.conecta();
            // Binds all twenty-five columns by position in the order of the list; getCliente() and
            // getCotizaciondia() must not be null. pven_numventa takes getNroperacion() and
            // pven_cotizacion takes the dolarventa of getCotizaciondia().
            DB.executeSqlPs("insert into pagoventa (pven_codigo, pven_numventa, pven_fecha, pven_hora, pven_tipventa, pven_tiptcredito, pven_numtcredito, "
                    + "pven_tiptdebito, pven_numtdebito, pven_cliente, pven_caja, pven_usuario, pven_exoneracion, pven_totalgs, pven_totald, pven_montofalt, "
                    + "pven_vuelto, pven_moneda, pven_cotizacion, pven_efectivo, pven_borrado, pven_deposito, pven_entregaventa, pven_nrorecibo, pven_formadepago) "
                    + "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            DB.stmt.setInt(1, pago.getCodigo());
            DB.stmt.setInt(2, pago.getNroperacion());
            DB.stmt.setString(3, pago.getFecha());
            DB.stmt.setString(4, pago.getHora());
            DB.stmt.setInt(5, pago.getTipooperacion());
            DB.stmt.setInt(6, pago.getTiptcredito());
            DB.stmt.setString(7, pago.getNumtcredito());
            DB.stmt.setInt(8, pago.getTiptdebito());
            DB.stmt.setString(9, pago.getNumtdebito());
            DB.stmt.setString(10, pago.getCliente().getCedula());
            DB.stmt.setString(11, pago.getCaja());
            DB.stmt.setInt(12, pago.getUsuario());
            DB.stmt.setDouble(13, pago.getExoneracion());
            DB.stmt.setDouble(14, pago.getTotalgs());
            DB.stmt.setDouble(15, pago.getTotald());
            DB.stmt.setDouble(16, pago.getMontofalt());
            DB.stmt.setDouble(17, pago.getVuelto());
            DB.stmt.setInt(18, pago.getMoneda());
            DB.stmt.setDouble(19, pago.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(20, pago.getEfectivo());
            DB.stmt.setInt(21, pago.getBorrado());
            DB.stmt.setInt(22, pago.getPven_deposito());
            DB.stmt.setInt(23, pago.getPven_entregaventa());
            DB.stmt.setInt(24, pago.getPven_nrorecibo());
            DB.stmt.setString(25, pago.getPven_formadepago());
            DB.stmt.executeUpdate();
            // true is returned only after executeUpdate finishes, and the finally block still
            // disconnects before the caller receives it.
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar el pago " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
