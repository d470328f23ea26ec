/*
 * Swing dialog for entering or editing a vehicle purchase: a header with supplier, receipt number,
 * payment condition, currency, date and location, plus a grid of vehicles identified by chassis
 * and described by brand, model, year, color, type, origin, importer, FOB, freight and down
 * payment. The vehicle form is checked by validarDetalle, copied into a DetalleCompraVO by cargar,
 * and stored whole in column 0 of the static table model; total() then re-sums price, down payment
 * and balance from those objects. Saving checks the header, fills a ComprasVO in cargarCompra and
 * writes the header and every grid row through the DAOs in one JDBC transaction. numOperacion
 * loads an existing purchase and switches to edit mode, so saving replaces its details instead of
 * inserting a new purchase. The lookup combos and many fields are static, so static helpers reach
 * the widgets of the most recently built dialog.
 */
package formularios.CompraVehiculo;

import Controler.DAOAnFabricacion;
import Controler.DAOColor;
import Controler.DAOCompras;
import Controler.DAODetalleCompra;
import Controler.DAOEmpleado;
import Controler.DAOImportador;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOProcedencia;
import Controler.DAOProveedors;
import Controler.DAOTipoVehiculo;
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
import View.ABMImportador;
import View.ABMMarca;
import View.ABMModelo;
import View.ABMTipovehiculo;
import View.AbmProcedencia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.DB;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Implements InterfaceSeguridad, whose Login hands over the current user id, and
 * InterfaceOperacion, whose numOperacion loads an existing purchase into the dialog for editing.
 */
public class CompraVehiculo extends javax.swing.JDialog implements InterfaceSeguridad,InterfaceOperacion {
    
    /**
     * Header being built. inicializarCabecera replaces it with a fresh ComprasVO and numOperacion
     * with the loaded purchase; cargarCompra copies the form into it at save time, and
     * confirmarCompra then gives it a code or updates it.
     */
    private ComprasVO compra;
    /**
     * True only after numOperacion has loaded a purchase without error. It selects
     * update-plus-delete-details instead of insert in confirmarCompra and makes a successful save
     * or a confirmed cancel close the dialog. inicializarCabecera sets it back to false.
     */
    private boolean modificacion;
    ///////////////////////////////////////////////////
    private JButton btnAgregar;
    private JButton btnAsignarChofer;
    private JButton btnAsignarChofer1;
    private JButton btnCancelar;
    public static JButton btnGuardar;
    private JButton btnQuitar;
    private JButton btnSalir;
    private JButton btnpago_proveedor;
    private javax.swing.ButtonGroup buttonGroup1;
    /**
     * The lookup combos are static so that static methods such as addItemMarca, recuperarDeGrilla
     * and pasarSugerencia can reach them; initComponents reassigns them on every construction, so
     * they refer to the widgets of the most recently built dialog.
     */
    public static JComboBox cmbAnfabricacion;
    public static JComboBox cmbColor;
    public static JComboBox cmbImportador;
    public static JComboBox cmbMarca;
    public static JComboBox cmbModelo;
    public static JComboBox cmbMoneda;
    public static JComboBox cmbProcedencia;
    public static JComboBox cmbTipo;
    /**
     * Index 0 is the string SIN ASIGNAR and later entries are EmpleadoVO drivers loaded by
     * cargarChoferes; cargar relies on the string failing the EmpleadoVO cast to store an empty
     * employee.
     */
    private static JComboBox comboChoferes;
    /**
     * Index 0 is the SELECCIONA string, later entries are Ubicacion_compraVO objects. The
     * selection is read per vehicle in cargar and again for the header in cargarCompra.
     */
    private static JComboBox comboUbicacion;
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    /**
     * The selected index plus one is stored as the body code of each vehicle, so the three entries
     * map to codes 1, 2 and 3.
     */
    private static JComboBox<String> jCcarroceria;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel44;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    /**
     * Index 0 is CONTADO and index 1 is CREDITO. The index controls whether txtporcentaje is
     * shown, where Enter in the freight field goes, and the pagado flag written for each detail.
     */
    private JComboBox<String> jcbo_condicion;
    /**
     * With FIJO selected the number in txtporcentaje is taken as the down payment amount itself;
     * with the percent button it is a percentage of the vehicle total.
     */
    private JRadioButton radioFijo;
    private JRadioButton radioPorcentaje;
    private JTable tabla;
    /**
     * Row count written by total() and parsed back as the item count by cargarCompra, so it must
     * stay a plain integer.
     */
    private JLabel txtCantidadRegistros;
    public static JTextField txtCodigo;
    /**
     * Sum of the rows' purchase prices as formatted by total(). cargarCompra parses it as the
     * header total, and txtcambiarentregaActionPerformed uses it as the base when spreading a down
     * payment.
     */
    private JLabel txtCompraTotal;
    public static JTextField txtComprobante;
    public static JTextField txtDetalle;
    public static JTextField txtFecha;
    public static JTextField txtFlete;
    public static JTextField txtFob;
    /**
     * Shows the next purchase number as a preview from refrescaCodigo, or the loaded number in
     * edit mode; saving does not read this label.
     */
    public static JLabel txtId;
    public static JTextField txtNumChasis;
    public static JTextArea txtObservacion;
    /**
     * FOB plus freight for the vehicle in the form, written by calculeTotal and recuperarDeGrilla
     * and parsed by cargar as the purchase price and as the base for a percentage down payment.
     */
    public static JTextField txtTotal;
    /**
     * Amount entered here is spread over all rows in proportion to their purchase price when Enter
     * is pressed.
     */
    private JTextField txtcambiarentrega;
    /**
     * Holds a percentage or a fixed amount depending on the radio buttons; the payment condition
     * sets it to 0 for credit and 100 for cash.
     */
    private static JTextField txtporcentaje;
    private JLabel txtsaldo;
    private JLabel txttotalEntrega;
    // End of variables declaration//GEN-END:variables
    
    
    static void pasarID(int codigo, String detalle) {
     
          // Writes a supplier code and name straight into the static header fields of the latest
          // dialog; buscarProveedor is not run, so the name shown is exactly what the caller
          // passed.
          txtCodigo.setText(codigo+"");
          txtDetalle.setText(detalle);
    }
    
    /**
     * Order matters here: initComponents creates the static widgets the later calls use,
     * tabPopular installs the grid model, and every combo is filled before inicializarTodo because
     * inicializarDetalle calls setSelectedIndex(0), which Swing rejects with
     * IllegalArgumentException on an empty combo.
     */
    public CompraVehiculo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        
        
        // Replaces the designer's placeholder table model with the static modelo and its fourteen
        // columns.
        tabPopular();
        addItemUbicacion();
        addItemMarca();
        addItemModelo();
        addItemAnfabricacion();
        addItemColor();
        addItemTipo();
        addItemProcedencia();
        addItemImportador();
         
        cargarChoferes();
        
        
        inicializarTodo();

