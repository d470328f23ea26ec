/*
 * Tests the support ticket screen together with its client finder, area finder, detail dialog and
 * full listing. A seed provides client T9001 with a sale of vehicle CHAS-9001 whose brand, model,
 * colour and year rows build the vehicle description. It also provides the area MECANICA.
 * cargarTicket fills the form through the finder, so the test works with static fields on
 * Form_ticket that other screens write into. The tests then cover saving and printing, a change of
 * status, exact cedula matching and refusal without an area.
 */
package Solmelix;

import static org.junit.jupiter.api.Assertions.*;

import formularios.DlgBuscadorCiente;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Util.utGen;
import pruebas.BD;
import pruebas.Dialogos;
import pruebas.Pantallas;

class Form_ticketTest {

    private Form_ticket pantalla;

    @BeforeAll
    static void sembrar() throws Exception {
        BD.ejecutar("insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('T9001', 'ANA', 'GOMEZ')",
                "insert into marca (mar_cod, mar_descripcion) values (761, 'TOYOTA')",
                "insert into modelo (mo_cod, mo_descripcion) values (761, 'VITZ')",
                "insert into color (co_cod, co_descripcion) values (761, 'BLANCO')",
                "insert into anfabricacion (anfa_cod, anfa_descripcion) values (761, '2012')",
                "insert into productos (pro_codori, pro_descripcion, pro_vehiculo) values ('CHAS-9001', 'TOYOTA VITZ', 1)",
                "insert into vehiculo (ve_nrochasis, ve_marca, ve_modelo, ve_color, ve_anfabricacion, ve_chapanro) values ('CHAS-9001', 761, 761, 761, 761, 'ABC 123')",
                "insert into ventacab (ven_nro, ven_cliente) values (9001, 'T9001')",
                "insert into ventadet (det_nro, det_codprod) values (9001, 'CHAS-9001')",
                "insert into soporte_reclamos (rs_id, rs_detalle) values (761, 'MECANICA')");
    }

    @BeforeEach
    void abrir() throws Exception {
        Dialogos.iniciar();
        pantalla = new Form_ticket();
    }

    /**
     * With origin 18, choosing a client in the finder writes into Form_ticket. The name is
     * expected as "surname, name", and the client's chassis is expected as the selected item.
     * Losing focus on the chassis combo fills the vehicle description. Priority index 1 is later
     * expected to be stored as 1 and listed as ALTA.
     */
    private void cargarTicket() throws Exception {
        DlgBuscadorCiente buscador = new DlgBuscadorCiente(null, true, "Busca Clientes");
        buscador.setOrigen(18);
        buscador.txtBuscar.setText("T9001");
        Pantallas.tecla(buscador.txtBuscar, KeyEvent.KEY_RELEASED, KeyEvent.VK_A);
        buscador.tabla.setRowSelectionInterval(0, 0);
        buscador.elegir();
        assertEquals("GOMEZ, ANA", Form_ticket.txtCliNombre.getText());
        assertEquals("CHAS-9001", Form_ticket.cmbchasis2.getSelectedItem());
        Pantallas.soltarFoco(Form_ticket.cmbchasis2);
        assertEquals("TOYOTA VITZ 2012 BLANCO CHAPA: ABC 123", Form_ticket.txtChasisdetalle.getText());
        Form_ticket.txtasunto1.setText("ruido en el motor");
        ((JTextArea) Pantallas.campo(pantalla, "txtmensaje")).setText("El motor hace ruido al arrancar en frio y tambien al subir las cuestas");
        Form_ticket.cmbprioridad.setSelectedIndex(1);
    }

