/*
 * Finds closing ids in flujo_caja and listadobalances, then reads one closing's flujo_caja lines
 * split by the chapa flag: getflujocaja takes chapa 0 and getChapa takes chapa 1.
 */
package MelteRel;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

/** Cierre de flujo de caja del periodo y balance del mes anterior. */
public class DAOFlujoCajaBalance {

    public static int ultimoCod(Connection con, String desde, String hasta) throws Exception {
        // MAX over no rows is null and COALESCE turns it into 0, so exactly one row always comes
        // back, as entero needs.
        return ConsultaBalance.entero(con, "SELECT COALESCE(max(cierre), 0) AS cod FROM flujo_caja "
                + "WHERE fecha BETWEEN to_date(?, 'dd/MM/yyyy') AND to_date(?, 'dd/MM/yyyy')", desde, hasta);
    }

    public static int ultimocierre(Connection con, int mes) throws Exception {
        // (mes + 12) % 12 maps -1 to 11, 0 to 0 and 12 to 0, so any value from -12 to 11 lands in
        // the range 0 to 11.
        return ConsultaBalance.entero(con, "SELECT COALESCE(max(lib_id), 0) AS cod FROM listadobalances "
                + "WHERE lib_borrado = 0 AND lib_mes = ?", (mes + 12) % 12);
    }

    public static List<Map<String, Object>> getflujocaja(Connection con, int id_cierre) throws Exception {
        return caja(con, id_cierre, 0);
    }

    public static List<Map<String, Object>> getChapa(Connection con, int id_cierre) throws Exception {
        return caja(con, id_cierre, 1);
    }

    private static List<Map<String, Object>> caja(Connection con, int id_cierre, int chapa) throws Exception {
        return ConsultaBalance.filas(con, "SELECT descripcion, total, moneda FROM flujo_caja "
                + "WHERE cierre = ? AND chapa = ? ORDER BY moneda, descripcion", id_cierre, chapa);
    }
}
