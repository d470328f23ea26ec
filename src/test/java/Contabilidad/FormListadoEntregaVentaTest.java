/*
 * Tests the screen that lists the deliveries recorded against confirmed sale budgets. A shared
 * seed gives client 7101 four budgets dated today: two confirmed and live, one deleted and one
 * unconfirmed. Each test drives the screen by selecting filter check boxes, setting text fields
 * and clicking buttons, then reads the resulting JTable. Private widgets are reached by
 * reflection. The search button is a static field on the form. Dialog text is captured through
 * Dialogos, so a message can be checked after the action that raised it.
 */
package Contabilidad;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Util.utGen;
import formularios.DlgBuscadorCiente;
import pruebas.BD;
import pruebas.Dialogos;

class FormListadoEntregaVentaTest {

    private FormListadoEntregaVenta pantalla;

    /** Cliente 7101 con dos presupuestos confirmados de hoy (chasis NZE-7101 y KSP-7102), uno borrado y uno sin confirmar. */
    @BeforeAll
    static void sembrar() throws Exception {
        // Every budget is dated with this same value, which the first test expects back in column
        // 1. Budgets 7103 (prv_borrado 1) and 7104 (prv_estado 0) share chassis NZE-7101 with
        // 7101, so a chassis search that still returns one row shows both were excluded.
        String hoy = new utGen().fechaActual();
        BD.ejecutar("insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('7101', 'Luis', 'Benitez')",
                "insert into deposito (dep_nro, dep_descripcion) values (7101, 'CENTRAL')",
                "insert into presupuesto_venta (prv_id, prv_fecha, prv_cedula, prv_vehiculo, prv_deposito, prv_borrado, prv_estado) values "
                + "(7101, '" + hoy + "', '7101', 'NZE-7101', 7101, 0, 1), (7102, '" + hoy + "', '7101', 'KSP-7102', 7101, 0, 1), "
                + "(7103, '" + hoy + "', '7101', 'NZE-7101', 7101, 1, 1), (7104, '" + hoy + "', '7101', 'NZE-7101', 7101, 0, 0)",
                "insert into presupuesto_entrega (pen_venta, pen_tipooperacion, pen_detalle, pen_monto, pen_moneda) values "
                + "(7101, 'EFECTIVO', 'ENTREGA INICIAL', 5000000, 1), (7102, 'SEÑA', 'SEÑA DEL VEHICULO', 1500, 2), (7103, 'EFECTIVO', 'BORRADO', 1, 1), (7104, 'EFECTIVO', 'SIN CONFIRMAR', 1, 1)");
    }

    /**
     * A fresh screen is built and logged in before every test, after Dialogos.iniciar(), so typed
     * text and check box state from an earlier test are not reused.
     */
    @BeforeEach
    void abrir() {
        Dialogos.iniciar();
        pantalla = new FormListadoEntregaVenta(null, true);
        pantalla.Login(1, true, null);
    }

    /**
     * Reads a private field of the current screen by name. The unchecked cast lets the caller pick
     * the target type. A mismatched type only fails with ClassCastException where the value is
     * assigned, and a wrong name throws NoSuchFieldException.
     */
    @SuppressWarnings("unchecked")
    private <T> T campo(String nombre) throws Exception {
        Field f = FormListadoEntregaVenta.class.getDeclaredField(nombre);
        f.setAccessible(true);
        return (T) f.get(pantalla);
    }

    /**
     * Hands a synthetic Enter KEY_PRESSED straight to every registered KeyListener instead of
     * posting it to the event queue. The screen's Enter handling therefore runs synchronously
     * before the next assertion.
     */
    private void enter(JTextField campo) {
        KeyEvent e = new KeyEvent(campo, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener l : campo.getKeyListeners()) {
            l.keyPressed(e);
        }
    }

