/*
 * Computes a modulo-11 check digit with weights that cycle from 2 to basemax, applied right to
 * left.
 */
package utilidades;

/** Digito verificador del RUC paraguayo (modulo 11, algoritmo de la SET). */
public class CalculoRuc {

    public int Pa_Calcular_Dv_11_A(String numero, int basemax) {
        StringBuilder digitos = new StringBuilder();
        for (char c : numero.toUpperCase().toCharArray()) {
            // A non-digit character becomes its character code, so "A" adds the digits "65".
            digitos.append(c >= '0' && c <= '9' ? String.valueOf(c) : String.valueOf((int) c));
        }
        int k = 2;
        int total = 0;
        for (int i = digitos.length() - 1; i >= 0; i--) {
            if (k > basemax) {
                k = 2;
            }
            total += (digitos.charAt(i) - '0') * k;
            k++;
        }
        int resto = total % 11;
        // Example: "80" with basemax 11 gives 0*2 + 8*3 = 24, remainder 2, so the digit is 9.
        // Remainders 0 and 1 give 0.
        return resto > 1 ? 11 - resto : 0;
    }
}
