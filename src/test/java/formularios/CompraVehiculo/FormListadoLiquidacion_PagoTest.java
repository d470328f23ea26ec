/*
 * Checks the payment liquidation list: cancelling a liquidation needs a manager's login, it moves
 * the liquidation and its linked payments back to estado 0, and the date filter covers whole days.
 * anular selects a row by id and answers the authorisation dialog with the given login.
 */
package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.*;

import formularios.AutorizarEmpleadoGerente;

import Util.utGen;

import com.toedter.calendar.JDateChooser;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JPasswordField;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import pruebas.BD;
import pruebas.Dialogos;
import pruebas.Pantallas;

class FormListadoLiquidacion_PagoTest {

    /**
     * Column 0 holds the id as text, hence the comparison with lp + "". The dialog callback is
     * registered before btnAnular is clicked because that click opens the authorisation window.
     */
    private void anular(FormListadoLiquidacion_Pago f, int lp, String login) throws Exception {
        JTable tabla = Pantallas.campo(f, "tablacabecera");
        for (int i = 0; i < tabla.getRowCount(); i++) {
            if (tabla.getValueAt(i, 0).equals(lp + "")) {
                tabla.setRowSelectionInterval(i, i);
            }
        }
        Dialogos.alMostrar(AutorizarEmpleadoGerente.class, w -> {
            Dialogos.buscar(w, JPasswordField.class).setText(login);
            Dialogos.boton(w, "ACEPTAR").doClick();
        });
        ((AbstractButton) Pantallas.campo(f, "btnAnular")).doClick();
    }

    @Test
    void soloUnGerenteAnulaLaLiquidacionYSusPagosVuelvenAPendientes() throws Exception {
        // Seeds the users and resets captured messages itself, since this class has no per-test
        // setup.
        CompraVehiculoTest.datos();
        Dialogos.iniciar();
        // Liquidation 9901 is active (estado 1) and linked to two active payments.
        BD.ejecutar("insert into pago_compras (pc_id, pc_proveedor, pc_estado) values (9901, 901, 1), (9902, 901, 1)",
                "insert into liquidacion_pago (lp_id, lp_monto, lp_estado) values (9901, 2500, 1)",
                "insert into liquidacion_detalle_pago (ldp_id_liquidacion, ldp_id_pago) values (9901, 9901), (9901, 9902)");
        FormListadoLiquidacion_Pago f = new FormListadoLiquidacion_Pago(null, true);
        // VENDEDOR has us_gerente 0, so the cancel is refused and the liquidation keeps estado 1.
        anular(f, 9901, "VENDEDOR");
        assertEquals("USUARIO NO AUTORIZADO", Dialogos.ultimo());
        assertEquals(1, BD.entero("select lp_estado from liquidacion_pago where lp_id = 9901"));

        // The login typed in lower case is still accepted as the manager GERENTE; afterwards the
        // liquidation and both payments have estado 0.
        anular(f, 9901, "gerente");
        assertEquals("ANULADO  CON EXITO", Dialogos.ultimo());
        assertEquals(0, BD.entero("select lp_estado from liquidacion_pago where lp_id = 9901"));
        assertEquals(0, BD.entero("select sum(pc_estado) from pago_compras where pc_id in (9901, 9902)"));
        assertEquals(0, BD.entero("select count(*) from liquidacion_pago where lp_id = 9901 and lp_estado = 1"));
    }

    @Test
    void elFiltroDeFechasTomaLosDiasEnteros() throws Exception {
        // Both rows fall on 15/01/2020, at its first and last second, so a filter from and to that
        // same day must return both.
        BD.ejecutar("insert into liquidacion_pago (lp_id, lp_monto, lp_fecha_pago) values (9902, 100, '15/01/2020 00:00:00'), "
                + "(9903, 200, '15/01/2020 23:59:59')");
        FormListadoLiquidacion_Pago f = new FormListadoLiquidacion_Pago(null, true);
        ((JCheckBox) Pantallas.campo(f, "chkFechaCarga")).setSelected(true);
        ((JDateChooser) Pantallas.campo(f, "txtDesdeFecha")).setDate(new utGen().stringData("15/01/2020"));
        ((JDateChooser) Pantallas.campo(f, "txtHastaFecha")).setDate(new utGen().stringData("15/01/2020"));
        Dialogos.boton(f.getContentPane(), "BUSCAR").doClick();
        assertEquals(2, ((JTable) Pantallas.campo(f, "tablacabecera")).getRowCount());
    }
}
