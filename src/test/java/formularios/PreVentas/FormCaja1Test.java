/*
 * Tests the cash desk screen FormCaja1 against sales waiting in its queue: a cash sale that needs
 * a company, a credit sale with a cheque down payment, a down payment counted as paid, cash
 * collection with change, the timer refresh and currency conversion. preparar runs once and points
 * ticket output at a shared temporary folder, sets this machine's deposit and receipt printer, the
 * business header, an exchange rate of 7000 buy and 7300 sell, company 4601, employee 4601 and
 * three vehicle products. venta builds a client and a queued sale, and cola finds it by cedula and
 * selects it. Each test uses its own sale number and cedula, and ticket() deletes the single file
 * it reads so that the next test starts with an empty folder.
 */
package formularios.PreVentas;

import static org.junit.jupiter.api.Assertions.*;

import Util.utGen;

import formularios.FormSeleccionarEmpresaPreventa;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pruebas.BD;
import pruebas.Dialogos;
import pruebas.Pantallas;
import pruebas.Visor;

class FormCaja1Test {

    /**
     * Static, so one folder serves the whole class and is ready before preparar runs.
     */
    @TempDir
    static Path carpeta;

    @BeforeAll
    static void preparar() throws Exception {
        Dialogos.iniciar();
        System.setProperty("impresora.carpeta", carpeta.toString());
        // Upserts this machine's row so that it uses deposit 1 and the TICKETERA receipt printer.
        BD.ejecutar("insert into pancontrol (pc_maquina, pc_deposito, pc_implegalrecibo) values ('" + new utGen().nombrePC()
                + "', 1, 'TICKETERA') on conflict (pc_maquina) do update set pc_deposito = 1, pc_implegalrecibo = 'TICKETERA'",
                "insert into parametro (par_razon, par_direccion, par_telefono) select 'HVN AUTOMOTORES', 'RUTA 7 KM 5', '071 200300' where not exists (select 1 from parametro)",
                "update parametro set par_ciudad = 'ENCARNACION' where par_ciudad is null",
                "insert into cotizacion (cot_dolarcompra, cot_dolarventa) values (7000, 7300)",
                "insert into empresa (emp_cod, emp_empresa, emp_cedula) values (4601, 'AUTOS DEL SUR SA', '80012345-6')",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (4601, 'Ana', 'Vera')",
                "insert into productos (pro_codori, pro_descripcion, pro_vehiculo) values ('CH-4601', 'Toyota Allion', 1), ('CH-4602', 'Toyota Vitz', 1), ('CH-4603', 'Nissan March', 1)");
    }

    @AfterAll
    static void limpiar() {
        // Clears the property so later test classes do not write tickets into this folder.
        System.clearProperty("impresora.carpeta");
    }

    /** Una venta esperando en caja, de un cliente nuevo con la cedula dada, con una linea del producto dado. */
    private static void venta(int nro, String cedula, int tipo, double total, double efectivo, int empresa, String producto) throws Exception {
        // The client is Luis Gomez with ruc equal to the cedula; the sale uses confirmation state
        // 4, deposit 1, seller 4601, its own number as quote number, invoice 001-001- plus that
        // number, and a fixed date and time.
        BD.ejecutar("insert into clientes (cli_cedula, cli_nombre, cli_apelli, cli_ruc, cli_dv) values ('" + cedula + "', 'Luis', 'Gomez', '" + cedula + "', '5')",
                "insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_moneda, ven_total, ven_efectivo, ven_confirmado, ven_deposito, ven_vendedor, "
                + "ven_nropresupuesto, ven_empresa, ven_numerofactura, ven_fecha, ven_hora) values (" + nro + ", '" + cedula + "', " + tipo + ", 1, " + total + ", "
                + efectivo + ", 4, 1, 4601, " + nro + ", " + empresa + ", '001-001-" + nro + "', '10/03/2025', '09:00:00')",
                "insert into ventadet values (" + nro + ", '" + producto + "')");
    }

    /**
     * The cedula is typed into txtNumventa; row 0 is selected only when rows exist, so an empty
     * queue returns the empty table.
     */
    private static JTable cola(FormCaja1 caja, String cedula) throws Exception {
        ((JTextField) Pantallas.campo(caja, "txtNumventa")).setText(cedula);
        Dialogos.boton(caja, "BUSCAR").doClick();
        JTable tabla = Pantallas.campo(caja, "tabla");
        if (tabla.getRowCount() > 0) {
            tabla.setRowSelectionInterval(0, 0);
        }
        return tabla;
    }

    private static String ticket() throws Exception {
        File[] tickets = carpeta.toFile().listFiles();
        // Exactly one file must exist; it is deleted after reading so the next receipt is again
        // the only file.
        assertEquals(1, tickets.length);
        String texto = new String(Files.readAllBytes(tickets[0].toPath()));
        assertTrue(tickets[0].delete());
        return texto;
    }

