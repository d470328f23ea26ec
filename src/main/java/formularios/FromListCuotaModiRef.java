package formularios;

/** Historial de pagos de un cliente: cada cuota cobrada con su credito, fecha y recibo. */
public class FromListCuotaModiRef extends DlgListado {

    public javax.swing.JTextField jTextField1 = new javax.swing.JTextField();

    public FromListCuotaModiRef(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, new String[]{"FECHA", "RECIBO", "CREDITO", "NRO. CUOTA", "MONTO"});
        setTitle("HISTORIAL DE PAGOS");
        lblTitulo.setText("CLIENTE:");
        jTextField1.setEditable(false);
        getContentPane().add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, 690, 25), 0);
    }

    public void mostrar(String cedula) {
        listar("select dr_fecha, pven_nrorecibo, dr_numcredito, dr_nrocuota, dr_monto from det_recibo inner join pagoventa on pven_codigo = dr_nropago "
                + "where pven_borrado = 0 and trim(pven_cliente) = '" + ut.trim(cedula).replace("'", "''") + "' order by dr_nropago, dr_nrocuota");
    }
}
