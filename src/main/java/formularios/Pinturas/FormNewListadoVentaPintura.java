/*
 * Shows paint sales as a filterable list, loads the lines of the selected sale, and lets the
 * operator settle pending credit sales, reprint a sale, annul it or edit its promissory note.
 * busCuota queries the sale headers into the shared static modelo using the filter widgets and
 * totals them; a row sorter then calls calculoTabla so the totals follow the visible rows. Clicks
 * and keys on the list go through limpiardetalle and pasarPro to fill the detail table. Ticked
 * rows feed actualizarTotal, and PAGAR routes the ticked pending rows to guardar or
 * guardarcajachica, which call pagar per sale. Login must run first so usuario is set.
 */
package formularios.Pinturas;

import Controler.DAOCliente_pintura;
import Controler.DAOCotizacion;
import Controler.DAOEntrasale;
import Controler.DAOGasto;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOVentapintura_cab;
import Controler.DAOVentapintura_det;

import Model.Cliente_pinturaVO;
import Model.EntrasaleVO;
import Model.GastoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.Productos_pinturaVO;
import Model.UsuarioVO;
import Model.VentaPinturaCabVO;
import Model.VentaPinturaDetVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.ImprimirTicket;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.Conexion;
import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.CalculoRuc;
import utilidades.Comparador;

