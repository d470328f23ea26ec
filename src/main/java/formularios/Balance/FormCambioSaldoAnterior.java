package formularios.Balance;

/** Cambia el saldo anterior (activo y pasivo) de una linea del balance. */
public class FormCambioSaldoAnterior extends FormCambioMonto {

    public FormCambioSaldoAnterior(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "CAMBIAR SALDO ANTERIOR", "lid_saldoanterioactivo", "lid_saldoanteriopasivo");
    }
}
