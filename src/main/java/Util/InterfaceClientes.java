package Util;

/** Pantallas que reciben el cliente elegido en el buscador de clientes. */
public interface InterfaceClientes {

    /**
     * The code arrives as text, so codes with letters pass through unchanged.
     */
    public void buscaCliente(String codigo);
}
