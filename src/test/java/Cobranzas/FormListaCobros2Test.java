/*
 * JUnit 5 tests that drive FormListaCobros2 through the static fields and methods brought in by
 * the static import. sembrar seeds the database once for the whole class, and abrir builds a fresh
 * form before each test. Each test fills the form with pasarDatos or the Enter key, clicks rows
 * and buttons, and checks tables, text fields, captured messages, opened viewers and written rows.
 * Seed dates are relative to today, so overdue days and interest come out the same on any run
 * date.
 */
package Cobranzas;

import static Cobranzas.FormListaCobros2.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import formularios.Caja.ForPagoRecibo;
import formularios.FormImpDesistirCuenta;
import formularios.FromListCuotaModiRef;
import pruebas.BD;
import pruebas.Dialogos;
import pruebas.Pantallas;
import pruebas.Visor;

class FormListaCobros2Test {

    private static final utGen UT = new utGen();

    private static String fecha(int dias) {
        // The long constant keeps the product out of int range: 30 days is 2,592,000,000 ms, past
        // the int maximum. Negative days give past dates.
        return UT.dataString(new Date(System.currentTimeMillis() + dias * 86400000L));
    }

    private static String cuota(int credito, int nro, double total, double entrega, int venci, int pagado, String ultpago, double entinteres) {
        // Every cuota belongs to client 7001. ultpago is pasted in as raw SQL, so callers pass
        // either a quoted date or the word null.
        return "insert into vencuota (vcta_nrocredito, vcta_cliente, vcta_numcuota, vcta_totcuota, vcta_entrega, vcta_fechavenci, vcta_pagado, vcta_fechaultpago, vcta_entinteres) values ("
                + credito + ", '7001', " + nro + ", " + total + ", " + entrega + ", '" + fecha(venci) + "', " + pagado + ", " + ultpago + ", " + entinteres + ")";
    }

