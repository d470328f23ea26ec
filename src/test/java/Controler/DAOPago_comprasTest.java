package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.Pago_comprasVO;
import Model.Pago_compras_detalleVO;

import java.sql.Connection;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import pruebas.BD;
import pruebas.Dialogos;

class DAOPago_comprasTest {

    @BeforeEach
    void iniciar() {
        Dialogos.iniciar();
    }

    @Test
    void elPagoAlProveedorQuedaConSuChasisYNoSeRepite() throws Exception {
        BD.ejecutar("insert into detalle_compra (dc_chasis) values ('KDH2000777')");
        int detalle = DAOPago_compras_detalles.buscar_id("KDH2000777");
        assertEquals(BD.entero("select dc_id from detalle_compra where dc_chasis='KDH2000777'"), detalle);
        DAOPago_compras_detalles.pagoexiste("KDH2000777");

        try (Connection con = Conexion.conectar()) {
            Pago_comprasVO pago = new Pago_comprasVO();
            pago.setPc_Proveedor(4);
            pago.setPc_Contenedor("MSKU123");
            pago.setPc_Costoflete(1500);
            pago.setPc_cantidad(1);
            int id = DAOPago_compras.insertar(con, pago);
            assertTrue(id > 0);
            Pago_compras_detalleVO det = new Pago_compras_detalleVO();
            det.setId_pago_compras(id);
            det.setPcd_chasis("KDH2000777");
            det.setIdcompradetalle(detalle);
            DAOPago_compras_detalles.insert(det, con);
            DAOPago_compras.actualizarEstado(con, id, 1);
            assertEquals(1, BD.entero("select pc_estado from pago_compras where pc_id=" + id));
        }
        assertEquals("DATOS REGISTRADOS", Dialogos.ultimo());

        assertThrows(DAOPago_compras_detalles.ValidacionException.class, () -> DAOPago_compras_detalles.pagoexiste("KDH2000777"));
        assertThrows(DAOPago_compras_detalles.ValidacionException.class, () -> DAOPago_compras_detalles.buscar_id("KDH2000777"));
        assertThrows(DAOPago_compras_detalles.ValidacionException.class, () -> DAOPago_compras_detalles.buscar_id("SIN-COMPRA"));
    }
}