    @Test
    void laVentaContadoSinEfectivoRecibeEmpresaSeConfirmaYSaleSuRecibo() throws Exception {
        // A cash sale of 45000000 with no cash received and company 0, covered by a GIRO delivery;
        // column 8 stays empty until a company is chosen.
        venta(4601, "46010601", 1, 45000000, 0, 0, "CH-4601");
        BD.ejecutar("insert into entrega_aprobar values (4601, 'GIRO', 45000000, 'GUARANIES')");
        FormCaja1 caja = new FormCaja1((java.awt.Frame) null, true);
        caja.Login(7, true, null);
        JTable tabla = cola(caja, "46010601");
        assertEquals("CONTADO", tabla.getValueAt(0, 6));
        assertEquals("", tabla.getValueAt(0, 8));

        // The handler picks the combo item starting with 4601 - and saves, so after the click
        // column 8 shows that company.
        Dialogos.alMostrar(FormSeleccionarEmpresaPreventa.class, d -> {
            JComboBox<?> empresas = Dialogos.buscar(d, JComboBox.class);
            for (int i = 0; i < empresas.getItemCount(); i++) {
                if (empresas.getItemAt(i).toString().startsWith("4601 - ")) {
                    empresas.setSelectedIndex(i);
                }
            }
            Dialogos.boton(d, "F5 GUARDAR").doClick();
        });
        Pantallas.clic(tabla, 2);
        assertEquals("4601 - AUTOS DEL SUR SA", tabla.getValueAt(0, 8));

        // The second click opens the documents dialog, whose total must read 45.000.000,00; after
        // printing, page 1 of the contract report must carry buyer, total, vehicle and company.
        Dialogos.alMostrar(FormImpDocumentoContadoFicticio.class, d -> {
            assertEquals("45.000.000,00", FormImpDocumentoContadoFicticio.txtTotalTotal.getText());
            Dialogos.boton(d, "F5 IMPRIMIR").doClick();
            Dialogos.boton(d, "F11 SALIR").doClick();
        });
        tabla.setRowSelectionInterval(0, 0);
        Pantallas.clic(tabla, 2);
        String contrato = Visor.texto(Visor.abierto("Contrato Venta"), 1);
        assertTrue(contrato.contains("COMPRADOR: LUIS GOMEZ") && contrato.contains("TOTALVENTA: GUARANIES 45.000.000,00"), contrato);
        assertTrue(contrato.contains("DETALLE1: TOYOTA ALLION -") && contrato.contains("EMPRESA: AUTOS DEL SUR SA"), contrato);
        // The sale ends confirmed with state 1 and leaves the queue.
        assertEquals(1, BD.entero("select ven_confirmado from ventacab where ven_nro = 4601"));
        assertEquals(0, tabla.getRowCount());

        String recibo = ticket();
        assertTrue(recibo.contains("RECIBO DE DINERO") && recibo.contains("AUTOS DEL SUR SA") && recibo.contains("RUC: 80012345-6"), recibo);
        assertTrue(recibo.contains("NOMBRE : GOMEZ, LUIS") && recibo.contains("NRO DE VENTA : 4601"), recibo);
        // The exchange rates print as the doubles 7000.0 and 7300.0.
        assertTrue(recibo.contains("CAMBIO : COMPRA : 7000.0 - VENTA: 7300.0"), recibo);
        assertTrue(recibo.contains("GIRO POR LA SUMA DE 45.000.000,00") && recibo.contains("CH-4601"), recibo);
    }

