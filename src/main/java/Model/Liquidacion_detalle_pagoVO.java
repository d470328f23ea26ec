package Model;

public class Liquidacion_detalle_pagoVO {

    private int ldp_id;
    private int ldp_id_liquidacion;

    public int getLdp_id() {
        return ldp_id;
    }

    public void setLdp_id(int ldp_id) {
        this.ldp_id = ldp_id;
    }

    public int getLdp_id_liquidacion() {
        return ldp_id_liquidacion;
    }

    public void setLdp_id_liquidacion(int ldp_id_liquidacion) {
        this.ldp_id_liquidacion = ldp_id_liquidacion;
    }
}
