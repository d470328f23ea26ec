/*
 * Modal dialog for editing one saved purchase-detail row for a vehicle, together with the exchange
 * rate, container and bill-of-lading fields of its parent purchase. pasardatos loads the detail
 * through DAODetalleCompra, fills the seven catalog combos from their tables and copies the stored
 * amounts into the text fields. As the user edits, focus-lost and key handlers recompute the
 * dollar totals (calculeTotal) and then the grand total (totalgeneral). The update button checks
 * the exchange rate and parses the catalog codes from the combo texts. It then writes both rows
 * between a CadConexion commit and rollback and sets the static actualizar flag. Several widgets
 * and the utGen helper are static, so every instance of the dialog shares them.
 */
package formularios.CompraVehiculo;

import Controler.DAODetalleCompra;

import Model.DetalleCompraVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.jTextFieldDouble;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

/**
 * The InterfaceSeguridad contract is met by Login near the end, which only records the user code
 * it receives.
 */
public class FormModificarDetalleChile extends javax.swing.JDialog implements InterfaceSeguridad {

/**
 * User code stored by Login; it stays 0 until Login is called.
 */
private int usuarios = 0;
/**
 * Result flag shared by every instance. formWindowOpened sets it to 0 and a save that reaches the
 * end of btnactualizarActionPerformed sets it to 1, so other classes can read it after the modal
 * dialog closes.
 */
public static int actualizar = 0;

/**
 * initComponents must run before iniciar, because iniciar writes zero text into static fields that
 * initComponents creates. pasardatos later overwrites those defaults with stored values.
 */
public FormModificarDetalleChile(javax.swing.JDialog parent, boolean modal) {
super(parent, modal);
initComponents();
iniciar();
}

/**
 * Builds every widget, places each one at fixed pixel coordinates through AbsoluteLayout and wires
 * each listener to the private handler of matching name. Static widget fields are reassigned here,
 * so a newly built dialog replaces the references an earlier one held.
 */
private void initComponents() {

buttonGroup1 = new javax.swing.ButtonGroup();
jPanel1 = new javax.swing.JPanel();
btnactualizar = new javax.swing.JButton();
jLabel2 = new javax.swing.JLabel();
cmbColor = new javax.swing.JComboBox<>();
jLabel1 = new javax.swing.JLabel();
jcmarca = new javax.swing.JComboBox<>();
jLabel3 = new javax.swing.JLabel();
jCmodelo = new javax.swing.JComboBox<>();
jLabel4 = new javax.swing.JLabel();
jcfabricacion = new javax.swing.JComboBox<>();
jLabel5 = new javax.swing.JLabel();
jLabel6 = new javax.swing.JLabel();
jctipo = new javax.swing.JComboBox<>();
jLabel7 = new javax.swing.JLabel();
jcprocedencia = new javax.swing.JComboBox<>();
jLabel8 = new javax.swing.JLabel();
jcimportador = new javax.swing.JComboBox<>();
jLabel9 = new javax.swing.JLabel();
txtid_detalle = new javax.swing.JTextField();
jLabel10 = new javax.swing.JLabel();
txtchasis = new javax.swing.JTextField();
txtDc_garantia = new jTextFieldDouble();
txtDc_costoflete = new jTextFieldDouble();
txtDc_desconsolidada = new jTextFieldDouble();
txtDc_comihansa = new jTextFieldDouble();
txtDc_docpagajapon = new jTextFieldDouble();
txtDc_comijose = new jTextFieldDouble();
txtDc_cominestor = new jTextFieldDouble();
txtDc_comicontenedor = new jTextFieldDouble();
jLabel11 = new javax.swing.JLabel();
jLabel12 = new javax.swing.JLabel();
jLabel13 = new javax.swing.JLabel();
jLabel14 = new javax.swing.JLabel();
jLabel15 = new javax.swing.JLabel();
jLabel16 = new javax.swing.JLabel();
jLabel17 = new javax.swing.JLabel();
jLabel18 = new javax.swing.JLabel();
jLabel19 = new javax.swing.JLabel();
jLabel20 = new javax.swing.JLabel();
txtCompras = new javax.swing.JTextField();
jButton1 = new javax.swing.JButton();
txtContenedor = new javax.swing.JTextField();
txtBl = new javax.swing.JTextField();
cmbMoneda = new javax.swing.JComboBox<>();
txtCotizacion = new javax.swing.JTextField();
jLabel55 = new javax.swing.JLabel();
jLabel56 = new javax.swing.JLabel();
txtFob = new javax.swing.JTextField();
jLabel21 = new javax.swing.JLabel();
txtFlete = new javax.swing.JTextField();
txtOtrosGastos = new javax.swing.JTextField();
jLabel24 = new javax.swing.JLabel();
jLabel25 = new javax.swing.JLabel();
txtTotal = new javax.swing.JTextField();
jLabel30 = new javax.swing.JLabel();
txtTotalUs = new javax.swing.JTextField();
jLabel54 = new javax.swing.JLabel();
jLabel53 = new javax.swing.JLabel();
txtSaldoUs = new javax.swing.JTextField();
txtEntregaUs = new javax.swing.JTextField();
txtporcentaje = new javax.swing.JTextField();
jLabel26 = new javax.swing.JLabel();
txtotalgeneral = new javax.swing.JTextField();
btnsalir = new javax.swing.JButton();
jLabel27 = new javax.swing.JLabel();
txtFechaEntrega = new com.toedter.calendar.JDateChooser();
jLabel57 = new javax.swing.JLabel();
radioFijo = new javax.swing.JRadioButton();
radioPorcentaje = new javax.swing.JRadioButton();
jLabel28 = new javax.swing.JLabel();

setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
setTitle("MODIFICAR DATOS");
// Opening the window clears the actualizar flag, so a 1 left by an earlier dialog is never read as
// this dialog's result.
addWindowListener(new java.awt.event.WindowAdapter() {
public void windowOpened(java.awt.event.WindowEvent evt) {
formWindowOpened(evt);
}
});
getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

btnactualizar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
btnactualizar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
btnactualizar.setText("ACTUALIZAR");
btnactualizar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
btnactualizar.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(java.awt.event.ActionEvent evt) {
btnactualizarActionPerformed(evt);
}
});
// Enter while the button has focus runs the same click path as the mouse, through doClick.
btnactualizar.addKeyListener(new java.awt.event.KeyAdapter() {
public void keyPressed(java.awt.event.KeyEvent evt) {
btnactualizarKeyPressed(evt);
}
});
jPanel1.add(btnactualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 430, 170, 40));

jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
jLabel2.setText("COLOR:");
jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 200, 100, 25));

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
jPanel1.add(cmbColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 200, 220, 30));

jLabel1.setText("MARCA:");
jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 80, 100, 25));
jPanel1.add(jcmarca, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 80, 220, 30));

jLabel3.setText("MODELO:");
jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 120, 100, 25));
jPanel1.add(jCmodelo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 120, 220, 30));

jLabel4.setText("AÑO:");
jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 100, 25));
jPanel1.add(jcfabricacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 160, 220, 30));

jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
jLabel5.setText("ACTUALIZAR DATOS");
jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 640, -1));

jLabel6.setText("TIPO:");
jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 240, 100, 25));
jPanel1.add(jctipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 240, 220, 30));

jLabel7.setText("PROCEDENCIA:");
jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 280, 100, 25));
jPanel1.add(jcprocedencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 280, 220, 30));

jLabel8.setText("IMPORTADOR:");
jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 320, 100, 25));
jPanel1.add(jcimportador, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 320, 220, 30));

jLabel9.setText("CODIGO:");
jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 60, 20));

txtid_detalle.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
// Read-only. It shows the id loaded by pasardatos, and btnactualizarActionPerformed parses it to
// decide whether a vehicle is loaded at all.
txtid_detalle.setEnabled(false);
jPanel1.add(txtid_detalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 30, 50, -1));

