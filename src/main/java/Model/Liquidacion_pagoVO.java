/*
 * Mutable record of six fields: ints lp_id, lp_usuario and lp_estado, double lp_monto, and Strings
 * lp_fecha_pago and lp_maquina. Setters store any value unchecked, so a new instance reads 0, 0.0
 * or null until set.
 */
package Model;

public class Liquidacion_pagoVO {

    private int lp_id;
    private double lp_monto;
    /**
     * A String, so no date format is checked when it is set.
     */
    private String lp_fecha_pago;
    private String lp_maquina;
    private int lp_usuario;
    private int lp_estado;

    public int getLp_id() {
        return lp_id;
    }

    public void setLp_id(int lp_id) {
        this.lp_id = lp_id;
    }

    public double getLp_monto() {
        return lp_monto;
    }

    public void setLp_monto(double lp_monto) {
        this.lp_monto = lp_monto;
    }

    public String getLp_fecha_pago() {
        return lp_fecha_pago;
    }

    public void setLp_fecha_pago(String lp_fecha_pago) {
        this.lp_fecha_pago = lp_fecha_pago;
    }

    public void setLp_maquina(String lp_maquina) {
        this.lp_maquina = lp_maquina;
    }

    public int getLp_usuario() {
        return lp_usuario;
    }

    public void setLp_usuario(int lp_usuario) {
        this.lp_usuario = lp_usuario;
    }

    public void setLp_estado(int lp_estado) {
        this.lp_estado = lp_estado;
    }
}
