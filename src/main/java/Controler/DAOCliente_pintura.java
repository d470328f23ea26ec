/*
 * Looks up a paint client by trimmed cedula with a bound parameter and copies the id, cedula and
 * name of the first matching row into a fresh object.
 */
package Controler;

import Model.Cliente_pinturaVO;

import jdbc.DB;

public class DAOCliente_pintura {

    /** El cliente de pinturas por su cedula; cli_id 0 si no existe. */
    public static Cliente_pinturaVO buscarClienteReducido(Cliente_pinturaVO cliente) {
        Cliente_pinturaVO volver = new Cliente_pinturaVO();
        try {
            DB.conecta();
            DB.executeSqlPs("select cli_id, trim(cli_cedula) cli_cedula, trim(cli_nombre) cli_nombre from cliente_pintura where trim(cli_cedula) = ?");
            // getCli_cedula must not be null; it is trimmed to match the trim() applied to the
            // column.
            DB.stmt.setString(1, cliente.getCli_cedula().trim());
            // The result is stored in the shared DB.resultset, the same field the other DAOs use.
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                volver.setCli_id(DB.resultset.getInt("cli_id"));
                volver.setCli_cedula(DB.resultset.getString("cli_cedula"));
                volver.setCli_nombre(DB.resultset.getString("cli_nombre"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }
}
