/*
 * Mutable record of nine fields: six ints (lib_id, lib_usuariocarga, lib_mes, lib_ano, lib_estado,
 * lib_borrado), the double lib_cotizacion and two Strings. Each has a plain getter and setter, so
 * nothing validates ranges or formats, and a new instance reads 0, 0.0 or null.
 */
package Model;

public class ListadobalancesVO {

    private int lib_id;
    private String lib_fechacarga;
    private int lib_usuariocarga;
    /**
     * lib_mes and lib_ano are separate unchecked ints, so setLib_mes(13) or setLib_ano(0) is
     * stored as given; any range rule has to live in the calling code.
     */
    private int lib_mes;
    private int lib_ano;
    private int lib_estado;
    private int lib_borrado;
    private String lib_observacion;
    /**
     * A double stored as set; nothing in this class applies it to any other field.
     */
    private double lib_cotizacion;

    public int getLib_id() {
        return lib_id;
    }

    public void setLib_id(int lib_id) {
        this.lib_id = lib_id;
    }

    public String getLib_fechacarga() {
        return lib_fechacarga;
    }

    public void setLib_fechacarga(String lib_fechacarga) {
        this.lib_fechacarga = lib_fechacarga;
    }

    public int getLib_usuariocarga() {
        return lib_usuariocarga;
    }

    public void setLib_usuariocarga(int lib_usuariocarga) {
        this.lib_usuariocarga = lib_usuariocarga;
    }

    public int getLib_mes() {
        return lib_mes;
    }

    public void setLib_mes(int lib_mes) {
        this.lib_mes = lib_mes;
    }

    public int getLib_ano() {
        return lib_ano;
    }

    public void setLib_ano(int lib_ano) {
        this.lib_ano = lib_ano;
    }

    public int getLib_estado() {
        return lib_estado;
    }

    public void setLib_estado(int lib_estado) {
        this.lib_estado = lib_estado;
    }

    public int getLib_borrado() {
        return lib_borrado;
    }

    public void setLib_borrado(int lib_borrado) {
        this.lib_borrado = lib_borrado;
    }

    public String getLib_observacion() {
        return lib_observacion;
    }

    public void setLib_observacion(String lib_observacion) {
        this.lib_observacion = lib_observacion;
    }

    public double getLib_cotizacion() {
        return lib_cotizacion;
    }

    public void setLib_cotizacion(double lib_cotizacion) {
        this.lib_cotizacion = lib_cotizacion;
    }
}
