/*
 * Drives the balance screens (manual data entry and search, new monthly balance, detail listing
 * and amount change) on the Swing event thread without showing them, with the data seeded through
 * BD. Results are checked in two ways: the last message recorded by Dialogos, and the rows written
 * to listadobalances and listadobalances_detalle. A generated balance is read back by lineas as
 * pipe-joined strings. All tests share one database, so codes are taken at run time as the current
 * max + 1, and months and years are spread out so that their source rows do not mix.
 */
package formularios.Balance;

import static org.junit.jupiter.api.Assertions.*;

import Controler.DAOListadobalances;
import Controler.DAOPagoCv;

import com.toedter.calendar.JMonthChooser;
import com.toedter.calendar.JYearChooser;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.jTextFieldDouble;

import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import pruebas.BD;
import pruebas.Dialogos;

class BalanceTest {

    private static void edt(Runnable accion) throws Exception {
        // invokeAndWait blocks until the action finishes and wraps anything it throws in an
        // InvocationTargetException, so failures inside the form still fail the test.
        SwingUtilities.invokeAndWait(accion);
    }

    /** Lo que hace la pantalla al abrirse, sin mostrarla. */
    private static void abrir(Window pantalla) {
        // dispatchEvent delivers the event on the calling thread, so the window's opening
        // listeners run without setVisible, which would block on a modal dialog.
        pantalla.dispatchEvent(new WindowEvent(pantalla, WindowEvent.WINDOW_OPENED));
    }

    private static void elegir(JTable tabla, String codigo) {
        for (int i = 0; i < tabla.getRowCount(); i++) {
            // Column 0 is compared with equals against a String, so codes must be passed as text;
            // with no match the selection is left unchanged, and with several matches the last one
            // is selected.
            if (tabla.getValueAt(i, 0).equals(codigo)) {
                tabla.setRowSelectionInterval(i, i);
            }
        }
    }

