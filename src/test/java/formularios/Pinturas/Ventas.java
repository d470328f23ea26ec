package formularios.Pinturas;

import java.awt.Component;
import java.awt.event.KeyEvent;

import Util.utGen;
import pruebas.BD;
import pruebas.Pantallas;

/** Datos y gestos comunes de las pruebas de pinturas. */
final class Ventas {

    static final String HOY = new utGen().fechaActual();

    private Ventas() {
    }

    /** Un cliente de pinturas con una venta de hoy y una linea de 2 unidades de su producto; devuelve la venta. */
    static int crear(String cedula, int moneda, int tipo, double total, double compra, double entrega) throws Exception {
        BD.ejecutar("insert into cliente_pintura (cli_cedula, cli_nombre) values ('" + cedula + "', 'CLIENTE " + cedula + "')",
                "insert into productos_pintura (prp_codigo, prp_descripcion, prp_stock) values ('P" + cedula + "', 'PINTURA " + cedula + "', 5)",
                "insert into ventapintura_cab (vep_fecha, vep_cedula, vep_moneda, vep_total, vep_compra, vep_entrega, vep_tipo, vep_usuario) values ('"
                + HOY + "', '" + cedula + "', " + moneda + ", " + total + ", " + compra + ", " + entrega + ", " + tipo + ", 1)");
        int venta = BD.entero("select max(vep_codigo) from ventapintura_cab");
        BD.ejecutar("insert into ventapintura_det (vpd_venta, vpd_id_pro, vpd_codigopro, vpd_cantidad, vpd_compra, vpd_precio, vpd_monto) values ("
                + venta + ", (select max(prp_cod) from productos_pintura), 'P" + cedula + "', 2, " + compra + ", " + total / 2 + ", " + total + ")");
        return venta;
    }

    static <T> T campo(Object pantalla, String nombre) throws Exception {
        return Pantallas.campo(pantalla, nombre);
    }

    static void tecla(Component c, int codigo) {
        Pantallas.tecla(c, KeyEvent.KEY_PRESSED, codigo);
    }

    static void clic(Component c, int veces) {
        Pantallas.clic(c, veces);
    }

}
