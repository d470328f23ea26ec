package Util;

import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOParametro;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.EmpresaVO;
import Model.VentacoutVO;

import java.util.Arrays;
import java.util.List;

import net.sf.jasperreports.view.JasperViewer;

/** Los pagares de las cuotas de una venta a credito, con el reporte de pagares de ReportContrato3. */
public class ReportFlujoCaja {

    public void generarpagare(int numventa, String cliente, String descripcion) {
        String[] datos = datosPagare(numventa);
        datos[2] = cliente;
        JasperViewer visor = new JasperViewer(new ReportContrato3().runReportHvnPagare(datos, cuotasPagare(numventa)), false);
        visor.setTitle(descripcion);
        visor.setVisible(true);
    }

    /** El deudor de los pagares: d0 venta, d1 fecha, d2 a d5 nombre, cedula, telefono y direccion, d11 empresa; sin codeudor. */
    public static String[] datosPagare(int numventa) {
        utGen ut = new utGen();
        ClienteVO cli = clienteVenta(numventa);
        String[] d = new String[18];
        Arrays.fill(d, "");
        d[0] = String.valueOf(numventa);
        d[1] = ut.fechaActual();
        d[2] = (ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido())).toUpperCase();
        d[3] = ut.trim(cli.getCedula());
        d[4] = ut.trim(cli.getTelefono());
        d[5] = ut.trim(cli.getDireccion());
        d[11] = empresaVenta(numventa).getEmpresa();
        return d;
    }

    /** Las cuotas del credito de la venta, sin la entrega inicial. */
    public static List<VentacoutVO> cuotasPagare(int numventa) {
        List<VentacoutVO> cuotas = DAOVentacuota.listaCuotas(DAOVentacred.Buscanumventa(numventa).getCodigo());
        cuotas.removeIf(c -> c.getNumcuota() == 0);
        return cuotas;
    }

    public static ClienteVO clienteVenta(int numventa) {
        return DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula = (select ven_cliente from ventacab where ven_nro = " + numventa + ")");
    }

    /** La empresa asignada a la venta; sin empresa, la razon social de los parametros. */
    public static EmpresaVO empresaVenta(int numventa) {
        List<EmpresaVO> lista = DAODeposito.ListaEmpresa("select * from empresa where emp_cod = (select ven_empresa from ventacab where ven_nro = " + numventa + ")");
        if (!lista.isEmpty()) {
            return lista.get(0);
        }
        EmpresaVO empresa = new EmpresaVO();
        empresa.setEmpresa(new utGen().trim(DAOParametro.busca().getRazon()));
        empresa.setPropietario("");
        empresa.setCedula("");
        return empresa;
    }
}
