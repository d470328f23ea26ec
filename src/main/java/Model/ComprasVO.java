/*
 * Mutable record that groups scalar fields, references to ProveedorsVO, UsuarioVO and
 * Ubicacion_compraVO, and a list of DetalleCompraVO lines. The line list is created with the
 * object and handed out live by getContenido, so callers fill it in place; no setter can replace
 * it. Dates and times are plain Strings, and no method parses, validates or derives a value. A new
 * instance reads 0, 0.0 or null everywhere except that list, which starts empty.
 */
package Model;

import java.util.ArrayList;
import java.util.List;

public class ComprasVO {

    private int codigo;
    private ProveedorsVO proveedor;
    private String comprobante;
    private String fecha;
    private String hora;
    private String fechaCarga;
    private int moneda;
    private double cotizacion;
    /**
     * Kept as a UsuarioVO reference, whereas GastoVO and ContratosVO keep the user as an int.
     */
    private UsuarioVO usuario;
    private String maquina;
    /**
     * items and total are stored as set; adding lines to contenido does not change them, so after
     * two add calls on a new object getItems() still returns 0.
     */
    private int items;
    private double total;
    private String obs;
    private int estado;
    private Ubicacion_compraVO ubicacion;
    private String contenedor;
    private String bl;
    /**
     * Final and initialised here, so the list is never null and stays the same ArrayList for the
     * object's life; adding a DetalleCompraVO here does not set that line's compra field, and
     * setCompra on a line does not add it here.
     */
    private final List<DetalleCompraVO> contenido = new ArrayList<>();

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public ProveedorsVO getProveedor() {
        return proveedor;
    }

    public void setProveedor(ProveedorsVO proveedor) {
        this.proveedor = proveedor;
    }

    public String getComprobante() {
        return comprobante;
    }

    public void setComprobante(String comprobante) {
        this.comprobante = comprobante;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getFechaCarga() {
        return fechaCarga;
    }

    public void setFechaCarga(String fechaCarga) {
        this.fechaCarga = fechaCarga;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public double getCotizacion() {
        return cotizacion;
    }

    public void setCotizacion(double cotizacion) {
        this.cotizacion = cotizacion;
    }

    public UsuarioVO getUsuario() {
        return usuario;
    }

    public void setUsuario(UsuarioVO usuario) {
        this.usuario = usuario;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public Ubicacion_compraVO getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(Ubicacion_compraVO ubicacion) {
        this.ubicacion = ubicacion;
    }

    public String getContenedor() {
        return contenedor;
    }

    public void setContenedor(String contenedor) {
        this.contenedor = contenedor;
    }

    public String getBl() {
        return bl;
    }

    public void setBl(String bl) {
        this.bl = bl;
    }

    /**
     * Returns the live list, not a copy, so add, remove or clear on the result change this
     * object's contents directly.
     */
    public List<DetalleCompraVO> getContenido() {
        return contenido;
    }
}
