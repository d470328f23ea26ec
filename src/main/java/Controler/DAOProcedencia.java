/*
 * Lists every origin sorted by prc_descri, with code and uppercased trimmed description, through
 * DAOConsulta, which returns null on error.
 */
package Controler;

import Model.ProcedenciaVO;

import java.util.List;

public class DAOProcedencia {

    public static List<ProcedenciaVO> Listar() {
        return DAOConsulta.listar("select * from procedencia order by prc_descri", rs -> {
            ProcedenciaVO procedencia = new ProcedenciaVO();
            procedencia.setCodigo(rs.getInt("prc_cod"));
            procedencia.setDescripcion(rs.getString("prc_descri").toUpperCase().trim());
            return procedencia;
        });
    }
}