    /** Cliente 7001: la venta 7001 a credito (una cuota pagada, una vencida hace 10 dias, una por vencer) y un credito de chapa en dolares. */
    @BeforeAll
    static void sembrar() throws Exception {
        // Emptying interes first leaves 0.1 as its only rate row for the interest figures asserted
        // below.
        BD.ejecutar("delete from interes", "insert into interes values (0.1)",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('7001', 'MARIA', 'LOPEZ'), ('7003', 'PEDRO', 'RUIZ')",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (70, 'ANA', 'GOMEZ')",
                "insert into productos values ('CH-7001', 'Toyota Allion 2008', 1)",
                "insert into ventacab (ven_nro, ven_cliente, ven_numerofactura, ven_vendedor) values (7001, '7001', '001-001-0007001', 70)",
                "insert into ventadet values (7001, 'CH-7001')",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_totalc, venc_tipoperacion, venc_observacion) values (7001, 7001, '7001', '01/01/2025', 3000000, 0, 'VENTA')",
                "insert into ventacre (venc_nro, venc_cliente, venc_fecha, venc_totalc, venc_tipoperacion, venc_chasis, venc_cobrar, venc_moneda) values (7002, '7001', '02/01/2025', 600, 5, 'CH-7002', 1, 2)",
                cuota(7001, 1, 1000000, 1000000, -60, 1, "'" + fecha(-58) + "'", 0), cuota(7001, 2, 1000000, 0, -10, 0, "null", 0),
                cuota(7001, 3, 1000000, 0, 20, 0, "null", 0),
                cuota(7002, 1, 500, 200, -30, 0, "'" + fecha(-4) + "'", 0), cuota(7002, 2, 100, 0, -5, 0, "null", 0.3),
                "insert into pagoventa (pven_codigo, pven_nrorecibo, pven_fecha, pven_hora, pven_cliente, pven_totalgs, pven_formadepago) values (7001, 501, '" + fecha(-58) + "', '10:00', '7001', 1000000, 'EFECTIVO')",
                "insert into det_recibo values (7001, 1, 1000000, '" + fecha(-58) + "', 7001)");
    }

    @BeforeEach
    void abrir() {
        Dialogos.iniciar();
        // The instance is not kept, so the tests reach the form only through its static fields;
        // Login passes user 1.
        new FormListaCobros2(null, true).Login(1, true, null);
    }

    /** Pulsa la fila de la tabla como lo hace el raton. */
    private static void pulsar(JTable tabla, int fila) {
        tabla.setRowSelectionInterval(fila, fila);
        // Only mousePressed is sent, with a click count of 1, to each registered listener;
        // handlers bound to other mouse events would not run.
        MouseEvent e = new MouseEvent(tabla, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false);
        for (MouseListener l : tabla.getMouseListeners()) {
            l.mousePressed(e);
        }
    }

    private static List<Object> fila(JTable tabla, int fila) {
        List<Object> valores = new ArrayList<>();
        for (int c = 0; c < tabla.getColumnCount(); c++) {
            valores.add(tabla.getValueAt(fila, c));
        }
        return valores;
    }

    @Test
    void laCuentaListaLosCreditosYLasCuotasConInteresTotalesYDescuento() {
        pasarDatos(0, "7001", "");
        assertEquals("MARIA LOPEZ", txtCliNombre.getText());
        assertEquals(2, tabla1.getRowCount());
        assertEquals(Arrays.asList("7001", "01/01/2025", "VENTA TOYOTA ALLION 2008 - ", "7001", "ACTIVO", "GUARANI", "001-001-0007001"), fila(tabla1, 0));
        // 7002 was seeded without venc_numventa, and its row shows 0 in the first column and SIN
        // FACTURA in the last.
        assertEquals(Arrays.asList("0", "02/01/2025", " CHAPA DE CHASIS: CH-7002 - **", "7002", "BLOQUEADO", "DOLAR", "SIN FACTURA"), fila(tabla1, 1));

        pulsar(tabla1, 0);
        assertEquals("7001", txtnro_credito.getText());
        assertEquals("ANA GOMEZ", txtVendedor.getText());
        assertEquals(3, tabla2.getRowCount());
        assertEquals(Arrays.asList("PAGADO", "0,00", "0,00", "0,00", fecha(-58), "2", ""), fila(tabla2, 0).subList(5, 12));
        // Cuota 2 is 10 days overdue: 1,000,000 × 0.001 × 10 = 10,000 of interest, giving
        // 1,010,000. Cuota 3 is not yet due and carries none.
        assertEquals(Arrays.asList("PENDIENTE", "1.000.000,00", "10.000,00", "1.010.000,00", "----", "", "10"), fila(tabla2, 1).subList(5, 12));
        assertEquals(Arrays.asList("PENDIENTE", "1.000.000,00", "0,00", "1.000.000,00", "----", "", "0"), fila(tabla2, 2).subList(5, 12));
        // 3,000,000 sold minus 1,000,000 paid leaves 2,000,000, and adding the 10,000 interest
        // gives 2,010,000. Only the overdue cuota counts towards the 1,010,000 needed to be up to
        // date.
        assertEquals(Arrays.asList("3.000.000,00", "1.000.000,00", "2.000.000,00", "10.000,00", "2.010.000,00", "1.010.000,00"),
                Arrays.asList(jTextField5.getText(), jTextField4.getText(), txtSaldo.getText(), jTextField2.getText(), jTextField3.getText(), txtMontoParaEstarAlDia.getText()));
        // The 2 per cent discount is taken on the total with interest: 2,010,000 × 0.02 = 40,200,
        // leaving 1,969,800.
        assertEquals(Arrays.asList("2", "40.200,00", "1.969.800,00", "CON INTERES"),
                Arrays.asList(jTextField6.getText(), jTextField7.getText(), jTextField8.getText(), txtnot_interes.getText()));

        pulsar(tabla2, 1);
        assertEquals(Arrays.asList("10", "10.000,00", "1.010.000,00"), Arrays.asList(lbDiasatrasados.getText(), lbMontoatrasado.getText(), lbTotalcuota.getText()));
    }

    @Test
    void elInteresDeUnaCuotaConPagoParcialCorreDesdeElUltimoPagoYDescuentaElInteresEntregado() {
        pasarDatos(0, "7001", "");
        pulsar(tabla1, 1);
        // Cuota 1 owes 500 − 200 = 300. Its interest runs from the last payment 4 days ago, not
        // from the due date 30 days ago: 300 × 0.001 × 4 = 1.20.
        assertEquals(Arrays.asList("PENDIENTE", "300,00", "1,20", "301,20", fecha(-4), "", "4"), fila(tabla2, 0).subList(5, 12));
        // Cuota 2 runs 5 days from its due date: 100 × 0.001 × 5 = 0.50, less the 0.30 of interest
        // already delivered, gives 0.20.
        assertEquals(Arrays.asList("PENDIENTE", "100,00", "0,20", "100,20", "----", "", "5"), fila(tabla2, 1).subList(5, 12));
        assertEquals(Arrays.asList("400,00", "1,40", "401,40", "401,40"), Arrays.asList(txtSaldo.getText(), jTextField2.getText(), jTextField3.getText(), txtMontoParaEstarAlDia.getText()));
        assertEquals(Arrays.asList("0,00", "0,00", "0,00", "SIN INTERES", ""),
                Arrays.asList(jTextField6.getText(), jTextField7.getText(), jTextField8.getText(), txtnot_interes.getText(), txtVendedor.getText()));
    }

    @Test
    void cadaTipoDeOperacionDescribeSuCredito() throws Exception {
        // These rows belong to client 7003, so the lists of client 7001 used by the other tests
        // stay unchanged.
        BD.ejecutar("insert into empresa_terceros (emt_id, emt_nombre) values (7012, 'SEGUROS ABC')",
                "insert into deuinicial values (7031, 'moto honda')",
                "insert into ventacre (venc_nro, venc_cliente, venc_tipoperacion, venc_chasis, venc_cobrar, venc_operacionrelacionada, venc_empresaterceros, venc_observacion) values "
                + "(7030, '7003', 7, null, 1, 0, 0, 'OBS'), (7031, '7003', 1, null, 0, 0, 0, 'SALDO'), (7032, '7003', 12, 'CH-12', 1, 0, 7012, null), "
                + "(7033, '7003', 13, null, 0, 7001, 0, 'REFINANCIACION')");
        pasarDatos(0, "7003", "");
        // Each description depends on the operation type. Types 7 and 12 start with a space, type
        // 1 takes the deuinicial text, type 12 adds the third-party name and chassis, and type 13
        // uses the sale of related operation 7001.
        assertEquals(Arrays.asList(" JUDICIALES", "SALDO MOTO HONDA", " SEGURO SEGUROS ABC CHASIS: CH-12", "REFINANCIACION TOYOTA ALLION 2008 - "),
                Arrays.asList(tabla1.getValueAt(0, 2), tabla1.getValueAt(1, 2), tabla1.getValueAt(2, 2), tabla1.getValueAt(3, 2)));
        // Only the first three statuses are asserted.
        assertEquals(Arrays.asList("BLOQUEADO", "ACTIVO", "ACTIVO"), Arrays.asList(tabla1.getValueAt(0, 4), tabla1.getValueAt(1, 4), tabla1.getValueAt(2, 4)));
    }

    @Test
    void unaCedulaDesconocidaOVaciaSeAvisaYNoListaCreditos() {
        pasarDatos(0, "9999999", "");
        assertEquals("Cliente no encontrado", Dialogos.ultimo());
        assertEquals(0, tabla1.getRowCount());
        assertEquals("", txtCliNombre.getText());

        txtCodCliente.setText("");
        Pantallas.tecla(txtCodCliente, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER);
        assertEquals("Favor ingresar codigo de cliente!!!", Dialogos.ultimo());
        assertEquals("0", txtCodCliente.getText());
    }

    @Test
    void laCedulaEscritaConEnterListaLosCreditosDelCliente() {
        pasarDatos(0, "9999999", "");
        txtCodCliente.setText("7001");
        Pantallas.tecla(txtCodCliente, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER);
        assertEquals("MARIA LOPEZ", txtCliNombre.getText());
        assertFalse(txtCodCliente.isEnabled());
        assertEquals(2, tabla1.getRowCount());
        assertEquals(Arrays.asList("7001", "7002"), Arrays.asList(tabla1.getValueAt(0, 3), tabla1.getValueAt(1, 3)));
        pulsar(tabla1, 0);
        assertEquals(3, tabla2.getRowCount());
    }

    @Test
    void elPedidoDePagareQuedaRegistradoSoloParaLosUsuariosConPermiso() throws Exception {
        // The request is recorded under the user given to permisosliscobranza, 9, not under user 1
        // passed to Login in abrir.
        permisosliscobranza(5);
        assertFalse(btn_pedido_pagare.isEnabled());
        permisosliscobranza(9);
        assertTrue(btn_pedido_pagare.isEnabled());
        pasarDatos(0, "7001", "");
        pulsar(tabla1, 0);
        btn_pedido_pagare.doClick();
        assertEquals("Guardado correctamente!", Dialogos.ultimo());
        // The saved row must carry today's date and this PC's name, as returned by the same utGen
        // helpers.
        assertEquals(1, BD.entero("select count(*) from pedidopagare where pp_credito = 7001 and pp_usuario = 9 and pp_estado = 0 and pp_borrado = 0 and pp_fecha = '"
                + UT.fechaActual() + "' and pp_maquina = '" + UT.nombrePC() + "'"));
    }

    @Test
    void elExtractoSeAbreConLasCuotasYLosTotalesConYSinDescuento() throws Exception {
        pasarDatos(0, "7001", "");
        pulsar(tabla1, 0);
        jButton4.doClick();
        String t = Visor.texto(Visor.abierto("EXTRACTO DE CUENTA"), 0);
        assertTrue(t.contains("CLIENTE: 7001 - MARIA LOPEZ\nDESCRIPCION: VENTA TOYOTA ALLION 2008 -\nVENDEDOR: ANA GOMEZ"), t);
        // The extract lists cuota 2 with its due date 10 days ago, its amounts, its interest, its
        // total and its 10 days late.
        assertTrue(t.contains("2\n" + fecha(-10) + "\n1.000.000,00\n0,00\n1.000.000,00\n10.000,00\n1.010.000,00\n10\n----"), t);
        assertTrue(t.contains("TOTAL DEUDA: 2.010.000,00") && t.contains("TOTAL A PAGAR HASTA LA FECHA " + UT.fechaActual() + " es :  1.010.000,00"), t);

        jButton1.doClick();
        t = Visor.texto(Visor.abierto("EXTRACTO DE CUENTA"), 0);
        assertTrue(t.contains("DESCUENTO DEL 2 % = 40.200,00    -  TOTAL A PAGAR CON DESCUENTO : 1.969.800,00") && !t.contains("VENDEDOR"), t);
    }

    @Test
    void historialFormaDePagoYRescisionMuestranLosPagosYElSaldoDelCredito() throws Exception {
        pasarDatos(0, "7001", "");
        pulsar(tabla1, 0);
        List<Object> historial = new ArrayList<>();
        // The handler is registered before the click that opens the dialog; it copies the name
        // field and the first history row, then disposes the dialog.
        Dialogos.alMostrar(FromListCuotaModiRef.class, d -> {
            historial.addAll(Arrays.asList(d.jTextField1.getText(), fila(d.tabla, 0)));
            d.dispose();
        });
        jButton2.doClick();
        // The history row comes from the seeded payment: receipt 501 for credit 7001, cuota 1,
        // 1,000,000.
        assertEquals(Arrays.asList("MARIA LOPEZ", Arrays.asList(fecha(-58), "501", "7001", "1", "1.000.000,00")), historial);

        List<Object> pagos = new ArrayList<>();
        Dialogos.alMostrar(ForPagoRecibo.class, d -> {
            pagos.addAll(fila(d.tabla, 0));
            d.dispose();
        });
        btnFormaPago.doClick();
        assertEquals(Arrays.asList("501", fecha(-58), "10:00", "1.000.000,00", "0,00", "EFECTIVO"), pagos);

        Dialogos.alMostrar(FormImpDesistirCuenta.class, d -> {
            // The rescission dialog's F5 IMPRIMIR button is clicked inside the handler, and the
            // resulting viewer is then found by its title.
            Dialogos.boton(d, "F5 IMPRIMIR").doClick();
            d.dispose();
        });
        jButton3.doClick();
        String t = Visor.texto(Visor.abierto("Desistir cuenta"), 1);
        assertTrue(t.contains("YO, MARIA LOPEZ, CON C.I. N° 7001, DESISTO DE LA CUENTA DEL CREDITO N° 7001\nDE FECHA 01/01/2025 POR UN TOTAL DE 3.000.000,00"), t);
        // The pending balance is the sale total minus the paid cuota: 3,000,000 − 1,000,000.
        assertTrue(t.contains("Y DE LA COMPRA DE TOYOTA ALLION 2008 -  CHASIS CH-7001,\nCON UN SALDO PENDIENTE DE 2.000.000,00."), t);
    }
}