        // Matches the CREDITO condition preselected in initComponents; its action listener was
        // registered after that selection, so jcbo_condicionActionPerformed never ran to set this
        // value.
        txtporcentaje.setText("0");
       
    }

    /**
     * Only the numeric user id is kept, in the static usuario field; it is stored on the purchase
     * by cargarCompra and passed to the dialogs opened from here. The login flag and the UsuarioVO
     * are not used.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
       
usuario=usuarios;
    }

    
    
   
      
    
    
    
     /**
      * Creates every widget, wires each event to its handler method and places everything on an
      * absolute layout at fixed pixel positions. It must run before any other method, because the
      * static component fields stay null until here.
      */
     @SuppressWarnings("unchecked")
    private void initComponents() {
        txtcambiarentrega = new javax.swing.JTextField();
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        txtCodigo = new javax.swing.JTextField();
        txtDetalle = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        txtComprobante = new JTextFieldHint(new JTextField(),"");
        jLabel16 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        txtFecha = null;
        jLabel4 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtId = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        txtNumChasis = new JTextFieldHint(new JTextField(),"");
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
        jLabel44 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        cmbTipo = new javax.swing.JComboBox<>();
        cmbProcedencia = new javax.swing.JComboBox<>();
        cmbImportador = new javax.swing.JComboBox<>();
        txtFob = new JTextFieldHint(new JTextField(),"US-dollar","");
        jButton7 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton9 = new javax.swing.JButton();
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
        btnAsignarChofer = new javax.swing.JButton();
        comboChoferes = new javax.swing.JComboBox<>();
        jLabel17 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        comboUbicacion = new javax.swing.JComboBox<>();
        jButton2 = new javax.swing.JButton();
        btnpago_proveedor = new javax.swing.JButton();
        txtporcentaje = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        txttotalEntrega = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        txtsaldo = new javax.swing.JLabel();
        jcbo_condicion = new javax.swing.JComboBox<>();
        jLabel23 = new javax.swing.JLabel();
        btnAsignarChofer1 = new javax.swing.JButton();
        jLabel22 = new javax.swing.JLabel();
        jCcarroceria = new javax.swing.JComboBox<>();
        txtFlete = new JTextFieldHint(new JTextField(),"US-dollar","");
        jLabel25 = new javax.swing.JLabel();
        txtTotal = new JTextFieldHint(new JTextField(),"US-dollar","");
        jLabel26 = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        jButton10 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        radioFijo = new javax.swing.JRadioButton();
        radioPorcentaje = new javax.swing.JRadioButton();

        // Focus loss normalizes the typed amount, Enter spreads it over the grid rows, and the key
        // events filter and re-mask the input like the other money fields.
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

        // Closing from the title bar does nothing by itself; leaving goes through btnSalir and its
        // confirmation, except when main adds a closing listener that exits the program.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("COMPRA DE VEHICULO - EMPRESA EJEMPLO");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // The text 0 means no supplier; buscarProveedor writes it back whenever the code is empty,
        // non-numeric or unknown.
        txtCodigo.setText("0");
        txtCodigo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // Selecting all on focus lets a new code overwrite the old one, and every focus loss runs
        // the supplier lookup again.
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
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 230, 25));

        // Read-only; the supplier name is filled only by buscarProveedor, pasarID or
        // cargarInterfaz.
        txtDetalle.setEditable(false);
        txtDetalle.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jPanel1.add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 41, 302, 25));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(246, 10, 66, -1));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("<html>NRO.<br>COMPROBANTE:</html>");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(318, 10, 190, 25));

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
        jPanel1.add(txtComprobante, new org.netbeans.lib.awtextra.AbsoluteConstraints(318, 41, 190, 25));

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel16.setText("<html>MONEDA DE<br>OPERACION:</html>");
        jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(621, 10, 96, 25));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Each entry starts with its numeric code before " - "; cargarCompra parses that prefix as
        // the currency and cargarInterfaz maps it back to an index, so both the prefix and the
        // order of entries must stay.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 -  DOLARES" }));
        // Dollars are preselected before the item listener is added, so ut.setDefMoneda is not
        // called for this initial choice.
        cmbMoneda.setSelectedIndex(1);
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
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(621, 41, -1, 25));
        // The mask takes two digits, a slash, two digits, a slash and four digits; a
        // ParseException while building it is ignored.
        MaskFormatter mascara = null;
        try {
            mascara = new MaskFormatter("##/##/####");
        } catch (ParseException excepcion) {
        }
        txtFecha = new JFormattedTextField(mascara);
        // Starts on ut.fechaActual(); cargarCompra stores the trimmed text of this field as the
        // purchase date.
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
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(727, 41, 132, 25));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("<html>FECHA DE<br>OPERACION:</html>");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(727, 10, 132, 25));

        jLabel3.setBackground(new java.awt.Color(51, 204, 0));
        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("REG. Nº");
        jLabel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabel3.setOpaque(true);
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(869, 10, 121, 25));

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
        jPanel1.add(txtId, new org.netbeans.lib.awtextra.AbsoluteConstraints(869, 35, 121, 30));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("VEHICULO ———————————————————————————————————————————————————————————————————————————————————————————————————");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 76, 999, -1));

        jLabel6.setText("CHASIS:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 96, 60, 20));

        txtNumChasis.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtNumChasis.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtNumChasis.setEnabled(true);
        // Leaving the chassis field checks it against saved details; typing is limited to 80
        // characters and Enter moves on to the brand combo.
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
        jPanel1.add(txtNumChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 96, 140, -1));

        jLabel7.setText("MARCA:");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 129, 60, 20));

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
        jPanel1.add(cmbMarca, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 129, 150, -1));

        jLabel10.setText("MODELO:");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 162, 60, 20));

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
        jPanel1.add(cmbModelo, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 162, 150, -1));

        // Each "..." button beside a lookup combo opens the matching maintenance dialog and
        // reloads that combo when the dialog closes.
        jButton3.setText("...");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(232, 129, 30, -1));

        jLabel12.setText("AÑO:");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 195, 60, 20));

        jLabel8.setText("COLOR:");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 233, 60, 20));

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
        jPanel1.add(cmbColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 233, 150, -1));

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
        jPanel1.add(cmbAnfabricacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 195, 150, -1));

        jButton8.setText("...");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(232, 195, 30, -1));

        jButton6.setText("...");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(232, 162, 30, -1));

        jButton4.setText("...");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(232, 233, 30, -1));

        jLabel18.setText("PRE. FOB:");
        jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 226, 100, 20));

        jLabel44.setText("IMPORTADOR:");
        jPanel1.add(jLabel44, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 195, 100, 20));

        jLabel9.setText("PROCEDENCIA:");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 164, 100, 20));

        jLabel11.setText("TIPO:");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 133, 100, 20));

        cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(426, 130, 148, -1));

        cmbProcedencia.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbProcedenciaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbProcedencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(426, 161, 148, -1));

        cmbImportador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbImportadorActionPerformed(evt);
            }
        });
        cmbImportador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbImportadorKeyPressed(evt);
            }
        });
        jPanel1.add(cmbImportador, new org.netbeans.lib.awtextra.AbsoluteConstraints(426, 192, 148, -1));

        // FOB, freight and total fields follow one pattern: keyTyped filters characters,
        // keyReleased re-masks the text, and focus loss normalizes it and recomputes txtTotal.
        txtFob.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFob.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFobFocusLost(evt);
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
        jPanel1.add(txtFob, new org.netbeans.lib.awtextra.AbsoluteConstraints(426, 223, 150, -1));

        jButton7.setText("...");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(582, 129, 30, 20));

        jButton5.setText("...");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(582, 162, 29, 20));

        jButton9.setText("...");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(582, 196, 29, 20));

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

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(654, 162, 341, 60));

        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel13.setText("OBS.:");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(616, 162, 34, 22));

        // Footer values start as 0,00 and are rewritten by total() whenever rows are added,
        // removed, reset or loaded.
        txtCompraTotal.setBackground(new java.awt.Color(204, 255, 204));
        txtCompraTotal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtCompraTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCompraTotal.setText("0,00");
        txtCompraTotal.setOpaque(true);
        jPanel1.add(txtCompraTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(321, 482, 142, 20));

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
        jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 290, 112, 50));

        jLabel14.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel14.setText("ENTREGA:");
        jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(481, 483, -1, 20));

        // Placeholder model only; the constructor replaces it through tabPopular with the static
        // modelo and its real columns.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Column reordering is off, so the view column indexes used by JTable.getValueAt and
        // setValueAt stay equal to the model indexes that txtcambiarentregaActionPerformed relies
        // on (9 for price, 12 for down payment).
        tabla.getTableHeader().setReorderingAllowed(false);
        // A double-click loads a row back into the vehicle form; the P key exports the grid to
        // PDF.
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

        jPanel1.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 288, 859, 183));

        jLabel15.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel15.setText("CANTIDAD: ");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 482, -1, 20));

        txtCantidadRegistros.setBackground(new java.awt.Color(204, 255, 204));
        txtCantidadRegistros.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtCantidadRegistros.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCantidadRegistros.setText("0");
        txtCantidadRegistros.setOpaque(true);
        jPanel1.add(txtCantidadRegistros, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 482, 74, 20));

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
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 516, 120, 67));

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
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 516, 120, 67));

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
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 516, 120, 67));

        btnAsignarChofer.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnAsignarChofer.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cigueniaIcon.png"))); // NOI18N
        btnAsignarChofer.setText("<html>ASIGNACION <br>A CHOFERES</html>");
        btnAsignarChofer.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnAsignarChofer.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnAsignarChofer.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnAsignarChofer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAsignarChoferActionPerformed(evt);
            }
        });
        jPanel1.add(btnAsignarChofer, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 516, 120, 67));

        // Placeholder items; cargarChoferes replaces them with SIN ASIGNAR and the drivers from
        // the database.
        comboChoferes.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboChoferes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboChoferesActionPerformed(evt);
            }
        });
        jPanel1.add(comboChoferes, new org.netbeans.lib.awtextra.AbsoluteConstraints(742, 129, 249, -1));

        jLabel17.setText("CHOFERES:");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(654, 129, 78, 20));

        jLabel19.setText("UBICACION:");
        jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(654, 96, 78, 20));

        // Placeholder items; addItemUbicacion replaces them with SELECCIONA and the stored
        // locations.
        comboUbicacion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboUbicacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboUbicacionActionPerformed(evt);
            }
        });
        jPanel1.add(comboUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(742, 96, 214, -1));

        jButton2.setText("jButton2");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(962, 95, 29, -1));

        btnpago_proveedor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_marcador.png"))); // NOI18N
        btnpago_proveedor.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;PAGOS<br>PROVEEDORES</html>");
        btnpago_proveedor.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnpago_proveedor.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnpago_proveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnpago_proveedorActionPerformed(evt);
            }
        });
        jPanel1.add(btnpago_proveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 516, 116, 67));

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
        jPanel1.add(txtporcentaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 250, 90, -1));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("TOTAL:");
        jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(276, 483, -1, 20));

        txttotalEntrega.setBackground(new java.awt.Color(204, 255, 204));
        txttotalEntrega.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txttotalEntrega.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txttotalEntrega.setText("0,00");
        txttotalEntrega.setOpaque(true);
        jPanel1.add(txttotalEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(544, 482, 130, 20));

        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel21.setText("SALDO: ");
        jPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(684, 483, -1, 20));

        txtsaldo.setBackground(new java.awt.Color(204, 255, 204));
        txtsaldo.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtsaldo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtsaldo.setText("0,00");
        txtsaldo.setOpaque(true);
        jPanel1.add(txtsaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(733, 482, 136, 20));

        // CREDITO is selected before the action listener exists, so its handler does not run for
        // this default and the constructor sets the percentage to 0 itself.
        jcbo_condicion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CONTADO", "CREDITO" }));
        jcbo_condicion.setSelectedIndex(1);
        jcbo_condicion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcbo_condicionActionPerformed(evt);
            }
        });
        jPanel1.add(jcbo_condicion, new org.netbeans.lib.awtextra.AbsoluteConstraints(514, 41, 98, 25));

        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel23.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel23.setText("CONDICION:");
        jPanel1.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(514, 11, 101, 22));

        btnAsignarChofer1.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnAsignarChofer1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/checklist.png"))); // NOI18N
        btnAsignarChofer1.setText("<html>INGRESAR <br>A STOCK</html>");
        btnAsignarChofer1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnAsignarChofer1.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnAsignarChofer1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnAsignarChofer1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAsignarChofer1ActionPerformed(evt);
            }
        });
        jPanel1.add(btnAsignarChofer1, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 516, 120, 67));

        jLabel22.setText("CARROCERIA:");
        jPanel1.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 104, 100, -1));

        // Entries 0, 1 and 2 become body codes 1, 2 and 3 in cargar, and recuperarDeGrilla maps
        // the code back to the index.
        jCcarroceria.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - NORMAL", "2 - VIEJO", "3 - NUEVO" }));
        jPanel1.add(jCcarroceria, new org.netbeans.lib.awtextra.AbsoluteConstraints(426, 99, 148, -1));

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
        jPanel1.add(txtFlete, new org.netbeans.lib.awtextra.AbsoluteConstraints(426, 254, 150, -1));

        jLabel25.setText("TOTAL");
        jPanel1.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 230, 150, 20));

        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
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
        jPanel1.add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(586, 254, 150, -1));

        jLabel26.setText("TOTAL");
        jPanel1.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(602, 257, 140, 20));

        jLabel27.setText("PRE. FLETE:");
        jPanel1.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 257, 100, 20));

        // Opens suggestions built from earlier purchases of the typed chassis.
        jButton10.setToolTipText("SUGERENCIA POR CHASIS");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 100, -1, 20));

        // Looks up brand, model and year for the typed chassis on a web page and selects them in
        // the combos.
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 100, 50, 20));

        // Both radio buttons share buttonGroup1, so only one of FIJO and percent can be selected;
        // percent starts selected.
        buttonGroup1.add(radioFijo);
        radioFijo.setText("FIJO");
        radioFijo.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                radioFijoMouseClicked(evt);
            }
        });
        jPanel1.add(radioFijo, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 250, 70, 30));

        buttonGroup1.add(radioPorcentaje);
        radioPorcentaje.setSelected(true);
        radioPorcentaje.setText("%");
        radioPorcentaje.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                radioPorcentajeMouseClicked(evt);
            }
        });
        jPanel1.add(radioPorcentaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 250, 40, 30));

        // The absolute-layout panel fills the whole content pane in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Fixed window size, centered on the screen because the reference component is null.
        setSize(new java.awt.Dimension(1025, 652));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtFechaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtFechaActionPerformed
    }//GEN-LAST:event_txtFechaActionPerformed

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
    botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void txtIdKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtIdKeyPressed
