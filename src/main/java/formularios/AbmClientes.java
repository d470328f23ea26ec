/*
 * Adds a client or edits an existing one in the clientes table, keyed by cedula. The constructor
 * only fills in the cedula. buscaCliente, when called, loads an existing row and records its code.
 * guardar then runs an INSERT when no code was recorded, or an UPDATE of that row otherwise,
 * binding the seven text fields and the contributor flag in a fixed order. Each successful save
 * closes the dialog. F5 saves and F11 closes.
 */
package formularios;

import Controler.DAOCliente;

import Model.ClienteVO;
import Model.UsuarioVO;

import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import jdbc.DB;

/** Alta y modificacion de un cliente (clientes) por su cedula. */
public class AbmClientes extends JDialog implements InterfaceClientes, InterfaceSeguridad {

    private final utGen ut = new utGen();
    /**
     * Zero means new client. buscaCliente sets it only when a matching row is found, and guardar
     * uses it to choose between INSERT and UPDATE.
     */
    private int codigo;

    /**
     * The cedula is only placed in the field. No lookup happens here, so codigo stays 0 until
     * buscaCliente is called.
     */
    public AbmClientes(JDialog parent, String cedula) {
        super(parent, true);
        initComponents();
        txtCedula.setText(cedula);
        setLocationRelativeTo(parent);
    }

    /**
     * Required by InterfaceSeguridad. The user data is ignored.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    /** Trae los datos del cliente de esa cedula, si existe. */
    public void buscaCliente(String cedula) {
        // Matches the trimmed cedula against the trimmed column and doubles single quotes so the
        // value stays inside the SQL literal.
        ClienteVO cli = DAOCliente.buscarClienteSQL("select * from clientes where trim(cli_cedula) = '" + cedula.trim().replace("'", "''") + "'");
        // A code above zero is taken as found. Otherwise the form and codigo are left as they
        // were, so a later save inserts.
        if (cli.getCodigo() > 0) {
            codigo = cli.getCodigo();
            txtCedula.setText(ut.trim(cli.getCedula()));
            txtNombre.setText(ut.trim(cli.getNombre()));
            txtApellido.setText(ut.trim(cli.getApellido()));
            txtRuc.setText(ut.trim(cli.getRuc()));
            txtDv.setText(ut.trim(cli.getDiv()));
            txtDireccion.setText(ut.trim(cli.getDireccion()));
            txtTelefono.setText(ut.trim(cli.getTelefono()));
            chkContribuyente.setSelected(cli.getCli_contribuyente() == 1);
        }
    }

    private void guardar() {
        // Cedula and name are the only required fields. Blank-only input counts as empty because
        // it is trimmed first.
        if (txtCedula.getText().trim().isEmpty() || txtNombre.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Favor ingresar la cedula y el nombre del cliente!!!");
            return;
        }
        try {
            DB.conecta();
            // Both statements list the same eight columns in the same order. That lets the single
            // binding loop below serve both INSERT and UPDATE.
            DB.executeSqlPs(codigo == 0
                    ? "insert into clientes (cli_cedula, cli_nombre, cli_apelli, cli_ruc, cli_dv, cli_direc, cli_tel, cli_contribuyente) values (?,?,?,?,?,?,?,?)"
                    : "update clientes set cli_cedula=?, cli_nombre=?, cli_apelli=?, cli_ruc=?, cli_dv=?, cli_direc=?, cli_tel=?, cli_contribuyente=? where cli_cod=" + codigo);
            // The array order must match the placeholder order: parameter i+1 gets field i, so
            // cedula is 1 and telefono is 7.
            javax.swing.JTextField[] campos = {txtCedula, txtNombre, txtApellido, txtRuc, txtDv, txtDireccion, txtTelefono};
            for (int i = 0; i < campos.length; i++) {
                // Every text value is trimmed and upper-cased before storing, whatever the user
                // typed.
                DB.stmt.setString(i + 1, campos[i].getText().trim().toUpperCase());
            }
            // Parameter 8 is the contributor flag, stored as 1 or 0.
            DB.stmt.setInt(8, chkContribuyente.isSelected() ? 1 : 0);
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(this, "Cliente guardado!");
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar el cliente " + e);
        } finally {
            // The connection is closed whether the save succeeded or failed.
            DB.desconecta();
        }
    }

    private void initComponents() {
        txtCedula = new javax.swing.JTextField();
        txtNombre = new javax.swing.JTextField();
        txtApellido = new javax.swing.JTextField();
        txtRuc = new javax.swing.JTextField();
        txtDv = new javax.swing.JTextField();
        txtDireccion = new javax.swing.JTextField();
        txtTelefono = new javax.swing.JTextField();
        chkContribuyente = new javax.swing.JCheckBox("CONTRIBUYENTE");
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CLIENTES");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        String[] etiquetas = {"CEDULA", "NOMBRE", "APELLIDO", "RUC", "DV", "DIRECCION", "TELEFONO"};
        javax.swing.JTextField[] campos = {txtCedula, txtNombre, txtApellido, txtRuc, txtDv, txtDireccion, txtTelefono};
        // Rows are 30 pixels apart, with labels 5 pixels below their fields. For example, row 6
        // (TELEFONO) puts its field at y=190, leaving the checkbox at 220 clear.
        for (int i = 0; i < campos.length; i++) {
            getContentPane().add(new javax.swing.JLabel(etiquetas[i]), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15 + i * 30, -1, -1));
            getContentPane().add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10 + i * 30, 300, -1));
        }
        getContentPane().add(chkContribuyente, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 220, -1, -1));

        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 255, 130, -1));
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 255, 130, -1));
        getRootPane().registerKeyboardAction(evt -> btnGuardar.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(evt -> btnSalir.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        setSize(430, 330);
    }

    private javax.swing.JButton btnGuardar, btnSalir;
    private javax.swing.JCheckBox chkContribuyente;
    private javax.swing.JTextField txtCedula, txtNombre, txtApellido, txtRuc, txtDv, txtDireccion, txtTelefono;
}
