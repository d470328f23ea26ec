/*
 * Exercises the vehicle purchase windows CompraVehiculo and CompraVehiculoChile. Vehicles are
 * added to the grid and the purchase is saved; the test then checks the header in compras and the
 * rows in detail_compra, including dollar conversion for the Chile window. Other tests cover
 * reopening and editing a saved purchase, retrying after a failed save, input validation, and the
 * chassis lookup against a local stub page. Forms are driven through their static fields and
 * through private fields reached with Pantallas.campo. Combos are chosen by their displayed text
 * via elegir, and soltarTecla fires key-release listeners directly.
 */
package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.*;
import static pruebas.Pantallas.campo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pruebas.BD;
import pruebas.Dialogos;

public class CompraVehiculoTest {

    /** Catalogos, proveedor, chofer y gerente que usan las pruebas de compras. */
    public static void datos() throws Exception {
        BD.ejecutar("insert into marca (mar_cod, mar_descripcion, mar_mostrarapp) values (901, 'TOYOTA', 1), (902, 'HONDA', 1) on conflict do nothing",
                "insert into modelo (mo_cod, mo_descripcion) values (901, 'VITZ'), (902, 'FIT') on conflict do nothing",
                "insert into anfabricacion (anfa_cod, anfa_descripcion) values (901, '2015'), (902, '2013') on conflict do nothing",
                "insert into color (co_cod, co_descripcion) values (901, 'BLANCO') on conflict do nothing",
                "insert into tipvehiculo values (901, 'AUTOMOVIL') on conflict do nothing",
                "insert into procedencia values (901, 'JAPON') on conflict do nothing",
                "insert into importador (imp_cod, imp_razon) values (901, 'IMPORTADORA SUR') on conflict do nothing",
                "insert into ubicacion_compra (ubc_id, ubc_descripcion) values (901, 'PUERTO') on conflict do nothing",
                "insert into proveedores values (901, 'PROVEEDOR JAPON SA') on conflict do nothing",
                "insert into empleado values (901, 'JUAN', 'PEREZ', 13) on conflict do nothing",
                "insert into usuario (us_nro, us_login, us_gerente) values (901, 'GERENTE', 1), (902, 'VENDEDOR', 0) on conflict do nothing");
    }

