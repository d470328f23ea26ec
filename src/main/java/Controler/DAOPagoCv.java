/*
 * Reads and writes payment rows in the pagocambiovolante table, with one variant for pagolavadero,
 * and totals a pending amount from the cvs table. The overloads that take a Connection use the
 * caller's connection, never commit or close it, and let exceptions propagate. The others open and
 * close a static helper: DB, or DBHVN for insertNube and obtenerMontoPendiente. All of these
 * except insertNube catch their own errors. Every insert takes all its values, pgc_id included,
 * from the PagochaperiaVO it is given.
 */
package Controler;

import Model.PagocambiovolanteVO;
import Model.PagochaperiaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;
import jdbc.DBHVN;

public class DAOPagoCv 
{
    /**
     * Returns the current highest pgc_id, not the next free one. An empty table gives SQL NULL,
     * which getInt reads as 0. A failure is printed and also yields 0, so a caller cannot tell an
     * error from an empty table.
     */
    public static int max()
    {
        int volver=0;
        
        try {
            
                DB.conecta();
                
                String sql = "SELECT max(pgc_id) as cod FROM pagocambiovolante";
                
                DB.executeSQLQuery(sql);
                
                if(DB.resultset.next())
                    volver = DB.resultset.getInt("cod");
                
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            DB.desconecta();
        }
        
        return volver;
    }
    
