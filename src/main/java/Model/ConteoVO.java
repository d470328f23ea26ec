/*
 * Holds one con_ prefixed record as a mutable bean, with one plain getter and setter per field and
 * no validation; it also carries an Ingreso_egresoVO reference alongside its own two amount
 * fields.
 */
package Model;

public class ConteoVO {
    private int con_id;
    /**
     * con_fecha is a String, so no date format is parsed or checked.
     */
    private String con_fecha;
    private int con_usuario;
    private String con_maquina;
    private int con_borrado;
    private String con_motivoborrado;
    /**
     * con_montoguarani and con_montodolar are independent doubles; setting one never changes the
     * other and neither is rounded.
     */
    private double con_montoguarani;
    private double con_montodolar;
    /**
     * ingresoEgreso is null until setIngresoEgreso runs, and the setter stores the passed
     * reference itself, so changes to that object show through getIngresoEgreso.
     */
    private Ingreso_egresoVO ingresoEgreso;

    public int getCon_repuesto() {
        return con_repuesto;
    }

    public void setCon_repuesto(int con_repuesto) {
        this.con_repuesto = con_repuesto;
    }
    /**
     * Declared after its accessors, which Java allows anywhere in a class body; like the other int
     * fields it starts at 0.
     */
    private int con_repuesto;

    public int getCon_id() {
        return con_id;
    }

    public void setCon_id(int con_id) {
        this.con_id = con_id;
    }

    public String getCon_fecha() {
        return con_fecha;
    }

    public void setCon_fecha(String con_fecha) {
        this.con_fecha = con_fecha;
    }

    public int getCon_usuario() {
        return con_usuario;
    }

    public void setCon_usuario(int con_usuario) {
        this.con_usuario = con_usuario;
    }

    public String getCon_maquina() {
        return con_maquina;
    }

    public void setCon_maquina(String con_maquina) {
        this.con_maquina = con_maquina;
    }

    public int getCon_borrado() {
        return con_borrado;
    }

    public void setCon_borrado(int con_borrado) {
        this.con_borrado = con_borrado;
    }

    public String getCon_motivoborrado() {
        return con_motivoborrado;
    }

    public void setCon_motivoborrado(String con_motivoborrado) {
        this.con_motivoborrado = con_motivoborrado;
    }

    public double getCon_montoguarani() {
        return con_montoguarani;
    }

    public void setCon_montoguarani(double con_montoguarani) {
        this.con_montoguarani = con_montoguarani;
    }

    public double getCon_montodolar() {
        return con_montodolar;
    }

    public void setCon_montodolar(double con_montodolar) {
        this.con_montodolar = con_montodolar;
    }

    public Ingreso_egresoVO getIngresoEgreso() {
        return ingresoEgreso;
    }

    public void setIngresoEgreso(Ingreso_egresoVO ingresoEgreso) {
        this.ingresoEgreso = ingresoEgreso;
    }
    
    
}
