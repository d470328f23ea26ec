/*
 * Creates and edits bank loans, stored as a header row in prestamobancario and detail rows in
 * prestamobancario_detalle. Every method uses a Connection supplied by the caller and neither
 * commits nor closes it, so a header and its detail rows can share one transaction. SQL errors
 * propagate unchanged.
 */
package Controler;

import Model.PrestamobancarioVO;
import Model.Prestamobancario_detalleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOPrestamobancario 
{
        
    /**
     * Unlike DAOPagoCv.max, this returns the next id rather than the highest one. COALESCE turns
     * an empty table's NULL into 0, giving 1. A highest prb_id of 41 gives 42.
     */
    public static int max(Connection con) throws Exception
    {
        
        int volver=0;
                
        String sql = "SELECT (COALESCE(max(prb_id),0)+1) as cod FROM prestamobancario";

        try (PreparedStatement ps = con.prepareStatement(sql))
        {

            ResultSet rs = ps.executeQuery();

            if(rs.next())

            volver = rs.getInt("cod");

            rs.close();

        }
                
        return volver;
   
    }
    
    /**
     * Leaves prb_id out of the column list and returns the key the database generates for it. The
     * key is read only when exactly one row was inserted. In any other case, or when no key comes
     * back, the method returns 0.
     */
    public static int insertCab(Connection con, PrestamobancarioVO prestamobancario) throws Exception
    {
        int retornar=0;
        
        String insert = "INSERT INTO prestamobancario " +
                "(prb_bancoid,prb_detalle,prb_moneda,prb_fechaoperacion,prb_total,prb_entregado,prb_cantcuota,prb_fechainicio,prb_maquina,prb_usuario,prb_cancelado,prb_borrado )" 
                + "values( ?,?,?,?,?,?,?,?,?,?,?,?)";

        try (PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS))
        {
        
            ps.setInt(1,  prestamobancario.getPrb_bancoid());

            ps.setString(2,  prestamobancario.getPrb_detalle());

            ps.setInt(3,  prestamobancario.getPrb_moneda());

            ps.setString(4,  prestamobancario.getPrb_fechaoperacion());

            ps.setDouble(5,  prestamobancario.getPrb_total());

            ps.setDouble(6,  prestamobancario.getPrb_entregado());

            ps.setInt(7,  prestamobancario.getPrb_cantcuota());

            ps.setString(8,  prestamobancario.getPrb_fechainicio());

            ps.setString(9,  prestamobancario.getPrb_maquina());

            ps.setInt(10,  prestamobancario.getPrb_usuario());

            ps.setInt(11,  prestamobancario.getPrb_cancelado());
        
            ps.setInt(12,  prestamobancario.getPrb_borrado());
        
            int row =ps.executeUpdate();
        
            if(row==1)
            {
                ResultSet result = ps.getGeneratedKeys();
                if(result.next())
                {
                    retornar=result.getInt(1);
                }

                result.close();
            }
        
        }
        
        return retornar;
    }
    
    /**
     * Inserts one detail row, which carries its header id in prd_prestamobancarioid, such as the
     * value insertCab returns.
     */
    public static void insertDet(Connection con, Prestamobancario_detalleVO prestamobancario_detalle) throws Exception
    {
        
        String insert = "INSERT INTO prestamobancario_detalle " +
                "(prd_prestamobancarioid,prd_cuota,prd_monto,prd_fechavencimiento,prd_entregado,prd_cancelado,prd_borrado )" 
                + "values( ?,?,?,?,?,?,?)";

        
        try (PreparedStatement ps = con.prepareStatement(insert)) 
        {
            ps.setInt(1,  prestamobancario_detalle.getPrd_prestamobancarioid());

            ps.setInt(2,  prestamobancario_detalle.getPrd_cuota());

            ps.setDouble(3,  prestamobancario_detalle.getPrd_monto());

            ps.setString(4,  prestamobancario_detalle.getPrd_fechavencimiento());

            ps.setDouble(5,  prestamobancario_detalle.getPrd_entregado());

            ps.setInt(6,  prestamobancario_detalle.getPrd_cancelado());

            ps.setInt(7,  prestamobancario_detalle.getPrd_borrado());
            
            ps.executeUpdate();
            
        }
       
    }

    
    /**
     * Overwrites seven header fields, including prb_cuotasininteres and prb_interes, which
     * insertCab does not set. prb_bancoid, prb_moneda, prb_cantcuota, prb_fechainicio,
     * prb_maquina, prb_usuario and prb_borrado keep their stored values. The row is chosen by
     * prb_id appended to the SQL; for example, id 7 gives "WHERE prb_id = 7".
     */
    public static void modify(Connection con, PrestamobancarioVO prestamobancario) throws Exception
    {
        String modify = "UPDATE prestamobancario SET prb_detalle=?,prb_fechaoperacion=?,prb_total=?,prb_entregado=?,prb_cancelado=?, prb_cuotasininteres=?, prb_interes = ? WHERE prb_id = " + prestamobancario.getPrb_id();
        
        try (PreparedStatement ps = con.prepareStatement(modify))
        {
        
            ps.setString(1, prestamobancario.getPrb_detalle());

            ps.setString(2, prestamobancario.getPrb_fechaoperacion());
        
            ps.setDouble(3, prestamobancario.getPrb_total());

            ps.setDouble(4, prestamobancario.getPrb_entregado());
        
            ps.setInt(5, prestamobancario.getPrb_cancelado());
        
            ps.setDouble(6, prestamobancario.getPrb_cuotasininteres());
        
            ps.setDouble(7, prestamobancario.getInteres());

            ps.executeUpdate();
        
        }
    }
    
    /**
     * Changes only prd_monto of the detail row whose prd_id is appended to the SQL. An id with no
     * matching row updates nothing and raises no error.
     */
    public static void modifyDetalle(Connection con, Prestamobancario_detalleVO prestamobancario_detalle) throws Exception
    {
        String insert = "UPDATE prestamobancario_detalle SET prd_monto=? WHERE prd_id="+prestamobancario_detalle.getPrd_id();
        
        try (PreparedStatement ps = con.prepareStatement(insert)) 
        {
            ps.setDouble(1,  prestamobancario_detalle.getPrd_monto());

            ps.executeUpdate();
            
        }
       
    }
}
