/*
 * Carries one ticket's text fields and three int codes; FormDetalleTicket2 reads it field by field
 * to fill read-only inputs and never writes back through it. Every accessor stores or returns its
 * value unchanged, with no validation.
 */
package Model;

public class TicketVO {

    private String tic_fecha;
    private String tic_cedula;
    private String tic_chasis;
    private String tic_asunto;
    private String tic_mensaje;
    private String tic_maquina;
    private int tic_anulado;
    /**
     * FormDetalleTicket2 uses this as a combo index clamped with Math.min to at most 2, so any
     * stored value above 2 shows as the last entry; nothing here limits the range.
     */
    private int tic_estado;
    /**
     * FormDetalleTicket2 uses this directly as an index into a four-entry label array where 0
     * gives an empty label, so it expects values from 0 to 3.
     */
    private int tic_prioridad;

    public String getTic_fecha() {
        return tic_fecha;
    }

    public void setTic_fecha(String tic_fecha) {
        this.tic_fecha = tic_fecha;
    }

    public String getTic_cedula() {
        return tic_cedula;
    }

    public void setTic_cedula(String tic_cedula) {
        this.tic_cedula = tic_cedula;
    }

    public String getTic_chasis() {
        return tic_chasis;
    }

    public void setTic_chasis(String tic_chasis) {
        this.tic_chasis = tic_chasis;
    }

    public String getTic_asunto() {
        return tic_asunto;
    }

    public void setTic_asunto(String tic_asunto) {
        this.tic_asunto = tic_asunto;
    }

    public String getTic_mensaje() {
        return tic_mensaje;
    }

    public void setTic_mensaje(String tic_mensaje) {
        this.tic_mensaje = tic_mensaje;
    }

    public String getTic_maquina() {
        return tic_maquina;
    }

    public void setTic_maquina(String tic_maquina) {
        this.tic_maquina = tic_maquina;
    }

    public int getTic_anulado() {
        return tic_anulado;
    }

    public void setTic_anulado(int tic_anulado) {
        this.tic_anulado = tic_anulado;
    }

    public int getTic_estado() {
        return tic_estado;
    }

    public void setTic_estado(int tic_estado) {
        this.tic_estado = tic_estado;
    }

    public int getTic_prioridad() {
        return tic_prioridad;
    }

    public void setTic_prioridad(int tic_prioridad) {
        this.tic_prioridad = tic_prioridad;
    }
}
