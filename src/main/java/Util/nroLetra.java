package Util;

/** Importes en letras para pagares y recibos: la parte entera (los centavos los escribe el llamador aparte). */
public class nroLetra {

    public nroLetra(int formato) {
    }

    public String convertirLetras(double numero) {
        return new NtoLetras().toLetras((long) numero);
    }
}