jLabel10.setText("CHASIS:");
jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 30, 90, 20));
jPanel1.add(txtchasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 30, 230, -1));

// Each of the eight expense fields from here on recomputes both totals when it loses focus. Enter
// moves to the next field, following their top-to-bottom order (y 140 to 350) and ending at the
// ACTUALIZAR button.
txtDc_garantia.addFocusListener(new java.awt.event.FocusAdapter() {
public void focusLost(java.awt.event.FocusEvent evt) {
txtDc_garantiaFocusLost(evt);
}
});
txtDc_garantia.addKeyListener(new java.awt.event.KeyAdapter() {
public void keyPressed(java.awt.event.KeyEvent evt) {
txtDc_garantiaKeyPressed(evt);
}
});
jPanel1.add(txtDc_garantia, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 200, 170, -1));

txtDc_costoflete.addFocusListener(new java.awt.event.FocusAdapter() {
public void focusLost(java.awt.event.FocusEvent evt) {
txtDc_costofleteFocusLost(evt);
}
});
txtDc_costoflete.addKeyListener(new java.awt.event.KeyAdapter() {
public void keyPressed(java.awt.event.KeyEvent evt) {
txtDc_costofleteKeyPressed(evt);
}
});
jPanel1.add(txtDc_costoflete, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 140, 170, -1));

txtDc_desconsolidada.addFocusListener(new java.awt.event.FocusAdapter() {
public void focusLost(java.awt.event.FocusEvent evt) {
txtDc_desconsolidadaFocusLost(evt);
}
});
txtDc_desconsolidada.addKeyListener(new java.awt.event.KeyAdapter() {
public void keyPressed(java.awt.event.KeyEvent evt) {
txtDc_desconsolidadaKeyPressed(evt);
}
});
jPanel1.add(txtDc_desconsolidada, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 170, 170, -1));

txtDc_comihansa.addFocusListener(new java.awt.event.FocusAdapter() {
public void focusLost(java.awt.event.FocusEvent evt) {
txtDc_comihansaFocusLost(evt);
}
});
txtDc_comihansa.addKeyListener(new java.awt.event.KeyAdapter() {
public void keyPressed(java.awt.event.KeyEvent evt) {
txtDc_comihansaKeyPressed(evt);
}
});
jPanel1.add(txtDc_comihansa, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 260, 170, -1));

txtDc_docpagajapon.addFocusListener(new java.awt.event.FocusAdapter() {
public void focusLost(java.awt.event.FocusEvent evt) {
txtDc_docpagajaponFocusLost(evt);
}
});
txtDc_docpagajapon.addKeyListener(new java.awt.event.KeyAdapter() {
public void keyPressed(java.awt.event.KeyEvent evt) {
txtDc_docpagajaponKeyPressed(evt);
}
});
jPanel1.add(txtDc_docpagajapon, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 230, 170, -1));

txtDc_comijose.addFocusListener(new java.awt.event.FocusAdapter() {
public void focusGained(java.awt.event.FocusEvent evt) {
txtDc_comijoseFocusGained(evt);
}

public void focusLost(java.awt.event.FocusEvent evt) {
txtDc_comijoseFocusLost(evt);
}
});
txtDc_comijose.addKeyListener(new java.awt.event.KeyAdapter() {
public void keyPressed(java.awt.event.KeyEvent evt) {
txtDc_comijoseKeyPressed(evt);
}
});
jPanel1.add(txtDc_comijose, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 350, 170, -1));

txtDc_cominestor.addFocusListener(new java.awt.event.FocusAdapter() {
public void focusLost(java.awt.event.FocusEvent evt) {
txtDc_cominestorFocusLost(evt);
}
});
txtDc_cominestor.addKeyListener(new java.awt.event.KeyAdapter() {
public void keyPressed(java.awt.event.KeyEvent evt) {
txtDc_cominestorKeyPressed(evt);
}
});
jPanel1.add(txtDc_cominestor, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 290, 170, -1));

txtDc_comicontenedor.addFocusListener(new java.awt.event.FocusAdapter() {
public void focusLost(java.awt.event.FocusEvent evt) {
txtDc_comicontenedorFocusLost(evt);
}
});
txtDc_comicontenedor.addKeyListener(new java.awt.event.KeyAdapter() {
public void keyPressed(java.awt.event.KeyEvent evt) {
txtDc_comicontenedorKeyPressed(evt);
}
});
jPanel1.add(txtDc_comicontenedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 320, 170, -1));

jLabel11.setText("NRO BL:");
jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 110, 140, 30));

jLabel12.setText("CONTENEDOR");
jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 80, 140, 30));

jLabel13.setText("DESCONSOLIDADA");
jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 170, 140, 30));

jLabel14.setText("COST. FLETE");
jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 140, 140, 30));

jLabel15.setText("GARANTIA");
jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 200, 140, 30));

jLabel16.setText("DOC PAGA A JAPON");
jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 230, 140, 30));

jLabel17.setText("COMI. JOSE:");
jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 350, 140, 30));

jLabel18.setText("COMI. CONTENEDOR:");
jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 320, 140, 30));

jLabel19.setText("COMI. NESTOR:");
jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 290, 140, 30));

jLabel20.setText("COMI. HANZA:");
jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 260, 140, 30));

// Disabled display of the parent purchase code, filled by pasardatos from
// detallecompra.getCompra().
txtCompras.setEnabled(false);
txtCompras.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(java.awt.event.ActionEvent evt) {
txtComprasActionPerformed(evt);
}
});
jPanel1.add(txtCompras, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 30, 80, -1));

// Only sends the upper-cased chassis text to utGen.aGGImagenPorChasisEnApp; see
// jButton1ActionPerformed.
jButton1.setText("AGG IMAGEN");
jButton1.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(java.awt.event.ActionEvent evt) {
jButton1ActionPerformed(evt);
}
});
jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 30, 130, -1));

// The Enter chain continues from container to BL, and from BL into the expense column starting at
// freight cost.
txtContenedor.addKeyListener(new java.awt.event.KeyAdapter() {
public void keyPressed(java.awt.event.KeyEvent evt) {
txtContenedorKeyPressed(evt);
}
});
jPanel1.add(txtContenedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 80, 170, -1));

txtBl.addKeyListener(new java.awt.event.KeyAdapter() {
public void keyPressed(java.awt.event.KeyEvent evt) {
txtBlKeyPressed(evt);
}
});
jPanel1.add(txtBl, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 110, 170, -1));

cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
// Position 0 holds "2 - DOLARES" and position 1 holds "3 - YEN". validarcotizacion, calculeTotal
// and pasardatos test the selected index, never the text, so reordering these items changes their
// behaviour.
cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"2 -  DOLARES", "3 - YEN"}));
cmbMoneda.setEnabled(true);
jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 110, 110, 30));

jLabel55.setText("COTIZACION");
jPanel1.add(jLabel55, new org.netbeans.lib.awtextra.AbsoluteConstraints(348, 80, 100, -1));

jLabel56.setText("MONEDA");
jPanel1.add(jLabel56, new org.netbeans.lib.awtextra.AbsoluteConstraints(348, 120, 100, -1));

// Exchange-rate field: typed keys pass through ut.soloDecimales, each key release re-masks the
// text, and losing focus reformats it and recomputes both totals.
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
jPanel1.add(txtCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 70, 130, 28));

// FOB, freight and other expenses share one listener pattern: select all on focus, filter typed
// keys, mask on release, reformat and recompute on focus loss, and Enter moves to the next amount.
txtFob.addFocusListener(new java.awt.event.FocusAdapter() {
public void focusGained(java.awt.event.FocusEvent evt) {
txtFobFocusGained(evt);
}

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
jPanel1.add(txtFob, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 150, 160, -1));

jLabel21.setText("PRECIO FOB:");
jPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(348, 155, 100, -1));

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
jPanel1.add(txtFlete, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 190, 160, -1));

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
jPanel1.add(txtOtrosGastos, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 220, 160, -1));

