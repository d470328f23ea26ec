/*
 * Checks the check-digit routine of CalculoRuc for a few inputs and two bases.
 */
package utilidades;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CalculoRucTest {

    @Test
    void elDigitoEsOnceMenosElRestoDelModulo11ConPesosHastaLaBase() {
        CalculoRuc cr = new CalculoRuc();
        assertEquals(1, cr.Pa_Calcular_Dv_11_A("80069563", 11));
        // Changing the base from 11 to 4 changes the digit for the same number.
        assertEquals(6, cr.Pa_Calcular_Dv_11_A("80069563", 4));
        assertEquals(0, cr.Pa_Calcular_Dv_11_A("6", 11));
        // The letter a is expected to give the same digit as the string 65.
        assertEquals(cr.Pa_Calcular_Dv_11_A("65", 11), cr.Pa_Calcular_Dv_11_A("a", 11));
    }
}
