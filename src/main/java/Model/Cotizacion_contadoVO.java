/*
 * Holds an int ctc_id and eight double compra and venta values for dolar, real, peso and euro,
 * with getters and setters only. It repeats the rates of CotizacionVO under ctc_ names but shares
 * no type with it, so values have to be copied field by field between the two.
 */
package Model;

public class Cotizacion_contadoVO {

    /**
     * ctc_id is 0 until set; nothing here assigns it.
     */
    private int ctc_id;
    /**
     * Each rate defaults to 0.0, and no pairing between compra and venta values is enforced.
     */
    private double ctc_dolarcompra;
    private double ctc_dolarventa;
    private double ctc_realcompra;
    private double ctc_realventa;
    private double ctc_pesocompra;
    private double ctc_pesoventa;
    private double ctc_eurocompra;
    private double ctc_euroventa;

    public int getCtc_id() {
        return ctc_id;
    }

    public void setCtc_id(int ctc_id) {
        this.ctc_id = ctc_id;
    }

    public double getCtc_dolarcompra() {
        return ctc_dolarcompra;
    }

    public void setCtc_dolarcompra(double ctc_dolarcompra) {
        this.ctc_dolarcompra = ctc_dolarcompra;
    }

    public double getCtc_dolarventa() {
        return ctc_dolarventa;
    }

    public void setCtc_dolarventa(double ctc_dolarventa) {
        this.ctc_dolarventa = ctc_dolarventa;
    }

    public double getCtc_realcompra() {
        return ctc_realcompra;
    }

    public void setCtc_realcompra(double ctc_realcompra) {
        this.ctc_realcompra = ctc_realcompra;
    }

    public double getCtc_realventa() {
        return ctc_realventa;
    }

    public void setCtc_realventa(double ctc_realventa) {
        this.ctc_realventa = ctc_realventa;
    }

    public double getCtc_pesocompra() {
        return ctc_pesocompra;
    }

    public void setCtc_pesocompra(double ctc_pesocompra) {
        this.ctc_pesocompra = ctc_pesocompra;
    }

    public double getCtc_pesoventa() {
        return ctc_pesoventa;
    }

    public void setCtc_pesoventa(double ctc_pesoventa) {
        this.ctc_pesoventa = ctc_pesoventa;
    }

    public double getCtc_eurocompra() {
        return ctc_eurocompra;
    }

    public void setCtc_eurocompra(double ctc_eurocompra) {
        this.ctc_eurocompra = ctc_eurocompra;
    }

    public double getCtc_euroventa() {
        return ctc_euroventa;
    }

    public void setCtc_euroventa(double ctc_euroventa) {
        this.ctc_euroventa = ctc_euroventa;
    }
}
