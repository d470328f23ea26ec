/*
 * A modal dialog that builds one new balance for a chosen month, year and branch and writes it to
 * the database in a single transaction. On open and on cancel it resets the form and previews the
 * next code. On confirm it first inserts the header row, then passes that row's code to a fixed
 * sequence of loaders. Each loader reads figures from its own DAO or query and inserts detail rows
 * under that code on the same Connection. The user id used as the loader's author comes from the
 * static field set by Login.
 */
package formularios.Balance;

import Controler.DAOGastoxingreso_balance;
import Controler.DAOListadobalances;
import Controler.DAOPagoCv;

import MelteRel.DAOCajaAhorroBalance;
import MelteRel.DAOCreditosPerdidosBalance;
import MelteRel.DAOFlujoCajaBalance;
import MelteRel.DAOGastoJudicialesBalance;
import MelteRel.DAOGastosxOtrosIngresosBalance;
import MelteRel.DAOPagareBalance;
import MelteRel.DAOSenhaVehiculoBalance;
import MelteRel.DAOStockVehiculos;
import MelteRel.DAOTablaManual;

import Model.Gastoxingreso_balanceVO;
import Model.ListadobalancesVO;
import Model.Listadobalances_detalleVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.jTextFieldDouble;

import jdbc.CadConexion;

/**
 * Dialog that also implements InterfaceSeguridad, so the security layer can hand it the logged-in
 * user through Login before the user saves.
 */
public class FormNuevobalance extends javax.swing.JDialog implements InterfaceSeguridad {

