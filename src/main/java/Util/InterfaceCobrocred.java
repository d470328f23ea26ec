package Util;

/** Pantallas que vuelven a listar los creditos despues de un cobro. */
public interface InterfaceCobrocred {

    public void actualizaCred();
}
