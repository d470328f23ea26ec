/*
 * Lists every importer sorted by imp_razon, with code and uppercased trimmed name, through
 * DAOConsulta, which returns null on error; deleted rows are not filtered.
 */
package Controler;

import Model.ImportadorVO;

import java.util.List;

public class DAOImportador {

    public static List<ImportadorVO> listar() {
        return DAOConsulta.listar("select * from importador order by imp_razon", rs -> {
            ImportadorVO importador = new ImportadorVO();
            importador.setCodigo(rs.getInt("imp_cod"));
            importador.setImp_razon(rs.getString("imp_razon").toUpperCase().trim());
            return importador;
        });
    }
}
