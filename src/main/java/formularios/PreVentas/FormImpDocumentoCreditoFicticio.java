/*
 * Reuses the contract array of the cash form and adds the credit terms from DAOVentacred. It
 * prints the contract, pagares and client sheet in one runReporthvnCabeceraMayor call, passing
 * vistaprevia through.
 */
package formularios.PreVentas;

import Controler.DAOVenta;
import Controler.DAOVentacred;

import Model.ClienteVO;
import Model.VentacredVO;

import Util.ReportContrato3;
import Util.ReportFlujoCaja;

import java.util.Arrays;

import javax.swing.JDialog;

/** Documentos de una venta a credito: contrato, extracto, ficha del cliente y pagares, con el total nuevo. */
public class FormImpDocumentoCreditoFicticio extends FormImpDocumentoContadoFicticio {

    public static javax.swing.JLabel jLabel23;
    private final int vistaprevia;

    public FormImpDocumentoCreditoFicticio(JDialog parent, boolean modal, int numventa, int vistaprevia) {
        super(parent, modal, numventa);
        this.vistaprevia = vistaprevia;
        // Points jLabel23 at the same label object as jLabel3, so text set through either one
        // shows in slot 12.
        jLabel23 = jLabel3;
    }

    @Override
    protected void imprimir() {
        VentacredVO cred = DAOVentacred.Buscanumventa(numventa);
        ClienteVO cli = ReportFlujoCaja.clienteVenta(numventa);
        String[] d = datos();
        d[13] = ut.cambDecimal(cred.getInientrega());
        // The balance left after the initial entrega, based on the new total: 1.200.000 minus an
        // entrega of 200.000 gives 1.000.000.
        d[14] = ut.cambDecimal(ut.cambNumero(txtTotalTotal.getText()) - cred.getInientrega());
        d[16] = String.valueOf(cred.getCantcuota());
        d[17] = ut.cambDecimal(cred.getMontoxcuo());
        d[18] = ut.trim(cred.getFechaini());
        d[33] = String.valueOf(cred.getCodigo());
        // The client sheet has 16 blank slots, with name, RUC, address and phone in slots 0, 1, 3
        // and 4.
        String[] ficha = new String[16];
        Arrays.fill(ficha, "");
        ficha[0] = d[2];
        ficha[1] = ut.trim(cli.getRuc());
        ficha[3] = ut.trim(cli.getDireccion());
        ficha[4] = ut.trim(cli.getTelefono());
        new ReportContrato3().runReporthvnCabeceraMayor(d, ReportFlujoCaja.datosPagare(numventa), ReportFlujoCaja.cuotasPagare(numventa), ficha, 0,
                vistaprevia, DAOVenta.BuscaVenta(numventa).getVen_tercero());
    }
}
