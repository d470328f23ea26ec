/*
 * Writes whole numbers as Spanish words in upper case. letras splits the number into millions,
 * thousands and a last group of up to three digits; centenas spells each group; and apocope
 * shortens a trailing "uno" before "mil" or "millones". Millions recurse through letras, so counts
 * above 999 million are spelled the same way.
 */
package Util;

/** Numeros enteros en letras, en mayusculas, como se escriben en contratos y pagares. */
public class NtoLetras {

    /**
     * Every number from 0 to 29 has its own entry, because 21 to 29 are written as single words.
     */
    private static final String[] UNIDADES = {"cero", "uno", "dos", "tres", "cuatro", "cinco", "seis", "siete", "ocho", "nueve",
        "diez", "once", "doce", "trece", "catorce", "quince", "dieciséis", "diecisiete", "dieciocho", "diecinueve",
        "veinte", "veintiuno", "veintidós", "veintitrés", "veinticuatro", "veinticinco", "veintiséis", "veintisiete", "veintiocho", "veintinueve"};
    /**
     * The first three entries are never used, because values under 30 come from UNIDADES.
     */
    private static final String[] DECENAS = {"", "", "", "treinta", "cuarenta", "cincuenta", "sesenta", "setenta", "ochenta", "noventa"};
    /**
     * "ciento" is used for 101 to 199; exactly 100 is handled separately as "cien".
     */
    private static final String[] CENTENAS = {"", "ciento", "doscientos", "trescientos", "cuatrocientos", "quinientos", "seiscientos",
        "setecientos", "ochocientos", "novecientos"};

    public String toLetras(long numero) {
        return letras(numero).toUpperCase();
    }

    private String letras(long numero) {
        if (numero >= 1000000) {
            // For example, 21000000 gives millones 21, "veintiuno" becomes "veintiún", and the
            // result is "veintiún millones"; exactly one million reads "un millón".
            long millones = numero / 1000000;
            String texto = millones == 1 ? "un millón" : apocope(letras(millones)) + " millones";
            return numero % 1000000 == 0 ? texto : texto + " " + letras(numero % 1000000);
        }
        if (numero >= 1000) {
            // The thousands group runs from 1 to 999. For example, 31500 gives "treinta y uno",
            // shortened to "treinta y un mil", then " quinientos". 1000 alone is "mil", not "un
            // mil".
            int miles = (int) (numero / 1000);
            String texto = miles == 1 ? "mil" : apocope(centenas(miles)) + " mil";
            return numero % 1000 == 0 ? texto : texto + " " + centenas((int) (numero % 1000));
        }
        return centenas((int) numero);
    }

    private String centenas(int numero) {
        // Exactly 100 is "cien", while 101 goes on below and gives "ciento uno".
        if (numero == 100) {
            return "cien";
        }
        if (numero < 100) {
            // Under 30 the word comes straight from the table. Above that, 45 gives "cuarenta"
            // plus " y cinco", and 40 gives "cuarenta" alone.
            return numero < 30 ? UNIDADES[numero] : DECENAS[numero / 10] + (numero % 10 == 0 ? "" : " y " + UNIDADES[numero % 10]);
        }
        return CENTENAS[numero / 100] + (numero % 100 == 0 ? "" : " " + centenas(numero % 100));
    }

    private String apocope(String texto) {
        // "veintiuno" drops its last three letters and takes "ún", giving "veintiún".
        if (texto.endsWith("veintiuno")) {
            return texto.substring(0, texto.length() - 3) + "ún";
        }
        // Any other trailing "uno" loses its final letter: "ciento uno" becomes "ciento un".
        return texto.endsWith("uno") ? texto.substring(0, texto.length() - 1) : texto;
    }
}