jLabel24.setText("OTROS GASTOS");
jPanel1.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(348, 227, 100, -1));

jLabel25.setText("TOTAL");
jPanel1.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(348, 260, 100, 20));

// Not editable; calculeTotal writes the sum of FOB, freight and other expenses here in the
// purchase currency.
txtTotal.setEditable(false);
jPanel1.add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 260, 160, -1));

jLabel30.setText("TOTAL USD,");
jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 290, 110, 20));

// Disabled display starting at "0"; calculeTotal writes the dollar total here and totalgeneral
// reads it back as one of its terms.
txtTotalUs.setText("0");
txtTotalUs.setDisabledTextColor(new java.awt.Color(0, 0, 0));
txtTotalUs.setEnabled(false);
jPanel1.add(txtTotalUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 310, 110, 30));

jLabel54.setText("FECHA ENTREGA:");
jPanel1.add(jLabel54, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 390, 100, 20));

jLabel53.setText("SALDO");
jPanel1.add(jLabel53, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 340, 100, 20));

txtSaldoUs.setText("0");
txtSaldoUs.setDisabledTextColor(new java.awt.Color(0, 0, 0));
txtSaldoUs.setEnabled(false);
jPanel1.add(txtSaldoUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 360, 110, 30));

// Starts disabled to match the percentage mode selected by default. Only a mouse click on the
// fixed radio button enables it for typing a fixed delivery amount.
txtEntregaUs.setText("0");
txtEntregaUs.setDisabledTextColor(new java.awt.Color(0, 0, 0));
txtEntregaUs.setEnabled(false);
txtEntregaUs.addFocusListener(new java.awt.event.FocusAdapter() {
public void focusLost(java.awt.event.FocusEvent evt) {
txtEntregaUsFocusLost(evt);
}
});
txtEntregaUs.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(java.awt.event.ActionEvent evt) {
txtEntregaUsActionPerformed(evt);
}
});
txtEntregaUs.addKeyListener(new java.awt.event.KeyAdapter() {
public void keyTyped(java.awt.event.KeyEvent evt) {
txtEntregaUsKeyTyped(evt);
}
});
jPanel1.add(txtEntregaUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(348, 360, 110, -1));

txtporcentaje.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(java.awt.event.ActionEvent evt) {
txtporcentajeActionPerformed(evt);
}
});
// Every key release re-masks the text and reruns calculeTotal, so the delivery and balance figures
// follow the percentage as it is typed.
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
jPanel1.add(txtporcentaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 310, 50, -1));

jLabel26.setText("TOTAL GENERAL");
jPanel1.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 380, -1, 30));

// Not editable; totalgeneral writes the grand total here, and the save stores its parsed value as
// dc_totalgeneral.
txtotalgeneral.setEditable(false);
txtotalgeneral.setFont(new java.awt.Font("Segoe UI", 1, 16)); // NOI18N
jPanel1.add(txtotalgeneral, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 380, 170, 30));

btnsalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
btnsalir.setText(" SALIR");
btnsalir.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(java.awt.event.ActionEvent evt) {
btnsalirActionPerformed(evt);
}
});
jPanel1.add(btnsalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 430, 160, 40));

jLabel27.setText("JAPON");
jPanel1.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 200, 100, -1));
jPanel1.add(txtFechaEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 390, 130, -1));

jLabel57.setText("ENTREGA");
jPanel1.add(jLabel57, new org.netbeans.lib.awtextra.AbsoluteConstraints(348, 340, 100, -1));

// Both radio buttons share this group, so selecting one clears the other; this also holds when
// pasardatos sets them in code.
buttonGroup1.add(radioFijo);
radioFijo.setText("FIJO");
radioFijo.addMouseListener(new java.awt.event.MouseAdapter() {
public void mouseClicked(java.awt.event.MouseEvent evt) {
radioFijoMouseClicked(evt);
}
});
jPanel1.add(radioFijo, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 310, 60, 30));

buttonGroup1.add(radioPorcentaje);
// Percentage mode is the default, matching txtEntregaUs starting disabled.
radioPorcentaje.setSelected(true);
radioPorcentaje.setText("%");
radioPorcentaje.addMouseListener(new java.awt.event.MouseAdapter() {
public void mouseClicked(java.awt.event.MouseEvent evt) {
radioPorcentajeMouseClicked(evt);
}
});
jPanel1.add(radioPorcentaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 310, 40, 30));

jLabel28.setText("GAST. DOC.");
jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(348, 188, 100, -1));

getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1030, 480));

pack();
// With a null argument the dialog is centered on the screen after pack has sized it to the 1030 by
// 480 panel.
setLocationRelativeTo(null);
}

/**
 * Save path: stops if validarcotizacion fails, then needs a positive id from txtid_detalle. It
 * takes the numeric code in front of " - " in each of the seven combos and passes them to
 * actualizardatos. Only when that returns true does it set actualizar to 1 and close the dialog.
 */
private void btnactualizarActionPerformed(java.awt.event.ActionEvent evt) {

int id = 0;

if (!validarcotizacion()) {
return;
}

try {
// A non-numeric or empty id leaves id at 0, which leads to the "select a vehicle" message below
// instead of a save.
id = Integer.parseInt(txtid_detalle.getText());
} catch (Exception e) {
e.printStackTrace();
}
if (id > 0) {
// Combo items are built by the addItem methods as "code - description", so element 0 of each split
// is the catalog code. For example, "5 - ROJO" gives "5", which is then parsed to 5.
String marca = jcmarca.getItemAt(jcmarca.getSelectedIndex());
String[] id_marca = marca.split(" - ");

String modelo = jCmodelo.getItemAt(jCmodelo.getSelectedIndex());
String[] id_modelo = modelo.split(" - ");

String fabricacion = jcfabricacion.getItemAt(jcfabricacion.getSelectedIndex());
String[] id_fabricacion = fabricacion.split(" - ");

// cmbColor is a raw JComboBox, so its item needs the String cast that the typed combos do not.
String cod = (String) cmbColor.getItemAt(cmbColor.getSelectedIndex());
String[] id_color = cod.split(" - ");

String tipo = jctipo.getItemAt(jctipo.getSelectedIndex());
String[] id_tipo = tipo.split(" - ");

String procedencia = jcprocedencia.getItemAt(jcprocedencia.getSelectedIndex());
String[] id_procedencia = procedencia.split(" - ");

String importador = jcimportador.getItemAt(jcimportador.getSelectedIndex());
String[] id_importador = importador.split(" - ");
// The argument order must match the actualizardatos parameters: id, brand, model, year, color,
// type, origin, importer. Swapping two arguments would store one code in the other's column.
if (!actualizardatos(id,
Integer.parseInt(id_marca[0]), // marca
Integer.parseInt(id_modelo[0]), // modelo
Integer.parseInt(id_fabricacion[0]), // año fabricacion
Integer.parseInt(id_color[0]), // color
Integer.parseInt(id_tipo[0]), // tipo
Integer.parseInt(id_procedencia[0]), // procedencia
Integer.parseInt(id_importador[0])// importador
)) {
return;
}
// Reached only when actualizardatos returned true; on false the dialog stays open and the flag
// keeps its value.
actualizar = 1;
dispose();
} else {
javax.swing.JOptionPane.showMessageDialog(null, "SELECCIONE UN VEHICULO!!");
}

}

/**
 * Wraps actualizar in a CadConexion unit of work and reports the outcome as a boolean. With
 * autocommit off, the compras update made through the passed connection is committed only after
 * actualizar returns. Any exception triggers a rollback and an error dialog carrying the exception
 * message.
 */
