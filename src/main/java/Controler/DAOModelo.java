/*
 * Reads vehicle models over the shared DB connection. One mapper, leer, serves the lookup by code,
 * the list of non-deleted models and a partial-description search. Each returns null after an
 * error dialog, while a lookup that finds nothing returns an empty object.
 */
package Controler;

import Model.ModeloVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOModelo {

    /**
     * The mapper uppercases and trims the description; a null mo_descripcion throws here, and the
     * caller's error handling catches it.
     */
    private static ModeloVO leer(ResultSet rs) throws Exception {
        ModeloVO modelo = new ModeloVO();
        modelo.setCodigo(rs.getInt("mo_cod"));
        modelo.setMo_descripcion(rs.getString("mo_descripcion").toUpperCase().trim());
        return modelo;
    }

    public static ModeloVO buscar1(int codigo) {
        try {
            DB.conecta();
            ModeloVO modelo = new ModeloVO();
            DB.executeSQLQuery("select * from modelo where mo_cod=" + codigo);
            // If several rows shared the code, the last one read would be returned.
            while (DB.resultset.next()) {
                modelo = leer(DB.resultset);
            }
            return modelo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Modelo " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    public static List<ModeloVO> listar() {
        try {
            DB.conecta();
            List<ModeloVO> lista = new ArrayList<ModeloVO>();
            DB.executeSQLQuery("select * from modelo where mo_borrado = 0 order by mo_descripcion");
            while (DB.resultset.next()) {
                lista.add(leer(DB.resultset));
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar Modelos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    public static ModeloVO buscaModelo(String descripcion) {
        try {
            DB.conecta();
            // Uppercasing both the column and the input makes the match case-insensitive; limit 1
            // without ORDER BY leaves the choice among several matches to the database.
            DB.executeSqlPs("select * from modelo where mo_borrado = 0 and UPPER(mo_descripcion) like ? limit 1");
            // Input "cor " becomes the pattern "%COR%".
            DB.stmt.setString(1, "%" + descripcion.toUpperCase().trim() + "%");
            ResultSet rs = DB.stmt.executeQuery();
            ModeloVO modelo = new ModeloVO();
            while (rs.next()) {
                modelo = leer(rs);
            }
            rs.close();
            return modelo;
        } catch (Exception e) {
            // Unlike the other two methods, this one shows the dialog without printing a stack
            // trace.
            JOptionPane.showMessageDialog(null, "Error al buscar modelos !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
