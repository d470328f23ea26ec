/*
 * Drives the expense entry dialog FormAddGasto and its approval list FormAprobacionGasto through
 * their Swing controls, then checks the rows written to aprobacion_gasto and gasto and the
 * messages shown. Before any test runs, two banks and one expense type are seeded and a single
 * approval list is opened and logged in. Each test resets the dialog helper, fills the form
 * through the static fields of FormAddGasto via cargar, and clicks save. It then compares database
 * rows, table cells, the printed receipt and the captured messages.
 */
package formularios.Caja;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;

import Util.DialogoAviso;
import View.FormTipogasto;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pruebas.BD;
import pruebas.Dialogos;
import pruebas.Pantallas;
import pruebas.Visor;

class FormAddGastoTest {

    /**
     * Opened once for the whole class; the first test reaches the expense dialog through its
     * AGREGAR button and reads its table afterwards.
     */
    private static FormAprobacionGasto lista;

    @BeforeAll
    static void abrirLista() throws Exception {
        // Bank 47 is seeded only so the bank test can prove it is left out of the bank combo; on
        // conflict do nothing lets the setup run again on a database that already has these rows.
        BD.ejecutar("insert into banco (ban_nro, ban_descripcion) values (3, 'BANCO CONTINENTAL'), (47, 'BANCO EXCLUIDO') on conflict do nothing",
                "insert into tip_gasto (tg_codigo, tg_descripcion) values (1, 'COMBUSTIBLE') on conflict do nothing");
        lista = new FormAprobacionGasto(null, true);
        // Logging in as user 1 is why the approval rows are expected to carry ag_usuario = 1 and
        // ag_cajero = 1.
        lista.Login(1, true, null);
    }

    @BeforeEach
    void iniciar() {
        // The exact-list checks on Dialogos.mensajes depend on this call starting every test with
        // a fresh set of captured messages.
        Dialogos.iniciar();
    }

    /**
     * Fills every field a save needs. ingreso is an index into jComboIngresoCaja: the tests pair 1
     * with an empty comprobante for a cash expense (stored as forma_pago 1, shown as EFECTIVO) and
     * 0 with a comprobante for a bank expense. The description is built from the lower-cased
     * beneficiary, e.g. "gasto de estacion norte", and the approval row stores it upper-cased.
     */
    private static void cargar(String monto, String beneficiario, int ingreso, String comprobante) {
        // Called before any field is set, so each save starts from the form's initial state rather
        // than from a previous test's values.
        FormAddGasto.inicializa();
        FormAddGasto.txtMonto.setText(monto);
        FormAddGasto.txtBeneficiario.setText(beneficiario);
        FormAddGasto.txtDescripcion.setText("gasto de " + beneficiario.toLowerCase());
        FormAddGasto.txtFactura.setText("001-002-0000123");
        FormAddGasto.jComboIngresoCaja.setSelectedIndex(ingreso);
        FormAddGasto.txtnro_comprobante.setText(comprobante);
    }

