/*
 * Mutable record holder with no logic: each field is set and returned unchanged. The credito value
 * is a bare int identifier rather than a reference to another object, fecha and hora are separate
 * unparsed strings, and estado and borrado are int codes with no range check, so a new instance
 * starts with 0 in every int and null in every string until filled.
 */
package Model;

public class PedidopagareVO {

    private int credito;
    private String fecha;
    private String hora;
    private int usuario;
    private String maquina;
    private int estado;
    private int borrado;

    public int getCredito() {
        return credito;
    }

    public void setCredito(int credito) {
        this.credito = credito;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }
}
