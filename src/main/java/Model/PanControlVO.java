/*
 * Mutable settings holder with five fields, each read and written through a plain getter and
 * setter with no checks. pc_maquina and pc_implegalRecibo are strings and the rest are ints, so a
 * fresh instance has nulls and zeros until the caller fills them; nothing here maps the int codes
 * to meanings.
 */
package Model;

public class PanControlVO {

    private String pc_maquina;
    private int pc_deposito;
    private int pc_moneda;
    private String pc_implegalRecibo;
    private int pc_tipoprevisualizacion;

    public String getPc_maquina() {
        return pc_maquina;
    }

    public void setPc_maquina(String pc_maquina) {
        this.pc_maquina = pc_maquina;
    }

    public int getPc_deposito() {
        return pc_deposito;
    }

    public void setPc_deposito(int pc_deposito) {
        this.pc_deposito = pc_deposito;
    }

    public int getPc_moneda() {
        return pc_moneda;
    }

    public void setPc_moneda(int pc_moneda) {
        this.pc_moneda = pc_moneda;
    }

    public String getPc_implegalRecibo() {
        return pc_implegalRecibo;
    }

    public void setPc_implegalRecibo(String pc_implegalRecibo) {
        this.pc_implegalRecibo = pc_implegalRecibo;
    }

    public int getPc_tipoprevisualizacion() {
        return pc_tipoprevisualizacion;
    }

    public void setPc_tipoprevisualizacion(int pc_tipoprevisualizacion) {
        this.pc_tipoprevisualizacion = pc_tipoprevisualizacion;
    }
}
