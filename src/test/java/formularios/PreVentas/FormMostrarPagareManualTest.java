/*
 * Exercises the manual promissory-note screen for sale 4801: adding a note with input validation,
 * marking it delivered once, and assigning a newly created location. The note table and the add
 * button are static members, and pasarUsuario sets the user id that the insert and the delivery
 * update record.
 */
package formularios.PreVentas;

import static org.junit.jupiter.api.Assertions.*;

import formularios.FormUbicacionPagare;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import pruebas.BD;
import pruebas.Dialogos;
import pruebas.Pantallas;

class FormMostrarPagareManualTest {

    @Test
    void unPagareSeAgregaSeEntregaYSeUbica() throws Exception {
        Dialogos.iniciar();
        FormMostrarPagareManual pantalla = new FormMostrarPagareManual((JDialog) null, true, 4801);
        FormMostrarPagareManual.pasarUsuario(12, "PEDRO SOSA");
        assertTrue(FormMostrarPagareManual.btnadd.isEnabled());
        JTextField nro = Pantallas.campo(pantalla, "txtnro");
        JTextField monto = Pantallas.campo(pantalla, "txtmonto");

        FormMostrarPagareManual.btnadd.doClick();
        assertEquals("El campo Número no puede estar vacío.", Dialogos.ultimo());
        nro.setText("3");
        FormMostrarPagareManual.btnadd.doClick();
        assertEquals("Ingrese un monto válido.", Dialogos.ultimo());
        // The amount uses dots for thousands and a comma for decimals and is stored as 2500000.
        monto.setText("2.500.000,00");
        FormMostrarPagareManual.btnadd.doClick();
        assertEquals("Guardado correctamente!", Dialogos.ultimo());
        assertEquals(12, BD.entero("select pgm_usuario from pagaregenerado_manual where pgm_nro = 3 and pgm_monto = 2500000 and pgm_codigoventa = 4801"));

        JTable tabla = FormMostrarPagareManual.tablaCuota;
        assertEquals(1, tabla.getRowCount());
        assertEquals("EN CAJA", tabla.getValueAt(0, 4));
        tabla.setRowSelectionInterval(0, 0);
        // Delivering sets pgm_estado to 1 and records the current user in pgm_usuario_entrga; a
        // second attempt on the same row is refused with a message.
        Dialogos.boton(pantalla, "ENTREGADO").doClick();
        assertEquals("ENTREGADO", tabla.getValueAt(0, 4));
        assertEquals(12, BD.entero("select pgm_usuario_entrga from pagaregenerado_manual where pgm_estado = 1 and pgm_codigoventa = 4801"));
        tabla.setRowSelectionInterval(0, 0);
        Dialogos.boton(pantalla, "ENTREGADO").doClick();
        assertEquals("El Pagare ya fue entregado.", Dialogos.ultimo());

        // The location dialog saves a new description and is closed with F11 SALIR; btnagregar
        // opens it modally, so this handler is registered first.
        Dialogos.alMostrar(FormUbicacionPagare.class, d -> {
            Dialogos.buscar(d, JTextField.class).setText("caja fuerte");
            Dialogos.boton(d, "F5 GUARDAR").doClick();
            Dialogos.boton(d, "F11 SALIR").doClick();
        });
        ((JCheckBox) Pantallas.campo(pantalla, "chtodos")).setSelected(false);
        ((javax.swing.JButton) Pantallas.campo(pantalla, "btnagregar")).doClick();
        JComboBox<?> ubicaciones = Pantallas.campo(pantalla, "jcubicacion");
        // The test relies on the location just saved being the last item of the combo.
        ubicaciones.setSelectedIndex(ubicaciones.getItemCount() - 1);
        tabla.setRowSelectionInterval(0, 0);
        Dialogos.boton(pantalla, "ACTUALIZAR").doClick();
        assertEquals("Actualizado con Exito.", Dialogos.ultimo());
        // The location is stored and shown in upper case.
        assertEquals("CAJA FUERTE", tabla.getValueAt(0, 7));
        assertEquals("CAJA FUERTE", BD.valor("select up_descripcion from ubicacion_pagare join pagaregenerado_manual on pgm_ubicacion = up_id where pgm_codigoventa = 4801"));
    }
}
