/*
 * Reads credits from ventacre through one private query, buscar, which each public lookup feeds
 * with a WHERE fragment. Rows with venc_borrado other than 0 are skipped. Each credit carries the
 * sum of amounts delivered over its cuotas whose vcta_borrado is 0. obtenerArticulos builds a
 * product summary from the sale lines that DAOVenta.listaDetalle returns.
 */
package Controler;

import Model.ClienteVO;
import Model.VentacredVO;
import Model.VentadetVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/** Los creditos de venta (ventacre); lo entregado es la suma de lo pagado de sus cuotas. */
public class DAOVentacred {

    public static VentacredVO BuscaCon(int numcredito) {
        List<VentacredVO> lista = buscar("venc_nro = " + numcredito);
        // No match gives a fresh empty VentacredVO rather than null, and several matches keep the
        // first.
        return lista.isEmpty() ? new VentacredVO() : lista.get(0);
    }

    public static VentacredVO Buscanumventa(int numventa) {
        List<VentacredVO> lista = buscar("venc_numventa = " + numventa);
        return lista.isEmpty() ? new VentacredVO() : lista.get(0);
    }

    public static List<VentacredVO> listar(String cedula) {
        // The ORDER BY rides at the end of the filter, which works only because buscar appends the
        // filter last; quotes in the cedula are doubled.
        return buscar("trim(venc_cliente) = '" + cedula.trim().replace("'", "''") + "' order by venc_nro");
    }

    /** Los articulos de la venta de la que sale el credito (refinanciaciones y demas operaciones relacionadas). */
    public static String obtenerArticulos(int tipoperacion, int operacionRelacionada) {
        String articulos = "";
        // listaDetalle has already closed its connection and returned its list before any
        // DAOProductos.AbmBuscar call runs.
        for (VentadetVO vendet : DAOVenta.listaDetalle(operacionRelacionada)) {
            // Each product adds its trimmed, uppercased detail plus a separator, so details x and
            // y give "X - Y - ", and a sale with no lines gives an empty string.
            articulos = articulos.concat(DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen()).getDetalle().trim().toUpperCase() + " - ");
        }
        return articulos;
    }

    private static List<VentacredVO> buscar(String filtro) {
        List<VentacredVO> lista = new ArrayList<VentacredVO>();
        try {
            DB.conecta();
            // The correlated subquery sums vcta_entrega over the credit's cuotas with vcta_borrado
            // 0, and COALESCE turns a credit with no cuotas into 0; for example, entregas of 100
            // and 50 plus a deleted 30 give 150.
            DB.executeSQLQuery("select *, (select coalesce(sum(vcta_entrega), 0) from vencuota where vcta_nrocredito = venc_nro and vcta_borrado = 0) as venc_entretot "
                    + "from ventacre where venc_borrado = 0 and " + filtro);
            while (DB.resultset.next()) {
                VentacredVO cred = new VentacredVO();
                cred.setCodigo(DB.resultset.getInt("venc_nro"));
                cred.setNumventa(DB.resultset.getInt("venc_numventa"));
                cred.setCliente(new ClienteVO());
                cred.getCliente().setCedula(DB.resultset.getString("venc_cliente"));
                cred.setFecha(DB.resultset.getString("venc_fecha"));
                cred.setFechaini(DB.resultset.getString("venc_fechaini"));
                cred.setTotalcredit(DB.resultset.getDouble("venc_totalc"));
                cred.setInientrega(DB.resultset.getDouble("venc_inientrega"));
                cred.setMontoxcuo(DB.resultset.getDouble("venc_montocuota"));
                cred.setCantcuota(DB.resultset.getInt("venc_cantcuota"));
                cred.setEntrega(DB.resultset.getDouble("venc_entretot"));
                cred.setTipoperacion(DB.resultset.getInt("venc_tipoperacion"));
                cred.setChasis(DB.resultset.getString("venc_chasis"));
                cred.setCobrar(DB.resultset.getInt("venc_cobrar"));
                cred.setMoneda(DB.resultset.getInt("venc_moneda"));
                cred.setOperacionRelacionada(DB.resultset.getInt("venc_operacionrelacionada"));
                cred.setVenc_observacion(DB.resultset.getString("venc_observacion"));
                lista.add(cred);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar credito " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
