package formularios.PreVentas;

import javax.swing.JDialog;

/** El cobro en efectivo de caja (FormCajaCobro2) con el nombre que usa el cobro de ventas al contado. */
public class FormCajaCobro1 extends FormCajaCobro2 {

    public FormCajaCobro1(JDialog parent, boolean modal) {
        super(parent, modal);
    }

    public static void mostrarEntregas(String presupuesto) {
        mostrar(presupuesto);
    }
}
