/*
 * Turns the newest non-deleted row of cabecera_cierre_cliente into a list of maps, one map per
 * amount column, over a connection the caller supplies and keeps open.
 */
package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAOPagareBalance {
    
    
public static List<Map<String,Object>> getPagare(Connection con) throws Exception{
        List<Map<String,Object>> resultList=new ArrayList<>();
        // UNION ALL yields two rows for the highest cc_id with cc_borrado = 0: cc_monto_guarani
        // tagged moneda 1 and cc_monto_dolar tagged moneda 2; with no such row the list is empty.
        String consulta="SELECT cc_id, cc_monto_guarani AS monto, 1 AS moneda, cc_fecha_bd\n" +
"FROM cabecera_cierre_cliente\n" +
"WHERE cc_borrado = 0 AND cc_id = (SELECT MAX(cc_id) FROM cabecera_cierre_cliente WHERE cc_borrado = 0)\n" +
"UNION ALL\n" +
"SELECT cc_id, cc_monto_dolar AS monto, 2 AS moneda, cc_fecha_bd\n" +
"FROM cabecera_cierre_cliente\n" +
"WHERE cc_borrado = 0 AND cc_id = (SELECT MAX(cc_id) FROM cabecera_cierre_cliente WHERE cc_borrado = 0);";
                                       
        // Try-with-resources closes the statement, but the connection is left to the caller.
        try (PreparedStatement ps = con.prepareStatement(consulta)) {
            ResultSet rs = ps.executeQuery();
        
            while (rs.next()) {
                Map<String,Object> result=new HashMap<>();
            
                int cierre = rs.getInt("cc_id");
                double total_saldo = rs.getDouble("monto");
                int moneda = rs.getInt("moneda");
            
            
                // Callers read values by these keys: cierre holds the cc_id, total_saldo the
                // amount and moneda the 1 or 2 tag.
                result.put("cierre", cierre);
                result.put("total_saldo", total_saldo);
                result.put("moneda", moneda);
            
            
                resultList.add(result);
            
            
            }
            rs.close();
        }
        
        return resultList;
    }    
}
