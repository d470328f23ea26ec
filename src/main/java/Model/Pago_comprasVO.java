/*
 * Mutable record of fifteen fields: three ints (pc_Proveedor, pc_Usuario, pc_cantidad), three
 * Strings (pc_Bl, pc_Contenedor, pc_Maquina) and nine doubles, each behind an unchecked getter and
 * setter. Several doubles share stems with DetalleCompraVO's dc_costoflete to dc_comi fields, but
 * nothing here copies values between the two types.
 */
package Model;

public class Pago_comprasVO {

    /**
     * An int id, whereas ComprasVO keeps a full ProveedorsVO; converting between the two forms is
     * up to the caller.
     */
    private int pc_Proveedor;
    /**
     * pc_Bl and pc_Contenedor are free Strings; nothing checks them against the ComprasVO or
     * DetalleCompraVO fields of the same name.
     */
    private String pc_Bl;
    private String pc_Contenedor;
    private double pc_Costoflete;
    private double pc_Desconsolidada;
    private double pc_Garantia;
    private double pc_Docpagajapon;
    /**
     * This and the next three doubles are stored separately and never added together here.
     */
    private double pc_Comihansa;
    private double pc_Cominestor;
    private double pc_Comicontenedor;
    private double pc_Comijose;
    /**
     * Holds only what setPc_Montototalcomi was given: with the four preceding doubles at 10, 20,
     * 30 and 40 it still reads 0.0 until it is set explicitly.
     */
    private double pc_Montototalcomi;
    private int pc_Usuario;
    private String pc_Maquina;
    /**
     * A plain int with no link to any list, so it counts nothing by itself and accepts 0 or
     * negative values.
     */
    private int pc_cantidad;

    public int getPc_Proveedor() {
        return pc_Proveedor;
    }

    public void setPc_Proveedor(int pc_Proveedor) {
        this.pc_Proveedor = pc_Proveedor;
    }

    public String getPc_Bl() {
        return pc_Bl;
    }

    public void setPc_Bl(String pc_Bl) {
        this.pc_Bl = pc_Bl;
    }

    public String getPc_Contenedor() {
        return pc_Contenedor;
    }

    public void setPc_Contenedor(String pc_Contenedor) {
        this.pc_Contenedor = pc_Contenedor;
    }

    public double getPc_Costoflete() {
        return pc_Costoflete;
    }

    public void setPc_Costoflete(double pc_Costoflete) {
        this.pc_Costoflete = pc_Costoflete;
    }

    public double getPc_Desconsolidada() {
        return pc_Desconsolidada;
    }

    public void setPc_Desconsolidada(double pc_Desconsolidada) {
        this.pc_Desconsolidada = pc_Desconsolidada;
    }

    public double getPc_Garantia() {
        return pc_Garantia;
    }

    public void setPc_Garantia(double pc_Garantia) {
        this.pc_Garantia = pc_Garantia;
    }

    public double getPc_Docpagajapon() {
        return pc_Docpagajapon;
    }

    public void setPc_Docpagajapon(double pc_Docpagajapon) {
        this.pc_Docpagajapon = pc_Docpagajapon;
    }

    public double getPc_Comihansa() {
        return pc_Comihansa;
    }

    public void setPc_Comihansa(double pc_Comihansa) {
        this.pc_Comihansa = pc_Comihansa;
    }

    public double getPc_Cominestor() {
        return pc_Cominestor;
    }

    public void setPc_Cominestor(double pc_Cominestor) {
        this.pc_Cominestor = pc_Cominestor;
    }

    public double getPc_Comicontenedor() {
        return pc_Comicontenedor;
    }

    public void setPc_Comicontenedor(double pc_Comicontenedor) {
        this.pc_Comicontenedor = pc_Comicontenedor;
    }

    public double getPc_Comijose() {
        return pc_Comijose;
    }

    public void setPc_Comijose(double pc_Comijose) {
        this.pc_Comijose = pc_Comijose;
    }

    public double getPc_Montototalcomi() {
        return pc_Montototalcomi;
    }

    public void setPc_Montototalcomi(double pc_Montototalcomi) {
        this.pc_Montototalcomi = pc_Montototalcomi;
    }

    public int getPc_Usuario() {
        return pc_Usuario;
    }

    public void setPc_Usuario(int pc_Usuario) {
        this.pc_Usuario = pc_Usuario;
    }

    public String getPc_Maquina() {
        return pc_Maquina;
    }

    public void setPc_Maquina(String pc_Maquina) {
        this.pc_Maquina = pc_Maquina;
    }

    public int getPc_cantidad() {
        return pc_cantidad;
    }

    public void setPc_cantidad(int pc_cantidad) {
        this.pc_cantidad = pc_cantidad;
    }
}
