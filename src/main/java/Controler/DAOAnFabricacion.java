/*
 * Reads manufacturing years from anfabricacion, skipping rows whose anfa_borrado is not 0. A
 * shared row mapper feeds both the full list and a partial-text search through DAOConsulta, which
 * returns null after an error dialog when the query fails.
 */
package Controler;

import Model.AnFabricacionVO;

import java.sql.ResultSet;
import java.util.List;

public class DAOAnFabricacion {

    private static AnFabricacionVO leer(ResultSet rs) throws Exception {
        AnFabricacionVO ano = new AnFabricacionVO();
        ano.setCodigo(rs.getInt("anfa_cod"));
        // The description is uppercased and then trimmed, so callers get it without surrounding
        // blanks.
        ano.setAnfa_descripcion(rs.getString("anfa_descripcion").toUpperCase().trim());
        return ano;
    }

    public static List<AnFabricacionVO> listar() {
        return DAOConsulta.listar("select * from anfabricacion where anfa_borrado = 0 order by anfa_descripcion", DAOAnFabricacion::leer);
    }

    public static AnFabricacionVO buscaAno(String ano) {
        List<AnFabricacionVO> lista = DAOConsulta.listar("select * from anfabricacion where anfa_borrado = 0 and anfa_descripcion like ? "
                + "order by anfa_descripcion limit 1", DAOAnFabricacion::leer, "%" + ano.trim() + "%");
        // Matches anywhere in the description, e.g. "15" finds "2015"; the first match in
        // alphabetical order wins, and no match gives a fresh empty object.
        return lista.isEmpty() ? new AnFabricacionVO() : lista.get(0);
    }
}
