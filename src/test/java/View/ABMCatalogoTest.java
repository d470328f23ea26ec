/*
 * Checks a catalog screen end to end through its text fields and buttons: a blank code takes the
 * next free code, an existing code updates the description, and ELIMINAR removes the row.
 */
package View;

import static pruebas.Pantallas.campo;
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import pruebas.BD;
import pruebas.Dialogos;

class ABMCatalogoTest {

    /**
     * Typed as ABMCatalogo, so it also serves AbmProcedencia; the save button is found by its
     * label.
     */
    private void guardar(ABMCatalogo abm, String codigo, String descripcion) throws Exception {
        ((JTextField) campo(abm, "txtCodigo")).setText(codigo);
        ((JTextField) campo(abm, "txtDescripcion")).setText(descripcion);
        Dialogos.boton(abm.getContentPane(), "F5 GUARDAR").doClick();
    }

    @Test
    void elCatalogoAgregaModificaYBorraConElCodigoSiguiente() throws Exception {
        Dialogos.iniciar();
        // Seeds code 950, left as it is if it already exists.
        BD.ejecutar("insert into procedencia values (950, 'COREA') on conflict do nothing");
        AbmProcedencia abm = new AbmProcedencia(null, true);
        guardar(abm, "", "estados unidos");
        // The code after 950 is expected, and the description is stored in upper case.
        assertEquals(951, BD.entero("select prc_cod from procedencia where prc_descri = 'ESTADOS UNIDOS'"));
        // Saving with an existing code updates that row instead of adding one.
        guardar(abm, "951", "EE.UU.");
        assertEquals("EE.UU.", BD.valor("select prc_descri from procedencia where prc_cod = 951"));
        ((JTextField) campo(abm, "txtCodigo")).setText("951");
        // Only the code field is needed for the deletion.
        Dialogos.boton(abm.getContentPane(), "F4 ELIMINAR").doClick();
        assertEquals(0, BD.entero("select count(*) from procedencia where prc_cod = 951"));
    }
}
