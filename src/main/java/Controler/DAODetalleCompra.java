/*
 * Writes and reads vehicle purchase detail rows in detalle_compra. The three write methods use a
 * Connection from the caller and close only their own PreparedStatement in finally, leaving commit
 * and connection close to the caller. insert and insertChile bind different column sets: insert
 * derives the saldo and dollar figures from price and entrega, while insertChile also writes otros
 * gastos and dc_chile and takes its dollar figures from the VO. buscaDetalle_compra uses the
 * static DB helper, joins the compras header, and shows a Swing dialog on error.
 */
package Controler;

import Model.ComprasVO;
import Model.DetalleCompraVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAODetalleCompra {

    /**
     * Every nested object read here (compra, marca, modelo, anio, color, tipo, procedencia,
     * importador, ubicacion, empleado) must be non-null, because each one is dereferenced for its
     * code. A null one throws NullPointerException after preparing, and finally still closes the
     * statement.
     */
    public static void insert(Connection con, DetalleCompraVO detalle_compra) throws Exception {
        String insert = "INSERT INTO detalle_compra (dc_compra,dc_chasis,dc_marca,dc_modelo,dc_anio,"
                + "dc_color,dc_tipo,dc_procedencia,dc_importador,dc_precio_compra,dc_obs,dc_estado, "
                + "dc_ubicacion, dc_chofer,dc_entrega,dc_saldo,dc_pagado,dc_parcial,"
                + "dc_carroceria, dc_fob, dc_flete, dc_tipoentrega, dc_porcentaje , dc_totalus, dc_entregaus, dc_saldous)"
                + "values(?, ?,?, ?, ?,?, ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,? ,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        try {
            ps.setInt(1, detalle_compra.getCompra().getCodigo());
            ps.setString(2, detalle_compra.getChasis());
            ps.setInt(3, detalle_compra.getMarca().getCodigo());
            ps.setInt(4, detalle_compra.getModelo().getCodigo());
            ps.setInt(5, detalle_compra.getAnio().getCodigo());
            ps.setInt(6, detalle_compra.getColor().getCodigo());
            ps.setInt(7, detalle_compra.getTipo().getCodigo());
            ps.setInt(8, detalle_compra.getProcedencia().getCodigo());
            ps.setInt(9, detalle_compra.getImportador().getCodigo());
            ps.setDouble(10, detalle_compra.getPrecioCompra());
            ps.setString(11, detalle_compra.getObs());
            ps.setInt(12, detalle_compra.getEstado());
            ps.setInt(13, detalle_compra.getUbicacion().getUbc_id());
             ps.setInt(14, detalle_compra.getEmpleado().getCodigo());
            ps.setDouble(15, detalle_compra.getEntrega());
            // dc_saldo is the purchase price minus the entrega. For example, a price of 10000 with
            // an entrega of 3000 stores 7000.
            ps.setDouble(16, detalle_compra.getPrecioCompra() - detalle_compra.getEntrega());
            ps.setInt(17, detalle_compra.getPagado());
            // When pagado is 0, the entrega is also stored as dc_parcial; any other pagado value
            // stores 0. For example, pagado 0 with entrega 3000 gives a parcial of 3000.
            if (detalle_compra.getPagado() == 0) {
                ps.setDouble(18, detalle_compra.getEntrega());
            } else {
                ps.setDouble(18, 0);
            }
            ps.setInt(19, detalle_compra.getDc_carroceria());
            ps.setDouble(20, detalle_compra.getDc_fob());
            ps.setDouble(21, detalle_compra.getDc_flete());
            ps.setInt(22, detalle_compra.getDc_tipoentrega());
            // The percentage is kept only when tipoentrega is 0. Any other tipoentrega writes 0
            // whatever the VO holds.
            ps.setDouble(23, detalle_compra.getDc_tipoentrega() == 0 ? detalle_compra.getDc_porcentaje() : 0);

            // The dollar columns repeat the price, entrega and saldo without any conversion. With
            // 10000 and 3000, both dc_saldo and dc_saldous are 7000.
            ps.setDouble(24, detalle_compra.getPrecioCompra());
            ps.setDouble(25, detalle_compra.getEntrega());
            ps.setDouble(26, detalle_compra.getPrecioCompra() - detalle_compra.getEntrega());

            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    /**
     * Omits the tipo, procedencia, importador, chofer and tipoentrega columns. The porcentaje and
     * the three dollar figures are copied straight from the VO, so nothing here checks them
     * against the price or the entrega.
     */
    public static void insertChile(Connection con, DetalleCompraVO detalle_compra) throws Exception {
        String insert = "INSERT INTO detalle_compra (dc_compra,dc_chasis,dc_marca,dc_modelo,dc_anio, dc_color, dc_precio_compra,"
                + " dc_obs, dc_estado, dc_ubicacion, dc_entrega,dc_saldo,dc_pagado,dc_parcial,dc_carroceria, dc_fob, dc_flete,"
                + " dc_otrosgastos, dc_porcentaje, dc_totalus,  dc_entregaus, dc_saldous, dc_chile) "
                + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        try {
            ps.setInt(1, detalle_compra.getCompra().getCodigo());
            ps.setString(2, detalle_compra.getChasis());
            ps.setInt(3, detalle_compra.getMarca().getCodigo());
            ps.setInt(4, detalle_compra.getModelo().getCodigo());
            ps.setInt(5, detalle_compra.getAnio().getCodigo());
            ps.setInt(6, detalle_compra.getColor().getCodigo());
            ps.setDouble(7, detalle_compra.getPrecioCompra());
            ps.setString(8, detalle_compra.getObs());
            ps.setInt(9, detalle_compra.getEstado());
            ps.setInt(10, detalle_compra.getUbicacion().getUbc_id());
            ps.setDouble(11, detalle_compra.getEntrega());
            ps.setDouble(12, detalle_compra.getPrecioCompra() - detalle_compra.getEntrega());
            ps.setInt(13, detalle_compra.getPagado());

            // Uses the same parcial rule as insert: the entrega when pagado is 0, otherwise 0.
            if (detalle_compra.getPagado() == 0) {
                ps.setDouble(14, detalle_compra.getEntrega());
            } else {
                ps.setDouble(14, 0);
            }

            ps.setInt(15, detalle_compra.getDc_carroceria());
            ps.setDouble(16, detalle_compra.getDc_fob());
            ps.setDouble(17, detalle_compra.getDc_flete());
            // The getter spelled otrosgatos feeds the column dc_otrosgastos. buscaDetalle_compra
            // reads it back through the matching setter.
            ps.setDouble(18, detalle_compra.getDc_otrosgatos());
            ps.setDouble(19, detalle_compra.getDc_porcentaje());
            ps.setDouble(20, detalle_compra.getDc_totalus());
            ps.setDouble(21, detalle_compra.getDc_entregaus());
            ps.setDouble(22, detalle_compra.getDc_saldous());
            ps.setInt(23, detalle_compra.getDc_chile());

            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    /**
     * Removes every detail row of the purchase. Matching no rows is not an error. The Integer is
     * unboxed for setInt, so null throws NullPointerException.
     */
    public static void eliminarDetallePorNroCompra(Connection con, Integer idCompra) throws Exception {
        String modify = "delete from detalle_compra where dc_compra = ? ";
        PreparedStatement ps = con.prepareStatement(modify);
        try {
            ps.setInt(1, idCompra);
            ps.executeUpdate();
        } finally {
            ps.close();
        }

    }

    /**
     * When no row matches, it returns an empty DetalleCompraVO, not null. It returns null only
     * after showing the error dialog. The inner join means a detail whose dc_compra has no row in
     * compras is not found.
     */
    public static DetalleCompraVO buscaDetalle_compra(String codigo) {
        try {
            DB.conecta();
            String busca = "select * from detalle_compra inner join compras "
                    + "ON compras.com_id = detalle_compra.dc_compra  where dc_id=?";

            DB.executeSqlPs(busca);
            // The code is bound as a string against dc_id, and the database performs the
            // comparison.
            DB.stmt.setString(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();

            DetalleCompraVO detalle_compra = new DetalleCompraVO();

            // Only the first row is read.
            if (rs.next()) {
                detalle_compra.setDc_id(rs.getInt("dc_id"));
                detalle_compra.setChasis(rs.getString("dc_chasis"));
                detalle_compra.setDc_marca(rs.getInt("dc_marca"));
                detalle_compra.setDc_modelo(rs.getInt("dc_modelo"));
                detalle_compra.setDc_anio(rs.getInt("dc_anio"));
                detalle_compra.setDc_color(rs.getInt("dc_color"));
                detalle_compra.setDc_tipo(rs.getInt("dc_tipo"));
                detalle_compra.setDc_procedencia(rs.getInt("dc_procedencia"));
                detalle_compra.setDc_importador(rs.getInt("dc_importador"));
                // Several columns read from here on (flete cost, guarantees, commissions and some
                // dates) are written by neither insert method. Rows created there hold whatever
                // the table supplies for them.
                detalle_compra.setDc_costoflete(rs.getDouble("dc_costoflete"));
                detalle_compra.setDc_desconsolidada(rs.getDouble("dc_desconsolidada"));
                detalle_compra.setDc_garantia(rs.getDouble("dc_garantia"));
                detalle_compra.setDc_docpagajapon(rs.getDouble("dc_docpagajapon"));
                detalle_compra.setDc_comihansa(rs.getDouble("dc_comihansa"));
                detalle_compra.setDc_cominestor(rs.getDouble("dc_cominestor"));
                detalle_compra.setDc_comicontenedor(rs.getDouble("dc_comicontenedor"));
                detalle_compra.setDc_comijose(rs.getDouble("dc_comijose"));
                detalle_compra.setDc_fechaiquique(rs.getString("dc_fechaiquique"));
                detalle_compra.setDc_fechasalidaapy(rs.getString("dc_fechasalidaapy"));
                detalle_compra.setDc_fechallegadapy(rs.getString("dc_fechallegadapy"));
                detalle_compra.setDc_fob(rs.getDouble("dc_fob"));
                detalle_compra.setDc_flete(rs.getDouble("dc_flete"));
                detalle_compra.setDc_otrosgatos(rs.getDouble("dc_otrosgastos"));
                detalle_compra.setDc_porcentaje(rs.getDouble("dc_porcentaje"));
                detalle_compra.setDc_totalus(rs.getDouble("dc_totalus"));
                detalle_compra.setDc_entregaus(rs.getDouble("dc_entregaus"));
                detalle_compra.setDc_saldous(rs.getDouble("dc_saldous"));
                detalle_compra.setDc_totalgeneral(rs.getDouble("dc_totalgeneral"));
                // Container and BL come from the joined compras row and are stored on the detail
                // VO itself.
                detalle_compra.setContenedor(rs.getString("com_contenedor"));
                detalle_compra.setBl(rs.getString("com_bl"));
                detalle_compra.setDc_tipoentrega(rs.getInt("dc_tipoentrega"));
                detalle_compra.setDc_fechaentrega(rs.getString("dc_fechaentrega"));
                // Only four header fields are filled. The other ComprasVO fields keep their
                // default values.
                ComprasVO compra = new ComprasVO();
                compra.setCodigo(rs.getInt("com_id"));
                compra.setMoneda(rs.getInt("com_moneda"));
                compra.setCotizacion(rs.getDouble("com_cotizacion"));
                compra.setFecha(rs.getString("com_fecha"));
                detalle_compra.setCompra(compra);
            }
            return detalle_compra;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle_compra !!! " + e);
            return null;
        } finally {
            // Disconnects on both paths, including the error path that returns null.
            DB.desconecta();
        }
    }
}