	/**
	 * Builds the widgets only; the code preview and field reset happen later, when the
	 * window-opened event calls iniciar.
	 */
	public FormNuevobalance(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated
	// Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		// Generated layout code: absolute positions on a fixed 513x368 dialog, with listeners that
		// forward to the handler methods below.
		labelAdministrar = new javax.swing.JLabel();
		labelId = new javax.swing.JLabel();
		txtLib_id = new javax.swing.JTextField();
		labelNombre = new javax.swing.JLabel();
		txtLib_observacion = new javax.swing.JTextField();
		btnGuardar = new javax.swing.JButton();
		btnCancelar = new javax.swing.JButton();
		btnSalir = new javax.swing.JButton();
		labelNombre1 = new javax.swing.JLabel();
		// The year and month choosers are the only date source; the month chooser is zero-based,
		// which is why later code adds one before building a LocalDate.
		txtLib_ano = new com.toedter.calendar.JYearChooser();
		txtLib_mes = new com.toedter.calendar.JMonthChooser();
		labelNombre3 = new javax.swing.JLabel();
		labelNombre4 = new javax.swing.JLabel();
		jComboBox1 = new javax.swing.JComboBox<>();
		labelNombre5 = new javax.swing.JLabel();
		txtCotizacion = new jTextFieldDouble();

		// Closing the window only disposes this dialog; the main launcher adds its own listener to
		// end the process.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// Opening the window runs iniciar, so the code field is filled each time the dialog
		// appears.
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(java.awt.event.WindowEvent evt) {
				formWindowOpened(evt);
			}
		});
		getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		labelAdministrar.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
		labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
		labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		labelAdministrar.setText("GENERAR NUEVO CALCULO DE BALANCE");
		getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 11, 450, 20));

		labelId.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		labelId.setText("CÓDIGO:");
		getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 93, 30));

		txtLib_id.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		txtLib_id.setDisabledTextColor(new java.awt.Color(0, 153, 0));
		// The code field is read-only and shows the previewed next code; the saved code is
		// recomputed in cargarLisatadoBalance.
		txtLib_id.setEnabled(false);
		getContentPane().add(txtLib_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 51, 120, 30));

		labelNombre.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		labelNombre.setText("AÑO:");
		getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 130, 40, 30));

		txtLib_observacion.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		txtLib_observacion.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txtLib_observacionActionPerformed(evt);
			}
		});
		txtLib_observacion.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtLib_observacionKeyPressed(evt);
			}
		});
		getContentPane().add(txtLib_observacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 91, 330, 30));

		btnGuardar.setBackground(new java.awt.Color(255, 255, 255));
		btnGuardar.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
		btnGuardar.setText("F5 GUARDAR");
		btnGuardar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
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
		getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 250, 120, 62));

		btnCancelar.setBackground(new java.awt.Color(255, 255, 255));
		btnCancelar.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
		btnCancelar.setText("F8 CANCELAR");
		btnCancelar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
		btnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		btnCancelar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
		btnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		btnCancelar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCancelarActionPerformed(evt);
			}
		});
		getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 250, 120, 62));

		btnSalir.setBackground(new java.awt.Color(255, 255, 255));
		btnSalir.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
		btnSalir.setText("F11 SALIR");
		btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
		btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
		btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		btnSalir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSalirActionPerformed(evt);
			}
		});
		getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 250, 120, 62));

		labelNombre1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		labelNombre1.setText("OBSERVACIÓN:");
		getContentPane().add(labelNombre1, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 91, 93, 30));

		txtLib_ano.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		getContentPane().add(txtLib_ano, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 130, 130, 30));

		txtLib_mes.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		getContentPane().add(txtLib_mes, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 130, -1, 30));

		labelNombre3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		labelNombre3.setText("COTIZACION:");
		getContentPane().add(labelNombre3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 210, 93, 20));

		labelNombre4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		labelNombre4.setText("MES:");
		getContentPane().add(labelNombre4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 93, 30));

		jComboBox1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		// Items must keep the "number - name" form, because confirmarCierredeBalance splits on " -
		// " and parses the leading number as the branch id.
		jComboBox1.setModel(
				new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - CIUDAD DEL ESTE", "2 - ASUNCION" }));
		getContentPane().add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 170, 320, -1));

		labelNombre5.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
		labelNombre5.setText("SUCURSAL:");
		getContentPane().add(labelNombre5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, 93, 20));
		getContentPane().add(txtCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 210, 130, -1));

		setSize(new java.awt.Dimension(513, 368));
		setLocationRelativeTo(null);
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * Cancel does not close the dialog; it clears the observation and refreshes the previewed code
	 * through iniciar.
	 */
	private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnCancelarActionPerformed
		iniciar();
	}// GEN-LAST:event_btnCancelarActionPerformed

	/**
	 * Save runs guardar, which asks for confirmation and then runs the whole balance build in one
	 * transaction.
	 */
	private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnGuardarActionPerformed
		guardar();
	}// GEN-LAST:event_btnGuardarActionPerformed

	private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnSalirActionPerformed
		this.dispose();
	}// GEN-LAST:event_btnSalirActionPerformed

	/**
	 * Each opening of the window resets the form, so the code preview reflects the table contents
	 * at that moment.
	 */
	private void formWindowOpened(java.awt.event.WindowEvent evt) {// GEN-FIRST:event_formWindowOpened
		iniciar();
	}// GEN-LAST:event_formWindowOpened

	private void txtLib_observacionKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtLib_observacionKeyPressed
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

		}

		// Every key press in the observation field is also checked for the F5, F8 and F11
		// shortcuts.
		botonGen(evt);

	}// GEN-LAST:event_txtLib_observacionKeyPressed

	/**
	 * Enter on the focused save button clicks it, and the function-key shortcuts also work from
	 * the button.
	 */
	private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_btnGuardarKeyPressed
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnGuardar.doClick();
		}
		botonGen(evt);
	}// GEN-LAST:event_btnGuardarKeyPressed

	private void txtLib_observacionActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_txtLib_observacionActionPerformed
	}// GEN-LAST:event_txtLib_observacionActionPerformed

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// Stand-alone launcher that opens the dialog on the Swing event thread with a throwaway
		// parent frame.
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				FormNuevobalance dialog = new FormNuevobalance(new javax.swing.JFrame(), true);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						// Closing the window in this launcher ends the JVM, since no other window
						// keeps the application alive.
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

	/**
	 * Shared helper used for the current date and for converting between number text and doubles.
	 */
	public static utGen ut = new utGen();
	/**
	 * Operation flag; iniciar sets it back to zero on each reset.
	 */
	public static int OPERACION = 0;
	/**
	 * Logged-in user id, set by Login and stored on the balance header as the user who loaded it;
	 * static, so it is shared by every instance.
	 */
	public static int usuario = 0;

	/**
	 * Only the numeric user id is kept; the login flag and user object passed in are ignored here.
	 */
	@Override
	public void Login(int usuarios, boolean login, UsuarioVO usua) {
		usuario = usuarios;

	}

	/**
	 * Maps function keys to the three buttons through doClick, so a shortcut runs exactly the same
	 * handler as a mouse click.
	 */
	private void botonGen(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_F5) {
			btnGuardar.doClick();
		}
		if (evt.getKeyCode() == KeyEvent.VK_F8) {
			btnCancelar.doClick();
		}
		if (evt.getKeyCode() == KeyEvent.VK_F11) {
			btnSalir.doClick();
		}
	}

	/**
	 * Resets the form for a new balance without touching the month, year, branch or exchange-rate
	 * fields.
	 */
	private void iniciar() {
		// Shows DAOListadobalances.max() plus one as the expected code; it is only a preview and
		// is not reused at save time.
		txtLib_id.setText((DAOListadobalances.max() + 1) + "");
		txtLib_observacion.setText("");
		btnGuardar.setText("F5 GUARDAR");
		// Resets the operation flag and puts focus on the month chooser, the first field the user
		// must set.
		OPERACION = 0;
		txtLib_mes.requestFocus();
	}

	/**
	 * Returns the last day of a month from a zero-based month index; for example, month 1 in a
	 * leap year becomes month 2, its 1st, one month later, minus one day, the 29th.
	 */
	public static LocalDate obtenerUltimoDiaDelMes(int mes, int año) {
		// Crear un objeto LocalDate para el primer día del mes
		mes++;
		// The month must be 1 to 12 after the increment; a zero-based index outside 0 to 11 makes
		// LocalDate.of throw a DateTimeException.
		LocalDate fecha = LocalDate.of(año, mes, 1);
		// Obtener el último día del mes
		fecha = fecha.plusMonths(1).minusDays(1);
		// Going one month forward and one day back handles months of 28, 29, 30 and 31 days
		// without a lookup table.
		return fecha;
	}

	/**
	 * Runs the balance build only after the user confirms, and reports success only if the commit
	 * was reached.
	 */
	private void guardar() {
		try {
			boolean hecho = false;
			DialogoAviso d = new DialogoAviso(this, true, "¿Confirmar operación?");
			d.show();
			// A return status of 1 from the confirmation dialog is the only value that starts the
			// save; any other value leaves the database untouched.
			if (d.getReturnStatus() == 1) {
				try {
					CadConexion.conectar();
					// Autocommit is turned off so the header and every detail insert either commit
					// together or roll back together.
					CadConexion.autocommit(false);
					confirmarCierredeBalance(CadConexion.getConn());
					// The commit is reached only if every loader in confirmarCierredeBalance
					// finished without throwing; hecho is set after it so the success message
					// depends on it.
					CadConexion.commit();
					hecho = true;
				} catch (Exception e1) {
					// Any failure in a loader undoes the header and all detail rows already
					// inserted, then shows the exception message to the user.
					CadConexion.rollback();
					JOptionPane.showMessageDialog(this, e1.getMessage());
					e1.printStackTrace();
				} finally {
					// The connection is closed on both paths, and the success message is shown
					// only after it closes and only when the commit succeeded.
					CadConexion.close();
					if (hecho) {
						JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA");
					}
				}
			}
		} catch (Exception e) {
			// Catches failures outside the inner block, such as one thrown by rollback or close,
			// and shows their message.
			JOptionPane.showMessageDialog(this, e.getMessage());
		}
	}

	/**
	 * Builds the whole balance on one Connection; the header must be inserted first, because its
	 * code is the key every later detail row is written under.
	 */
	private void confirmarCierredeBalance(Connection con) throws Exception {
		// Adds one to the zero-based chooser month; for chooser month 0 this is the 1st of January
		// of the chosen year.
		LocalDate primerDiaDelMes = LocalDate.of(txtLib_ano.getYear(), txtLib_mes.getMonth() + 1, 1);

		LocalDate ultimoDiaDelMes = obtenerUltimoDiaDelMes(txtLib_mes.getMonth(), txtLib_ano.getYear());

		// Formatear el primer y el último día del mes
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
		// Both bounds use dd/MM/yyyy; for chooser month 0 they become 01/01 and 31/01 of the
		// chosen year, and this is the text the date-range queries receive.
		String primerDiaFormateado = primerDiaDelMes.format(formatter);
		String ultimoDiaFormateado = ultimoDiaDelMes.format(formatter);

		// Inserts the header row and keeps its code for every insert that follows.
		int codigo = cargarLisatadoBalance(con);

		// Looks up the cash-close id for the month's date range; the two cash-flow loaders use it
		// both as their query key and as the row reference.
		int id_cierre = DAOFlujoCajaBalance.ultimoCod(con, primerDiaFormateado, ultimoDiaFormateado);
		// Previous close id, passed on to each income and expense row; only values above zero make
		// those rows read saldos from the previous balance.
		int cierre_anterior = DAOFlujoCajaBalance.ultimocierre(con, txtLib_mes.getMonth() - 1);

		// The loaders run in this order, so the detail rows are inserted grouped by section in
		// this sequence.
		cargarFujodeCaja(con, codigo, id_cierre);
		cargarCajaChapa(con, codigo, id_cierre);
		cargarPagare(con, codigo);
		cargarCreditosPerdidos(con, codigo);
		cargarGastoJudiciales(con, codigo);
		cargarSenhaVehiculo(con, codigo);
		cargarCajaAhorro(con, codigo);
		// One income/expense row is built per configured entry returned by
		// DAOGastoxingreso_balance.listar.
		List<Gastoxingreso_balanceVO> listado = DAOGastoxingreso_balance.listar();
		for (int i = 0; i < listado.size(); i++) {
			Gastoxingreso_balanceVO detalle = listado.get(i);
			detalle.getGib_id();
			cargarGastoxIngreso(con, codigo, detalle, primerDiaFormateado, ultimoDiaFormateado, cierre_anterior);
		}
		// The later loaders use only the balance code, except the manual table, which also needs
		// the branch chosen in the combo.
		cargarStock(con, codigo);
		cargaCambioVolante(con, codigo);
		cargarPrestamoBancarioGs(con, codigo);
		cargarPrestamoBancarioUs(con, codigo);
		// The branch id is the text before " - " in the selected item; for "2 - ASUNCION" the
		// split gives "2" and the id 2.
		cargartablamanual(con, codigo, Integer.parseInt(jComboBox1.getSelectedItem().toString().split(" - ")[0])); // SUCURSAL ELEGIDA

	}

	/**
	 * Creates and inserts the balance header and returns its code, which every detail row will
	 * carry.
	 */
	private int cargarLisatadoBalance(Connection con) throws Exception {
		ListadobalancesVO listadobalances = new ListadobalancesVO();
		// The code is recomputed here from DAOListadobalances.max() plus one, so it can differ
		// from the one shown when the form was reset.
		listadobalances.setLib_id(DAOListadobalances.max() + 1);
		listadobalances.setLib_fechacarga(ut.fechaActual());
		listadobalances.setLib_usuariocarga(usuario);
		// The month is stored as the zero-based chooser value, not the calendar month number.
		listadobalances.setLib_mes(txtLib_mes.getMonth());
		listadobalances.setLib_ano(txtLib_ano.getYear());
		listadobalances.setLib_estado(0);
		listadobalances.setLib_borrado(0);
		listadobalances.setLib_observacion(txtLib_observacion.getText());
		// The exchange rate typed by the user is converted to a number by ut.cambNumero and stored
		// on the header.
		listadobalances.setLib_cotizacion(ut.cambNumero(txtCotizacion.getText()));
		DAOListadobalances.insert(con, listadobalances);
		// The id set above is returned, so callers get the same code that was inserted.
		return listadobalances.getLib_id();
	}

	/**
	 * Copies each cash-flow total for the close into the activo slot of a detail row, using the
	 * close id as the reference.
	 */
	private void cargarFujodeCaja(Connection con, int codigo, int id_cierre) throws Exception {
		String tipo = "FLUJO DE CAJA";
		String descripcion;
		double credito;
		int moneda;
		int referencia = id_cierre;

		// Each map must hold descripcion as a String, total as a Double and moneda as an Integer,
		// or the casts below throw ClassCastException and the whole save rolls back.
		List<Map<String, Object>> resultListFlujoCaja = DAOFlujoCajaBalance.getflujocaja(con, id_cierre);

		for (Map<String, Object> result : resultListFlujoCaja) {
			descripcion = (String) result.get("descripcion");
			credito = (double) result.get("total");
			moneda = (int) result.get("moneda");
			System.out.println("" + descripcion + " " + credito + " " + moneda);
			// Argument order is balance code, section, currency, description, activo, pasivo, an
			// empty text, reference, entry id, previous activo, previous pasivo; here the total
			// fills activo.
			Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
					0, "", referencia, 0, 0, 0);
			DAOListadobalances.insertaDetalle(con, detalle);
		}
	}

	/**
	 * Same source and reference as the cash-flow loader, but these totals are written to the
	 * pasivo slot instead of activo.
	 */
	private void cargarCajaChapa(Connection con, int codigo, int id_cierre) throws Exception {
		String tipo = "FLUJO DE CAJA";
		String descripcion;
		double credito;
		int moneda;
		int referencia = id_cierre;

		// Rows come from getChapa for the same close id used by cargarFujodeCaja.
		List<Map<String, Object>> resultListFlujoCaja = DAOFlujoCajaBalance.getChapa(con, id_cierre);

		for (Map<String, Object> result : resultListFlujoCaja) {
			descripcion = (String) result.get("descripcion");
			credito = (double) result.get("total");
			moneda = (int) result.get("moneda");
			// Zero in the activo slot and the total in the pasivo slot is what separates these
			// rows from the cash-flow rows of the same section.
			Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, 0,
					credito, "", referencia, 0, 0, 0);
			DAOListadobalances.insertaDetalle(con, detalle);
		}
	}

	/**
	 * Writes one activo row per result, with the remaining balance as the amount and the row's
	 * close value as the reference.
	 */
	private void cargarPagare(Connection con, int codigo) throws Exception {
		String tipo = "PAGARE";
		String descripcion;
		double credito;
		int cierre, moneda;

		List<Map<String, Object>> resultListPagare = DAOPagareBalance.getPagare(con);

		for (Map<String, Object> result : resultListPagare) {
			// Every row gets the same fixed description; the rows are told apart only by currency
			// and reference.
			descripcion = "PAGARE 2019 - 2020 - 2021 - 2022 - 2023";
			// The reference is taken from the "cierre" column of each result row, not from the
			// close id computed for the month.
			cierre = (int) result.get("cierre");
			credito = (double) result.get("total_saldo");
			moneda = (int) result.get("moneda");
			Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
					0, "", cierre, 0, 0, 0);
			DAOListadobalances.insertaDetalle(con, detalle);
		}
	}

	/**
	 * Writes one activo row per currency for lost credits still to be recovered.
	 */
	private void cargarCreditosPerdidos(Connection con, int codigo) throws Exception {
		String tipo = "CreditosPerdidos";
		String descripcion;
		double credito;
		int moneda;
		int referencia = 0;

		descripcion = "CREDITO PERDIDO A RECUPERAR GUARANIES.";

		List<Map<String, Object>> resultListCreditosPerdidos = DAOCreditosPerdidosBalance.getCreditosPerdido(con);

		for (Map<String, Object> result : resultListCreditosPerdidos) {
			credito = (double) result.get("total_deuda");
			moneda = (int) result.get("moneda");

			// Currency 1 gets the guaraní label; any other currency value gets the dollar label.
			descripcion = (moneda == 1) ? "CREDITO PERDIDO A RECUPERAR GUARANIES."
					: "CREDITO PERDIDO A RECUPERAR DOLARES.";

			Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
					0, "", referencia, 0, 0, 0);
			DAOListadobalances.insertaDetalle(con, detalle);
		}
	}

	/**
	 * Writes pending court expenses as activo rows, one per result, with a fixed description and
	 * no reference.
	 */
	private void cargarGastoJudiciales(Connection con, int codigo) throws Exception {
		String tipo = "GASTOS JUDICIALES";
		String descripcion;
		double credito;
		int moneda;
		int referencia = 0;

		descripcion = "GASTO JUDICIALES PENDIENTE A RESOLVER.";

		List<Map<String, Object>> resultListGastoJudiciales = DAOGastoJudicialesBalance.getGastoJudiciales(con);

		for (Map<String, Object> result : resultListGastoJudiciales) {
			credito = (double) result.get("total");
			moneda = (int) result.get("moneda");

			Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
					0, "", referencia, 0, 0, 0);
			DAOListadobalances.insertaDetalle(con, detalle);
		}
	}

	/**
	 * Writes vehicle deposits as pasivo rows, one per result, with a fixed description and no
	 * reference.
	 */
	private void cargarSenhaVehiculo(Connection con, int codigo) throws Exception {
		String tipo = "SENHA VEHICULO";
		String descripcion;
		double credito;
		int moneda;
		int referencia = 0;

		descripcion = "SEÑA DE VEHICULO POR MONTO FIJO.";

		List<Map<String, Object>> resultListSenhaVehiculo = DAOSenhaVehiculoBalance.getSenhaVehiculo(con);

		for (Map<String, Object> result : resultListSenhaVehiculo) {
			credito = (double) result.get("total");
			moneda = (int) result.get("moneda");

			// The total goes in the pasivo slot; the activo slot is zero.
			Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, 0,
					credito, "", referencia, 0, 0, 0);
			DAOListadobalances.insertaDetalle(con, detalle);
		}
	}

	/**
	 * Writes deposit-type savings balances as pasivo rows, one per result, with a fixed
	 * description and no reference.
	 */
	private void cargarCajaAhorro(Connection con, int codigo) throws Exception {
		String tipo = "CAJA DE AHORRO";
		String descripcion;
		double credito;
		int moneda;
		int referencia = 0;

		descripcion = "CAJA DE AHORRO TIPO SEÑA.";

		List<Map<String, Object>> resultListCajaAhorro = DAOCajaAhorroBalance.getCajaAhorro(con);

		for (Map<String, Object> result : resultListCajaAhorro) {
			credito = (double) result.get("total");
			moneda = (int) result.get("moneda");

			Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, 0,
					credito, "", referencia, 0, 0, 0);
			DAOListadobalances.insertaDetalle(con, detalle);
		}
	}

	/**
	 * Computes one configured income/expense line for the month and inserts it as activo or
	 * pasivo, adding the previous balance's saldo when the entry asks for it.
	 */
	private void cargarGastoxIngreso(Connection con, int codigo, Gastoxingreso_balanceVO GastoxingresoVO, String inicio,
			String fin, int cierre_anterior) throws Exception {
		String tipo = "GASTOS X OTROS INGRESOS";
		String descripcion;
		double activo = 0, pasivo = 0, diferencia = 0;
		// The exchange rate is re-read from the text field for every entry and passed to the query
		// for conversion between currencies.
		double cotizacion = ut.cambNumero(txtCotizacion.getText());
		int referencia = 0;
		double activo_anterior = 0, pasivo_anterior = 0;

		descripcion = GastoxingresoVO.getGib_detalle();
		List<Map<String, Object>> gastoxotros = null;
		// Currency 1 uses the guaraní query; any other value uses the dollar query, both with the
		// same income and expense ids and date range.
		if (GastoxingresoVO.getGib_moneda() == 1) {
			// SALDO EN GUARANIES
			gastoxotros = DAOGastosxOtrosIngresosBalance.getGastosXotrosIngresosGs(con, GastoxingresoVO.getGib_ingreso(),
					GastoxingresoVO.getGib_gasto(), inicio, fin, cotizacion);
		} else {
			// SALDO EN DOLARES
			gastoxotros = DAOGastosxOtrosIngresosBalance.getGastosXotrosIngresosDolar(con,
					GastoxingresoVO.getGib_ingreso(), GastoxingresoVO.getGib_gasto(), inicio, fin, cotizacion);
		}

		// Se toma el total de la última fila devuelta
		for (Map<String, Object> result : gastoxotros) {
			// If the query returns no rows the loop never runs and the amount stays zero, and a
			// row is still inserted.
			double total = (double) result.get("total");
			diferencia = total;
		}
		// Type 1 puts the amount in activo; any other type puts it in pasivo. For example, type 1
		// with a last total of 500 and previous close 7 gives activo 500 and pasivo 0.
		if (GastoxingresoVO.getGib_tipo() == 1) {
			activo = diferencia;
			// The previous saldo is fetched only when a previous close exists and the entry's flag
			// equals 1; otherwise the previous amounts stay zero.
			if (cierre_anterior > 0) {
				if (GastoxingresoVO.getGib_sumasaldoanterior() == 1) {
					activo_anterior = DAOListadobalances.saldo_activo_anterior(con, cierre_anterior,
							GastoxingresoVO.getGib_id());
				}
			}
		} else {
			// For non-type-1 entries the same rule applies on the pasivo side, using
			// saldo_pasivo_anterior.
			pasivo = diferencia;
			if (cierre_anterior > 0) {
				if (GastoxingresoVO.getGib_sumasaldoanterior() == 1) {
					pasivo_anterior = DAOListadobalances.saldo_pasivo_anterior(con, cierre_anterior,
							GastoxingresoVO.getGib_id());
				}
			}

		}

		// The entry id is stored in the ninth argument, which lets saldo_activo_anterior and
		// saldo_pasivo_anterior find this line again from a later balance.
		Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, GastoxingresoVO.getGib_moneda(),
				descripcion, activo, pasivo, "", referencia, GastoxingresoVO.getGib_id(), activo_anterior,
				pasivo_anterior);

		System.out.println("COD:" + GastoxingresoVO.getGib_gasto() + "-" + GastoxingresoVO.getGib_ingreso()
				+ "- DESCIPCION:" + descripcion + " ACTIVO:" + ut.cambDecimal(activo) + " PASIVO:"
				+ ut.cambDecimal(pasivo));

		// Exactly one detail row is inserted per configured entry, even when both amounts are
		// zero.
		DAOListadobalances.insertaDetalle(con, detalle);

	}

	/**
	 * Writes one activo row per vehicle stock result, with the row's id as the reference.
	 */
	private void cargarStock(Connection con, int codigo) throws Exception {
		String tipo = "STOCK VEHICULOS";
		String descripcion;
		double credito;
		int moneda;
		int referencia = 0;
		int tercero = 0;

		descripcion = "";

		List<Map<String, Object>> resultListStock = DAOStockVehiculos.getStockVehiculos(con);

		for (Map<String, Object> result : resultListStock) {
			credito = (double) result.get("total");
			moneda = (int) result.get("moneda");
			// Each row must hold integer tercero and id columns; the tercero value picks which
			// description the row gets.
			tercero = (int) result.get("tercero");

			referencia = (int) result.get("id");

			// A tercero of 0 means the company's own stock; any other value gets the used-vehicle
			// collection description.
			if (tercero == 0) {
				descripcion = "STOCK DE VEHICULOS";
			} else {
				descripcion = "EFECTIVIZACION DE VEHICULOS USADOS (GERENTES DEBEN POR VEHICULOS DE SEGUNDA MANO)";
			}

			Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
					0, "", referencia, 0, 0, 0);
			System.out.println("MONEDA:" + moneda + " DETALLE:" + descripcion + " ACTIVO:" + credito);
			DAOListadobalances.insertaDetalle(con, detalle);
		}
	}

	/**
	 * Adds a single pasivo row in currency 1 for the pending steering-change amount.
	 */
	private static void cargaCambioVolante(Connection con, int codigo) throws Exception {
		String tipo = "CAMBIO DE VOLANTE";
		String descripcion;
		double monto;
		int moneda = 1;
		int referencia = 0;

		descripcion = "TODOS LOS PENDIENTES DE PEDRO";

		// The amount comes from DAOPagoCv without receiving this Connection.
		monto = DAOPagoCv.obtenerMontoPendiente();
		// A zero or negative amount inserts nothing, so the balance simply has no row for this
		// section.
		if (monto > 0) {
			Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, 0,
					monto, "", referencia, 0, 0, 0);
			DAOListadobalances.insertaDetalle(con, detalle);
		}
	}

	/**
	 * Adds one pasivo row per open guaraní bank loan that still has an amount left.
	 */
	private static void cargarPrestamoBancarioGs(Connection con, int codigo) throws Exception {
		try {

			// Loans in currency 1 that are neither cancelled nor deleted; the amount is total
			// minus delivered, and the description joins the bank name with the loan detail.
			String sql = "SELECT prb_id AS id, 'PRESTAMO ' || ban_descripcion  || ' - ' || prb_detalle as detalle, (prb_total - prb_entregado) as monto\n"
					+ "  FROM prestamobancario inner join banco on ban_nro = prb_bancoid where prb_moneda = 1 and prb_cancelado = 0 and prb_borrado = 0";
			PreparedStatement ps = con.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();

			List<String[]> resultados = new ArrayList<>();

			// All rows are read into memory first, so the result set and statement are closed
			// before the inserts run on the same connection.
			while (rs.next()) {
				int id = rs.getInt("id");
				String detalle = rs.getString("detalle");
				double monto = rs.getDouble("monto");
				String[] fila = { String.valueOf(id), detalle, String.valueOf(monto) };
				resultados.add(fila);
			}

			// Closing here releases the cursor; an exception earlier in the block skips these
			// closes and goes to the catch.
			rs.close();
			ps.close();
			// Values are rebuilt from their text form; String.valueOf and Double.parseDouble
			// round-trip a double exactly, so the amount does not change.
			for (String[] fila : resultados) {
				// Convertir los valores de String[] a los tipos de datos correspondientes
				int referencia = Integer.parseInt(fila[0]);
				String descripcion = fila[1];
				double monto = Double.parseDouble(fila[2]);

				String tipo = "PRESTAMO BANCARIO";
				int moneda = 1;

				// Only a positive remaining amount is inserted; fully delivered or overpaid loans
				// are skipped.
				if (monto > 0) {
					Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda,
							descripcion, 0, monto, "", referencia, 0, 0, 0);
					DAOListadobalances.insertaDetalle(con, detalle);
				}
			}
		} catch (Exception e) {
			// The error is printed and rethrown, so guardar still rolls back the whole balance.
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Same as the guaraní loader, but for loans in currency 2, and the rows are written with
	 * currency 2.
	 */
	private static void cargarPrestamoBancarioUs(Connection con, int codigo) throws Exception {
		try {

			// Differs from the guaraní query only in the currency filter prb_moneda = 2.
			String sql = "SELECT prb_id AS id, 'PRESTAMO ' || ban_descripcion  || ' - ' || prb_detalle as detalle, (prb_total - prb_entregado) as monto\n"
					+ "  FROM prestamobancario inner join banco on ban_nro = prb_bancoid where prb_moneda = 2 and prb_cancelado = 0 and prb_borrado = 0";
			PreparedStatement ps = con.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();

			List<String[]> resultados = new ArrayList<>();

			while (rs.next()) {
				int id = rs.getInt("id");
				String detalle = rs.getString("detalle");
				double monto = rs.getDouble("monto");
				String[] fila = { String.valueOf(id), detalle, String.valueOf(monto) };
				resultados.add(fila);
			}

			rs.close();
			ps.close();
			for (String[] fila : resultados) {
				// Convertir los valores de String[] a los tipos de datos correspondientes
				int referencia = Integer.parseInt(fila[0]);
				String descripcion = fila[1];
				double monto = Double.parseDouble(fila[2]);

				String tipo = "PRESTAMO BANCARIO";
				// Every row from this loader is written in currency 2, matching the query filter.
				int moneda = 2;

				if (monto > 0) {
					Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda,
							descripcion, 0, monto, "", referencia, 0, 0, 0);
					DAOListadobalances.insertaDetalle(con, detalle);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Copies the manual table rows for the chosen branch, each with its own activo, pasivo,
	 * currency and id.
	 */
	private void cargartablamanual(Connection con, int codigo, int sucursal) throws Exception {
		String tipo = "TABLA MANUAL";
		String descripcion;
		double credito, debito;
		int id;
		int moneda = 1;

		// Only rows for the branch id parsed from the combo are loaded.
		List<Map<String, Object>> resultListTablaManual = DAOTablaManual.getTablaManual(con, sucursal);

		for (Map<String, Object> result : resultListTablaManual) {
			id = (int) result.get("id");
			descripcion = (String) result.get("detalle");
			credito = (double) result.get("activo");
			debito = (double) result.get("pasivo");
			moneda = (int) result.get("moneda");
			// Unlike the other loaders, both activo and pasivo can be non-zero here, and the row's
			// own id is stored as the reference.
			Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
					debito, "", id, 0, 0, 0);
			DAOListadobalances.insertaDetalle(con, detalle);
		}
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton btnCancelar;
	/**
	 * Static, so each new dialog replaces the shared reference and code outside this class reaches
	 * only the latest instance's button.
	 */
	public static javax.swing.JButton btnGuardar;
	private javax.swing.JButton btnSalir;
	private javax.swing.JComboBox<String> jComboBox1;
	private javax.swing.JLabel labelAdministrar;
	private javax.swing.JLabel labelId;
	private javax.swing.JLabel labelNombre;
	private javax.swing.JLabel labelNombre1;
	private javax.swing.JLabel labelNombre3;
	private javax.swing.JLabel labelNombre4;
	private javax.swing.JLabel labelNombre5;
	private jTextFieldDouble txtCotizacion;
	private com.toedter.calendar.JYearChooser txtLib_ano;
	/**
	 * The code and observation fields are static too, so the latest dialog created owns these
	 * shared references.
	 */
	public static javax.swing.JTextField txtLib_id;
	private com.toedter.calendar.JMonthChooser txtLib_mes;
	public static javax.swing.JTextField txtLib_observacion;

	// End of variables declaration//GEN-END:variables
}