    /**
     * Runs the same query as max() on the caller's connection, so it sees that connection's
     * uncommitted work. SQL errors propagate instead of becoming 0; an empty table still gives 0.
     */
    public static int max(Connection con) throws Exception
    {
        
        int volver=0;
                
        String sql = "SELECT max(pgc_id) as cod FROM pagocambiovolante";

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
     * Writes only the first eight pgc_ columns, so pgc_codigo_gasto, pgc_tipos and
     * pgc_codigoliquidacion get whatever the table supplies for omitted columns. Returns false
     * when no statement is available or when binding or executing throws. The finally block
     * disconnects in every case, the early return included.
     */
    public static boolean insert(PagochaperiaVO pagocambiovolante)
    {
        try
        {
            DB.conecta();
            
            String insert = "INSERT INTO pagocambiovolante " +
                    "(pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,pgc_maquina,pgc_borrado,pgc_chasis )" 
                    + "values(?, ?,?,?,?,?,?,?)";
            
            DB.executeSqlPs(insert);
            
            // A null DB.stmt leaves nothing to bind, so the method reports failure here rather
            // than throwing a NullPointerException.
            if (DB.stmt == null)
                return false;
            
            // Placeholder order must follow the column list: id, codigo, monto, fecha, usuario,
            // maquina, borrado, chasis.
            DB.stmt.setInt(1, pagocambiovolante.getPgc_id());

            DB.stmt.setInt(2, pagocambiovolante.getPgc_codigo());

            DB.stmt.setDouble(3, pagocambiovolante.getPgc_monto());

            DB.stmt.setString(4, pagocambiovolante.getPgc_fecha());

            DB.stmt.setInt(5, pagocambiovolante.getPgc_usuario());

            DB.stmt.setString(6, pagocambiovolante.getPgc_maquina());

            DB.stmt.setInt(7, pagocambiovolante.getPgc_borrado());

            DB.stmt.setString(8, pagocambiovolante.getPgc_chasis());
            
            DB.stmt.executeUpdate();
            
            return true;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return false;
        }
        finally
        {
            DB.desconecta();
        }
    }
    
    /**
     * Writes all eleven columns on the caller's connection. An SQLException reaches the caller, so
     * a surrounding transaction can be rolled back.
     */
    public static void insert(Connection con, PagochaperiaVO pagocambiovolante)
                throws Exception
    {

        String sql = "INSERT INTO pagocambiovolante (pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,pgc_maquina,pgc_borrado,pgc_chasis,pgc_codigo_gasto,pgc_tipos, pgc_codigoliquidacion)" +
"values(?, ?, ?, ?,?,?,?,?,?,?,?)";

        try (PreparedStatement ps = con.prepareStatement(sql))
        {

            ps.setInt(1, pagocambiovolante.getPgc_id());

            ps.setInt(2, pagocambiovolante.getPgc_codigo());

            ps.setDouble(3, pagocambiovolante.getPgc_monto());

            ps.setString(4, pagocambiovolante.getPgc_fecha());

            ps.setInt(5, pagocambiovolante.getPgc_usuario());

            ps.setString(6, pagocambiovolante.getPgc_maquina());

            ps.setInt(7, pagocambiovolante.getPgc_borrado());

            ps.setString(8, pagocambiovolante.getPgc_chasis());
        
            // Columns 9 to 11 are the ones the eight-column insert leaves out.
            // pgc_codigoliquidacion is the column listarPagocambiovolante filters on.
            ps.setInt(9, pagocambiovolante.getCodigoGasto());
        
            ps.setString(10, pagocambiovolante.getPgc_tipos());

            ps.setInt(11, pagocambiovolante.getPgc_codigoliquidacion());
        
            ps.executeUpdate();

        }
    }
    
        /**
         * Runs the same eleven-column insert as insert(Connection, ...) on the connection DBHVN
         * opens. DBHVN is disconnected in finally, and any exception still reaches the caller.
         */
        public static void insertNube(PagochaperiaVO pagocambiovolante)
                throws Exception
    {
        DBHVN.conecta();
        Connection con = DBHVN.getCon();
        try
        {

            String sql = "INSERT INTO pagocambiovolante (pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,pgc_maquina,pgc_borrado,pgc_chasis,pgc_codigo_gasto,pgc_tipos, pgc_codigoliquidacion)" +
    "values(?, ?, ?, ?,?,?,?,?,?,?,?)";

            PreparedStatement ps = con.prepareStatement(sql);

            ps.setInt(1, pagocambiovolante.getPgc_id());

            ps.setInt(2, pagocambiovolante.getPgc_codigo());

            ps.setDouble(3, pagocambiovolante.getPgc_monto());

            ps.setString(4, pagocambiovolante.getPgc_fecha());

            ps.setInt(5, pagocambiovolante.getPgc_usuario());

            ps.setString(6, pagocambiovolante.getPgc_maquina());

            ps.setInt(7, pagocambiovolante.getPgc_borrado());

            ps.setString(8, pagocambiovolante.getPgc_chasis());
        
            ps.setInt(9, pagocambiovolante.getCodigoGasto());
        
            ps.setString(10, pagocambiovolante.getPgc_tipos());

            ps.setInt(11, pagocambiovolante.getPgc_codigoliquidacion());
        
            ps.executeUpdate();

            ps.close();
        }
        finally
        {
            DBHVN.desconecta();
        }
    }
    
    /**
     * Works like the eight-column insert(PagochaperiaVO) but targets pagolavadero, which uses the
     * same pgc_ column names. The same false-on-failure and always-disconnect behaviour applies.
     */
    public static boolean insertLavadero(PagochaperiaVO pagocambiovolante)
    {
        try
        {
            DB.conecta();
            
            String insert = "INSERT INTO pagolavadero " +
                    "(pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,pgc_maquina,pgc_borrado,pgc_chasis )" 
                    + "values(?, ?,?,?,?,?,?,?)";
            
            DB.executeSqlPs(insert);
            
            if (DB.stmt == null)
                return false;
            
            DB.stmt.setInt(1, pagocambiovolante.getPgc_id());

            DB.stmt.setInt(2, pagocambiovolante.getPgc_codigo());

            DB.stmt.setDouble(3, pagocambiovolante.getPgc_monto());

            DB.stmt.setString(4, pagocambiovolante.getPgc_fecha());

            DB.stmt.setInt(5, pagocambiovolante.getPgc_usuario());

            DB.stmt.setString(6, pagocambiovolante.getPgc_maquina());

            DB.stmt.setInt(7, pagocambiovolante.getPgc_borrado());

            DB.stmt.setString(8, pagocambiovolante.getPgc_chasis());
            
            DB.stmt.executeUpdate();
            
            return true;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return false;
        }
        finally
        {
            DB.desconecta();
        }
    }
        
    /**
     * Loads every row whose pgc_codigoliquidacion equals codigo; for example, codigo 15 builds
     * "...where pgc_codigoliquidacion=15". No match gives an empty list. An error shows a dialog
     * and returns null, so callers must check for null before iterating.
     */
    public static List<PagocambiovolanteVO> listarPagocambiovolante(int codigo)
    {
        try
        {
            List<PagocambiovolanteVO> lista = new ArrayList<PagocambiovolanteVO>();
            
            DB.conecta();
            
            String busca="select * from pagocambiovolante where pgc_codigoliquidacion="+codigo;
            
            DB.executeSQLQuery(busca);
            
            // Each row's eleven columns are copied into a fresh VO before next() moves the cursor
            // on.
            while(DB.resultset.next())
            {
                PagocambiovolanteVO pagocambiovolante = new PagocambiovolanteVO();
                pagocambiovolante.setPgc_id(DB.resultset.getInt("pgc_id"));
                pagocambiovolante.setPgc_codigo(DB.resultset.getInt("pgc_codigo"));
                pagocambiovolante.setPgc_monto(DB.resultset.getDouble("pgc_monto"));
                pagocambiovolante.setPgc_fecha(DB.resultset.getString("pgc_fecha"));
                pagocambiovolante.setPgc_usuario(DB.resultset.getInt("pgc_usuario"));
                pagocambiovolante.setPgc_maquina(DB.resultset.getString("pgc_maquina"));
                pagocambiovolante.setPgc_borrado(DB.resultset.getInt("pgc_borrado"));
                pagocambiovolante.setPgc_chasis(DB.resultset.getString("pgc_chasis"));
                pagocambiovolante.setPgc_codigo_gasto(DB.resultset.getInt("pgc_codigo_gasto"));
                pagocambiovolante.setPgc_tipos(DB.resultset.getString("pgc_tipos"));
                pagocambiovolante.setPgc_codigoliquidacion(DB.resultset.getInt("pgc_codigoliquidacion"));

                lista.add(pagocambiovolante);
            }
            
            return lista;
            
        }
        catch(Exception ex)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar pagocambiovolante !!! " + ex);
            
            return null;
        }
        
        finally
        {
            DB.desconecta();
        }
    }
    
    /**
     * Sums total - entrega over cvs rows with borrado = 0 and estado = 0. For example, rows (100,
     * 40) and (50, 50) give 60 + 0 = 60. With no matching rows SUM is NULL, which getDouble reads
     * as 0.0. An error shows a dialog and also returns 0.
     */
    public static double obtenerMontoPendiente()
    {
        double volver=0;
        
        try {
            
                DBHVN.conecta();
                
                String sql = "SELECT sum(total - entrega) as monto " +
                            " FROM public.cvs WHERE borrado = 0 and estado = 0";
                
                DBHVN.executeSQLQuery(sql);
                
                if(DBHVN.resultset.next())
                    volver = DBHVN.resultset.getDouble("monto");
                
        }catch(Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al buscar monto pendiente !!! " + ex);
        }
        finally
        {
            DBHVN.desconecta();
        }
        
        return volver;
    }
}
