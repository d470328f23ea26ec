/*
 * Reads and writes compras headers and their detalle_compra vehicle lines over a Connection the
 * caller supplies. siguienteId proposes the next com_id. insert and modify both hand their SQL to
 * escribir, which binds the same seventeen values in one fixed order, so the column lists of both
 * statements must stay aligned with it. buscaCompras loads one header row and then appends its
 * detail rows, each built by detalle from catalog codes plus descriptions fetched by left joins.
 * The write methods leave commit, rollback and closing the connection to the caller.
 */
package Controler;

import Model.AnFabricacionVO;
import Model.ColorVO;
import Model.ComprasVO;
import Model.DetalleCompraVO;
import Model.EmpleadoVO;
import Model.ImportadorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ProcedenciaVO;
import Model.ProveedorsVO;
import Model.TipoVehiculoVO;
import Model.Ubicacion_compraVO;
import Model.UsuarioVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOCompras {

    /**
     * Returns one more than the highest com_id: with ids up to 41 it gives 42, and an empty
     * compras gives 1 because coalesce turns the null max into 0.
     */
    public static int siguienteId(Connection con) throws Exception {
        try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("select coalesce(max(com_id), 0) + 1 from compras")) {
            // The aggregate always yields exactly one row, so the result of next() is not checked;
            // the call is still needed to move onto that row.
            rs.next();
            return rs.getInt(1);
        }
    }

    /**
     * compra.getCodigo() must already hold the new id, for example from siguienteId, since com_id
     * is listed explicitly as the last bound value.
     */
    public static void insert(Connection con, ComprasVO compra) throws Exception {
        escribir(con, "insert into compras (com_proveedor, com_comprobante, com_fecha, com_hora, com_fechacarga, com_moneda, "
                + "com_cotizacion, com_usuario, com_maquina, com_items, com_total, com_obs, com_estado, com_ubicacion, "
                + "com_contenedor, com_bl, com_id) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", compra);
    }

    /**
     * Rewrites every listed column of the row whose com_id equals compra.getCodigo(); the where
     * placeholder is the seventeenth, the same slot insert uses for com_id. If no row matches,
     * nothing changes and no error is raised, because the update count is ignored.
     */
    public static void modify(Connection con, ComprasVO compra) throws Exception {
        escribir(con, "update compras set com_proveedor=?, com_comprobante=?, com_fecha=?, com_hora=?, com_fechacarga=?, "
                + "com_moneda=?, com_cotizacion=?, com_usuario=?, com_maquina=?, com_items=?, com_total=?, com_obs=?, "
                + "com_estado=?, com_ubicacion=?, com_contenedor=?, com_bl=? where com_id=?", compra);
    }

    /**
     * Binds by position: 1 to 16 follow the column order shared by both statements and 17 is
     * com_id, so a new column must go into both SQL strings and this list at the same position.
     * getProveedor() and getUsuario() must not be null because their ids are read directly.
     */
    private static void escribir(Connection con, String sql, ComprasVO compra) throws Exception {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, compra.getProveedor().getId());
            ps.setString(2, compra.getComprobante());
            ps.setString(3, compra.getFecha());
            ps.setString(4, compra.getHora());
            ps.setString(5, compra.getFechaCarga());
            ps.setInt(6, compra.getMoneda());
            ps.setDouble(7, compra.getCotizacion());
            ps.setInt(8, compra.getUsuario().getCodigo());
            ps.setString(9, compra.getMaquina());
            ps.setInt(10, compra.getItems());
            ps.setDouble(11, compra.getTotal());
            ps.setString(12, compra.getObs());
            ps.setInt(13, compra.getEstado());
            // A missing ubicacion is stored as 0 instead of failing, unlike proveedor and usuario.
            ps.setInt(14, compra.getUbicacion() == null ? 0 : compra.getUbicacion().getUbc_id());
            ps.setString(15, compra.getContenedor());
            ps.setString(16, compra.getBl());
            ps.setInt(17, compra.getCodigo());
            ps.executeUpdate();
        }
    }

    /** La compra con su proveedor y sus vehiculos, cada uno con sus datos de catalogo. */
    public static ComprasVO buscaCompras(Connection con, int numero) throws Exception {
        // With the left join a missing proveedor leaves prv_nombre null but keeps com_proveedor.
        // Only the first result row is used, so numero must identify an existing compra. com_hora,
        // com_fechacarga, com_maquina, com_obs and com_estado are not mapped and keep the
        // ComprasVO defaults.
        ComprasVO compra = DAOConsulta.listar(con, "select c.*, prv_nombre from compras c left join proveedores on prv_id = com_proveedor "
                + "where com_id = ?", rs -> {
                    ComprasVO c = new ComprasVO();
                    c.setCodigo(rs.getInt("com_id"));
                    c.setProveedor(new ProveedorsVO());
                    c.getProveedor().setId(rs.getInt("com_proveedor"));
                    c.getProveedor().setNombre(rs.getString("prv_nombre"));
                    c.setComprobante(rs.getString("com_comprobante"));
                    c.setFecha(rs.getString("com_fecha"));
                    c.setMoneda(rs.getInt("com_moneda"));
                    c.setCotizacion(rs.getDouble("com_cotizacion"));
                    c.setUsuario(new UsuarioVO());
                    c.getUsuario().setCodigo(rs.getInt("com_usuario"));
                    c.setItems(rs.getInt("com_items"));
                    c.setTotal(rs.getDouble("com_total"));
                    c.setContenedor(rs.getString("com_contenedor"));
                    c.setBl(rs.getString("com_bl"));
                    // Only the ubicacion id is loaded for the header; its description is not
                    // joined here.
                    c.setUbicacion(new Ubicacion_compraVO());
                    c.getUbicacion().setUbc_id(rs.getInt("com_ubicacion"));
                    return c;
                }, numero).get(0);
        // Appends rather than replaces, so lines are added to whatever getContenido() already
        // holds. Each catalog is left joined, so a line whose code is missing from its catalog
        // still appears with a null description, in ascending dc_id order. chofer trims both name
        // parts and joins them with one space, so 'X  ' and ' Y' give 'X Y'; with no matching
        // empleado, standard SQL concatenation makes chofer null.
        compra.getContenido().addAll(DAOConsulta.listar(con, "select d.*, mar_descripcion, mo_descripcion, anfa_descripcion, "
                + "co_descripcion, tip_descripcion, prc_descri, imp_razon, ubc_descripcion, "
                + "trim(emp_nombre) || ' ' || trim(emp_apelli) as chofer from detalle_compra d "
                + "left join marca on mar_cod = dc_marca left join modelo on mo_cod = dc_modelo "
                + "left join anfabricacion on anfa_cod = dc_anio left join color on co_cod = dc_color "
                + "left join tipvehiculo on tip_cod = dc_tipo left join procedencia on prc_cod = dc_procedencia "
                + "left join importador on imp_cod = dc_importador left join ubicacion_compra on ubc_id = dc_ubicacion "
                + "left join empleado on emp_nro = dc_chofer where dc_compra = ? order by dc_id", DAOCompras::detalle, numero));
        return compra;
    }

    /**
     * Maps one joined detail row: each catalog object takes its code from the dc_ column and its
     * description from the joined table, so the code survives even when the description is null.
     * Null numeric columns come back as 0 through getInt and getDouble.
     */
    private static DetalleCompraVO detalle(ResultSet rs) throws Exception {
        DetalleCompraVO det = new DetalleCompraVO();
        det.setDc_id(rs.getInt("dc_id"));
        det.setChasis(rs.getString("dc_chasis"));
        det.setMarca(new MarcasVO());
        det.getMarca().setCodigo(rs.getInt("dc_marca"));
        det.getMarca().setDescripcion(rs.getString("mar_descripcion"));
        det.setModelo(new ModeloVO());
        det.getModelo().setCodigo(rs.getInt("dc_modelo"));
        det.getModelo().setMo_descripcion(rs.getString("mo_descripcion"));
        det.setAnio(new AnFabricacionVO());
        det.getAnio().setCodigo(rs.getInt("dc_anio"));
        det.getAnio().setAnfa_descripcion(rs.getString("anfa_descripcion"));
        det.setColor(new ColorVO());
        det.getColor().setCodigo(rs.getInt("dc_color"));
        det.getColor().setCo_descripcion(rs.getString("co_descripcion"));
        det.setTipo(new TipoVehiculoVO());
        det.getTipo().setCodigo(rs.getInt("dc_tipo"));
        det.getTipo().setTip_descripcion(rs.getString("tip_descripcion"));
        det.setProcedencia(new ProcedenciaVO());
        det.getProcedencia().setCodigo(rs.getInt("dc_procedencia"));
        det.getProcedencia().setDescripcion(rs.getString("prc_descri"));
        det.setImportador(new ImportadorVO());
        det.getImportador().setCodigo(rs.getInt("dc_importador"));
        det.getImportador().setImp_razon(rs.getString("imp_razon"));
        det.setUbicacion(new Ubicacion_compraVO());
        det.getUbicacion().setUbc_id(rs.getInt("dc_ubicacion"));
        det.getUbicacion().setUbc_descripcion(rs.getString("ubc_descripcion"));
        det.setEmpleado(new EmpleadoVO());
        det.getEmpleado().setCodigo(rs.getInt("dc_chofer"));
        det.getEmpleado().setNombre(rs.getString("chofer"));
        det.setObs(rs.getString("dc_obs"));
        det.setPrecioCompra(rs.getDouble("dc_precio_compra"));
        det.setEntrega(rs.getDouble("dc_entrega"));
        det.setDc_carroceria(rs.getInt("dc_carroceria"));
        det.setDc_fob(rs.getDouble("dc_fob"));
        det.setDc_flete(rs.getDouble("dc_flete"));
        det.setDc_otrosgatos(rs.getDouble("dc_otrosgastos"));
        det.setDc_tipoentrega(rs.getInt("dc_tipoentrega"));
        det.setDc_porcentaje(rs.getDouble("dc_porcentaje"));
        det.setDc_totalus(rs.getDouble("dc_totalus"));
        det.setDc_entregaus(rs.getDouble("dc_entregaus"));
        det.setDc_saldous(rs.getDouble("dc_saldous"));
        return det;
    }
}