    /**
     * Also asserts, for each row, that lid_credito equals lid_credito_historial; amounts are read
     * with getLong, so any decimals are dropped from the compared text.
     */
    private static List<String> lineas(int balance) throws Exception {
        List<String> lineas = new ArrayList<>();
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery("select * from listadobalances_detalle "
                + "where lid_listadobalancesid=" + balance)) {
            while (rs.next()) {
                assertEquals(rs.getDouble("lid_credito"), rs.getDouble("lid_credito_historial"));
                lineas.add(rs.getString("lid_tipo") + "|" + rs.getInt("lid_moneda") + "|" + rs.getString("lid_descripcion") + "|"
                        + rs.getLong("lid_credito") + "|" + rs.getLong("lid_debito") + "|" + rs.getInt("lid_id_referencia") + "|"
                        + rs.getLong("lid_saldoanterioactivo"));
            }
        }
        return lineas;
    }

    private static int generar(int mes, int ano, String cotizacion, String observacion) throws Exception {
        // Uses combo index 0, the first sucursal entry.
        return generar(mes, ano, cotizacion, observacion, 0);
    }

    /** Genera con la pantalla el balance del mes (0-11) y ano dados, con la sucursal del indice dado; devuelve el codigo que le toca. */
    private static int generar(int mes, int ano, String cotizacion, String observacion, int sucursal) throws Exception {
        // The code is predicted before saving; if the save fails, nothing should exist under it,
        // which the failure test checks.
        int codigo = DAOListadobalances.max() + 1;
        edt(() -> {
            FormNuevobalance f = new FormNuevobalance(null, true);
            abrir(f);
            // Dialogos.buscar returns a component of that class inside the content pane; the
            // chooser month counts from 0.
            Dialogos.buscar(f.getContentPane(), JMonthChooser.class).setMonth(mes);
            Dialogos.buscar(f.getContentPane(), JYearChooser.class).setYear(ano);
            Dialogos.buscar(f.getContentPane(), jTextFieldDouble.class).setText(cotizacion);
            FormNuevobalance.txtLib_observacion.setText(observacion);
            // Sets every combo box placed directly on the content pane to the same index.
            for (Component c : f.getContentPane().getComponents()) {
                if (c instanceof JComboBox) {
                    ((JComboBox<?>) c).setSelectedIndex(sucursal);
                }
            }
            // btnGuardar and the observation field are static, so they belong to the most recently
            // built form.
            FormNuevobalance.btnGuardar.doClick();
            f.dispose();
        });
        return codigo;
    }

    @Test
    void losDatosManualesSeAgreganBuscanModificanYAnulan() throws Exception {
        Dialogos.iniciar();
        edt(() -> {
            // The form's fields are static, so they are filled after abrir loads its initial
            // state.
            abrir(new FormAdministrarTablaManual(null, true));
            FormAdministrarTablaManual.txtMb_descripcion.setText("DEPOSITO SAN LORENZO");
            FormAdministrarTablaManual.txtMb_activo.setText("2.500.000,00");
            // Combo index 1 is stored as mb_sucursal 2 and shows as "2 - ASUNCION".
            FormAdministrarTablaManual.comboMb_sucursal.setSelectedIndex(1);
            FormAdministrarTablaManual.btnGuardar.doClick();
        });
        assertEquals("Guardado correctamente!", Dialogos.ultimo());
        // The row is found by its values, and the code is kept as text to match the search table's
        // first column.
        String codigo = BD.valor("select max(mb_codigo) from manual_balance where mb_descripcion='DEPOSITO SAN LORENZO' "
                + "and mb_activo=2500000 and mb_sucursal=2 and mb_moneda=1").toString();

        edt(() -> {
            FormBuscadorManual_balance buscador = new FormBuscadorManual_balance(null, true);
            abrir(buscador);
            JTable tabla = Dialogos.buscar(buscador.getContentPane(), JTable.class);
            elegir(tabla, codigo);
            // A click count of 2 makes this a double-click on the selected row, which loads the
            // record into the admin form and turns its button into F5 ACTUALIZAR.
            tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        });
        assertEquals("F5 ACTUALIZAR", FormAdministrarTablaManual.btnGuardar.getText());
        assertEquals("2 - ASUNCION", FormAdministrarTablaManual.comboMb_sucursal.getSelectedItem());
        edt(() -> {
            FormAdministrarTablaManual.txtMb_pasivo.setText("100.000,00");
            FormAdministrarTablaManual.btnGuardar.doClick();
        });
        assertEquals("Modificado correctamente!", Dialogos.ultimo());
        assertEquals(100000, BD.numero("select mb_pasivo from manual_balance where mb_codigo=" + codigo));

        edt(() -> {
            // pasarID sets the record to annul directly, without the search step.
            FormAdministrarTablaManual.pasarID(Integer.parseInt(codigo));
            FormAdministrarTablaManual.btnBorrar.doClick();
        });
        assertEquals("Anulado con \u00e9xito!", Dialogos.ultimo());
        // Annulling sets mb_borrado to 1 and keeps the row.
        assertEquals(1, BD.entero("select mb_borrado from manual_balance where mb_codigo=" + codigo));
    }

    @Test
    void sinNombreElDatoManualNoSeGraba() throws Exception {
        Dialogos.iniciar();
        int antes = BD.entero("select count(*) from manual_balance");
        edt(() -> {
            abrir(new FormAdministrarTablaManual(null, true));
            FormAdministrarTablaManual.txtMb_activo.setText("1.000,00");
            FormAdministrarTablaManual.btnGuardar.doClick();
        });
        // A blank description is rejected with this message, and the row count stays the same.
        assertEquals("Mb_descripcion no pueder vac\u00edo", Dialogos.ultimo());
        assertEquals(antes, BD.entero("select count(*) from manual_balance"));
    }

    @Test
    void elBalanceDelMesTomaUnaLineaDeCadaFuente() throws Exception {
        Dialogos.iniciar();
        int cierreCliente = BD.entero("select coalesce(max(cc_id), 0) + 1 from cabecera_cierre_cliente");
        int stock = BD.entero("select coalesce(max(id), 0) + 1 from stock_vehiculos");
        // The data sits in August 2031 (month 7); the 999 income dated 2031-09-01 falls outside
        // that month.
        BD.ejecutar("insert into flujo_caja values (9100, '2031-08-15', 'CAJA GUARANIES', 1, 12000000, 0), "
                + "(9100, '2031-08-15', 'CAJA DOLARES', 2, 3500, 0), (9100, '2031-08-15', 'CHAPERIA', 1, 800000, 1)",
                "insert into cabecera_cierre_cliente (cc_id, cc_monto_guarani, cc_monto_dolar) values (" + cierreCliente + ", 70000000, 20000)",
                "insert into creditos_perdidos values (1, 4000000)", "insert into gasto_judiciales values (2, 1200)",
                "insert into senha_vehiculo values (1, 3000000)", "insert into caja_ahorro values (2, 500)",
                "insert into tip_ingreso (ti_codigo, ti_descripcion) values (931, 'ALQUILER') on conflict do nothing",
                "insert into tip_gasto (tg_codigo, tg_descripcion) values (932, 'MANTENIMIENTO') on conflict do nothing",
                "insert into otros_ingresos (oi_tipo, oi_moneda, oi_monto, oi_fecha) values (931, 1, 5000000, '2031-08-10'), "
                        + "(931, 2, 100, '2031-08-11'), (931, 1, 999, '2031-09-01')",
                "insert into gasto (g_codigo, g_tipgasto, g_moneda, g_monto, g_fecha) select coalesce(max(g_codigo), 0) + 1, 932, 1, 1000000, "
                        + "'12/08/2031' from gasto",
                "insert into gastoxingreso_balance (gib_detalle, gib_moneda, gib_ingreso, gib_gasto, gib_tipo, gib_sumasaldoanterior) "
                        + "values ('ALQUILERES COBRADOS', 1, 931, 932, 1, 1)",
                "insert into stock_vehiculos values (" + stock + ", 'NZE121-0001', 'TOYOTA FIELDER', 2, 0, 9000), "
                        + "(" + stock + ", 'KSP90-0002', 'TOYOTA VITZ', 1, 1, 25000000)",
                "insert into cvs (total, entrega) values (1000000, 250000)",
                "insert into banco (ban_nro, ban_descripcion) values (931, 'BANCO ITAU') on conflict do nothing",
                "insert into prestamobancario (prb_bancoid, prb_detalle, prb_moneda, prb_total, prb_entregado) values "
                        + "(931, 'CAMIONETAS', 1, 50000000, 20000000)",
                "insert into manual_balance (mb_descripcion, mb_activo, mb_moneda, mb_sucursal) values ('TERRENO MINGA GUAZU', 80000000, 1, 1)");
        int gib = BD.entero("select max(gib_id) from gastoxingreso_balance");
        int prestamo = BD.entero("select max(prb_id) from prestamobancario");
        int manual = BD.entero("select max(mb_codigo) from manual_balance");
        // The July balance (month 6) gives the rental item a credit of 200000 and a prior balance
        // of 100000, so August's prior balance becomes 300000.
        int julio = DAOListadobalances.max() + 1;
        BD.ejecutar("insert into listadobalances (lib_id, lib_mes, lib_ano) values (" + julio + ", 6, 2031)",
                "insert into listadobalances_detalle (lid_listadobalancesid, lid_credito, lid_saldoanterioactivo, lid_gastoxingresos) "
                        + "values (" + julio + ", 200000, 100000, " + gib + ")");
        // Read before generation, since the CAMBIO DE VOLANTE line must carry this same amount as
        // a debit.
        long pendiente = (long) DAOPagoCv.obtenerMontoPendiente();

        int codigo = generar(7, 2031, "7.300,00", "CIERRE AGOSTO");
        assertEquals("OPERACION CONFIRMADA", Dialogos.ultimo());
        assertEquals("CIERRE AGOSTO", BD.valor("select lib_observacion from listadobalances where lib_mes=7 and lib_ano=2031 and lib_id=" + codigo));
        assertEquals(7300, BD.numero("select lib_cotizacion from listadobalances where lib_id=" + codigo));
        List<String> lineas = lineas(codigo);
        // Rental line: 5.000.000 in currency 1 + 100 dollars * 7.300 = 730.000 - 1.000.000 of
        // expense = 4.730.000; loan line: 50.000.000 total - 20.000.000 delivered = 30.000.000
        // debit.
        for (String linea : new String[] {"FLUJO DE CAJA|1|CAJA GUARANIES|12000000|0|9100|0", "FLUJO DE CAJA|2|CAJA DOLARES|3500|0|9100|0",
                "FLUJO DE CAJA|1|CHAPERIA|0|800000|9100|0", "PAGARE|1|PAGARE 2019 - 2020 - 2021 - 2022 - 2023|70000000|0|" + cierreCliente + "|0",
                "PAGARE|2|PAGARE 2019 - 2020 - 2021 - 2022 - 2023|20000|0|" + cierreCliente + "|0",
                "GASTOS X OTROS INGRESOS|1|ALQUILERES COBRADOS|4730000|0|0|300000",
                "STOCK VEHICULOS|2|STOCK DE VEHICULOS|9000|0|" + stock + "|0",
                "CAMBIO DE VOLANTE|1|TODOS LOS PENDIENTES DE PEDRO|0|" + pendiente + "|0|0",
                "PRESTAMO BANCARIO|1|PRESTAMO BANCO ITAU - CAMIONETAS|0|30000000|" + prestamo + "|0",
                "TABLA MANUAL|1|TERRENO MINGA GUAZU|80000000|0|" + manual + "|0"}) {
            assertTrue(lineas.contains(linea), linea + " en " + lineas);
        }
        // These sources are checked only by prefix: type, currency and, where given, the start of
        // the description.
        for (String tipo : new String[] {"CreditosPerdidos|1|CREDITO PERDIDO A RECUPERAR GUARANIES.|", "GASTOS JUDICIALES|2|",
                "SENHA VEHICULO|1|", "CAJA DE AHORRO|2|", "STOCK VEHICULOS|1|EFECTIVIZACION"}) {
            assertTrue(lineas.stream().anyMatch(l -> l.startsWith(tipo)), tipo + " en " + lineas);
        }
    }

    @Test
    void elBalanceTomaLosDatosManualesDeLaSucursalElegida() throws Exception {
        Dialogos.iniciar();
        BD.ejecutar("insert into manual_balance (mb_descripcion, mb_activo, mb_moneda, mb_sucursal) values "
                + "('GALPON KM 7', 1000000, 1, 1), ('LOCAL ESPANA', 2000000, 1, 2)");
        // Combo index 1 is sucursal 2, so only LOCAL ESPANA is expected and GALPON KM 7, of
        // sucursal 1, is left out.
        int codigo = generar(2, 2034, "7.300,00", "CIERRE ASUNCION", 1);
        assertEquals("OPERACION CONFIRMADA", Dialogos.ultimo());
        List<String> lineas = lineas(codigo);
        assertTrue(lineas.stream().anyMatch(l -> l.startsWith("TABLA MANUAL|1|LOCAL ESPANA|2000000|0|")), lineas.toString());
        assertFalse(lineas.stream().anyMatch(l -> l.startsWith("TABLA MANUAL|1|GALPON KM 7|")), lineas.toString());
    }

    @Test
    void siFallaElPrestamoBancarioElErrorLlegaALaGeneracion() throws Exception {
        Connection cerrada = Conexion.conectar();
        // Closed beforehand, so any statement the loaders run on it fails.
        cerrada.close();
        for (String carga : new String[] {"cargarPrestamoBancarioGs", "cargarPrestamoBancarioUs"}) {
            Method m = FormNuevobalance.class.getDeclaredMethod(carga, Connection.class, int.class);
            m.setAccessible(true);
            // The loaders are private static methods, hence setAccessible and a null target; the
            // SQLException must reach the caller as the cause.
            InvocationTargetException e = assertThrows(InvocationTargetException.class, () -> m.invoke(null, cerrada, 1), carga);
            assertInstanceOf(SQLException.class, e.getCause(), carga);
        }
    }

    @Test
    void eneroTomaElSaldoAnteriorDelBalanceDeDiciembre() throws Exception {
        Dialogos.iniciar();
        BD.ejecutar("insert into gastoxingreso_balance (gib_detalle, gib_moneda, gib_ingreso, gib_gasto, gib_tipo, gib_sumasaldoanterior) "
                + "values ('INTERESES COBRADOS', 1, 935, 936, 1, 1)");
        int gib = BD.entero("select max(gib_id) from gastoxingreso_balance");
        int diciembre = DAOListadobalances.max() + 1;
        // December is month 11, so the January 2033 balance (month 0) reads back into the previous
        // year.
        BD.ejecutar("insert into listadobalances (lib_id, lib_mes, lib_ano) values (" + diciembre + ", 11, 2032)",
                "insert into listadobalances_detalle (lid_listadobalancesid, lid_credito, lid_saldoanterioactivo, lid_gastoxingresos) "
                        + "values (" + diciembre + ", 400000, 50000, " + gib + ")");
        int codigo = generar(0, 2033, "7.300,00", "CIERRE ENERO");
        assertEquals("OPERACION CONFIRMADA", Dialogos.ultimo());
        // Prior balance for January: December's 400000 credit plus its 50000 prior balance =
        // 450000.
        assertEquals(450000, BD.numero("select lid_saldoanterioactivo from listadobalances_detalle where lid_listadobalancesid=" + codigo
                + " and lid_gastoxingresos=" + gib));
    }

    @Test
    void siUnaFuenteFallaNoQuedaNadaDelBalance() throws Exception {
        Dialogos.iniciar();
        BD.ejecutar("insert into tip_ingreso (ti_codigo, ti_descripcion) values (933, 'COMISIONES') on conflict do nothing",
                "insert into otros_ingresos (oi_tipo, oi_moneda, oi_monto, oi_fecha) values (933, 1, 700000, '2031-11-05')",
                "insert into gastoxingreso_balance (gib_detalle, gib_moneda, gib_ingreso, gib_gasto, gib_tipo) "
                        + "values ('COMISIONES EN DOLARES', 2, 933, 934, 1)");
        // The dollar rental item in November 2031 (month 10), with a rate of 0,00, makes the
        // database report a division by zero during generation.
        int codigo = generar(10, 2031, "0,00", "SIN COTIZACION");
        assertTrue(Dialogos.ultimo().contains("division by zero"), Dialogos.ultimo());
        // Neither the header, looked up by code or by month, nor any detail row may survive the
        // failure.
        assertEquals(0, BD.entero("select count(*) from listadobalances where lib_id=" + codigo + " or (lib_mes=10 and lib_ano=2031)"));
        assertEquals(0, BD.entero("select count(*) from listadobalances_detalle where lid_listadobalancesid=" + codigo));
        // Marks the dollar item as deleted after the checks, since it would otherwise stay in the
        // shared database.
        BD.ejecutar("update gastoxingreso_balance set gib_borrado=1 where gib_ingreso=933");
    }

    @Test
    void elListadoSumaCadaMonedaCambiaUnMontoYLoRestaura() throws Exception {
        Dialogos.iniciar();
        int codigo = DAOListadobalances.max() + 1;
        // Guaraní assets: 10.000.000 cash + 1.000.000 rentals + 500.000 prior balance =
        // 11.500.000; the 3.000.000 deposit is a liability, leaving 8.500.000; the 9.000 stock
        // counts in dollars.
        BD.ejecutar("insert into listadobalances (lib_id, lib_mes, lib_ano, lib_cotizacion) values (" + codigo + ", 4, 2032, 7300)",
                "insert into listadobalances_detalle (lid_listadobalancesid, lid_tipo, lid_moneda, lid_descripcion, lid_credito, lid_debito, "
                        + "lid_saldoanterioactivo) values (" + codigo + ", 'FLUJO DE CAJA', 1, 'CAJA', 10000000, 0, 0), "
                        + "(" + codigo + ", 'SENHA VEHICULO', 1, 'SENHAS', 0, 3000000, 0), "
                        + "(" + codigo + ", 'GASTOS X OTROS INGRESOS', 1, 'ALQUILERES', 1000000, 0, 500000), "
                        + "(" + codigo + ", 'STOCK VEHICULOS', 2, 'STOCK', 9000, 0, 0)");
        String caja = BD.valor("select lid_id from listadobalances_detalle where lid_descripcion='CAJA' and lid_listadobalancesid=" + codigo).toString();
        // These static fields must be set before the form is built, since it reads them when it
        // opens.
        FormListadoDetalleBalance.codigo = codigo;
        FormListadoDetalleBalance.cotizacion = "7.300,00";
        FormListadoDetalleBalance.desde = "01/05/2032";
        FormListadoDetalleBalance.hasta = "31/05/2032";
        // A one-element array lets the lambda hand the form back to the test.
        FormListadoDetalleBalance[] listado = new FormListadoDetalleBalance[1];
        edt(() -> {
            listado[0] = new FormListadoDetalleBalance(null, true);
            abrir(listado[0]);
        });
        assertEquals("11.500.000,00", FormListadoDetalleBalance.txtActivo.getText());
        assertEquals("3.000.000,00", FormListadoDetalleBalance.txtPasivo.getText());
        assertEquals("8.500.000,00", FormListadoDetalleBalance.txtsaldoGs.getText());
        assertEquals("9.000,00", FormListadoDetalleBalance.txtActivoUs.getText());

        edt(() -> {
            FormCambioMonto cambio = new FormCambioMonto(null, true);
            // The id goes in before abrir so that the opening step loads that row.
            cambio.txtId.setText(caja);
            abrir(cambio);
            Dialogos.buscar(cambio.getContentPane(), jTextFieldDouble.class).setText("12.000.000,00");
            Dialogos.boton(cambio, "F5 GUARDAR").doClick();
        });
        // Raising the cash line from 10.000.000 to 12.000.000 lifts the assets to 13.500.000 in
        // the listing that is still open.
        assertEquals("13.500.000,00", FormListadoDetalleBalance.txtActivo.getText());

        edt(() -> {
            elegir(FormListadoDetalleBalance.tablaGs, caja);
            // RESTAURAR acts on the selected row of the guaraní table and brings back both the
            // total and the stored credit of 10.000.000.
            Dialogos.boton(listado[0], "RESTAURAR").doClick();
        });
        assertEquals("11.500.000,00", FormListadoDetalleBalance.txtActivo.getText());
        assertEquals(10000000, BD.numero("select lid_credito from listadobalances_detalle where lid_id=" + caja));
        // Disposed on the event thread, like the other UI calls.
        edt(listado[0]::dispose);
    }
}
