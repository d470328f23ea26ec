/*
 * Holds two strings, codorigen and detalle, and an int pro_vehiculo, each set and read through
 * plain accessors with no checks, so unset fields read as null or 0.
 */
package Model;

public class ProductosVO {

    private String codorigen;
    private String detalle;
    private int pro_vehiculo;

    public String getCodorigen() {
        return codorigen;
    }

    public void setCodorigen(String codorigen) {
        this.codorigen = codorigen;
    }

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public int getPro_vehiculo() {
        return pro_vehiculo;
    }

    public void setPro_vehiculo(int pro_vehiculo) {
        this.pro_vehiculo = pro_vehiculo;
    }
}
