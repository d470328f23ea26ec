/*
 * Drives the contract and credit-file reports of ReportContrato3 against rows seeded once in the
 * shared test database, then reads the JasperPrint of the opened viewer back through
 * Visor.abierto, by window title, and Visor.texto, by page. The helpers build the String arrays
 * that the report methods take as input, and the assertions check page counts and which text ends
 * up on which page. Sale 501 is a credit of 20.000.000 with a paid installment 0 and three
 * installments of 5.000.000; sale 502 is in currency 2.
 */
package Util;

import static org.junit.jupiter.api.Assertions.*;
import static pruebas.Visor.abierto;
import static pruebas.Visor.texto;

import Controler.DAOParametro;
import Controler.DAOVentacuota;
import Model.VentacoutVO;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pruebas.BD;
import pruebas.Dialogos;

class ReportContrato3Test {

    /**
     * JUnit builds a new test instance for each test method by default, so each test gets its own
     * report object.
     */
    private final ReportContrato3 rep = new ReportContrato3();

    @BeforeAll
    static void sembrar() throws Exception {
        // Dialogos.iniciar runs before any insert, and again at the start of the other classes'
        // tests.
        Dialogos.iniciar();
        // The payments seeded here fix the extract totals: 5.000.000 on installment 0 plus
        // 1.000.000 on installment 1 gives 6.000.000 paid and 20.000.000 - 6.000.000 = 14.000.000
        // pending, and installment 1 shows 5.000.000 - 1.000.000 = 4.000.000.
        BD.ejecutar("insert into nacionalidad (nac_cod, nac_descri) values (501, 'paraguaya')",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli, cli_ruc, cli_dv, cli_direc, cli_tel, cli_nacion, cli_escivil, cli_lug) "
                + "values ('5010501', 'Juan', 'Perez', '5010501', '1', 'Avda. España 123', '0981 111222', 501, 1, 'Taller Central')",
                "insert into marca (mar_cod, mar_descripcion) values (501, 'TOYOTA')",
                "insert into modelo (mo_cod, mo_descripcion) values (501, 'vitz')",
                "insert into color (co_cod, co_descripcion) values (501, 'blanco')",
                "insert into productos values ('NCP91-501', 'Automovil Toyota Vitz 2010', 1), ('ACC-501', 'Kit de alfombras', 0)",
                "insert into vehiculo values ('NCP91-501', 501, 501, 501)",
                "insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_moneda, ven_total) values (501, '5010501', 3, 1, 20000000), (502, '5010501', 2, 2, 2501)",
                "insert into ventadet values (501, 'NCP91-501'), (501, 'ACC-501')",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fechaini, venc_totalc, venc_inientrega, venc_montocuota, venc_cantcuota) "
                + "values (501, 501, '5010501', '10/02/2025', 20000000, 5000000, 5000000, 3)",
                "insert into vencuota (vcta_nrocredito, vcta_numventa, vcta_cliente, vcta_numcuota, vcta_totcuota, vcta_entrega, vcta_fechavenci, vcta_pagado) values "
                + "(501, 501, '5010501', 0, 5000000, 5000000, '10/01/2025', 1), (501, 501, '5010501', 1, 5000000, 1000000, '10/02/2025', 0), "
                + "(501, 501, '5010501', 2, 5000000, 0, '10/03/2025', 0), (501, 501, '5010501', 3, 5000000, 0, '10/04/2025', 0)");
        // The company row is added only when parametro is empty, so an existing row is kept, and
        // the contract test reads the razón through DAOParametro instead of expecting this text.
        if (BD.entero("select count(*) from parametro") == 0) {
            BD.ejecutar("insert into parametro (par_razon, par_direccion, par_memo1, par_memo2) values ('HVN AUTOMOTORES', 'RUTA 7 KM 5', 'PEDRO GOMEZ', 'GERENTE')");
        }
    }

    /**
     * Starts from placeholders "ficha0" to "ficha33" and overwrites only the slots the assertions
     * look at; slot 33 picks the credit whose extract is printed.
     */
    private static String[] datos() {
        String[] d = ficha(34);
        d[1] = "10/01/2025";
        d[2] = "Juan Perez";
        d[3] = "5010501";
        d[12] = "20.000.000";
        d[19] = "********************************************";
        d[21] = "HVN Automotores";
        d[30] = "clausula segunda";
        d[33] = "501";
        return d;
    }

    private static String[] pagare(String venta) {
        String[] d = new String[18];
        // Filling with empty strings keeps the slots the test does not set from being null.
        Arrays.fill(d, "");
        d[0] = venta;
        d[1] = "10/01/2025";
        d[2] = "JUAN PEREZ";
        d[3] = "5010501";
        d[11] = "HVN AUTOMOTORES";
        // With "0" in slot 15 the pagaré prints an empty CAJA; the dollar test puts another value
        // there to get the signature block.
        d[15] = "0";
        return d;
    }

    private static List<VentacoutVO> cuotas() {
        List<VentacoutVO> lista = DAOVentacuota.listaCuotas(501);
        // Installment 0 is the down payment, so the pagarés receive installments 1 to 3 and number
        // them 1 / 3 to 3 / 3.
        lista.removeIf(c -> c.getNumcuota() == 0);
        return lista;
    }

    private static String[] ficha(int largo) {
        String[] d = new String[largo];
        for (int i = 0; i < largo; i++) {
            // Each slot holds its own index, so a field such as "ESCRITURA: ficha7" shows which
            // array position the report read.
            d[i] = "ficha" + i;
        }
        return d;
    }

    /**
     * The seeded estado civil 1 is expected as CASADO/A, and the balance is 20.000.000 - 5.000.000
     * = 15.000.000, also spelled out in words.
     */
    @Test
    void elContratoDelCreditoLlevaClienteVehiculoYTotalesEnLetras() throws Exception {
        rep.runReport(501);
        JasperPrint jp = abierto("Contrato Venta");
        assertEquals(1, jp.getPages().size());
        String t = texto(jp, 0);
        assertTrue(t.contains("CLIENTE: JUAN PEREZ"), t);
        assertTrue(t.contains("ESCIVIL: CASADO/A") && t.contains("NACIONALIDAD: PARAGUAYA") && t.contains("DIRTRABAJO: TALLER CENTRAL"), t);
        // Vehicle rows add model, brand, color and chassis after the product name, while the
        // accessory row shows only its description, both separated by " - ".
        assertTrue(t.contains("ARTICULOS: AUTOMOVIL TOYOTA VITZ 2010, MODELO: VITZ, MARCA: TOYOTA, COLOR: BLANCO, CHASIS N°: NCP91-501 - KIT DE ALFOMBRAS -"), t);
        assertTrue(t.contains("EMPRESA: " + DAOParametro.busca().getRazon().toUpperCase()), t);
        assertTrue(t.contains("TOTALVENTA: 20.000.000") && t.contains("TOTALVENTALETRAS: VEINTE MILLONES"), t);
        assertTrue(t.contains("TOTALENTREGALETRA: CINCO MILLONES") && t.contains("TOTALSALDO: 15.000.000") && t.contains("QUINCE MILLONES"), t);
        assertTrue(t.contains("NUMCUOTAS: 3") && t.contains("MONTOXCUOTA: 5.000.000") && t.contains("FECHAVENCIMIENTO: 10/02/2025"), t);
    }

    @Test
    void elLegajoDelCreditoJuntaContratoExtractoFichaYPagares() throws Exception {
        rep.runReporthvn(datos());
        JasperPrint jp = abierto("Contrato Venta");
        // Page 0 carries the contract, page 3 the block without a co-debtor, and page 4 the
        // installment extract.
        assertEquals(5, jp.getPages().size());
        assertTrue(texto(jp, 0).contains("CLIENTE: JUAN PEREZ"));
        assertTrue(texto(jp, 3).contains("CODEUDOR: \n"), "sin codeudor");
        String extracto = texto(jp, 4);
        assertTrue(extracto.contains("PARAMETER4: 6.000.000,00") && extracto.contains("PARAMETER5: 14.000.000,00"), extracto);
        // The extract lists installment 1 as 1/3 with due date, PENDIENTE and the 4.000.000,00
        // still owed, and installment 0 as CANCELADO.
        assertTrue(extracto.contains("1/3\n10/02/2025\nPENDIENTE\n4.000.000,00") && extracto.contains("CANCELADO"), extracto);

        // Three installments at two per sheet leave page 14 with only 1 / 3 and no NRO2 slot, and
        // page 15 with 2 / 3 and 3 / 3.
        rep.runReporthvnCabeceraMayor(datos(), pagare("501"), cuotas(), ficha(16), 0, 1, 0);
        jp = abierto("Contrato Venta");
        assertEquals(17, jp.getPages().size());
        assertTrue(texto(jp, 10).contains("FICHA DEL CLIENTE - PERSONA FISICA") && texto(jp, 10).contains("NOMBRECLIENTE: ficha0"));
        String impar = texto(jp, 14);
        assertTrue(impar.contains("NRO1: 1 / 3") && impar.contains("LETRA1: GUARANIES  CINCO MILLONES") && !impar.contains("NRO2"), impar);
        String par = texto(jp, 15);
        assertTrue(par.contains("NRO1: 2 / 3") && par.contains("NRO2: 3 / 3") && par.contains("MONTO2: GUARANIES  5.000.000,00"), par);
        assertTrue(texto(jp, 16).contains("VARIACION DE FIRMA"));

        rep.runReporthvnCabeceraMayorDobleCara(datos(), pagare("501"), cuotas(), ficha(29), 1, 1);
        jp = abierto("Contrato Venta");
        // The double-sided file has 34 pages, written as 1 + 1 + 2 * 16 so that each copy's page
        // count is visible; pages 1 and 11 are expected blank.
        assertEquals(1 + 1 + 2 * 16, jp.getPages().size());
        assertTrue(texto(jp, 3).contains("SELLO") && texto(jp, 1).isEmpty() && texto(jp, 11).isEmpty());
        // With ficha(29), ESCRITURA shows ficha16, while the standalone juridical card fed
        // ficha(28) shows ficha7.
        assertTrue(texto(jp, 20).contains("PERSONA JURIDICA") && texto(jp, 20).contains("ESCRITURA: ficha16"));
    }

    /** Las hojas del legajo que llevan ese texto. */
    private static int hojasCon(JasperPrint jp, String texto) {
        // Counts the pages whose text contains the given string; a report without pages gives 0.
        int hojas = 0;
        for (int p = 0; p < jp.getPages().size(); p++) {
            if (texto(jp, p).contains(texto)) {
                hojas++;
            }
        }
        return hojas;
    }

    @Test
    void unExtractoDeVariasHojasSaleEnteroEnCadaCopiaDelLegajo() throws Exception {
        // Credit 503 has 60 installments of 1.000.000, generated by generate_series with no down
        // payment, so its extract needs more than one page.
        BD.ejecutar("insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_moneda, ven_total) values (503, '5010501', 3, 1, 60000000)",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fechaini, venc_totalc, venc_inientrega, venc_montocuota, venc_cantcuota) "
                + "values (503, 503, '5010501', '10/02/2025', 60000000, 0, 1000000, 60)",
                "insert into vencuota (vcta_nrocredito, vcta_numventa, vcta_cliente, vcta_numcuota, vcta_totcuota, vcta_entrega, vcta_fechavenci, vcta_pagado) "
                + "select 503, 503, '5010501', n, 1000000, 0, '10/01/2025', 0 from generate_series(1, 60) n");
        String[] d = datos();
        // Only the extract switches to credit 503; the pagarés below still use sale 501 and its
        // three installments.
        d[33] = "503";
        rep.runReporthvn(d);
        JasperPrint jp = abierto("Contrato Venta");
        // The extract adds one page, 6 instead of 5, and its last page ends with installment
        // 60/60.
        assertEquals(6, jp.getPages().size());
        assertTrue(texto(jp, 5).contains("60/60"), texto(jp, 5));

        rep.runReporthvnCabeceraMayor(d, pagare("501"), cuotas(), ficha(16), 0, 1, 0);
        jp = abierto("Contrato Venta");
        assertEquals(19, jp.getPages().size());
        // 19 pages instead of 17: the file holds two copies, and 60/60 appears on exactly two
        // pages, once per copy.
        assertEquals(2, hojasCon(jp, "60/60\n"));

        rep.runReporthvnCabeceraMayorDobleCara(d, pagare("501"), cuotas(), ficha(29), 1, 1);
        jp = abierto("Contrato Venta");
        // Each copy grows by two sides, from 16 to 18, giving 38 pages.
        assertEquals(1 + 1 + 2 * 18, jp.getPages().size());
        assertEquals(2, hojasCon(jp, "60/60\n"));
        // Page 13 is expected blank, and pages 15, 17 and 19 must each carry the SELLO text.
        assertTrue(texto(jp, 13).isEmpty() && texto(jp, 15).contains("SELLO") && texto(jp, 17).contains("SELLO") && texto(jp, 19).contains("SELLO"), "sello tras el contrato de la copia");
    }

    @Test
    void elPagareEnDolaresEscribeLosCentavosYLaCantidadParVaDeADos() throws Exception {
        VentacoutVO cuota = new VentacoutVO();
        cuota.setNumcuota(1);
        cuota.setFechavencimiento("10/05/2025");
        // 1250.5 should print as 1.250,50 in figures and with CON CINCUENTA for the cents in
        // words, prefixed DOLARES since sale 502 is in currency 2.
        cuota.setTotalpagar(1250.5);
        String[] d = pagare("502");
        d[15] = "4444444";
        // This method returns the JasperPrint directly, so no viewer window needs to be looked up.
        JasperPrint jp = rep.runReportHvnPagare(d, Collections.singletonList(cuota));
        assertEquals(1, jp.getPages().size());
        String t = texto(jp, 0);
        assertTrue(t.contains("LETRA1: DOLARES  MIL DOSCIENTOS CINCUENTA CON CINCUENTA") && t.contains("MONTO1: DOLARES  1.250,50"), t);
        assertTrue(t.contains("CAJA: NOMBRE:"), "con codeudor va el bloque de firma");

        // Copying into a new ArrayList gives the report its own list instead of a view of
        // cuotas(); with two installments both fit on one page, numbered out of the list size (2 /
        // 2).
        List<VentacoutVO> dos = new ArrayList<>(cuotas().subList(0, 2));
        jp = rep.runReportHvnPagare(pagare("501"), dos);
        assertEquals(1, jp.getPages().size());
        assertTrue(texto(jp, 0).contains("NRO2: 2 / 2") && texto(jp, 0).contains("CAJA: \n"));
    }

    @Test
    void losContratosDeContadoYDeCompraSonCaratulaYContrato() throws Exception {
        String[] d = datos();
        rep.runReporthvnContado(d);
        // In all these contract variants page 0 is the cover sheet and page 1 is the contract
        // itself.
        assertTrue(texto(abierto("Contrato Venta"), 1).contains("COMPRA VENTA AL CONTADO\nCOMPRADOR: JUAN PEREZ"));
        rep.runReporthvnContado23firmas(d);
        assertTrue(texto(abierto("Contrato Venta"), 1).contains("TRES FIRMAS"));
        rep.runReporthvnContado2(d);
        // The short clause "clausula segunda" in slot 30 must not trigger the extended-text
        // layout.
        assertFalse(texto(abierto("Contrato Venta"), 1).contains("TEXTO EXTENSO"));
        char[] largo = new char[1101];
        Arrays.fill(largo, 'x');
        // A 1101-character clause in slot 30 makes the report add a second page headed TEXTO
        // EXTENSO that prints the whole clause.
        d[30] = new String(largo);
        rep.runReporthvnContado2(d);
        JasperPrint jp = abierto("Contrato Venta");
        assertEquals(2, jp.getPages().size());
        assertTrue(texto(jp, 1).contains("TEXTO EXTENSO") && texto(jp, 1).contains("SEGUNDA: " + new String(largo)));

        rep.runReporthvnCompra(datos());
        jp = abierto("Contrato Venta");
        assertEquals(2, jp.getPages().size());
        assertTrue(texto(jp, 0).contains("CARATULA DEL CONTRATO DE COMPRA") && texto(jp, 1).contains("CONTRATO DE COMPRA\nCOMPRADOR: JUAN PEREZ"));
        // Compra3fir and CompraMayorCab are both expected to print the three-signature purchase
        // contract.
        rep.runReporthvnCompra3fir(datos());
        assertTrue(texto(abierto("Contrato Venta"), 1).contains("CONTRATO DE COMPRA - TRES FIRMAS"));
        rep.runReporthvnCompraMayorCab(datos());
        assertTrue(texto(abierto("Contrato Venta"), 1).contains("CONTRATO DE COMPRA - TRES FIRMAS"));
    }

    @Test
    void desistimientoFichasSepreladCertificacionYContratoNuevo() throws Exception {
        List<String[]> lineas = Arrays.asList(new String[]{"EL CLIENTE DESISTE DE LA COMPRA"}, new String[]{"Y DEVUELVE EL VEHICULO"});
        // Each String[] becomes one line, and both lines must appear in order on page 1.
        rep.runReporHVNdesistir(datos(), lineas);
        JasperPrint jp = abierto("Desistir cuenta");
        assertEquals(2, jp.getPages().size());
        assertTrue(texto(jp, 0).contains("CLIENTE: JUAN PEREZ") && texto(jp, 1).contains("EL CLIENTE DESISTE DE LA COMPRA\nY DEVUELVE EL VEHICULO"));
        rep.runReportPrueba(lineas);
        assertTrue(texto(abierto("Contrato Venta"), 0).contains("Y DEVUELVE EL VEHICULO"));

        rep.runReportPersonaFisica(ficha(16));
        jp = abierto("DISTRIBUIDORA MODELO  ");
        // The physical-person card uses all 16 slots, with the last one (ficha15) in EXPUESTASI,
        // and runs to 4 pages.
        assertEquals(4, jp.getPages().size());
        assertTrue(texto(jp, 0).contains("EXPUESTASI: ficha15"));
        rep.runReportPersonaJuridica(ficha(28));
        jp = abierto("DISTRIBUIDORA MODELO  ");
        assertEquals(5, jp.getPages().size());
        assertTrue(texto(jp, 0).contains("ESCRITURA: ficha7") && texto(jp, 0).contains("INFORMACION: ficha27"));

        // The SEPRELAD form reads 48 slots, from NOMBREEMPRESA at 0 to OBSERVACION at 47.
        rep.runReportSeprelad(ficha(48));
        String t = texto(abierto("DECLARACION JURADA SEPRELAD"), 0);
        assertTrue(t.contains("NOMBREEMPRESA: ficha0") && t.contains("EFECTIVOCLIENTEX: ficha19") && t.contains("OBSERVACION: ficha47"), t);
        // PARAMETER15 shows ficha14, so parameter names count from 1 while the array counts from
        // 0.
        rep.runReportHOJADECERTIFICACION(ficha(15));
        assertTrue(texto(abierto("HOJA DE CERTIFICACION NUEVA"), 0).contains("PARAMETER15: ficha14"));

        // A String[] passes as Object[]; slot 26 carries sale 501 and slot 23 the client, which
        // appears both in the contract and on the extract page.
        Object[] nuevo = ficha(28);
        nuevo[26] = "501";
        rep.runReporteNuevoContrato(nuevo);
        jp = abierto("CONTRATO DE VENTA");
        assertEquals(3, jp.getPages().size());
        assertTrue(texto(jp, 0).contains("CLIENTE: ficha23") && texto(jp, 1).contains("DESCRIPCIONMONEDA: ficha27"));
        assertTrue(texto(jp, 2).contains("EXTRACTO DE CUOTAS\nPARAMETER1: ficha23"));
    }

    @Test
    void sinVistaPreviaElLegajoVaALaImpresoraYSinImpresoraNoAbreNada() throws Exception {
        // With these flag values the file must leave no displayable JasperViewer window open.
        rep.runReporthvnCabeceraMayor(datos(), pagare("501"), cuotas(), ficha(16), 0, 0, 1);
        for (Window w : Window.getWindows()) {
            assertFalse(w instanceof JasperViewer && w.isDisplayable());
        }
    }
}