private boolean actualizardatos(Integer id, int marca, int modelo, int anio, int color, int tipo,
int procedencia, int importador) {
try {
CadConexion.conectar();
CadConexion.autocommit(false);
actualizar(CadConexion.getConn(),
id,
marca, // marca
modelo, // modelo
anio, // año fabricacion
color, // color
tipo, // tipo
procedencia, // procedencia
importador // importador
);
CadConexion.commit();
return true;
} catch (Exception ex) {
// Rollback runs for every exception, including the SQLException that actualizar rethrows when
// either update fails.
CadConexion.rollback();
ex.printStackTrace();
javax.swing.JOptionPane.showMessageDialog(this, "<html>ERROR!<br>" + ex.getMessage() + "</html>");
return false;
} finally {
// Closing in finally releases the CadConexion connection whether the commit or the rollback ran.
CadConexion.close();
}
}

/**
 * Copies the form into a DetalleCompraVO, parsing every amount field with ut.cambNumero. It then
 * updates the detail row through the DB helper's statement and the parent compras row through con.
 * The success message and dispose run here, before actualizardatos reaches its commit.
 */
private void actualizar(Connection con, Integer id, int marca, int modelo, int anio, int color, int tipo,
int procedencia, int importador) throws SQLException {
DetalleCompraVO detalle_compra = new DetalleCompraVO();
detalle_compra.setDc_id(id);
detalle_compra.setChasis(txtchasis.getText().trim().toUpperCase());
detalle_compra.setDc_marca(marca);
detalle_compra.setDc_modelo(modelo);
detalle_compra.setDc_anio(anio);
detalle_compra.setDc_color(color);
detalle_compra.setDc_tipo(tipo);
detalle_compra.setDc_procedencia(procedencia);
detalle_compra.setDc_importador(importador);

detalle_compra.setDc_costoflete(ut.cambNumero(txtDc_costoflete.getText()));
detalle_compra.setDc_desconsolidada(ut.cambNumero(txtDc_desconsolidada.getText()));
detalle_compra.setDc_garantia(ut.cambNumero(txtDc_garantia.getText()));
detalle_compra.setDc_docpagajapon(ut.cambNumero(txtDc_docpagajapon.getText()));
detalle_compra.setDc_comihansa(ut.cambNumero(txtDc_comihansa.getText()));
detalle_compra.setDc_cominestor(ut.cambNumero(txtDc_cominestor.getText()));
detalle_compra.setDc_comicontenedor(ut.cambNumero(txtDc_comicontenedor.getText()));
detalle_compra.setDc_comijose(ut.cambNumero(txtDc_comijose.getText()));
detalle_compra.setDc_fob(ut.cambNumero(txtFob.getText()));
detalle_compra.setDc_flete(ut.cambNumero(txtFlete.getText()));
detalle_compra.setDc_otrosgatos(ut.cambNumero(txtOtrosGastos.getText()));

detalle_compra.setDc_porcentaje(ut.cambNumero(txtporcentaje.getText()));
detalle_compra.setDc_totalus(ut.cambNumero(txtTotalUs.getText()));
detalle_compra.setDc_entregaus(ut.cambNumero(txtEntregaUs.getText()));
detalle_compra.setDc_saldous(ut.cambNumero(txtSaldoUs.getText()));
detalle_compra.setDc_totalgeneral(ut.cambNumero(txtotalgeneral.getText()));
// dc_asingnado is written as 1 on every save from this dialog.
detalle_compra.setDc_asig(1);
// Delivery type is stored as 0 for percentage and 1 for fixed; pasardatos reads the same mapping
// back when it sets the radio buttons.
detalle_compra.setDc_tipoentrega(radioPorcentaje.isSelected() ? 0 : 1);
// The chosen date is turned into text by ut.dataString, and that text is what gets bound to
// dc_fechaentrega.
detalle_compra.setDc_fechaentrega(ut.dataString(txtFechaEntrega.getDate()));

// VARIABLES-TOTAL
double totalcompras = detalle_compra.getDc_totalus() + detalle_compra.getDc_costoflete() + detalle_compra.getDc_desconsolidada()
+ detalle_compra.getDc_garantia() + detalle_compra.getDc_docpagajapon() + detalle_compra.getDc_comihansa()
+ detalle_compra.getDc_cominestor() + detalle_compra.getDc_comicontenedor() + detalle_compra.getDc_comijose();

// Purchase price is the dollar total plus the eight expense amounts, the same terms totalgeneral
// adds on screen. For example, a dollar total of 1000 with freight cost 200 and guarantee 50 gives
// 1250. It is taken from the parsed values, not from the txtotalgeneral text.
detalle_compra.setPrecioCompra(totalcompras);
try {
DB.conecta();
// The 28 placeholders match setter indexes 1 to 28 below. Adding or removing a column means
// renumbering every later setter. The target row is selected by the dc_id appended at the end of
// the text.
String modify = "UPDATE detalle_compra SET dc_marca=?,"
+ "dc_chasis=?,"
+ "dc_modelo=?,"
+ "dc_anio=?,"
+ "dc_color=?,"
+ "dc_tipo=?,"
+ "dc_procedencia=?,"
+ "dc_importador=?,"
// GASTOS COMPRAS
+ "dc_precio_compra=?,"
+ "dc_desconsolidada=?,"
+ "dc_garantia=?,"
+ "dc_docpagajapon=?,"
+ "dc_comihansa=?,"
+ "dc_cominestor=?,"
+ "dc_comicontenedor=?,"
+ "dc_comijose=?, "
// GASTOS OPERATIVOS
+ "dc_costoflete=?,"
+ "dc_fob=?, "
// FLETE
+ "dc_flete=?,"
+ "dc_otrosgastos=?,"
+ "dc_porcentaje=?,"
+ "dc_totalus=?, "
+ "dc_entregaus=?,"
+ "dc_saldous=?,dc_totalgeneral=?,dc_asingnado=?, "
+ "dc_fechaentrega=?, dc_tipoentrega=?  WHERE dc_id = " + detalle_compra.getDc_id();
// The setters below bind on DB.stmt and it is executed once all 28 are set, so the statement built
// from modify must be the one held there.
DB.executeSqlPs(modify);

DB.stmt.setInt(1, detalle_compra.getDc_marca());
DB.stmt.setString(2, detalle_compra.getChasis());
DB.stmt.setInt(3, detalle_compra.getDc_modelo());
DB.stmt.setInt(4, detalle_compra.getDc_anio());
DB.stmt.setInt(5, detalle_compra.getDc_color());
DB.stmt.setInt(6, detalle_compra.getDc_tipo());
DB.stmt.setInt(7, detalle_compra.getDc_procedencia());
DB.stmt.setInt(8, detalle_compra.getDc_importador());
// GASTO DE COMPRAR
DB.stmt.setDouble(9, detalle_compra.getPrecioCompra());
DB.stmt.setDouble(10, detalle_compra.getDc_desconsolidada());
DB.stmt.setDouble(11, detalle_compra.getDc_garantia());
DB.stmt.setDouble(12, detalle_compra.getDc_docpagajapon());
DB.stmt.setDouble(13, detalle_compra.getDc_comihansa());
DB.stmt.setDouble(14, detalle_compra.getDc_cominestor());
DB.stmt.setDouble(15, detalle_compra.getDc_comicontenedor());
DB.stmt.setDouble(16, detalle_compra.getDc_comijose());
// GASTO OPERATIVOS
DB.stmt.setDouble(17, detalle_compra.getDc_costoflete());
DB.stmt.setDouble(18, detalle_compra.getDc_fob());
// FLETE
DB.stmt.setDouble(19, detalle_compra.getDc_flete());
DB.stmt.setDouble(20, detalle_compra.getDc_otrosgatos());
DB.stmt.setDouble(21, detalle_compra.getDc_porcentaje());
DB.stmt.setDouble(22, detalle_compra.getDc_totalus());
DB.stmt.setDouble(23, detalle_compra.getDc_entregaus());
DB.stmt.setDouble(24, detalle_compra.getDc_saldous());
DB.stmt.setDouble(25, detalle_compra.getDc_totalgeneral());
DB.stmt.setInt(26, detalle_compra.getDc_asig());
DB.stmt.setString(27, detalle_compra.getDc_fechaentrega());
DB.stmt.setInt(28, detalle_compra.getDc_tipoentrega());

DB.stmt.executeUpdate();
// The purchase row to update comes from detallecompra, so pasardatos must have loaded the detail
// before a save. Its code is appended to the SQL text.
PreparedStatement psCompra = con.prepareStatement("UPDATE compras SET com_cotizacion=?, com_contenedor=?, com_bl=? WHERE  com_id= "
+ detallecompra.getCompra().getCodigo());
// The exchange rate goes through the same parsing as the amounts; the container and BL texts are
// stored as typed, without trimming or upper-casing.
psCompra.setDouble(1, ut.cambNumero(txtCotizacion.getText()));
psCompra.setString(2, txtContenedor.getText());
psCompra.setString(3, txtBl.getText());
psCompra.executeUpdate();
psCompra.close();
// The confirmation appears and the dialog closes before actualizardatos commits, so a failing
// commit would be reported after this message.
JOptionPane.showMessageDialog(null, "MODIFICADO CORRECTAMENTE");
dispose();
} catch (Exception e) {
e.printStackTrace();
// Every failure is rethrown as SQLException with the original as cause, which makes
// actualizardatos roll back and show the message.
throw new SQLException(e.getMessage(), e);
} finally {
// The DB helper's connection is released here, independently of the CadConexion connection that
// actualizardatos closes.
DB.desconecta();
}
}

