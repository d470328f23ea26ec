/*
 * Mutable holder for one detail line's values; each field has a plain getter and setter that store
 * and return exactly what is given.
 */
package Model;

public class VentaPinturaDetVO {

    private int vpd_codigo;
    private String vpd_codigopro;
    private String vpd_detallepro;
    private double vpd_cantidad;
    private double vpd_compra;
    private double vpd_precio;
    /**
     * vpd_monto is stored on its own: no setter recomputes it from vpd_cantidad, vpd_precio or
     * vpd_compra, so any relation among them holds only if the caller sets them consistently.
     */
    private double vpd_monto;
    /**
     * A free String, with no check against a fixed set of values.
     */
    private String vpd_moneda;

    public int getVpd_codigo() {
        return vpd_codigo;
    }

    public void setVpd_codigo(int vpd_codigo) {
        this.vpd_codigo = vpd_codigo;
    }

    public String getVpd_codigopro() {
        return vpd_codigopro;
    }

    public void setVpd_codigopro(String vpd_codigopro) {
        this.vpd_codigopro = vpd_codigopro;
    }

    public String getVpd_detallepro() {
        return vpd_detallepro;
    }

    public void setVpd_detallepro(String vpd_detallepro) {
        this.vpd_detallepro = vpd_detallepro;
    }

    public double getVpd_cantidad() {
        return vpd_cantidad;
    }

    public void setVpd_cantidad(double vpd_cantidad) {
        this.vpd_cantidad = vpd_cantidad;
    }

    public double getVpd_compra() {
        return vpd_compra;
    }

    public void setVpd_compra(double vpd_compra) {
        this.vpd_compra = vpd_compra;
    }

    public double getVpd_precio() {
        return vpd_precio;
    }

    public void setVpd_precio(double vpd_precio) {
        this.vpd_precio = vpd_precio;
    }

    public double getVpd_monto() {
        return vpd_monto;
    }

    public void setVpd_monto(double vpd_monto) {
        this.vpd_monto = vpd_monto;
    }

    public String getVpd_moneda() {
        return vpd_moneda;
    }

    public void setVpd_moneda(String vpd_moneda) {
        this.vpd_moneda = vpd_moneda;
    }
}