    @Test
    void laEntregaDeUnaVentaACreditoSeGrabaConSuReciboYLosDocumentos() throws Exception {
        // A credit sale of 60000000 with a 20000000 down payment and 2 installments of 20000000;
        // installment 0 is the down payment, paid by cheque, which column 11 shows.
        venta(4602, "46020602", 3, 60000000, 0, 4601, "CH-4602");
        BD.ejecutar("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fechaini, venc_totalc, venc_inientrega, venc_montocuota, venc_cantcuota) "
                + "values (4602, 4602, '46020602', '10/04/2025', 60000000, 20000000, 20000000, 2)",
                "insert into vencuota (vcta_nrocredito, vcta_numventa, vcta_cliente, vcta_numcuota, vcta_totcuota, vcta_fechavenci) values "
                + "(4602, 4602, '46020602', 0, 20000000, '10/03/2025'), (4602, 4602, '46020602', 1, 20000000, '10/04/2025'), (4602, 4602, '46020602', 2, 20000000, '10/05/2025')",
                "insert into presupuesto_entrega (pen_venta, pen_tipooperacion, pen_detalle, pen_montocargado, pen_moneda) values (4602, 'CHEQUE', 'ENTREGA DE CHEQUE :', 20000000, 1)");
        FormCaja1 caja = new FormCaja1((java.awt.Frame) null, true);
        caja.Login(7, true, null);
        JTable tabla = cola(caja, "46020602");
        assertEquals("CREDITO CON ENTREGA", tabla.getValueAt(0, 6));
        assertEquals("20.000.000,00", tabla.getValueAt(0, 11));

        Dialogos.alMostrar(FormImpDocumentoCreditoFicticio.class, d -> {
            // The key release makes the dialog recalculate after the amount is raised by
            // 5.000.000, giving 65.000.000,00 in total.
            FormImpDocumentoCreditoFicticio.txtMontoAumentar.setText("5.000.000");
            Pantallas.tecla(FormImpDocumentoCreditoFicticio.txtMontoAumentar, KeyEvent.KEY_RELEASED, 0);
            Dialogos.boton(d, "F5 IMPRIMIR").doClick();
            Dialogos.boton(d, "F11 SALIR").doClick();
        });
        Pantallas.clic(tabla, 2);
        assertEquals("65.000.000,00", FormImpDocumentoCreditoFicticio.txtTotalTotal.getText());
        JasperPrint legajo = Visor.abierto("Contrato Venta");
        // The document set has 16 pages; page 1 shows the new total and a balance of 65000000 -
        // 20000000 = 45000000, and page 14 the last pagare, 2 of 2.
        assertEquals(16, legajo.getPages().size());
        String contrato = Visor.texto(legajo, 1);
        assertTrue(contrato.contains("TOTALVENTA: GUARANIES 65.000.000,00") && contrato.contains("SALDO: 45.000.000,00"), contrato);
        String pagares = Visor.texto(legajo, 14);
        assertTrue(pagares.contains("NRO2: 2 / 2") && pagares.contains("VEINTE MILLONES") && pagares.contains("NOMBRE1: LUIS GOMEZ"), pagares);

        // The down payment is stored as a payment flagged as delivery, with a receipt detail for
        // installment 0 pointing at it, and installment 0 is marked paid.
        assertEquals(20000000, BD.numero("select pven_totalgs from pagoventa where pven_entregaventa = 1 and pven_usuario = 7 and pven_numventa = 4602"));
        assertEquals(" - CHEQUE GUARANIES: 20.000.000,00", BD.valor("select pven_formadepago from pagoventa where pven_numventa = 4602"));
        assertEquals(20000000, BD.numero("select dr_monto from det_recibo where dr_nrocuota = 0 and dr_numcredito = 4602 "
                + "and dr_nropago = (select pven_codigo from pagoventa where pven_numventa = 4602)"));
        assertEquals(1, BD.entero("select vcta_pagado from vencuota where vcta_numcuota = 0 and vcta_nrocredito = 4602"));
        assertEquals(1, BD.entero("select ven_confirmado from ventacab where ven_nro = 4602"));
        String recibo = ticket();
        // The receipt keeps the sale total of 60.000.000,00, not the raised amount.
        assertTrue(recibo.contains("TOTAL A PAGAR : 20.000.000,00") && recibo.contains("CHEQUE GUARANIES") && recibo.contains("TOTAL DE VENTA : 60.000.000,00"), recibo);
    }

    @Test
    void elReciboYLosDocumentosDeLaEntregaYaLaCuentanComoPagada() throws Exception {
        // A credit sale of 60000000 with a cash down payment of 20000000 and a second installment
        // of 40000000.
        venta(4604, "46040604", 3, 60000000, 0, 4601, "CH-4601");
        BD.ejecutar("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_totalc, venc_inientrega) values (4604, 4604, '46040604', 60000000, 20000000)",
                "insert into vencuota (vcta_nrocredito, vcta_numventa, vcta_cliente, vcta_numcuota, vcta_totcuota) values (4604, 4604, '46040604', 0, 20000000), (4604, 4604, '46040604', 1, 40000000)",
                "insert into presupuesto_entrega (pen_venta, pen_tipooperacion, pen_detalle, pen_montocargado, pen_moneda) values (4604, 'EFECTIVO', 'ENTREGA DE EFECTIVO :', 20000000, 1)");
        FormCaja1 caja = new FormCaja1((java.awt.Frame) null, true);
        caja.Login(7, true, null);
        JTable tabla = cola(caja, "46040604");
        Dialogos.alMostrar(FormImpDocumentoCreditoFicticio.class, d -> {
            Dialogos.boton(d, "F5 IMPRIMIR").doClick();
            Dialogos.boton(d, "F11 SALIR").doClick();
        });
        Pantallas.clic(tabla, 2);
        String extracto = Visor.texto(Visor.abierto("Contrato Venta"), 4);
        String recibo = ticket();
        // Page 4 and the receipt both show the balance of 60000000 - 20000000 = 40000000, so the
        // down payment already counts as paid.
        assertTrue(extracto.contains("PARAMETER4: 20.000.000,00\nPARAMETER5: 40.000.000,00"), extracto);
        assertTrue(recibo.contains("SALDO          : 40.000.000\n"), recibo);
    }

