/*
 * Reads sales by number: BuscaVenta loads the ventacab header, and listaDetalle loads the product
 * codes of its ventadet lines. Both open the shared DB connection, read from the static
 * DB.resultset and close it in finally. Errors show a dialog and are printed rather than thrown.
 * Related objects such as the cliente and the productos carry only their key, so callers fetch the
 * rest themselves.
 */
package Controler;

import Model.ClienteVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/** Las ventas (ventacab) y sus lineas (ventadet). */
public class DAOVenta {

    /** La venta por su numero; null si no existe. */
    public static VentacabVO BuscaVenta(int numventa) {
        // Stays null unless a row is read, so a sale that is not found and a failed query both
        // return null.
        VentacabVO venta = null;
        try {
            DB.conecta();
            DB.executeSQLQuery("select * from ventacab where ven_nro = " + numventa);
            if (DB.resultset.next()) {
                venta = new VentacabVO();
                venta.setCodigo(DB.resultset.getInt("ven_nro"));
                venta.setCliente(new ClienteVO());
                venta.getCliente().setCedula(DB.resultset.getString("ven_cliente"));
                venta.setTipoventa(DB.resultset.getInt("ven_tipo"));
                venta.setMoneda(DB.resultset.getInt("ven_moneda"));
                venta.setTotal(DB.resultset.getDouble("ven_total"));
                venta.setEfectivo(DB.resultset.getDouble("ven_efectivo"));
                venta.setVen_confirmado(DB.resultset.getInt("ven_confirmado"));
                venta.setVen_tercero(DB.resultset.getInt("ven_tercero"));
                venta.setFactura(DB.resultset.getString("ven_numerofactura"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return venta;
    }

    /**
     * Each line holds only a ProductosVO with codorigen set from det_codprod; an unknown sale
     * gives an empty list.
     */
    public static List<VentadetVO> listaDetalle(int numventa) {
        List<VentadetVO> lista = new ArrayList<VentadetVO>();
        try {
            DB.conecta();
            DB.executeSQLQuery("select det_codprod from ventadet where det_nro = " + numventa);
            while (DB.resultset.next()) {
                VentadetVO vendet = new VentadetVO();
                vendet.setProducto(new ProductosVO());
                vendet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                lista.add(vendet);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
