/*
 * Loads all sucursales ordered by suc_id through the shared DB connection, reading each row from
 * the static DB.resultset.
 */
package Controler;

import Model.SucursalVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/** Sucursales de la empresa. */
public class DAOSucursal {

    public static List<SucursalVO> listarSucursal() {
        List<SucursalVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            DB.executeSQLQuery("SELECT suc_id, suc_nombre FROM sucursal ORDER BY suc_id");
            while (DB.resultset.next()) {
                SucursalVO sucursal = new SucursalVO();
                sucursal.setSuc_id(DB.resultset.getInt("suc_id"));
                sucursal.setSuc_nombre(DB.resultset.getString("suc_nombre"));
                lista.add(sucursal);
            }
        } catch (Exception e) {
            // Errors are only printed, and the caller still gets the list with whatever rows were
            // read before the failure, possibly none.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
