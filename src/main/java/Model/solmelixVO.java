/*
 * Holds an int rs_id and a detail string through plain accessors; the names match the
 * soporte_reclamos columns that FormBuscadorArea queries.
 */
package Model;

public class solmelixVO {

    private int rs_id;
    private String rs_detalle;

    public int getRs_id() {
        return rs_id;
    }

    public void setRs_id(int rs_id) {
        this.rs_id = rs_id;
    }

    public String getRs_detalle() {
        return rs_detalle;
    }

    public void setRs_detalle(String rs_detalle) {
        this.rs_detalle = rs_detalle;
    }
}