    /**
     * The lower-case partial text "nze-71" must match NZE-7101. KSP-7102 drops out on chassis,
     * while 7103 and 7104 drop out as deleted and unconfirmed, leaving exactly row 7101. The
     * amount 5000000 is expected formatted as "5.000.000,00", and currency 1 is expected as
     * GUARANIES.
     */
    @Test
    void elListadoFiltradoPorChasisMuestraLasEntregasConfirmadasYSeImprimeEnPdf(@TempDir Path carpeta) throws Exception {
        ((JCheckBox) campo("chkChasis")).setSelected(true);
        ((JTextField) campo("txtChasis")).setText("nze-71");
        FormListadoEntregaVenta.btnBuscar.doClick();
        JTable tabla = campo("tabla");
        assertEquals(1, tabla.getRowCount());
        assertEquals(Arrays.asList("7101", new utGen().fechaActual(), "7101 - Luis Benitez", "NZE-7101", "EFECTIVO", "ENTREGA INICIAL", "5.000.000,00", "GUARANIES"),
                Arrays.asList(tabla.getValueAt(0, 0), tabla.getValueAt(0, 1), tabla.getValueAt(0, 2), tabla.getValueAt(0, 3), tabla.getValueAt(0, 4),
                        tabla.getValueAt(0, 5), tabla.getValueAt(0, 6), tabla.getValueAt(0, 7)));

        // The carpeta.pdf property sets where the report is written. It is cleared right after the
        // print, so later tests do not inherit it. The checks then require exactly one file in the
        // temp folder, a name with the report title and the PDF header bytes.
        System.setProperty("carpeta.pdf", carpeta.toString());
        Dialogos.boton(pantalla, "F10 IMPRIMIR").doClick();
        System.clearProperty("carpeta.pdf");
        File[] pdf = carpeta.toFile().listFiles();
        assertEquals(1, pdf.length);
        assertTrue(pdf[0].getName().startsWith("LISTADOS DE ENTREGA POR VENTA"));
        assertTrue(new String(Files.readAllBytes(pdf[0].toPath())).startsWith("%PDF"));
    }

    /**
     * The cedula E7105 contains a letter, so the client filter must compare it as text. Its budget
     * reuses deposit 7101 from the shared seed.
     */
    @Test
    void elFiltroDeClienteAceptaUnaCedulaConLetras() throws Exception {
        String hoy = new utGen().fechaActual();
        BD.ejecutar("insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('E7105', 'Rosa', 'Acosta')",
                "insert into presupuesto_venta (prv_id, prv_fecha, prv_cedula, prv_vehiculo, prv_deposito, prv_borrado, prv_estado) values (7105, '" + hoy + "', 'E7105', 'GRJ-7105', 7101, 0, 1)",
                "insert into presupuesto_entrega (pen_venta, pen_tipooperacion, pen_detalle, pen_monto, pen_moneda) values (7105, 'EFECTIVO', 'ENTREGA EXTRANJERO', 3000000, 1)");
        ((JCheckBox) campo("chkCliente")).setSelected(true);
        ((JTextField) campo("txtCodCliente")).setText("E7105");
        FormListadoEntregaVenta.btnBuscar.doClick();
        JTable tabla = campo("tabla");
        assertEquals(1, tabla.getRowCount());
        assertEquals(Arrays.asList("7105", "E7105 - Rosa Acosta", "ENTREGA EXTRANJERO"), Arrays.asList(tabla.getValueAt(0, 0), tabla.getValueAt(0, 2), tabla.getValueAt(0, 5)));
    }

    /**
     * Three paths are covered: an unknown cedula shows a message and leaves the name empty; a
     * known cedula fills the upper-cased name and lists its entries; "0" clears the name, and F3
     * VER opens the client finder.
     */
    @Test
    void elClienteSeEligePorCedulaOEnElBuscadorYUnoDesconocidoSeAvisa() throws Exception {
        JTextField cedula = campo("txtCodCliente");
        JTextField nombre = campo("txtCliNombre");
        JTable tabla = campo("tabla");
        ((JCheckBox) campo("chkCliente")).setSelected(true);
        ((JCheckBox) campo("chkFechaCarga")).setSelected(false);
        cedula.setText("9999999");
        enter(cedula);
        assertEquals("Cliente no encontrado", Dialogos.ultimo());
        assertEquals("", nombre.getText());

        cedula.setText("7101");
        enter(cedula);
        assertEquals("LUIS BENITEZ", nombre.getText());
        assertEquals(2, tabla.getRowCount());
        // The second row is expected to be budget 7102, whose currency 2 is shown as DOLARES.
        assertEquals("DOLARES", tabla.getValueAt(1, 7));

        cedula.setText("0");
        enter(cedula);
        assertEquals("", nombre.getText());
        // The callback is registered before F3 VER is clicked, because it must already be in place
        // when the finder opens. It runs against the finder, which searches on key release, so a
        // release event follows the typed text before the first row is chosen.
        Dialogos.alMostrar(DlgBuscadorCiente.class, d -> {
            d.txtBuscar.setText("Benitez");
            d.txtBuscar.getKeyListeners()[0].keyReleased(new KeyEvent(d.txtBuscar, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_Z, 'z'));
            d.tabla.setRowSelectionInterval(0, 0);
            d.elegir();
        });
        Dialogos.boton(pantalla, "F3 VER").doClick();
        assertEquals("7101", cedula.getText());
        assertEquals("LUIS BENITEZ", nombre.getText());
        assertEquals(2, tabla.getRowCount());
    }
}
