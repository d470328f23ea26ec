/*
 * Maintains the marca table of brands: codes and descriptions. Each method opens the shared DB
 * connection and always disconnects in finally. Errors are reported through a Swing dialog and a
 * false, 0 or null result. Descriptions are upper-cased and trimmed both when written and when
 * read. The LIKE searches bind upper-cased patterns, so they line up with text stored in that
 * form.
 */
package Controler;

import Model.MarcasVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOMarca {

    /**
     * Inserts a brand with a caller-supplied code, for example ultcodigo() + 1. A description "
     * acme " is stored as "ACME". A null description throws inside the try, which leads to a
     * dialog and false.
     */
    public static boolean alta(MarcasVO marca) {

        try {
            DB.conecta();
            String alta = "insert into marca(mar_cod, mar_descripcion)" + "values(?,?)";
            DB.executeSqlPs(alta);
            // A null DB.stmt means the statement could not be prepared, so the user is told and
            // nothing is bound.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, marca.getCodigo());
            DB.stmt.setString(2, marca.getDescripcion().toUpperCase().trim());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error a grabar los datos " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Updates only the description, normalised the same way as in alta. Returns true even if no
     * row has that mar_cod.
     */
    public static boolean modificar(MarcasVO marca) {

        try {
            DB.conecta();
            String modifica = "update marca set mar_descripcion =?" + " where mar_cod=" + marca.getCodigo();
            DB.executeSqlPs(modifica);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setString(1, marca.getDescripcion().toUpperCase().trim());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar los datos " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Removes the row outright instead of setting mar_borrado. A code that matches nothing still
     * counts as success.
     */
    public static boolean borrar(int codigo) {

        try {
            DB.conecta();
            String remover = "delete from marca where mar_cod=" + codigo;
            DB.executeSqlPs(remover);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al remover los datos " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Highest mar_cod, or 0 for an empty table. On a failed query it shows a dialog and returns 0.
     */
    public static int ultcodigo() {
        try {
            int codigo = 0;
            DB.conecta();
            String query = "select max(mar_cod) as codigo from marca";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al solicitar ultimo codigo");
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns an empty MarcasVO when the code is absent. It returns null on error, including when
     * a stored NULL description makes toUpperCase throw.
     */
    public static MarcasVO buscar1(int codigo) {
        try {
            DB.conecta();
            MarcasVO marca = new MarcasVO();
            String query = "select * from marca where mar_cod=" + codigo;
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                marca.setCodigo(DB.resultset.getInt("mar_cod"));
                marca.setDescripcion(DB.resultset.getString("mar_descripcion").toUpperCase().trim());
            }
            return marca;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Marcas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    public static List<MarcasVO> buscar(MarcasVO marca) {
        try {
            DB.conecta();
            List<MarcasVO> lista = new ArrayList<MarcasVO>();
            // The constant true condition lets each optional filter start with " and " without
            // tracking which filter comes first.
            String query = "select * from marca where 1=1";
            // the description filter is bound as a parameter
            String descripcion = null;
            if (marca != null) {
                // A code of 0 or less adds no code filter, so it matches any code.
                if (marca.getCodigo() > 0) {
                    query = query.concat(" and mar_cod='" + marca.getCodigo() + "'");
                }
                // An empty or null description adds no filter. Otherwise the normalised text is
                // kept and bound after the statement is prepared.
                if (marca.getDescripcion() != null && !marca.getDescripcion().equals("")) {
                    descripcion = marca.getDescripcion().toUpperCase().trim();
                    query = query.concat(" and mar_descripcion like ?");
                }
            }
            // The description placeholder is the only one in the text, so index 1 is correct
            // whether or not the code filter was added.
            DB.executeSqlPs(query);
            if (descripcion != null) {
                // Wrapping in % turns the filter into a substring match: "ac" becomes "%AC%",
                // which matches "ACME". The column is compared as stored, without upper-casing.
                DB.stmt.setString(1, "%" + descripcion + "%");
            }
            // Unlike the other readers, this one reads from its own ResultSet off DB.stmt and
            // closes it before returning.
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                MarcasVO marca1 = new MarcasVO();

                marca1.setCodigo(rs.getInt("mar_cod"));
                marca1.setDescripcion(rs.getString("mar_descripcion").toUpperCase().trim());
                lista.add(marca1);
            }
            rs.close();
            return lista;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar categoria");
            e.printStackTrace();
            // Returns null rather than an empty list, so callers can tell a failure from "no
            // matches".
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Non-deleted brands only (mar_borrado = 0), sorted by description.
     */
    public static List<MarcasVO> listar() {
        try {
            DB.conecta();
            List<MarcasVO> lista = new ArrayList<MarcasVO>();
            String query = "select * from marca where mar_borrado = 0 order by mar_descripcion";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                MarcasVO marca = new MarcasVO();

                marca.setCodigo(DB.resultset.getInt("mar_cod"));
                marca.setDescripcion(DB.resultset.getString("mar_descripcion").toUpperCase().trim());
                lista.add(marca);
            }
            return lista;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar Marcas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same as listar, but also requires mar_mostrarapp = 1.
     */
    public static List<MarcasVO> listarSolomostrarapp() {
        try {
            DB.conecta();
            List<MarcasVO> lista = new ArrayList<MarcasVO>();

            String query = "select * from marca where mar_mostrarapp = 1 and mar_borrado = 0 order by mar_descripcion";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                MarcasVO marca = new MarcasVO();

                marca.setCodigo(DB.resultset.getInt("mar_cod"));
                marca.setDescripcion(DB.resultset.getString("mar_descripcion").toUpperCase().trim());
                lista.add(marca);
            }
            return lista;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar Marcas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Finds the first non-deleted brand whose upper-cased description contains the upper-cased
     * input. Without ORDER BY, the database decides which row comes first among several matches.
     * Empty input becomes "%%" and matches any brand. A null input throws and returns null.
     */
    public static MarcasVO buscaMarca(String descripcion) {
        try {
            DB.conecta();
            // Trimming in SQL and aliasing the result as mar_descri means the getter below must
            // read that alias, not the column name.
            String busca = "select mar_cod, trim(mar_descripcion) as mar_descri  from marca "
                    + "where mar_borrado = 0 and UPPER(mar_descripcion) like ? limit 1";
            DB.executeSqlPs(busca);
            DB.stmt.setString(1, "%" + descripcion.toUpperCase() + "%");
            ResultSet rs = DB.stmt.executeQuery();
            MarcasVO marcas = new MarcasVO();
            while (rs.next()) {
                marcas.setCodigo(rs.getInt("mar_cod"));
                marcas.setDescripcion(rs.getString("mar_descri").toUpperCase().trim());
            }
            rs.close();
            return marcas;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar marcas !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
