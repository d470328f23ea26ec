package Controler;

import Model.Aprobacion_GastoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/** Pedidos de aprobacion de gastos (aprobacion_gasto). */
public class DAOAprobacion_Gasto {

    public static int insert(Connection con, Aprobacion_GastoVO ag) throws Exception {
        PreparedStatement ps = con.prepareStatement("INSERT INTO aprobacion_gasto (ag_monto, ag_moneda, ag_tipo_gasto, ag_fecha, ag_descripcion, ag_forma_pago, "
                + "ag_banco, ag_nro_boleta, ag_factura, ag_usuario, ag_cajero, ag_estado, ag_borrado, ag_pc, ag_codigo_gasto, ag_beneficiario) "
                + "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) RETURNING ag_id");
        ps.setDouble(1, ag.getAg_monto());
        ps.setInt(2, ag.getAg_moneda());
        ps.setInt(3, ag.getAg_tipo_gasto());
        ps.setString(4, ag.getAg_fecha());
        ps.setString(5, ag.getAg_descripcion());
        ps.setInt(6, ag.getAg_forma_pago());
        ps.setInt(7, ag.getAg_banco());
        ps.setString(8, ag.getAg_nro_boleta());
        ps.setString(9, ag.getAg_factura());
        ps.setInt(10, ag.getAg_usuario());
        ps.setInt(11, ag.getAg_cajero());
        ps.setInt(12, ag.getAg_estado());
        ps.setInt(13, ag.getAg_borrado());
        ps.setString(14, ag.getAg_pc());
        ps.setInt(15, ag.getAg_codigo_gasto());
        ps.setString(16, ag.getAg_beneficiario());
        ResultSet rs = ps.executeQuery();
        rs.next();
        int codigo = rs.getInt(1);
        ps.close();
        return codigo;
    }
}
