/*
 * Lists the non-deleted manual_balance rows of one sucursal as maps, over a connection the caller
 * supplies and keeps open; try-with-resources closes the statement.
 */
package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAOTablaManual {
    
    
public static List<Map<String,Object>> getTablaManual(Connection con,int sucursal) throws Exception{
        
        List<Map<String,Object>> resultList=new ArrayList<>();
        
        // sucursal is an int, so the concatenation adds only digits and a sign; sucursal 3 gives
        // "... mb_borrado=0 and mb_sucursal=3".
        String consulta="SELECT mb_codigo as id, mb_descripcion as detalle, mb_activo as activo, mb_pasivo as pasivo, mb_moneda as moneda\n" +
"  FROM manual_balance where mb_borrado=0 and mb_sucursal="+sucursal;
                    
      
        try (PreparedStatement ps = con.prepareStatement(consulta)) {
            ResultSet rs = ps.executeQuery();
        
            while (rs.next()) {
                Map<String,Object> result=new HashMap<>();
            
          
                int id = rs.getInt("id");
                String detalle = rs.getString("detalle");
                // getDouble reads SQL NULL as 0, so a missing activo or pasivo appears as 0.0 in
                // the map.
                double activo = rs.getDouble("activo");
                double pasivo = rs.getDouble("pasivo");
                int moneda = rs.getInt("moneda");
            
            
                // Map keys match the column aliases of the query: id, detalle, activo, pasivo and
                // moneda.
                result.put("id", id);
                result.put("detalle", detalle);
                result.put("activo", activo);
                result.put("pasivo", pasivo);
                result.put("moneda", moneda);
            
            
            
                resultList.add(result);
            
            
            }
            rs.close();
        }
        
        return resultList;
    }    
}