botonGen(evt);
    }//GEN-LAST:event_txtIdKeyPressed

    /**
     * Selecting everything lets typing replace the old chassis, which after a reset is 0.
     */
    private void txtNumChasisFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumChasisFocusGained
      txtNumChasis.selectAll();
    }//GEN-LAST:event_txtNumChasisFocusGained

    /**
     * A blank chassis becomes 0, which validarDetalle treats as no chassis; any other text is
     * checked for an existing registration.
     */
    private void txtNumChasisFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumChasisFocusLost
          if (txtNumChasis.getText().length() > 0) {
             
            validarchasis();
        } else {
            
          txtNumChasis.setText("0");
            
        }
            
        
        
    }//GEN-LAST:event_txtNumChasisFocusLost
    /**
     * Warns when the typed chassis already exists in detalle_compra. Dots and spaces are removed
     * from the input and it is upper-cased, while the SQL strips only dots from the stored value,
     * so typing ab.12 3 searches for AB123 and matches a stored AB.123. It only warns and
     * refocuses the field; it does not stop the vehicle from being added.
     */
    private void validarchasis() {
        
        
          try {
            // Set to 1 when the query returns at least one row; the warning is shown after the
            // connection is closed.
            int mensaje = 0;
            
            // Elimina puntos y espacios y convierte a mayúscula
            String inputChassis = txtNumChasis.getText().replace(".", "").replace(" ", "").toUpperCase();
            
            // Usa REPLACE en la base de datos; el chasis se pasa como parámetro
            String sql = "SELECT dc_chasis FROM detalle_compra WHERE REPLACE(dc_chasis, '.', '') = ?";
            
            // The static CadConexion connection is opened here and closed in the finally block
            // whether or not the query succeeds.
            CadConexion.conectar();
            // The chassis is bound as a parameter of the prepared statement rather than
            // concatenated into the SQL text.
            try (PreparedStatement ps = CadConexion.getConn().prepareStatement(sql)) {
                ps.setString(1, inputChassis);
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        mensaje = 1;
                    }
                }
            } finally {
                CadConexion.close();
            }
            
            if (mensaje == 1) {
                JOptionPane.showMessageDialog(null, "CHASIS YA SE ENCUENTRA REGISTRADO!");
                txtNumChasis.requestFocus(); // Vuelve a enfocar el campo
            }
            
        } catch (Exception e) {
            // Any database error is printed and no warning appears, so the check is simply
            // skipped.
            e.printStackTrace();
        }
    }
       

    private void txtNumChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumChasisKeyPressed
// Enter follows a keyboard path through the form: supplier code, receipt, chassis, brand, model,
// year, color, type, origin, importer, FOB, freight, then percentage or observation, then the
// Agregar button.
if(evt.getKeyCode() == evt.VK_ENTER){
    cmbMarca.requestFocus();
}
if(evt.getKeyCode() == evt.VK_UP){
}
 
botonGen(evt);
    }//GEN-LAST:event_txtNumChasisKeyPressed

    private void txtNumChasisKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumChasisKeyTyped
        ut.maxLeng(evt, txtNumChasis.getText(), 80);
    }//GEN-LAST:event_txtNumChasisKeyTyped

    private void cmbMarcaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbMarcaFocusLost
       
    }//GEN-LAST:event_cmbMarcaFocusLost

    /**
     * On a key press the brand combo is made editable and decorated with SwingX autocompletion,
     * and its popup is hidden and shown again so the list appears. A key listener attached to the
     * combo's editor moves to the model combo on Enter, because once the combo is editable typing
     * goes to that editor; Enter or Right on the combo itself also moves to the model combo.
     */
    private void cmbMarcaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMarcaKeyPressed
    
             
   // The cast holds because the default editor component of a JComboBox is a JTextField.
   final JTextField editorcomp = (JTextField) cmbMarca.getEditor().getEditorComponent();
       
            editorcomp.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                  
                int index = 0; //This is to store the new selection                  
                
                for (int i = 0; i < cmbMarca.getItemCount() - 1; i++) {    
                    
                    if (cmbMarca.getItemAt(i).toString().contains(editorcomp.getText())) {                          
                               
                          index = i;                            
                                         
                    }
                }
               
                 if(evt.getKeyCode() == evt.VK_ENTER){
                    cmbModelo.requestFocus();
                 }
            }                
                
        }); 
      
      // setEditable plus AutoCompleteDecorator.decorate turn typing into matching against the
      // combo items; the hide-then-show call pair refreshes the popup on screen.
      cmbMarca.setEditable(true);
        AutoCompleteDecorator.decorate(cmbMarca);
          cmbMarca.hidePopup();
    cmbMarca.showPopup();
    
        if(evt.getKeyCode() == evt.VK_ENTER){
           cmbModelo.requestFocus();
        }
        
        botonGen(evt);
        
        if(evt.getKeyCode() == evt.VK_RIGHT){
            cmbModelo.requestFocus();
        }
         
    }//GEN-LAST:event_cmbMarcaKeyPressed

    /**
     * ABMMarca is modal, so show() blocks until it closes; the reload afterwards brings any brand
     * added there into the combo and returns the selection to SELECCIONA, the first item added.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
      ABMMarca m = new ABMMarca(this, true);
        m.show();
        addItemMarca();
        cmbMarca.requestFocus();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void cmbModeloFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbModeloFocusLost
    }//GEN-LAST:event_cmbModeloFocusLost

    /**
     * Same autocomplete setup as the brand combo. Enter typed in the editor moves to the year
     * combo, Up goes to origin and Right goes to type.
     */
    private void cmbModeloKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbModeloKeyPressed
         final JTextField editorcomp = (JTextField) cmbModelo.getEditor().getEditorComponent();
       
            editorcomp.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                  
                int index = 0; //This is to store the new selection                  
                
                for (int i = 0; i < cmbModelo.getItemCount() - 1; i++) {    
                    
                    if (cmbModelo.getItemAt(i).toString().contains(editorcomp.getText())) {                          
                               
                          index = i;                            
                                         
                    }
                }
               
                 if(evt.getKeyCode() == evt.VK_ENTER){
                    cmbAnfabricacion.requestFocus();
                 }
            }                
                
        }); 
       cmbModelo.setEditable(true);
         AutoCompleteDecorator.decorate(cmbModelo);
           cmbModelo.hidePopup();
    cmbModelo.showPopup();
    botonGen(evt);
    
    if(evt.getKeyCode() == evt.VK_UP){
          cmbProcedencia.requestFocus();
    }
    
    if(evt.getKeyCode() == evt.VK_RIGHT){
    cmbTipo.requestFocus();
    }
    }//GEN-LAST:event_cmbModeloKeyPressed

    /**
     * Modal model maintenance dialog; the model combo is reloaded after it closes so new models
     * appear.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
         ABMModelo m = new ABMModelo(this, true);
        m.show();
        addItemModelo();
        cmbModelo.requestFocus();
    }//GEN-LAST:event_jButton6ActionPerformed

    private void cmbAnfabricacionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbAnfabricacionFocusLost
    }//GEN-LAST:event_cmbAnfabricacionFocusLost

    /**
     * Same autocomplete setup for the year combo. Enter typed in the editor moves to color, Up
     * goes to type and Right goes to importer.
     */
    private void cmbAnfabricacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbAnfabricacionKeyPressed
         final JTextField editorcomp = (JTextField) cmbAnfabricacion.getEditor().getEditorComponent();
       
            editorcomp.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                  
                int index = 0; //This is to store the new selection                  
                
                for (int i = 0; i < cmbAnfabricacion.getItemCount() - 1; i++) {    
                    
                    if (cmbAnfabricacion.getItemAt(i).toString().contains(editorcomp.getText())) {                          
                               
                          index = i;                            
                                         
                    }
                }
               
                 if(evt.getKeyCode() == evt.VK_ENTER){
                    cmbColor.requestFocus();
                 }
            }                
                
        });
          cmbAnfabricacion.setEditable(true);
            AutoCompleteDecorator.decorate(cmbAnfabricacion);
              cmbAnfabricacion.hidePopup();
    cmbAnfabricacion.showPopup();
    if(evt.getKeyCode() == evt.VK_UP){
        cmbTipo.requestFocus();
    }
       
    if(evt.getKeyCode() == evt.VK_RIGHT){
    cmbImportador.requestFocus();
    }
    botonGen(evt);
    }//GEN-LAST:event_cmbAnfabricacionKeyPressed

    /**
     * Modal year maintenance dialog, followed by a reload of the year combo.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
       ABMAnfabricacion a = new ABMAnfabricacion(this, true);
        a.show();
        addItemAnfabricacion();
        cmbAnfabricacion.requestFocus();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void cmbColorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbColorFocusGained
    }//GEN-LAST:event_cmbColorFocusGained

    /**
     * Same autocomplete setup for the color combo. Enter typed in the editor moves to type, Up
     * goes to brand and Right goes to origin.
     */
    private void cmbColorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbColorKeyPressed
         final JTextField editorcomp = (JTextField) cmbColor.getEditor().getEditorComponent();
       
            editorcomp.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                  
                int index = 0; //This is to store the new selection                  
                
                for (int i = 0; i < cmbColor.getItemCount() - 1; i++) {    
                    
                    if (cmbColor.getItemAt(i).toString().contains(editorcomp.getText())) {                          
                               
                          index = i;                            
                                         
                    }
                }
               
                 if(evt.getKeyCode() == evt.VK_ENTER){
                    cmbTipo.requestFocus();
                 }
            }                
                
        }); 
            cmbColor.setEditable(true);
            AutoCompleteDecorator.decorate(cmbColor);
              cmbColor.hidePopup();
    cmbColor.showPopup();
    
     if(evt.getKeyCode() == evt.VK_UP){
          cmbMarca.requestFocus();
     }
     
     if(evt.getKeyCode() == evt.VK_RIGHT){
        cmbProcedencia.requestFocus();
     }
     botonGen(evt);
    }//GEN-LAST:event_cmbColorKeyPressed

    /**
     * Modal color maintenance dialog, followed by a reload of the color combo.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
    ABMColor c = new ABMColor(this, true);
        c.show();
        addItemColor();
        cmbColor.requestFocus();
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Same autocomplete setup for the vehicle type combo. Enter typed in the editor moves to
     * origin, Up goes to model and Right goes to year.
     */
    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoKeyPressed
         final JTextField editorcomp = (JTextField) cmbTipo.getEditor().getEditorComponent();
       
            editorcomp.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                  
                int index = 0; //This is to store the new selection                  
                
                for (int i = 0; i < cmbTipo.getItemCount() - 1; i++) {    
                    
                    if (cmbTipo.getItemAt(i).toString().contains(editorcomp.getText())) {                          
                               
                          index = i;                            
                                         
                    }
                }
               
                 if(evt.getKeyCode() == evt.VK_ENTER){
                    cmbProcedencia.requestFocus();
                 }
            }                
                
        });
             cmbTipo.setEditable(true);
              AutoCompleteDecorator.decorate(cmbTipo);
                cmbTipo.hidePopup();
    cmbTipo.showPopup();
    
     if(evt.getKeyCode() == evt.VK_UP){
         cmbModelo.requestFocus();
     }
     
     if(evt.getKeyCode() == evt.VK_RIGHT){
    cmbAnfabricacion.requestFocus();
     }
     
     botonGen(evt);
    }//GEN-LAST:event_cmbTipoKeyPressed

    /**
     * Modal vehicle type maintenance dialog, followed by a reload of the type combo.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
       ABMTipovehiculo t = new ABMTipovehiculo(this, true);
        t.show();
        addItemTipo();
        cmbTipo.requestFocus();
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Same autocomplete setup for the origin combo. Enter typed in the editor moves to importer,
     * Up goes to color and Right goes to model.
     */
    private void cmbProcedenciaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbProcedenciaKeyPressed
