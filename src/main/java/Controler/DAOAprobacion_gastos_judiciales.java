/*
 * Stores and queries rows of the aprobacion_gastos_judiciales table. insert, delete and modify run
 * on a Connection the caller passes in and never close it, so commit and connection lifetime stay
 * with the caller; insert returns the generated key. gastoaprobado and gastoproceso instead open
 * and close the shared static DB connection themselves. They report whether an id is in estado 1
 * or estado 2 by returning that id, or 0 when nothing matches or an error occurs. delete and
 * modify each change one flag column of an existing row rather than removing it.
 */
package Controler;

import Model.Aprobacion_judicialesVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import jdbc.DB;

public class DAOAprobacion_gastos_judiciales {
    /**
     * Binds the fifteen VO fields in the same order as the column list. It returns the new key, or
     * 0 when the update reports anything other than one row or the driver supplies no key.
     * Exceptions are passed to the caller.
     */
    public static int insert(Connection con , Aprobacion_judicialesVO aprobacion_gastos_judiciales)throws Exception{
        int retornar=0;
        String insert="INSERT INTO aprobacion_gastos_judiciales (ap_cedula,ap_credito,ap_monto,"
                + "ap_moneda,ap_chasis,ap_motivo,ap_caja,ap_gasto,ap_usuario,ap_fecha,ap_hora,"
                + "ap_maquina,ap_estado,ap_borrado,ap_responsable)"
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // RETURN_GENERATED_KEYS is what lets getGeneratedKeys below return the key created for
        // this row.
        PreparedStatement ps=con.prepareStatement(insert,Statement.RETURN_GENERATED_KEYS);

        ps.setString(1, aprobacion_gastos_judiciales.getAp_cedula());
        ps.setInt(2, aprobacion_gastos_judiciales.getAp_credito());
        ps.setDouble(3,  aprobacion_gastos_judiciales.getAp_monto());
        ps.setInt(4, aprobacion_gastos_judiciales.getAp_moneda());
        ps.setString(5, aprobacion_gastos_judiciales.getAp_chasis());
        ps.setString(6, aprobacion_gastos_judiciales.getAp_motivo());
        ps.setInt(7, aprobacion_gastos_judiciales.getAp_caja());
        ps.setInt(8, aprobacion_gastos_judiciales.getAp_gasto());
        ps.setInt(9, aprobacion_gastos_judiciales.getAp_usuario());
        ps.setString(10, aprobacion_gastos_judiciales.getAp_fecha());
        ps.setString(11,  aprobacion_gastos_judiciales.getAp_hora());
        ps.setString(12, aprobacion_gastos_judiciales.getAp_maquina());
        ps.setInt(13, aprobacion_gastos_judiciales.getAp_estado());
        ps.setInt(14, aprobacion_gastos_judiciales.getAp_borrado());
        ps.setInt(15, aprobacion_gastos_judiciales.getAp_responsable());

        int row=ps.executeUpdate();
        if(row==1){
            ResultSet result=ps.getGeneratedKeys();
            if(result.next()){
                retornar=result.getInt(1);
            }
            result.close();
        }

        ps.close();
        return retornar;
    }
     /**
      * Despite its name, this removes no row. It writes the VO's ap_borrado value to the row whose
      * ap_id matches, so the caller must set both fields first.
      */
     public static void delete(Connection con , Aprobacion_judicialesVO  aprobacion_gastos_judiciales)throws Exception{

        String modify="UPDATE aprobacion_gastos_judiciales SET ap_borrado=? WHERE ap_id = "+aprobacion_gastos_judiciales.getAp_id();
        PreparedStatement ps=con.prepareStatement(modify);

        ps.setInt(1, aprobacion_gastos_judiciales.getAp_borrado());

        ps.executeUpdate();
        ps.close();
    }
     /**
      * Writes only ap_estado for the matching ap_id. The values 1 and 2 are the ones that
      * gastoaprobado and gastoproceso test.
      */
     public static void modify(Connection con , Aprobacion_judicialesVO  aprobacion_gastos_judiciales)throws Exception{

        String modify="UPDATE aprobacion_gastos_judiciales SET ap_estado=? WHERE ap_id = "+aprobacion_gastos_judiciales.getAp_id();
        PreparedStatement ps=con.prepareStatement(modify);

        ps.setInt(1, aprobacion_gastos_judiciales.getAp_estado());

        ps.executeUpdate();
        ps.close();
    }
     /**
      * Returns cod's ap_id when that row has ap_estado=1, otherwise 0. A caught exception also
      * yields 0, so 0 cannot tell "not approved" apart from "query failed".
      */
     public static int gastoaprobado (String cod){
        int aprobacion = 0;
        try {
            DB.conecta();
            String sql="SELECT ap_id FROM aprobacion_gastos_judiciales where ap_estado=1 and ap_id=?";
            // executeSqlPs prepares the SQL into the shared DB.stmt, which is why the parameter is
            // bound on DB.stmt afterwards.
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cod);
            ResultSet rs=DB.stmt.executeQuery();
            if(rs.next()){
                aprobacion=rs.getInt("ap_id");
            }
        } catch (Exception e ) {
            e.printStackTrace();
        } finally {
            // Runs on success and on error, so the shared connection is released before the result
            // is returned.
            DB.desconecta();
        }
        return aprobacion;
    }
      /**
       * Same lookup as gastoaprobado, but it matches ap_estado=2 instead.
       */
      public static int gastoproceso (String cod){
        int aprobacion = 0;
        try {
            DB.conecta();
            String sql="SELECT ap_id FROM aprobacion_gastos_judiciales where ap_estado=2 and ap_id=?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cod);
            ResultSet rs=DB.stmt.executeQuery();
            if(rs.next()){
                aprobacion=rs.getInt("ap_id");
            }
        } catch (Exception e ) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return aprobacion;
    }

}
