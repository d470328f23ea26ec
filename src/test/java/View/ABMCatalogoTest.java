package View;

import static org.junit.jupiter.api.Assertions.*;
import static pruebas.Pantallas.campo;

import formularios.CompraVehiculo.FormAdministrarUbicacionCompra;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import pruebas.BD;
import pruebas.Dialogos;

class ABMCatalogoTest {

    private void guardar(ABMCatalogo abm, String codigo, String descripcion) throws Exception {
        ((JTextField) campo(abm, "txtCodigo")).setText(codigo);
        ((JTextField) campo(abm, "txtDescripcion")).setText(descripcion);
        Dialogos.boton(abm.getContentPane(), "F5 GUARDAR").doClick();
    }

    @Test
    void elCatalogoAgregaModificaYBorraConElCodigoSiguiente() throws Exception {
        Dialogos.iniciar();
        BD.ejecutar("insert into procedencia values (950, 'COREA') on conflict do nothing");
        AbmProcedencia abm = new AbmProcedencia(null, true);
        guardar(abm, "", "estados unidos");
        assertEquals(951, BD.entero("select prc_cod from procedencia where prc_descri = 'ESTADOS UNIDOS'"));
        guardar(abm, "951", "EE.UU.");
        assertEquals("EE.UU.", BD.valor("select prc_descri from procedencia where prc_cod = 951"));
        ((JTextField) campo(abm, "txtCodigo")).setText("951");
        Dialogos.boton(abm.getContentPane(), "F4 ELIMINAR").doClick();
        assertEquals(0, BD.entero("select count(*) from procedencia where prc_cod = 951"));

        FormAdministrarUbicacionCompra ubicaciones = new FormAdministrarUbicacionCompra(null, true);
        ubicaciones.Login(901, true, null);
        guardar(ubicaciones, "", "deposito central");
        int id = BD.entero("select ubc_id from ubicacion_compra where ubc_descripcion = 'DEPOSITO CENTRAL' and ubc_usuario = 901");
        ((JTextField) campo(ubicaciones, "txtCodigo")).setText(id + "");
        Dialogos.boton(ubicaciones.getContentPane(), "F4 ELIMINAR").doClick();
        assertEquals(1, BD.entero("select ubc_borrado from ubicacion_compra where ubc_id = " + id));
    }
}