final JTextField editorcomp = (JTextField) cmbProcedencia.getEditor().getEditorComponent();
       
            editorcomp.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                  
                int index = 0; //This is to store the new selection                  
                
                for (int i = 0; i < cmbProcedencia.getItemCount() - 1; i++) {    
                    
                    if (cmbProcedencia.getItemAt(i).toString().contains(editorcomp.getText())) {                          
                               
                          index = i;                            
                                         
                    }
                }
               
                 if(evt.getKeyCode() == evt.VK_ENTER){
                    cmbImportador.requestFocus();
                 }
            }                
                
        });
             cmbProcedencia.setEditable(true);
                AutoCompleteDecorator.decorate(cmbProcedencia);
                  cmbProcedencia.hidePopup();
    cmbProcedencia.showPopup();
    
     if(evt.getKeyCode() == evt.VK_UP){
         cmbColor.requestFocus();
     }
     
     if(evt.getKeyCode() == evt.VK_RIGHT){
        cmbModelo.requestFocus();
     }
       botonGen(evt);
    }//GEN-LAST:event_cmbProcedenciaKeyPressed

    /**
     * Modal origin maintenance dialog, followed by a reload of the origin combo.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
         AbmProcedencia p = new AbmProcedencia(this, true);
        p.show();
        addItemProcedencia();
        cmbProcedencia.requestFocus();
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Same autocomplete setup for the importer combo. Enter typed in the editor moves to the FOB
     * field and Up goes to year.
     */
    private void cmbImportadorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbImportadorKeyPressed
final JTextField editorcomp = (JTextField) cmbImportador.getEditor().getEditorComponent();
       
            editorcomp.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                  
                int index = 0; //This is to store the new selection                  
                
                for (int i = 0; i < cmbImportador.getItemCount() - 1; i++) {    
                    
                    if (cmbImportador.getItemAt(i).toString().contains(editorcomp.getText())) {                          
                               
                          index = i;                            
                                         
                    }
                }
               
                 if(evt.getKeyCode() == evt.VK_ENTER){
                    txtFob.requestFocus();
                 }
            }                
                
        }); 
               cmbImportador.setEditable(true);
               AutoCompleteDecorator.decorate(cmbImportador);
                  cmbImportador.hidePopup();
    cmbImportador.showPopup();
    
    if(evt.getKeyCode() == evt.VK_UP){
        cmbAnfabricacion.requestFocus();
    }
    
    
    if(evt.getKeyCode() == evt.VK_DOWN){
       
    }
      botonGen(evt);
    }//GEN-LAST:event_cmbImportadorKeyPressed

    /**
     * Modal importer maintenance dialog, followed by a reload of the importer combo.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
       ABMImportador i = new ABMImportador(this, true);
        i.show();
        addItemImportador();
        cmbImportador.requestFocus();
    }//GEN-LAST:event_jButton9ActionPerformed

    private void txtObservacionFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtObservacionFocusGained
txtObservacion.selectAll();
    }//GEN-LAST:event_txtObservacionFocusGained

    private void txtObservacionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtObservacionFocusLost
    }//GEN-LAST:event_txtObservacionFocusLost

    private void txtObservacionMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_txtObservacionMouseClicked
    }//GEN-LAST:event_txtObservacionMouseClicked

    /**
     * Both Enter and Tab send focus to the Agregar button, so the observation is the last field
     * before adding the vehicle.
     */
    private void txtObservacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtObservacionKeyPressed
  if(evt.getKeyCode() == evt.VK_ENTER){
      btnAgregar.requestFocus();
  }
  if(evt.getKeyCode() == evt.VK_TAB){
      btnAgregar.requestFocus();
  }
  botonGen(evt);
  
    }//GEN-LAST:event_txtObservacionKeyPressed

    /**
     * A non-empty FOB is parsed with ut.cambNumero, reformatted with ut.cambDecimal and added into
     * txtTotal by calculeTotal; an empty field becomes 0,00 without recomputing, so txtTotal keeps
     * its previous value.
     */
    private void txtFobFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFobFocusLost

        if (txtFob.getText().length() > 0) {
            txtFob.setText(ut.cambDecimal(ut.cambNumero(txtFob.getText())));
               calculeTotal();

        } else {
            txtFob.setText("0,00");
           
        }
    }//GEN-LAST:event_txtFobFocusLost

    /**
     * Enter moves on to the freight field.
     */
    private void txtFobKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFobKeyPressed
if(evt.getKeyCode() == evt.VK_ENTER){
    txtFlete.requestFocus();
}
    }//GEN-LAST:event_txtFobKeyPressed

    /**
     * ut.soloDecimales filters the typed character before it reaches the field.
     */
    private void txtFobKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFobKeyTyped
ut.soloDecimales(evt);
        
    }//GEN-LAST:event_txtFobKeyTyped

    /**
     * Adds the vehicle in the form to the grid, or replaces the row that has the same chassis
     * after the user agrees. validarDetalle must run before cargar because cargar casts each combo
     * selection to its VO type, which fails on the SELECCIONA placeholder. Any validation message
     * is shown in a dialog and the form keeps its data.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAgregarActionPerformed
try {
            validarDetalle();
            DetalleCompraVO det = new DetalleCompraVO();
            cargar(det);
            // ya is the row index of a row with the same chassis, or -1 when there is none.
            Integer ya = existeEnGrilla(det.getChasis());
            boolean ok=false;
            // For a duplicate the user chooses: accepting removes the old row so the new one is
            // appended at the end of the grid; declining leaves ok false and changes nothing.
            if (ya>-1) {
                DialogoAviso d = new DialogoAviso(this, true, "¿Desea Editar el Vehiculo ?");
                d.show();
                if (d.getReturnStatus() == 1) {
                    quitarFilaEnGrilla(ya);
                    ok=true;
                 }
             }else{
                ok=true;
            }
            // After appending, the vehicle fields are cleared and then total() runs; it must come
            // last because inicializarDetalle zeroes the down-payment and balance labels that
            // total() rewrites.
            if(ok){
                aniadirFilaEnGrilla(det);
                inicializarDetalle();
                total();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
   
        
    }//GEN-LAST:event_btnAgregarActionPerformed

    /**
     * Enter on the focused button acts like a click.
     */
    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnAgregarKeyPressed
   if(evt.getKeyCode() == evt.VK_ENTER){
       btnAgregar.doClick();
   }
    }//GEN-LAST:event_btnAgregarKeyPressed

    /**
     * Removes the selected row after confirmation. The confirmation appears whenever the grid has
     * rows, but nothing is removed and the totals are not recomputed if no row is selected.
     */
    private void btnQuitarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuitarActionPerformed

 if (tabla.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea quitar ?");
            d.show();
            if (d.getReturnStatus() == 1 && tabla.getSelectedRow() > -1) {
                quitarFilaEnGrilla(tabla.getSelectedRow());
                total();
                }
           }

    }//GEN-LAST:event_btnQuitarActionPerformed

    /**
     * The DetalleCompraVO in column 0 is copied back into the form and the row stays; adding it
     * again with the same chassis then triggers the replace prompt in btnAgregarActionPerformed.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
// cuando se realiza doble click en la tabla
        if (evt.getClickCount() == 2 && tabla.getRowCount()>0) {
            Integer fila = tabla.getSelectedRow();
            if (fila>-1) {
                DetalleCompraVO det = (DetalleCompraVO) modelo.getValueAt(fila,0);
                recuperarDeGrilla(det);
                
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * P exports the grid through ut.exportarTablaAPDF under the title ITEMS DE LA COMPRA.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
if(evt.getKeyCode() == evt.VK_P){
    ut.exportarTablaAPDF(tabla, this, "ITEMS DE LA COMPRA");
}
botonGen(evt);
    
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Saves the whole purchase. Header checks run first, then the user confirms, and the write
     * happens on one connection with autocommit off so it commits or rolls back as a unit.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
try {
            boolean hecho = false;

            // Read before saving because inicializarTodo, run after a successful save, resets
            // modificacion to false; the saved value decides whether the dialog closes.
            boolean cerrarAlTerminar = this.modificacion;

            // Throws before any confirmation when the grid is empty, the supplier cannot be
            // resolved or the receipt number is blank; the outer catch shows that message.
            validarCabecera();
            
            // Declining the confirmation leaves the form and the database untouched.
            DialogoAviso d = new DialogoAviso(this, true, "¿Confirmar operación?");
            d.show();

            if (d.getReturnStatus() == 1) {
                try {
                    // With autocommit off, the header insert or update, the deletion of old
                    // details and every detail insert are committed together.
                    CadConexion.conectar();
                    CadConexion.autocommit(false);
                    confirmarCompra(CadConexion.getConn());
                    CadConexion.commit();
                    hecho = true;
                } catch (Exception e) {
                    // Any failure rolls back everything, including a ClassCastException from
                    // cargarCompra while the location is still SELECCIONA; the form keeps its data
                    // so the user can correct it and save again.
                    CadConexion.rollback();
                    JOptionPane.showMessageDialog(this, e.getMessage());
                } finally {
                    // The connection is closed in every case; only a committed save shows the
                    // confirmation, clears the form and, when editing, closes the dialog.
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
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
 if(evt.getKeyCode() == evt.VK_ENTER){
     btnGuardar.doClick();
 }
 botonGen(evt);
    }//GEN-LAST:event_btnGuardarKeyPressed

    /**
     * Discards the form after confirmation. The edit flag is read first for the same reason as in
     * btnGuardarActionPerformed, so a cancelled edit closes the dialog while a cancelled new
     * purchase just starts over.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
boolean cerrarAlTerminar = this.modificacion;
        DialogoAvisoframe d = new DialogoAvisoframe(null, true, "¿CANCELAR COMPRA?");
        d.setLocationRelativeTo(this);
        d.show();
        if (d.getReturnStatus() == 1) {
            inicializarTodo();
          if (cerrarAlTerminar) {
                            dispose();
                        }
        }
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * Leaves through the exit confirmation in salir.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
salir();    
    }//GEN-LAST:event_btnSalirActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened

    }//GEN-LAST:event_formWindowOpened

    /**
     * Re-masks the FOB text through ut.mascaraDecimal after every key release.
     */
    private void txtFobKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFobKeyReleased
  txtFob.setText(ut.mascaraDecimal(txtFob.getText()));
    }//GEN-LAST:event_txtFobKeyReleased

    /**
     * Opens the supplier search dialog modally with the mode argument 2; nothing is read back from
     * it here.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
      FormBuscadorProveedor dialog = new FormBuscadorProveedor(null, true, 2);
        dialog.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Enter resolves the supplier before moving on, so the name is filled before the receipt field
     * gets focus.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
if(evt.getKeyCode() == evt.VK_ENTER){
    buscarProveedor();
    txtComprobante.requestFocus();
}
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoKeyPressed

    private void cmbImportadorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbImportadorActionPerformed
    }//GEN-LAST:event_cmbImportadorActionPerformed

    /**
     * Index 0 sets ut's default currency to 0 and index 1 sets it to 1; ut is static, so the
     * setting is shared by every dialog using it.
     */
    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbMonedaItemStateChanged
               if (cmbMoneda.getSelectedIndex() == 0) {
            ut.setDefMoneda(0);//guaranies
        } else {
            ut.setDefMoneda(1);//dolares
        }
    }//GEN-LAST:event_cmbMonedaItemStateChanged

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbMonedaFocusGained
    }//GEN-LAST:event_cmbMonedaFocusGained

    private void cmbMonedaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbMonedaFocusLost
               String[] v1 = ((String) cmbMoneda.getSelectedItem()).split(" - ");
       
        
    }//GEN-LAST:event_cmbMonedaFocusLost

    private void cmbMonedaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbMonedaMouseClicked
    }//GEN-LAST:event_cmbMonedaMouseClicked

    private void cmbMonedaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbMonedaMouseEntered
    }//GEN-LAST:event_cmbMonedaMouseEntered

    private void cmbMonedaMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbMonedaMousePressed
    }//GEN-LAST:event_cmbMonedaMousePressed

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void txtComprobanteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtComprobanteFocusGained
txtComprobante.selectAll();
    }//GEN-LAST:event_txtComprobanteFocusGained

    private void txtComprobanteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtComprobanteFocusLost
    }//GEN-LAST:event_txtComprobanteFocusLost

    /**
     * Enter moves on to the chassis field.
     */
    private void txtComprobanteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtComprobanteKeyPressed
