/*
 * Maintains the ubicacion_compra table of locations, with soft deletion through the ubc_borrado
 * column; both list methods return only rows where it is 0. Every method follows the same sequence
 * on the shared static DB helper: connect, run one statement, read DB.resultset or fill DB.stmt,
 * then disconnect in finally. Insert leaves ubc_id to the database, and update and delete address
 * rows by ubc_id. Errors print a stack trace and return false for writes, or show a dialog and
 * return null for reads.
 */
package Controler;

import Model.Ubicacion_compraVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOUbicacion_compra {

    /**
     * Returns the highest ubc_id, or 0 when the table is empty or the query fails, since getInt
     * reads SQL NULL as 0.
     */
    public static int max() {
        int volver = 0;
        try {

            DB.conecta();
            String sql = "SELECT max(ubc_id) as cod FROM ubicacion_compra";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        return volver;

    }

    /**
     * ubc_id is not in the column list, so its value comes from the table itself. Only
     * description, deleted flag, user and machine are written.
     */
    public static boolean insert(Ubicacion_compraVO ubicacion_compra) {
        try {
            //Conectamos con la db
            DB.conecta();
            //Creamos la sentencia de Insert
            String insert = "INSERT INTO ubicacion_compra (ubc_descripcion,ubc_borrado,ubc_usuario,ubc_maquina )values( ?,?,?,?)";
            DB.executeSqlPs(insert);
            //Preguntamos si es null
            if (DB.stmt == null) {
                return false;
            }
            //Los parametros

            DB.stmt.setString(1, ubicacion_compra.getUbc_descripcion());
            DB.stmt.setInt(2, ubicacion_compra.getUbc_borrado());
            DB.stmt.setInt(3, ubicacion_compra.getUbc_usuario());
            DB.stmt.setString(4, ubicacion_compra.getUbc_maquina());

            DB.stmt.executeUpdate();

            //Aqui el paso final
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            //Desconectamos
            DB.desconecta();
        }
    }

    /**
     * Overwrites description, ubc_borrado, user and machine on the row whose ubc_id matches. It
     * returns true even when no row matches, since the update count is ignored.
     */
    public static boolean modify(Ubicacion_compraVO ubicacion_compra) {
        try {
            DB.conecta();

            String modify = "UPDATE ubicacion_compra SET ubc_descripcion=?,ubc_borrado=?,ubc_usuario=?,ubc_maquina=?"
                    + " WHERE ubc_id = " + ubicacion_compra.getUbc_id();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setString(1, ubicacion_compra.getUbc_descripcion());
            DB.stmt.setInt(2, ubicacion_compra.getUbc_borrado());
            DB.stmt.setInt(3, ubicacion_compra.getUbc_usuario());
            DB.stmt.setString(4, ubicacion_compra.getUbc_maquina());
            DB.stmt.executeUpdate();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Does not remove the row; it writes the ubc_borrado value the caller set, together with user
     * and machine, and leaves the description unchanged. A row drops out of listar and
     * listarubicacion only if the caller sets ubc_borrado to something other than 0.
     */
    public static boolean delete(Ubicacion_compraVO ubicacion_compra) {
        try {
            DB.conecta();

            String modify = "UPDATE ubicacion_compra SET ubc_borrado=?,ubc_usuario=?,ubc_maquina=?"
                    + " WHERE ubc_id = " + ubicacion_compra.getUbc_id();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setInt(1, ubicacion_compra.getUbc_borrado());
            DB.stmt.setInt(2, ubicacion_compra.getUbc_usuario());
            DB.stmt.setString(3, ubicacion_compra.getUbc_maquina());
            DB.stmt.executeUpdate();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Every matching row overwrites the same object, so with more than one match the last one read
     * wins. With no match it returns a new object with its default fields rather than null; null
     * comes back only after an error dialog.
     */
    public static Ubicacion_compraVO buscaUbicacion_compra(int codigo) {
        try {
            DB.conecta();

            String busca = "select * from ubicacion_compra where ubc_id" + "=" + codigo;
            DB.executeSQLQuery(busca);
            Ubicacion_compraVO ubicacion_compra = new Ubicacion_compraVO();

            while (DB.resultset.next()) {
                ubicacion_compra.setUbc_id(DB.resultset.getInt("ubc_id"));
                ubicacion_compra.setUbc_descripcion(DB.resultset.getString("ubc_descripcion"));
                ubicacion_compra.setUbc_borrado(DB.resultset.getInt("ubc_borrado"));
                ubicacion_compra.setUbc_usuario(DB.resultset.getInt("ubc_usuario"));
                ubicacion_compra.setUbc_maquina(DB.resultset.getString("ubc_maquina"));
            }
            //Aqui el paso final
            return ubicacion_compra;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ubicacion_compra !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    public static List<Ubicacion_compraVO> listar() {
        try {
            List<Ubicacion_compraVO> lista = new ArrayList<>();
            DB.conecta();
            // 0 marks rows that are not soft-deleted.
            int borrado = 0;
            String busca = "select * from ubicacion_compra where ubc_borrado=" + borrado;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                Ubicacion_compraVO ubicacion_compra = new Ubicacion_compraVO();

                ubicacion_compra.setUbc_id(DB.resultset.getInt("ubc_id"));
                ubicacion_compra.setUbc_descripcion(DB.resultset.getString("ubc_descripcion"));

                lista.add(ubicacion_compra);
            }
            //Aqui el paso final
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ubicacion_compra !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Uses the same filter as listar, but builds the description as id and text joined by " - ",
     * e.g. ubc_id 3 with "Estante A" becomes "3 - Estante A".
     */
    public static List<Ubicacion_compraVO> listarubicacion() {
        try {
            List<Ubicacion_compraVO> lista = new ArrayList<>();
            DB.conecta();
            int borrado = 0;
            String busca = "select * from ubicacion_compra where ubc_borrado=" + borrado;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                Ubicacion_compraVO ubicacion_compra = new Ubicacion_compraVO();

                ubicacion_compra.setUbc_id(DB.resultset.getInt("ubc_id"));
                ubicacion_compra.setUbc_descripcion(DB.resultset.getInt("ubc_id") + " - " + DB.resultset.getString("ubc_descripcion"));

                lista.add(ubicacion_compra);
            }
            //Aqui el paso final
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ubicacion_compra !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }

    }

}
