/*
 * Lists employees whose emp_cargo is in a SQL array expression, building the full name in SQL and
 * running on the caller's connection, which also receives any exception.
 */
package Controler;

import Model.EmpleadoVO;

import java.sql.Connection;
import java.util.List;

public class DAOEmpleado {

    /** Empleados de los cargos dados como arreglo SQL, por ejemplo "array[13]" (choferes). */
    public static List<EmpleadoVO> listaEmplXCargo(Connection con, String cargos) throws Exception {
        // cargos is pasted into the text as is, so it must be a valid array expression such as
        // "array[13,14]"; "order by 2" sorts by the built name.
        return DAOConsulta.listar(con, "select emp_nro, trim(emp_nombre) || ' ' || trim(emp_apelli) as nombre from empleado "
                + "where emp_cargo = any(" + cargos + ") order by 2", rs -> {
                    EmpleadoVO empleado = new EmpleadoVO();
                    empleado.setCodigo(rs.getInt("emp_nro"));
                    empleado.setNombre(rs.getString("nombre"));
                    return empleado;
                });
    }
}
