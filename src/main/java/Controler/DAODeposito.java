/*
 * Runs a caller-written SQL string on the shared DB connection and maps each row by fixed column
 * names: one method builds depots from dep_ columns, the other companies from emp_ columns. The
 * query must expose those names, either as real columns or as aliases. Errors are printed and the
 * list is returned with whatever rows were read before the failure.
 */
package Controler;

import Model.DepositoVO;
import Model.EmpresaVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAODeposito {

    /** Los depositos (sucursales) de la consulta dada. */
    public static List<DepositoVO> lisdepoSQL(String sql) {
        // Created before the try, so the method returns an empty or partial list, not null.
        List<DepositoVO> lista = new ArrayList<DepositoVO>();
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                DepositoVO deposito = new DepositoVO();
                // Only dep_nro and dep_descripcion are read; if either is missing, getInt or
                // getString throws and the loop stops there.
                deposito.setCodigo(DB.resultset.getInt("dep_nro"));
                deposito.setDescripcion(DB.resultset.getString("dep_descripcion"));
                lista.add(deposito);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /** Las empresas de la consulta dada, con sus datos de propietario y vendedor. */
    public static List<EmpresaVO> ListaEmpresa(String sql) {
        // Same pattern: a partial list on error, never null.
        List<EmpresaVO> lista = new ArrayList<EmpresaVO>();
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                EmpresaVO empresa = new EmpresaVO();
                // All nine emp_ columns must be present, or the first missing one ends the loop
                // with an exception.
                empresa.setCodigo(DB.resultset.getInt("emp_cod"));
                empresa.setEmpresa(DB.resultset.getString("emp_empresa"));
                empresa.setPropietario(DB.resultset.getString("emp_propietario"));
                empresa.setCedula(DB.resultset.getString("emp_cedula"));
                empresa.setRucpropietario(DB.resultset.getString("emp_rucpropietario"));
                empresa.setVendedornombre(DB.resultset.getString("emp_vendedornombre"));
                empresa.setVendedorruc(DB.resultset.getString("emp_vendedorruc"));
                empresa.setVendedornacionalidad(DB.resultset.getString("emp_vendedornacionalidad"));
                empresa.setVendedorestadocivil(DB.resultset.getString("emp_vendedorestadocivil"));
                lista.add(empresa);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
