/*
 * Inserts contract rows through the static DB helper. It also looks up a contrato_empleado id by
 * its area text, using a separate connection from Conexion. insert reports success as a boolean
 * and disconnects in finally. recuperaridarea closes its connection, statement and result set
 * through try-with-resources, and returns 0 when no row matches or a SQLException occurs.
 */
package Controler;

import Model.ContratosVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jdbc.Conexion;
import jdbc.DB;

public class DAOContratos {

    /**
     * Binds eight placeholders in column order. The probation dates and the print date are passed
     * as strings, so they are stored in whatever format the VO holds. Returns false when DB.stmt
     * is null or any exception is thrown.
     */
    public static boolean insert(ContratosVO contratos) {

        try {
            DB.conecta();
            String insert = "INSERT INTO contratos (con_empleadoid,con_contratoempleadoid,con_periododeprueba_desde,"
                    + "con_periododeprueba_hasta,con_fechaimpresion,con_usuario,con_borrado,con_maquina )"
                    + "values( ?,?,?,?,?,?,?,?)";

            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, contratos.getCon_empleadoid());
            DB.stmt.setInt(2, contratos.getCon_contratoempleadoid());
            DB.stmt.setString(3, contratos.getCon_periododeprueba_desde());
            DB.stmt.setString(4, contratos.getCon_periododeprueba_hasta());
            DB.stmt.setString(5, contratos.getCon_fechaimpresion());

            DB.stmt.setInt(6, contratos.getCon_usuario());
            DB.stmt.setInt(7, contratos.getCon_borrado());
            DB.stmt.setString(8, contratos.getCon_maquina());

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }
    
   

/**
 * Requires an exact match on ce_area. If several rows match, only the first one the database
 * returns is used, and the query sets no order.
 */
public static int recuperaridarea(String nombre) {
    
    
        String busca = "SELECT ce_id FROM contrato_empleado WHERE ce_area = ?";
        int id = 0;
        try (Connection conn = Conexion.conectar();
             PreparedStatement ps = conn.prepareStatement(busca)) {
            ps.setString(1, nombre);
            
      
            try (ResultSet rs = ps.executeQuery()) {
                
                if (rs.next()) {
                    id = rs.getInt("ce_id");
                    
                } else {
                    // A missing area is only logged, and the caller receives 0.
                    System.out.println("No se encontró ningún resultado para el código " + nombre);
                }
                

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return id;
    
}
}
