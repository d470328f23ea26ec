package formularios.Caja;

import Util.DialogoListado;

/** Como se pagaron los recibos de un credito: importe y forma de pago de cada recibo. */
public class ForPagoRecibo extends DialogoListado {

    public ForPagoRecibo(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "", false);
    }

    public void VerFormaPago(String credito) {
        lblTitulo.setText("FORMA DE PAGO - CREDITO NRO. " + ut.trim(credito));
        listar("select pven_nrorecibo, pven_fecha, pven_hora, pven_totalgs, pven_totald, pven_formadepago from pagoventa where pven_borrado = 0 "
                + "and pven_codigo in (select dr_nropago from det_recibo where dr_numcredito = " + ut.trim(credito) + ") order by pven_codigo",
                "RECIBO", "FECHA", "HORA", "TOTAL GS.", "TOTAL US.", "FORMA DE PAGO");
    }
}
