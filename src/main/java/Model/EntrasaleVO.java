/*
 * Holds ten es_ fields with getters and setters and no logic: a descripcion, a moneda code,
 * separate debito and credito amounts, pc, fecha and hora strings, and borrado, venta and usuario
 * ints.
 */
package Model;

public class EntrasaleVO {

    private String es_descripcion;
    private int es_moneda;
    /**
     * debito and credito are kept as two fields rather than one signed amount; both default to
     * 0.0.
     */
    private double es_debito;
    private double es_credito;
    private String es_pc;
    /**
     * fecha and hora are plain Strings, so their format is whatever the caller sets.
     */
    private String es_fecha;
    /**
     * es_borrado, es_venta and es_usuario are ints defaulting to 0, and their values are not
     * checked here.
     */
    private int es_borrado;
    private String es_hora;
    private int es_venta;
    private int es_usuario;

    public String getEs_descripcion() {
        return es_descripcion;
    }

    public void setEs_descripcion(String es_descripcion) {
        this.es_descripcion = es_descripcion;
    }

    public int getEs_moneda() {
        return es_moneda;
    }

    public void setEs_moneda(int es_moneda) {
        this.es_moneda = es_moneda;
    }

    public double getEs_debito() {
        return es_debito;
    }

    public void setEs_debito(double es_debito) {
        this.es_debito = es_debito;
    }

    public double getEs_credito() {
        return es_credito;
    }

    public void setEs_credito(double es_credito) {
        this.es_credito = es_credito;
    }

    public String getEs_pc() {
        return es_pc;
    }

    public void setEs_pc(String es_pc) {
        this.es_pc = es_pc;
    }

    public String getEs_fecha() {
        return es_fecha;
    }

    public void setEs_fecha(String es_fecha) {
        this.es_fecha = es_fecha;
    }

    public int getEs_borrado() {
        return es_borrado;
    }

    public void setEs_borrado(int es_borrado) {
        this.es_borrado = es_borrado;
    }

    public String getEs_hora() {
        return es_hora;
    }

    public void setEs_hora(String es_hora) {
        this.es_hora = es_hora;
    }

    public int getEs_venta() {
        return es_venta;
    }

    public void setEs_venta(int es_venta) {
        this.es_venta = es_venta;
    }

    public int getEs_usuario() {
        return es_usuario;
    }

    public void setEs_usuario(int es_usuario) {
        this.es_usuario = es_usuario;
    }
}
