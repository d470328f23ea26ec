/*
 * Tests the paint sales listing: listing by client with totals per currency, client lookup, full
 * and partial payments, voiding and reprinting. crear is also used by other test classes, and each
 * call inserts a new client, product and sale. Each test opens a fresh screen as user 1 with
 * chkCliente ticked, so buscar filters by the cedula written to txtCodCliente. Many controls are
 * static fields of FormNewListadoVentaPintura, so they are reached through the class and are
 * shared by every instance.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Util.utGen;
import pruebas.BD;
import pruebas.Dialogos;
import pruebas.Pantallas;

class FormNewListadoVentaPinturaTest {

    /**
     * Computed once when the class loads, so every sale built here is dated today.
     */
    static final String HOY = new utGen().fechaActual();

    /** Un cliente de pinturas con una venta de hoy y una linea de 2 unidades de su producto; devuelve la venta. */
    static int crear(String cedula, int moneda, int tipo, double total, double compra, double entrega) throws Exception {
        BD.ejecutar("insert into cliente_pintura (cli_cedula, cli_nombre) values ('" + cedula + "', 'CLIENTE " + cedula + "')",
                "insert into productos_pintura (prp_codigo, prp_descripcion, prp_stock) values ('P" + cedula + "', 'PINTURA " + cedula + "', 5)",
                "insert into ventapintura_cab (vep_fecha, vep_cedula, vep_moneda, vep_total, vep_compra, vep_entrega, vep_tipo, vep_usuario) values ('"
                + HOY + "', '" + cedula + "', " + moneda + ", " + total + ", " + compra + ", " + entrega + ", " + tipo + ", 1)");
        // Takes the highest code as the new sale; this relies on no other sale being inserted
        // between the two statements.
        int venta = BD.entero("select max(vep_codigo) from ventapintura_cab");
        // The line links to the latest product through max(prp_cod), with unit price total / 2 for
        // its 2 units; a total of 1000 gives 500.0 each.
        BD.ejecutar("insert into ventapintura_det (vpd_venta, vpd_id_pro, vpd_codigopro, vpd_cantidad, vpd_compra, vpd_precio, vpd_monto) values ("
                + venta + ", (select max(prp_cod) from productos_pintura), 'P" + cedula + "', 2, " + compra + ", " + total / 2 + ", " + total + ")");
        return venta;
    }

    private FormNewListadoVentaPintura pantalla;

    @BeforeEach
    void abrir() throws Exception {
        Dialogos.iniciar();
        // Type 40 is the expense type the payment test looks for in gasto; on conflict do nothing
        // lets the insert run before every test.
        BD.ejecutar("insert into tip_gasto (tg_codigo, tg_descripcion) values (40, 'COBRO PINTURAS') on conflict do nothing");
        pantalla = new FormNewListadoVentaPintura(null, true);
        pantalla.Login(1, true, null);
        ((JCheckBox) Pantallas.campo(pantalla, "chkCliente")).doClick();
    }

    private JTable buscar(String cedula) throws Exception {
        FormNewListadoVentaPintura.txtCodCliente.setText(cedula);
        FormNewListadoVentaPintura.jButtonBuscar.doClick();
        return Pantallas.campo(pantalla, "tabla_cab");
    }

    private String texto(String etiqueta) throws Exception {
        return ((JLabel) Pantallas.campo(pantalla, etiqueta)).getText();
    }

    @Test
    void listaLasVentasConSusTotalesEnGuaraniesYDolaresYSusLineas() throws Exception {
        // A guarani sale of 100000 costing 60000 and a dollar credit sale of 50 costing 30 give
        // gains of 40.000,00 and 20,00.
        crear("T101", 1, 0, 100000, 60000, 0);
        BD.ejecutar("insert into ventapintura_cab (vep_fecha, vep_cedula, vep_moneda, vep_total, vep_compra, vep_tipo) values ('" + HOY + "', 'T101', 2, 50, 30, 1)");
        JTable tabla = buscar("T101");
        assertEquals(2, tabla.getRowCount());
        assertEquals("100.000,00", texto("txtVentaGuaranies"));
        assertEquals("40.000,00", texto("txtGananciaGuaranies"));
        assertEquals("50,00", texto("txtVentaDolar"));
        assertEquals("20,00", texto("txtGananciaDolar"));
        assertEquals("100.000,00", texto("txtsaldogs"));
        assertEquals("PENDIENTE PAGO", tabla.getValueAt(0, 12));

        // Only the guarani sale has a line, so row 1 is that sale; its line shows 40.000,00, the
        // same figure as 100000 less 60000.
        tabla.setRowSelectionInterval(1, 1);
        Pantallas.clic(tabla, 1);
        JTable lineas = Pantallas.campo(pantalla, "tabla");
        assertEquals("PINTURA T101", lineas.getValueAt(0, 2));
        assertEquals("40.000,00", lineas.getValueAt(0, 7));
        assertEquals("GUARANIES", lineas.getValueAt(0, 8));

        ((JComboBox<?>) Pantallas.campo(pantalla, "jComboBoxMoneda1")).setSelectedIndex(2);
        assertEquals(1, tabla.getRowCount());
        assertEquals("0", texto("txtCantidadGuaranies"));
    }

    @Test
    void elClienteSeBuscaPorCedulaOEnElBuscadorYUnoDesconocidoSeAvisa() throws Exception {
        crear("T102", 1, 0, 1000, 500, 0);
        JTextField cedula = FormNewListadoVentaPintura.txtCodCliente;
        cedula.setText("NOEXISTE");
        // Key code 10 is Enter; an unknown cedula warns and leaves the name empty.
        Pantallas.tecla(cedula, KeyEvent.KEY_PRESSED, 10);
        assertEquals("Favor verificar cliente!!!", Dialogos.ultimo());
        assertEquals("", FormNewListadoVentaPintura.txtCliNombre.getText());
        cedula.setText("T102");
        Pantallas.tecla(cedula, KeyEvent.KEY_PRESSED, 10);
        assertEquals("CLIENTE T102", FormNewListadoVentaPintura.txtCliNombre.getText());

        // The handler selects the row whose column 0 is T102 and calls elegir, which must fill
        // both the cedula and the name.
        cedula.setText("0");
        FormNewListadoVentaPintura.txtCliNombre.setText("");
        Dialogos.alMostrar(DlgBuscadorCientePintura.class, d -> {
            for (int i = 0; i < d.tabla.getRowCount(); i++) {
                if ("T102".equals(d.tabla.getValueAt(i, 0))) {
                    d.tabla.setRowSelectionInterval(i, i);
                }
            }
            d.elegir();
        });
        Dialogos.boton(pantalla, "F3 VER").doClick();
        assertEquals("T102", cedula.getText());
        assertEquals("CLIENTE T102", FormNewListadoVentaPintura.txtCliNombre.getText());
    }

    @Test
    void pagarLosCreditosMarcadosRegistraElIngresoYElGasto() throws Exception {
        // A credit of 200000 with 50000 already delivered leaves 150000 to pay.
        int venta = crear("T103", 1, 1, 200000, 100000, 50000);
        JTable tabla = buscar("T103");
        // Column 13 marks the sale for payment; with jcgasto ticked, PAGAR must store the 150000
        // both as an expense of type 40 and as an income of type 58 pointing back at that expense.
        FormNewListadoVentaPintura.modelo.setValueAt(true, 0, 13);
        FormNewListadoVentaPintura.jcgasto.setSelected(true);
        Dialogos.boton(pantalla, "PAGAR").doClick();

        assertEquals("PAGADO", tabla.getValueAt(0, 12));
        assertEquals(200000, BD.numero("select vep_entrega from ventapintura_cab where vep_codigo = " + venta));
        // The newest expense is taken as the one this payment created.
        int gasto = BD.entero("select max(g_codigo) from gasto");
        assertEquals(150000, BD.numero("select g_monto from gasto where g_tipgasto = 40 and g_moneda = 1 and g_codigo = " + gasto));
        assertEquals(150000, BD.numero("select oi_monto from otros_ingresos where oi_tipo = 58 and oi_moneda = 1 and oi_operacion = " + gasto));
    }

    @Test
    void laCajaChicaDescuentaCadaEntregaSoloDeLaMonedaDeSuVenta() throws Exception {
        // A guarani credit of 420000 with 20000 delivered and a dollar credit of 80 with 20
        // delivered must debit 400000 in currency 1 and 60 in currency 2, each balance in its own
        // currency.
        crear("T108", 1, 1, 420000, 200000, 20000);
        BD.ejecutar("insert into ventapintura_cab (vep_fecha, vep_cedula, vep_moneda, vep_total, vep_compra, vep_entrega, vep_tipo) values ('" + HOY + "', 'T108', 2, 80, 40, 20, 1)");
        pantalla.Login(66, true, null);
        FormNewListadoVentaPintura.permisosusuario(66);
        buscar("T108");
        FormNewListadoVentaPintura.modelo.setValueAt(true, 0, 13);
        FormNewListadoVentaPintura.modelo.setValueAt(true, 1, 13);
        Dialogos.boton(pantalla, "PAGAR").doClick();
        String cobro = "select esp_debito from entrasale_pintura where esp_descripcion like '%CLIENTE T108%' and esp_moneda = ";
        assertEquals(400000, BD.numero(cobro + 1));
        assertEquals(60, BD.numero(cobro + 2));
    }

    /**
     * Answers the FormPagoParcial dialog by writing the amount to its static txtentrega and
     * saving, then selects row 0 and clicks the table to open it.
     */
    private void pagoParcial(JTable tabla, String monto) {
        Dialogos.alMostrar(FormPagoParcial.class, d -> {
            FormPagoParcial.txtentrega.setText(monto);
            Dialogos.boton(d, "F5 GUARDAR").doClick();
        });
        tabla.setRowSelectionInterval(0, 0);
        Pantallas.clic(tabla, 2);
    }

    @Test
    void elPagoParcialSumaLaEntregaYConSaldoCeroQuedaPagado() throws Exception {
        // A dollar credit of 100: paying 40 leaves 60,00 in column 15 and the sale still pending;
        // paying 60 more makes the delivery 100 and the sale PAGADO.
        int venta = crear("T104", 2, 1, 100, 60, 0);
        pantalla.Login(66, true, null);
        FormNewListadoVentaPintura.permisosusuario(66);
        JTable tabla = buscar("T104");

        pagoParcial(tabla, "40,00");
        assertEquals("PENDIENTE PAGO", tabla.getValueAt(0, 12));
        assertEquals("60,00", tabla.getValueAt(0, 15));
        pagoParcial(tabla, "60,00");
        assertEquals("PAGADO", tabla.getValueAt(0, 12));
        assertEquals(100, BD.numero("select vep_entrega from ventapintura_cab where vep_codigo = " + venta));
        // Both partial payments must add up to 100 in entrasale_pintura under user 66.
        assertEquals(100, BD.numero("select sum(esp_debito) from entrasale_pintura where esp_moneda = 2 and esp_usuario = 66 and esp_venta = " + venta));
    }

    @Test
    void anularPideUnMotivoDeMasDeCincoLetrasYDevuelveElStock() throws Exception {
        int venta = crear("T105", 1, 0, 1000, 500, 0);
        BD.ejecutar("insert into entrasale_pintura (esp_descripcion, esp_moneda, esp_debito, esp_venta) values ('VENTA', 1, 1000, " + venta + ")");
        JTable tabla = buscar("T105");
        tabla.setRowSelectionInterval(0, 0);
        // CORTO has exactly five letters, so the void is refused: stock stays 5 and the row
        // remains.
        Dialogos.responder("CORTO");
        Dialogos.boton(pantalla, "ANULAR").doClick();
        assertEquals(5, BD.numero("select prp_stock from productos_pintura where prp_codigo = 'PT105'"));
        assertEquals(1, tabla.getRowCount());

        // A longer reason voids the sale, returns its 2 units (5 + 2 = 7), stores the reason with
        // user 1 and marks the cash entry inserted above as deleted.
        Dialogos.responder("DEVOLUCION DEL CLIENTE");
        Dialogos.boton(pantalla, "ANULAR").doClick();
        assertEquals(7, BD.numero("select prp_stock from productos_pintura where prp_codigo = 'PT105'"));
        assertEquals(0, tabla.getRowCount());
        assertEquals("DEVOLUCION DEL CLIENTE", BD.valor("select vep_motivoborrado from ventapintura_cab where vep_borrado = 1 and vep_usuarioborrado = 1 and vep_codigo = " + venta));
        assertEquals(1, BD.entero("select esp_borrado from entrasale_pintura where esp_venta = " + venta));
    }

    @Test
    void reimprimirComoTicketLoMandaALaImpresoraDeRecibos(@TempDir Path carpeta) throws Exception {
        // Ticket output goes to the temporary folder through this property, which is cleared right
        // after the reprint.
        System.setProperty("impresora.carpeta", carpeta.toString());
        // Sets this machine's receipt printer to TICKETERA, inserting or updating its pancontrol
        // row.
        BD.ejecutar("insert into pancontrol (pc_maquina, pc_implegalrecibo) values ('" + new utGen().nombrePC()
                + "', 'TICKETERA') on conflict (pc_maquina) do update set pc_implegalrecibo = 'TICKETERA'");
        crear("T106", 1, 0, 30000, 10000, 0);
        JTable tabla = buscar("T106");
        tabla.setRowSelectionInterval(0, 0);
        ((JComboBox<?>) Pantallas.campo(pantalla, "jCimpresion")).setSelectedIndex(0);
        Dialogos.boton(pantalla, "REIMPRIMIR").doClick();
        System.clearProperty("impresora.carpeta");

        File[] tickets = carpeta.toFile().listFiles();
        // Exactly one ticket file must be written, holding the client, the product and the total
        // in guaranies.
        assertEquals(1, tickets.length);
        String ticket = new String(Files.readAllBytes(tickets[0].toPath()));
        assertTrue(ticket.contains("NOMBRE : CLIENTE T106"), ticket);
        assertTrue(ticket.contains("PT106 - PINTURA T106"), ticket);
        assertTrue(ticket.contains("TOTAL: 30.000,00 GUARANIES"), ticket);
    }

    @Test
    void laNotaDeVentaYElPagareSeMuestranParaImprimir() throws Exception {
        crear("T107", 1, 1, 80000, 40000, 0);
        JTable tabla = buscar("T107");
        tabla.setRowSelectionInterval(0, 0);
        // With jCimpresion left as it is, the reprint opens the sale note in a report viewer.
        Dialogos.boton(pantalla, "REIMPRIMIR").doClick();
        AtomicReference<EditarPagarePintura> pagare = new AtomicReference<>();
        // The handler keeps a reference to the dialog before printing and disposing it, so its
        // fields can still be read after PAGARE returns.
        Dialogos.alMostrar(EditarPagarePintura.class, d -> {
            pagare.set(d);
            Dialogos.boton(d, "F5 IMPRIMIR").doClick();
            d.dispose();
        });
        Dialogos.boton(pantalla, "PAGARE").doClick();
        assertEquals("CLIENTE T107", ((JTextField) Pantallas.campo(pagare.get(), "txtCliente")).getText());
        assertEquals("80.000,00", ((JTextField) Pantallas.campo(pagare.get(), "txtMonto")).getText());

        List<String> visores = new ArrayList<>();
        // Collects the titles of the report viewers still showing and closes them; exactly these
        // two titles must appear, in this order.
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                visores.add(((JasperViewer) w).getTitle());
                w.dispose();
            }
        }
        assertEquals(Arrays.asList("NOTA DE VENTA", "PAGARE"), visores);
    }
}