    @Test
    void elCobroEnEfectivoPideLoQueFaltaDaElVueltoYConfirma() throws Exception {
        // A cash sale of 150000 whose recorded cash also equals 150000.
        venta(4603, "46030603", 1, 150000, 150000, 4601, "CH-4603");
        FormCaja1 caja = new FormCaja1((java.awt.Frame) null, true);
        caja.Login(7, true, null);
        JTable tabla = cola(caja, "46030603");
        // The flag lives in an AtomicBoolean because the lambda can only use an effectively final
        // holder.
        AtomicBoolean documentos = new AtomicBoolean();
        // 100.000 is refused as short, and 200.000 gives change of 50.000,00 after the key
        // release; the documents handler is registered inside, so it is in place before the second
        // COBRAR.
        Dialogos.alMostrar(FormCajaCobro2.class, d -> {
            try {
                JTextField efectivo = Pantallas.campo(d, "txtEfectivo");
                efectivo.setText("100.000");
                Dialogos.boton(d, "F5 COBRAR").doClick();
                efectivo.setText("200.000");
                Pantallas.tecla(efectivo, KeyEvent.KEY_RELEASED, 0);
                assertEquals("50.000,00", ((JTextField) Pantallas.campo(d, "txtVuelto")).getText());
                Dialogos.boton(d, "F5 COBRAR").doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            Dialogos.alMostrar(FormImpDocumentoContadoFicticio.class, p -> {
                documentos.set(true);
                Dialogos.boton(p, "F11 SALIR").doClick();
            });
        });
        Pantallas.clic(tabla, 2);
        assertTrue(Dialogos.mensajes.contains("El efectivo no alcanza para cobrar el total!!!"), Dialogos.mensajes.toString());
        assertEquals(1, BD.entero("select ven_confirmado from ventacab where ven_nro = 4603"));
        assertEquals(50000, BD.numero("select pven_vuelto from pagoventa where pven_efectivo = 200000 and pven_totalgs = 150000 and pven_numventa = 4603"));
        assertEquals(0, tabla.getRowCount());
        assertTrue(documentos.get(), "despues del cobro se ofrecen los documentos");
    }

    @Test
    void elTimerRellenaLaColaEnElHiloDeLaPantallaYF1SinFilaNoFalla() throws Exception {
        FormCaja1 caja = new FormCaja1((java.awt.Frame) null, true);
        caja.Login(7, true, null);
        // The queue for this cedula is empty before the sale is inserted, so only the timer can
        // add the row.
        JTable tabla = cola(caja, "46050605");
        assertEquals(0, tabla.getRowCount());
        venta(4605, "46050605", 1, 90000, 90000, 4601, "CH-4601");
        AtomicBoolean fueraDelHilo = new AtomicBoolean();
        // The listener records any table model change that runs off the event thread.
        tabla.getModel().addTableModelListener(e -> {
            if (!SwingUtilities.isEventDispatchThread()) {
                fueraDelHilo.set(true);
            }
        });
        try {
            // The timer task runs on the test thread; invokeAndWait with an empty task waits until
            // the work queued on the event thread has run.
            caja.timerTask.run();
            SwingUtilities.invokeAndWait(() -> { });
            assertFalse(fueraDelHilo.get(), "la tabla se rellena fuera del hilo de eventos");
            assertEquals(1, tabla.getRowCount());

            // F1 with no row selected must not fail and must leave the row in place.
            tabla.clearSelection();
            Pantallas.tecla(tabla, KeyEvent.KEY_PRESSED, KeyEvent.VK_F1);
            assertEquals("4605", tabla.getValueAt(0, 0));
        } finally {
            // Marks the sale deleted even when an assert fails, so it does not appear in other
            // tests' queues.
            BD.ejecutar("update ventacab set ven_borrado = 1 where ven_nro = 4605");
        }
    }

    @Test
    void elCambioAGuaraniesUsaLaCotizacionDeCompraODeVenta() {
        // 100 at the buy rate 7000 gives 700000 and at the sell rate 7300 gives 730000; with the
        // second argument 0 the amount 100 comes back unchanged.
        assertEquals(700000, FormCaja1.aCambioGuarani(100, 1, 0), 0.001);
        assertEquals(730000, FormCaja1.aCambioGuarani(100, 1, 1), 0.001);
        assertEquals(100, FormCaja1.aCambioGuarani(100, 0, 0), 0.001);
    }
}
