package Util;

/** Pantallas a las que se avisa el cobro de una cuota de un cliente. */
public interface InterfaceCobroCliente {

    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, final String cli, double interes, final String fecha);
}
