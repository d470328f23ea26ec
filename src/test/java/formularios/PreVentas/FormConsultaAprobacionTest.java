/*
 * Drives the credit-approval query screen against the test database: rows are seeded with BD,
 * private fields are reached through Pantallas, and Dialogos timers answer the dialogs. Each
 * handler for a modal dialog is registered with alMostrar before the gesture that opens it,
 * because that gesture blocks until the dialog is closed.
 */
package formularios.PreVentas;

import static org.junit.jupiter.api.Assertions.*;

import formularios.AbmClientes;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import pruebas.BD;
import pruebas.Dialogos;
import pruebas.Pantallas;

class FormConsultaAprobacionTest {

    @Test
    void alAbrirRechazaLasSolicitudesViejasYLuegoCambiaElEstadoDeUna() throws Exception {
        Dialogos.iniciar();
        // Request 4701 is pending and dated twenty days back, 4702 is pending and dated today, and
        // 4703 is already in state 1, so the asserts after construction show which rows opening
        // the screen changes.
        BD.ejecutar("insert into clientes (cli_cedula, cli_nombre, cli_apelli, cli_tel) values ('47010701', 'Rosa', 'Benitez', '0985 700700')",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (4701, 'Carlos', 'Rios')",
                "insert into aprobacion_creditos (id, cedula, fecha, estado, vendedorid, usuario, fechabd) values "
                + "(4701, '47010701', to_char(now() - interval '20 day', 'DD/MM/YYYY'), 0, 4701, 1, now() - interval '20 day'), "
                + "(4702, '47010701', to_char(now(), 'DD/MM/YYYY'), 0, 4701, 1, now()), "
                + "(4703, '47010701', to_char(now() - interval '19 day', 'DD/MM/YYYY'), 1, 4701, 1, now() - interval '19 day')",
                "insert into ventacab (ven_nro, ven_cliente, ven_total) values (4701, '47010701', 1000)");
        FormConsultaAprobacion pantalla = new FormConsultaAprobacion(null, true);
        // Only the twenty-day-old pending request moves to state 2 on construction; the pending
        // one from today and the one in state 1 keep their states.
        assertEquals(2, BD.entero("select estado from aprobacion_creditos where id = 4701"));
        assertEquals(0, BD.entero("select estado from aprobacion_creditos where id = 4702"));
        assertEquals(1, BD.entero("select estado from aprobacion_creditos where id = 4703"));

        ((JTextField) Pantallas.campo(pantalla, "txtCliente")).setText("47010701");
        ((javax.swing.JCheckBox) Pantallas.campo(pantalla, "jCheckcliente")).setSelected(true);
        ((JComboBox<?>) Pantallas.campo(pantalla, "jcestado")).setSelectedIndex(3);
        Dialogos.boton(pantalla, "BUSCAR").doClick();
        JTable tabla = Pantallas.campo(pantalla, "tbpagos");
        assertEquals(3, tabla.getRowCount());
        assertEquals("3", ((JTextField) Pantallas.campo(pantalla, "txtcantidad")).getText());
        assertEquals("RECHAZADO", tabla.getValueAt(0, 6));
        // Row 0 holds the rejected request and row 2 the pending one from today, which the later
        // steps select.
        assertEquals("EN PROCESO", tabla.getValueAt(2, 6));
        assertEquals("Rosa Benitez", tabla.getValueAt(2, 1));
        assertEquals("Carlos Rios", tabla.getValueAt(2, 5));
        assertEquals("ADMIN", tabla.getValueAt(2, 8));
        assertEquals("SI", tabla.getValueAt(2, 9));

        StringBuilder detalle = new StringBuilder();
        Dialogos.alMostrar(FormDetalleAprobacionDocumentos.class, d -> {
            detalle.append(d.getTitle()).append(FormDetalleAprobacionDocumentos.txtobservacion.getText());
            d.dispose();
        });
        // A click count of 2 sends a double click to the table listeners, which opens the detail
        // dialog for the selected row; the handler records its title plus the observation text and
        // disposes it so the click returns.
        tabla.setRowSelectionInterval(2, 2);
        Pantallas.clic(tabla, 2);
        assertEquals("DETALLE DE APROBACION", detalle.toString(), "la solicitud en proceso, aun sin observacion, muestra su detalle");

        // The update dialog gets index 1 in its first combo and an observation typed, then saves;
        // the F5 key on the selected row is what opens it.
        Dialogos.alMostrar(FormAprobacionUpdate.class, d -> {
            Dialogos.buscar(d, JComboBox.class).setSelectedIndex(1);
            Dialogos.buscar(d, JTextField.class).setText("ingresos justificados");
            Dialogos.boton(d, "F5 GUARDAR").doClick();
        });
        tabla.setRowSelectionInterval(2, 2);
        Pantallas.tecla(tabla, KeyEvent.KEY_PRESSED, KeyEvent.VK_F5);
        assertEquals(1, BD.entero("select estado from aprobacion_creditos where id = 4702"));
        assertEquals("APROBADO", tabla.getValueAt(2, 6));
        // The request's state becomes 1, shown as APROBADO, and the observation comes back in
        // upper case.
        assertEquals("INGRESOS JUSTIFICADOS", tabla.getValueAt(2, 7));
    }

    @Test
    void unClienteQueNoExisteSeCreaDesdeLaBusqueda() throws Exception {
        Dialogos.iniciar();
        FormConsultaAprobacion pantalla = new FormConsultaAprobacion(null, true);
        pantalla.Login(1, true, null);
        JTextField cliente = Pantallas.campo(pantalla, "txtCliente");
        cliente.setText("47020702");
        Dialogos.alMostrar(AbmClientes.class, d -> {
            try {
                ((JTextField) Pantallas.campo(d, "txtNombre")).setText("Marta");
                ((JTextField) Pantallas.campo(d, "txtApellido")).setText("Ortiz");
            } catch (Exception e) {
                // Pantallas.campo throws checked exceptions, which a Consumer lambda cannot, so
                // they are rethrown unchecked.
                throw new RuntimeException(e);
            }
            Dialogos.boton(d, "F5 GUARDAR").doClick();
        });
        Pantallas.tecla(cliente, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER);
        // No answer was queued, so Dialogos clicked SI on the AVISO dialog that Enter raised for
        // the unknown id, which led to the client form; the name is saved in upper case.
        assertEquals("AVISO: SI", Dialogos.mensajes.get(0));
        assertEquals("MARTA", BD.valor("select cli_nombre from clientes where cli_cedula = '47020702'"));

        Pantallas.tecla(cliente, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER);
        // A second Enter, now that the client exists, loads its cli_cod into cod_cliente.
        assertEquals(BD.entero("select cli_cod from clientes where cli_cedula = '47020702'"), pantalla.cod_cliente);

        cliente.setText("");
        Pantallas.tecla(cliente, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER);
        assertEquals("Favor ingresar codigo de cliente!!!", Dialogos.ultimo());
        // An empty id also resets the field to 0.
        assertEquals("0", cliente.getText());
    }
}
