/*
 * Looks up one proveedor by prv_id through DAOConsulta.listar, building each row's value object
 * with a trimmed name, and returns the first match or null.
 */
package Controler;

import Model.ProveedorsVO;

import java.util.List;

public class DAOProveedors {

    /** El proveedor del codigo, o null si no existe. */
    public static ProveedorsVO buscaProveedors(int codigo) {
        List<ProveedorsVO> lista = DAOConsulta.listar("select prv_id, prv_nombre from proveedores where prv_id = ?", rs -> {
            ProveedorsVO proveedor = new ProveedorsVO();
            proveedor.setId(rs.getInt("prv_id"));
            proveedor.setNombre(rs.getString("prv_nombre").trim());
            return proveedor;
        }, codigo);
        return lista.isEmpty() ? null : lista.get(0);
    }
}
