/*
 * Mutable holder for one instalment row, linked to its credit and sale by plain int numbers rather
 * than object references, with only cliente kept as an object. Accessors store and return values
 * unchanged; no amount is computed here, so any balance must be worked out by callers from the
 * amount fields.
 */
package Model;

public class VentacoutVO {

    private int codigo;
    private int numcredito;
    private int numventa;
    /**
     * Position of this instalment; no range check, so 0 or negative values are accepted.
     */
    private int numcuota;
    private ClienteVO cliente;
    private String fechavencimiento;
    private double totalpagar;
    private double entregado;
    /**
     * Int flag, not a boolean, so values other than 0 and 1 can be stored and callers must agree
     * on the codes.
     */
    private int pagado;
    /**
     * Unparsed text, like fechavencimiento.
     */
    private String vcta_fechaultpago;
    private String vcta_boletadeposito;
    /**
     * Separate double from entregado; the two are never combined here.
     */
    private double vcta_entinteres;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getNumcredito() {
        return numcredito;
    }

    public void setNumcredito(int numcredito) {
        this.numcredito = numcredito;
    }

    public int getNumventa() {
        return numventa;
    }

    public void setNumventa(int numventa) {
        this.numventa = numventa;
    }

    public int getNumcuota() {
        return numcuota;
    }

    public void setNumcuota(int numcuota) {
        this.numcuota = numcuota;
    }

    public ClienteVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    public String getFechavencimiento() {
        return fechavencimiento;
    }

    public void setFechavencimiento(String fechavencimiento) {
        this.fechavencimiento = fechavencimiento;
    }

    public double getTotalpagar() {
        return totalpagar;
    }

    public void setTotalpagar(double totalpagar) {
        this.totalpagar = totalpagar;
    }

    public double getEntregado() {
        return entregado;
    }

    public void setEntregado(double entregado) {
        this.entregado = entregado;
    }

    public int getPagado() {
        return pagado;
    }

    public void setPagado(int pagado) {
        this.pagado = pagado;
    }

    public String getVcta_fechaultpago() {
        return vcta_fechaultpago;
    }

    public void setVcta_fechaultpago(String vcta_fechaultpago) {
        this.vcta_fechaultpago = vcta_fechaultpago;
    }

    public String getVcta_boletadeposito() {
        return vcta_boletadeposito;
    }

    public void setVcta_boletadeposito(String vcta_boletadeposito) {
        this.vcta_boletadeposito = vcta_boletadeposito;
    }

    public double getVcta_entinteres() {
        return vcta_entinteres;
    }

    public void setVcta_entinteres(double vcta_entinteres) {
        this.vcta_entinteres = vcta_entinteres;
    }
}
