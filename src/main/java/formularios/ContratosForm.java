/*
 * Builds a work contract for an employee and an area. The form saves a ContratosVO with the trial
 * period dates, and generarcontrato fills a report from parameters alone. Both combos and the area
 * lookup for the report go through cargar. After a save, the open contract list is refreshed
 * through its search button before the form closes.
 */
package formularios;

import Controler.DAOContratos;
import Controler.DAOVentapintura_det;

import Model.ContratosVO;
import Model.UsuarioVO;

import Util.DialogoSimple;
import Util.InterfaceSeguridad;

import com.toedter.calendar.JDateChooser;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JREmptyDataSource;

/** Contrato de trabajo de un empleado para un area: lo agrega y muestra el contrato para imprimirlo. */
public class ContratosForm extends DialogoSimple implements InterfaceSeguridad {

    private final JComboBox<String> cmbEmpleado = new JComboBox<String>();
    private final JComboBox<String> cmbArea = new JComboBox<String>();
    private final JDateChooser txtDesde = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
    private final JDateChooser txtHasta = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
    /**
     * Set by Login and stored as the contract's user.
     */
    private int usuario = 0;

    public ContratosForm(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "NUEVO CONTRATO", 460, 310, true);
        String[] etiquetas = {"EMPLEADO:", "AREA:", "DESDE:", "HASTA:"};
        java.awt.Component[] campos = {cmbEmpleado, cmbArea, txtDesde, txtHasta};
        // Labels and fields are paired by index, one row every 35 pixels from y 40.
        for (int i = 0; i < campos.length; i++) {
            etiqueta(etiquetas[i], 20, 40 + 35 * i);
            agregar(campos[i], 130, 40 + 35 * i, 290, 30);
        }
        // Both dates default to today.
        txtDesde.setDate(new Date());
        txtHasta.setDate(new Date());
        // Each item is the employee number, a dash and the name with dots trimmed from both ends;
        // guardar reads the number back from that text.
        cargar(cmbEmpleado, "SELECT emp_nro || ' - ' || TRIM(BOTH '.' FROM emp_nombre) || ' ' || TRIM(BOTH '.' FROM emp_apelli) FROM empleado ORDER BY emp_nombre, emp_apelli", 0);
        // Areas are listed in ce_id order and mapped back to an id by their text in guardar.
        cargar(cmbArea, "SELECT trim(ce_area) FROM contrato_empleado ORDER BY ce_id", 0);
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * Runs sql and adds each first-column value to the combo when one is given. It returns the
     * last value read, or empty text when no row came back or the query failed. The id is bound as
     * the only parameter only when it is greater than zero. A query with a placeholder therefore
     * needs a positive id; otherwise the placeholder stays unbound, the error is shown and the
     * result is empty.
     */
    private String cargar(JComboBox<String> combo, String sql, int id) {
        String valor = "";
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement(sql);
            if (id > 0) {
                ps.setInt(1, id);
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                valor = rs.getString(1);
                if (combo != null) {
                    combo.addItem(valor);
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar " + e);
        }
        return valor;
    }

    @Override
    protected void guardar() {
        if (cmbEmpleado.getSelectedIndex() < 0 || cmbArea.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "SELECCIONE EMPLEADO Y AREA");
            return;
        }
        ContratosVO contrato = new ContratosVO();
        // Splitting on the dash reads the number back: an item such as 15 - NOMBRE APELLIDO gives
        // 15.
        contrato.setCon_empleadoid(Integer.parseInt(cmbEmpleado.getSelectedItem().toString().split(" - ")[0]));
        contrato.setCon_contratoempleadoid(DAOContratos.recuperaridarea(cmbArea.getSelectedItem().toString()));
        contrato.setCon_periododeprueba_desde(ut.dataString(txtDesde.getDate()));
        contrato.setCon_periododeprueba_hasta(ut.dataString(txtHasta.getDate()));
        contrato.setCon_fechaimpresion(ut.fechaActual());
        contrato.setCon_usuario(usuario);
        contrato.setCon_borrado(0);
        contrato.setCon_maquina(ut.nombrePC());
        // On success the list in FormListadoContrato searches again and the form closes; on
        // failure the form stays open with its data.
        if (DAOContratos.insert(contrato)) {
            JOptionPane.showMessageDialog(this, "CONTRATO GUARDADO");
            FormListadoContrato.btnBuscar.doClick();
            dispose();
        }
    }

    public void generarcontrato(int id, String nombre, String domicilio, String cedula, String salarioLetras, String salario, String inicio, String fin, String emision) {
        Map<String, Object> parametros = new HashMap<String, Object>();
        // The area text is read by id through cargar; the other values come from the caller
        // already formatted.
        parametros.put("area", cargar(null, "SELECT trim(ce_area) FROM contrato_empleado WHERE ce_id = ?", id));
        parametros.put("nombre", nombre);
        parametros.put("domicilio", domicilio);
        parametros.put("cedula", cedula);
        parametros.put("salarioletras", salarioLetras);
        parametros.put("salario", salario);
        parametros.put("inicio", inicio);
        parametros.put("fin", fin);
        parametros.put("emision", emision);
        // The empty data source means the report takes its content from the parameters only.
        DAOVentapintura_det.mostrarReporte("contratoTrabajo", "CONTRATO DE TRABAJO", parametros, new JREmptyDataSource());
    }
}
