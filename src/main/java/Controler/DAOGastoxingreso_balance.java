/*
 * One private query helper reads gastoxingreso_balance rows that match a WHERE fragment, ordered
 * by gib_id. Two public wrappers use it: one picks a row by id, the other lists the rows with
 * gib_borrado 0.
 */
package Controler;

import Model.Gastoxingreso_balanceVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/** Lineas de gastos x otros ingresos que se calculan en cada balance. */
public class DAOGastoxingreso_balance {

    /**
     * condicion is pasted after WHERE, so it must be a valid SQL condition; on error the rows read
     * so far are returned.
     */
    private static List<Gastoxingreso_balanceVO> buscar(String condicion) {
        List<Gastoxingreso_balanceVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            DB.executeSQLQuery("SELECT gib_id, gib_detalle, gib_moneda, gib_ingreso, gib_gasto, gib_tipo, gib_sumasaldoanterior "
                    + "FROM gastoxingreso_balance WHERE " + condicion + " ORDER BY gib_id");
            while (DB.resultset.next()) {
                Gastoxingreso_balanceVO gib = new Gastoxingreso_balanceVO();
                gib.setGib_id(DB.resultset.getInt("gib_id"));
                gib.setGib_detalle(DB.resultset.getString("gib_detalle"));
                gib.setGib_moneda(DB.resultset.getInt("gib_moneda"));
                // gib_ingreso, gib_gasto, gib_tipo and gib_sumasaldoanterior are all read as ints.
                gib.setGib_ingreso(DB.resultset.getInt("gib_ingreso"));
                gib.setGib_gasto(DB.resultset.getInt("gib_gasto"));
                gib.setGib_tipo(DB.resultset.getInt("gib_tipo"));
                gib.setGib_sumasaldoanterior(DB.resultset.getInt("gib_sumasaldoanterior"));
                lista.add(gib);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    public static Gastoxingreso_balanceVO buscaGastoxingreso_balance(int gib_id) {
        // For id 7 the query ends "WHERE gib_id = 7 ORDER BY gib_id"; gib_borrado is not checked,
        // so deleted rows are found as well.
        List<Gastoxingreso_balanceVO> lista = buscar("gib_id = " + gib_id);
        // An unknown id gives a fresh empty object rather than null.
        return lista.isEmpty() ? new Gastoxingreso_balanceVO() : lista.get(0);
    }

    public static List<Gastoxingreso_balanceVO> listar() {
        return buscar("gib_borrado = 0");
    }
}
