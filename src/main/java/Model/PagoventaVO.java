/*
 * Mutable holder for one payment record: every field has a getter that returns it and a setter
 * that overwrites it, with no validation, conversion or cross-field checks. Dates and times are
 * plain strings, amounts are doubles, and codes or flags are ints, so an unset field reads as
 * null, 0 or 0.0. The cliente and cotizaciondia fields hold references to other model objects as
 * given, so a caller that later changes those objects changes what this one reports.
 */
package Model;

public class PagoventaVO {

    private int codigo;
    private int nroperacion;
    /**
     * Date and time are separate strings stored as given; nothing here parses or checks their
     * format, so sorting or comparing them depends on how callers fill them.
     */
    private String fecha;
    private String hora;
    private int tipooperacion;
    /**
     * The tiptcredito/numtcredito and tiptdebito/numtdebito pairs each combine an int code with a
     * number kept as a String, which keeps leading zeros and any separators exactly as entered.
     */
    private int tiptcredito;
    private String numtcredito;
    private int tiptdebito;
    private String numtdebito;
    /**
     * Shared reference, not a copy: setCliente keeps whatever object it is passed, including null.
     */
    private ClienteVO cliente;
    private String caja;
    private int usuario;
    /**
     * The money fields are doubles, so sums of them can carry binary rounding error; no relation
     * between them, such as a balance or a vuelto amount, is computed or enforced here, and each
     * holds only what the caller set.
     */
    private double exoneracion;
    private double totalgs;
    private double totald;
    private double montofalt;
    private double vuelto;
    private int moneda;
    /**
     * Kept by reference like cliente, and null if never set.
     */
    private CotizacionVO cotizaciondia;
    private double efectivo;
    /**
     * Plain int flag with no range check; any value can be stored.
     */
    private int borrado;
    private int pven_deposito;
    private int pven_entregaventa;
    private int pven_nrorecibo;
    /**
     * Kept as free text, unlike the int-coded fields around it.
     */
    private String pven_formadepago;
    private int pven_nrorecibointeres;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getNroperacion() {
        return nroperacion;
    }

    public void setNroperacion(int nroperacion) {
        this.nroperacion = nroperacion;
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

    public int getTipooperacion() {
        return tipooperacion;
    }

    public void setTipooperacion(int tipooperacion) {
        this.tipooperacion = tipooperacion;
    }

    public int getTiptcredito() {
        return tiptcredito;
    }

    public void setTiptcredito(int tiptcredito) {
        this.tiptcredito = tiptcredito;
    }

    public String getNumtcredito() {
        return numtcredito;
    }

    public void setNumtcredito(String numtcredito) {
        this.numtcredito = numtcredito;
    }

    public int getTiptdebito() {
        return tiptdebito;
    }

    public void setTiptdebito(int tiptdebito) {
        this.tiptdebito = tiptdebito;
    }

    public String getNumtdebito() {
        return numtdebito;
    }

    public void setNumtdebito(String numtdebito) {
        this.numtdebito = numtdebito;
    }

    public ClienteVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    public String getCaja() {
        return caja;
    }

    public void setCaja(String caja) {
        this.caja = caja;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public double getExoneracion() {
        return exoneracion;
    }

    public void setExoneracion(double exoneracion) {
        this.exoneracion = exoneracion;
    }

    public double getTotalgs() {
        return totalgs;
    }

    public void setTotalgs(double totalgs) {
        this.totalgs = totalgs;
    }

    public double getTotald() {
        return totald;
    }

    public void setTotald(double totald) {
        this.totald = totald;
    }

    public double getMontofalt() {
        return montofalt;
    }

    public void setMontofalt(double montofalt) {
        this.montofalt = montofalt;
    }

    public double getVuelto() {
        return vuelto;
    }

    public void setVuelto(double vuelto) {
        this.vuelto = vuelto;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public CotizacionVO getCotizaciondia() {
        return cotizaciondia;
    }

    public void setCotizaciondia(CotizacionVO cotizaciondia) {
        this.cotizaciondia = cotizaciondia;
    }

    public double getEfectivo() {
        return efectivo;
    }

    public void setEfectivo(double efectivo) {
        this.efectivo = efectivo;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public int getPven_deposito() {
        return pven_deposito;
    }

    public void setPven_deposito(int pven_deposito) {
        this.pven_deposito = pven_deposito;
    }

    public int getPven_entregaventa() {
        return pven_entregaventa;
    }

    public void setPven_entregaventa(int pven_entregaventa) {
        this.pven_entregaventa = pven_entregaventa;
    }

    public int getPven_nrorecibo() {
        return pven_nrorecibo;
    }

    public void setPven_nrorecibo(int pven_nrorecibo) {
        this.pven_nrorecibo = pven_nrorecibo;
    }

    public String getPven_formadepago() {
        return pven_formadepago;
    }

    public void setPven_formadepago(String pven_formadepago) {
        this.pven_formadepago = pven_formadepago;
    }

    public int getPven_nrorecibointeres() {
        return pven_nrorecibointeres;
    }

    public void setPven_nrorecibointeres(int pven_nrorecibointeres) {
        this.pven_nrorecibointeres = pven_nrorecibointeres;
    }
}
