package formularios.CompraVehiculo;

import Controler.DAOAnFabricacion;
import Controler.DAOColor;
import Controler.DAOCompras;
import Controler.DAODetalleCompra;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOProveedors;
import Controler.DAOUbicacion_compra;

import Model.AnFabricacionVO;
import Model.ColorVO;
import Model.ComprasVO;
import Model.DetalleCompraVO;
import Model.EmpleadoVO;
import Model.ImportadorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ProcedenciaVO;
import Model.ProveedorsVO;
import Model.TipoVehiculoVO;
import Model.Ubicacion_compraVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.DialogoAvisoframe;
import Util.InterfaceOperacion;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import View.ABMAnfabricacion;
import View.ABMColor;
import View.ABMMarca;
import View.ABMModelo;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.CadConexion;
import jdbc.DB;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

public class CompraVehiculoChile extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceOperacion {

    /**
     * The purchase header being built. inicializarCabecera replaces it with a fresh ComprasVO and
     * numOperacion replaces it with a loaded one; cargarCompra fills it from the header fields
     * only at save time, inside confirmarCompra.
     */
    private ComprasVO compra;
    /**
     * True only after numOperacion has loaded an existing purchase, and reset to false by
     * inicializarCabecera. confirmarCompra reads it to choose delete-and-modify over insert, and
     * the save and cancel handlers read it to decide whether the dialog closes afterwards.
     */
    private boolean modificacion;
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnCancelar;
    /**
     * Public and static, so code outside this instance can reach the save button. Each new
     * instance reassigns it in initComponents.
     */
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnQuitar;
    private javax.swing.JButton btnSalir;
    /**
     * These combos are static so the static addItem methods, pasarID and recuperarDeGrilla can
     * refill or select them without an instance. Every constructor call replaces them with new
     * components.
     */
    public static javax.swing.JComboBox cmbAnfabricacion;
    public static javax.swing.JComboBox cmbColor;
    public static javax.swing.JComboBox cmbMarca;
    public static javax.swing.JComboBox cmbModelo;
    public static javax.swing.JComboBox cmbMoneda;
    private static javax.swing.JComboBox comboUbicacion;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;

    /**
     * Static entry point used by other dialogs to hand over a chosen supplier. It writes the code
     * and name directly without going through buscarProveedor, then moves focus to the
     * exchange-rate field, skipping BL and container.
     */
    static void pasarIDproveedor(int codigo, String detalle) {
        txtCodigo.setText(codigo + "");
        txtDetalle.setText(detalle);
        txtCotizacion.requestFocus();
    }

    /**
     * Reloads one of the four lookup combos and preselects the item whose code equals codigo. tipo
     * 1 means brand, 2 model, 3 year and 4 color, and any other value does nothing. The four
     * search buttons open FormBuscadorCombo with these same numbers 1 to 4.
     */
    static void pasarID(int codigo, int tipo) {
        switch (tipo) {
            case 1:
                addItemMarca(codigo);
                break;
            case 2:
                addItemModelo(codigo);
                break;
            case 3:
                addItemAnfabricacion(codigo);
                break;
            case 4:
                addItemColor(codigo);
                break;
        }
    }

    /**
     * The order matters. initComponents must run first because every later call touches its
     * widgets. tabPopular then swaps the placeholder grid model for the shared one. The combos are
     * filled next, with code 0 so the "SELECCIONA" placeholder stays selected unless an item
     * really has code 0, and location 2 is preselected if it exists. Finally inicializarTodo
     * clears the header, the detail fields and the grid.
     */
    public CompraVehiculoChile(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        addItemUbicacion(2);
        addItemMarca(0);
        addItemModelo(0);
        addItemAnfabricacion(0);
        addItemColor(0);
        cargarChoferes();
        inicializarTodo();
        txtporcentaje.setText("0");
    }