    /**
     * Runs on the expense-type window opened from the expense dialog. It saves PEAJES and VARIOS,
     * selects the VARIOS row and deletes it, then closes the window. The caller can then check
     * that the combo shows the surviving new type last. Text typed in lower case is looked up
     * upper-cased in column 1 of the table.
     */
    private static void tiposDeGasto(FormTipogasto tipos) {
        try {
            JTextField descripcion = Pantallas.campo(tipos, "txtDescripcion");
            JTable tabla = Dialogos.buscar(tipos, JTable.class);
            descripcion.setText("peajes");
            Dialogos.boton(tipos, "F5 GUARDAR").doClick();
            descripcion.setText("varios");
            Dialogos.boton(tipos, "F5 GUARDAR").doClick();
            // If several rows read VARIOS, the loop leaves the last of them selected.
            for (int i = 0; i < tabla.getRowCount(); i++) {
                if ("VARIOS".equals(tabla.getValueAt(i, 1))) {
                    tabla.setRowSelectionInterval(i, i);
                }
            }
            Pantallas.clic(tabla, 2);
            Dialogos.boton(tipos, "F4 ELIMINAR").doClick();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Dialogos.boton(tipos, "F11 SALIR").doClick();
    }

    @Test
    void unGastoEnEfectivoDeUnTipoNuevoQuedaAprobadoSinGastoDeCaja() throws Exception {
        // Queues yes then no as answers to the two confirmation prompts of the save; the final
        // message check records them as "AVISO: SI" and "AVISO: NO".
        Dialogos.responder(JOptionPane.YES_OPTION, JOptionPane.NO_OPTION);
        // The AGREGAR click below opens the expense dialog, so all work on the form happens in
        // this callback, which ends by disposing the dialog so that click can return.
        Dialogos.alMostrar(FormAddGasto.class, d -> {
            // Registered before jButton1 is clicked because that button opens the expense-type
            // window.
            Dialogos.alMostrar(FormTipogasto.class, FormAddGastoTest::tiposDeGasto);
            FormAddGasto.jButton1.doClick();
            cargar("150.000,00", "ESTACION NORTE", 1, "");
            // Picks the last combo entry, which after tiposDeGasto must be the newly saved PEAJES
            // type.
            FormAddGasto.cmbTipoDeGasto.setSelectedItem(FormAddGasto.cmbTipoDeGasto.getItemAt(FormAddGasto.cmbTipoDeGasto.getItemCount() - 1));
            FormAddGasto.btnGrabar.doClick();
            d.dispose();
        });
        Dialogos.boton(lista, "AGREGAR").doClick();

        assertEquals("[AVISO: SI, AVISO: NO, OPERACIÓN REALIZADA!]", Dialogos.mensajes.toString());
        // tg_borrado = 1 shows that deleting a type marks its row instead of removing it.
        assertEquals(1, BD.entero("select tg_borrado from tip_gasto where tg_descripcion = 'VARIOS'"));
        int peajes = BD.entero("select tg_codigo from tip_gasto where tg_descripcion = 'PEAJES' and tg_borrado = 0");
        assertEquals(peajes + " - PEAJES", FormAddGasto.cmbTipoDeGasto.getItemAt(FormAddGasto.cmbTipoDeGasto.getItemCount() - 1));
        // A cash expense is stored with forma_pago 1, bank 0, estado 1 and no linked gasto
        // (ag_codigo_gasto 0); the amount "150.000,00" is parsed as 150000.
        assertEquals(1, BD.entero("select count(*) from aprobacion_gasto where ag_beneficiario = 'ESTACION NORTE' and ag_monto = 150000 and ag_forma_pago = 1 "
                + "and ag_banco = 0 and ag_estado = 1 and ag_codigo_gasto = 0 and ag_usuario = 1 and ag_tipo_gasto = " + peajes
                + " and ag_descripcion = 'GASTO DE ESTACION NORTE'"));
        // No gasto row may exist for this expense; only the approval row is written.
        assertEquals(0, BD.entero("select count(*) from gasto where g_motivo = 'gasto de estacion norte'"));
        JTable tabla = Pantallas.campo(lista, "tabla");
        // Row 0 of the list must be the new expense, with the amount formatted with dot thousands
        // and a comma decimal.
        assertEquals("ESTACION NORTE", tabla.getValueAt(0, 2));
        assertEquals("150.000,00", tabla.getValueAt(0, 4));
        assertEquals("EFECTIVO", tabla.getValueAt(0, 6));
        assertEquals("APROBADO", tabla.getValueAt(0, 7));
    }

    @Test
    void unGastoPorBancoAprobadoGrabaSuGastoEImprimeElRecibo() throws Exception {
        // Opened directly rather than through the list; Login fills the bank and type combos
        // checked next.
        new FormAddGasto(null, true).Login(1, true, null);
        // Bank 3 must be the second combo entry, and bank 47 must be absent even though both were
        // seeded.
        assertEquals("3 - BANCO CONTINENTAL", FormAddGasto.combobanco.getItemAt(1));
        assertEquals(-1, ((javax.swing.DefaultComboBoxModel<?>) FormAddGasto.combobanco.getModel()).getIndexOf("47 - BANCO EXCLUIDO"));
        cargar("2.500.000,00", "TALLER SUR", 0, "778899");
        FormAddGasto.combobanco.setSelectedIndex(1);
        // A one-element array lets the Timer lambda write the result; -1 means no prompt has been
        // seen yet.
        int[] alPreguntar = {-1};
        // Polls every 20 ms while the save is running. The first time a DialogoAviso is showing,
        // it counts gasto rows for the deposit number, which proves the expense was already stored
        // when the receipt question appeared.
        Timer mirar = new Timer(20, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof DialogoAviso && w.isShowing() && alPreguntar[0] < 0) {
                    try {
                        alPreguntar[0] = BD.entero("select count(*) from gasto where g_nrodeposito = '778899'");
                    } catch (Exception ex) {
                        throw new RuntimeException(ex);
                    }
                }
            }
        });
        mirar.start();
        FormAddGasto.btnGrabar.doClick();
        mirar.stop();
        assertEquals(1, alPreguntar[0], "cuando pregunta por el recibo el gasto ya esta grabado");

        // The gasto row takes the comprobante as deposit number and bank 3. It also holds
        // "2.500.000,00" parsed as 2500000 in both g_monto and g_valor, with expense type 1 as
        // seeded.
        int gasto = BD.entero("select g_codigo from gasto where g_nrodeposito = '778899' and g_codbanco = 3 and g_monto = 2500000 and g_valor = 2500000 "
                + "and g_ingresarencaja = 0 and g_tipgasto = 1 and g_moneda = 1 and g_usuario = 1 and g_numfactura = '001-002-0000123' and g_borrado = 0");
        assertTrue(gasto > 0);
        // The approval row links to that gasto with estado 2, and its ag_id is the number printed
        // on the receipt.
        int recibo = BD.entero("select ag_id from aprobacion_gasto where ag_codigo_gasto = " + gasto + " and ag_estado = 2 and ag_cajero = 1 and ag_banco = 3 and ag_nro_boleta = '778899'");
        assertTrue(recibo > 0);
        // Takes the text of page 0 of the open report titled RECIBO DE GASTO; each check passes
        // that text as the failure message.
        String texto = Visor.texto(Visor.abierto("RECIBO DE GASTO"), 0);
        assertTrue(texto.contains("NRO.: " + recibo), texto);
        assertTrue(texto.contains("BENEFICIARIO: TALLER SUR"), texto);
        assertTrue(texto.contains("GUARANIES 2.500.000,00"), texto);
        assertTrue(texto.contains("BANCO CONTINENTAL") && texto.contains("778899"), texto);

        // Typing the same comprobante again and leaving the field must trigger the
        // duplicate-number warning.
        FormAddGasto.txtnro_comprobante.setText("778899");
        Pantallas.soltarFoco(FormAddGasto.txtnro_comprobante);
        assertEquals("NRO. COMPROBANTE YA SE ENCUENTRA REGISTRADO!", Dialogos.ultimo());
    }

    @Test
    void siLaBaseNoAceptaElGastoLoCargadoQuedaEnPantalla() throws Exception {
        new FormAddGasto(null, true).Login(1, true, null);
        // A temporary check constraint makes the insert fail for this one beneficiary; finally
        // drops it even if the click throws, so later tests see the normal table.
        BD.ejecutar("alter table aprobacion_gasto add constraint gasto_rechazado check (ag_beneficiario <> 'PROVEEDOR RECHAZADO')");
        try {
            cargar("80.000,00", "PROVEEDOR RECHAZADO", 1, "");
            FormAddGasto.btnGrabar.doClick();
        } finally {
            BD.ejecutar("alter table aprobacion_gasto drop constraint gasto_rechazado");
        }
        assertTrue(Dialogos.ultimo().startsWith("ERROR! "), Dialogos.mensajes.toString());
        // After a rejected save, the entered values must still be on screen so the user can try
        // again.
        assertEquals("80.000,00", FormAddGasto.txtMonto.getText());
        assertEquals("PROVEEDOR RECHAZADO", FormAddGasto.txtBeneficiario.getText());
        assertEquals("001-002-0000123", FormAddGasto.txtFactura.getText());
    }

    @Test
    void sinMontoOSinBeneficiarioNoSeGraba() throws Exception {
        new FormAddGasto(null, true).Login(1, true, null);
        // Three invalid saves follow, each with its own message in this order: zero amount, empty
        // beneficiary, and bank mode (index 0) without a comprobante. The row count must not
        // change.
        int antes = BD.entero("select count(*) from aprobacion_gasto");
        cargar("0,00", "PROVEEDOR", 1, "");
        FormAddGasto.btnGrabar.doClick();
        cargar("10.000,00", "", 1, "");
        FormAddGasto.btnGrabar.doClick();
        cargar("10.000,00", "PROVEEDOR", 0, "");
        FormAddGasto.btnGrabar.doClick();
        assertEquals("[favor ingresar monto mayor a 0!!!, favor ingresar beneficiario, favor ingresar Nro comprobante!!!]", Dialogos.mensajes.toString());
        assertEquals(antes, BD.entero("select count(*) from aprobacion_gasto"));
    }
}
