package Solmelix;

import Controler.DAOSoporte_Reclamos;

import View.ABMCatalogo;

/** Areas de soporte; el area grabada queda elegida en Form_ticket. */
public class FormArea extends ABMCatalogo {

    public FormArea() {
        super(null, false, "AREAS DE SOPORTE", "soporte_reclamos", "rs_id", "rs_detalle");
    }

    @Override
    protected boolean grabar(int cod, String texto) {
        boolean ok = super.grabar(cod, texto);
        Form_ticket.pasarmodeloarea(DAOSoporte_Reclamos.recuperaridarea(texto));
        return ok;
    }
}