    /**
     * Keeps only the numeric user code. The login flag and the UsuarioVO are ignored. The code is
     * saved with the purchase in cargarCompra and passed on to the location maintenance dialog.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        this.usuario = usuarios;
    }

    /**
     * Creates the widgets, wires each listener to its handler method, and places everything on an
     * absolute layout. txtCotizacion, txtbL, txtContenedor and jButton5 are not created here: they
     * are static final fields built once when the class loads, so this method only configures and
     * places them.
     */
    private void initComponents() {

        txtcambiarentrega = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtComprobante = new JTextFieldHint(new JTextField(), "");
        jLabel16 = new javax.swing.JLabel();
        jcbo_condicion = new javax.swing.JComboBox<>();
        jLabel24 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtId = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        txtCodigo = new javax.swing.JTextField();
        txtDetalle = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        txtFecha = null;
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        txtNumChasis = new JTextFieldHint(new JTextField(), "");
        jLabel7 = new javax.swing.JLabel();
        cmbMarca = new javax.swing.JComboBox<>();
        jLabel10 = new javax.swing.JLabel();
        cmbModelo = new javax.swing.JComboBox<>();
        jButton3 = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        cmbColor = new javax.swing.JComboBox<>();
        cmbAnfabricacion = new javax.swing.JComboBox<>();
        jButton8 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jLabel18 = new javax.swing.JLabel();
        txtFob = new JTextFieldHint(new JTextField(), "US-dollar", "");
        jScrollPane2 = new javax.swing.JScrollPane();
        txtObservacion = new javax.swing.JTextArea();
        jLabel13 = new javax.swing.JLabel();
        txtCompraTotal = new javax.swing.JLabel();
        btnAgregar = new javax.swing.JButton();
        jLabel14 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel15 = new javax.swing.JLabel();
        txtCantidadRegistros = new javax.swing.JLabel();
        btnQuitar = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel19 = new javax.swing.JLabel();
        comboUbicacion = new javax.swing.JComboBox<>();
        jButton2 = new javax.swing.JButton();
        txtporcentaje = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        txttotalEntrega = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        txtsaldo = new javax.swing.JLabel();
        txtFlete = new JTextFieldHint(new JTextField(), "US-dollar", "");
        jLabel25 = new javax.swing.JLabel();
        txtTotal = new JTextFieldHint(new JTextField(), "US-dollar", "");
        jLabel27 = new javax.swing.JLabel();
        jButton10 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jButton9 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        txtOtrosGastos = new JTextFieldHint(new JTextField(), "US-dollar", "");
        jLabel26 = new javax.swing.JLabel();
        txtEntregaUs = new javax.swing.JTextField();
        jLabel29 = new javax.swing.JLabel();
        jLabel30 = new javax.swing.JLabel();
        txtTotalUs = new javax.swing.JTextField();
        txtSaldoUs = new javax.swing.JTextField();
        jLabel31 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();

        // txtcambiarentrega receives listeners here but is never added to jPanel1.
        txtcambiarentrega.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtcambiarentregaFocusLost(evt);
            }
        });
        txtcambiarentrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtcambiarentregaActionPerformed(evt);
            }
        });
        txtcambiarentrega.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtcambiarentregaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtcambiarentregaKeyTyped(evt);
            }
        });

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("<html>NRO.<br>COMPROBANTE:</html>");

        txtComprobante.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtComprobante.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtComprobante.setEnabled(true);
        txtComprobante.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtComprobanteFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtComprobanteFocusLost(evt);
            }
        });
        txtComprobante.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtComprobanteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtComprobanteKeyTyped(evt);
            }
        });

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel16.setText("<html>MONEDA DE<br>OPERACION:</html>");

        jcbo_condicion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"CONTADO", "CREDITO"}));
        // Credit becomes the default condition. Because this runs before the action listener is
        // attached, jcbo_condicionActionPerformed does not fire here; the constructor and
        // inicializarDetalle set the matching percentage value instead.
        jcbo_condicion.setSelectedIndex(1);
        jcbo_condicion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcbo_condicionActionPerformed(evt);
            }
        });

        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel24.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel24.setText("CONDICION:");

        jLabel3.setBackground(new java.awt.Color(51, 204, 0));
        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("REG. N\u00ba");
        jLabel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabel3.setOpaque(true);

        txtId.setBackground(new java.awt.Color(204, 204, 204));
        txtId.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtId.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtId.setBorder(new javax.swing.border.MatteBorder(null));
        txtId.setOpaque(true);
        txtId.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtIdKeyPressed(evt);
            }
        });

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("COMPRA DE VEHICULO - EJEMPLO MOTORS");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCodigo.setText("0");
        txtCodigo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodigoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 80, 28));

        txtDetalle.setEditable(false);
        txtDetalle.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jPanel1.add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 30, 200, 28));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 30, 50, 28));

        // A digit mask in the form two digits, slash, two digits, slash, four digits. If the
        // MaskFormatter constructor throws, mascara stays null and the field is created without a
        // mask.
        javax.swing.text.MaskFormatter mascara = null;
        try {
            mascara = new javax.swing.text.MaskFormatter("##/##/####");
        } catch (java.text.ParseException e) {
        }
        txtFecha=new javax.swing.JFormattedTextField(mascara);

        // Prefilled with the helper's current date. cargarCompra later saves whatever text is in
        // this field, trimmed.
        txtFecha.setText(ut.fechaActual());
        txtFecha.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtFecha.setEnabled(true);
        txtFecha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtFechaActionPerformed(evt);
            }
        });
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 30, 132, 28));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("VEHICULO \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 62, 999, -1));

        jLabel6.setText("CHASIS:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 86, 60, 30));

        txtNumChasis.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtNumChasis.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtNumChasis.setEnabled(true);
        txtNumChasis.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumChasisFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNumChasisFocusLost(evt);
            }
        });
        txtNumChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumChasisKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumChasisKeyTyped(evt);
            }
        });
        jPanel1.add(txtNumChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 86, 170, 30));

        jLabel7.setText("MARCA:");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 60, 30));

        cmbMarca.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMarcaFocusLost(evt);
            }
        });
        cmbMarca.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMarcaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMarca, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 120, 159, 30));

        jLabel10.setText("MODELO:");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 155, 60, 30));

        cmbModelo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbModeloFocusLost(evt);
            }
        });
        cmbModelo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbModeloKeyPressed(evt);
            }
        });
        jPanel1.add(cmbModelo, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 155, 159, 30));

        jButton3.setText("...");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 120, 30, 30));

        jLabel12.setText("AÑO:");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 60, 30));

        jLabel8.setText("COLOR:");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 225, 60, 30));

        cmbColor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbColorFocusGained(evt);
            }
        });
        cmbColor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbColorKeyPressed(evt);
            }
        });
        jPanel1.add(cmbColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 225, 159, 30));

        cmbAnfabricacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbAnfabricacionFocusLost(evt);
            }
        });
        cmbAnfabricacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbAnfabricacionKeyPressed(evt);
            }
        });
        jPanel1.add(cmbAnfabricacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 190, 159, 30));

        jButton8.setText("...");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 190, 30, 30));

        jButton6.setText("...");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 155, 30, 30));

        jButton4.setText("...");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 225, 30, 30));

        jLabel18.setText("PRE. FOB:");
        jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 120, 85, 30));

        txtFob.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFob.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtFobFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFobFocusLost(evt);
            }
        });
        txtFob.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtFobActionPerformed(evt);
            }
        });
        txtFob.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFobKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtFobKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtFobKeyTyped(evt);
            }
        });
        jPanel1.add(txtFob, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 120, 155, 30));

        txtObservacion.setColumns(20);
        txtObservacion.setRows(5);
        txtObservacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtObservacionFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtObservacionFocusLost(evt);
            }
        });
        txtObservacion.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                txtObservacionMouseClicked(evt);
            }
        });
        txtObservacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtObservacionKeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(txtObservacion);

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 90, 310, 60));

        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel13.setText("OBS.:");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 90, 34, 22));

        txtCompraTotal.setBackground(new java.awt.Color(204, 255, 204));
        txtCompraTotal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtCompraTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtCompraTotal.setText("0,00");
        txtCompraTotal.setOpaque(true);
        jPanel1.add(txtCompraTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(321, 478, 142, 20));

        btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add1.png"))); // NOI18N
        btnAgregar.setText("F1 AGREGAR");
        btnAgregar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnAgregar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnAgregar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 270, 112, 50));

        jLabel14.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel14.setText("ENTREGA:");
        jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(481, 479, -1, 20));

        // Placeholder model with four empty rows; tabPopular replaces it with the shared static
        // model before the dialog is shown.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(tabla);

        jPanel1.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 859, 200));

        jLabel15.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel15.setText("CANTIDAD: ");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 478, -1, 20));

        txtCantidadRegistros.setBackground(new java.awt.Color(204, 255, 204));
        txtCantidadRegistros.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtCantidadRegistros.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtCantidadRegistros.setText("0");
        txtCantidadRegistros.setOpaque(true);
        jPanel1.add(txtCantidadRegistros, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 478, 74, 20));

        btnQuitar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/trash2.png"))); // NOI18N
        btnQuitar.setText("F4 QUITAR");
        btnQuitar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnQuitar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnQuitar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnQuitar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuitarActionPerformed(evt);
            }
        });
        jPanel1.add(btnQuitar, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 340, 112, 50));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 516, 120, 67));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 516, 120, 67));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 516, 120, 67));

        jLabel19.setText("UBICACION:");
        jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 90, 79, 30));

        comboUbicacion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboUbicacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboUbicacionActionPerformed(evt);
            }
        });
        jPanel1.add(comboUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 90, 155, 30));

        jButton2.setText("jButton2");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 90, 29, 30));

        txtporcentaje.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtporcentajeKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtporcentajeKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtporcentajeKeyTyped(evt);
            }
        });
        jPanel1.add(txtporcentaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 230, 50, 30));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel1.setText("%");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 230, 20, 30));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("TOTAL:");
        jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(276, 479, -1, 20));

        txttotalEntrega.setBackground(new java.awt.Color(204, 255, 204));
        txttotalEntrega.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txttotalEntrega.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txttotalEntrega.setText("0,00");
        txttotalEntrega.setOpaque(true);
        jPanel1.add(txttotalEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(544, 478, 130, 20));

        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel21.setText("SALDO: ");
        jPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(684, 479, -1, 20));

        txtsaldo.setBackground(new java.awt.Color(204, 255, 204));
        txtsaldo.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtsaldo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtsaldo.setText("0,00");
        txtsaldo.setOpaque(true);
        jPanel1.add(txtsaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(733, 478, 136, 20));

        txtFlete.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFlete.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtFleteFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFleteFocusLost(evt);
            }
        });
        txtFlete.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFleteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtFleteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtFleteKeyTyped(evt);
            }
        });
        jPanel1.add(txtFlete, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 160, 155, 30));

        jLabel25.setText("TOTAL");
        jPanel1.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 230, 85, 30));

        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // Disabled because only calculeTotal writes it, with the sum in the operation currency;
        // recuperarDeGrilla writes the stored purchase price instead.
        txtTotal.setEnabled(false);
        txtTotal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtTotalFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalFocusLost(evt);
            }
        });
        txtTotal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalKeyTyped(evt);
            }
        });
        jPanel1.add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 230, 155, 30));

        jLabel27.setText("GAST. TRANS.");
        jPanel1.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 160, 85, 30));

        jButton10.setToolTipText("SUGERENCIA POR CHASIS");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 80, -1, 30));

        txtCotizacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusLost(evt);
            }
        });
        txtCotizacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyTyped(evt);
            }
        });
        jPanel1.add(txtCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 30, 130, 28));

        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 120, 20, 30));

        jButton9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 155, 20, 30));

        jButton11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 190, 20, -1));

        jButton12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 225, 20, 30));

        jButton5.setText("AGREGAR FOTO");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 160, 300, -1));

        jLabel28.setText("O. GASTOS:");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 190, 85, 30));

        txtOtrosGastos.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtOtrosGastos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtOtrosGastosFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtOtrosGastosFocusLost(evt);
            }
        });
        txtOtrosGastos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtOtrosGastosKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtOtrosGastosKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtOtrosGastosKeyTyped(evt);
            }
        });
        jPanel1.add(txtOtrosGastos, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 190, 155, 30));

        jLabel26.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel26.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel26.setText("PROVEEDOR                                                                                            NRO BL                                 CONTENEDOR                 MONEDA                         COTIZACION                        FECHA DE COMPRA ");
        jPanel1.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 982, -1));

        txtbL.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtbLKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtbLKeyReleased(evt);
            }
        });
        jPanel1.add(txtbL, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 30, 128, 28));

        txtContenedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtContenedorKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtContenedorKeyReleased(evt);
            }
        });
        jPanel1.add(txtContenedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 30, 130, 28));

        // The three USD fields are disabled and written only by calculeTotal and
        // recuperarDeGrilla. cargar reads them as a line's total, down payment and balance.
        txtEntregaUs.setText("0");
        txtEntregaUs.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtEntregaUs.setEnabled(false);
        jPanel1.add(txtEntregaUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 230, 110, 30));

        jLabel29.setText("ENTREGA");
        jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 210, 100, 20));

        jLabel30.setText("TOTAL USD,");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 210, 110, 20));

        txtTotalUs.setText("0");
        txtTotalUs.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalUs.setEnabled(false);
        jPanel1.add(txtTotalUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 230, 110, 30));

        txtSaldoUs.setText("0");
        txtSaldoUs.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtSaldoUs.setEnabled(false);
        jPanel1.add(txtSaldoUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 230, 110, 30));

        jLabel31.setText("SALDO");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 210, 100, 20));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Each label starts with the numeric currency code before " - ". validarDetalle and
        // cargarCompra split on that separator and parse the first piece, so "2 -  DOLARES" yields
        // 2 despite the extra space. Index 0 holds code 2 and index 1 holds code 3, which is what
        // the index arithmetic in cargarInterfaz and the no-conversion branch in calculeTotal
        // depend on.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"2 -  DOLARES", "3 - YEN"}));
        cmbMoneda.setEnabled(true);
        cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusLost(evt);
            }
        });
        cmbMoneda.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbMonedaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cmbMonedaMouseEntered(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                cmbMonedaMousePressed(evt);
            }
        });
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 30, 110, 30));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 6, -1, 619));

        setSize(new java.awt.Dimension(1025, 625));
        setLocationRelativeTo(null);
    }

    private void txtFechaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtIdKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtNumChasisFocusGained(java.awt.event.FocusEvent evt) {
        txtNumChasis.selectAll();
    }

    /**
     * A blank chassis is turned into "0", which validarDetalle treats the same as no chassis. Any
     * other text is checked against the database.
     */
    private void txtNumChasisFocusLost(java.awt.event.FocusEvent evt) {
        if (txtNumChasis.getText().length() > 0) {
            validarchasis();
        } else {
            txtNumChasis.setText("0");
        }
    }

    /**
     * Warns when the typed chassis already exists in detalle_compra. It only shows a message and
     * returns focus: it does not clear the field, and btnAgregar can still add the line. Any
     * exception is printed and otherwise ignored.
     */
    private void validarchasis() {
        try {
            // The visible text is only uppercased, so dots and spaces the user typed stay in the
            // field. Normalising happens only for the comparison below.
            txtNumChasis.setText(txtNumChasis.getText().toUpperCase());
            int mensaje = 0;

            // Normaliza el número de chasis ingresado
            String inputChassis = txtNumChasis.getText().replace(".", "").replace(" ", "").toUpperCase();
            // The stored value has its dots removed but not its spaces, while the input has both
            // removed. For example, input "ab.12 3" becomes "AB123" and matches a stored "AB.123".
            // Single quotes are doubled so the value stays inside the SQL literal.
            String sql = "SELECT dc_chasis FROM detalle_compra WHERE REPLACE(dc_chasis, '.', '') = '" + inputChassis.replace("'", "''") + "'";

            DB.conecta();
            DB.executeSQLQuery(sql);

            // One matching row is enough; the row's contents are never read.
            if (DB.resultset.next()) {
                mensaje = 1;
            }
            DB.desconecta();

            if (mensaje == 1) {
                JOptionPane.showMessageDialog(null, "CHASIS YA SE ENCUENTRA REGISTRADO!");
                txtNumChasis.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enter moves on to the brand combo; the arrow-up branch is empty.
     */
    private void txtNumChasisKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbMarca.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
        }
        botonGen(evt);

    }

    /**
     * A KeyListener's keyTyped runs before the typed character reaches the field, so the length
     * test sees the text as it was before this key. The photo button is therefore enabled once the
     * field already held text when a key was typed.
     */
    private void txtNumChasisKeyTyped(java.awt.event.KeyEvent evt) {
        ut.maxLeng(evt, txtNumChasis.getText(), 80);
        if (txtNumChasis.getText().length() > 0) {
            jButton5.setEnabled(true);
        }
    }

    private void cmbMarcaFocusLost(java.awt.event.FocusEvent evt) {
    }

    /**
     * On any key in the brand combo, the combo is made editable, decorated with the SwingX
     * autocompletion, and its popup reopened so the filtered list shows. The listener added to the
     * editor's text field handles Enter typed inside the now-editable text, moving to the model
     * combo. The cast assumes the combo's editor component is a JTextField.
     */
    private void cmbMarcaKeyPressed(java.awt.event.KeyEvent evt) {
        JTextField editorcomp = (JTextField) cmbMarca.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                int index = 0;
                for (int i = 0; i < cmbMarca.getItemCount() - 1; i++) {
                    if (cmbMarca.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    cmbModelo.requestFocus();
                }

            }
        });

        cmbMarca.setEditable(true);
        AutoCompleteDecorator.decorate(cmbMarca);
        cmbMarca.hidePopup();
        cmbMarca.showPopup();

        // Enter and the right arrow both continue to the model combo.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbModelo.requestFocus();
        }
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            cmbModelo.requestFocus();
        }

    }

    /**
     * The brand maintenance dialog is modal, so show() blocks until it closes. Only then is the
     * brand list reloaded, so new or edited brands appear. Reloading with code 0 leaves the
     * placeholder selected.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        ABMMarca m = new ABMMarca(this, true);
        m.show();
        addItemMarca(0);
        cmbMarca.requestFocus();
    }

    private void cmbModeloFocusLost(java.awt.event.FocusEvent evt) {
    }

    /**
     * Same autocompletion setup as the brand combo. Enter inside the editor or the right arrow
     * moves on to the year combo, and the up arrow goes back to brand.
     */
    private void cmbModeloKeyPressed(java.awt.event.KeyEvent evt) {
        JTextField editorcomp = (JTextField) cmbModelo.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                int index = 0;
                for (int i = 0; i < cmbModelo.getItemCount() - 1; i++) {
                    if (cmbModelo.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    cmbAnfabricacion.requestFocus();
                }

            }
        });
        cmbModelo.setEditable(true);
        AutoCompleteDecorator.decorate(cmbModelo);
        cmbModelo.hidePopup();
        cmbModelo.showPopup();
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            cmbMarca.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            cmbAnfabricacion.requestFocus();
        }
    }

    /**
     * Reloads models after the modal maintenance dialog closes, resetting the selection to the
     * placeholder.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        ABMModelo m = new ABMModelo(CompraVehiculoChile.this, true);
        m.show();
        addItemModelo(0);
        cmbModelo.requestFocus();
    }

    private void cmbAnfabricacionFocusLost(java.awt.event.FocusEvent evt) {
    }

    /**
     * Same autocompletion setup. Enter inside the editor moves to color, the up arrow also moves
     * to color, and the right arrow jumps to the FOB field.
     */
    private void cmbAnfabricacionKeyPressed(java.awt.event.KeyEvent evt) {
        JTextField editorcomp = (JTextField) cmbAnfabricacion.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                int index = 0;
                for (int i = 0; i < cmbAnfabricacion.getItemCount() - 1; i++) {
                    if (cmbAnfabricacion.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    cmbColor.requestFocus();
                }

            }
        });
        cmbAnfabricacion.setEditable(true);
        AutoCompleteDecorator.decorate(cmbAnfabricacion);
        cmbAnfabricacion.hidePopup();
        cmbAnfabricacion.showPopup();
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            cmbColor.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            txtFob.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Reloads the year list once the modal year maintenance dialog has closed.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        ABMAnfabricacion a = new ABMAnfabricacion(this, true);
        a.show();
        addItemAnfabricacion(0);
        cmbAnfabricacion.requestFocus();
    }

    private void cmbColorFocusGained(java.awt.event.FocusEvent evt) {
    }

    /**
     * Same autocompletion setup. Enter inside the editor or the right arrow moves to FOB, and the
     * up arrow goes back to the year combo.
     */
    private void cmbColorKeyPressed(java.awt.event.KeyEvent evt) {
        JTextField editorcomp = (JTextField) cmbColor.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                int index = 0;
                for (int i = 0; i < cmbColor.getItemCount() - 1; i++) {
                    if (cmbColor.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    txtFob.requestFocus();
                }

            }
        });
        cmbColor.setEditable(true);
        AutoCompleteDecorator.decorate(cmbColor);
        cmbColor.hidePopup();
        cmbColor.showPopup();
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            cmbAnfabricacion.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            txtFob.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Reloads colors after the modal color maintenance dialog returns.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        ABMColor c = new ABMColor(this, true);
        c.show();
        addItemColor(0);
        cmbColor.requestFocus();
    }

    private void txtObservacionFocusGained(java.awt.event.FocusEvent evt) {
        txtObservacion.selectAll();
    }

    private void txtObservacionFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void txtObservacionMouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Enter and Tab both jump to the add button instead of being typed into the text area.
     */
    private void txtObservacionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_TAB) {
            btnAgregar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * A non-empty value is normalised by parsing it and formatting it back, and then the line
     * totals are recalculated. An empty field becomes "0,00" without a recalculation, so the USD
     * fields keep their previous figures until another field triggers calculeTotal.
     */
    private void txtFobFocusLost(java.awt.event.FocusEvent evt) {
        if (txtFob.getText().length() > 0) {
            txtFob.setText(ut.cambDecimal(ut.cambNumero(txtFob.getText())));
            calculeTotal();
        } else {
            txtFob.setText("0,00");
        }
    }

    private void txtFobKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFlete.requestFocus();
        }
    }

    /**
     * Filters typed characters to those the helper accepts for decimals; KeyReleased then
     * reformats the text.
     */
    private void txtFobKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Adds the vehicle being edited to the grid. validarDetalle throws with a user message for the
     * first missing field, and that message is shown by the catch below. The line's amounts are
     * copied from the USD fields, so they reflect the last time calculeTotal ran.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            validarDetalle();
            DetalleCompraVO det = new DetalleCompraVO();
            cargar(det);
            // The chassis acts as the grid key. If the same chassis is already present, the user
            // must confirm editing it; declining leaves both the grid and the fields untouched.
            Integer ya = existeEnGrilla(det.getChasis());
            boolean ok = false;
            if (ya > -1) {
                DialogoAviso d = new DialogoAviso(this, true, "¿Desea Editar el Vehiculo ?");
                d.show();
                if (d.getReturnStatus() == 1) {
                    // The old row is removed and the new one appended at the end. For example,
                    // rows A, B, C become A, C, B when B is edited.
                    quitarFilaEnGrilla(ya);
                    ok = true;
                }
            } else {
                ok = true;
            }
            if (ok) {
                // Clearing the detail fields happens only after the row is stored, because cargar
                // has already copied their values into det.
                aniadirFilaEnGrilla(det);
                inicializarDetalle();
                total();
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());

        }
    }

    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
    }

    /**
     * The confirmation is shown whenever the grid has rows, but a row is removed only if the user
     * accepts and one is selected. The totals are then recomputed from the rows that remain.
     */
    private void btnQuitarActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea quitar ?");
            d.show();
            if (d.getReturnStatus() == 1 && tabla.getSelectedRow() > -1) {
                quitarFilaEnGrilla(tabla.getSelectedRow());
                total();
            }
        }
    }

    /**
     * A double-click copies the clicked line back into the edit fields through the VO kept in
     * column 0. The row stays in the grid; pressing add again with the same chassis triggers the
     * edit prompt, which replaces it.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                Integer fila = tabla.getSelectedRow();
                if (fila > -1) {
                    DetalleCompraVO det = (DetalleCompraVO) modelo.getValueAt(fila, 0);
                    recuperarDeGrilla(det);
                }
            }
        }
    }

    /**
     * The P key exports the grid to PDF under the given title.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_P) {
            ut.exportarTablaAPDF(tabla, this, "ITEMS DE LA COMPRA");
        }
        botonGen(evt);
    }

    /**
     * Saves the whole purchase. Header validation errors reach the outer catch and are only shown
     * to the user. The edit flag is copied before anything else because inicializarTodo resets
     * modificacion to false, and the copy is what decides whether to close the dialog after an
     * edit.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            boolean hecho = false;
            boolean cerrarAlTerminar = modificacion;
            validarCabecera();
            DialogoAviso d = new DialogoAviso(this, true, "¿Confirmar operación?");
            d.show();
            if (d.getReturnStatus() == 1) {
                try {
                    // One connection with autocommit off, so the header, the deleted old lines and
                    // the inserted new lines are committed together, or all rolled back if
                    // confirmarCompra throws.
                    CadConexion.conectar();
                    CadConexion.autocommit(false);
                    confirmarCompra(CadConexion.getConn());
                    CadConexion.commit();
                    hecho = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    CadConexion.rollback();
                    JOptionPane.showMessageDialog(this, e.getMessage());
                } finally {
                    // The connection is closed in every case. Success is announced and the form
                    // reset only after the commit has happened.
                    CadConexion.close();
                    if (hecho) {
                        JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA");
                        inicializarTodo();
                        if (cerrarAlTerminar) {
                            dispose();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Discards the purchase after confirmation. The edit flag is captured before the reset for the
     * same reason as in the save handler: an edited purchase closes the dialog, while a new one
     * just clears the form.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        boolean cerrarAlTerminar = modificacion;
        DialogoAvisoframe d = new DialogoAvisoframe(null, true, "¿CANCELAR COMPRA?");
        d.setLocationRelativeTo(this);
        d.show();
        if (d.getReturnStatus() == 1) {
            inicializarTodo();
            if (cerrarAlTerminar) {
                dispose();
            }
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
    }

    /**
     * Reformats the text as a decimal mask on every key release, so the field is always shown
     * formatted while typing.
     */
    private void txtFobKeyReleased(java.awt.event.KeyEvent evt) {
        txtFob.setText(ut.mascaraDecimal(txtFob.getText()));
    }

    /**
     * Opens the supplier search dialog modally, passing 5 unchanged.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorProveedor dialog = new FormBuscadorProveedor(null, true, 5);
        dialog.show();
    }

    /**
     * Enter validates the supplier code, replacing it with "0" if it is unknown, and moves on to
     * the BL field.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscarProveedor();
            txtbL.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {

    }

    /**
     * Leaving the currency combo recalculates the line, since calculeTotal converts by the
     * exchange rate only when the second currency is selected.
     */
    private void cmbMonedaFocusLost(java.awt.event.FocusEvent evt) {
        String cod = (String) cmbMoneda.getSelectedItem();
        String[] com = cod.split(" - ");
        calculeTotal();
    }

    private void cmbMonedaMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaMousePressed(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtComprobanteFocusGained(java.awt.event.FocusEvent evt) {
        txtComprobante.selectAll();
    }

    private void txtComprobanteFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void txtComprobanteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNumChasis.requestFocus();
        }
        botonGen(evt);
    }

    private void txtComprobanteKeyTyped(java.awt.event.KeyEvent evt) {
    }

    /**
     * Any way of leaving the code field normalises it through buscarProveedor, to a known supplier
     * or to "0".
     */
    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {
        buscarProveedor();
    }

    private void txtCodigoFocusGained(java.awt.event.FocusEvent evt) {
        txtCodigo.selectAll();
    }

    private void comboUbicacionActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Opens location maintenance with the current user code. The location combo is not reloaded
     * when that dialog closes.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        FormAdministrarUbicacionCompra dialog = new FormAdministrarUbicacionCompra(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }

    private void txtporcentajeKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Only digits are accepted in the percentage field, although KeyReleased reformats it with the
     * decimal mask.
     */
    private void txtporcentajeKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    /**
     * Spreads a down-payment amount over the grid in proportion to each row. The percentage is the
     * entered amount over the purchase total; for example 3000 against a total of 12000 gives 25.
     * Each row's column 12 then becomes that percentage of the row's column 9 value, so a row
     * holding 4000 there gets 1000. Only the displayed cells change: the DetalleCompraVO in column
     * 0 keeps its old down payment, so total() and the saved lines are not affected.
     */
    private void txtcambiarentregaActionPerformed(java.awt.event.ActionEvent evt) {

        double entrega = ut.cambNumero(txtcambiarentrega.getText());

        double total = ut.cambNumero(txtCompraTotal.getText());

        double porcentaje = (entrega / total) * 100;

        for (int row = 0; row < tabla.getRowCount(); row++) {

            // The cast works because every cell after column 0 is stored as text by
            // aniadirFilaEnGrilla.
            String totalFila1 = (String) tabla.getValueAt(row, 9);

            double totalFila = ut.cambNumero(totalFila1);
            double nuevaEntregaFila = (porcentaje / 100) * totalFila;

            tabla.setValueAt(ut.cambDecimal(nuevaEntregaFila), row, 12);
        }

    }

    private void txtcambiarentregaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtcambiarentregaKeyReleased(java.awt.event.KeyEvent evt) {
        txtcambiarentrega.setText(ut.mascaraDecimal(txtcambiarentrega.getText()));
    }

    /**
     * Empty input becomes "0,00"; anything else is parsed and formatted back.
     */
    private void txtcambiarentregaFocusLost(java.awt.event.FocusEvent evt) {
        if (txtcambiarentrega.getText().length() > 0) {
            txtcambiarentrega.setText(ut.cambDecimal(ut.cambNumero(txtcambiarentrega.getText())));
        } else {
            txtcambiarentrega.setText("0,00");
        }
    }

    /**
     * Index 1 is credit: the percentage field is shown and reset to 0 so the user enters a down
     * payment. Cash hides it and fixes it at 100, meaning the whole amount is paid. calculeTotal
     * is not called here, so the USD fields change only on the next recalculation.
     */
    private void jcbo_condicionActionPerformed(java.awt.event.ActionEvent evt) {

        if (jcbo_condicion.getSelectedIndex() == 1) {
            txtporcentaje.setVisible(true);
            jLabel1.setVisible(true);
            txtporcentaje.setText("0");
        } else {
            txtporcentaje.setVisible(false);
            jLabel1.setVisible(false);

            txtporcentaje.setText("100");
        }
    }

    private void txtFleteFocusGained(java.awt.event.FocusEvent evt) {
        txtFlete.selectAll();
    }

    /**
     * Same normalise-then-recalculate rule as the FOB field; an empty field becomes "0,00" without
     * a recalculation.
     */
    private void txtFleteFocusLost(java.awt.event.FocusEvent evt) {
        if (txtFlete.getText().length() > 0) {
            txtFlete.setText(ut.cambDecimal(ut.cambNumero(txtFlete.getText())));
            calculeTotal();
        } else {
            txtFlete.setText("0,00");
        }

    }

    private void txtFleteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtOtrosGastos.requestFocus();
        }
    }

    private void txtFleteKeyReleased(java.awt.event.KeyEvent evt) {
        txtFlete.setText(ut.mascaraDecimal(txtFlete.getText()));
    }

    private void txtFleteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void txtTotalFocusLost(java.awt.event.FocusEvent evt) {

    }

    private void txtTotalKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void txtTotalKeyReleased(java.awt.event.KeyEvent evt) {

    }

    private void txtTotalKeyTyped(java.awt.event.KeyEvent evt) {
    }

    /**
     * Opens the chassis suggestion dialog with the current chassis text. Because leaving an empty
     * chassis field stores "0", that value also passes the length check.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {

        if (txtNumChasis.getText().length() > 0) {

            FormSugerenciaCompras dialog = new FormSugerenciaCompras(null, true, txtNumChasis.getText());
            dialog.show();

        } else {
            JOptionPane.showMessageDialog(null, "INGRESE EL CHASIS!");
        }
    }

    /**
     * Each search button opens the same combo finder; the number 1 to 4 chooses the list and
     * matches the tipo cases of pasarID.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorCombo dialog = new FormBuscadorCombo(null, true, 1);
        dialog.show();
    }

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorCombo dialog = new FormBuscadorCombo(null, true, 2);
        dialog.show();
    }

    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorCombo dialog = new FormBuscadorCombo(null, true, 3);
        dialog.show();
    }

    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorCombo dialog = new FormBuscadorCombo(null, true, 4);
        dialog.show();
    }

    /**
     * Adds a photo through the helper, keyed by the uppercased chassis text.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        if (txtNumChasis.getText().length() > 0) {

            utGen.aGGImagenPorChasisEnApp(txtNumChasis.getText().toUpperCase());
        }
    }

    private void txtOtrosGastosFocusGained(java.awt.event.FocusEvent evt) {
        txtOtrosGastos.selectAll();
    }

    private void txtOtrosGastosFocusLost(java.awt.event.FocusEvent evt) {
        if (txtOtrosGastos.getText().length() > 0) {
            txtOtrosGastos.setText(ut.cambDecimal(ut.cambNumero(txtOtrosGastos.getText())));
            calculeTotal();
        } else {
            txtOtrosGastos.setText("0,00");
        }
    }

    /**
     * On credit the cursor goes to the percentage field. On cash that field is hidden, so it goes
     * straight to the observations.
     */
    private void txtOtrosGastosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jcbo_condicion.getSelectedIndex() == 1) {
                txtporcentaje.requestFocus();
            } else {
                txtObservacion.requestFocus();
            }

        }
    }

    private void txtOtrosGastosKeyReleased(java.awt.event.KeyEvent evt) {
        txtOtrosGastos.setText(ut.mascaraDecimal(txtOtrosGastos.getText()));
    }

    private void txtOtrosGastosKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtCotizacionKeyReleased(java.awt.event.KeyEvent evt) {
        txtCotizacion.setText(ut.mascaraDecimal(txtCotizacion.getText()));
    }

    private void txtCotizacionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNumChasis.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Recalculating on every key release keeps the USD down payment and balance in step while the
     * percentage is typed.
     */
    private void txtporcentajeKeyReleased(java.awt.event.KeyEvent evt) {
        txtporcentaje.setText(ut.mascaraDecimal(txtporcentaje.getText()));
        calculeTotal();
    }

    private void txtbLKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtContenedor.requestFocus();
        }
    }

    private void txtbLKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtContenedorKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCotizacion.requestFocus();
        }
    }

    private void txtContenedorKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtCotizacionKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtFobFocusGained(java.awt.event.FocusEvent evt) {
        txtFob.selectAll();
    }

    /**
     * A non-empty rate is normalised and the line recalculated; an empty one becomes "0,00".
     */
    private void txtCotizacionFocusLost(java.awt.event.FocusEvent evt) {
        if (txtCotizacion.getText().length() > 0) {
            txtCotizacion.setText(ut.cambDecimal(ut.cambNumero(txtCotizacion.getText())));
            calculeTotal();
        } else {
            txtCotizacion.setText("0,00");
        }
    }

    private void txtFobActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch: closing the window ends the JVM through this listener, even
            // though the dialog's own close operation does nothing.
            public void run() {
                CompraVehiculoChile dialog = new CompraVehiculoChile(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Created once when the class loads and shared by every instance. inicializarDetalle disables
     * it and typing a chassis or recovering a line enables it.
     */
    public static final javax.swing.JButton jButton5 = new javax.swing.JButton();
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JComboBox<String> jcbo_condicion;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidadRegistros;
    public static javax.swing.JTextField txtCodigo;
    private javax.swing.JLabel txtCompraTotal;
    public static javax.swing.JTextField txtComprobante;
    /**
     * These three fields are static final, created at class load, so all instances share the same
     * BL, container and exchange-rate components.
     */
    public static final JTextField txtContenedor = new javax.swing.JTextField();
    public static final JTextField txtCotizacion = new javax.swing.JTextField();
    public static javax.swing.JTextField txtDetalle;
    private static javax.swing.JTextField txtEntregaUs;
    public static javax.swing.JTextField txtFecha;
    public static javax.swing.JTextField txtFlete;
    public static javax.swing.JTextField txtFob;
    public static javax.swing.JLabel txtId;
    public static javax.swing.JTextField txtNumChasis;
    public static javax.swing.JTextArea txtObservacion;
    public static javax.swing.JTextField txtOtrosGastos;
    private static javax.swing.JTextField txtSaldoUs;
    public static javax.swing.JTextField txtTotal;
    private static javax.swing.JTextField txtTotalUs;
    public static final JTextField txtbL = new javax.swing.JTextField();
    private javax.swing.JTextField txtcambiarentrega;
    private static javax.swing.JTextField txtporcentaje;
    private javax.swing.JLabel txtsaldo;
    private javax.swing.JLabel txttotalEntrega;

    /**
     * Code of the logged-in user, set by Login. It is shared statically and saved with every
     * purchase.
     */
    public static int usuario = 0;
    public static utGen ut = new utGen();
    /**
     * The one grid model for all instances. Column 0 holds the DetalleCompraVO itself and the
     * other columns hold display text. existeEnGrilla, total, confirmarCompra and the double-click
     * handler all read the VO from column 0.
     */
    public static TableModel modelo = new TableModel();

    /**
     * Attaches the shared model and gives it the 13 column titles with no rows. Only the first
     * five columns get a preferred width, and every cell is drawn by the generic renderer.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String col[] = new String[13];
        col[0] = "CHASIS";
        col[1] = "MARCA";
        col[2] = "MODELO";
        col[3] = "AÑO";
        col[4] = "COLOR";
        col[5] = "UBICACION";
        col[6] = "OBS.";
        col[7] = "FOB";
        col[8] = "FLETE";
        col[9] = "OTROS GASTOS";
        col[10] = "TOTAL";
        col[11] = "PORCENTAJE";
        col[12] = "ENTREGA";
        modelo.setDataVector(null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(140);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }

    private void botonGen(java.awt.event.KeyEvent evt) {
    }

    /**
     * Slot 0 holds the "SELECCIONA" string and each location sits one slot after its list index,
     * so a match at i selects i + 1. For example, ids [5, 2, 9] with cod 2 select slot 2. When
     * nothing matches, the placeholder stays selected; when several match, the last one wins.
     */
    private void addItemUbicacion(int cod) {
        comboUbicacion.removeAllItems();
        comboUbicacion.addItem("SELECCIONA");
        List<Ubicacion_compraVO> lista = DAOUbicacion_compra.listar();
        int index = 0;
        for (int i = 0; i < lista.size(); i++) {
            Ubicacion_compraVO c = lista.get(i);
            comboUbicacion.addItem(c);
            if (c.getUbc_id() == cod) {
                index = i + 1;
            }
        }
        comboUbicacion.setSelectedIndex(index);
    }

    /**
     * Static so pasarID can call it from other dialogs. It uses the brand list meant for display
     * and follows the same placeholder-plus-offset rule as the other combo loaders.
     */
    public static void addItemMarca(int codigo) {
        cmbMarca.removeAllItems();
        cmbMarca.addItem("SELECCIONA");
        List<MarcasVO> lista = DAOMarca.listarSolomostrarapp();
        int index = 0;
        for (int i = 0; i < lista.size(); i++) {
            MarcasVO c = lista.get(i);
            if (c.getCodigo() == codigo) {
                index = i + 1;
            }
            cmbMarca.addItem(c);
        }
        cmbMarca.setSelectedIndex(index);
    }

    /**
     * Color list with the placeholder in slot 0; the selected slot is the matching position plus
     * one, or 0 if no code matches.
     */
    public static void addItemColor(int codigo) {
        cmbColor.removeAllItems();
        cmbColor.addItem("SELECCIONA");
        List<ColorVO> lista = DAOColor.listar();
        int index = 0;
        for (int i = 0; i < lista.size(); i++) {
            ColorVO c = lista.get(i);
            cmbColor.addItem(c);
            if (c.getCodigo() == codigo) {
                index = i + 1;
            }
        }
        cmbColor.setSelectedIndex(index);
    }

    /**
     * Model list loader; sw is the combo slot of the matching model, shifted by one for the
     * placeholder.
     */
    public static void addItemModelo(int codigo) {
        cmbModelo.removeAllItems();
        cmbModelo.addItem("SELECCIONA");
        List<ModeloVO> lista = DAOModelo.listar();
        int sw = 0;
        for (int i = 0; i < lista.size(); i++) {
            ModeloVO c = lista.get(i);
            cmbModelo.addItem(c);
            if (c.getCodigo() == codigo) {
                sw = i + 1;
            }
        }
        cmbModelo.setSelectedIndex(sw);
    }

    /**
     * Year list loader with the same offset rule.
     */
    public static void addItemAnfabricacion(int codigo) {
        cmbAnfabricacion.removeAllItems();
        cmbAnfabricacion.addItem("SELECCIONA");
        List<AnFabricacionVO> lista = DAOAnFabricacion.listar();
        int sw = 0;
        for (int i = 0; i < lista.size(); i++) {
            AnFabricacionVO c = lista.get(i);
            cmbAnfabricacion.addItem(c);
            if (c.getCodigo() == codigo) {
                sw = i + 1;
            }
        }
        cmbAnfabricacion.setSelectedIndex(sw);
    }

    /**
     * The checks run in screen order and stop at the first failure, moving focus to that field and
     * throwing a message that btnAgregar shows.
     */
    private void validarDetalle() throws Exception {
        // "0" is what leaving an empty chassis field stores, so it counts as no chassis.
        if (ut.trim(txtNumChasis.getText()).equals("0") || ut.trim(txtNumChasis.getText()).equals("")) {
            txtNumChasis.requestFocus();
            throw new Exception("SELECCIONE CHASIS");
        }

        // A missing exchange rate blocks the line only for currency code 3. With code 2,
        // calculeTotal does no conversion, so the rate is not needed.
        if (ut.cambNumero(txtCotizacion.getText()) <= 0) {
            String cod = cmbMoneda.getSelectedItem().toString();
            String[] com = cod.split(" - ");
            if (Integer.parseInt(com[0]) == 3) {
                txtCotizacion.requestFocus();
                throw new Exception("INGRESE COTIZACION");
            }
        }

        // Las casillas con "SELECCIONA" no admiten el cast y cuentan como sin seleccionar
        try {
            // A null selection would pass the cast, so only the placeholder string is rejected
            // here.
            Object selectedItem = (MarcasVO) cmbMarca.getSelectedItem();
        } catch (Exception e) {
            cmbMarca.requestFocus();
            throw new Exception("SELECCIONE MARCA");
        }
        try {
            Object selectedItem = (ModeloVO) cmbModelo.getSelectedItem();
        } catch (Exception Ex) {
            cmbModelo.requestFocus();
            throw new Exception("SELECCIONE MODELO");
        }
        try {
            Object selectedItem = (AnFabricacionVO) cmbAnfabricacion.getSelectedItem();
        } catch (Exception Ex) {
            cmbAnfabricacion.requestFocus();
            throw new Exception("SELECCIONE AÑO");
        }
        try {
            Object selectedItem = (ColorVO) cmbColor.getSelectedItem();
        } catch (Exception Ex) {
            cmbColor.requestFocus();
            throw new Exception("SELECCIONE COLOR");
        }

        // Only a blank percentage is rejected; its range is not checked here.
        if (ut.trim(txtporcentaje.getText()).equals("")) {
            txtporcentaje.requestFocus();
            throw new Exception("INGRESE % DE LA ENTREGA");
        }
    }

    /**
     * Copies the edit fields into a line. The casts cannot fail after validarDetalle has passed.
     * The chassis is trimmed and uppercased so it matches the key existeEnGrilla compares.
     */
    private void cargar(DetalleCompraVO det) {
        det.setChasis(ut.trim(txtNumChasis.getText()).toUpperCase());
        det.setMarca((MarcasVO) cmbMarca.getSelectedItem());
        det.setModelo((ModeloVO) cmbModelo.getSelectedItem());
        det.setAnio((AnFabricacionVO) cmbAnfabricacion.getSelectedItem());
        det.setColor((ColorVO) cmbColor.getSelectedItem());
        det.setObs(ut.trim(txtObservacion.getText()).toUpperCase());
        // A location left at the "SELECCIONA" placeholder fails the cast and is stored as an empty
        // Ubicacion_compraVO.
        try {
            det.setUbicacion((Ubicacion_compraVO) comboUbicacion.getSelectedItem());
        } catch (Exception e) {
            det.setUbicacion(new Ubicacion_compraVO());
        }
        det.setDc_fob(ut.cambNumero(txtFob.getText()));
        det.setDc_flete(ut.cambNumero(txtFlete.getText()));
        det.setDc_otrosgatos(ut.cambNumero(txtOtrosGastos.getText()));

        // The purchase price, and the down payment below, come from the USD fields, so the grid
        // TOTAL column and the sums in total() are in USD. Those fields only hold current figures
        // if calculeTotal ran after the last change.
        det.setPrecioCompra(ut.cambNumero(txtTotalUs.getText()));
        double porcentaje = ut.cambNumero(txtporcentaje.getText());
        det.setDc_porcentaje(porcentaje);
        double resultado = ut.cambNumero(txtEntregaUs.getText());
        det.setEntrega(resultado);

        det.setDc_totalus(ut.cambNumero(txtTotalUs.getText()));
        det.setDc_entregaus(ut.cambNumero(txtEntregaUs.getText()));
        det.setDc_saldous(ut.cambNumero(txtSaldoUs.getText()));

    }

    /**
     * Overwrites only the down-payment amount of a line.
     */
    private void cargar_entrega(DetalleCompraVO det, double resultado) {

        det.setEntrega(resultado);
    }

    /**
     * Scans rows in order and returns the index of the first row whose chassis equals the key
     * exactly, which is case-sensitive, or -1 when none does.
     */
    private Integer existeEnGrilla(String unique) {
        Integer fila = -1;
        Integer cantidadFilas = modelo.getRowCount();
        for (int i = 0; i < cantidadFilas; i++) {
            DetalleCompraVO det = (DetalleCompraVO) modelo.getValueAt(i, 0);
            if (unique.equals(det.getChasis())) {
                fila = i;
                break;
            }
        }
        return fila;
    }

    /**
     * Clears the per-vehicle fields after a line is added, or on a full reset. The percentage goes
     * back to 0 on credit and 100 on cash. The location combo and the three USD fields are left as
     * they were.
     */
    private void inicializarDetalle() {
        txtNumChasis.setText("0");
        cmbMarca.setSelectedIndex(0);
        cmbModelo.setSelectedIndex(0);
        cmbAnfabricacion.setSelectedIndex(0);
        cmbColor.setSelectedIndex(0);
        txtObservacion.setText("");
        txtFob.setText("0,00");
        txtFlete.setText("0,00");
        txttotalEntrega.setText("0,00");
        txtsaldo.setText("0,00");
        txtOtrosGastos.setText("0,00");
        txtporcentaje.setText(jcbo_condicion.getSelectedIndex() == 1 ? "0" : "100");
        txtTotal.setText("0,00");
        jButton5.setEnabled(false);

    }

    private void total() {
        double total = 0;
        double total_entrega = 0;
        Integer cantidadFilas = modelo.getRowCount();
        for (int i = 0; i < cantidadFilas; i++) {
            DetalleCompraVO det = (DetalleCompraVO) modelo.getValueAt(i, 0);
            total = total + (det.getPrecioCompra());

            total_entrega = total_entrega + (det.getEntrega());
        }
        txtCompraTotal.setText(ut.cambDecimal(total));
        txtCantidadRegistros.setText(cantidadFilas + "");

        txttotalEntrega.setText(ut.cambDecimal(total_entrega));
        txtsaldo.setText(ut.cambDecimal(total - total_entrega));
    }

    /**
     * Runs inside the caller's transaction on con. The header is written first so the lines can
     * refer to its code. When editing, all stored lines of that purchase are deleted and every
     * grid line is inserted again, so lines removed from the grid disappear from the database.
     */
    private void confirmarCompra(Connection con) throws Exception {
        cargarCompra(compra);
        if (modificacion) {
            DAODetalleCompra.eliminarDetallePorNroCompra(con, compra.getCodigo());
            DAOCompras.modify(con, compra);
        } else {
            // A new purchase takes its code from siguienteId inside this transaction, not from the
            // number shown in txtId.
            compra.setCodigo(DAOCompras.siguienteId(con));
            DAOCompras.insert(con, compra);
        }
        for (int i = 0; i < modelo.getRowCount(); i++) {
            DetalleCompraVO det = (DetalleCompraVO) modelo.getValueAt(i, 0);
            det.setCompra(compra);
            // Every line is marked with dc_chile 1 and estado 0, and its paid flag follows the
            // current condition combo: 0 on credit, 1 on cash, the same for all lines.
            det.setDc_chile(1);
            det.setEstado(0);
            
            if (jcbo_condicion.getSelectedIndex() == 1) {
                det.setPagado(0);
            } else {
                det.setPagado(1);
            }

            DAODetalleCompra.insertChile(con, det);
        }
    }

    /**
     * Requires at least one grid line and a supplier lookup that does not throw. A non-numeric
     * code, a failed query or a null result all end in the "SELECCIONE PROVEEDOR" message. The
     * returned supplier is otherwise unused.
     */
    private void validarCabecera() throws Exception {
        if (modelo.getRowCount() <= 0) {
            throw new Exception("REGISTRE ALGUN ARTICULO");
        }
        Integer idProveedor;
        ProveedorsVO pro;
        try {
            pro = DAOProveedors.buscaProveedors(Integer.parseInt(txtCodigo.getText()));
            idProveedor = pro.getId();
        } catch (Exception e) {
            txtCodigo.requestFocus();
            throw new Exception("SELECCIONE PROVEEDOR");
        }
    }

    /**
     * Starts a new purchase: modificacion goes back to false and a fresh ComprasVO replaces the
     * old one. The currency defaults to index 1, which is code 3, so validarDetalle will ask for
     * an exchange rate until one is entered or the currency is changed.
     */
    private void inicializarCabecera() {
        modificacion = false;
        compra = new ComprasVO();
        txtCodigo.setText("");
        txtDetalle.setText("");
        txtComprobante.setText("");
        cmbMoneda.setSelectedIndex(1);
        txtFecha.setText(ut.fechaActual());
        refrescaCodigo();
        txtCodigo.requestFocus();
        txtbL.setText("");
        txtContenedor.setText("");
        txtCotizacion.setText("0,00");
    }

    /**
     * Header first, because it resets modificacion and compra; then the detail fields; then the
     * grid, whose total() call zeroes the footer labels.
     */
    private void inicializarTodo() {
        inicializarCabecera();
        inicializarDetalle();
        inicializarGrilla();
    }

    /**
     * Fills the header from the form at save time. The currency code is parsed from the combo
     * label before " - ", the item count and total are read back from the labels total() wrote,
     * and the date is the masked text as typed.
     */
    private void cargarCompra(ComprasVO com) throws Exception {
        com.setProveedor(new ProveedorsVO());
        com.getProveedor().setId(Integer.parseInt(txtCodigo.getText()));
        com.setBl(ut.trim(txtbL.getText()));
        com.setContenedor(ut.trim(txtContenedor.getText()));
        com.setCotizacion(ut.cambNumero(txtCotizacion.getText()));
        com.setFecha(ut.trim(txtFecha.getText()));
        com.setHora(ut.getHora());
        com.setFechaCarga(ut.fechaActual());

        String cod = cmbMoneda.getSelectedItem().toString();
        String[] comboM = cod.split(" - ");
        com.setMoneda(Integer.parseInt(comboM[0]));
        com.setUsuario(new UsuarioVO());
        com.getUsuario().setCodigo(usuario);
        com.setMaquina(ut.nombrePC());
        com.setItems(Integer.parseInt(txtCantidadRegistros.getText()));
        com.setTotal(ut.cambNumero(txtCompraTotal.getText()));
        com.setObs("");
        com.setEstado(0);
        com.setComprobante(ut.trim(txtComprobante.getText()));
    }

    /**
     * Rows are removed from the last to the first so the remaining indexes stay valid. total()
     * then resets the count and sums to zero.
     */
    private void inicializarGrilla() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        total();
    }

    /**
     * Shows the next purchase code only as a preview. confirmarCompra asks for the code again
     * inside the save transaction, so the stored code can differ if another purchase was saved in
     * between. On failure the label keeps its old text.
     */
    private void refrescaCodigo() {
        try {
            CadConexion.conectar();
            txtId.setText(DAOCompras.siguienteId(CadConexion.getConn()) + "");
        } catch (Exception e) {
        } finally {
            CadConexion.close();
        }
    }

    /**
     * Always leaves the code field holding either a valid supplier code with its name, or "0" with
     * an empty name. Blank text, text that parseInt rejects (for example " 12" with a leading
     * space), an id of 0 or less, and lookup failures all reset it.
     */
    private void buscarProveedor() {
        if (ut.trim(txtCodigo.getText()).length() > 0) {
            try {
                int codigo = Integer.parseInt(txtCodigo.getText());
                ProveedorsVO pro = DAOProveedors.buscaProveedors(codigo);
                if (pro.getId() > 0) {
                    txtCodigo.setText(codigo + "");
                    txtDetalle.setText(pro.getNombre());
                } else {
                    txtCodigo.setText("0");
                    txtDetalle.setText("");
                }
            } catch (Exception e) {
                txtCodigo.setText("0");
                txtDetalle.setText("");
            }
        } else {
            txtCodigo.setText("0");
            txtDetalle.setText("");
        }
    }

    /**
     * Closes after confirmation without saving or clearing anything.
     */
    private void salir() {
        DialogoAvisoframe d = new DialogoAvisoframe(null, true, "SALIR DE LA COMPRA?");
        d.setLocationRelativeTo(this);
        d.show();
        if (d.getReturnStatus() == 1) {
            dispose();
        }
    }

    /**
     * Loads an existing purchase for editing. The edit flag is set only after both the lookup and
     * cargarInterfaz succeed, so a failure leaves the dialog in its previous mode.
     */
    @Override
    public void numOperacion(int numero) {
        try {
            CadConexion.conectar();
            compra = DAOCompras.buscaCompras(CadConexion.getConn(), numero);
            cargarInterfaz(compra);
            modificacion = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getMessage());
        } finally {
            CadConexion.close();
        }
    }

    @Override
    public void numOperaciones(int numero, String cliente) {
    }

    /**
     * Copies a stored purchase into the header and appends its lines to the grid. The item and
     * total labels written here are then overwritten by total(), recomputed from the grid rows.
     */
    private void cargarInterfaz(ComprasVO compra) {
        txtId.setText(compra.getCodigo() + "");
        txtCodigo.setText(compra.getProveedor().getId() + "");
        txtDetalle.setText(compra.getProveedor().getNombre());
        txtComprobante.setText(compra.getComprobante());
        txtFecha.setText(compra.getFecha());
        // Monedas 2 y 3 ocupan las posiciones 0 y 1 del combo
        cmbMoneda.setSelectedIndex(compra.getMoneda() - 2);
        txtCantidadRegistros.setText(compra.getItems() + "");
        txtCompraTotal.setText(ut.cambDecimal(compra.getTotal()));
        txtbL.setText(compra.getBl());
        txtContenedor.setText(compra.getContenedor());
        txtCotizacion.setText(ut.cambDecimal(compra.getCotizacion()));
        List<DetalleCompraVO> lis = compra.getContenido();
        for (DetalleCompraVO det : lis) {
            aniadirFilaEnGrilla(det);
        }
        total();
    }

    /**
     * Column 0 holds the VO so it can be recovered later. The remaining columns are display text,
     * with amounts formatted by cambDecimal and a missing location shown as empty text. The TOTAL
     * column shows the purchase price, which is in USD.
     */
    private void aniadirFilaEnGrilla(DetalleCompraVO det) {
        modelo.addRow(new Object[]{
            det,
            det.getMarca().toString(),
            det.getModelo().toString(),
            det.getAnio().toString(),
            det.getColor().toString(),
            det.getUbicacion() == null ? "" : det.getUbicacion().toString(),
            det.getObs(),
            ut.cambDecimal(det.getDc_fob()),
            ut.cambDecimal(det.getDc_flete()),
            ut.cambDecimal(det.getDc_otrosgatos()),
            ut.cambDecimal(det.getPrecioCompra()),
            ut.cambDecimal(det.getDc_porcentaje()),
            ut.cambDecimal(det.getEntrega())
        });
    }

    /**
     * Static so that pasarSugerencia can also use it. JComboBox selects an object only if it finds
     * an equal item in its list, unless the combo is editable, so each combo's selection depends
     * on how its VO compares with the loaded items. The TOTAL field receives the stored purchase
     * price, while the USD fields get their own stored values.
     */
    private static void recuperarDeGrilla(DetalleCompraVO det) {

        txtNumChasis.setText(det.getChasis());
        cmbMarca.setSelectedItem(det.getMarca());
        cmbModelo.setSelectedItem(det.getModelo());
        cmbAnfabricacion.setSelectedItem(det.getAnio());
        cmbColor.setSelectedItem(det.getColor());
        txtObservacion.setText(det.getObs());
        txtFob.setText(ut.cambDecimal(det.getDc_fob()));
        txtFlete.setText(ut.cambDecimal(det.getDc_flete()));
        txtTotal.setText(ut.cambDecimal(det.getPrecioCompra()));
        txtOtrosGastos.setText(ut.cambDecimal(det.getDc_otrosgatos()));
        txtporcentaje.setText(ut.cambDecimal(det.getDc_porcentaje()));
        txtTotalUs.setText(ut.cambDecimal(det.getDc_totalus()));
        txtEntregaUs.setText(ut.cambDecimal(det.getDc_entregaus()));
        txtSaldoUs.setText(ut.cambDecimal(det.getDc_saldous()));

        // A line stored with an empty Ubicacion_compraVO, because the placeholder was selected, is
        // passed here as that empty object.
        comboUbicacion.setSelectedItem(det.getUbicacion());

        jButton5.setEnabled(true);
    }

    private void quitarFilaEnGrilla(int fila) {
        modelo.removeRow(fila);
    }

    private void cargarChoferes() {
    }

    /**
     * Derives the line's USD figures from the operation-currency inputs. Any amount that fails to
     * parse counts as 0. The three costs are summed in the operation currency and that sum always
     * goes into the TOTAL field, converted or not.
     */
    private void calculeTotal() {
        double totalFob = 0;
        double totalFlete = 0;
        double totalGasto = 0;
        double cotizacion = 0;
        double porcentaje = 0;

        try {
            totalFob = ut.cambNumero(txtFob.getText());
        } catch (Exception e) {

        }

        try {
            totalFlete = ut.cambNumero(txtFlete.getText());
        } catch (Exception e) {

        }

        try {
            totalGasto = ut.cambNumero(txtOtrosGastos.getText());
        } catch (Exception e) {

        }
        double total = totalFob + totalFlete + totalGasto;
        
        // An empty percentage field leaves porcentaje at 0, so the whole amount becomes balance.
        try {
            if (txtporcentaje.getText().length() > 0) {
                porcentaje = ut.cambNumero(txtporcentaje.getText());
            }
        } catch (Exception ex) {
            
        }

        // Slot 0 is currency code 2 and needs no conversion. For example, a sum of 12000 at 25
        // percent gives USD total 12000, down payment 3000 and balance 9000.
        if (cmbMoneda.getSelectedIndex() == 0) {
            double resultado = (porcentaje / 100) * total;
            txtTotalUs.setText(ut.cambDecimal(total));
            txtEntregaUs.setText(ut.cambDecimal(resultado));
            txtSaldoUs.setText(ut.cambDecimal(total - resultado));

        } else {
            try {
                cotizacion = ut.cambNumero(txtCotizacion.getText());
            } catch (Exception e) {

            }
            // Slot 1 divides by the exchange rate. For example, FOB 1000000, freight 200000 and
            // other costs 50000 at a rate of 125 give 10000 USD; at 30 percent that is a down
            // payment of 3000 and a balance of 7000.
            double totalusd = (total / cotizacion);
            double resultado = (porcentaje / 100) * totalusd;
            txtTotalUs.setText(ut.cambDecimal(totalusd));
            txtEntregaUs.setText(ut.cambDecimal(resultado));
            txtSaldoUs.setText(ut.cambDecimal(totalusd - resultado));
        }

        txtTotal.setText(ut.cambDecimal(total));
    }

    /**
     * Static entry point used by the suggestion dialog. It loads one stored purchase line by
     * dc_id, including its brand, model, year, color, vehicle type, origin, importer and body, and
     * copies it into the form through recuperarDeGrilla. The chassis is taken from the field as it
     * stands, not from the database.
     */
    static void pasarSugerencia(int id) {
        DetalleCompraVO detalle_compra = new DetalleCompraVO();
        try {
            DB.conecta();
            // Inner joins mean a line whose related records are missing returns no row, and the
            // form is then left unchanged. The id is an int concatenated into the query.
            String busca = "SELECT \n"
                    + "  marca.mar_cod, \n"
                    + "  marca.mar_descripcion, \n"
                    + "  modelo.mo_cod, \n"
                    + "  modelo.mo_descripcion, \n"
                    + "  modelo.mo_tipo, \n"
                    + "  anfabricacion.anfa_cod, \n"
                    + "  anfabricacion.anfa_descripcion, \n"
                    + "  color.co_descripcion, \n"
                    + "  color.co_cod, \n"
                    + "  color.co_sumacolor, \n"
                    + "  tipvehiculo.tip_cod, \n"
                    + "  tipvehiculo.tip_descripcion, \n"
                    + "  procedencia.prc_cod, \n"
                    + "  procedencia.prc_descri, \n"
                    + "  importador.imp_cod, \n"
                    + "  importador.imp_razon, \n"
                    + "  importador.imp_telefono, \n"
                    + "  importador.imp_direccion, dc_carroceria \n"
                    + " FROM \n"
                    + "  public.detalle_compra INNER JOIN \n"
                    + "  public.marca ON detalle_compra.dc_marca = marca.mar_cod \n "
                    + " INNER JOIN public.modelo ON detalle_compra.dc_modelo = modelo.mo_cod\n  "
                    + "INNER JOIN public.anfabricacion ON detalle_compra.dc_anio = anfabricacion.anfa_cod\n  "
                    + "INNER JOIN public.color ON detalle_compra.dc_color = color.co_cod\n  "
                    + "INNER JOIN public.tipvehiculo ON detalle_compra.dc_tipo = tipvehiculo.tip_cod\n  "
                    + "INNER JOIN public.procedencia ON detalle_compra.dc_procedencia = procedencia.prc_cod\n  "
                    + "INNER JOIN public.importador ON detalle_compra.dc_importador = importador.imp_cod\n"
                    + " WHERE dc_id =" + id;
            System.out.println(busca);
            DB.executeSQLQuery(busca);

            // Each returned row rebuilds the VO and refills the form, so with several rows the
            // last one wins.
            while (DB.resultset.next()) {
                MarcasVO marca = new MarcasVO();
                marca.setCodigo(DB.resultset.getInt("mar_cod"));
                marca.setDescripcion(DB.resultset.getString("mar_descripcion").toUpperCase().trim());
                detalle_compra.setMarca(marca);
                ModeloVO model = new ModeloVO();
                model.setCodigo(DB.resultset.getInt("mo_cod"));
                model.setMo_descripcion(DB.resultset.getString("mo_descripcion").toUpperCase().trim());
                model.setMo_tipo(DB.resultset.getString("mo_tipo"));
                detalle_compra.setModelo(model);
                AnFabricacionVO anio = new AnFabricacionVO();
                anio.setCodigo(DB.resultset.getInt("anfa_cod"));
                anio.setAnfa_descripcion(DB.resultset.getString("anfa_descripcion").toUpperCase().trim());
                detalle_compra.setAnio(anio);
                ColorVO color = new ColorVO();
                color.setCodigo(DB.resultset.getInt("co_cod"));
                color.setCo_descripcion(DB.resultset.getString("co_descripcion").toUpperCase().trim());
                color.setCo_sumacolor(DB.resultset.getInt("co_sumacolor"));
                detalle_compra.setColor(color);
                TipoVehiculoVO tipovehiculo = new TipoVehiculoVO();
                tipovehiculo.setCodigo(DB.resultset.getInt("tip_cod"));
                tipovehiculo.setTip_descripcion(DB.resultset.getString("tip_descripcion").toUpperCase().trim());
                detalle_compra.setTipo(tipovehiculo);
                ProcedenciaVO proc = new ProcedenciaVO();
                proc.setCodigo(DB.resultset.getInt("prc_cod"));
                proc.setDescripcion(DB.resultset.getString("prc_descri").toUpperCase().trim());
                detalle_compra.setProcedencia(proc);
                ImportadorVO imp = new ImportadorVO();
                imp.setCodigo(DB.resultset.getInt("imp_cod"));
                imp.setImp_razon(DB.resultset.getString("imp_razon").toUpperCase().trim());
                imp.setImp_telefono(DB.resultset.getString("imp_telefono").trim().toUpperCase());
                imp.setImp_direccion(DB.resultset.getString("imp_direccion"));
                detalle_compra.setImportador(imp);
                detalle_compra.setChasis(txtNumChasis.getText());
                detalle_compra.setDc_carroceria(DB.resultset.getInt("dc_carroceria"));
                EmpleadoVO emp = new EmpleadoVO();
                recuperarDeGrilla(detalle_compra);

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The DB connection is released whether or not the query or the form update threw.
            DB.desconecta();
        }
    }
}