if(evt.getKeyCode() == evt.VK_ENTER){
    txtNumChasis.requestFocus();
}
botonGen(evt);
    }//GEN-LAST:event_txtComprobanteKeyPressed

    private void txtComprobanteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtComprobanteKeyTyped
    }//GEN-LAST:event_txtComprobanteKeyTyped

    /**
     * Every focus loss re-runs the lookup, so leaving with a bad code resets it to 0 and clears
     * the name.
     */
    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusLost
        buscarProveedor();
    }//GEN-LAST:event_txtCodigoFocusLost

    private void txtCodigoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusGained
      txtCodigo.selectAll();
    }//GEN-LAST:event_txtCodigoFocusGained

    /**
     * Opens the driver assignment list, passing the current user id through Login before showing
     * it.
     */
    private void btnAsignarChoferActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAsignarChoferActionPerformed
         FormListadoAsignarChoferes dialog = new FormListadoAsignarChoferes(null, true); 
         dialog.Login(usuario, true, null); 
         dialog.setLocationRelativeTo(this);
         dialog.setVisible(true); 
    }//GEN-LAST:event_btnAsignarChoferActionPerformed

    private void comboChoferesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboChoferesActionPerformed
    }//GEN-LAST:event_comboChoferesActionPerformed

    private void comboUbicacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboUbicacionActionPerformed
    }//GEN-LAST:event_comboUbicacionActionPerformed

    /**
     * Location maintenance dialog, modal because of the true argument; addItemUbicacion runs after
     * it closes so new locations appear, and the selection returns to SELECCIONA.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
       FormAdministrarUbicacionCompra dialog = new FormAdministrarUbicacionCompra(null, true); 
         dialog.Login(usuario, true, null); 
         dialog.show();      
         addItemUbicacion();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Opens the supplier payments dialog with the current user id.
     */
    private void btnpago_proveedorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnpago_proveedorActionPerformed
        FormPagoProveedores dialog = new FormPagoProveedores(null, true); 
         dialog.Login(usuario, true, null); 
    dialog.setLocationRelativeTo(this);
         dialog.setVisible(true);      
    }//GEN-LAST:event_btnpago_proveedorActionPerformed

    /**
     * Enter goes to the observation field, the next step after the percentage in the keyboard
     * path.
     */
    private void txtporcentajeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtporcentajeKeyPressed
if (evt.getKeyCode() == evt.VK_ENTER){
  txtObservacion.requestFocus();  
}        
    }//GEN-LAST:event_txtporcentajeKeyPressed

    /**
     * Filters typed characters through ut.soloDecimales.
     */
    private void txtporcentajeKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtporcentajeKeyTyped
   ut.soloDecimales(evt);
    }//GEN-LAST:event_txtporcentajeKeyTyped

    /**
     * Spreads a total down payment over the rows in proportion to their price: the entered amount
     * becomes a percentage of txtCompraTotal, and that percentage of each row's column 9 is
     * written into column 12. For example, 1000 against a total of 4000 is 25 percent, so a row
     * priced 2000 shows 500. Only the ENTREGA text cells are written; total() and saving read the
     * entrega stored in the column-0 DetalleCompraVO.
     */
    private void txtcambiarentregaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtcambiarentregaActionPerformed
 
        double entrega = ut.cambNumero(txtcambiarentrega.getText());
        double total = ut.cambNumero(txtCompraTotal.getText());
        double porcentaje = (entrega / total) * 100.0;

         for (int row = 0; row < tabla.getRowCount(); row++) {
             
            // Column 9 holds the price formatted by aniadirFilaEnGrilla and is parsed back with
            // ut.cambNumero.
            String totalFila1 = (String) tabla.getValueAt(row, 9);
            double totalFila = ut.cambNumero(totalFila1);
            double nuevaEntregaFila = (porcentaje / 100.0) * totalFila;
            tabla.setValueAt(ut.cambDecimal(nuevaEntregaFila), row, 12);

        }
        
    
    
    }//GEN-LAST:event_txtcambiarentregaActionPerformed

    private void txtcambiarentregaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtcambiarentregaKeyTyped
ut.soloDecimales(evt);    }//GEN-LAST:event_txtcambiarentregaKeyTyped

    private void txtcambiarentregaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtcambiarentregaKeyReleased
 txtcambiarentrega.setText(ut.mascaraDecimal(txtcambiarentrega.getText()));
    }//GEN-LAST:event_txtcambiarentregaKeyReleased

    /**
     * A non-empty amount is parsed and reformatted; an empty one becomes 0,00.
     */
    private void txtcambiarentregaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtcambiarentregaFocusLost
    if (txtcambiarentrega.getText().length() > 0) {
            txtcambiarentrega.setText(ut.cambDecimal(ut.cambNumero(txtcambiarentrega.getText())));
        } else {
            txtcambiarentrega.setText("0,00");
           
        }
    }//GEN-LAST:event_txtcambiarentregaFocusLost

    /**
     * Credit shows the percentage field and sets it to 0; cash hides it and sets 100, so with the
     * percent button selected a cash vehicle's down payment equals its whole total. The same index
     * sets pagado for each detail in confirmarCompra.
     */
    private void jcbo_condicionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcbo_condicionActionPerformed
       if(jcbo_condicion.getSelectedIndex() == 1){
           txtporcentaje.setVisible(true);
           txtporcentaje.setText("0");
       }else{
           txtporcentaje.setVisible(false);
           txtporcentaje.setText("100");
       }
    }//GEN-LAST:event_jcbo_condicionActionPerformed

    /**
     * Opens the stock entry list with the current user id.
     */
    private void btnAsignarChofer1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAsignarChofer1ActionPerformed
         FormListadoInsertarStock dialog = new FormListadoInsertarStock(null, true); 
         dialog.Login(usuario, true, null); 
         dialog.setLocationRelativeTo(this);
         dialog.setVisible(true);
    }//GEN-LAST:event_btnAsignarChofer1ActionPerformed

    private void txtFleteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFleteFocusGained
     
    }//GEN-LAST:event_txtFleteFocusGained

    /**
     * Same normalization as FOB: a non-empty freight is reformatted and txtTotal recomputed, an
     * empty one becomes 0,00 without recomputing.
     */
    private void txtFleteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFleteFocusLost
          if (txtFlete.getText().length() > 0) {
            txtFlete.setText(ut.cambDecimal(ut.cambNumero(txtFlete.getText())));
            calculeTotal();
            
          
        } else {
            txtFlete.setText("0,00");
           
        } 
    }//GEN-LAST:event_txtFleteFocusLost

    /**
     * Under credit Enter goes to the percentage field; under cash that field is hidden, so it goes
     * straight to the observation.
     */
    private void txtFleteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFleteKeyPressed
         if (evt.getKeyCode() == evt.VK_ENTER) {
             if(jcbo_condicion.getSelectedIndex() == 1){
                 txtporcentaje.requestFocus();
             }else{
                 txtObservacion.requestFocus();
             }
            
        }
    }//GEN-LAST:event_txtFleteKeyPressed

    /**
     * Re-masks the freight text through ut.mascaraDecimal after each key release.
     */
    private void txtFleteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFleteKeyReleased
txtFlete.setText(ut.mascaraDecimal(txtFlete.getText()));
    }//GEN-LAST:event_txtFleteKeyReleased

    private void txtFleteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFleteKeyTyped
        ut.soloDecimales(evt);      
    }//GEN-LAST:event_txtFleteKeyTyped

    private void txtTotalFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalFocusGained
  
    }//GEN-LAST:event_txtTotalFocusGained

    private void txtTotalFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalFocusLost
        
    }//GEN-LAST:event_txtTotalFocusLost

    private void txtTotalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalKeyPressed
 
    }//GEN-LAST:event_txtTotalKeyPressed

    private void txtTotalKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalKeyReleased
      
    }//GEN-LAST:event_txtTotalKeyReleased

    private void txtTotalKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalKeyTyped
        
    }//GEN-LAST:event_txtTotalKeyTyped

    /**
     * Opens the suggestion dialog for the typed chassis; an empty field shows a warning instead.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
          if(txtNumChasis.getText().length() > 0){
         FormSugerenciaCompras dialog = new FormSugerenciaCompras(null, true,txtNumChasis.getText());
         dialog.show();
        }else{
          JOptionPane.showMessageDialog(null, "INGRESE EL CHASIS!"); 
        }
    }//GEN-LAST:event_jButton10ActionPerformed

    /**
     * Fills brand, model and year from a web page looked up by chassis. jsoup fetches the page
     * whose base address comes from a configuration property with a built-in default, and the
     * elements with ids wMK, wMD and wYR supply the texts. Each text loses its label word, is
     * looked up through its DAO, and the returned VO is selected in the combo. Each lookup has its
     * own catch, so one failure does not stop the others; a network error is printed and leaves
     * the form unchanged.
     */
    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
