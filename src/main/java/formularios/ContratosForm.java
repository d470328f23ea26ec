package formularios;

import Controler.DAOContratos;
import Controler.DAOVentapintura_det;

import Model.ContratosVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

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
public class ContratosForm extends javax.swing.JDialog implements InterfaceSeguridad {

    private final utGen ut = new utGen();
    private int usuario = 0;

    public ContratosForm(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        cargar(cmbEmpleado, "SELECT emp_nro || ' - ' || TRIM(BOTH '.' FROM emp_nombre) || ' ' || TRIM(BOTH '.' FROM emp_apelli) FROM empleado ORDER BY emp_nombre, emp_apelli", 0);
        cargar(cmbArea, "SELECT trim(ce_area) FROM contrato_empleado ORDER BY ce_id", 0);
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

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

    private void guardar() {
        if (cmbEmpleado.getSelectedIndex() < 0 || cmbArea.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "SELECCIONE EMPLEADO Y AREA");
            return;
        }
        ContratosVO contrato = new ContratosVO();
        contrato.setCon_empleadoid(Integer.parseInt(cmbEmpleado.getSelectedItem().toString().split(" - ")[0]));
        contrato.setCon_contratoempleadoid(DAOContratos.recuperaridarea(cmbArea.getSelectedItem().toString()));
        contrato.setCon_periododeprueba_desde(ut.dataString(txtDesde.getDate()));
        contrato.setCon_periododeprueba_hasta(ut.dataString(txtHasta.getDate()));
        contrato.setCon_fechaimpresion(ut.fechaActual());
        contrato.setCon_usuario(usuario);
        contrato.setCon_borrado(0);
        contrato.setCon_maquina(ut.nombrePC());
        if (DAOContratos.insert(contrato)) {
            JOptionPane.showMessageDialog(this, "CONTRATO GUARDADO");
            FormListadoContrato.btnBuscar.doClick();
            dispose();
        }
    }

    public void generarcontrato(int id, String nombre, String domicilio, String cedula, String salarioLetras, String salario, String inicio, String fin, String emision) {
        Map<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("area", cargar(null, "SELECT trim(ce_area) FROM contrato_empleado WHERE ce_id = ?", id));
        parametros.put("nombre", nombre);
        parametros.put("domicilio", domicilio);
        parametros.put("cedula", cedula);
        parametros.put("salarioletras", salarioLetras);
        parametros.put("salario", salario);
        parametros.put("inicio", inicio);
        parametros.put("fin", fin);
        parametros.put("emision", emision);
        DAOVentapintura_det.mostrarReporte("contratoTrabajo", "CONTRATO DE TRABAJO", parametros, new JREmptyDataSource());
    }

    private void initComponents() {
        cmbEmpleado = new JComboBox<String>();
        cmbArea = new JComboBox<String>();
        txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        String[] etiquetas = {"EMPLEADO:", "AREA:", "DESDE:", "HASTA:"};
        java.awt.Component[] campos = {cmbEmpleado, cmbArea, txtDesde, txtHasta};

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("NUEVO CONTRATO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        for (int i = 0; i < campos.length; i++) {
            getContentPane().add(new javax.swing.JLabel(etiquetas[i]), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15 + 35 * i, -1, -1));
            getContentPane().add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10 + 35 * i, 300, 25));
        }
        txtDesde.setDate(new Date());
        txtHasta.setDate(new Date());

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png")));
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 155, 140, 35));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 155, 140, 35));

        getRootPane().registerKeyboardAction(evt -> btnGuardar.doClick(), javax.swing.KeyStroke.getKeyStroke("F5"), javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(evt -> btnSalir.doClick(), javax.swing.KeyStroke.getKeyStroke("F11"), javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
        setSize(430, 240);
        setLocationRelativeTo(null);
    }

    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private JComboBox<String> cmbArea;
    private JComboBox<String> cmbEmpleado;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
}
