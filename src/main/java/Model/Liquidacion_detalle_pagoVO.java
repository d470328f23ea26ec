/*
 * Holds two ints, ldp_id and ldp_id_pago, each with a plain getter and setter; both read 0 until
 * set.
 */
package Model;

public class Liquidacion_detalle_pagoVO {

    private int ldp_id;
    private int ldp_id_pago;

    public int getLdp_id() {
        return ldp_id;
    }

    public void setLdp_id(int ldp_id) {
        this.ldp_id = ldp_id;
    }

    public int getLdp_id_pago() {
        return ldp_id_pago;
    }

    public void setLdp_id_pago(int ldp_id_pago) {
        this.ldp_id_pago = ldp_id_pago;
    }
}