try {   
            // Hacer la solicitud HTTP GET
            Document doc = Jsoup.connect(jdbc.Conexion.propiedad("url.toyodiy", "https://www.toyodiy.com") + "/parts/q?vin="+txtNumChasis.getText()+"").get();
            // Each select returns the matching elements; an empty selection gives empty text, and
            // that field is then skipped.
            Elements ano = doc.select("#wYR");
            Elements marca_text = doc.select("#wMK");
            Elements modelo_text = doc.select("#wMD");
            
            if (marca_text.text().length() > 0) {
                try {
                    String make = marca_text.text().replace("Make", "");
                    if (make.length() > 0) {
                  MarcasVO marca = DAOMarca.buscaMarca(make);
                        cmbMarca.setSelectedItem(marca);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (modelo_text.text().length() > 0) {
                try {
                    String make = modelo_text.text().replace("Model", "");
                    if (make.length() > 0) {
                     ModeloVO model = DAOModelo.buscaModelo(make);
                        cmbModelo.setSelectedItem(model);
                            
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            // Only the second piece of the year text split on slashes is used; text without a
            // slash fails on anos[1] and is skipped silently.
            if (ano.text().length() > 0) {
                try {
                   String[] anos =  ano.text().replace("Year", "").split("/");
                    if (anos[1].length() > 0) {
                   AnFabricacionVO anor = DAOAnFabricacion.buscaAno(anos[1]);
                        cmbAnfabricacion.setSelectedItem(anor);
                         
                            
                    }
                } catch (Exception e) {
                }
            }
            
     
            
            System.out.println(ano.text());
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//GEN-LAST:event_jButton11ActionPerformed

    private void radioFijoMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_radioFijoMouseClicked
  
    }//GEN-LAST:event_radioFijoMouseClicked

    private void radioPorcentajeMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_radioPorcentajeMouseClicked
     
    }//GEN-LAST:event_radioPorcentajeMouseClicked

    /**
     * Re-masks the percentage text through ut.mascaraDecimal after each key release.
     */
    private void txtporcentajeKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtporcentajeKeyReleased
txtporcentaje.setText(ut.mascaraDecimal(txtporcentaje.getText()));
    }//GEN-LAST:event_txtporcentajeKeyReleased

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
    
        // Runs the dialog on the event dispatch thread with a new JFrame as owner; the closing
        // listener ends the program when the window's close button is used.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                CompraVehiculo dialog = new CompraVehiculo(new javax.swing.JFrame(),true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    

      ///////////////////////////////////////////////////
    
    public static int usuario = 0;
    /**
     * Static helper shared by every instance for number parsing and formatting, key filtering,
     * dates and the default currency set by cmbMonedaItemStateChanged.
     */
    public static utGen ut = new utGen();
    ///////////////////////////////////////////////////
    public static TableModel modelo = new TableModel();
    ///////////////////////////////////////////////////
    
    private void tabPopular() {
        // Installs the static modelo as the grid model, so every instance of the dialog shares the
        // same rows, then sets the fourteen headers with no data rows. Column order must match the
        // array built in aniadirFilaEnGrilla, and indexes 9 and 12 are read and written by
        // txtcambiarentregaActionPerformed.
        tabla.setModel(modelo);

String[] col = new String[14];

col[0]  = "CHASIS";
col[1]  = "MARCA";
col[2]  = "MODELO";
col[3]  = "AÑO";
col[4]  = "COLOR";
col[5]  = "TIPO";
col[6]  = "PROCEDENCIA";
col[7]  = "IMPORTADOR";
col[8]  = "OBS.";
col[9]  = "PRE. COMPRA";
col[10] = "UBICACION";
col[11] = "CHOFER";
col[12] = "ENTREGA";
col[13] = "CARROCERIA";



        // Starts the shared model with these headers and no data rows.
        modelo.setDataVector(null, col);

        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(140);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        // Column 13, the body code, is passed to ut.ocultarColumna; the code itself also lives on
        // each row's DetalleCompraVO, which is where recuperarDeGrilla reads it.
        ut.ocultarColumna(tabla, 13);
       
      // RenderGenerico draws every cell whose column class is Object.
      tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }

    private void botonGen(KeyEvent evt) {

    }
  
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
          //CARGAR COMBOS
    private void addItemUbicacion() {
        // Rebuilds the location combo: the SELECCIONA string first, then each Ubicacion_compraVO
        // from DAOUbicacion_compra.listar. Because the placeholder is a String, the casts in
        // validarDetalle and cargarCompra fail while it is selected, which is how a missing
        // location is detected.
        comboUbicacion.removeAllItems();
        comboUbicacion.addItem("SELECCIONA");
    List<Ubicacion_compraVO> lista = DAOUbicacion_compra.listar();
    
    for (int i = 0; i < lista.size(); i++) {
            Ubicacion_compraVO c = lista.get(i);
              comboUbicacion.addItem(c);
        }
    
    }
    
        /**
         * Same rebuild pattern for brands. It is public and static so other classes can refresh
         * the combo of the latest dialog; after removeAllItems the first item added, SELECCIONA,
         * becomes the selection.
         */
        public static void addItemMarca() {
        cmbMarca.removeAllItems();
        cmbMarca.addItem("SELECCIONA");
    List<MarcasVO> lista = DAOMarca.listar();
    
    for (int i = 0; i < lista.size(); i++) {
            MarcasVO c = lista.get(i);
              cmbMarca.addItem(c);
        }
    
    }
    
            /**
             * Rebuilds the color combo with SELECCIONA first, then every ColorVO from
             * DAOColor.listar.
             */
            public static void addItemColor() {
        cmbColor.removeAllItems();
        cmbColor.addItem("SELECCIONA");
    List<ColorVO> lista = DAOColor.listar();
    
    for (int i = 0; i < lista.size(); i++) {
            ColorVO c = lista.get(i);
              cmbColor.addItem(c);
        }
    
    }
            
        /**
         * Rebuilds the origin combo with SELECCIONA first, then every ProcedenciaVO from
         * DAOProcedencia.Listar.
         */
        public static void addItemProcedencia() {
        cmbProcedencia.removeAllItems();
        cmbProcedencia.addItem("SELECCIONA");
    List<ProcedenciaVO> lista = DAOProcedencia.Listar();
    
    for (int i = 0; i < lista.size(); i++) {
            ProcedenciaVO c = lista.get(i);
              cmbProcedencia.addItem(c);
        }
    
    }
        
        /**
         * Rebuilds the model combo with SELECCIONA first, then every ModeloVO from
         * DAOModelo.listar.
         */
        public static void addItemModelo() {
        cmbModelo.removeAllItems();
        cmbModelo.addItem("SELECCIONA");
    List<ModeloVO> lista = DAOModelo.listar();
    
    for (int i = 0; i < lista.size(); i++) {
            ModeloVO c = lista.get(i);
              cmbModelo.addItem(c);
        }
    
    }
    
        /**
         * Rebuilds the vehicle type combo with SELECCIONA first, then every TipoVehiculoVO from
         * DAOTipoVehiculo.listar.
         */
        public static void addItemTipo() {
        cmbTipo.removeAllItems();
        cmbTipo.addItem("SELECCIONA");
    List<TipoVehiculoVO> lista = DAOTipoVehiculo.listar();
    
    for (int i = 0; i < lista.size(); i++) {
            TipoVehiculoVO c = lista.get(i);
              cmbTipo.addItem(c);
        }
    
    }
        
                /**
                 * Rebuilds the year combo with SELECCIONA first, then every AnFabricacionVO from
                 * DAOAnFabricacion.listar.
                 */
                public static void addItemAnfabricacion() {
        cmbAnfabricacion.removeAllItems();
        cmbAnfabricacion.addItem("SELECCIONA");
    List<AnFabricacionVO> lista = DAOAnFabricacion.listar();
    
    for (int i = 0; i < lista.size(); i++) {
            AnFabricacionVO c = lista.get(i);
              cmbAnfabricacion.addItem(c);
        }
    
    }
                
                    /**
                     * Rebuilds the importer combo with SELECCIONA first, then every ImportadorVO
                     * from DAOImportador.listar.
                     */
                    public static void addItemImportador() {
        cmbImportador.removeAllItems();
        cmbImportador.addItem("SELECCIONA");
    List<ImportadorVO> lista = DAOImportador.listar();
    
    for (int i = 0; i < lista.size(); i++) {
            ImportadorVO c = lista.get(i);
              cmbImportador.addItem(c);
        }
    
    }
   
             ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
             
         private void validarDetalle() throws Exception {
        
        
        // Checks run in form order and stop at the first failure, which focuses that field and
        // throws its message for btnAgregarActionPerformed to show. A chassis of 0 counts as empty
        // because that is what the focus-loss handler writes for a blank field.
        if (ut.trim(txtNumChasis.getText()).equals("0") || ut.trim(txtNumChasis.getText()).equals("")) {
            txtNumChasis.requestFocus();
            throw new Exception("SELECCIONE CHASIS");
        }
          // Each combo check is a cast: while the SELECCIONA String is selected the cast throws
          // ClassCastException, which is caught and replaced by the message; a real VO passes.
          try {
        MarcasVO selectedItem = (MarcasVO) cmbMarca.getSelectedItem();
        } catch (Exception e) {
         cmbMarca.requestFocus();
       throw new Exception("SELECCIONE MARCA");
        }
        
        try {
        ModeloVO selectedItem = (ModeloVO) cmbModelo.getSelectedItem();
        } catch (Exception e) {
         cmbModelo.requestFocus();
       throw new Exception("SELECCIONE MODELO");
        }
        
        try {
        AnFabricacionVO selectedItem = (AnFabricacionVO) cmbAnfabricacion.getSelectedItem();
        } catch (Exception e) {
         cmbAnfabricacion.requestFocus();
       throw new Exception("SELECCIONE AÑO");
        }
        
        try {
        ColorVO selectedItem = (ColorVO) cmbColor.getSelectedItem();
        } catch (Exception e) {
         cmbColor.requestFocus();
       throw new Exception("SELECCIONE COLOR");
        }
        
        try {
        TipoVehiculoVO selectedItem = (TipoVehiculoVO) cmbTipo.getSelectedItem();
        } catch (Exception e) {
         cmbTipo.requestFocus();
       throw new Exception("SELECCIONE TIPO DE VEHICULO");
        }
        
        try {
        ProcedenciaVO selectedItem = (ProcedenciaVO) cmbProcedencia.getSelectedItem();
        } catch (Exception e) {
         cmbProcedencia.requestFocus();
       throw new Exception("SELECCIONE PROCEDENCIA");
        }
        
        try {
        ImportadorVO selectedItem = (ImportadorVO) cmbImportador.getSelectedItem();
        } catch (Exception e) {
         cmbImportador.requestFocus();
       throw new Exception("SELECCIONE IMPORTADOR");
        }
        
        // The location is checked per vehicle too, because cargar stores it on every
        // DetalleCompraVO.
        try {
        Ubicacion_compraVO selectedItem = (Ubicacion_compraVO) comboUbicacion.getSelectedItem();
        } catch (Exception e) {
         comboUbicacion.requestFocus();
       throw new Exception("SELECCIONE UBICACION");
        }
  
        // Only emptiness is checked here; cargar decides whether the value is a percentage or an
        // amount from the radio buttons.
        if (ut.trim(txtporcentaje.getText()).equals("")) {
            txtporcentaje.requestFocus();
            throw new Exception("INGRESE % DE LA ENTREGA");
        }
        
        

    }
             ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
          private void cargar(DetalleCompraVO det) {
        // The chassis is trimmed and upper-cased so existeEnGrilla compares normalized values when
        // checking for duplicates.
        det.setChasis(ut.trim(txtNumChasis.getText()).toUpperCase());
        // These casts assume validarDetalle already passed; with a placeholder still selected they
        // would throw ClassCastException.
        det.setMarca((MarcasVO) cmbMarca.getSelectedItem());
        det.setModelo((ModeloVO) cmbModelo.getSelectedItem());
        det.setAnio((AnFabricacionVO) cmbAnfabricacion.getSelectedItem());
        det.setColor((ColorVO) cmbColor.getSelectedItem());
        det.setTipo((TipoVehiculoVO) cmbTipo.getSelectedItem());
        det.setProcedencia((ProcedenciaVO) cmbProcedencia.getSelectedItem());
        det.setImportador((ImportadorVO) cmbImportador.getSelectedItem());
        det.setUbicacion((Ubicacion_compraVO) comboUbicacion.getSelectedItem());
        det.setObs(ut.trim(txtObservacion.getText()).toUpperCase());
        // FOB and freight are stored separately on the detail.
        det.setDc_fob(ut.cambNumero(txtFob.getText()));
        det.setDc_flete(ut.cambNumero(txtFlete.getText()));
    
        // The purchase price is whatever txtTotal shows, that is the last value written by
        // calculeTotal or recuperarDeGrilla, not a fresh sum of FOB and freight.
        det.setPrecioCompra(ut.cambNumero(txtTotal.getText()));
        
    
        // dc_tipoentrega records the mode: 1 for a fixed amount, 0 for a percentage.
        if(radioFijo.isSelected()){
             det.setDc_tipoentrega(1);
         }else{
             det.setDc_tipoentrega(0);
         }
        // Fixed mode takes the typed number as the down payment, so 500 gives 500. Percent mode
        // also stores the percentage and takes that share of txtTotal, so 30 with a total of 1250
        // gives 375.
        if (radioFijo.isSelected()) {
            double entrega = ut.cambNumero(txtporcentaje.getText());
            double resultado = entrega;
            det.setEntrega(resultado);
        } else {
            double porcentaje = ut.cambNumero(txtporcentaje.getText());
            det.setDc_porcentaje(porcentaje);
            double resultado = (porcentaje/100) * ut.cambNumero(txtTotal.getText());
            det.setEntrega(resultado);
        }
        
        // Body index 0, 1 or 2 becomes code 1, 2 or 3.
        det.setDc_carroceria(jCcarroceria.getSelectedIndex()+1);
        // While SIN ASIGNAR is selected the cast fails and an empty EmpleadoVO is stored;
        // confirmarCompra sets estado 1 only for an employee code above zero.
        try {
            
            det.setEmpleado ((EmpleadoVO)comboChoferes.getSelectedItem());
            
        } catch (Exception e) {
            
            det.setEmpleado(new EmpleadoVO());
        }

           
    
        }
          /**
           * Sets only the down payment amount on det.
           */
          private void cargar_entrega(DetalleCompraVO det,double resultado) {
             
              det.setEntrega(resultado);
          }
        ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private Integer existeEnGrilla(String unique) {
        // Linear scan of column 0 for the first DetalleCompraVO whose chassis equals the given
        // text exactly; returns its row index or -1. Callers pass a chassis already trimmed and
        // upper-cased by cargar, matching how stored rows were built.
        Integer fila = -1;

        Integer cantidadFilas = modelo.getRowCount();
        

        for (int i = 0; i < cantidadFilas; i++) {
            DetalleCompraVO det = (DetalleCompraVO) modelo.getValueAt(i,0);
            if (unique.equals(det.getChasis())) {
                fila = i;
                break;
            }
        }

        return fila;
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    private void inicializarDetalle() {
        
         // Resets the per-vehicle fields for the next entry, with the chassis back at 0, the empty
         // marker, and every lookup combo on its SELECCIONA placeholder. txtTotal, txtporcentaje,
         // the radio choice, body, location and driver are not reset, so they carry over to the
         // next vehicle.
         txtNumChasis.setText("0");
         cmbMarca.setSelectedIndex(0);
         cmbModelo.setSelectedIndex(0);
         cmbAnfabricacion.setSelectedIndex(0);
         cmbColor.setSelectedIndex(0);
         cmbTipo.setSelectedIndex(0);
         cmbProcedencia.setSelectedIndex(0);
         cmbImportador.setSelectedIndex(0);
         txtObservacion.setText("");
         txtFob.setText("0,00");
         txtFlete.setText("0,00");
         // The down-payment and balance labels are zeroed here too, so callers that need the real
         // sums must call total() afterwards.
         txttotalEntrega.setText("0,00");
         txtsaldo.setText("0,00");
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void total() {
        // Recomputes the footer from the DetalleCompraVO objects in column 0, not from the
        // formatted cells: sum of purchase prices, sum of down payments, row count and balance.
        // For rows priced 1250 and 2000 with down payments 375 and 500 it shows 3250, 875 and a
        // balance of 2375.
        double total = 0;
        double total_entrega = 0;
        Integer cantidadFilas = modelo.getRowCount();
        for (int i = 0; i < cantidadFilas; i++) {
            DetalleCompraVO det = (DetalleCompraVO)modelo.getValueAt(i,0);
            total += det.getPrecioCompra();
            total_entrega += det.getEntrega();
        }
      
        txtCompraTotal.setText(ut.cambDecimal(total));
        // cargarCompra later parses this label as the item count.
        txtCantidadRegistros.setText(cantidadFilas+"");

txttotalEntrega.setText(ut.cambDecimal(total_entrega));    
txtsaldo.setText(ut.cambDecimal(total-total_entrega));   

    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void confirmarCompra(Connection con) throws Exception {
        // Runs inside the caller's transaction on con, so every DAO call here commits or rolls
        // back together. The header is filled from the form first. An edit deletes the purchase's
        // existing details and updates the header; a new purchase takes its code from
        // DAOCompras.siguienteId on the same connection and inserts the header before any detail,
        // since each detail refers to it.
        cargarCompra(compra);
        // primero hay que hacer el insert en la tabla compra para obtener el id
        // de compra que se le asigno
        if (modificacion) {
            // Eliminar detalles
            DAODetalleCompra.eliminarDetallePorNroCompra(con, compra.getCodigo());
            DAOCompras.modify(con, compra);
        } else {
            // The code is fetched again here rather than taken from txtId, so the saved number is
            // whatever siguienteId returns at save time.
            compra.setCodigo(DAOCompras.siguienteId(con));
            DAOCompras.insert(con, compra);
         
        }
        // recorre la grilla para grabar los detalles
        for (int i = 0; i < modelo.getRowCount(); i++) {
            // Obtiene la tupla de la grilla
            DetalleCompraVO det = (DetalleCompraVO) modelo.getValueAt(i,0);
            // Every row is linked to the header and inserted anew, which is why an edit deletes
            // the old details first.
            det.setCompra(compra);
            // estado is 1 when a driver with a positive code is assigned, otherwise 0.
            if(det.getEmpleado().getCodigo()>0){            
              det.setEstado(1);
            }else{
              det.setEstado(0);
            }
            // Credit, index 1, leaves the vehicle unpaid with pagado 0; cash marks it paid with 1.
            if(jcbo_condicion.getSelectedIndex() == 1){
              det.setPagado(0);
            }else{
                det.setPagado(1);
            }
            // Each detail insert uses the same connection, so a failure on any row rolls back the
            // header as well.
            DAODetalleCompra.insert(con, det);
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void validarCabecera() throws Exception {

        // At least one row must exist before the supplier and receipt are checked.
        if (modelo.getRowCount() <= 0) {
            throw new Exception("REGISTRE ALGUN ARTICULO");
        }

        // Validar proveedor
        try {
            // A non-numeric code, a failed lookup or a null result all end in the same SELECCIONE
            // PROVEEDOR message with focus on the code field.
            ProveedorsVO pro = DAOProveedors.buscaProveedors(Integer.parseInt(txtCodigo.getText()));
        Integer xPro = pro.getId();
        } catch (Exception e) {
          txtCodigo.requestFocus();
          throw new Exception("SELECCIONE PROVEEDOR");
        }

        

        // The receipt number must not be blank after trimming.
        if (ut.trim(txtComprobante.getText()).equals("")) {
            txtComprobante.requestFocus();
            throw new Exception("REGISTRE COMPROBANTE");
        }

    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void inicializarCabecera() {
   
        // Leaves edit mode and starts a fresh ComprasVO, so the next save inserts a new purchase.
        modificacion = false;
        
        compra = new ComprasVO();

        // The code is cleared to empty; buscarProveedor turns it into 0 when the field loses
        // focus.
        txtCodigo.setText("");
        txtDetalle.setText("");
        txtComprobante.setText("");
        // Dollars again by default for each new purchase.
        cmbMoneda.setSelectedIndex(1);
        txtFecha.setText(ut.fechaActual());
        // Shows the next purchase number from the database as a preview.
        refrescaCodigo();
        
        
        txtCodigo.requestFocus();

    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void inicializarTodo() {
        // Header, vehicle fields and grid are reset in this order; inicializarGrilla ends with
        // total(), which leaves the footer labels at zero.
        inicializarCabecera();
        inicializarDetalle();
        inicializarGrilla();
        
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void cargarCompra(ComprasVO com) throws Exception {
     
    
        
        // se cargan los campos de la interfaz al objeto
        com.setProveedor(new ProveedorsVO());
        // The supplier id is parsed from txtCodigo; validarCabecera has already confirmed it
        // parses and resolves.
        com.getProveedor().setId((Integer.parseInt(txtCodigo.getText())));
        com.setComprobante(ut.trim(txtComprobante.getText()));
        com.setFecha(ut.trim(txtFecha.getText()));
        com.setHora(ut.getHora());
        com.setFechaCarga(ut.fechaActual());
        // The currency code is the text before " - ", so 2 -  DOLARES gives 2 and 1 - GUARANIES
        // gives 1; cargarInterfaz reverses this with index equal to code minus one.
        String[] comboM = cmbMoneda.getSelectedItem().toString().split(" - ");
        com.setMoneda(Integer.parseInt(comboM[0]));
        com.setUsuario(new UsuarioVO());
        // The user id is the static value set by Login, or 0 if Login was never called.
        com.getUsuario().setCodigo(usuario);
        com.setMaquina(ut.nombrePC());
        // Item count and total are parsed from the footer labels, which match the grid because the
        // add, remove, reset and load paths here each end with total().
        com.setItems (Integer.parseInt(txtCantidadRegistros.getText()));
        com.setTotal(ut.cambNumero(txtCompraTotal.getText()));
        com.setObs("");     
        com.setEstado(0);
        // A header location still on SELECCIONA makes this cast throw, which rolls back the save
        // in btnGuardarActionPerformed.
        com.setUbicacion((Ubicacion_compraVO) comboUbicacion.getSelectedItem());
        
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void inicializarGrilla() {
          // Rows are removed from last to first so each remaining index stays valid; total() then
          // resets the footer.
          for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        total();
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void refrescaCodigo() {
    
            // Any failure is ignored and txtId keeps its previous text; the connection is closed
            // either way.
            try {
        CadConexion.conectar();
            txtId.setText(DAOCompras.siguienteId(CadConexion.getConn()) + "");
        } catch (Exception e) {
        } finally {
            CadConexion.close();
        }//cierra el try
    
    
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void buscarProveedor() {
        
        // Resolves the typed code to a supplier name. A supplier with id above 0 fills the name;
        // an unknown code, a non-numeric entry or a lookup error resets the code to 0 and clears
        // the name, as does an empty field. For example 12 with a known supplier keeps 12, while
        // abc becomes 0.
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
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void salir() {
        // Closes the dialog only after the user confirms; nothing is saved.
        DialogoAvisoframe d = new DialogoAvisoframe(null, true, "SALIR DE LA COMPRA?");
        d.setLocationRelativeTo(this);
        d.show();
        if (d.getReturnStatus() == 1) {
            dispose();
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //// Esto es una interfaz
    @Override
    public void numOperacion(int numero) {
        
            // Loads the purchase with the given number and shows it. modificacion is set only
            // after the interface has been filled without error, so a failed load leaves the
            // dialog in new-purchase mode. The grid is not cleared first, so this expects the
            // empty grid left by the constructor.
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
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void numOperaciones(int numero,String cliente){
        
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      private void cargarInterfaz(ComprasVO compra) {
        // recupero los datos de la entidad para mostrarlo en la interfaz
         txtId.setText(compra.getCodigo()+"");
         
          // Supplier id and name come from the loaded header's ProveedorsVO.
          txtCodigo.setText(compra.getProveedor().getId()+"");
        txtDetalle.setText(compra.getProveedor().getNombre());
         
        txtComprobante.setText(compra.getComprobante());
        txtFecha.setText(compra.getFecha());
        // Currency code 1 or 2 maps back to combo index 0 or 1.
        cmbMoneda.setSelectedIndex(compra.getMoneda() - 1);
        // The stored count and total appear first, but total() at the end replaces them with
        // values recomputed from the loaded rows.
        txtCantidadRegistros.setText(compra.getItems() + "");
        txtCompraTotal.setText(ut.cambDecimal(compra.getTotal()));
        // Selection relies on the stored Ubicacion_compraVO being equal to a combo entry; on this
        // non-editable combo an unmatched object leaves the selection unchanged.
        comboUbicacion.setSelectedItem(compra.getUbicacion());
        
        // Each stored DetalleCompraVO goes into the grid as it is, so later edits and the save
        // reuse these objects.
        List<DetalleCompraVO> lis = compra.getContenido();

      
        // recorre el detalle y carga la grilla
        for (DetalleCompraVO det : lis) {
           
            aniadirFilaEnGrilla(det);
        }
        total();
        
    }
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      private void aniadirFilaEnGrilla(DetalleCompraVO det) {
        // Column 0 holds the DetalleCompraVO itself, which existeEnGrilla, total, confirmarCompra
        // and the double-click handler read back; the other cells are display text. Brand through
        // importer are turned into text with toString, so each must be non-null, while location
        // and driver show an empty string when null. Price and down payment are formatted with
        // ut.cambDecimal.
        modelo.addRow(new Object[]{
            det,
            det.getMarca().toString(),
            det.getModelo().toString(),
            det.getAnio().toString(),
            det.getColor().toString(),
            det.getTipo().toString(),
            det.getProcedencia().toString(),
            det.getImportador().toString(),
            det.getObs(),
            ut.cambDecimal(det.getPrecioCompra()),
            det.getUbicacion()==null?"":det.getUbicacion().toString(),
            det.getEmpleado()==null?"":det.getEmpleado().toString(),
            ut.cambDecimal(det.getEntrega()),
            det.getDc_carroceria()         
        });
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
      private static void recuperarDeGrilla(DetalleCompraVO det) {
        // Copies a DetalleCompraVO back into the vehicle fields. It is static, working on the
        // static widgets, so pasarSugerencia can call it as well. Combo selections depend on each
        // VO being equal to an entry loaded in that combo; the percentage, the radio choice and
        // the down payment are not restored.
        txtNumChasis.setText(det.getChasis());
        cmbMarca.setSelectedItem(det.getMarca());
        cmbModelo.setSelectedItem(det.getModelo());
        cmbAnfabricacion.setSelectedItem(det.getAnio());
        cmbColor.setSelectedItem(det.getColor());
        cmbTipo.setSelectedItem(det.getTipo());
        cmbProcedencia.setSelectedItem(det.getProcedencia());
        cmbImportador.setSelectedItem(det.getImportador());
        txtObservacion.setText(det.getObs());
        txtFob.setText(ut.cambDecimal(det.getDc_fob()));
        txtFlete.setText(ut.cambDecimal(det.getDc_flete()));
        txtTotal.setText(ut.cambDecimal(det.getPrecioCompra()));
        comboUbicacion.setSelectedItem(det.getUbicacion());
        try {
            comboChoferes.setSelectedItem(det.getEmpleado());
        } catch (Exception e) {
              comboChoferes.setSelectedItem(0);
        }
        // Body code 1, 2 or 3 maps back to index 0, 1 or 2.
        jCcarroceria.setSelectedIndex(det.getDc_carroceria()-1);
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void quitarFilaEnGrilla(int fila) {
        // Removes by model row index; callers pass either an existeEnGrilla result or the table's
        // selected row.
        modelo.removeRow(fila);
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void cargarChoferes() {
        // Loads drivers through DAOEmpleado.listaEmplXCargo with the filter text given as its
        // second argument, closes the connection, then rebuilds the combo with SIN ASIGNAR first
        // and each EmpleadoVO after it.
        try {
            CadConexion.conectar();
            List<EmpleadoVO> lista = DAOEmpleado.listaEmplXCargo(CadConexion.getConn(), "array[13]");
            CadConexion.close();
            comboChoferes.removeAllItems();
            comboChoferes.addItem("SIN ASIGNAR");
            for (EmpleadoVO e : lista) {
                comboChoferes.addItem(e);
            }

        } catch (Exception ex) {
            // Errors are only printed; the combo is rebuilt only when the lookup succeeds.
            ex.printStackTrace();
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
      private void calculeTotal() {
           // Sums FOB and freight into txtTotal. A field that fails to parse counts as 0, so FOB
           // 1000 with freight 250 shows 1250, and FOB 1000 with unreadable freight shows 1000.
           double totalFob = 0.0;
           double totalFlete = 0.0;
          
      try {     totalFob = ut.cambNumero(txtFob.getText());} catch (Exception e) {}
     try { totalFlete = ut.cambNumero(txtFlete.getText()); } catch (Exception e) {}



        // Calcula el total sumando FOB y flete
        double total = totalFob + totalFlete;

        // cargar later parses this text as the vehicle's purchase price.
        txtTotal.setText(ut.cambDecimal(total));
    }
   
       ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
 
   
   static void pasarSugerencia(int id) {
       
   
   
    // Fills the vehicle form from an earlier purchase detail chosen by id. The query joins
    // detalle_compra with brand, model, year, color, type, origin and importer, and each row
    // builds fresh VOs from those columns. recuperarDeGrilla then copies the result into the
    // widgets.
    DetalleCompraVO detalle_compra = new DetalleCompraVO();
        try {
            DB.conecta();
            // The id is an int, so the value concatenated into the WHERE clause can only be a
            // number.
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
                    + "  importador.imp_direccion, dc_carroceria, dc_ubicacion, dc_chofer \n"
                    + " FROM \n"
                    + "  public.detalle_compra INNER JOIN \n"
                    + "  public.marca ON detalle_compra.dc_marca = marca.mar_cod \n"
                    + "  INNER JOIN public.modelo ON detalle_compra.dc_modelo = modelo.mo_cod\n"
                    + "  INNER JOIN public.anfabricacion ON detalle_compra.dc_anio = anfabricacion.anfa_cod\n"
                    + "  INNER JOIN public.color ON detalle_compra.dc_color = color.co_cod\n"
                    + "  INNER JOIN public.tipvehiculo ON detalle_compra.dc_tipo = tipvehiculo.tip_cod\n"
                    + "  INNER JOIN public.procedencia ON detalle_compra.dc_procedencia = procedencia.prc_cod\n"
                    + "  INNER JOIN public.importador ON detalle_compra.dc_importador = importador.imp_cod\n"
                    + " WHERE dc_id =" + id;

            // DB keeps the result in its static resultset field, which the loop below reads.
            DB.executeSQLQuery(busca);
          
           
            // Each returned row overwrites the form, so with several rows the last one wins.
            while (DB.resultset.next()) {

               MarcasVO marca = new MarcasVO();   
               marca.setCodigo(DB.resultset.getInt("mar_cod"));
               // Descriptions are upper-cased and trimmed before being placed on the new VOs.
               marca.setDescripcion(DB.resultset.getString("mar_descripcion").toUpperCase().trim());
               detalle_compra.setMarca(marca);
                
                ModeloVO model = new ModeloVO();
                 model.setCodigo(DB.resultset.getInt("mo_cod"));
                 model.setMo_descripcion(DB.resultset.getString("mo_descripcion").toUpperCase().trim());
                 model.setMo_tipo(DB.resultset.getString("mo_tipo"));
                 detalle_compra.setModelo(model);
                
                AnFabricacionVO anio = new  AnFabricacionVO();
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
                
                ProcedenciaVO  proc = new ProcedenciaVO();
                proc.setCodigo(DB.resultset.getInt("prc_cod"));
                proc.setDescripcion(DB.resultset.getString("prc_descri").toUpperCase().trim());
                detalle_compra.setProcedencia(proc);
                
                ImportadorVO imp = new ImportadorVO();
                imp.setCodigo(DB.resultset.getInt("imp_cod"));
                imp.setImp_razon(DB.resultset.getString("imp_razon").toUpperCase().trim());
                imp.setImp_telefono(DB.resultset.getString("imp_telefono").trim().toUpperCase());
                imp.setImp_direccion(DB.resultset.getString("imp_direccion"));
                detalle_compra.setImportador(imp);
                
               // The chassis typed by the user is kept; the suggestion supplies only the
               // description fields.
               detalle_compra.setChasis(txtNumChasis.getText());
               detalle_compra.setDc_carroceria(DB.resultset.getInt("dc_carroceria"));
               EmpleadoVO chofer = new EmpleadoVO();
               chofer.setCodigo(DB.resultset.getInt("dc_chofer"));
               detalle_compra.setEmpleado(chofer);
               // Driver and location carry only their codes, so selecting them in the combos
               // depends on VO equality by code.
               detalle_compra.setUbicacion(new Ubicacion_compraVO());
               detalle_compra.getUbicacion().setUbc_id(DB.resultset.getInt("dc_ubicacion"));
               
               
               // Runs once per row, writing straight into the static widgets.
               recuperarDeGrilla(detalle_compra);
                
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // The DB connection is released whether or not the query worked.
            DB.desconecta();
        }
       
   }
   //FIN METODO PASAR SUGERENCIA
   
}
