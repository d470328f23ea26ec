/*
 * Configures DialogoBuscador with the area query and column titles, then calls buscar() at the end
 * of the constructor so results are loaded when the dialog opens.
 */
package Solmelix;

import Util.DialogoBuscador;

/** Elige un area de soporte; con origen 1 la pasa a Form_ticket. */
public class FormBuscadorArea extends DialogoBuscador {

    private final int origen;

    public FormBuscadorArea(java.awt.Frame parent, boolean modal, int origen) {
        super(parent, modal, "BUSCAR AREA", "SELECT rs_id, trim(rs_detalle) FROM soporte_reclamos WHERE rs_detalle ILIKE ? ORDER BY rs_detalle", "CODIGO", "AREA");
        this.origen = origen;
        setLocationRelativeTo(null);
        buscar();
    }

    @Override
    protected void elegir(int fila) {
        if (origen == 1) {
            // Column 0 holds rs_id as text, parsed back to an int; any other origen just closes
            // the dialog.
            Form_ticket.pasarmodeloarea(Integer.parseInt(valor(fila, 0)));
        }
        dispose();
    }
}
