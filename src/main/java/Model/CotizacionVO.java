/*
 * Holds eight compra and venta rate values for dolar, real, peso and euro as plain double fields
 * with getters and setters; nothing is derived or checked, so an unset rate reads as 0.0.
 */
package Model;

public class CotizacionVO {

    /**
     * No rule ties a venta value to its compra value; dolarventa may be set below dolarcompra.
     */
    private double dolarcompra;
    private double dolarventa;
    private double realcompra;
    /**
     * Each pair is stored separately, so updating one currency leaves the others unchanged.
     */
    private double realventa;
    private double pesocompra;
    private double pesoventa;
    private double eurocompra;
    private double euroventa;

    public double getDolarcompra() {
        return dolarcompra;
    }

    public void setDolarcompra(double dolarcompra) {
        this.dolarcompra = dolarcompra;
    }

    public double getDolarventa() {
        return dolarventa;
    }

    public void setDolarventa(double dolarventa) {
        this.dolarventa = dolarventa;
    }

    public double getRealcompra() {
        return realcompra;
    }

    public void setRealcompra(double realcompra) {
        this.realcompra = realcompra;
    }

    public double getRealventa() {
        return realventa;
    }

    public void setRealventa(double realventa) {
        this.realventa = realventa;
    }

    public double getPesocompra() {
        return pesocompra;
    }

    public void setPesocompra(double pesocompra) {
        this.pesocompra = pesocompra;
    }

    public double getPesoventa() {
        return pesoventa;
    }

    public void setPesoventa(double pesoventa) {
        this.pesoventa = pesoventa;
    }

    public double getEurocompra() {
        return eurocompra;
    }

    public void setEurocompra(double eurocompra) {
        this.eurocompra = eurocompra;
    }

    public double getEuroventa() {
        return euroventa;
    }

    public void setEuroventa(double euroventa) {
        this.euroventa = euroventa;
    }
}
