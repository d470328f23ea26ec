/*
 * Mutable record of twelve fields (seven ints, the double pgm_monto and four Strings), each behind
 * a plain getter and setter that stores values unchecked; a new instance reads 0, 0.0 or null
 * until set.
 */
package Model;

public class PagareManualVO {

    /**
     * pgm_codigoventa and pgm_nro are two separate ints; nothing here ties them together or checks
     * for repeats, so two instances may carry the same pair.
     */
    private int pgm_codigoventa;
    private int pgm_nro;
    private String pgm_fecha;
    private double pgm_monto;
    private int pgm_estado;
    /**
     * pgm_usuario_entrga and pgm_usuario are distinct int fields, so setting one leaves the other
     * untouched.
     */
    private int pgm_usuario_entrga;
    /**
     * pgm_fecha_entrtega and pgm_hora_entrtega are two separate Strings with no format check; a
     * caller that needs a single moment has to combine them itself.
     */
    private String pgm_fecha_entrtega;
    private String pgm_hora_entrtega;
    private int pgm_ubicacion;
    private int pgm_borrado;
    private int pgm_usuario;
    private String pgm_pc;

    public int getPgm_codigoventa() {
        return pgm_codigoventa;
    }

    public void setPgm_codigoventa(int pgm_codigoventa) {
        this.pgm_codigoventa = pgm_codigoventa;
    }

    public int getPgm_nro() {
        return pgm_nro;
    }

    public void setPgm_nro(int pgm_nro) {
        this.pgm_nro = pgm_nro;
    }

    public String getPgm_fecha() {
        return pgm_fecha;
    }

    public void setPgm_fecha(String pgm_fecha) {
        this.pgm_fecha = pgm_fecha;
    }

    public double getPgm_monto() {
        return pgm_monto;
    }

    public void setPgm_monto(double pgm_monto) {
        this.pgm_monto = pgm_monto;
    }

    public int getPgm_estado() {
        return pgm_estado;
    }

    public void setPgm_estado(int pgm_estado) {
        this.pgm_estado = pgm_estado;
    }

    public int getPgm_usuario_entrga() {
        return pgm_usuario_entrga;
    }

    public void setPgm_usuario_entrga(int pgm_usuario_entrga) {
        this.pgm_usuario_entrga = pgm_usuario_entrga;
    }

    public String getPgm_fecha_entrtega() {
        return pgm_fecha_entrtega;
    }

    public void setPgm_fecha_entrtega(String pgm_fecha_entrtega) {
        this.pgm_fecha_entrtega = pgm_fecha_entrtega;
    }

    public String getPgm_hora_entrtega() {
        return pgm_hora_entrtega;
    }

    public void setPgm_hora_entrtega(String pgm_hora_entrtega) {
        this.pgm_hora_entrtega = pgm_hora_entrtega;
    }

    public int getPgm_ubicacion() {
        return pgm_ubicacion;
    }

    public void setPgm_ubicacion(int pgm_ubicacion) {
        this.pgm_ubicacion = pgm_ubicacion;
    }

    public int getPgm_borrado() {
        return pgm_borrado;
    }

    public void setPgm_borrado(int pgm_borrado) {
        this.pgm_borrado = pgm_borrado;
    }

    public int getPgm_usuario() {
        return pgm_usuario;
    }

    public void setPgm_usuario(int pgm_usuario) {
        this.pgm_usuario = pgm_usuario;
    }

    public String getPgm_pc() {
        return pgm_pc;
    }

    public void setPgm_pc(String pgm_pc) {
        this.pgm_pc = pgm_pc;
    }
}