/**
 * One formatting and parsing helper shared by all instances and by the static methods iniciar and
 * addItemColor.
 */
static utGen ut = new utGen();
private javax.swing.JButton btnactualizar;
private javax.swing.JButton btnsalir;
private javax.swing.ButtonGroup buttonGroup1;
/**
 * Static so that the static addItemColor can fill it; as a consequence it always refers to the
 * combo of the most recently built dialog.
 */
public static javax.swing.JComboBox cmbColor;
public static javax.swing.JComboBox cmbMoneda;
private javax.swing.JButton jButton1;
private javax.swing.JComboBox<String> jCmodelo;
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
private javax.swing.JLabel jLabel20;
private javax.swing.JLabel jLabel21;
private javax.swing.JLabel jLabel24;
private javax.swing.JLabel jLabel25;
private javax.swing.JLabel jLabel26;
private javax.swing.JLabel jLabel27;
private javax.swing.JLabel jLabel28;
private javax.swing.JLabel jLabel3;
private javax.swing.JLabel jLabel30;
private javax.swing.JLabel jLabel4;
private javax.swing.JLabel jLabel5;
private javax.swing.JLabel jLabel53;
private javax.swing.JLabel jLabel54;
private javax.swing.JLabel jLabel55;
private javax.swing.JLabel jLabel56;
private javax.swing.JLabel jLabel57;
private javax.swing.JLabel jLabel6;
private javax.swing.JLabel jLabel7;
private javax.swing.JLabel jLabel8;
private javax.swing.JLabel jLabel9;
private javax.swing.JPanel jPanel1;
private javax.swing.JComboBox<String> jcfabricacion;
private javax.swing.JComboBox<String> jcimportador;
private javax.swing.JComboBox<String> jcmarca;
private javax.swing.JComboBox<String> jcprocedencia;
private javax.swing.JComboBox<String> jctipo;
private javax.swing.JRadioButton radioFijo;
private javax.swing.JRadioButton radioPorcentaje;
private javax.swing.JTextField txtBl;
private javax.swing.JTextField txtCompras;
private javax.swing.JTextField txtContenedor;

private void btnactualizarKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
btnactualizar.doClick();
}
}

private void formWindowOpened(java.awt.event.WindowEvent evt) {
actualizar = 0;
}

private void cmbColorFocusGained(java.awt.event.FocusEvent evt) {
}

private void cmbColorKeyPressed(java.awt.event.KeyEvent evt) {
}

/**
 * Does nothing while the chassis field is empty; otherwise the upper-cased chassis identifies the
 * vehicle for the helper.
 */
private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

if (txtchasis.getText().length() > 0) {
utGen.aGGImagenPorChasisEnApp(txtchasis.getText().toUpperCase());
}

}

private void txtporcentajeActionPerformed(java.awt.event.ActionEvent evt) {
}

/**
 * Selecting all on focus lets the first keystroke replace the formatted value instead of appending
 * to it.
 */
private void txtFobFocusGained(java.awt.event.FocusEvent evt) {
txtFob.selectAll();
}

/**
 * Non-empty text is parsed and re-rendered in the standard format before both totals are
 * recomputed. Empty text is only reset to zero text, with no recomputation.
 */
private void txtFobFocusLost(java.awt.event.FocusEvent evt) {
if (txtFob.getText().length() > 0) {
txtFob.setText(ut.cambDecimal(ut.cambNumero(txtFob.getText())));
calculeTotal();
totalgeneral();
} else {
txtFob.setText("0,00");
}
}

/**
 * Enter moves from FOB to freight, continuing the chain that starts at the exchange rate.
 */
private void txtFobKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
txtFlete.requestFocus();
}
}

/**
 * Re-masking on every key release keeps the field in decimal form while typing.
 */
private void txtFobKeyReleased(java.awt.event.KeyEvent evt) {
txtFob.setText(ut.mascaraDecimal(txtFob.getText()));
}

/**
 * Every typed key goes through ut.soloDecimales before it reaches the field.
 */
private void txtFobKeyTyped(java.awt.event.KeyEvent evt) {
ut.soloDecimales(evt);
}

private void txtFleteFocusGained(java.awt.event.FocusEvent evt) {
txtFlete.selectAll();
}

/**
 * Same rules as the FOB focus handler: reformat and recompute when non-empty, reset to zero text
 * without recomputing when empty.
 */
private void txtFleteFocusLost(java.awt.event.FocusEvent evt) {
if (txtFlete.getText().length() > 0) {
txtFlete.setText(ut.cambDecimal(ut.cambNumero(txtFlete.getText())));
calculeTotal();
totalgeneral();
} else {
txtFlete.setText("0,00");
}
}

/**
 * Enter moves from freight to other expenses.
 */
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

private void txtOtrosGastosFocusGained(java.awt.event.FocusEvent evt) {
txtOtrosGastos.selectAll();
}

/**
 * Same reformat-and-recompute rule as FOB and freight, applied to the other-expenses amount.
 */
private void txtOtrosGastosFocusLost(java.awt.event.FocusEvent evt) {
if (txtOtrosGastos.getText().length() > 0) {
txtOtrosGastos.setText(ut.cambDecimal(ut.cambNumero(txtOtrosGastos.getText())));
calculeTotal();
totalgeneral();
} else {
txtOtrosGastos.setText("0,00");
}
}

/**
 * Enter leaves the amount block for the percentage field.
 */
private void txtOtrosGastosKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
txtporcentaje.requestFocus();
}
}

private void txtOtrosGastosKeyReleased(java.awt.event.KeyEvent evt) {
txtOtrosGastos.setText(ut.mascaraDecimal(txtOtrosGastos.getText()));
}

private void txtOtrosGastosKeyTyped(java.awt.event.KeyEvent evt) {
ut.soloDecimales(evt);
}

/**
 * Recomputes the dollar figures on every key release but not the grand total, which refreshes on
 * the next focus loss of an amount field.
 */
private void txtporcentajeKeyReleased(java.awt.event.KeyEvent evt) {
txtporcentaje.setText(ut.mascaraDecimal(txtporcentaje.getText()));

calculeTotal();
}

/**
 * The percentage uses ut.soloEnteros rather than the decimal filter applied to the amount fields.
 */
