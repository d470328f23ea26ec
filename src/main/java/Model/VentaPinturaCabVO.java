/*
 * Mutable header record with no behaviour beyond plain accessors: each setter stores its argument
 * and each getter returns it. Beside its code, date, cedula, currency code and total, it carries a
 * group of deletion fields (flag, user, machine, timestamp text and reason); nothing here keeps
 * that group consistent, so a caller can set vep_borrado without filling the rest, or the reverse.
 */
package Model;

public class VentaPinturaCabVO {

    private int vep_codigo;
    private String vep_fecha;
    private String vep_cedula;
    private int vep_moneda;
    /**
     * Stored as given; it is not derived from any detail lines.
     */
    private double vep_total;
    private int vep_borrado;
    private int vep_usuarioborrado;
    private String vep_pcborrado;
    /**
     * Kept as free text, so its format is whatever the caller supplies; no parsing or ordering
     * happens here.
     */
    private String vep_fechasctborrado;
    private String vep_motivoborrado;

    public int getVep_codigo() {
        return vep_codigo;
    }

    public void setVep_codigo(int vep_codigo) {
        this.vep_codigo = vep_codigo;
    }

    public String getVep_fecha() {
        return vep_fecha;
    }

    public void setVep_fecha(String vep_fecha) {
        this.vep_fecha = vep_fecha;
    }

    public String getVep_cedula() {
        return vep_cedula;
    }

    public void setVep_cedula(String vep_cedula) {
        this.vep_cedula = vep_cedula;
    }

    public int getVep_moneda() {
        return vep_moneda;
    }

    public void setVep_moneda(int vep_moneda) {
        this.vep_moneda = vep_moneda;
    }

    public double getVep_total() {
        return vep_total;
    }

    public void setVep_total(double vep_total) {
        this.vep_total = vep_total;
    }

    public int getVep_borrado() {
        return vep_borrado;
    }

    public void setVep_borrado(int vep_borrado) {
        this.vep_borrado = vep_borrado;
    }

    public int getVep_usuarioborrado() {
        return vep_usuarioborrado;
    }

    public void setVep_usuarioborrado(int vep_usuarioborrado) {
        this.vep_usuarioborrado = vep_usuarioborrado;
    }

    public String getVep_pcborrado() {
        return vep_pcborrado;
    }

    public void setVep_pcborrado(String vep_pcborrado) {
        this.vep_pcborrado = vep_pcborrado;
    }

    public String getVep_fechasctborrado() {
        return vep_fechasctborrado;
    }

    public void setVep_fechasctborrado(String vep_fechasctborrado) {
        this.vep_fechasctborrado = vep_fechasctborrado;
    }

    public String getVep_motivoborrado() {
        return vep_motivoborrado;
    }

    public void setVep_motivoborrado(String vep_motivoborrado) {
        this.vep_motivoborrado = vep_motivoborrado;
    }
}
