/*
 * Drives the supplier payment screen and the stock and driver listing screens against the test
 * database, over one purchase with two chassis created once for the class. pagar fills the payment
 * screen through its private fields, found by name, and presses save. Each test then reads the
 * outcome from the last dialog message and from direct queries. Both tests work on the same
 * class-level rows, so what one stores stays in the database for the other.
 */
package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.*;
import static pruebas.Pantallas.campo;

import Util.DialogoBuscador;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pruebas.BD;
import pruebas.Dialogos;

class FormPagoProveedoresTest {

    @BeforeAll
    static void datos() throws Exception {
        // Runs the fixture setup of CompraVehiculoTest before this class adds its own purchase
        // 9911, whose rows use the keys 901 and 902.
        CompraVehiculoTest.datos();
        // Purchase 9911 holds two chassis priced 4000 and 3000 under container CONT-99; the
        // payment screen finds it later by that container text and the stock list by the shared
        // prefix PAGO-000.
        BD.ejecutar("insert into compras (com_id, com_proveedor, com_moneda, com_contenedor, com_bl) values (9911, 901, 2, 'CONT-99', 'BL-9')",
                "insert into detalle_compra (dc_compra, dc_chasis, dc_marca, dc_modelo, dc_anio, dc_color, dc_precio_compra) values "
                + "(9911, 'PAGO-0001', 901, 901, 901, 901, 4000), (9911, 'PAGO-0002', 902, 902, 902, 901, 3000)");
    }

    @BeforeEach
    void dialogos() {
        // Called before each test, because the asserts read the messages shown through Dialogos.
        Dialogos.iniciar();
    }

    /**
     * Types the text into the listing's private txtBuscar field and runs its search directly,
     * without a key event.
     */
    private void buscar(DialogoBuscador listado, String texto) throws Exception {
        ((JTextField) campo(listado, "txtBuscar")).setText(texto);
        listado.buscar();
    }

    /**
     * Opens a new payment screen on each call, logs in as user 901, selects container CONT-99
     * through the search, sets the supplier text, fills cost boxes 0 and 4 with 300 and 50 and
     * presses save.
     */
    private void pagar(String proveedor) throws Exception {
        FormPagoProveedores f = new FormPagoProveedores(null, true);
        f.Login(901, true, null);
        buscar(f, "CONT-99");
        ((JTextField) campo(f, "txtProveedor")).setText(proveedor);
        ((JTextField[]) campo(f, "txtCostos"))[0].setText("300,00");
        ((JTextField[]) campo(f, "txtCostos"))[4].setText("50,00");
        Dialogos.boton(f.getContentPane(), "F5 GUARDAR").doClick();
    }

    @Test
    void elPagoDelContenedorLlevaSusChasisYNoSeRepite() throws Exception {
        // An empty supplier is rejected before anything is stored.
        pagar("");
        assertEquals("INGRESE EL PROVEEDOR Y EL CONTENEDOR", Dialogos.ultimo());
        pagar("901");
        assertEquals("DATOS REGISTRADOS", Dialogos.ultimo());
        // The stored commission total is 300 + 50 = 350, the two cost boxes filled in pagar, with
        // a count of 2 chassis.
        assertEquals(350, BD.numero("select pc_montototalcomi from pago_compras where pc_contenedor = 'CONT-99' and pc_cantidad = 2"), 0.001);
        // Each stored detail row must join back to its purchase detail by both id and chassis.
        assertEquals(2, BD.entero("select count(*) from pago_compras_detalle join detalle_compra on dc_id = pcd_id_detalle_compra "
                + "and dc_chasis = pcd_chasis join pago_compras on pc_id = id_pago_compras where pc_contenedor = 'CONT-99'"));
        // A second payment for the same container is refused, naming the first chassis, and only 1
        // payment stays stored.
        pagar("901");
        assertEquals("PAGO YA REGISTRADO CON EL CHASIS PAGO-0001", Dialogos.ultimo());
        assertEquals(1, BD.entero("select count(*) from pago_compras where pc_contenedor = 'CONT-99'"));
    }

    @Test
    void elVehiculoEntraAlStockUnaVezYRecibeSuChofer() throws Exception {
        FormListadoInsertarStock stock = new FormListadoInsertarStock(null, true);
        JTable tabla = campo(stock, "tabla");
        // PAGO-000 matches both chassis; entering row 0 into stock creates a product and a vehicle
        // row for PAGO-0001 and removes it from the list, which leaves PAGO-0002 as the only row.
        buscar(stock, "PAGO-000");
        assertEquals(2, tabla.getRowCount());
        tabla.setRowSelectionInterval(0, 0);
        Dialogos.boton(stock.getContentPane(), "F5 INGRESAR A STOCK").doClick();
        assertEquals("TOYOTA VITZ", BD.valor("select pro_descripcion from productos where pro_codori = 'PAGO-0001' and pro_moneda = 1 and pro_costo = 4000"));
        assertEquals(901, BD.entero("select ve_marca from vehiculo where ve_nrochasis = 'PAGO-0001'"));
        assertEquals("PAGO-0002", tabla.getValueAt(0, 1));
        assertEquals(1, tabla.getRowCount());

        FormListadoAsignarChoferes choferes = new FormListadoAsignarChoferes(null, true);
        buscar(choferes, "PAGO-0002");
        tabla = campo(choferes, "tabla");
        tabla.setRowSelectionInterval(0, 0);
        CompraVehiculoTest.elegir((JComboBox<?>) campo(choferes, "comboChoferes"), "JUAN PEREZ");
        Dialogos.boton(choferes.getContentPane(), "F5 ASIGNAR").doClick();
        // Chofer and estado are checked together as one product, which must equal 901.
        assertEquals(901, BD.entero("select dc_chofer * dc_estado from detalle_compra where dc_chasis = 'PAGO-0002'"));
        assertEquals("JUAN PEREZ", tabla.getValueAt(0, 4));
    }
}
