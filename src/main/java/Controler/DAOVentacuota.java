/*
 * Reads installments from vencuota, skipping rows with vcta_borrado other than 0. Busca and
 * listaCuotas build the SQL and hand it to the private lista, which maps every column. Busca2
 * keeps only the first row and falls back to an empty VentacoutVO.
 */
package Controler;

import Model.ClienteVO;
import Model.VentacoutVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/** Las cuotas de los creditos (vencuota); la cuota 0 es la entrega inicial. */
public class DAOVentacuota {

    /**
     * Needs a cliente with a non-null cedula; the cedula is trimmed and its quotes doubled before
     * it is matched against the trimmed column.
     */
    public static VentacoutVO Busca(VentacoutVO cuota) {
        return Busca2("select * from vencuota where vcta_borrado = 0 and vcta_nrocredito = " + cuota.getNumcredito()
                + " and vcta_numcuota = " + cuota.getNumcuota()
                + " and trim(vcta_cliente) = '" + cuota.getCliente().getCedula().trim().replace("'", "''") + "'");
    }

    /**
     * Public, so any caller may pass its own query, but that query must return the vencuota
     * columns that lista reads by name.
     */
    public static VentacoutVO Busca2(String sql) {
        List<VentacoutVO> lista = lista(sql);
        return lista.isEmpty() ? new VentacoutVO() : lista.get(0);
    }

    public static List<VentacoutVO> listaCuotas(int credito) {
        // Ascending vcta_numcuota order lets callers walk the schedule from the lowest number
        // upward.
        return lista("select * from vencuota where vcta_borrado = 0 and vcta_nrocredito = " + credito + " order by vcta_numcuota");
    }

    private static List<VentacoutVO> lista(String sql) {
        List<VentacoutVO> lista = new ArrayList<VentacoutVO>();
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                VentacoutVO cuota = new VentacoutVO();
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcredito(DB.resultset.getInt("vcta_nrocredito"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
                cuota.setFechavencimiento(DB.resultset.getString("vcta_fechavenci"));
                cuota.setTotalpagar(DB.resultset.getDouble("vcta_totcuota"));
                cuota.setEntregado(DB.resultset.getDouble("vcta_entrega"));
                cuota.setPagado(DB.resultset.getInt("vcta_pagado"));
                cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
                cuota.setVcta_boletadeposito(DB.resultset.getString("vcta_boletadeposito"));
                cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
                lista.add(cuota);
            }
        } catch (Exception e) {
            // Failures show a dialog and return what was read so far; if nothing was read, Busca2
            // turns that into an empty object.
            JOptionPane.showMessageDialog(null, "Error al buscar cuotas " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
