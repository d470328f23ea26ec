/*
 * Mutable sale header with plain accessors and no logic. The cliente field keeps the ClienteVO
 * reference it is given rather than a copy, while tipoventa, moneda, ven_confirmado and
 * ven_tercero are bare ints whose meanings are not mapped here. Total and efectivo are independent
 * doubles; nothing compares them or derives one from the other.
 */
package Model;

public class VentacabVO {

    private int codigo;
    private ClienteVO cliente;
    private int tipoventa;
    private int moneda;
    private double total;
    private double efectivo;
    private int ven_confirmado;
    private int ven_tercero;
    /**
     * A String, so any leading zeros or separators in the number survive exactly as set; it stays
     * null until assigned.
     */
    private String factura;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public ClienteVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    public int getTipoventa() {
        return tipoventa;
    }

    public void setTipoventa(int tipoventa) {
        this.tipoventa = tipoventa;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getEfectivo() {
        return efectivo;
    }

    public void setEfectivo(double efectivo) {
        this.efectivo = efectivo;
    }

    public int getVen_confirmado() {
        return ven_confirmado;
    }

    public void setVen_confirmado(int ven_confirmado) {
        this.ven_confirmado = ven_confirmado;
    }

    public int getVen_tercero() {
        return ven_tercero;
    }

    public void setVen_tercero(int ven_tercero) {
        this.ven_tercero = ven_tercero;
    }

    public String getFactura() {
        return factura;
    }

    public void setFactura(String factura) {
        this.factura = factura;
    }
}
