package View;

import formularios.PreVentas.FormCajaCobro2;

import javax.swing.JDialog;

/** El cobro en efectivo de caja (FormCajaCobro2) con el nombre que usa el cobro de la entrega de un credito. */
public class FormCajaCobro extends FormCajaCobro2 {

    public FormCajaCobro(JDialog parent, boolean modal) {
        super(parent, modal);
    }
}
