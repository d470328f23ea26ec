/*
 * Mutable credit header: fields are set and read through plain accessors, and getSaldo is the only
 * derived value, computed afresh from totalcredit and entrega on each call rather than stored.
 * Because nothing ties montoxcuo, cantcuota, inientrega and totalcredit together, a caller that
 * changes one must update the others itself; no setter recalculates anything.
 */
package Model;

public class VentacredVO {

    private int codigo;
    private int numventa;
    private ClienteVO cliente;
    private String fecha;
    private String fechaini;
    private double totalcredit;
    private double inientrega;
    /**
     * Independent of the total and count: with totalcredit 1000 and cantcuota 4 this still holds
     * whatever was set, not 250.
     */
    private double montoxcuo;
    private int cantcuota;
    /**
     * The amount subtracted in getSaldo; inientrega is kept apart and plays no part in that
     * result.
     */
    private double entrega;
    private int tipoperacion;
    private String chasis;
    private int cobrar;
    private int moneda;
    /**
     * Plain int link to another operation; reads 0 until set.
     */
    private int operacionRelacionada;
    private String venc_observacion;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getNumventa() {
        return numventa;
    }

    public void setNumventa(int numventa) {
        this.numventa = numventa;
    }

    public ClienteVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFechaini() {
        return fechaini;
    }

    public void setFechaini(String fechaini) {
        this.fechaini = fechaini;
    }

    public double getTotalcredit() {
        return totalcredit;
    }

    public void setTotalcredit(double totalcredit) {
        this.totalcredit = totalcredit;
    }

    public double getInientrega() {
        return inientrega;
    }

    public void setInientrega(double inientrega) {
        this.inientrega = inientrega;
    }

    public double getMontoxcuo() {
        return montoxcuo;
    }

    public void setMontoxcuo(double montoxcuo) {
        this.montoxcuo = montoxcuo;
    }

    public int getCantcuota() {
        return cantcuota;
    }

    public void setCantcuota(int cantcuota) {
        this.cantcuota = cantcuota;
    }

    public double getEntrega() {
        return entrega;
    }

    public void setEntrega(double entrega) {
        this.entrega = entrega;
    }

    public int getTipoperacion() {
        return tipoperacion;
    }

    public void setTipoperacion(int tipoperacion) {
        this.tipoperacion = tipoperacion;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public int getCobrar() {
        return cobrar;
    }

    public void setCobrar(int cobrar) {
        this.cobrar = cobrar;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public int getOperacionRelacionada() {
        return operacionRelacionada;
    }

    public void setOperacionRelacionada(int operacionRelacionada) {
        this.operacionRelacionada = operacionRelacionada;
    }

    public String getVenc_observacion() {
        return venc_observacion;
    }

    public void setVenc_observacion(String venc_observacion) {
        this.venc_observacion = venc_observacion;
    }

    /**
     * Recomputed on each call, never cached: totalcredit 1500.0 and entrega 400.0 give 1100.0. If
     * entrega exceeds the total the result is negative, and double subtraction can leave residues,
     * as 0.3 - 0.1 gives 0.19999999999999998.
     */
    public double getSaldo() {
        return totalcredit - entrega;
    }
}