private void txtporcentajeKeyTyped(java.awt.event.KeyEvent evt) {
ut.soloEnteros(evt);
}

/**
 * Changing the exchange rate changes every dollar figure, so both totals are recomputed after
 * reformatting.
 */
private void txtCotizacionFocusLost(java.awt.event.FocusEvent evt) {
if (txtCotizacion.getText().length() > 0) {
txtCotizacion.setText(ut.cambDecimal(ut.cambNumero(txtCotizacion.getText())));
calculeTotal();
totalgeneral();
} else {
txtCotizacion.setText("0,00");
}
}

/**
 * Enter moves to FOB, the first amount of the chain.
 */
private void txtCotizacionKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
txtFob.requestFocus();
}
}

private void txtCotizacionKeyTyped(java.awt.event.KeyEvent evt) {
ut.soloDecimales(evt);
}

private void txtCotizacionKeyReleased(java.awt.event.KeyEvent evt) {
txtCotizacion.setText(ut.mascaraDecimal(txtCotizacion.getText()));
}

/**
 * The last expense field sends Enter to the update button, whose own Enter handler clicks it.
 */
private void txtDc_comijoseKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
btnactualizar.requestFocus();
}
}

private void txtContenedorKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
txtBl.requestFocus();
}
}

private void txtDc_costofleteKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
txtDc_desconsolidada.requestFocus();
}
}

private void txtDc_desconsolidadaKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
txtDc_garantia.requestFocus();
}
}

private void txtDc_garantiaKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
txtDc_docpagajapon.requestFocus();
}
}

private void txtDc_docpagajaponKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
txtDc_comihansa.requestFocus();
}
}

private void txtDc_comihansaKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
txtDc_cominestor.requestFocus();
}
}

private void txtDc_cominestorKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
txtDc_comicontenedor.requestFocus();
}
}

private void txtDc_comicontenedorKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
txtDc_comijose.requestFocus();
}
}

private void txtBlKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
txtDc_costoflete.requestFocus();
}
}

/**
 * calculeTotal must run before totalgeneral because totalgeneral reads txtTotalUs, which
 * calculeTotal rewrites. Reversing the order would add the previous dollar total. The same pair is
 * used by each expense field below.
 */
private void txtDc_costofleteFocusLost(java.awt.event.FocusEvent evt) {
calculeTotal();
totalgeneral();
}

private void txtDc_desconsolidadaFocusLost(java.awt.event.FocusEvent evt) {
calculeTotal();
totalgeneral();
}

private void txtDc_garantiaFocusLost(java.awt.event.FocusEvent evt) {
calculeTotal();
totalgeneral();
}

private void txtDc_docpagajaponFocusLost(java.awt.event.FocusEvent evt) {
calculeTotal();
totalgeneral();
}

private void txtDc_comihansaFocusLost(java.awt.event.FocusEvent evt) {
calculeTotal();
totalgeneral();
}

private void txtDc_cominestorFocusLost(java.awt.event.FocusEvent evt) {
calculeTotal();
totalgeneral();
}

private void txtDc_comicontenedorFocusLost(java.awt.event.FocusEvent evt) {
calculeTotal();
totalgeneral();
}

private void txtDc_comijoseFocusGained(java.awt.event.FocusEvent evt) {
}

private void txtDc_comijoseFocusLost(java.awt.event.FocusEvent evt) {
calculeTotal();
totalgeneral();
}

/**
 * Closing this way leaves actualizar at 0, so code that reads the flag sees no save.
 */
private void btnsalirActionPerformed(java.awt.event.ActionEvent evt) {
dispose();
}

/**
 * Enter moves from the percentage to the container field.
 */
private void txtporcentajeKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
txtContenedor.requestFocus();
}
}

private void txtComprasActionPerformed(java.awt.event.ActionEvent evt) {

}

private void txtEntregaUsActionPerformed(java.awt.event.ActionEvent evt) {

}

/**
 * Fires only on a mouse click. Choosing fixed mode unlocks the delivery field so calculeTotal can
 * read a typed amount instead of deriving one.
 */
private void radioFijoMouseClicked(java.awt.event.MouseEvent evt) {
if (radioFijo.isSelected()) {
txtEntregaUs.setEnabled(true);
}
}

/**
 * Returning to percentage mode locks the delivery field again, since calculeTotal then derives the
 * delivery amount itself.
 */
private void radioPorcentajeMouseClicked(java.awt.event.MouseEvent evt) {
if (radioPorcentaje.isSelected()) {
txtEntregaUs.setEnabled(false);
}
}

private void txtEntregaUsKeyTyped(java.awt.event.KeyEvent evt) {
ut.soloDecimales(evt);
}

/**
 * In fixed mode calculeTotal reads this value back as the delivery amount, so the balance is
 * recomputed after reformatting. Empty text becomes zero text without a recompute.
 */
private void txtEntregaUsFocusLost(java.awt.event.FocusEvent evt) {
if (txtEntregaUs.getText().length() > 0) {
txtEntregaUs.setText(ut.cambDecimal(ut.cambNumero(txtEntregaUs.getText())));
calculeTotal();
totalgeneral();
} else {
txtEntregaUs.setText("0,00");
}
}


/**
 * Standalone launcher: switches to Nimbus if it is installed and only logs look-and-feel failures.
 * It opens the dialog with no parent and exits the JVM when the window is closed.
 */
