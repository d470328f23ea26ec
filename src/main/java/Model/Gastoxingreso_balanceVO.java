/*
 * Mutable record of seven fields, six ints and one String (gib_detalle), each with a plain getter
 * and setter and no checks; a new instance reads 0 and null.
 */
package Model;

public class Gastoxingreso_balanceVO {

    private int gib_id;
    private String gib_detalle;
    private int gib_moneda;
    /**
     * gib_ingreso, gib_gasto and gib_sumasaldoanterior are int, so they hold whole numbers only; a
     * double such as 10.5 needs an explicit cast to reach their setters, and the cast truncates it
     * to 10.
     */
    private int gib_ingreso;
    private int gib_gasto;
    private int gib_tipo;
    private int gib_sumasaldoanterior;

    public int getGib_id() {
        return gib_id;
    }

    public void setGib_id(int gib_id) {
        this.gib_id = gib_id;
    }

    public String getGib_detalle() {
        return gib_detalle;
    }

    public void setGib_detalle(String gib_detalle) {
        this.gib_detalle = gib_detalle;
    }

    public int getGib_moneda() {
        return gib_moneda;
    }

    public void setGib_moneda(int gib_moneda) {
        this.gib_moneda = gib_moneda;
    }

    public int getGib_ingreso() {
        return gib_ingreso;
    }

    public void setGib_ingreso(int gib_ingreso) {
        this.gib_ingreso = gib_ingreso;
    }

    public int getGib_gasto() {
        return gib_gasto;
    }

    public void setGib_gasto(int gib_gasto) {
        this.gib_gasto = gib_gasto;
    }

    public int getGib_tipo() {
        return gib_tipo;
    }

    public void setGib_tipo(int gib_tipo) {
        this.gib_tipo = gib_tipo;
    }

    public int getGib_sumasaldoanterior() {
        return gib_sumasaldoanterior;
    }

    public void setGib_sumasaldoanterior(int gib_sumasaldoanterior) {
        this.gib_sumasaldoanterior = gib_sumasaldoanterior;
    }
}
