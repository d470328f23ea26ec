/*
 * Looks up a client and fills a ClienteVO only from the columns the query actually returns, so one
 * mapper serves both the short lookup by cedula and any query a caller writes. On error it shows a
 * dialog and still returns the object, which may be empty or partly filled.
 */
package Controler;

import Model.ClienteVO;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOCliente {

    /** Los datos principales del cliente por su cedula; codigo 0 si no existe. */
    public static ClienteVO buscarClienteReducido(ClienteVO cliente) {
        // Both sides are trimmed, and each quote in the cedula is doubled so that it stays a
        // literal character inside the SQL string.
        return buscarClienteSQL("select cli_cod, trim(cli_cedula) cli_cedula, trim(cli_nombre) cli_nombre, trim(cli_apelli) cli_apelli, "
                + "trim(cli_ruc) cli_ruc, cli_dv, cli_contribuyente from clientes where trim(cli_cedula)='"
                + cliente.getCedula().trim().replace("'", "''") + "'");
    }

    /** El cliente de la consulta dada, con las columnas de clientes que la consulta trae. */
    public static ClienteVO buscarClienteSQL(String sql) {
        ClienteVO cliente = new ClienteVO();
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            ResultSet rs = DB.resultset;
            ResultSetMetaData meta = rs.getMetaData();
            // Column labels are collected in lower case so that aliases such as "trim(cli_cedula)
            // cli_cedula" are found under cli_cedula, whatever their case.
            Set<String> columnas = new HashSet<String>();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                columnas.add(meta.getColumnLabel(i).toLowerCase());
            }
            // Only the first row is read; with no row the object keeps its defaults, which the
            // short lookup's comment describes as codigo 0.
            if (rs.next()) {
                if (columnas.contains("cli_cod")) cliente.setCodigo(rs.getInt("cli_cod"));
                if (columnas.contains("cli_cedula")) cliente.setCedula(rs.getString("cli_cedula"));
                if (columnas.contains("cli_nombre")) cliente.setNombre(rs.getString("cli_nombre"));
                if (columnas.contains("cli_apelli")) cliente.setApellido(rs.getString("cli_apelli"));
                if (columnas.contains("cli_ruc")) cliente.setRuc(rs.getString("cli_ruc"));
                if (columnas.contains("cli_dv")) cliente.setDiv(rs.getString("cli_dv"));
                if (columnas.contains("cli_direc")) cliente.setDireccion(rs.getString("cli_direc"));
                if (columnas.contains("cli_tel")) cliente.setTelefono(rs.getString("cli_tel"));
                // Each getter is guarded by the label check, so a query without that column leaves
                // the field unset instead of throwing.
                if (columnas.contains("cli_vendedor")) cliente.setVendedor(rs.getInt("cli_vendedor"));
                if (columnas.contains("cli_credit")) cliente.setCredito(rs.getDouble("cli_credit"));
                if (columnas.contains("cli_contribuyente")) cliente.setCli_contribuyente(rs.getInt("cli_contribuyente"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar el cliente " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return cliente;
    }
}