    @Test
    void elTicketSeGuardaSeImprimeYCambiaDeEstado(@TempDir Path carpeta) throws Exception {
        // impresora.carpeta redirects printed receipts into the temp folder. The upsert sets this
        // machine's receipt printer to TICKETERA whether or not pancontrol already has a row for
        // the PC name.
        System.setProperty("impresora.carpeta", carpeta.toString());
        BD.ejecutar("insert into pancontrol (pc_maquina, pc_implegalrecibo) values ('" + new utGen().nombrePC()
                + "', 'TICKETERA') on conflict (pc_maquina) do update set pc_implegalrecibo = 'TICKETERA'");
        cargarTicket();
        // The lower-case fragment "meca" must find MECANICA, and choosing result 0 must set the
        // area combo on the ticket form.
        FormBuscadorArea area = new FormBuscadorArea(null, true, 1);
        ((JTextField) Pantallas.campo(area, "txtBuscar")).setText("meca");
        area.buscar();
        area.elegir(0);
        assertEquals("MECANICA", Form_ticket.cmbarea.getSelectedItem());
        Form_ticket.btnGuardar.doClick();
        System.clearProperty("impresora.carpeta");

        assertEquals("Guardado con exito", Dialogos.ultimo());
        // The saved ticket is expected with the subject upper-cased, status 0, not voided, and
        // this machine's name.
        int id = BD.entero("select tic_id from ticket where tic_cedula = 'T9001' and tic_chasis = 'CHAS-9001' and tic_asunto = 'RUIDO EN EL MOTOR' "
                + "and tic_prioridad = 1 and tic_estado = 0 and tic_anulado = 0 and tic_maquina = '" + new utGen().nombrePC() + "'");
        assertTrue(id > 0);
        File[] tickets = carpeta.toFile().listFiles();
        assertEquals(1, tickets.length);
        String recibo = new String(Files.readAllBytes(tickets[0].toPath()));
        // The message wraps at a word boundary, here after "en frio " (40 characters including the
        // trailing space).
        assertTrue(recibo.contains("TICKET RECEPCION \nCODIGO:" + id + "\n"), recibo);
        assertTrue(recibo.contains("NOMBRE : GOMEZ, ANA\nRUC : T9001\n"), recibo);
        assertTrue(recibo.contains("CHASIS : CHAS-9001\n"), recibo);
        assertTrue(recibo.contains("MENSAJE: \nEl motor hace ruido al arrancar en frio \ny tambien"), recibo);
        assertEquals("", Form_ticket.txtCliNombre.getText());

        // Status 0 is shown as PENDIENTE.
        Form_ticket.pasardatos("T9001");
        JTable tabla = Form_ticket.tabla;
        assertEquals(id, tabla.getValueAt(0, 0));
        assertEquals("PENDIENTE", tabla.getValueAt(0, 3));
        tabla.setRowSelectionInterval(0, 0);
        // This runs when the detail dialog opens. Pantallas.campo throws a checked exception, so
        // it is rethrown unchecked inside the lambda. Status index 1 is then saved.
        Dialogos.alMostrar(FormDetalleTicket2.class, d -> {
            try {
                ((JComboBox<?>) Pantallas.campo(d, "cmbEstado")).setSelectedIndex(1);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            Dialogos.boton(d, "F5 GUARDAR").doClick();
        });
        // The double click opens the detail dialog. Afterwards the stored status is 1, and the
        // refreshed row shows EN PROCESO.
        Pantallas.clic(tabla, 2);
        assertEquals(1, BD.entero("select tic_estado from ticket where tic_id = " + id));
        assertEquals("EN PROCESO", tabla.getValueAt(0, 3));

        FormListadoticket listado = new FormListadoticket(null, true);
        JTable todos = Pantallas.campo(listado, "tabla");
        // The new ticket is expected in the last row of the full listing, where the id is shown as
        // a String.
        int fila = todos.getRowCount() - 1;
        assertEquals(String.valueOf(id), todos.getValueAt(fila, 0));
        assertEquals("ALTA", todos.getValueAt(fila, 5));
        assertEquals("EN PROCESO", todos.getValueAt(fila, 6));
    }

    /**
     * T90023 contains T9002 as a substring, so the client list must match the cedula exactly, not
     * by partial match.
     */
    @Test
    void laListaDelClienteNoTraeLosTicketsDeOtraCedulaQueContieneLaSuya() throws Exception {
        BD.ejecutar("insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('T9002', 'EVA', 'RUIZ')",
                "insert into ticket (tic_cedula, tic_asunto, tic_mensaje) values ('T90023', 'DE OTRO CLIENTE', 'OTRO'), ('T9002', 'DEL CLIENTE', 'PROPIO')");
        Form_ticket.pasardatos("T9002");
        JTable tabla = Form_ticket.tabla;
        List<Object> asuntos = new ArrayList<>();
        for (int i = 0; i < tabla.getRowCount(); i++) {
            asuntos.add(tabla.getValueAt(i, 1));
        }
        assertTrue(asuntos.contains("DEL CLIENTE"), asuntos.toString());
        assertFalse(asuntos.contains("DE OTRO CLIENTE"), asuntos.toString());
    }

    /**
     * cargarTicket never picks an area, so saving must be refused with a message and leave the
     * ticket count unchanged. Saving a new area from FormArea is expected to store it upper-cased
     * and select it in the ticket form's area combo.
     */
    @Test
    void sinAreaElegidaNoSeGuardaYUnAreaNuevaQuedaElegida() throws Exception {
        int antes = BD.entero("select count(*) from ticket");
        cargarTicket();
        Form_ticket.btnGuardar.doClick();
        assertEquals("SELECCIONAR AREA CORRESPONDIENTE", Dialogos.ultimo());
        assertEquals(antes, BD.entero("select count(*) from ticket"));

        FormArea areas = new FormArea();
        ((JTextField) Pantallas.campo(areas, "txtDescripcion")).setText("electricidad");
        Dialogos.boton(areas, "F5 GUARDAR").doClick();
        areas.dispose();
        assertEquals("ELECTRICIDAD", Form_ticket.cmbarea.getSelectedItem());
    }
}
