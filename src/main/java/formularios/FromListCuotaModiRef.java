/*
 * Lists one client's payment history. mostrar joins receipt details to payments that are not
 * deleted and belong to the given cedula, orders them by payment and then installment, and hands
 * the query with five column titles to the inherited listar. The public read-only jTextField1 is
 * filled by the caller with the client's name.
 */
package formularios;

import Util.DialogoListado;

/** Historial de pagos de un cliente: cada cuota cobrada con su credito, fecha y recibo. */
public class FromListCuotaModiRef extends DialogoListado {

    public javax.swing.JTextField jTextField1 = new javax.swing.JTextField();

    public FromListCuotaModiRef(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, "", false);
        setTitle("HISTORIAL DE PAGOS");
        etiqueta("CLIENTE:", 10, 5);
        jTextField1.setEditable(false);
        agregar(jTextField1, 80, 8, 720, 25);
    }

    public void mostrar(String cedula) {
        listar("select dr_fecha, pven_nrorecibo, dr_numcredito, dr_nrocuota, dr_monto from det_recibo inner join pagoventa on pven_codigo = dr_nropago "
                + "where pven_borrado = 0 and trim(pven_cliente) = '" + ut.trim(cedula).replace("'", "''") + "' order by dr_nropago, dr_nrocuota",
                "FECHA", "RECIBO", "CREDITO", "NRO. CUOTA", "MONTO");
    }
}
