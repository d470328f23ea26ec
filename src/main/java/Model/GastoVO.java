/*
 * Mutable record of fifteen fields: seven ints, two doubles (monto and valor) and six Strings.
 * Every field has an unchecked getter and setter, so values are stored exactly as passed, and a
 * new instance reads 0, 0.0 or null until the setters run.
 */
package Model;

public class GastoVO {

    private int codigo;
    /**
     * caja is a String, not an int like g_deposito or g_codbanco, so it is held as text.
     */
    private String caja;
    private String fecha;
    /**
     * monto and valor are independent doubles; neither is derived from the other or from moneda,
     * so setting monto leaves valor unchanged.
     */
    private double monto;
    private int moneda;
    private int usuario;
    private String fechacarga;
    private String motivo;
    private int g_deposito;
    private int g_tipgasto;
    private double valor;
    private String g_numfactura;
    /**
     * An int, not a boolean, so values other than 0 and 1 can be stored and nothing here rejects
     * them.
     */
    private int ingresarencaja;
    private int g_codbanco;
    /**
     * g_nrodeposito is a String while g_codbanco is an int, so leading zeros survive only in the
     * String field: "007" stays "007", but 007 as an int is 7.
     */
    private String g_nrodeposito;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getCaja() {
        return caja;
    }

    public void setCaja(String caja) {
        this.caja = caja;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public int getG_deposito() {
        return g_deposito;
    }

    public void setG_deposito(int g_deposito) {
        this.g_deposito = g_deposito;
    }

    public int getG_tipgasto() {
        return g_tipgasto;
    }

    public void setG_tipgasto(int g_tipgasto) {
        this.g_tipgasto = g_tipgasto;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public String getG_numfactura() {
        return g_numfactura;
    }

    public void setG_numfactura(String g_numfactura) {
        this.g_numfactura = g_numfactura;
    }

    public int getIngresarencaja() {
        return ingresarencaja;
    }

    public void setIngresarencaja(int ingresarencaja) {
        this.ingresarencaja = ingresarencaja;
    }

    public int getG_codbanco() {
        return g_codbanco;
    }

    public void setG_codbanco(int g_codbanco) {
        this.g_codbanco = g_codbanco;
    }

    public String getG_nrodeposito() {
        return g_nrodeposito;
    }

    public void setG_nrodeposito(String g_nrodeposito) {
        this.g_nrodeposito = g_nrodeposito;
    }
}