public static void main(String args[]) {
try {
for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
if ("Nimbus".equals(info.getName())) {
javax.swing.UIManager.setLookAndFeel(info.getClassName());
break;
}
}
} catch (ClassNotFoundException ex) {
java.util.logging.Logger.getLogger(FormModificarDetalleChile.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
} catch (InstantiationException ex) {
java.util.logging.Logger.getLogger(FormModificarDetalleChile.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
} catch (IllegalAccessException ex) {
java.util.logging.Logger.getLogger(FormModificarDetalleChile.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
} catch (javax.swing.UnsupportedLookAndFeelException ex) {
java.util.logging.Logger.getLogger(FormModificarDetalleChile.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
}
java.awt.EventQueue.invokeLater(new Runnable() {
public void run() {
FormModificarDetalleChile dialog = new FormModificarDetalleChile(null, true);
dialog.addWindowListener(new java.awt.event.WindowAdapter() {
@Override
public void windowClosing(java.awt.event.WindowEvent e) {
System.exit(0);
}
});
dialog.setVisible(true);
}
});
}

/**
 * Only the second currency item with a zero rate is rejected; it then shows a message and moves
 * focus to the rate field. Any rate passes while the first item is selected, because calculeTotal
 * does not divide in that case.
 */
public boolean validarcotizacion() {
boolean validar = true;
double cotizacion = ut.cambNumero(txtCotizacion.getText());
if (cmbMoneda.getSelectedIndex() == 1 && cotizacion == 0) {
JOptionPane.showMessageDialog(null, "COTIZACION NO PUEDE ESTAR VACIO");
txtCotizacion.requestFocus();
return false;
}
return validar;
}

/**
 * Derives the dollar total, delivery and balance from FOB, freight, other expenses, the percentage
 * and the currency. Example with the first currency item: 1000 + 200 + 50 = 1250 at 30% gives a
 * delivery of 375 and a balance of 875. With the second item and a rate of 125, 1250 / 125 = 10
 * dollars, so 30% gives 3 and the balance is 7.
 */
private void calculeTotal() {
double totalFob = 0;
double totalFlete = 0;
double totalGasto = 0;
double cotizacion = 0;
double porcentaje = 0;

// Each amount is parsed in its own try, so a failed parse only leaves that term at 0 instead of
// stopping the whole calculation.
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

try {
// An empty percentage field keeps the percentage at 0, so percentage mode then yields a delivery
// of 0 and a balance equal to the total.
if (txtporcentaje.getText().length() > 0) {
porcentaje = ut.cambNumero(txtporcentaje.getText());
}
} catch (Exception e) {
}

// The first currency item treats the local total as dollars directly, with no conversion.
if (cmbMoneda.getSelectedIndex() == 0) {
double resultado = 0;
if (radioPorcentaje.isSelected()) {
resultado = (porcentaje / 100) * total;
} else {
// In fixed mode the delivery is whatever the user typed, so the balance is total minus that amount
// and can go negative.
resultado = ut.cambNumero(txtEntregaUs.getText());
}
txtTotalUs.setText(ut.cambDecimal(total));
txtEntregaUs.setText(ut.cambDecimal(resultado));
txtSaldoUs.setText(ut.cambDecimal(total - resultado));
} else {
try {
cotizacion = ut.cambNumero(txtCotizacion.getText());
} catch (Exception e) {
}
// A zero rate writes zero text into all three dollar fields instead of dividing by zero.
if (cotizacion == 0) {
txtTotalUs.setText("0,00");
txtEntregaUs.setText("0,00");
txtSaldoUs.setText("0,00");
} else {
double totalusd = (total / cotizacion);
double resultado = 0;
if (radioPorcentaje.isSelected()) {
resultado = (porcentaje / 100) * totalusd;
} else {
resultado = ut.cambNumero(txtEntregaUs.getText());
}
txtTotalUs.setText(ut.cambDecimal(totalusd));
txtEntregaUs.setText(ut.cambDecimal(resultado));
txtSaldoUs.setText(ut.cambDecimal(totalusd - resultado));
}
}
// txtTotal always gets the unconverted sum, whichever currency branch ran.
txtTotal.setText(ut.cambDecimal(total));
}

/**
 * Static because it only touches static fields. It must not run before initComponents has created
 * them.
 */
public static void iniciar() {
txtCotizacion.setText("0,00");
txtFob.setText("0,00");
txtFlete.setText("0,00");
txtOtrosGastos.setText("0,00");
txtTotal.setText("0,00");
txtporcentaje.setText("0");
}

/**
 * Grand total equals the eight expense amounts plus the dollar total currently shown. For example,
 * a dollar total of 10 with freight cost 2 and guarantee 1 gives 13.
 */
private void totalgeneral() {

double costflete = 0;
double desconsolidada = 0;
double garantia = 0;
double pagajapon = 0;
double hanza = 0;
double nestor = 0;
double contenedor = 0;
double jose = 0;
double totalus = 0;
double sumtotal = 0;

// All nine parses share one try, so any failure skips the update and leaves the previous grand
// total on screen.
try {
// Intentamos convertir la cadena a número
costflete = ut.cambNumero(txtDc_costoflete.getText());
desconsolidada = ut.cambNumero(txtDc_desconsolidada.getText());
garantia = ut.cambNumero(txtDc_garantia.getText());
pagajapon = ut.cambNumero(txtDc_docpagajapon.getText());
hanza = ut.cambNumero(txtDc_comihansa.getText());
nestor = ut.cambNumero(txtDc_cominestor.getText());
contenedor = ut.cambNumero(txtDc_comicontenedor.getText());
jose = ut.cambNumero(txtDc_comijose.getText());
totalus = ut.cambNumero(txtTotalUs.getText());

sumtotal = costflete + desconsolidada + garantia + pagajapon + hanza + nestor + contenedor + jose + totalus;
txtotalgeneral.setText(ut.cambDecimal(sumtotal));

} catch (Exception e) {
// Si ocurre un error, mostramos el mensaje de error
System.err.println("Error al convertir el número: " + e.getMessage());
}
}

public static javax.swing.JTextField txtCotizacion;
private jTextFieldDouble txtDc_comicontenedor;
private jTextFieldDouble txtDc_comihansa;
private jTextFieldDouble txtDc_comijose;
private jTextFieldDouble txtDc_cominestor;
private jTextFieldDouble txtDc_costoflete;
private jTextFieldDouble txtDc_desconsolidada;
private jTextFieldDouble txtDc_docpagajapon;
private jTextFieldDouble txtDc_garantia;
private javax.swing.JTextField txtEntregaUs;
private com.toedter.calendar.JDateChooser txtFechaEntrega;
public static javax.swing.JTextField txtFlete;
public static javax.swing.JTextField txtFob;
public static javax.swing.JTextField txtOtrosGastos;
private javax.swing.JTextField txtSaldoUs;
public static javax.swing.JTextField txtTotal;
private javax.swing.JTextField txtTotalUs;
private javax.swing.JTextField txtchasis;
public static javax.swing.JTextField txtid_detalle;
private javax.swing.JTextField txtotalgeneral;
public static javax.swing.JTextField txtporcentaje;

@Override
public void Login(int usuario, boolean login, UsuarioVO usua) {
this.usuarios = usuario;
}

/**
 * Reloads the color combo from the color table in code order and selects the row whose code equals
 * codigo. Static, so it works on the combo of the latest dialog.
 */
public static void addItemColor(int codigo) {
cmbColor.removeAllItems();
try (Connection con = Conexion.conectar()) {
String sql = "select * from color order by co_cod";
ResultSet rs = con.prepareStatement(sql).executeQuery();
int index = 0;
// i counts result rows, so it equals the position each item gets in the combo.
for (int i = 0; rs.next(); i++) {
cmbColor.addItem(ut.trim(rs.getString("co_cod") + " - " + ut.trim(rs.getString("co_descripcion"))));
// A codigo of 0, or one not in the table, leaves the first row selected; with duplicate codes the
// last match wins.
if (codigo != 0 && codigo == rs.getInt("co_cod")) {
index = i;
}
}
rs.close();
con.close();
// With no rows in the table, selecting index 0 on an empty combo throws, which lands in the catch
// and shows the error message.
cmbColor.setSelectedIndex(index);
} catch (Exception ex) {
JOptionPane.showMessageDialog(null, "Error al buscar color!");
ex.printStackTrace();
}
}

/**
 * Same pattern as addItemColor, but only brands with mar_borrado = 0 are listed. A stored brand
 * outside that set is not found, so the first listed brand is selected instead.
 */
public void addItemMarca(int codigo) {
jcmarca.removeAllItems();
try (Connection con = Conexion.conectar()) {
String sql = "select * from marca where mar_borrado = 0 order by mar_cod";
ResultSet rs = con.prepareStatement(sql).executeQuery();
int index = 0;
for (int i = 0; rs.next(); i++) {
jcmarca.addItem(ut.trim(rs.getString("mar_cod") + " - " + ut.trim(rs.getString("mar_descripcion"))));
if (codigo != 0 && codigo == rs.getInt("mar_cod")) {
index = i;
}
}
rs.close();
con.close();
jcmarca.setSelectedIndex(index);
} catch (Exception ex) {
JOptionPane.showMessageDialog(null, "Error al buscar marca .!");
ex.printStackTrace();
}
}

/**
 * Same pattern for models, over every row of modelo, ordered by code.
 */
public void addmodelo(int codigo) {
jCmodelo.removeAllItems();
try (Connection con = Conexion.conectar()) {
String sql = "select * from modelo order by mo_cod";
ResultSet rs = con.prepareStatement(sql).executeQuery();
int index = 0;
for (int i = 0; rs.next(); i++) {
jCmodelo.addItem(ut.trim(rs.getString("mo_cod") + " - " + ut.trim(rs.getString("mo_descripcion"))));
if (codigo != 0 && codigo == rs.getInt("mo_cod")) {
index = i;
}
}
rs.close();
con.close();
jCmodelo.setSelectedIndex(index);
} catch (Exception ex) {
JOptionPane.showMessageDialog(null, "Error al buscar modelo .!");
ex.printStackTrace();
}
}

/**
 * Year combo, limited to rows with anfa_borrado = 0; a stored year outside that set falls back to
 * the first listed year.
 */
public void addfabricacion(int codigo) {
jcfabricacion.removeAllItems();
try (Connection con = Conexion.conectar()) {
String sql = "select * from anfabricacion WHERE anfa_borrado = 0 order by anfa_cod";
ResultSet rs = con.prepareStatement(sql).executeQuery();
int index = 0;
for (int i = 0; rs.next(); i++) {
jcfabricacion.addItem(ut.trim(rs.getString("anfa_cod") + " - " + ut.trim(rs.getString("anfa_descripcion"))));
if (codigo != 0 && codigo == rs.getInt("anfa_cod")) {
index = i;
}
}
rs.close();
con.close();
jcfabricacion.setSelectedIndex(index);
} catch (Exception ex) {
JOptionPane.showMessageDialog(null, "Error al buscar modelo .!");
ex.printStackTrace();
}
}

/**
 * Vehicle type combo, over every row of tipvehiculo, ordered by code.
 */
public void addtipo(int codigo) {
jctipo.removeAllItems();
try (Connection con = Conexion.conectar()) {
String sql = "select * from tipvehiculo order by tip_cod";
ResultSet rs = con.prepareStatement(sql).executeQuery();
int index = 0;
for (int i = 0; rs.next(); i++) {
jctipo.addItem(ut.trim(rs.getString("tip_cod") + " - " + ut.trim(rs.getString("tip_descripcion"))));
if (codigo != 0 && codigo == rs.getInt("tip_cod")) {
index = i;
}
}
rs.close();
con.close();
jctipo.setSelectedIndex(index);
} catch (Exception ex) {
JOptionPane.showMessageDialog(null, "Error al buscar modelo .!");
ex.printStackTrace();
}
}

/**
 * Origin combo; its description comes from prc_descri.
 */
public void addprocedencia(int codigo) {
jcprocedencia.removeAllItems();
try (Connection con = Conexion.conectar()) {
String sql = "select * from procedencia order by prc_cod";
ResultSet rs = con.prepareStatement(sql).executeQuery();
int index = 0;
for (int i = 0; rs.next(); i++) {
jcprocedencia.addItem(ut.trim(rs.getString("prc_cod") + " - " + ut.trim(rs.getString("prc_descri"))));
if (codigo != 0 && codigo == rs.getInt("prc_cod")) {
index = i;
}
}
rs.close();
con.close();
jcprocedencia.setSelectedIndex(index);
} catch (Exception ex) {
JOptionPane.showMessageDialog(null, "Error al buscar modelo .!");
ex.printStackTrace();
}
}

/**
 * Importer combo; the text after " - " is imp_razon.
 */
public void addimportador(int codigo) {
jcimportador.removeAllItems();
try (Connection con = Conexion.conectar()) {
String sql = "select * from importador order by imp_cod";
ResultSet rs = con.prepareStatement(sql).executeQuery();
int index = 0;
for (int i = 0; rs.next(); i++) {
jcimportador.addItem(ut.trim(rs.getString("imp_cod") + " - " + ut.trim(rs.getString("imp_razon"))));
if (codigo != 0 && codigo == rs.getInt("imp_cod")) {
index = i;
}
}
rs.close();
con.close();
jcimportador.setSelectedIndex(index);
} catch (Exception ex) {
JOptionPane.showMessageDialog(null, "Error al buscar modelo .!");
ex.printStackTrace();
}
}
/**
 * The detail loaded by pasardatos. Besides filling the form, it supplies the parent purchase code
 * that actualizar uses to update compras.
 */
public DetalleCompraVO detallecompra = new DetalleCompraVO();

/**
 * Entry point for callers: loads the detail by code and fills every field, combo, radio button and
 * the date. It must be called before the update button can save, because both the id and the
 * purchase code come from what it loads.
 */
public void pasardatos(String cod) {

// An empty code loads nothing, leaving the defaults from iniciar and an empty id, so a save
// attempt ends in the "select a vehicle" message.
if (cod.length() > 0) {
detallecompra = DAODetalleCompra.buscaDetalle_compra(cod);
txtid_detalle.setText(detallecompra.getDc_id() + "");
txtchasis.setText(detallecompra.getChasis());

// Each combo is refilled from its table and positioned on the stored code, which keeps the "code -
// description" text that the save splits.
addItemColor(detallecompra.getDc_color());
addItemMarca(detallecompra.getDc_marca());
addmodelo(detallecompra.getDc_modelo());
addfabricacion(detallecompra.getDc_anio());
addtipo(detallecompra.getDc_tipo());
addprocedencia(detallecompra.getDc_procedencia());
addimportador(detallecompra.getDc_importador());

txtDc_costoflete.setText(ut.cambDecimal(detallecompra.getDc_costoflete()));
txtDc_desconsolidada.setText(ut.cambDecimal(detallecompra.getDc_desconsolidada()));
txtDc_garantia.setText(ut.cambDecimal(detallecompra.getDc_garantia()));
txtDc_docpagajapon.setText(ut.cambDecimal(detallecompra.getDc_docpagajapon()));
txtDc_comihansa.setText(ut.cambDecimal(detallecompra.getDc_comihansa()));
txtDc_cominestor.setText(ut.cambDecimal(detallecompra.getDc_cominestor()));
txtDc_comicontenedor.setText(ut.cambDecimal(detallecompra.getDc_comicontenedor()));
txtDc_comijose.setText(ut.cambDecimal(detallecompra.getDc_comijose()));
txtFob.setText(ut.cambDecimal(detallecompra.getDc_fob()));
txtFlete.setText(ut.cambDecimal(detallecompra.getDc_flete()));
txtOtrosGastos.setText(ut.cambDecimal(detallecompra.getDc_otrosgatos()));

// The percentage is shown through the decimal formatter, even though typing into this field
// accepts only whole numbers.
txtporcentaje.setText(ut.cambDecimal(detallecompra.getDc_porcentaje()));
txtTotalUs.setText(ut.cambDecimal(detallecompra.getDc_totalus()));
txtEntregaUs.setText(ut.cambDecimal(detallecompra.getDc_entregaus()));
txtSaldoUs.setText(ut.cambDecimal(detallecompra.getDc_saldous()));
txtotalgeneral.setText(ut.cambDecimal(detallecompra.getDc_totalgeneral()));

txtContenedor.setText(detallecompra.getContenedor());
txtBl.setText(detallecompra.getBl());
txtCompras.setText(detallecompra.getCompra().getCodigo() + "");

// A stored currency of 2 selects the first item unless the purchase has a positive rate, in which
// case the second is chosen; a stored 3 always selects the second. For example, currency 2 with
// rate 125 shows the second item, so calculeTotal divides by 125.
if (detallecompra.getCompra().getMoneda() == 2) {
cmbMoneda.setSelectedIndex(0);
if (detallecompra.getCompra().getCotizacion() > 0) {
cmbMoneda.setSelectedIndex(1);
}
} else if (detallecompra.getCompra().getMoneda() == 3) {
cmbMoneda.setSelectedIndex(1);
}
txtCotizacion.setText(ut.cambDecimal(detallecompra.getCompra().getCotizacion()));

// An empty or null delivery date falls back to the purchase date; a parse failure only prints the
// trace and leaves the chooser unchanged.
try {
if (detallecompra.getDc_fechaentrega() == null || detallecompra.getDc_fechaentrega().length() == 0) {
txtFechaEntrega.setDate(ut.stringData(detallecompra.getCompra().getFecha()));
} else {
txtFechaEntrega.setDate(ut.stringData(detallecompra.getDc_fechaentrega()));
}
} catch (Exception e) {
e.printStackTrace();
}
// Stored type 0 means percentage and any other value means fixed. Setting the radios in code does
// not fire their mouse handlers, so txtEntregaUs keeps its current enabled state.
if (detallecompra.getDc_tipoentrega() == 0) {
radioFijo.setSelected(false);
radioPorcentaje.setSelected(true);
} else {
radioPorcentaje.setSelected(false);
radioFijo.setSelected(true);
}
}

}

}