    /**
     * Compares String.valueOf of each item, so entries are matched by their shown text, e.g. "3 -
     * YEN". The first match is selected, and the test fails if there is none.
     */
    static void elegir(JComboBox<?> combo, String texto) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (texto.equals(String.valueOf(combo.getItemAt(i)))) {
                combo.setSelectedIndex(i);
                return;
            }
        }
        fail("no esta " + texto);
    }

    /**
     * Calls keyReleased on every listener of the field with a '0' key event instead of posting a
     * real event. Whatever the listeners compute therefore runs at once, using the text the test
     * has already put in the fields.
     */
    static void soltarTecla(JTextField campo) {
        for (KeyListener l : campo.getKeyListeners()) {
            l.keyReleased(new KeyEvent(campo, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0'));
        }
    }

    @BeforeAll
    static void iniciar() throws Exception {
        datos();
    }

    @BeforeEach
    void dialogos() {
        Dialogos.iniciar();
    }

    /**
     * Logged in as user 901 with supplier 901 and a comprobante set, so the save checks pass;
     * txtId then holds the purchase id the tests use in their queries.
     */
    private CompraVehiculo compra() throws Exception {
        CompraVehiculo c = new CompraVehiculo(null, true);
        c.Login(901, true, null);
        CompraVehiculo.txtCodigo.setText("901");
        CompraVehiculo.txtComprobante.setText("001-001-0000123");
        return c;
    }

    /**
     * Fills one vehicle and clicks btnAgregar to append it to the grid. porcentaje is the down
     * payment: by default a percentage of the total (30 of 1.000,00 gives an entrega of 300), or a
     * fixed amount when radioFijo is selected.
     */
    private void vehiculo(CompraVehiculo c, String chasis, String total, String porcentaje, String chofer) throws Exception {
        CompraVehiculo.txtNumChasis.setText(chasis);
        elegir(CompraVehiculo.cmbMarca, "TOYOTA");
        elegir(CompraVehiculo.cmbModelo, "VITZ");
        elegir(CompraVehiculo.cmbAnfabricacion, "2015");
        elegir(CompraVehiculo.cmbColor, "BLANCO");
        elegir(CompraVehiculo.cmbTipo, "AUTOMOVIL");
        elegir(CompraVehiculo.cmbProcedencia, "JAPON");
        elegir(CompraVehiculo.cmbImportador, "IMPORTADORA SUR");
        elegir(campo(c, "comboUbicacion"), "PUERTO");
        elegir(campo(c, "comboChoferes"), chofer);
        CompraVehiculo.txtTotal.setText(total);
        ((JTextField) campo(c, "txtporcentaje")).setText(porcentaje);
        ((AbstractButton) campo(c, "btnAgregar")).doClick();
    }

    /**
     * Unlike compra, no comprobante is set; the Chile saves in these tests succeed without one.
     */
    private CompraVehiculoChile compraChile() {
        CompraVehiculoChile c = new CompraVehiculoChile(null, true);
        c.Login(901, true, null);
        CompraVehiculoChile.txtCodigo.setText("901");
        return c;
    }

    /**
     * Sets only the vehicle identity; amounts, currency and the add click are left to each test.
     */
    private void vehiculoChile(String chasis) {
        CompraVehiculoChile.txtNumChasis.setText(chasis);
        elegir(CompraVehiculoChile.cmbMarca, "TOYOTA");
        elegir(CompraVehiculoChile.cmbModelo, "VITZ");
        elegir(CompraVehiculoChile.cmbAnfabricacion, "2015");
        elegir(CompraVehiculoChile.cmbColor, "BLANCO");
    }

    @Test
    void compraDeDosVehiculosSeGuardaYSeModifica() throws Exception {
        CompraVehiculo c = compra();
        int id = Integer.parseInt(CompraVehiculo.txtId.getText());
        vehiculo(c, "KSP130-0000001", "1.000,00", "30", "JUAN PEREZ");
        vehiculo(c, "KSP130-0000002", "2.000,00", "10", "SIN ASIGNAR");
        CompraVehiculo.btnGuardar.doClick();
        assertEquals("OPERACION CONFIRMADA", Dialogos.ultimo());
        // 1.000,00 + 2.000,00 = 3000 for the header total.
        assertEquals(3000, BD.numero("select com_total from compras where com_proveedor = 901 and com_id = " + id), 0.001);
        assertEquals(2, BD.entero("select com_items from compras where com_id = " + id));
        // The first vehicle's entrega is 30% of 1000 = 300; the second one's saldo is 2000 minus
        // 10% = 1800.
        assertEquals(300, BD.numero("select dc_entrega from detalle_compra where dc_chasis = 'KSP130-0000001' and dc_compra = " + id), 0.001);
        assertEquals(1800, BD.numero("select dc_saldo from detalle_compra where dc_chasis = 'KSP130-0000002'"), 0.001);
        // The product equals 901 when the row has driver 901 (JUAN PEREZ) and estado 1.
        assertEquals(901, BD.entero("select dc_chofer * dc_estado from detalle_compra where dc_chasis = 'KSP130-0000001'"));

        // A new window reloads the saved purchase by its id; grid column 11 shows the driver's
        // name.
        CompraVehiculo m = new CompraVehiculo(null, true);
        m.numOperacion(id);
        assertEquals(2, CompraVehiculo.modelo.getRowCount());
        assertEquals("JUAN PEREZ", CompraVehiculo.modelo.getValueAt(0, 11));
        ((JTable) campo(m, "tabla")).setRowSelectionInterval(1, 1);
        ((AbstractButton) campo(m, "btnQuitar")).doClick();
        // Saving after removing the second row must delete its detail and set com_items to 1,
        // while the ubicacion 901 (PUERTO) chosen earlier is kept.
        CompraVehiculo.btnGuardar.doClick();
        assertEquals(1, BD.entero("select com_items from compras where com_id = " + id));
        assertEquals(901, BD.entero("select com_ubicacion from compras where com_id = " + id));
        assertEquals("KSP130-0000001", BD.valor("select string_agg(dc_chasis, ',') from detalle_compra where dc_compra = " + id));
    }

    @Test
    void trasUnGuardadoFallidoElReintentoGrabaLaCabecera() throws Exception {
        CompraVehiculo c = compra();
        vehiculo(c, "KSP130-0000005", "1.000,00", "30", "SIN ASIGNAR");
        // The constraint rejects this chassis only, so the first save fails on the detail and the
        // error text names the constraint; finally drops it so the retry can succeed.
        BD.ejecutar("alter table detalle_compra add constraint prueba_falla check (dc_chasis <> 'KSP130-0000005')");
        try {
            CompraVehiculo.btnGuardar.doClick();
        } finally {
            BD.ejecutar("alter table detalle_compra drop constraint prueba_falla");
        }
        assertTrue(Dialogos.ultimo().contains("prueba_falla"));
        // The retry must succeed and leave a header carrying the comprobante, joined to the detail
        // row.
        CompraVehiculo.btnGuardar.doClick();
        assertEquals("OPERACION CONFIRMADA", Dialogos.ultimo());
        assertEquals("001-001-0000123", BD.valor("select com_comprobante from compras join detalle_compra on dc_compra = com_id "
                + "where dc_chasis = 'KSP130-0000005'"));
    }

    @Test
    void laEntregaFijaEsElMontoIngresado() throws Exception {
        CompraVehiculo c = compra();
        ((JRadioButton) campo(c, "radioFijo")).setSelected(true);
        vehiculo(c, "KSP130-0000006", "1.000,00", "300", "SIN ASIGNAR");
        assertEquals("300,00", CompraVehiculo.modelo.getValueAt(0, 12));
        CompraVehiculo.btnGuardar.doClick();
        assertEquals(300, BD.numero("select dc_entrega from detalle_compra where dc_chasis = 'KSP130-0000006'"), 0.001);
        assertEquals(700, BD.numero("select dc_saldo from detalle_compra where dc_chasis = 'KSP130-0000006'"), 0.001);
    }

    @Test
    void sinArticulosSinProveedorOSinComprobanteNoSeGuarda() throws Exception {
        int antes = BD.entero("select count(*) from compras");
        CompraVehiculo c = compra();
        // The grid is still empty, so the first check is on missing items.
        CompraVehiculo.btnGuardar.doClick();
        assertEquals("REGISTRE ALGUN ARTICULO", Dialogos.ultimo());
        vehiculo(c, "GP5-0000009", "500,00", "0", "SIN ASIGNAR");
        // Supplier code 0 counts as no supplier.
        CompraVehiculo.txtCodigo.setText("0");
        CompraVehiculo.btnGuardar.doClick();
        assertEquals("SELECCIONE PROVEEDOR", Dialogos.ultimo());
        CompraVehiculo.txtCodigo.setText("901");
        CompraVehiculo.txtComprobante.setText("");
        CompraVehiculo.btnGuardar.doClick();
        assertEquals("REGISTRE COMPROBANTE", Dialogos.ultimo());
        // None of the three rejected saves may have inserted a purchase.
        assertEquals(antes, BD.entero("select count(*) from compras"));

        // With porcentaje 1000 and fob 1500, a key release on porcentaje must format it as "1.000"
        // and leave txtFob unchanged.
        JTextField porcentaje = campo(c, "txtporcentaje");
        porcentaje.setText("1000");
        CompraVehiculo.txtFob.setText("1500");
        soltarTecla(porcentaje);
        assertEquals("1.000", porcentaje.getText());
        assertEquals("1500", CompraVehiculo.txtFob.getText());
    }

    @Test
    void compraDeChileEnYenesGuardaLosTotalesEnDolares() throws Exception {
        CompraVehiculoChile c = compraChile();
        int id = Integer.parseInt(CompraVehiculoChile.txtId.getText());
        CompraVehiculoChile.txtContenedor.setText("CONT-77");
        elegir(CompraVehiculoChile.cmbMoneda, "3 - YEN");
        vehiculoChile("NZE161-0000003");
        CompraVehiculoChile.txtFob.setText("1.000.000,00");
        CompraVehiculoChile.txtFlete.setText("100.000,00");
        AbstractButton agregar = campo(c, "btnAgregar");
        agregar.doClick();
        assertEquals("INGRESE COTIZACION", Dialogos.ultimo());
        CompraVehiculoChile.txtCotizacion.setText("110,00");
        JTextField porcentaje = campo(c, "txtporcentaje");
        porcentaje.setText("50");
        soltarTecla(porcentaje);
        agregar.doClick();
        CompraVehiculoChile.btnGuardar.doClick();
        assertEquals("OPERACION CONFIRMADA", Dialogos.ultimo());
        assertEquals(3, BD.entero("select com_moneda from compras where com_contenedor = 'CONT-77' and com_id = " + id));
        assertEquals(110, BD.numero("select com_cotizacion from compras where com_id = " + id), 0.001);
        assertEquals(10000, BD.numero("select dc_totalus from detalle_compra where dc_chile = 1 and dc_compra = " + id), 0.001);
        assertEquals(5000, BD.numero("select dc_entregaus from detalle_compra where dc_compra = " + id), 0.001);
        // dc_entrega also holds 5000, the dollar figure, alongside a saldo of 5000.
        assertEquals(5000, BD.numero("select dc_entrega from detalle_compra where dc_saldo = 5000 and dc_compra = " + id), 0.001);
    }

    @Test
    void alContadoCadaVehiculoDeChileSeEntregaEntero() throws Exception {
        CompraVehiculoChile c = compraChile();
        int id = Integer.parseInt(CompraVehiculoChile.txtId.getText());
        // The text must match exactly, including the two spaces.
        elegir(CompraVehiculoChile.cmbMoneda, "2 -  DOLARES");
        ((JComboBox<?>) campo(c, "jcbo_condicion")).setSelectedIndex(0);
        JTextField porcentaje = campo(c, "txtporcentaje");
        for (String chasis : new String[]{"NZE161-0000007", "NZE161-0000008"}) {
            vehiculoChile(chasis);
            CompraVehiculoChile.txtFob.setText("2.000,00");
            // Fired after the fob is set and before the add click, so the listener works from this
            // vehicle's fob.
            soltarTecla(porcentaje);
            ((AbstractButton) campo(c, "btnAgregar")).doClick();
        }
        CompraVehiculoChile.btnGuardar.doClick();
        assertEquals("OPERACION CONFIRMADA", Dialogos.ultimo());
        assertEquals(4000, BD.numero("select sum(dc_entregaus) from detalle_compra where dc_pagado = 1 and dc_compra = " + id), 0.001);
    }

    @Test
    void elChasisSeDecodificaEnLaPaginaSustitutaYEligeLosCombos() throws Exception {
        int puerto;
        // Port 0 asks the system for a free port; the socket is closed at once so the stub process
        // can bind that port.
        try (ServerSocket s = new ServerSocket(0)) {
            puerto = s.getLocalPort();
        }
        // Runs the stub as a single source file with the same JVM's java launcher, passing it the
        // port.
        Process pagina = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "stubs/ToyodiyStub.java", String.valueOf(puerto)).start();
        try {
            // Blocks until the stub prints its first line, used as the sign that it is listening.
            new BufferedReader(new InputStreamReader(pagina.getInputStream())).readLine();
            // Points the chassis lookup at the stub instead of the real page.
            System.setProperty("url.toyodiy", "http://127.0.0.1:" + puerto);
            CompraVehiculo c = compra();
            CompraVehiculo.txtNumChasis.setText("KSP130-0012345");
            ((AbstractButton) campo(c, "jButton11")).doClick();
            assertEquals("TOYOTA", String.valueOf(CompraVehiculo.cmbMarca.getSelectedItem()));
            assertEquals("VITZ", String.valueOf(CompraVehiculo.cmbModelo.getSelectedItem()));
            assertEquals("2015", String.valueOf(CompraVehiculo.cmbAnfabricacion.getSelectedItem()));
        } finally {
            // The stub process is destroyed even when an assertion fails.
            pagina.destroy();
        }
    }
}
