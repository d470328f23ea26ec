/*
 * Reads and writes host rows, plus one lookup on host_socio, through the static DB helper, whose
 * statement (DB.stmt) and result set (DB.resultset) are shared static fields. Each method opens
 * the connection with DB.conecta, runs one statement, reads the shared fields and closes the
 * connection in a finally block with DB.desconecta. Failures are printed and returned as 0, false
 * or null instead of thrown, so callers must check the return value.
 */
package Controler.Online;

import Model.Online.HostVO;

import jdbc.DB;

public class DAOHost {
    

/**
 * Returns the highest id in host; MAX over an empty table is SQL NULL, which getInt reads as 0, so
 * an empty table and a failed query both give 0.
 */
public static int max(){
        
      int volver=0;
                
        try{
            
            DB.conecta();
             String sql="SELECT max(id) as cod FROM host";
                DB.executeSQLQuery(sql);
            
            if (DB.resultset.next()) {
                volver=DB.resultset.getInt("cod");
            }
          
            
        }catch(Exception e){
            e.printStackTrace();
            // The finally block still runs before this return, so the connection is closed on the
            // error path too.
            return volver;
        }
        
        finally{
              DB.desconecta();
            
        }   
    
       return volver; 
        }

public static boolean insert(HostVO host) {
	DB.conecta();
        
        try{
        
        String insert = "INSERT INTO host (id,host,base,puerto,sena )values( ?,?,?,?,?)";
	
	DB.executeSqlPs(insert);
	// A null shared statement means executeSqlPs did not prepare the insert; this return still
	// passes through the finally block.
	if(DB.stmt == null) return false;

	DB.stmt.setInt(1, host.getId());
	DB.stmt.setString(2, host.getHost());
	DB.stmt.setString(3, host.getBase());
	DB.stmt.setString(4, host.getPuerto());
	DB.stmt.setString(5, host.getSena());
	
	DB.stmt.executeUpdate();
	return true;
        }
                
        catch(Exception e){
            e.printStackTrace();
            return false;
        }
        
        finally{
            DB.desconecta();
        }
    }

public static boolean modify(HostVO host) {
	
        
        try{
        DB.conecta();
        // The id is both written in SET and matched in WHERE, and both take host.getId(), so the
        // matched row's other columns change but its id never does.
        String modify = "UPDATE host SET id=?,host=?,base=?,puerto=?,sena=? WHERE id = ?";
	
	DB.executeSqlPs(modify);
	if(DB.stmt == null)
            return false;
	
	DB.stmt.setInt(1, host.getId());
	DB.stmt.setString(2, host.getHost());
	DB.stmt.setString(3, host.getBase());
	DB.stmt.setString(4, host.getPuerto());
        DB.stmt.setString(5, host.getSena());
        DB.stmt.setInt(6, host.getId());
	DB.stmt.executeUpdate();
	// True means the statement ran, not that a row matched; an unknown id updates zero rows and
	// still returns true.
	return true;
        }
        
        catch(Exception e){
            
            e.printStackTrace();
            return false;
        }
        
        finally{
              DB.desconecta();
        }
        
    }

public static HostVO buscaHost(int codigo){
        
        try{
            
            DB.conecta();
            HostVO host  = new HostVO();
            String busca="select * from host where id="+codigo;
            DB.executeSQLQuery(busca);
            // With no matching row the loop never runs and an empty HostVO, not null, is returned;
            // null comes back only when an exception is caught.
            while (DB.resultset.next()) {
                host.setId(DB.resultset.getInt("id"));
                host.setHost(DB.resultset.getString("host"));
                host.setBase(DB.resultset.getString("base"));
                host.setPuerto(DB.resultset.getString("puerto"));
                host.setSena(DB.resultset.getString("sena"));
               
            }
            return host;
        }
        
        catch(Exception e){
            e.printStackTrace();
            return null;
        }
        
        finally{
             DB.desconecta();
        }
   

    }
public static HostVO buscaHostMrPerez(int codigo){
        
        try{
            
            DB.conecta();
            HostVO host  = new HostVO();
            // Same flow as buscaHost, but reads host_socio and maps its mr_ prefixed columns onto
            // the same HostVO fields.
            String busca="select * from host_socio where mr_id="+codigo;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                host.setId(DB.resultset.getInt("mr_id"));
                host.setHost(DB.resultset.getString("mr_host"));
                host.setBase(DB.resultset.getString("mr_base"));
                host.setPuerto(DB.resultset.getString("mr_puerto"));
                host.setSena(DB.resultset.getString("mr_sena"));
               
            }
            return host;
        }
        
        catch(Exception e){
            e.printStackTrace();
            return null;
        }
        
        finally{
             DB.desconecta();
        }
   

    }

}
