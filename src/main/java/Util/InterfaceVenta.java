package Util;

/** Pantallas a las que la caja avisa que la venta quedo cobrada. */
public interface InterfaceVenta {

    public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal, int pago);
}
