/*
 * Pairs a string code with a stock amount held as a double, so fractional quantities are allowed;
 * accessors store and return values unchanged.
 */
package Model;

public class Productos_pinturaVO {

    private String prp_codigo;
    private double prp_stock;

    public String getPrp_codigo() {
        return prp_codigo;
    }

    public void setPrp_codigo(String prp_codigo) {
        this.prp_codigo = prp_codigo;
    }

    public double getPrp_stock() {
        return prp_stock;
    }

    public void setPrp_stock(double prp_stock) {
        this.prp_stock = prp_stock;
    }
}
