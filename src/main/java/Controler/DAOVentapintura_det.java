/*
 * Serves paint-sale lines and their printed note. listar joins each ventapintura_det line with its
 * product description and its header's currency. aumentaStock adds a quantity back to a product's
 * stock. imprimirnota turns string rows and header data into Jasper fields and parameters and
 * passes them to mostrarReporte, which fills the compiled report from the classpath and opens it
 * in a viewer.
 */
package Controler;

import Model.Productos_pinturaVO;
import Model.VentaPinturaCabVO;
import Model.VentaPinturaDetVO;

import Util.utGen;

import java.awt.Dialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;
import net.sf.jasperreports.view.JasperViewer;

public class DAOVentapintura_det {

    /** Las lineas de la venta con la descripcion del producto y la moneda de la venta. */
    public static List<VentaPinturaDetVO> listar(int venta) {
        List<VentaPinturaDetVO> lista = new ArrayList<VentaPinturaDetVO>();
        try {
            DB.conecta();
            // The left joins keep lines whose product or header is missing, with a null
            // description; a vep_moneda of 2 gives DOLARES, and any other value, including null,
            // gives GUARANIES.
            DB.executeSQLQuery("select vpd_codigo, trim(vpd_codigopro) vpd_codigopro, trim(prp_descripcion) prp_descripcion, vpd_cantidad, vpd_compra, vpd_precio, vpd_monto, "
                    + "case when vep_moneda = 2 then 'DOLARES' else 'GUARANIES' end moneda from ventapintura_det "
                    + "left join productos_pintura on prp_cod = vpd_id_pro left join ventapintura_cab on vep_codigo = vpd_venta where vpd_venta = " + venta + " order by vpd_codigo");
            while (DB.resultset.next()) {
                VentaPinturaDetVO det = new VentaPinturaDetVO();
                det.setVpd_codigo(DB.resultset.getInt("vpd_codigo"));
                det.setVpd_codigopro(DB.resultset.getString("vpd_codigopro"));
                det.setVpd_detallepro(DB.resultset.getString("prp_descripcion"));
                det.setVpd_cantidad(DB.resultset.getDouble("vpd_cantidad"));
                det.setVpd_compra(DB.resultset.getDouble("vpd_compra"));
                det.setVpd_precio(DB.resultset.getDouble("vpd_precio"));
                det.setVpd_monto(DB.resultset.getDouble("vpd_monto"));
                det.setVpd_moneda(DB.resultset.getString("moneda"));
                lista.add(det);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /** Devuelve al stock del producto la cantidad dada. */
    public static boolean aumentaStock(Productos_pinturaVO producto) {
        try {
            DB.conecta();
            // The value object's prp_stock carries the amount to add, not the new total, so a
            // product with prp_stock 3 raises the stored stock by 3. Codes match after trimming
            // both sides, and the method returns true even if no code matched.
            DB.executeSqlPs("UPDATE productos_pintura SET prp_stock = prp_stock + ? WHERE trim(prp_codigo) = trim(?)");
            DB.stmt.setDouble(1, producto.getPrp_stock());
            DB.stmt.setString(2, producto.getPrp_codigo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Nota de venta: lineas {codigo, descripcion, cantidad, precio, total} con los datos de la venta. */
    public JasperPrint imprimirnota(List<String[]> lineas, VentaPinturaCabVO venta, String cliente, String tipoVenta) {
        List<Map<String, ?>> filas = new ArrayList<Map<String, ?>>();
        // Each array needs at least five entries, mapped by position to the report fields codigo,
        // descripcion, cantidad, precio and total; a shorter array throws before the report is
        // built.
        for (String[] l : lineas) {
            Map<String, String> fila = new HashMap<String, String>();
            fila.put("codigo", l[0]);
            fila.put("descripcion", l[1]);
            fila.put("cantidad", l[2]);
            fila.put("precio", l[3]);
            fila.put("total", l[4]);
            filas.add(fila);
        }
        Map<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("venta", String.valueOf(venta.getVep_codigo()));
        parametros.put("fecha", venta.getVep_fecha());
        parametros.put("cliente", cliente);
        parametros.put("cedula", venta.getVep_cedula());
        parametros.put("tipoventa", tipoVenta);
        // The amount text comes from utGen.cambDecimal, followed by the currency word: a moneda of
        // 2 appends DOLARES, and any other value appends GUARANIES.
        parametros.put("total", new utGen().cambDecimal(venta.getVep_total()) + (venta.getVep_moneda() == 2 ? " DOLARES" : " GUARANIES"));
        return mostrarReporte("NotaVentaPintura", "NOTA DE VENTA", parametros, new JRMapCollectionDataSource(filas));
    }

    /** Llena el reporte /reportes/NOMBRE.jasper y lo muestra para imprimirlo. */
    public static JasperPrint mostrarReporte(String reporte, String titulo, Map<String, Object> parametros, JRDataSource datos) {
        try {
            // The report is read as a classpath resource, so NotaVentaPintura resolves to
            // /reportes/NotaVentaPintura.jasper.
            JasperPrint print = JasperFillManager.fillReport(DAOVentapintura_det.class.getResourceAsStream("/reportes/" + reporte + ".jasper"), parametros, datos);
            // Passing false keeps the application running when the viewer is closed, and the modal
            // exclusion keeps the viewer usable while application-modal dialogs are open.
            JasperViewer visor = new JasperViewer(print, false);
            visor.setTitle(titulo);
            visor.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            visor.setVisible(true);
            return print;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al imprimir " + e);
            e.printStackTrace();
            // Any failure while filling or showing the report is shown in a dialog and signalled
            // to the caller by null.
            return null;
        }
    }
}
