/*
 * Tests the contract listing screen from adding a contract through the ContratosForm dialog to
 * filtering, printing and voiding it. Each test opens a fresh listing logged in as user 1, after
 * adding employee 801 and two contract areas when that employee is missing. buscar sets the name
 * text and area combo, clicks the static search button and returns the result table. fechas sets
 * the date range that the first test applies once chkFechaCarga is ticked. The third test checks
 * that a cleared start date does not block a search while that box stays off.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.*;

import com.toedter.calendar.JDateChooser;


import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import pruebas.BD;
import pruebas.Dialogos;
import pruebas.Pantallas;
import pruebas.Visor;

class FormListadoContratoTest {

    private final utGen ut = new utGen();
    private FormListadoContrato pantalla;

    @BeforeEach
    void abrir() throws Exception {
        Dialogos.iniciar();
        // The fixture runs before every test, so the employee check keeps it to one insert; the
        // two areas are added only together with the employee, so they are not duplicated.
        if (BD.entero("select count(*) from empleado where emp_nro = 801") == 0) {
            BD.ejecutar("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_domicilio, emp_numced, emp_sueldo) values (801, 'LUIS.', 'BENITEZ', 'CALLE PALMA 10', '801801', 3500000)",
                    "insert into contrato_empleado (ce_area) values ('TALLER MECANICO'), ('ADMINISTRACION')");
        }
        pantalla = new FormListadoContrato(null, true);
        pantalla.Login(1, true, null);
    }

    private JTable buscar(String nombre, String area) throws Exception {
        ((JTextField) Pantallas.campo(pantalla, "txtbuscador")).setText(nombre);
        ((JComboBox<?>) Pantallas.campo(pantalla, "cmbarea")).setSelectedItem(area);
        // btnBuscar is a static field, so it is clicked through the class rather than the
        // instance.
        FormListadoContrato.btnBuscar.doClick();
        return Pantallas.campo(pantalla, "tablacontrato");
    }

    private void fechas(String desde, String hasta) throws Exception {
        ((JDateChooser) Pantallas.campo(pantalla, "txtDesdeFecha")).setDate(ut.stringData(desde));
        ((JDateChooser) Pantallas.campo(pantalla, "txtHastaFecha")).setDate(ut.stringData(hasta));
    }

    @Test
    void unContratoSeAgregaSeFiltraSeImprimeYSeAnula() throws Exception {
        // The handler is registered before AGREGAR is pressed so that it can fill and save the
        // contract dialog when it appears.
        Dialogos.alMostrar(ContratosForm.class, c -> {
            try {
                ((JComboBox<?>) Pantallas.campo(c, "cmbEmpleado")).setSelectedItem("801 - LUIS BENITEZ");
                ((JComboBox<?>) Pantallas.campo(c, "cmbArea")).setSelectedItem("TALLER MECANICO");
                ((JDateChooser) Pantallas.campo(c, "txtDesde")).setDate(ut.stringData("01/03/2025"));
                ((JDateChooser) Pantallas.campo(c, "txtHasta")).setDate(ut.stringData("31/05/2025"));
            } catch (Exception e) {
                // The lambda cannot throw the checked exception from Pantallas.campo, so it is
                // wrapped.
                throw new RuntimeException(e);
            }
            Dialogos.boton(c, "F5 GUARDAR").doClick();
        });
        Dialogos.boton(pantalla, "AGREGAR").doClick();
        assertEquals("CONTRATO GUARDADO", Dialogos.ultimo());
        // The new contract's id is not known beforehand, so it is found by employee 801, user 1,
        // not voided and printed today.
        int id = BD.entero("select con_id from contratos where con_empleadoid = 801 and con_usuario = 1 and con_borrado = 0 and con_fechaimpresion = '" + ut.fechaActual() + "'");

        // The lowercase partial name luis ben still matches, while the same person gives no rows
        // under ADMINISTRACION.
        JTable tabla = buscar("luis ben", "TALLER MECANICO");
        assertEquals(1, tabla.getRowCount());
        assertEquals("1", ((JLabel) Pantallas.campo(pantalla, "txtCantidad")).getText());
        assertEquals(String.valueOf(id), tabla.getValueAt(0, 0));
        assertEquals("LUIS BENITEZ", tabla.getValueAt(0, 1));
        assertEquals("801801", tabla.getValueAt(0, 3));
        // Column 5 shows the 01/03/2025 start date in year-month-day form.
        assertEquals("2025-03-01", tabla.getValueAt(0, 5));
        assertEquals(0, buscar("luis ben", "ADMINISTRACION").getRowCount());

        ((JCheckBox) Pantallas.campo(pantalla, "chkFechaCarga")).setSelected(true);
        // The two ranges sit around the 01/03/2025 start: April finds nothing, while 15 February
        // to 15 March finds the contract.
        fechas("01/04/2025", "30/04/2025");
        assertEquals(0, buscar("luis ben", "TALLER MECANICO").getRowCount());
        fechas("15/02/2025", "15/03/2025");
        assertEquals(1, buscar("luis ben", "TALLER MECANICO").getRowCount());

        // The row is selected again before each action, since the buttons act on the selected row.
        tabla.setRowSelectionInterval(0, 0);
        Dialogos.boton(pantalla, "F10 IMPRIMIR").doClick();
        // Reads page 0 of the open report; the salary 3500000 must appear both in words and as Gs.
        // 3.500.000.
        String contrato = Visor.texto(Visor.abierto("CONTRATO DE TRABAJO"), 0);
        assertTrue(contrato.contains("AREA: TALLER MECANICO"), contrato);
        assertTrue(contrato.contains("LUIS BENITEZ, con C.I. N° 801801, domiciliado/a en CALLE PALMA 10"), contrato);
        assertTrue(contrato.contains("GUARANIES TRES MILLONES QUINIENTOS MIL (Gs. 3.500.000)"), contrato);

        tabla.setRowSelectionInterval(0, 0);
        Dialogos.boton(pantalla, "F8 ANULAR").doClick();
        assertEquals("ANULADO CON EXITO", Dialogos.ultimo());
        // After voiding, con_borrado is 1 and the row leaves the table.
        assertEquals(1, BD.entero("select con_borrado from contratos where con_id = " + id));
        assertEquals(0, tabla.getRowCount());
    }

    @Test
    void anularEImprimirSinFilaElegidaAvisan() throws Exception {
        // With no row chosen, both buttons only warn; mensajes collects every message, so the
        // second check lists the warning twice.
        Dialogos.boton(pantalla, "F8 ANULAR").doClick();
        assertEquals("[Por favor, selecciona una fila ]", Dialogos.mensajes.toString());
        Dialogos.boton(pantalla, "F10 IMPRIMIR").doClick();
        assertEquals("[Por favor, selecciona una fila , Por favor, selecciona una fila ]", Dialogos.mensajes.toString());
    }

    @Test
    void unaFechaBorradaNoImpideBuscarSinFiltroDeFecha() throws Exception {
        // Marta's contract is inserted directly and linked to the ADMINISTRACION area through a
        // select on contrato_empleado.
        BD.ejecutar("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_domicilio, emp_numced, emp_sueldo) values (802, 'MARTA', 'SOSA', 'CALLE 2', '802802', 3000000)",
                "insert into contratos (con_empleadoid, con_contratoempleadoid, con_periododeprueba_desde, con_periododeprueba_hasta, con_fechaimpresion, con_usuario, con_maquina) "
                + "select 802, ce_id, '01/06/2025', '31/08/2025', '01/06/2025', 1, 'PC' from contrato_empleado where ce_area = 'ADMINISTRACION'");
        ((JDateChooser) Pantallas.campo(pantalla, "txtDesdeFecha")).setDate(null);
        JTable tabla = buscar("marta sosa", "ADMINISTRACION");
        assertEquals(1, tabla.getRowCount());
        assertEquals("2025-06-01", tabla.getValueAt(0, 5));
    }
}
