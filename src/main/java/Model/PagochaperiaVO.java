/*
 * Holds eleven pgc_ fields with getters and setters and no logic. PagocambiovolanteVO extends it
 * without adding fields, so both classes share this layout and accessor set.
 */
package Model;

public class PagochaperiaVO {

    /**
     * pgc_id and pgc_codigo are separate ints; neither is derived from the other.
     */
    private int pgc_id;
    private int pgc_codigo;
    private double pgc_monto;
    /**
     * pgc_fecha is a String, so its format is set by the caller.
     */
    private String pgc_fecha;
    private int pgc_usuario;
    private String pgc_maquina;
    private int pgc_borrado;
    private String pgc_chasis;
    private int pgc_codigo_gasto;
    private String pgc_tipos;
    /**
     * pgc_codigoliquidacion defaults to 0 until set, like the other int fields.
     */
    private int pgc_codigoliquidacion;

    public int getPgc_id() {
        return pgc_id;
    }

    public void setPgc_id(int pgc_id) {
        this.pgc_id = pgc_id;
    }

    public int getPgc_codigo() {
        return pgc_codigo;
    }

    public void setPgc_codigo(int pgc_codigo) {
        this.pgc_codigo = pgc_codigo;
    }

    public double getPgc_monto() {
        return pgc_monto;
    }

    public void setPgc_monto(double pgc_monto) {
        this.pgc_monto = pgc_monto;
    }

    public String getPgc_fecha() {
        return pgc_fecha;
    }

    public void setPgc_fecha(String pgc_fecha) {
        this.pgc_fecha = pgc_fecha;
    }

    public int getPgc_usuario() {
        return pgc_usuario;
    }

    public void setPgc_usuario(int pgc_usuario) {
        this.pgc_usuario = pgc_usuario;
    }

    public String getPgc_maquina() {
        return pgc_maquina;
    }

    public void setPgc_maquina(String pgc_maquina) {
        this.pgc_maquina = pgc_maquina;
    }

    public int getPgc_borrado() {
        return pgc_borrado;
    }

    public void setPgc_borrado(int pgc_borrado) {
        this.pgc_borrado = pgc_borrado;
    }

    public String getPgc_chasis() {
        return pgc_chasis;
    }

    public void setPgc_chasis(String pgc_chasis) {
        this.pgc_chasis = pgc_chasis;
    }

    /**
     * The getter is named getCodigoGasto while its setter is setPgc_codigo_gasto, so callers, and
     * any code that pairs accessors by JavaBeans naming, must use the two names as they stand.
     */
    public int getCodigoGasto() {
        return pgc_codigo_gasto;
    }

    public void setPgc_codigo_gasto(int pgc_codigo_gasto) {
        this.pgc_codigo_gasto = pgc_codigo_gasto;
    }

    public String getPgc_tipos() {
        return pgc_tipos;
    }

    public void setPgc_tipos(String pgc_tipos) {
        this.pgc_tipos = pgc_tipos;
    }

    public int getPgc_codigoliquidacion() {
        return pgc_codigoliquidacion;
    }

    public void setPgc_codigoliquidacion(int pgc_codigoliquidacion) {
        this.pgc_codigoliquidacion = pgc_codigoliquidacion;
    }
}
