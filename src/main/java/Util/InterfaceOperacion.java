package Util;

/** Pantallas que abren una operacion ya grabada para modificarla. */
public interface InterfaceOperacion {

    public void numOperacion(int numero);

    public void numOperaciones(int numero, String cliente);
}
