/*
 * Tests the storage of online connection settings. A host is inserted with the next id, its port
 * is changed with modify, and it is read back by id. A lookup of a missing id returns an object
 * whose id is 0. A partner row is inserted into host_socio with positional values and then read by
 * id 7.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Controler.Online.DAOHost;
import Model.Online.HostVO;

import org.junit.jupiter.api.Test;

import pruebas.BD;

class DAOHostTest {

    @Test
    void losDatosDeConexionEnLineaSeGrabanModificanYLeen() throws Exception {
        HostVO host = new HostVO();
        host.setId(DAOHost.max() + 1);
        host.setHost("nube.ejemplo");
        host.setBase("hvn");
        host.setPuerto("5432");
        host.setSena("clave");
        assertTrue(DAOHost.insert(host));
        host.setPuerto("5433");
        assertTrue(DAOHost.modify(host));
        HostVO leido = DAOHost.buscaHost(host.getId());
        assertEquals("nube.ejemplo", leido.getHost());
        assertEquals("5433", leido.getPuerto());
        assertEquals(0, DAOHost.buscaHost(-1).getId());

        // The insert lists no columns, so the five values must follow the table's column order.
        BD.ejecutar("insert into host_socio values (7, 'socio.ejemplo', 'mrperez', '5432', 'x')");
        HostVO socio = DAOHost.buscaHostMrPerez(7);
        assertEquals(7, socio.getId());
        assertEquals("mrperez", socio.getBase());
    }
}
