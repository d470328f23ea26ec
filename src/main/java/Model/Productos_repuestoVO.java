/*
 * Mutable holder for one row's values, with a getter and setter per field. Setters store the
 * argument as given and getters return it, so no field is validated, defaulted beyond Java's zeros
 * and nulls, or kept in step with another. The class has no constructor of its own and no
 * behaviour beyond these accessors.
 */
package Model;

public class Productos_repuestoVO {

    /**
     * Two identifiers coexist: this int prr_cod and the String prr_codigo below. Neither setter
     * touches the other, so callers must set both wherever both are read.
     */
    private int prr_cod;
    private String prr_codigo;
    private String prr_descripcion;
    /**
     * The quantities are doubles, so fractional values are accepted and sums of them can carry
     * binary rounding. Nothing here compares prr_stock against prr_stockminimo.
     */
    private double prr_stock;
    private double prr_stockminimo;
    /**
     * prr_compra and the three prr_venta fields are independent; setting one never recalculates
     * the others.
     */
    private double prr_compra;
    private double prr_venta1;
    private double prr_venta2;
    private double prr_venta3;
    /**
     * prr_usuario, prr_fechaingreso and prr_maquina form one group, and the three modificado
     * fields form another; the setters of one group never fill the other.
     */
    private int prr_usuario;
    /**
     * Dates are Strings here, in whatever text format the caller supplies.
     */
    private String prr_fechaingreso;
    private String prr_maquina;
    /**
     * A plain int with no range enforced in this class.
     */
    private int prr_borrado;
    /**
     * These int codes are stored as given; this class does not check that they refer to anything.
     */
    private int prr_deposito;
    private int prr_ubicacion;
    private int prr_estado;
    private int prr_proveedor;
    /**
     * Null until set, like every String field here.
     */
    private String prr_observacion;
    private int prr_tipo;
    private int prr_localizacion;
    private int prr_usuariomodificado;
    private String prr_fechamodificado;
    private String prr_maquinamodificado;

    public int getPrr_cod() {
        return prr_cod;
    }

    public void setPrr_cod(int prr_cod) {
        this.prr_cod = prr_cod;
    }

    public String getPrr_codigo() {
        return prr_codigo;
    }

    public void setPrr_codigo(String prr_codigo) {
        this.prr_codigo = prr_codigo;
    }

    public String getPrr_descripcion() {
        return prr_descripcion;
    }

    public void setPrr_descripcion(String prr_descripcion) {
        this.prr_descripcion = prr_descripcion;
    }

    public double getPrr_stock() {
        return prr_stock;
    }

    public void setPrr_stock(double prr_stock) {
        this.prr_stock = prr_stock;
    }

    public double getPrr_stockminimo() {
        return prr_stockminimo;
    }

    public void setPrr_stockminimo(double prr_stockminimo) {
        this.prr_stockminimo = prr_stockminimo;
    }

    public double getPrr_compra() {
        return prr_compra;
    }

    public void setPrr_compra(double prr_compra) {
        this.prr_compra = prr_compra;
    }

    public double getPrr_venta1() {
        return prr_venta1;
    }

    public void setPrr_venta1(double prr_venta1) {
        this.prr_venta1 = prr_venta1;
    }

    public double getPrr_venta2() {
        return prr_venta2;
    }

    public void setPrr_venta2(double prr_venta2) {
        this.prr_venta2 = prr_venta2;
    }

    public double getPrr_venta3() {
        return prr_venta3;
    }

    public void setPrr_venta3(double prr_venta3) {
        this.prr_venta3 = prr_venta3;
    }

    public int getPrr_usuario() {
        return prr_usuario;
    }

    public void setPrr_usuario(int prr_usuario) {
        this.prr_usuario = prr_usuario;
    }

    public String getPrr_fechaingreso() {
        return prr_fechaingreso;
    }

    public void setPrr_fechaingreso(String prr_fechaingreso) {
        this.prr_fechaingreso = prr_fechaingreso;
    }

    public String getPrr_maquina() {
        return prr_maquina;
    }

    public void setPrr_maquina(String prr_maquina) {
        this.prr_maquina = prr_maquina;
    }

    public int getPrr_borrado() {
        return prr_borrado;
    }

    public void setPrr_borrado(int prr_borrado) {
        this.prr_borrado = prr_borrado;
    }

    public int getPrr_deposito() {
        return prr_deposito;
    }

    public void setPrr_deposito(int prr_deposito) {
        this.prr_deposito = prr_deposito;
    }

    public int getPrr_ubicacion() {
        return prr_ubicacion;
    }

    public void setPrr_ubicacion(int prr_ubicacion) {
        this.prr_ubicacion = prr_ubicacion;
    }

    public int getPrr_estado() {
        return prr_estado;
    }

    public void setPrr_estado(int prr_estado) {
        this.prr_estado = prr_estado;
    }

    public int getPrr_proveedor() {
        return prr_proveedor;
    }

    public void setPrr_proveedor(int prr_proveedor) {
        this.prr_proveedor = prr_proveedor;
    }

    public String getPrr_observacion() {
        return prr_observacion;
    }

    public void setPrr_observacion(String prr_observacion) {
        this.prr_observacion = prr_observacion;
    }

    public int getPrr_tipo() {
        return prr_tipo;
    }

    public void setPrr_tipo(int prr_tipo) {
        this.prr_tipo = prr_tipo;
    }

    public int getPrr_localizacion() {
        return prr_localizacion;
    }

    public void setPrr_localizacion(int prr_localizacion) {
        this.prr_localizacion = prr_localizacion;
    }

    public int getPrr_usuariomodificado() {
        return prr_usuariomodificado;
    }

    public void setPrr_usuariomodificado(int prr_usuariomodificado) {
        this.prr_usuariomodificado = prr_usuariomodificado;
    }

    public String getPrr_fechamodificado() {
        return prr_fechamodificado;
    }

    public void setPrr_fechamodificado(String prr_fechamodificado) {
        this.prr_fechamodificado = prr_fechamodificado;
    }

    public String getPrr_maquinamodificado() {
        return prr_maquinamodificado;
    }

    public void setPrr_maquinamodificado(String prr_maquinamodificado) {
        this.prr_maquinamodificado = prr_maquinamodificado;
    }
}
