/*
 * Holds two double amounts, ingreso_guaranies and ingreso_dolares, each 0.0 until set; it keeps no
 * egreso field and no total.
 */
package Model;

public class Ingreso_egresoVO {

    private double ingreso_guaranies;
    private double ingreso_dolares;

    public double getIngreso_guaranies() {
        return ingreso_guaranies;
    }

    public void setIngreso_guaranies(double ingreso_guaranies) {
        this.ingreso_guaranies = ingreso_guaranies;
    }

    public double getIngreso_dolares() {
        return ingreso_dolares;
    }

    public void setIngreso_dolares(double ingreso_dolares) {
        this.ingreso_dolares = ingreso_dolares;
    }
}