public class FormNewListadoVentaPintura extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

	private utGen ut= new utGen();
	private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
	private RenderMoroso mor = new RenderMoroso();
	private List<String[]> liss, lisCobrador, liscobrar, lisExtracto;
	private double total, totaldolar;
	InteresVO in = DAOInteres.buscaInt();
	private int cantclient = 0, usuario=0;
	private UsuarioVO usu;
	private String zona="";

	/**
	 * Sets the caja chica mode by user number. For users 66 and 106 the CAJA CHICA PINTURA box is
	 * forced on and locked, and the expense type combo and GENERAR GASTO box are hidden, so PAGAR
	 * goes through guardarcajachica. For any other number the box is forced off and locked, so
	 * PAGAR goes through guardar. It touches only static components, which initComponents assigns,
	 * so a dialog must have been built before this is called.
	 */
	public static void permisosusuario(int usuario) {
		if (usuario != 66 && usuario != 106) {
			checkcajachica.setSelected(false);
			checkcajachica.setEnabled(false);
		} else {
			checkcajachica.setSelected(true);
			checkcajachica.setEnabled(false);
			cmbTipoDeGasto.setVisible(false);
			jcgasto.setVisible(false);
		}
	}
	
	public static int actualizar = 0; 
	private int codigoIngreso;
	private int codigooperacion =0;

	/**
	 * Called through InterfaceSeguridad to pass in the logged user; the login flag is ignored.
	 * usuario is the number written as the user on payments, expenses and annulments, and the
	 * double-click partial payment in tabla_cabMouseClicked is offered only when it equals 66.
	 * Until this runs it stays 0.
	 */
	@Override
	public void Login(int usuari , boolean login ,UsuarioVO usua ){
		
		this.usu=usua;
		this.usuario= usuari ;
	}
	
	/**
	 * Model of the lower detail table: tablePopulaDetalle sets its nine headers, pasarPro appends
	 * rows and limpiardetalle empties it.
	 */
	private TableModel modelodetalle = new TableModel();
		
	/**
	 * Builds the widgets, then keeps the client filter disabled until CLIENTE is ticked, installs
	 * the shared header model and the detail headers, and loads the expense types, preselecting
	 * type 40 when it exists. No sales are queried here; formWindowOpened runs the first search.
	 */
	public FormNewListadoVentaPintura(Frame parent, boolean modal) {
		
		super(parent, modal);
		initComponents();
		txtCodCliente.setEnabled(false);
		btnVercli.setEnabled(false);
		chkCliente.setSelected(false);
		tabPopular();
		tablePopulaDetalle();
		carTipogasto(40);	
	}

	/**
	 * Static entry that writes a client code and name into the static filter fields; it reaches
	 * whichever dialog instance last ran initComponents, since those fields are reassigned per
	 * instance.
	 */
	public static void buscaCliente(String codigo, String nombre){
		txtCodCliente.setText(codigo);
		txtCliNombre.setText(nombre);
	}
	
	/**
	 * Creates every widget, wires each listener to its handler method and places the components,
	 * mostly with absolute coordinates on jPanel1. The placeholder models set here on both tables
	 * are replaced by tabPopular and tablePopulaDetalle right after this returns. Default
	 * selections that other methods rely on are made here: both date choosers start at today and
	 * jCimpresion starts on NOTA.
	 */
	private void initComponents() {

		bgCuotas = new javax.swing.ButtonGroup();
		txtDias1 = new javax.swing.JTextField();
		jLabel32 = new javax.swing.JLabel();
		chkUltimoPago = new javax.swing.JCheckBox();
		txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
		txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
		buttonGroup1 = new javax.swing.ButtonGroup();
		jPanel1 = new javax.swing.JPanel();
		jScrollPane1 = new javax.swing.JScrollPane();
		tabla_cab = new javax.swing.JTable();
		btnSalir = new javax.swing.JButton();
		txtCodCliente = new javax.swing.JTextField();
		btnVercli = new javax.swing.JButton();
		txtCliNombre = new javax.swing.JTextField();
		chkCliente = new javax.swing.JCheckBox();
		jButtonBuscar = new javax.swing.JButton();
		btnImprimir1 = new javax.swing.JButton();
		txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
		txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
		jComboBoxMoneda1 = new javax.swing.JComboBox();
		jButton1 = new javax.swing.JButton();
		jButton2 = new javax.swing.JButton();
		jPanel2 = new javax.swing.JPanel();
		txtCantidadDolar = new javax.swing.JLabel();
		jLabel1 = new javax.swing.JLabel();
		jLabel2 = new javax.swing.JLabel();
		jLabel3 = new javax.swing.JLabel();
		txtCompraDolar = new javax.swing.JLabel();
		jLabel5 = new javax.swing.JLabel();
		txtGananciaDolar = new javax.swing.JLabel();
		jPanel3 = new javax.swing.JPanel();
		lbCantclientes5 = new javax.swing.JLabel();
		lbCantclientes6 = new javax.swing.JLabel();
		jLabel4 = new javax.swing.JLabel();
		jLabel6 = new javax.swing.JLabel();
		jLabel7 = new javax.swing.JLabel();
		lbCantclientes7 = new javax.swing.JLabel();
		jLabel8 = new javax.swing.JLabel();
		lbCantclientes8 = new javax.swing.JLabel();
		txtVentaDolar = new javax.swing.JLabel();
		jPanel4 = new javax.swing.JPanel();
		txtCantidadGuaranies = new javax.swing.JLabel();
		txtVentaGuaranies = new javax.swing.JLabel();
		jLabel9 = new javax.swing.JLabel();
		jLabel10 = new javax.swing.JLabel();
		jLabel11 = new javax.swing.JLabel();
		txtCompraGuaranies = new javax.swing.JLabel();
		jLabel12 = new javax.swing.JLabel();
		txtGananciaGuaranies = new javax.swing.JLabel();
		jPanel5 = new javax.swing.JPanel();
		lbCantclientes13 = new javax.swing.JLabel();
		lbCantclientes14 = new javax.swing.JLabel();
		jLabel13 = new javax.swing.JLabel();
		jLabel14 = new javax.swing.JLabel();
		jLabel15 = new javax.swing.JLabel();
		lbCantclientes15 = new javax.swing.JLabel();
		jLabel16 = new javax.swing.JLabel();
		lbCantclientes16 = new javax.swing.JLabel();
		txtsaldogs = new javax.swing.JLabel();
		jLabel17 = new javax.swing.JLabel();
		cmbTIPO = new javax.swing.JComboBox();
		jScrollPane2 = new javax.swing.JScrollPane();
		tabla = new javax.swing.JTable();
		jLabel24 = new javax.swing.JLabel();
		jLabel25 = new javax.swing.JLabel();
		jLabel26 = new javax.swing.JLabel();
		jLabel27 = new javax.swing.JLabel();
		txtobservacion = new javax.swing.JTextField();
		jCimpresion = new javax.swing.JComboBox<>();
		jPanel6 = new javax.swing.JPanel();
		jLabel18 = new javax.swing.JLabel();
		jTextField1 = new javax.swing.JTextField();
		cmbTipoDeGasto = new javax.swing.JComboBox<>();
		jButton3 = new javax.swing.JButton();
		checkcajachica = new javax.swing.JCheckBox();
		jcgasto = new javax.swing.JCheckBox();
		btnpagare = new javax.swing.JButton();
		jcestado = new javax.swing.JComboBox<>();
		jLabel19 = new javax.swing.JLabel();
		JcEmpresa = new javax.swing.JCheckBox();
		
		txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtDias1FocusGained(evt);
			}
		});
		txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtDias1KeyPressed(evt);
			}
		});

		jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); 
		jLabel32.setText("DIAS");

		chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
		chkUltimoPago.setText("FILTRO ULTIMO PAGO");
		chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				chkUltimoPagoActionPerformed(evt);
			}
		});

		// With DISPOSE_ON_CLOSE, closing the dialog disposes it, which fires windowClosed and so
		// runs desmarcar on the shared model.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("INFORME - VENTAS POR PINTURAS");
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosed(java.awt.event.WindowEvent evt) {
				formWindowClosed(evt);
			}
			public void windowOpened(java.awt.event.WindowEvent evt) {
				formWindowOpened(evt);
			}
		});

		jPanel1.setBackground(new java.awt.Color(255, 255, 255));
		jPanel1.setBorder(javax.swing.BorderFactory
				.createEtchedBorder());
		jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				jPanel1MouseClicked(evt);
			}
		});
		jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		tabla_cab.setFont(new java.awt.Font("Roboto", 0, 12)); 
		tabla_cab
				.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
						}, new String[] {

				}));
		tabla_cab.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				tabla_cabMouseClicked(evt);
			}
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				tabla_cabMouseEntered(evt);
			}
		});
		tabla_cab
				.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
					public void propertyChange(java.beans.PropertyChangeEvent evt) {
						tabla_cabPropertyChange(evt);
					}
				});
		// Key presses drive the F1 and F2 bulk untick and tick; key releases reload the detail, so
		// moving the selection with the arrow keys shows the new row's lines.
		tabla_cab.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				tabla_cabKeyPressed(evt);
			}
			public void keyReleased(java.awt.event.KeyEvent evt) {
				tabla_cabKeyReleased(evt);
			}
		});
		jScrollPane1.setViewportView(tabla_cab);

		jPanel1.add(jScrollPane1,
				new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 83, 1104, 293));

		btnSalir.setFont(new java.awt.Font("Roboto", 0, 12)); 
		btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/graficos/Go-back red - copia.png"))); 
		btnSalir.setText("SALIR");
		btnSalir.setCursor(new java.awt.Cursor(
				java.awt.Cursor.HAND_CURSOR));
		btnSalir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSalirActionPerformed(evt);
			}
		});
		jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				930, 620, 170, -1));

		txtCodCliente.setFont(new java.awt.Font("Roboto", 0, 11)); 
		txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		txtCodCliente.setText("0");
		txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				txtCodClienteFocusGained(evt);
			}
		});
		txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtCodClienteKeyPressed(evt);
			}
			public void keyReleased(java.awt.event.KeyEvent evt) {
				txtCodClienteKeyReleased(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtCodClienteKeyTyped(evt);
			}
		});
		jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				95, 14, 130, -1));

		btnVercli.setFont(new java.awt.Font("Roboto", 0, 10)); 
		btnVercli.setText("F3 VER");
		btnVercli.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnVercliActionPerformed(evt);
			}
		});
		btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				btnVercliKeyPressed(evt);
			}
		});
		jPanel1.add(btnVercli,
				new org.netbeans.lib.awtextra.AbsoluteConstraints(226, 14, 80, 20));

		txtCliNombre.setEditable(false);
		txtCliNombre.setFont(new java.awt.Font("Roboto", 0, 11)); 
		jPanel1.add(txtCliNombre,
				new org.netbeans.lib.awtextra.AbsoluteConstraints(312, 14, 240, -1));

		chkCliente.setBackground(new java.awt.Color(204, 204, 204));
		chkCliente.setFont(new java.awt.Font("Roboto", 0, 11)); 
		chkCliente.setText("CLIENTE");
		chkCliente.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				chkClienteActionPerformed(evt);
			}
		});
		jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				12, 13, 77, -1));

		jButtonBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); 
		jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/graficos/search16.png"))); 
		jButtonBuscar.setText("BUSCAR");
		jButtonBuscar.setCursor(new java.awt.Cursor(
				java.awt.Cursor.HAND_CURSOR));
		jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBuscarActionPerformed(evt);
			}
		});
		jPanel1.add(jButtonBuscar,
				new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 10, 163, 30));

		btnImprimir1.setFont(new java.awt.Font("Roboto", 0, 12)); 
		btnImprimir1.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/graficos/sheet-of-paper - copia.png"))); 
		btnImprimir1.setText("IMP. LISTA");
		btnImprimir1.setCursor(new java.awt.Cursor(
				java.awt.Cursor.HAND_CURSOR));
		btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnImprimir1ActionPerformed(evt);
			}
		});
		jPanel1.add(btnImprimir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				750, 620, 170, -1));

		// Both choosers start at today; formWindowOpened then moves the start date back to the
		// first of the month before the first search.
		txtDesdeFecha.setDate(new java.util.Date());
		txtDesdeFecha.setFont(new java.awt.Font("Roboto", 0, 11)); 
		jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				606, 13, 140, -1));

		txtDesdeBloqueado.setVisible(false);
		((javax.swing.JTextField) txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {

				if( e.getKeyChar() == KeyEvent.VK_ENTER ){
					txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                    
					busCuota();
				}
				botonGen(e);
			}

		});

		txtHastaFecha.setDate(new java.util.Date());
		txtHastaFecha.setFont(new java.awt.Font("Roboto", 0, 11)); 
		jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				805, 14, 140, -1));

		txtHastaBloqueado.setVisible(false);
		((javax.swing.JTextField) txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {

				if( e.getKeyChar() == KeyEvent.VK_ENTER ){
					busCuota();
				}
				botonGen(e);
			}

		});

		jComboBoxMoneda1.setFont(new java.awt.Font("Roboto", 0, 11)); 
		jComboBoxMoneda1.setModel(new javax.swing.DefaultComboBoxModel(
						new String[] { "TODOS",
								"GUARANI", "DOLAR" }));
		jComboBoxMoneda1
				.addItemListener(new java.awt.event.ItemListener() {
					public void itemStateChanged(java.awt.event.ItemEvent evt) {
						jComboBoxMoneda1ItemStateChanged(evt);
					}
				});
		jPanel1.add(jComboBoxMoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				65, 43, 210, -1));

		jButton1.setFont(new java.awt.Font("Roboto", 0, 11)); 
		jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/graficos/reprint16.png"))); 
		jButton1.setText("REIMPRIMIR");
		jButton1.setCursor(new java.awt.Cursor(
				java.awt.Cursor.HAND_CURSOR));
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				270, 620, 140, -1));

		jButton2.setFont(new java.awt.Font("Roboto", 0, 11)); 
		jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/graficos/delete1 - copia.png"))); 
		jButton2.setText("ANULAR");
		jButton2.setCursor(new java.awt.Cursor(
				java.awt.Cursor.HAND_CURSOR));
		jButton2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});
		jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				590, 620, 150, -1));

		jPanel2.setBorder(javax.swing.BorderFactory
				.createTitledBorder(new javax.swing.border.LineBorder(
						new java.awt.Color(0, 0, 0), 1, true),
						"DOLARES", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font(
								"Roboto", 0, 11))); 
		jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		txtCantidadDolar.setBackground(new java.awt.Color(204, 204, 204));
		txtCantidadDolar.setFont(new java.awt.Font("Roboto", 1, 12)); 
		txtCantidadDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		txtCantidadDolar.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		txtCantidadDolar.setOpaque(true);
		jPanel2.add(txtCantidadDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 36, 60, 19));

		jLabel1.setFont(new java.awt.Font("Roboto", 0, 10)); 
		jLabel1.setText("TOT. VENTA");
		jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80,
				20, 130, 10));

		jLabel2.setFont(new java.awt.Font("Roboto", 0, 10)); 
		jLabel2.setText("CANTIDAD");
		jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10,
				20, 60, 10));

		jLabel3.setFont(new java.awt.Font("Roboto", 0, 10)); 
		jLabel3.setText("TOT. COMPRA");
		jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				220, 20, 130, 10));

		txtCompraDolar.setBackground(new java.awt.Color(204, 204, 204));
		txtCompraDolar.setFont(new java.awt.Font("Roboto", 1, 12)); 
		txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		txtCompraDolar.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		txtCompraDolar.setOpaque(true);
		jPanel2
				.add(txtCompraDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(
						220, 36, 130, 19));

		jLabel5.setFont(new java.awt.Font("Roboto", 0, 10)); 
		jLabel5.setText("TOT. GANANCIA");
		jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				360, 20, 130, 10));

		txtGananciaDolar.setBackground(new java.awt.Color(204, 204, 204));
		txtGananciaDolar.setFont(new java.awt.Font("Roboto", 1, 12)); 
		txtGananciaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		txtGananciaDolar.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		txtGananciaDolar.setOpaque(true);
		jPanel2
				.add(txtGananciaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(
						360, 36, 130, 19));

		jPanel3.setBorder(javax.swing.BorderFactory
				.createTitledBorder(new javax.swing.border.LineBorder(
						new java.awt.Color(0, 0, 0), 1, true),
						"GUARANIES")); 
		jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		lbCantclientes5.setBackground(new java.awt.Color(204, 204, 204));
		lbCantclientes5.setFont(new java.awt.Font("Tahoma",
				1, 14)); 
		lbCantclientes5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lbCantclientes5.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		lbCantclientes5.setOpaque(true);
		jPanel3.add(lbCantclientes5, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 36, 60, 19));

		lbCantclientes6.setBackground(new java.awt.Color(204, 204, 204));
		lbCantclientes6.setFont(new java.awt.Font("Tahoma",
				1, 14)); 
		lbCantclientes6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lbCantclientes6.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		lbCantclientes6.setOpaque(true);
		jPanel3.add(lbCantclientes6, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				80, 36, 130, 19));

		jLabel4.setFont(new java.awt.Font("Tahoma", 0, 10)); 
		jLabel4.setText("TOT. VENTA");
		jPanel3.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(80,
				20, 130, 10));

		jLabel6.setFont(new java.awt.Font("Tahoma", 0, 10)); 
		jLabel6.setText("CANTIDAD");
		jPanel3.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10,
				20, 60, 10));

		jLabel7.setFont(new java.awt.Font("Tahoma", 0, 10)); 
		jLabel7.setText("TOT. COMPRA");
		jPanel3.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				220, 20, 130, 10));

		lbCantclientes7.setBackground(new java.awt.Color(204, 204, 204));
		lbCantclientes7.setFont(new java.awt.Font("Tahoma",
				1, 14)); 
		lbCantclientes7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lbCantclientes7.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		lbCantclientes7.setOpaque(true);
		jPanel3.add(lbCantclientes7, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				220, 36, 130, 19));

		jLabel8.setFont(new java.awt.Font("Tahoma", 0, 10)); 
		jLabel8.setText("TOT. GANANCIA");
		jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				360, 20, 130, 10));

		lbCantclientes8.setBackground(new java.awt.Color(204, 204, 204));
		lbCantclientes8.setFont(new java.awt.Font("Tahoma",
				1, 14)); 
		lbCantclientes8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lbCantclientes8.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		lbCantclientes8.setOpaque(true);
		jPanel3.add(lbCantclientes8, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				360, 36, 130, 19));

		jPanel2.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20,
				420, 500, 60));

		txtVentaDolar.setBackground(new java.awt.Color(204, 204, 204));
		txtVentaDolar.setFont(new java.awt.Font("Roboto", 1, 12)); 
		txtVentaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		txtVentaDolar.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		txtVentaDolar.setOpaque(true);
		jPanel2.add(txtVentaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				80, 36, 130, 19));

		jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(14,
				549, 500, 60));

		jPanel4.setBorder(javax.swing.BorderFactory
				.createTitledBorder(new javax.swing.border.LineBorder(
						new java.awt.Color(0, 0, 0), 1, true),
						"GUARANIES", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font(
								"Roboto", 0, 11))); 
		jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		txtCantidadGuaranies.setBackground(new java.awt.Color(204, 204, 204));
		txtCantidadGuaranies.setFont(new java.awt.Font("Roboto", 1, 12)); 
		txtCantidadGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		txtCantidadGuaranies.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		txtCantidadGuaranies.setOpaque(true);
		jPanel4.add(txtCantidadGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 36, 60, 19));

		txtVentaGuaranies.setBackground(new java.awt.Color(204, 204, 204));
		txtVentaGuaranies.setFont(new java.awt.Font("Roboto", 1, 12)); 
		txtVentaGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		txtVentaGuaranies.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		txtVentaGuaranies.setOpaque(true);
		jPanel4.add(txtVentaGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				80, 36, 130, 19));

		jLabel9.setFont(new java.awt.Font("Roboto", 0, 10)); 
		jLabel9.setText("TOT. VENTA");
		jPanel4.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(80,
				20, 130, 10));

		jLabel10.setFont(new java.awt.Font("Roboto", 0, 10)); 
		jLabel10.setText("CANTIDAD");
		jPanel4.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 20, 60, 10));

		jLabel11.setFont(new java.awt.Font("Roboto", 0, 10)); 
		jLabel11.setText("TOT. COMPRA");
		jPanel4.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				220, 20, 130, 10));

		txtCompraGuaranies.setBackground(new java.awt.Color(204, 204, 204));
		txtCompraGuaranies.setFont(new java.awt.Font("Roboto", 1, 12)); 
		txtCompraGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		txtCompraGuaranies.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		txtCompraGuaranies.setOpaque(true);
		jPanel4
				.add(txtCompraGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(
						220, 36, 120, 19));

		jLabel12.setFont(new java.awt.Font("Roboto", 0, 10)); 
		jLabel12.setText("TOT. GANANCIA                        SALDO");
		jPanel4.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				350, 20, 230, 10));

		txtGananciaGuaranies.setBackground(new java.awt.Color(204, 204, 204));
		txtGananciaGuaranies.setFont(new java.awt.Font("Roboto", 1, 12)); 
		txtGananciaGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		txtGananciaGuaranies.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		txtGananciaGuaranies.setOpaque(true);
		jPanel4
				.add(txtGananciaGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(
						350, 36, 110, 19));

		jPanel5.setBorder(javax.swing.BorderFactory
				.createTitledBorder(new javax.swing.border.LineBorder(
						new java.awt.Color(0, 0, 0), 1, true),
						"GUARANIES")); 
		jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		lbCantclientes13.setBackground(new java.awt.Color(204, 204, 204));
		lbCantclientes13.setFont(new java.awt.Font("Tahoma",
				1, 14)); 
		lbCantclientes13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lbCantclientes13.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		lbCantclientes13.setOpaque(true);
		jPanel5.add(lbCantclientes13, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 36, 60, 19));

		lbCantclientes14.setBackground(new java.awt.Color(204, 204, 204));
		lbCantclientes14.setFont(new java.awt.Font("Tahoma",
				1, 14)); 
		lbCantclientes14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lbCantclientes14.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		lbCantclientes14.setOpaque(true);
		jPanel5.add(lbCantclientes14, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				80, 36, 130, 19));

		jLabel13.setFont(new java.awt.Font("Tahoma", 0, 10)); 
		jLabel13.setText("TOT. VENTA");
		jPanel5.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(80,
				20, 130, 10));

		jLabel14.setFont(new java.awt.Font("Tahoma", 0, 10)); 
		jLabel14.setText("CANTIDAD");
		jPanel5.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				10, 20, 60, 10));

		jLabel15.setFont(new java.awt.Font("Tahoma", 0, 10)); 
		jLabel15.setText("TOT. COMPRA");
		jPanel5.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				220, 20, 130, 10));

		lbCantclientes15.setBackground(new java.awt.Color(204, 204, 204));
		lbCantclientes15.setFont(new java.awt.Font("Tahoma",
				1, 14)); 
		lbCantclientes15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lbCantclientes15.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		lbCantclientes15.setOpaque(true);
		jPanel5.add(lbCantclientes15, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				220, 36, 130, 19));

		jLabel16.setFont(new java.awt.Font("Tahoma", 0, 10)); 
		jLabel16.setText("TOT. GANANCIA");
		jPanel5.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				360, 20, 130, 10));

		lbCantclientes16.setBackground(new java.awt.Color(204, 204, 204));
		lbCantclientes16.setFont(new java.awt.Font("Tahoma",
				1, 14)); 
		lbCantclientes16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lbCantclientes16.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		lbCantclientes16.setOpaque(true);
		jPanel5.add(lbCantclientes16, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				360, 36, 130, 19));

		jPanel4.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20,
				420, 500, 60));
		
		txtsaldogs.setBackground(new java.awt.Color(204, 204, 204));
		txtsaldogs.setFont(new java.awt.Font("Roboto", 1, 12)); 
		txtsaldogs.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		txtsaldogs.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		txtsaldogs.setOpaque(true);
		jPanel4
				.add(txtsaldogs, new org.netbeans.lib.awtextra.AbsoluteConstraints(
						472, 35, 120, 19));

		jPanel1.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(519,
				549, 600, 60));

		jLabel17.setFont(new java.awt.Font("Roboto", 0, 11)); 
		jLabel17.setForeground(new java.awt.Color(153, 0, 0));
		jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(24,
				619, 110, 30));

		cmbTIPO.setFont(new java.awt.Font("Roboto", 0, 10)); 
		// busCuota maps index 1 CONTADO to vep_tipo = 0 and index 2 CREDITO to vep_tipo = 1; index
		// 0 adds no condition. Any change of selection reruns the search through
		// cmbTIPOItemStateChanged.
		cmbTIPO.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
				"TODOS", "CONTADO", "CREDITO"}));
		cmbTIPO.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				cmbTIPOItemStateChanged(evt);
			}
		});
		cmbTIPO.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				cmbTIPOFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				cmbTIPOFocusLost(evt);
			}
		});
		cmbTIPO.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmbTIPOActionPerformed(evt);
			}
		});
		cmbTIPO.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				cmbTIPOKeyPressed(evt);
			}
			public void keyReleased(java.awt.event.KeyEvent evt) {
				cmbTIPOKeyReleased(evt);
			}
		});
		jPanel1.add(cmbTIPO, new org.netbeans.lib.awtextra.AbsoluteConstraints(341,
				44, 140, 20));

		tabla.setFont(new java.awt.Font("Roboto", 0, 12)); 
		tabla.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] {
						{ null, null, null, null },
						{ null, null, null, null },
						{ null, null, null, null },
						{ null, null, null, null } },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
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
		jScrollPane2.setViewportView(tabla);

		jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				14, 409, 1104, 130));

		jLabel24.setText("HASTA");
		jPanel1.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(759,
				14, 50, 20));

		jLabel25.setText("DESDE");
		jPanel1.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(556,
				14, 50, 20));

		jLabel26.setText("MONEDA");
		jPanel1.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(12,
				43, -1, 20));

		jLabel27.setText("TIPO V.");
		jPanel1.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(281,
				43, 50, 20));

		txtobservacion.setEditable(false);
		txtobservacion.setBackground(new java.awt.Color(204, 255, 204));
		txtobservacion.setFont(new java.awt.Font("Roboto", 0, 12)); 
		jPanel1.add(txtobservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(12,
				382, 1107, -1));
		
		// Index 0 TICKET prints a receipt through imprimir and index 1 NOTA hands the sale to
		// impresionNota; NOTA is the default.
		jCimpresion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TICKET", "NOTA" }));
		jCimpresion.setSelectedIndex(1);
		jPanel1.add(jCimpresion, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 622, 120, -1));

		jPanel6.setBorder(javax.swing.BorderFactory
				.createTitledBorder("CREDITO")); 
		jLabel18.setFont(new java.awt.Font("Roboto", 0, 11)); 
		jLabel18.setText("MONTO PAGAR");
		jTextField1.setFont(new java.awt.Font("Roboto", 0, 12)); 
		jTextField1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
		jTextField1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		// Disabled so it cannot be typed into, with black disabled text so the amount written by
		// actualizarTotal stays readable.
		jTextField1.setEnabled(false);

		cmbTipoDeGasto.setFont(new java.awt.Font("Tahoma", 0, 12)); 

		jButton3.setFont(new java.awt.Font("Roboto", 0, 11)); 
		jButton3
				.setIcon(new javax.swing.ImageIcon(getClass().getResource(
						"/graficos/os_efectivo.png"))); 
		jButton3.setText("PAGAR");
		jButton3.setCursor(new java.awt.Cursor(
				java.awt.Cursor.HAND_CURSOR));
		jButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});
		checkcajachica.setFont(new java.awt.Font("Roboto", 0, 12)); 
		checkcajachica.setText("CAJA CHICA PINTURA");
		
		jcgasto.setFont(new java.awt.Font("Roboto", 0, 12)); 
		jcgasto.setText("GENERAR GASTO");

		// Credit panel: amount to pay, GENERAR GASTO, expense type, CAJA CHICA PINTURA and PAGAR
		// stacked in one column.
		GroupLayout jPanel6Layout = new GroupLayout(
				jPanel6);
		jPanel6.setLayout(jPanel6Layout);
		jPanel6Layout
				.setHorizontalGroup(jPanel6Layout
						.createParallelGroup(
								GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel6Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel6Layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																jLabel18,
																GroupLayout.PREFERRED_SIZE,
																111,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jTextField1,
																GroupLayout.DEFAULT_SIZE,
																158, Short.MAX_VALUE)
														.addComponent(cmbTipoDeGasto, 0, 158, Short.MAX_VALUE)
														.addComponent(
																jButton3,
																GroupLayout.DEFAULT_SIZE,
																158, Short.MAX_VALUE)
														.addComponent(
																checkcajachica,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																jcgasto,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE))
										.addContainerGap(
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));
		jPanel6Layout
				.setVerticalGroup(jPanel6Layout
						.createParallelGroup(
								GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel6Layout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(jLabel18)
										.addGap(6, 6, 6)
										.addComponent(
												jTextField1,
												GroupLayout.PREFERRED_SIZE,
												30,
												GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(
												jcgasto,
												GroupLayout.PREFERRED_SIZE,
												18,
												GroupLayout.PREFERRED_SIZE)
										.addGap(8, 8, 8)
										.addComponent(
												cmbTipoDeGasto,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addGap(29, 29, 29)
										.addComponent(checkcajachica)
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(jButton3,
												GroupLayout.PREFERRED_SIZE,
												40,
												GroupLayout.PREFERRED_SIZE)
										.addContainerGap(
												293, Short.MAX_VALUE)));
		jPanel1.add(jPanel6,
				new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 80, 180, 530));

		btnpagare.setFont(new java.awt.Font("Roboto", 0, 11)); 
		btnpagare.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/graficos/modify3.png"))); 
		btnpagare.setText("PAGARE");
		btnpagare.setCursor(new java.awt.Cursor(
				java.awt.Cursor.HAND_CURSOR));
		btnpagare.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnpagareActionPerformed(evt);
			}
		});
		jPanel1.add(btnpagare, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				420, 620, 160, -1));
	
		// busCuota maps 1 PENDIENTE to unpaid credit sales and 2 PAGADO to vep_pagadocredito = 1.
		// Unlike the currency and type combos it has no listener, so a change takes effect only
		// when BUSCAR is pressed.
		jcestado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "PENDIENTE", "PAGADO" }));
		jPanel1.add(jcestado, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 50, 140, -1));

		jLabel19.setText("ESTADO");
		jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				550, 50, 50, 20));

		// Ticking or unticking EMPRESA reruns the search, limited to clients with cli_empresa = 1
		// while ticked, and clears the detail table.
		JcEmpresa.setText("EMPRESA");
		JcEmpresa.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(
					java.awt.event.ActionEvent evt) {
				JcEmpresaActionPerformed(evt);
			}
		});
		jPanel1.add(JcEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(
				800, 50, 150, -1));

		GroupLayout layout = new GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout
				.setHorizontalGroup(layout
						.createParallelGroup(
								GroupLayout.Alignment.LEADING)
						.addComponent(
								jPanel1,
								GroupLayout.DEFAULT_SIZE,
								1322, Short.MAX_VALUE));
		layout
				.setVerticalGroup(layout
						.createParallelGroup(
								GroupLayout.Alignment.LEADING)
						.addComponent(
								jPanel1,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE));

		setSize(new java.awt.Dimension(1338, 690));
		setLocationRelativeTo(null);
	}
			
	/**
	 * Sets the start date to the first day of the current month and runs the first search, leaving
	 * the end date at today. The text from fechaActual is split on '/' and only its second and
	 * third parts are kept after a fixed 01, so it must be in day/month/year order for the result
	 * to be the first of the month.
	 */
	private void formWindowOpened(java.awt.event.WindowEvent evt) {
		String [] fec= ut.fechaActual().toString().trim().split("/");
		String fech= "01/"+fec[1]+"/"+fec[2];
		txtDesdeFecha.setDate(ut.stringData(fech));
		busCuota();
	}

	/**
	 * Unticks every row of the shared model before closing; dispose then also reaches
	 * formWindowClosed.
	 */
	private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
		desmarcar();
		this.dispose();
	}

	private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
		txtCodCliente.selectAll();
	}

	private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
		ut.Alfanumerico(evt);
	}

	/**
	 * On Enter, an empty code or 0 shows a warning and resets the fields; otherwise the text is
	 * looked up as a cédula through buscarClienteReducido. The same text is what busCuota compares
	 * with cli_cedula, so the field holds a cédula, not an internal id. botonGen at the end adds
	 * the F11 exit.
	 */
	private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (txtCodCliente.getText().equals("")
					|| ut.trim(txtCodCliente.getText()).equals("0")) {
				JOptionPane.showMessageDialog(null,
						"Favor ingresar codigo de cliente!!!");
				txtCodCliente.setText("0");
				txtCliNombre.setText("");
			} else {
				
				Cliente_pinturaVO cliente = new Cliente_pinturaVO();
				cliente.setCli_cedula(txtCodCliente.getText());
				cliente = DAOCliente_pintura.buscarClienteReducido(cliente);
				
				// A cli_id of 0 or less means no client came back for that cédula, so the name is
				// cleared and a warning is shown.
				if (cliente.getCli_id() > 0) {
					txtCliNombre.setText(cliente.getCli_nombre());
					if(cliente.getCli_cedula().trim().equals("1234567")){}
				} else {
					txtCliNombre.setText("");
					JOptionPane.showMessageDialog(null,
							"Favor verificar cliente!!!");
				}
			}
		}
		if (evt.getKeyCode() == KeyEvent.VK_F3) {
			btnVercli.doClick();
		}

		botonGen(evt);
	}

	/**
	 * Opens the client finder modally with origin 2; control returns here only after it closes.
	 */
	private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
		DlgBuscadorCientePintura buscacli = new DlgBuscadorCientePintura(this,true,"Busca Clientes");
		buscacli.setOrigen(2);
		buscacli.show();
	}

	private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {

	}

	/**
	 * Ticking CLIENTE enables the code field and finder and resets the code to 0; unticking
	 * disables them and clears the name. busCuota adds the cédula condition only while the box is
	 * ticked, so an unticked box searches all clients whatever the field holds.
	 */
	private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {
		if (chkCliente.isSelected()) {
			txtCodCliente.setEnabled(true);
			txtCodCliente.setText("0");
			btnVercli.setEnabled(true);
			txtCodCliente.requestFocus();
		} else {
			txtCodCliente.setEnabled(false);
			txtCodCliente.setText("0");
			txtCliNombre.setText("");
			btnVercli.setEnabled(false);
		}
	}

	/**
	 * Maps a currency name to a number by exact, case-sensitive match: GUARANIES 0, DOLARES 1,
	 * REALES 2, PESOS 3, EUROS 4. Any other text also returns 0, the same as GUARANIES, and a null
	 * argument throws. These numbers do not match the vep_moneda codes used in busCuota, where 1
	 * is guaraní and 2 dollar.
	 */
	public static int monedaString(String volver) {
		int moneda = 0;
	
		if (volver.equals("GUARANIES")) {
			moneda = 0;
		}
		if (volver.equals("DOLARES")) {
			moneda = 1;
		}
		if (volver.equals("REALES")) {
			moneda = 2;
		}
		if (volver.equals("PESOS")) {
			moneda = 3;
		}
		if (volver.equals("EUROS")) {
			moneda = 4;
		}
		return moneda;
	}

	/**
	 * Sets SELECCIONAR to false on every row of the static modelo. Because modelo outlives the
	 * dialog, this keeps ticks from carrying over to the next instance; it walks model rows, so
	 * rows hidden by the filter are unticked too.
	 */
	private void desmarcar() {
		for (int s = modelo.getRowCount() - 1; s >= 0; s--) {
			modelo.setValueAt(false, s, 13);
		}
	}

	/**
	 * A double-click by user 66 loads the sale's lines and, when its SALDO is above zero, opens
	 * FormPagoParcial prefilled through its static fields with the sale number, an entrega of
	 * 0,00, the saldo as total and a number - client caption. A double-click also delivers a first
	 * event with a click count of 1, so the single-click branch below runs as well. Failures such
	 * as no selected row are swallowed.
	 */
	private void tabla_cabMouseClicked(java.awt.event.MouseEvent evt) {
		if (evt.getClickCount() == 2 && usuario == 66 && tabla_cab.getRowCount()>0) {
			try {
				String cod = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();
				String cliente = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 3).toString().trim();
				String obs = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 4);
				String saldo = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 15);
				// monto is the SALDO cell read back as a number; a fully paid sale shows 0 there,
				// so no partial payment dialog opens for it.
				double monto = ut.cambNumero(saldo);
				limpiardetalle();
				pasarPro(cod);
				txtobservacion.setText("OBSERVACION: "+obs);
				
				if(monto > 0){
					FormPagoParcial abn = new FormPagoParcial(this, true);
					abn.Login(usuario, true, null);
					FormPagoParcial.txtid_detalle.setText(cod);
					FormPagoParcial.txtentrega.setText("0,00");
					FormPagoParcial.txttotal.setText(saldo);
					FormPagoParcial.txtdetalle.setText(cod+" - "+cliente);
					abn.show();
					
					// actualizar is a static flag on FormPagoParcial read after the modal dialog
					// closes; only the value 1 triggers the fresh search and the detail reset.
					if (FormPagoParcial.actualizar == 1) {
						busCuota();
						limpiardetalle();
					}
				}
				
			} catch (Exception e) { 
			}
		}
		// A single click loads the selected sale's lines and shows its observation; with no
		// selected row the lookup throws and is ignored.
		if (evt.getClickCount() == 1 && tabla_cab.getRowCount()>0) {
			try {
				String cod = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();
				String obs = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 4);
				limpiardetalle();
				pasarPro(cod);
				txtobservacion.setText("OBSERVACION: "+obs);
							
			} catch (Exception e) {
			} 
		}
	}

	/**
	 * Sums what is still owed on the ticked rows whose ESTADO is PENDIENTE PAGO and writes it into
	 * MONTO PAGAR. Only the guaraní column is read, so a dollar sale adds 0 through saldoEnMoneda.
	 * It walks view rows, so rows hidden by the filter never count even when ticked. Example:
	 * ticked guaraní sales of 500.000 with 200.000 delivered and 150.000 with nothing delivered
	 * give 300.000 + 150.000 = 450.000.
	 */
	public void actualizarTotal() {
		double totalcompra = 0.0;
		int cantidad = 0;

		for (int s = 0; s < tabla_cab.getRowCount(); s++) {
        	boolean estado = (boolean) tabla_cab.getValueAt(s, 13);
			// Column 12 must read exactly PENDIENTE PAGO after trimming, the text the search SQL
			// produces for unpaid credit sales; the cast needs column 13 to hold a Boolean, which
			// every row added by busCuota does.
			if (estado && tabla_cab.getValueAt(s, 12).toString().trim().equals("PENDIENTE PAGO")) {
				totalcompra = totalcompra + saldoEnMoneda(s, 6);
				cantidad++;
			}
		}

		jTextField1.setText(ut.cambDecimal(totalcompra));
	}
	
	public void actualizarTotalContado() {
		double totalcompra = 0.0;
		int cantidad = 0;
		for (int s = 0; s < tabla_cab.getRowCount(); s++) {
	    	boolean estado = (boolean) tabla_cab.getValueAt(s, 13);
		
			if (estado && tabla_cab.getValueAt(s, 12).toString().trim().equals("")) {
				totalcompra += ut.cambNumero(tabla_cab.getValueAt(s, 6).toString());
				cantidad++;
			}
		}
	}
	
	private void tabla_cabMouseEntered(java.awt.event.MouseEvent evt) {

	}

	private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {
 
	}

	/**
	 * Reruns the search with the current filters and empties the detail table, since the rows it
	 * belonged to are rebuilt.
	 */
	private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {
		busCuota();
		limpiardetalle();
	}

	/**
	 * Hands tabla_cab to exportarTablaAPDF under a fixed title, only when it has rows.
	 */
	private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {
		if(tabla_cab.getRowCount() > 0)ut.exportarTablaAPDF(tabla_cab, this, "INFORME - VENTAS POR REPUESTOS");
	}

	private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {

	}

	private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {

	}

	private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {
		if (chkUltimoPago.isSelected()) {
			txtDesdeBloqueado.setVisible(true);
			txtHastaBloqueado.setVisible(true);
		} else {
			txtDesdeBloqueado.setVisible(false);
			txtHastaBloqueado.setVisible(false);
		}
	}
	
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
		impresionDocumento();
	}
	
	/**
	 * Asks for confirmation first; only a return status of 1 with a selected row goes on. Sale
	 * number, RUC and client come from columns 0, 2 and 3 of the selected view row, and the number
	 * must parse as an int. TICKET reloads header and lines from the DAOs and prints through
	 * imprimir; NOTA passes those values plus TIPO VENTA to impresionNota.
	 */
	private void impresionDocumento() {
		DialogoAviso ds = new DialogoAviso( this, true, "Desea imprimir nota de venta!!!" );
		ds.show();
		if( ds.getReturnStatus() == 1 && tabla_cab.getSelectedRow() >= 0){
			if (jCimpresion.getSelectedIndex() == 0) {
				String cod = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0);
				String ruc = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 2);
				String cli = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 3);

				// The TICKET path prints each line with vpd_detallepro from the DAO, while NOTA
				// takes the description from productos_pintura.
				VentaPinturaCabVO pintura = DAOVentapintura_cab.buscaVentapintura_cab(Integer.parseInt(cod));
				List<VentaPinturaDetVO> listado = DAOVentapintura_det.listar(Integer.parseInt(cod));
				imprimir(pintura, listado, ruc, cli);

			} else {
				String cod = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0);
				String ruc = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 2);
				String cli = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 3);
				String tipo_venta = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 11);
				
				impresionNota(Integer.parseInt(cod), ruc, cli,tipo_venta);

			}
		}
	}

	/**
	 * Rebuilds the note lines straight from ventapintura_det joined to productos_pintura, so each
	 * line carries the product description, as text in the order code, description, quantity,
	 * price, total. The rows and the sale header are then passed to imprimirnota with the client
	 * name and sale type. If the query fails the trace is printed and the note is still sent with
	 * the rows read so far.
	 */
	public void  impresionNota(int venta, String ruc, String cliente, String tipo_venta) {
		
		VentaPinturaCabVO pintura = DAOVentapintura_cab.buscaVentapintura_cab(venta);
		List<String []> listado = new ArrayList<>();
	
		try {
	        DB.conecta();
	        String sql = "select * from ventapintura_det  LEFT JOIN productos_pintura ON prp_cod = vpd_id_pro where  vpd_venta=" + venta;
	        DB.executeSQLQuery(sql);
	        while (DB.resultset.next()) {
	        
	        	String codigo = DB.resultset.getString("vpd_codigopro");
	        	String descripcion = DB.resultset.getString("prp_descripcion");
	        	double cantidad = DB.resultset.getDouble("vpd_cantidad");        	
	        	double precio = DB.resultset.getDouble("vpd_precio");
	        	double total = DB.resultset.getDouble("vpd_monto");
	        	
	        	String [] datos = { codigo, descripcion, ut.cambDecimal(cantidad), ut.cambDecimal(precio), ut.cambDecimal(total) };
	        	listado.add(datos);
	        }	         
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
		
		cmbTIPO.getSelectedItem().toString();
		DAOVentapintura_det instanciaDAO = new DAOVentapintura_det();
		instanciaDAO.imprimirnota(listado, pintura, cliente, tipo_venta);
	}
	
	/**
	 * Builds the receipt as plain text lines ended by darEspacio and sends it as raw bytes to the
	 * printer whose name matches the configured receipt printer. The header and lines come from
	 * the caller; the RUC and client name come from the table row.
	 */
	private void imprimir(VentaPinturaCabVO pintura, List<VentaPinturaDetVO> listado, String ruc, String cliente) {
		
		try {
			PanControlVO pan = DAOPanControl.busca();
			DAOCotizacion.consultar();
			ParametroVO para = ImprimirTicket.buscaPar();
			CalculoRuc cr = new CalculoRuc();
			int dv   = cr.Pa_Calcular_Dv_11_A( pintura.getVep_cedula(), 11);
			
			String imp = "";

			// Fixed layout: rules and title, date from vep_fecha, name and RUC, two column header
			// lines, two lines per item, the total with its currency, blank space for the
			// signature, then the message from buscaPar.
			imp = imp.concat("----------------------------------------"+ darEspacio());
			imp = imp.concat("----------------------------------------"+ darEspacio());
			imp = imp.concat(darEspacio());		
			imp = imp.concat("RECIBO DE DINERO "+ darEspacio());
			imp = imp.concat("----------------------------------------"+ darEspacio());
			imp = imp.concat("FECHA Y HORA : " + pintura.getVep_fecha()+darEspacio());
			imp = imp.concat("NOMBRE : "+cliente + darEspacio()); 
			
			int contribuyente = 0;
			if(contribuyente > 0){
				imp = imp.concat("RUC : "+ruc +" - "+dv+darEspacio()); 
			} else {
				imp = imp.concat("RUC : "+ruc + darEspacio());
			}
			
			
			imp = imp.concat("----------------------------------------"+darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat("----------------------------------------"+darEspacio());
			imp = imp.concat("CODIGO           DESCRIPCION    "+darEspacio());
			imp = imp.concat("CANTiDAD         P.U.           TOTAL"+darEspacio());
			imp = imp.concat("----------------------------------------"+darEspacio());
	
			for (int i = 0; i < listado.size(); i++) {
				VentaPinturaDetVO getPro = listado.get(i);
	
				// Descriptions longer than 24 characters are cut to their first 24; for example
				// ESMALTE SINTETICO BLANCO BRILLANTE prints as ESMALTE SINTETICO BLANCO.
				if(getPro.getVpd_detallepro().length()>24){
					imp = imp.concat(ut.trim(getPro.getVpd_codigopro()) + " - " + getPro.getVpd_detallepro().substring(0,24) + darEspacio());
				} else {
					imp = imp.concat(ut.trim(getPro.getVpd_codigopro()) + " - " + getPro.getVpd_detallepro()+ darEspacio());
				}
				imp = imp.concat(ut.cambDecimal(getPro.getVpd_cantidad()) + "   x   " + ut.cambDecimal(getPro.getVpd_precio()) + "       " + ut.cambDecimal(getPro.getVpd_monto())+ darEspacio());
			}
	
			imp = imp.concat("----------------------------------------"+darEspacio());
			String moneda = "GUARANIES";
			// Only vep_moneda 2 is labelled DOLARES; every other code prints as GUARANIES.
			if (pintura.getVep_moneda() == 2) {
				moneda = "DOLARES";
			}
			imp = imp.concat("TOTAL: " + ut.cambDecimal(pintura.getVep_total()) + " " + moneda+darEspacio());
			imp = imp.concat("----------------------------------------"+darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat("FIRMA Y SELLO DE LA CAJA"+ darEspacio());
			imp = imp.concat(para.getMessa()+darEspacio());			
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(" "+darEspacio());
		
			// Each installed print service is checked; the service name is upper-cased but the
			// configured name is only trimmed, so the setting must be stored in upper case to
			// match. If several match, the last one wins; if none does, a message is shown and
			// nothing is printed. getBytes() uses the platform default charset and AUTOSENSE
			// leaves the format to the service.
			PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
			byte[] bytes = 	imp.getBytes();
			DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
	
			Doc doc = new SimpleDoc(bytes, flavor, null);
			DocPrintJob job = null;			
			if (services.length > 0) {
				for (PrintService service : services) {
					System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());
					if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
						job = service.createPrintJob();
						System.out.println(service.getName());
					}
				}
			}
			if (job == null) {
				JOptionPane.showMessageDialog(null, "No se encontro la impresora de recibos " + pan.getPc_implegalRecibo().trim());
				return;
			}
	
			try {
				job.print(doc, null);
				System.out.println(doc);
	
			} catch (PrintException ex) {
				System.out.println(ex);
				ex.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	/**
	 * Line ending used by imprimir; every receipt line ends with a single newline.
	 */
	private String darEspacio() {
		return "\n";
	}

	/**
	 * Annuls the selected sale after asking for a reason, which must be more than five characters
	 * once trimmed; cancelling the prompt returns null and does nothing. Each sold line's quantity
	 * goes back to stock by product code, and the header is marked deleted with user, PC, date and
	 * trimmed reason from inside that loop, so it is written once per line. anular then flags the
	 * sale's cash entries and BUSCAR reloads the list without it.
	 */
	private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
		String motivoExo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DE LA ANULACION");
		if (motivoExo != null && motivoExo.trim().length() > 5 && tabla_cab.getSelectedRow() >= 0) {
			String codigo = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();

			List<VentaPinturaDetVO> listado = DAOVentapintura_det.listar(Integer.parseInt(codigo));
			for (int i = 0; i < listado.size(); i++) {
				VentaPinturaDetVO ventapintura_det = listado.get(i);
				Productos_pinturaVO productos = new Productos_pinturaVO();
				productos.setPrp_codigo(ventapintura_det.getVpd_codigopro());
				productos.setPrp_stock(ventapintura_det.getVpd_cantidad());
				DAOVentapintura_det.aumentaStock(productos);

				VentaPinturaCabVO ventapintura_cab = new VentaPinturaCabVO();
				ventapintura_cab.setVep_codigo(Integer.parseInt(codigo));
				ventapintura_cab.setVep_borrado(1);
				ventapintura_cab.setVep_usuarioborrado(usuario);
				ventapintura_cab.setVep_pcborrado(ut.nombrePC());
				ventapintura_cab.setVep_fechasctborrado(ut.fechaActual());
				ventapintura_cab.setVep_motivoborrado(motivoExo.trim());
				DAOVentapintura_cab.delete(ventapintura_cab);				
			}
			anular(Integer.parseInt(codigo), motivoExo);

			jButtonBuscar.doClick();
		}
	}

	/**
	 * Marks every entrasale_pintura row tied to this sale number as deleted and stores the reason,
	 * with single quotes doubled so the text stays inside its SQL literal.
	 */
	private void anular(int venta, String motivoExo) {
        String sqlcaja = "UPDATE entrasale_pintura SET esp_motivoanulacion='"+motivoExo.replace("'", "''")+"', esp_borrado=1 WHERE esp_venta="+venta;
        ut.executeSQL(sqlcaja);
       
    }
		
	private void cmbTIPOFocusGained(java.awt.event.FocusEvent evt) {

	}

	private void cmbTIPOFocusLost(java.awt.event.FocusEvent evt) {

	}

	private void cmbTIPOActionPerformed(java.awt.event.ActionEvent evt) {

	}

	private void cmbTIPOKeyPressed(java.awt.event.KeyEvent evt) {

	}

	private void cmbTIPOKeyReleased(java.awt.event.KeyEvent evt) {

	}

	/**
	 * Any currency change reruns the search at once.
	 */
	private void jComboBoxMoneda1ItemStateChanged(java.awt.event.ItemEvent evt) {

		busCuota();
	}

	private void cmbTIPOItemStateChanged(java.awt.event.ItemEvent evt) {	
		busCuota();
	}

	/**
	 * JTable fires property changes as its cell editor is installed and removed, so ticking a
	 * SELECCIONAR box lands here and recomputes MONTO PAGAR.
	 */
	private void tabla_cabPropertyChange(java.beans.PropertyChangeEvent evt) {
		actualizarTotal();
		if(cmbTIPO.getSelectedIndex() == 1 ){
			actualizarTotalContado();
		
		}
	}

	/**
	 * F1 unticks and F2 ticks every row of the shared model, including contado, paid and
	 * filtered-out rows. Only visible PENDIENTE PAGO rows are summed or paid, because
	 * actualizarTotal, guardar and guardarcajachica check both. MONTO PAGAR is recomputed after
	 * either key.
	 */
	private void tabla_cabKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_F1) {
			for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
				modelo.setValueAt(false, i, 13);
			}
			
			actualizarTotal();
			
			if (cmbTIPO.getSelectedIndex() == 1) {				
				actualizarTotalContado();
			}
		}
		if (evt.getKeyCode() == KeyEvent.VK_F2) {
			for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
				modelo.setValueAt(true, i, 13);
			}
			
			actualizarTotal();
			actualizarTotalContado();
			if (cmbTIPO.getSelectedIndex() == 1) {				
				actualizarTotalContado();
			}
		}
		
	}
				
	/**
	 * Runs after dispose, including when the title bar close button is used, so the shared rows do
	 * not keep their ticks.
	 */
	private void formWindowClosed(java.awt.event.WindowEvent evt) {
		desmarcar();
	}

	private void tablaMouseClicked(java.awt.event.MouseEvent evt) {

	}

	/**
	 * Only the shared F3 and F11 shortcuts act on the detail table.
	 */
	private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

		}

		botonGen(evt);
	}
       
	/**
	 * Reloads the detail for whatever row is selected after any key is released, so arrow-key
	 * moves keep the lower table in step; with no selection the lookup throws and is ignored.
	 */
	private void tabla_cabKeyReleased(java.awt.event.KeyEvent evt) {
		if (tabla_cab.getRowCount()>0) {
					
			try {
				String cod = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();
				String obs = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 4);
				limpiardetalle();
				pasarPro(cod);
				txtobservacion.setText("OBSERVACION: "+obs);
		
			} catch (Exception e) {
			}
		}
	}
		
	private void jPanel1MouseClicked(java.awt.event.MouseEvent evt) {
	
	}

	/**
	 * Chooses how the ticked pending sales are settled: with CAJA CHICA PINTURA ticked they are
	 * booked as cash entries by guardarcajachica, otherwise as other income, and optionally an
	 * expense, by guardar. The search then reruns, rebuilding all rows unticked and showing the
	 * settled sales as PAGADO.
	 */
	private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
		if(checkcajachica.isSelected()){
			guardarcajachica();
		} else {
			guardar();
		}		
		
		busCuota();
	}

	/**
	 * Only credit sales qualify: with rows loaded and a selected row whose TIPO VENTA is CREDITO,
	 * the static pasar hands date, cédula, client, the VENTA GS text, currency "0", sale number
	 * and user to EditarPagarePintura before show is called. The amount passed is always the
	 * guaraní column.
	 */
	private void btnpagareActionPerformed(java.awt.event.ActionEvent evt) {
		if (modelo.getRowCount() > 0 && tabla_cab.getSelectedRow() >= 0 && tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 11).toString().trim().equals("CREDITO")) {
			String nro = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString();
			String fecha = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 1).toString();
			String cedula = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 2).toString();
			String cliente = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 3).toString();
			String guarani = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 6).toString();
			tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 7).toString();

			String moneda ="0";
			
			EditarPagarePintura dialog = new EditarPagarePintura(this, true);
			EditarPagarePintura.pasar(fecha, cedula, cliente, guarani, moneda, nro, usuario);
			dialog.setLocationRelativeTo(null);
			dialog.show();
		}

	}

	private void JcEmpresaActionPerformed(java.awt.event.ActionEvent evt) {

		busCuota();
		limpiardetalle();
	}
				

	/**
	 * Settles every ticked, visible PENDIENTE PAGO row: each sale is marked paid by pagar inside
	 * the loop, before anything else is recorded, while what was still owed is summed per currency
	 * through saldoEnMoneda. Each currency with a positive sum then gets one otros_ingresos row of
	 * type 58; with GENERAR GASTO ticked, one expense is written first and its code goes into
	 * oi_operacion, otherwise oi_operacion is 0.
	 */
	private void guardar() {
		double montos_gs = 0;
		double montos_us = 0;
		
		for (int s = 0; s < tabla_cab.getRowCount(); s++) {      
        	boolean estado = (boolean) tabla_cab.getValueAt(s, 13);
        	System.out.println("estado->"+estado);
    		if(estado && tabla_cab.getValueAt(s, 12).toString().trim().equals("PENDIENTE PAGO")){
		
            	double montogs      = saldoEnMoneda(s, 6);
				double montous      = saldoEnMoneda(s, 7);
				montos_gs = montos_gs + montogs;				
				montos_us = montos_us + montous;
          
            	pagar(Integer.parseInt(tabla_cab.getValueAt(s, 0).toString())); 
        		 
        	}
            
        }
				
		// Guaraní block, currency 1. The expense code is the last code plus one, and the expense
		// type is the number before ' - ' in the selected combo item, the format carTipogasto
		// builds, so an item starting with 40 - gives type 40.
		if(montos_gs > 0){
			int cod_gasto_gs = 0; 
			if( jcgasto.isSelected() ){
				GastoVO gasto = new GastoVO();
			    gasto.setCodigo(DAOGasto.ultimoCod()+1);
			    gasto.setCaja(ut.nombrePC());
			    gasto.setFecha(ut.fechaActual());
			    gasto.setMonto(montos_gs);
			    gasto.setMoneda(1);//GUARANIES
			    gasto.setUsuario(usuario);
			    gasto.setFechacarga(ut.fechaActual());
			    gasto.setMotivo("LIQUIDACION DE LOTE DE PINTURA VENDIDOS A CREDITOS A LA EMPRESA");
			    gasto.setG_deposito(1);		
			    String[] codgast = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
				int t_gasto = Integer.parseInt(codgast[0]);
				gasto.setG_tipgasto(t_gasto);		        
				gasto.setValor(montos_gs);
				gasto.setIngresarencaja(0);
				DAOGasto.alta(gasto);
				cod_gasto_gs = gasto.getCodigo();
			}				
		
			// The sum is concatenated as a Java double, so 450000 is written as 450000.0; the date
			// text is parsed by to_timestamp with a dd/MM/yyyy pattern.
			String sql = "INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja) "
					+ "values('0', 'LIQUIDACION DE LOTE DE PINTURAS VENDIDOS A CREDITOS A LA EMPRESA',to_timestamp('"+ ut.fechaActual()+"', 'dd/MM/yyyy'), "
					+ montos_gs+" , 58, 1, "    				//GUARANI
					+ usuario+", " + cod_gasto_gs + ", 0)";
		   ut.executeSQL(sql);
		}
		
		
		// Dollar block, the same steps with currency 2 on both the expense and the income.
		if(montos_us > 0){
			int cod_gasto_us = 0; 
			if( jcgasto.isSelected() ){
				GastoVO gasto = new GastoVO();
			    gasto.setCodigo(DAOGasto.ultimoCod()+1);
			    gasto.setCaja(ut.nombrePC());
			    gasto.setFecha(ut.fechaActual());
			    gasto.setMonto(montos_us);
			    gasto.setMoneda(2);
			    gasto.setUsuario(usuario);
			    gasto.setFechacarga(ut.fechaActual());
			    gasto.setMotivo("LIQUIDACION DE LOTE DE PINTURAS VENDIDOS A CREDITOS A LA EMPRESA");
			    gasto.setG_deposito(1);		
			    String[] codgast = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
				int t_gasto = Integer.parseInt(codgast[0]);
				gasto.setG_tipgasto(t_gasto);		        
				gasto.setValor(montos_us);
				gasto.setIngresarencaja(0);
				DAOGasto.alta(gasto);
				cod_gasto_us = gasto.getCodigo();
			}				
		
			String sql = "INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja) "
					+ "values('0', 'LIQUIDACION DE LOTE DE PINTURAS VENDIDOS A CREDITOS A LA EMPRESA',to_timestamp('"+ ut.fechaActual()+"', 'dd/MM/yyyy'), "
					+ montos_us+" , 58, 2, "    				//DOLAR
					+ usuario+", " + cod_gasto_us + ", 0)";
		   ut.executeSQL(sql);
		}
 		
	}	
		
	
	/** El monto de la fila en la moneda de esa columna menos su entrega; 0 si la venta es de la otra moneda. */
	private double saldoEnMoneda(int fila, int columna) {
		// Example: VENTA GS 500.000 with ENTREGA 200.000 gives 300.000; in the same row VENTA USD
		// is 0,00, so column 7 gives 0 and the entrega is not subtracted a second time.
		double monto = ut.cambNumero(tabla_cab.getValueAt(fila, columna).toString());
		return monto > 0 ? monto - ut.cambNumero(tabla_cab.getValueAt(fila, 14).toString()) : 0;
	}

	/**
	 * Caja chica variant of guardar: the same ticked visible PENDIENTE PAGO rows are marked paid
	 * one by one and their balances summed per currency, while number - client pairs are joined
	 * with commas into one description. Each currency with a positive sum becomes a single debit
	 * entry through insertPintura with today's date as dd/MM/yyyy, the current hour, venta 0 and
	 * the logged user; no expense or otros_ingresos row is written.
	 */
	private void guardarcajachica(){
		double montos_gs = 0;
		double montos_us = 0;
		String codigo="";
		String nombrecliente = "";
		StringBuilder detallegeneralBuilder = new StringBuilder();
	   
		for (int s = 0; s < tabla_cab.getRowCount(); s++) {      
        	boolean estado = (boolean) tabla_cab.getValueAt(s, 13);
        	System.out.println("estado->"+estado);
    		if(estado && tabla_cab.getValueAt(s, 12).toString().trim().equals("PENDIENTE PAGO")){           	
    		
    			codigo=tabla_cab.getValueAt(s, 0).toString().trim();   		
    			nombrecliente=tabla_cab.getValueAt(s, 3).toString().trim();
    			
            	double montogs      = saldoEnMoneda(s, 6);
				double montous      = saldoEnMoneda(s, 7);
				montos_gs = montos_gs + montogs;				
				montos_us = montos_us + montous;
          
            	pagar(Integer.parseInt(tabla_cab.getValueAt(s, 0).toString())); 
        		
            	if (s > 0) { 
                    detallegeneralBuilder.append(", "); 
                } 
            	
            	detallegeneralBuilder.append(codigo +" - "+ nombrecliente);
            	 
        	}
                       
        }		
		// Guaraní entry, currency 1, carrying the whole collected description.
		if(montos_gs > 0){	
			EntrasaleVO entrasale_pintura = new EntrasaleVO();			
			entrasale_pintura.setEs_descripcion("COBRO VENTA CREDITO DE: "+detallegeneralBuilder.toString());
			entrasale_pintura.setEs_moneda(1);//GUARANI
			entrasale_pintura.setEs_debito(montos_gs);
			entrasale_pintura.setEs_credito(0);
			entrasale_pintura.setEs_pc(ut.nombrePC());
			entrasale_pintura.setEs_fecha(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
			entrasale_pintura.setEs_borrado(0);
			entrasale_pintura.setEs_hora(ut.getHora());
			entrasale_pintura.setEs_venta(0);
			entrasale_pintura.setEs_usuario(usuario);
			DAOEntrasale.insertPintura(entrasale_pintura);
		 
		}
		if(montos_us > 0){	
			EntrasaleVO entrasale_pintura = new EntrasaleVO();			
			entrasale_pintura.setEs_descripcion("COBRO VENTA CREDITO DE: "+detallegeneralBuilder.toString());
			entrasale_pintura.setEs_moneda(2);//DOLAR
			entrasale_pintura.setEs_debito(montos_us);
			entrasale_pintura.setEs_credito(0);
			entrasale_pintura.setEs_pc(ut.nombrePC());
			entrasale_pintura.setEs_fecha(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
			entrasale_pintura.setEs_borrado(0);
			entrasale_pintura.setEs_hora(ut.getHora());
			entrasale_pintura.setEs_venta(0);
			entrasale_pintura.setEs_usuario(usuario);
			DAOEntrasale.insertPintura(entrasale_pintura);
		 
		}		
		
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		// Standalone launch: Login is never called, so usuario stays 0, and closing the window
		// ends the JVM.
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				FormNewListadoVentaPintura dialog = new FormNewListadoVentaPintura(
						null, true);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}
                          
	


	// Variables declaration - do not modify 
	private javax.swing.JCheckBox JcEmpresa;
	private javax.swing.ButtonGroup bgCuotas;
	/**
	 * The public static components are reassigned by every initComponents run, so static callers
	 * such as permisosusuario and buscaCliente reach only the most recently built dialog.
	 */
	public static javax.swing.JCheckBox checkcajachica;
	private javax.swing.ButtonGroup buttonGroup1;
	public static javax.swing.JComboBox<String> cmbTipoDeGasto;
	public static javax.swing.JButton jButtonBuscar;
	public static javax.swing.JCheckBox jcgasto;
	private javax.swing.JButton btnImprimir1;
	private javax.swing.JButton btnVercli;
	private javax.swing.JButton btnSalir;
	private javax.swing.JCheckBox chkCliente;
	private javax.swing.JCheckBox chkUltimoPago;
	public static javax.swing.JTextField txtCliNombre;
	public static javax.swing.JTextField txtCodCliente;
	private JDateChooser txtDesdeBloqueado, txtDesdeFecha;
	private javax.swing.JTextField txtDias1;
	private JDateChooser txtHastaBloqueado, txtHastaFecha;
	private javax.swing.JButton jButton1;
	private javax.swing.JButton jButton2;
	private javax.swing.JButton jButton3;
	private javax.swing.JComboBox jComboBoxMoneda1;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel10;
	private javax.swing.JLabel jLabel11;
	private javax.swing.JLabel jLabel12;
	private javax.swing.JLabel jLabel13;
	private javax.swing.JLabel jLabel14;
	private javax.swing.JLabel jLabel15;
	private javax.swing.JLabel jLabel16;
	private javax.swing.JLabel jLabel17;
	private javax.swing.JLabel jLabel18;
	private javax.swing.JLabel jLabel19;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel24;
	private javax.swing.JLabel jLabel25;
	private javax.swing.JLabel jLabel26;
	private javax.swing.JLabel jLabel27;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel32;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JLabel jLabel7;
	private javax.swing.JLabel jLabel8;
	private javax.swing.JLabel jLabel9;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3, jPanel4, jPanel5, jPanel6;
	private javax.swing.JScrollPane jScrollPane1, jScrollPane2;
	private javax.swing.JTextField jTextField1;
	private javax.swing.JLabel lbCantclientes13;
	private javax.swing.JLabel lbCantclientes14;
	private javax.swing.JLabel lbCantclientes15;
	private javax.swing.JLabel lbCantclientes16;
	private javax.swing.JLabel lbCantclientes5;
	private javax.swing.JLabel lbCantclientes6;
	private javax.swing.JLabel lbCantclientes7;
	private javax.swing.JLabel lbCantclientes8;
	private javax.swing.JTable tabla, tabla_cab;
	private javax.swing.JLabel txtCantidadDolar, txtCantidadGuaranies;
	private javax.swing.JLabel txtCompraDolar, txtCompraGuaranies;
	private javax.swing.JLabel txtGananciaDolar, txtGananciaGuaranies;
	private javax.swing.JTextField txtobservacion;
	private javax.swing.JLabel txtVentaDolar, txtVentaGuaranies, txtsaldogs;
	private javax.swing.JButton btnpagare;
	public static javax.swing.JComboBox cmbTIPO;
	private javax.swing.JComboBox<String> jcestado, jCimpresion;
	// End of variables declaration

	public static DefaultTableModel modelo = new DefaultTableModel(new Object[][]
	{}, new String[] { "NRO DE OPERACION", "FECHA", "CEDULA", "CLIENTE","OBSERVACION", "COMPRA","VENTA GS", "VENTA USD", "GANANCIA", "FACTURA", "USUARIO", "TIPO VENTA","ESTADO", "SELECCIONAR", "ENTREGA", "SALDO"
	}) {
		// Column layout that busCuota fills and every reader indexes: 0 sale number, 1 date, 2
		// cédula, 3 client, 4 observation, 5 purchase, 6 sale in guaraníes, 7 sale in dollars, 8
		// profit, 9 invoice, 10 user, 11 sale type, 12 state, 13 the Boolean SELECCIONAR tick, 14
		// delivered, 15 balance. Column 13 reports Boolean so it renders as a checkbox. The model
		// is static, created once per class load and shared by all instances.
		Class[] types = new Class[] { java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class,java.lang.String.class, java.lang.String.class, java.lang.String.class,java.lang.String.class, java.lang.String.class, java.lang.String.class,java.lang.Boolean.class, java.lang.String.class, java.lang.String.class
		};

		@Override
		public Class getColumnClass(int columnIndex) {
			return types[columnIndex];
		}

		// Only SELECCIONAR is editable; every amount and text cell is read-only.
		@Override
		public boolean isCellEditable(int row, int column) {
			if (column == 13) {

				return true;
			} else {
				return false;
			}

		}
	};

	/**
	 * Installs the shared static modelo on tabla_cab and widens the first four columns; rows left
	 * from an earlier dialog stay until busCuota clears them.
	 */
	private void tabPopular() {
		tabla_cab.setModel(modelo);
		tabla_cab.setRowHeight(20);
		tabla_cab.getColumnModel().getColumn(0).setPreferredWidth(50);
		tabla_cab.getColumnModel().getColumn(1).setPreferredWidth(100);
		tabla_cab.getColumnModel().getColumn(2).setPreferredWidth(100);
		tabla_cab.getColumnModel().getColumn(3).setPreferredWidth(220);
	}

	/**
	 * Gives the detail model its nine headers in the order pasarPro fills them; column reordering
	 * is disabled so view positions stay those of the model.
	 */
	private void tablePopulaDetalle() {					
	
		tabla.setModel(modelodetalle);
		String[] columnas = new String[] { "ID", "CODIGO", "DETALLE", "CANTIDAD", "COMPRA", "PRECIO UNITARIO","TOTAL", "GANANCIA", "MONEDA"};
	    		
		modelodetalle.setDataVector(null, columnas);
		tabla.getTableHeader().setReorderingAllowed(false);
		
				
		tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(2).setPreferredWidth(200);
		tabla.getColumnModel().getColumn(3).setPreferredWidth(80);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(50);
		tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
		tabla.getColumnModel().getColumn(6).setPreferredWidth(80);

	}

	/**
	 * Interface callback: puts the trimmed code into the client field and focuses it, so Enter
	 * there runs the lookup.
	 */
	@Override
	public void buscaCliente(String codigo) {
		txtCodCliente.setText(ut.trim(codigo));
		txtCodCliente.requestFocus();
	}

	/**
	 * Rebuilds the list: empties modelo, queries every sale not marked deleted that matches the
	 * filters, adds one row per sale and writes per-currency counts, sales, purchases, profit and
	 * the guaraní balance. Afterwards it attaches a filter header and a fresh sorter, whose
	 * changes make calculoTabla recompute the same labels from the visible rows. desconecta runs
	 * in finally even when the query fails.
	 */
	private void busCuota() {
    					
		// Removing from the last row down keeps the remaining indices valid.
		for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
			modelo.removeRow(i);
		}
		try {
			DB.conecta();
			// Each CASE splits amounts by vep_moneda, so a sale fills either its guaraní or its
			// dollar columns and the other reads 0. ESTADO is PENDIENTE PAGO only for credit sales
			// with vep_pagadocredito = 0; every contado sale reads PAGADO. The condition
			// cli_cedula = vep_cedula drops sales without a matching client despite the left join.
			String sql ="SELECT vep_codigo AS nrodeoperacion," +
						"vep_empleado as completador, "+
						"vep_fecha as fecha,\n" +
						"vep_observacion ," +
						"vep_cedula as ced," +
						"trim(cli_nombre) as clientes, case when vep_tipo = 0 then 'CONTADO' else 'CREDITO' end as tipo,\n" +
						" case when vep_tipo = 1 and vep_pagadocredito = 0 then 'PENDIENTE PAGO'   else 'PAGADO'  end as estado, \n" +
						" case when vep_moneda = 1 then vep_total else 0 end as guaranies,\n " +
						" case when vep_moneda = 2 then vep_total else 0 end as dolares, \n" +
						"  case when vep_moneda = 1 then vep_compra else 0 end as compraguaranies, \n" +
						"  case when vep_moneda = 2 then vep_compra else 0 end as compradolares, \n" +
						"   vep_factura as factura," +
						"us_login,vep_entrega as entrega,vep_total as total,cli_empresa \n" +
						"    FROM ventapintura_cab   \n" +
						"    left join cliente_pintura on cli_cedula=vep_cedula   \n" +
						"     left join usuario on us_nro=vep_usuario   \n" +
						"     WHERE cli_cedula = vep_cedula and vep_borrado = 0 ";
			
			// Applied only when CLIENTE is ticked; quotes in the typed cédula are doubled.
			if (chkCliente.isSelected() && txtCodCliente.getText().length()>0) {
				sql = sql.concat(" and cli_cedula ='"+txtCodCliente.getText().replace("'", "''")+"'");
			}
			
			// The selected index is used directly as the vep_moneda code, matching the CASE
			// expressions above.
			if (jComboBoxMoneda1.getSelectedIndex() > 0) {
				sql = sql+" and vep_moneda = " + jComboBoxMoneda1.getSelectedIndex();
			}
			
			if (cmbTIPO.getSelectedIndex() > 0) {
				
				if(cmbTIPO.getSelectedIndex() == 1){
					sql = sql+" and vep_tipo = 0"; // contado
				} else {
					sql = sql+" and vep_tipo = 1"; // credito
				}
				
			}
			
			// PENDIENTE uses the same rule as the ESTADO column, but PAGADO only checks
			// vep_pagadocredito = 1, so a contado sale shown as PAGADO appears under that filter
			// only if its flag is set.
			if (jcestado.getSelectedIndex() > 0) {
				
				if(jcestado.getSelectedIndex() == 1){
					sql = sql+" and vep_tipo = 1 and vep_pagadocredito = 0"; 
				} else {
					sql = sql+" and vep_pagadocredito = 1"; 
				}
				
			}
			
			
			// Restricts the list to clients whose cli_empresa is 1.
			if (JcEmpresa.isSelected()) {
				sql = sql+" and cli_empresa = 1";
			}
			
			// The date range applies only when both choosers hold a date; vep_fecha is text parsed
			// with the dd/MM/yyyy pattern, and between makes both ends inclusive.
			if( txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null ){
				sql = sql.concat(" and (to_date(vep_fecha,'dd/MM/yyyy')  between to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())+"','dd/mm/yyyy') and to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())+"','dd/mm/yyyy'))");
			}
			
			// Newest sale numbers first.
			sql= sql+" order by vep_codigo desc";

			System.out.println("SQL="+sql);
			DB.executeSQLQuery(sql);
			double opeguarani = 0;
			double opedolar = 0;
			double compraguarani = 0;
			double compradolar = 0;
			double ganancia = 0;
			int cantguarani = 0, cantdolar = 0;
			double total_saldo = 0.0;
			
			liss = new ArrayList<String[]>();
			while (DB.resultset.next()) {
				int nrodeoperacion = DB.resultset.getInt("nrodeoperacion");
				String fecha = DB.resultset.getString("fecha");
				String ced = DB.resultset.getString("ced");
				String cliente = DB.resultset.getString("clientes");
				String obs = DB.resultset.getString("vep_observacion");
				double guaranies = DB.resultset.getDouble("guaranies");
				double dolares = DB.resultset.getDouble("dolares");
				
				// Profit is taken from the currency whose total is positive. Example: a guaraní
				// sale of 500.000 bought at 300.000 gives a profit of 200.000 and counts one
				// guaraní sale.
				if (guaranies > 0) {
					ganancia = DB.resultset.getDouble("guaranies") - DB.resultset.getDouble("compraguaranies");
					cantguarani++;
				}

				if (dolares > 0) {
					ganancia = DB.resultset.getDouble("dolares") - DB.resultset.getDouble("compradolares");
					cantdolar++;
				}

				String factura = DB.resultset.getString("factura");
				double guaraniesc = DB.resultset.getDouble("compraguaranies");
				double dolaresc = DB.resultset.getDouble("compradolares");
				String usuario = DB.resultset.getString("us_login");
				String tipo = DB.resultset.getString("tipo");
				String estado = DB.resultset.getString("estado");
				double entrega= DB.resultset.getDouble("entrega");
				// The balance is total minus delivered whatever the currency: a credit sale of
				// 500.000 with 200.000 delivered shows 300.000, and a sale settled by pagar, which
				// copies the total into vep_entrega, shows 0.
				double saldo= DB.resultset.getDouble("total")-DB.resultset.getDouble("entrega");
				
				String[] datos = {
					nrodeoperacion + "", 
					fecha, 
					ced,
					cliente, 
					obs,
					ut.cambDecimal(guaraniesc + dolaresc), 
					ut.cambDecimal(guaranies),
					ut.cambDecimal(dolares), 
					ut.cambDecimal(ganancia),
					factura, 
					usuario, 
					tipo, 
					estado
				};

				// Table row: the same report fields plus the unticked selection, delivered and
				// balance, in the column order declared for modelo.
				Object[] datos2 = {
					nrodeoperacion + "",
					fecha, 
					ced,
					cliente, 
					obs,
					ut.cambDecimal(guaraniesc + dolaresc),
					ut.cambDecimal(guaranies),
					ut.cambDecimal(dolares),
					ut.cambDecimal(ganancia),
					factura,
					usuario,
					tipo,
					estado,
					false,
					ut.cambDecimal(entrega),
					ut.cambDecimal(saldo)
				};
				
				modelo.addRow(datos2);
				opeguarani = opeguarani + guaranies;
				opedolar = opedolar + dolares;
				compraguarani += guaraniesc;
				compradolar += dolaresc;
				// Only guaraní sales add to the balance label; dollar balances appear per row but
				// are not totalled.
				total_saldo += guaranies > 0 ? saldo : 0;
				liss.add(datos);
				
			}
			
			// These labels come from the full result set; calculoTabla overwrites them with
			// visible-row totals whenever the sorter reports a change.
			txtCantidadDolar.setText(cantdolar + "");
			txtVentaDolar.setText(ut.cambDecimal(opedolar));
			txtCompraDolar.setText(ut.cambDecimal(compradolar));
			txtGananciaDolar.setText(ut.cambDecimal(opedolar - compradolar));

			txtCantidadGuaranies.setText(cantguarani + "");
			txtVentaGuaranies.setText(ut.cambDecimal(opeguarani));
			txtCompraGuaranies.setText(ut.cambDecimal(compraguarani));
			txtGananciaGuaranies.setText(ut.cambDecimal(opeguarani- compraguarani));
			txtsaldogs.setText(ut.cambDecimal(total_saldo));		
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		
		// A new filter support and sorter are attached on every search, with Comparador set on
		// each column.
		JTable tb = TableRowFilterSupport.forTable(tabla_cab).searchable(true).apply();
		TableRowSorter sorter = new TableRowSorter(tb.getModel());
		for(int i = 0; i < tb.getColumnCount(); i++){
			sorter.setComparator(i, new Comparador());
		}
		// recompute the totals whenever the visible rows change
		sorter.addRowSorterListener(new RowSorterListener() {
			
			@Override
			public void sorterChanged(RowSorterEvent e) {
				calculoTabla();
			}
		});
		tb.setRowSorter(sorter);
	
	}
	
	/**
	 * Recomputes the summary labels from the rows tabla_cab currently shows, through view indices,
	 * so rows hidden by the filter drop out. A row counts as guaraní when VENTA GS is positive and
	 * as dollar when VENTA USD is positive. Example: a guaraní row of 500.000 bought at 300.000
	 * with 300.000 owed and a dollar row of 100 bought at 60 give 500.000, 300.000, profit 200.000
	 * and balance 300.000 in guaraníes, and 100, 60 and profit 40 in dollars.
	 */
	private void calculoTabla(){
		int cantguarani = 0, cantdolar = 0;
		double guaraniesA = 0, dolaresA = 0, com_guaraniesA = 0, com_dolaresA = 0, gan_guaraniesA = 0, gan_dolaresA = 0;
		
		int columna_Gs = 6;
		int columna_US = 7;
		int columna_compra = 5;
		int columna_saldo=15;
		double saldogs = 0;
		double saldous = 0;
		
		for(int i=0; i<tabla_cab.getRowCount(); i++){
			
			double gs = ut.cambNumero(tabla_cab.getValueAt(i, columna_Gs).toString());
			double us = ut.cambNumero(tabla_cab.getValueAt(i, columna_US).toString());
			
			if(gs > 0){
				guaraniesA += ut.cambNumero(tabla_cab.getValueAt(i, columna_Gs).toString());
				com_guaraniesA += ut.cambNumero(tabla_cab.getValueAt(i, columna_compra).toString());
				saldogs+=ut.cambNumero(tabla_cab.getValueAt(i, columna_saldo).toString());
				
				gan_guaraniesA =guaraniesA-com_guaraniesA;
				cantguarani++;
			}
			
			if(us > 0){
				dolaresA += ut.cambNumero(tabla_cab.getValueAt(i, columna_US).toString());
				com_dolaresA += ut.cambNumero(tabla_cab.getValueAt(i, columna_compra).toString());
				saldous+=ut.cambNumero(tabla_cab.getValueAt(i, columna_saldo).toString());
				
				gan_dolaresA = dolaresA - com_dolaresA;
				cantdolar++;
			}
		}
		
		txtVentaGuaranies.setText(ut.cambDecimal(guaraniesA));
    	txtVentaDolar.setText(ut.cambDecimal(dolaresA));
    	txtCompraGuaranies.setText(ut.cambDecimal(com_guaraniesA));
    	txtCompraDolar.setText(ut.cambDecimal(com_dolaresA));
    	txtGananciaGuaranies.setText(ut.cambDecimal(gan_guaraniesA));
		txtGananciaDolar.setText(ut.cambDecimal(gan_dolaresA));
		txtCantidadDolar.setText(cantdolar+"");
    	txtCantidadGuaranies.setText(cantguarani+"");
		txtsaldogs.setText(ut.cambDecimal(saldogs));
	}

	/**
	 * Shared shortcuts for the key handlers: F3 clicks the client finder button and F11 the exit
	 * button.
	 */
	private void botonGen(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_F3) {
			btnVercli.doClick();
		}

		if (e.getKeyCode() == KeyEvent.VK_F11) {
			btnSalir.doClick();
		}

	}

	private void actualizaAtrazosClientes() {
		String sql = "";
		String fecha = ut.fechaActual();
		try {
			java.sql.Connection con = Conexion.conectar();
			String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < " +
					"to_timestamp('"+fecha+"', 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
			java.sql.PreparedStatement ps = con.prepareStatement(sql1);
			java.sql.ResultSet rs = ps.executeQuery();

			int i = 0;
			while (rs.next()) {
				
				sql = sql+"update clientes set cli_cantcuotasatrasadas = " + rs.getInt("num") + "  where trim(upper(cli_cedula)) = trim(upper('" + rs.getString("vcta_cliente") + "'));";
				i++;
				System.out.println(i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente"));
	
			}
			ps.close();
			rs.close();
			con.close();
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, "Error ");
			ex.printStackTrace();
		}

		System.out.println(sql);
	
		ut.executeSQLB(sql);
	}

	private String saberMoneda(int moneda) {
		String volver = "";
		if (moneda == 1) {// gs
			volver = " (CUENTA EN GUARANIES)";

		} else if (moneda == 2) {// usd
			volver = " (CUENTA EN DOLARES)";
		} else if (moneda == 3) { // real
			volver = " (CUENTA EN REAL)";
		} else {// euro
			volver = " (CUENTA EN EURO)";
		}
		return volver;
	}

	/**
	 * Returns pro_moneda for the product whose pro_codori equals the text, with quotes doubled;
	 * the first row wins, and 0 comes back when nothing matches or the query fails. String.valueOf
	 * turns a null argument into the text null.
	 */
	public static int monedavehi(String text) {
		int volver = 0;
		try {
			DB.conecta();
			String sql = "SELECT pro_moneda FROM productos where pro_codori = '"+ String.valueOf(text).replace("'", "''")+"'";
			DB.executeSQLQuery(sql);
			System.out.println("monedavehi -> "+sql);
			if (DB.resultset.next()) {
				volver = DB.resultset.getInt("pro_moneda");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return volver;
	}

	/**
	 * Marks one sale paid by setting vep_pagadocredito to 1 and copying vep_total into
	 * vep_entrega, so the next search shows it as PAGADO with a balance of 0. Errors caught here
	 * are printed and the caller carries on with the next sale.
	 */
	private void pagar(int venta) {
		try {
			
			String sql = "UPDATE ventapintura_cab SET vep_pagadocredito=1, vep_entrega = vep_total WHERE vep_codigo=" + venta;
			ut.executeSQL(sql);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Appends the lines of the given sale to the detail model without clearing it; the sale number
	 * must parse as an int. Profit per line is the line total minus vpd_compra as stored: a line
	 * of 150.000 with a purchase of 90.000 shows 60.000.
	 */
	void pasarPro(String cod){
        
		List<VentaPinturaDetVO> listado = DAOVentapintura_det.listar(Integer.parseInt(cod));
		double total=0;
		
		for (int i = 0; i < listado.size(); i++) {
			VentaPinturaDetVO pintura_det = listado.get(i);
			
			total = total+pintura_det.getVpd_monto();
		
			String [] datos = { pintura_det.getVpd_codigo()+"", 
					  pintura_det.getVpd_codigopro(), 
					  pintura_det.getVpd_detallepro(), 
					  ut.cambDecimal(pintura_det.getVpd_cantidad()), 
					  ut.cambDecimal(pintura_det.getVpd_compra()), 
					  ut.cambDecimal(pintura_det.getVpd_precio()),				  
					  ut.cambDecimal(pintura_det.getVpd_monto()),
					  ut.cambDecimal(pintura_det.getVpd_monto()-pintura_det.getVpd_compra()),
					  pintura_det.getVpd_moneda() };
			
			modelodetalle.addRow(datos);
		}
		
    }
	
	/**
	 * Clears the observation line and the detail rows; pasarPro only appends, so this must run
	 * before each load.
	 */
	private void limpiardetalle(){
		this.txtobservacion.setText("");
    	int i;
    	// i stays at 0: the first row is removed until the table is empty
    	for (i = 0; i < tabla.getRowCount(); i--, i++) {
    		modelodetalle.removeRow(i);
    	}
    }

	/**
	 * Refills the expense type combo with undeleted types ordered by code, each as code -
	 * description, the format guardar splits on ' - '. The item whose code equals the argument is
	 * selected; with 0 or no match the first item is. With no types at all, selecting index 0 on
	 * the empty combo throws and the error message is shown.
	 */
	public void carTipogasto(int codigo) {
		cmbTipoDeGasto.removeAllItems();
		try {
			java.sql.Connection con = Conexion.conectar();
			String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";

			java.sql.ResultSet rs = con.prepareStatement(sql).executeQuery();
			int index = 0;
			int i = 0;
			while (rs.next()) {
				cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
				if (codigo != 0 && codigo == rs.getInt("tg_codigo")) {
					index = i;
				}
				i++;
			}
			cmbTipoDeGasto.setSelectedIndex(index);
			con.close();
			rs.close();
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
			ex.printStackTrace();
		}

	}

	
}
