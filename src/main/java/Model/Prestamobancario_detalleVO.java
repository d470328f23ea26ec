/*
 * Mutable holder for one row's values. Each private field has a getter that returns it and a
 * setter that overwrites it, with no checks, conversions or derived values, so callers read back
 * exactly what was set. Fields never set keep Java defaults: 0 or 0.0 for numbers and null for the
 * date string.
 */
package Model;

public class Prestamobancario_detalleVO {

    private int prd_id;
    private int prd_prestamobancarioid;
    private int prd_cuota;
    private double prd_monto;
    /**
     * Kept as a String rather than a date type, so its format is whatever the filling code uses;
     * nothing here parses or checks it.
     */
    private String prd_fechavencimiento;
    private double prd_entregado;
    /**
     * A plain int with no range enforced here, like prd_borrado below.
     */
    private int prd_cancelado;
    private int prd_borrado;

    public int getPrd_id() {
        return prd_id;
    }

    public void setPrd_id(int prd_id) {
        this.prd_id = prd_id;
    }

    public int getPrd_prestamobancarioid() {
        return prd_prestamobancarioid;
    }

    public void setPrd_prestamobancarioid(int prd_prestamobancarioid) {
        this.prd_prestamobancarioid = prd_prestamobancarioid;
    }

    public int getPrd_cuota() {
        return prd_cuota;
    }

    public void setPrd_cuota(int prd_cuota) {
        this.prd_cuota = prd_cuota;
    }

    public double getPrd_monto() {
        return prd_monto;
    }

    public void setPrd_monto(double prd_monto) {
        this.prd_monto = prd_monto;
    }

    public String getPrd_fechavencimiento() {
        return prd_fechavencimiento;
    }

    public void setPrd_fechavencimiento(String prd_fechavencimiento) {
        this.prd_fechavencimiento = prd_fechavencimiento;
    }

    public double getPrd_entregado() {
        return prd_entregado;
    }

    public void setPrd_entregado(double prd_entregado) {
        this.prd_entregado = prd_entregado;
    }

    public int getPrd_cancelado() {
        return prd_cancelado;
    }

    public void setPrd_cancelado(int prd_cancelado) {
        this.prd_cancelado = prd_cancelado;
    }

    public int getPrd_borrado() {
        return prd_borrado;
    }

    public void setPrd_borrado(int prd_borrado) {
        this.prd_borrado = prd_borrado;
    }
}
