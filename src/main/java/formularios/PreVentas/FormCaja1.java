/*
 * Runs a cashier dialog that lists sales waiting at the till and settles one when its row is
 * double-clicked. A listed sale is in state 4, not deleted, and in the deposit read from the
 * control panel. busVentas fills the table at construction and every 100 seconds through a
 * java.util.Timer, which starts when the window opens and is cancelled on exit or close.
 * tablaMouseClicked re-reads the sale and then takes one of two paths: it opens a collection
 * dialog, or, when no cash is left, it prints a plain-text receipt, shows a document dialog and
 * moves the sale to state 1. Credit entregas go through cargaPago, which fills the shared pago
 * field that imprimir later reads.
 */
package formularios.PreVentas;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOCotizacion_contado;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.Cotizacion_contadoVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImprimirTicket;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.NtoLetras;
import Util.TableModel;
import Util.nroLetra;
import Util.utLib;

import View.FormCajaCobro;
import View.FormReVenta;

import formularios.FormSeleccionarEmpresaPreventa;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements InterfaceVenta and InterfaceSeguridad so other dialogs can reach it through those
 * interfaces: Login hands in the cashier's user id, and the seven-argument confirmaVenta clears
 * the filter and reloads the list. The field initializers near the end of the class (conf, ut,
 * modelo, timer, timerTask, pago) run before either constructor body. The control-panel row and
 * the timer therefore already exist when the constructors call busVentas.
 */
public class FormCaja1 extends JDialog implements InterfaceVenta, InterfaceSeguridad {

    /**
     * Builds the widgets, binds modelo with its 13 headers, loads the pending sales, shows the
     * current exchange rates and then the cash-sale quote. tabPopular must come before busVentas
     * so the rows go into the model already attached to tabla, with the column layout that the
     * click handlers index into.
     */
    public FormCaja1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        busVentas();
        ajustarPanelCotizacion();
        cargarCotizacionContado();
    }

    /**
     * Same start-up as the Frame constructor except that cargarCotizacionContado is not called, so
     * the eight cash-quote fields keep the "0" text set in initComponents.
     */
    public FormCaja1(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        busVentas();
        ajustarPanelCotizacion();
    }

    /**
     * Creates every widget at fixed pixel positions through AbsoluteLayout inside jPanel1 (1290 by
     * 480) and wires each listener to the handler methods further down. The two bordered panels at
     * the bottom hold the general exchange rates, shown as labels, and the cash-sale quote, shown
     * as disabled text fields.
     */
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtNumventa = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        btnImpLegal = new javax.swing.JButton();
        btnBuscar = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        txtCompraDolar = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtVentaDolar = new javax.swing.JLabel();
        txtCompraReal = new javax.swing.JLabel();
        txtVentaReal = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        txtCompraPeso = new javax.swing.JLabel();
        txtCompraEuro = new javax.swing.JLabel();
        txtVentaPeso = new javax.swing.JLabel();
        txtVentaEuro = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        btnVerEntrega = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        txtCtc_dolarcompra1 = new javax.swing.JTextField();
        banMoneda2 = new javax.swing.JButton();
        banMoneda4 = new javax.swing.JButton();
        txtCtc_realcompra1 = new javax.swing.JTextField();
        txtCtc_realventa1 = new javax.swing.JTextField();
        txtCtc_dolarventa1 = new javax.swing.JTextField();
        banMoneda3 = new javax.swing.JButton();
        banMoneda5 = new javax.swing.JButton();
        txtCtc_eurocompra1 = new javax.swing.JTextField();
        txtCtc_pesocompra1 = new javax.swing.JTextField();
        txtCtc_pesoventa1 = new javax.swing.JTextField();
        txtCtc_euroventa1 = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(102, 102, 102));
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        setModalityType(java.awt.Dialog.ModalityType.DOCUMENT_MODAL);
        // With no decoration there is no title-bar close button, so the normal way out is
        // btnSalir, reached by the button itself or by F11 or Escape through botonGen.
        setUndecorated(true);
        setResizable(false);
        // Window events drive the refresh timer: windowOpened starts it, and both windowClosing
        // and windowClosed cancel it. With DISPOSE_ON_CLOSE a close request can fire both events.
        // That does no harm, because Timer.cancel and TimerTask.cancel may be called more than
        // once.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102), 3));
        // The panel's own key listener forwards shortcut keys only while the panel itself has
        // focus; the table, the text fields and the flag buttons forward them from their own
        // listeners.
        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder four-column model; tabPopular replaces it with modelo before any data is
        // loaded.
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
        // Column reordering stays off because the handlers read cells at fixed positions (0, 3, 7,
        // 8, 11) through JTable.getValueAt, which takes view indexes; a dragged column would make
        // them read the wrong field.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 1270, 260));

        // The field holds the client's ID number, not a sale number. Typing is limited to
        // integers, and Enter triggers busVentas, which matches the text against cli_cedula.
        txtNumventa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumventaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumventaKeyTyped(evt);
            }
        });
        jPanel1.add(txtNumventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 60, 220, -1));

        jLabel1.setText("NRO. CEDULA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 90, 20));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1140, 370, 130, 30));

        jLabel2.setBackground(new java.awt.Color(102, 102, 102));
        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("COBRANZAS VIA CAJA - VENTA");
        jLabel2.setOpaque(true);
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1290, 40));

        btnImpLegal.setText("F8 IMPRIMIR LEGAL");
        btnImpLegal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImpLegalActionPerformed(evt);
            }
        });
        jPanel1.add(btnImpLegal, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 370, 150, 30));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 60, 170, -1));

        jPanel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif"))); // NOI18N
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif"))); // NOI18N
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif"))); // NOI18N
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif"))); // NOI18N
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        // The digit texts on these rate labels are placeholders; ajustarPanelCotizacion overwrites
        // all eight with the stored quote during construction.
        txtCompraDolar.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtCompraDolar.setForeground(new java.awt.Color(255, 0, 0));
        txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraDolar.setText("1");

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("COMPRA");

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("VENTA");

        txtVentaDolar.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtVentaDolar.setForeground(new java.awt.Color(255, 0, 0));
        txtVentaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaDolar.setText("2");

        txtCompraReal.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtCompraReal.setForeground(new java.awt.Color(255, 0, 0));
        txtCompraReal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraReal.setText("3");

        txtVentaReal.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtVentaReal.setForeground(new java.awt.Color(255, 0, 0));
        txtVentaReal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaReal.setText("4");

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel9.setText("COMPRA");

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("VENTA");

        txtCompraPeso.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtCompraPeso.setForeground(new java.awt.Color(255, 0, 0));
        txtCompraPeso.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraPeso.setText("5");

        txtCompraEuro.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtCompraEuro.setForeground(new java.awt.Color(255, 0, 0));
        txtCompraEuro.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraEuro.setText("7");

        txtVentaPeso.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtVentaPeso.setForeground(new java.awt.Color(255, 0, 0));
        txtVentaPeso.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaPeso.setText("6");

        txtVentaEuro.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtVentaEuro.setForeground(new java.awt.Color(255, 0, 0));
        txtVentaEuro.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaEuro.setText("8");

        jLabel23.setBackground(new java.awt.Color(153, 255, 153));
        jLabel23.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel23.setText("COTIZACION VENTA CONTADO");
        jLabel23.setOpaque(true);

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel23, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(60, 60, 60)
                .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22)
                .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(52, 52, 52)
                .addComponent(jLabel9, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(jLabel10, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jButton5, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(txtCompraDolar, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(txtVentaDolar, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(11, 11, 11)
                .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(txtCompraPeso, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(txtVentaPeso, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jButton4, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(txtCompraReal, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(txtVentaReal, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(jButton6, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(txtCompraEuro, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(txtVentaEuro, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jLabel23)
                .addGap(6, 6, 6)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel4)
                    .addComponent(jLabel5)
                    .addComponent(jLabel9)
                    .addComponent(jLabel10))
                .addGap(7, 7, 7)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButton5, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCompraDolar, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtVentaDolar, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCompraPeso, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtVentaPeso, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(8, 8, 8)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButton4, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCompraReal, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtVentaReal, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton6, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCompraEuro, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtVentaEuro, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 360, 400, 100));

        btnVerEntrega.setText("F1 VER ENTREGA");
        btnVerEntrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVerEntregaActionPerformed(evt);
            }
        });
        jPanel1.add(btnVerEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 370, 140, 30));
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1240, 410, 30, 20));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel7.setText("VENTA");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel11.setText("VENTA");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        jPanel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel18.setText("COMPRA");

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel19.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel19.setText("VENTA");

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel20.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel20.setText("COMPRA");

        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel21.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel21.setText("VENTA");

        jLabel22.setBackground(new java.awt.Color(153, 255, 153));
        jLabel22.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel22.setText("COTIZACION VENTA CONTADO");
        jLabel22.setOpaque(true);

        // The cash-quote fields start disabled with black disabled text, so they read as
        // display-only values that cargarCotizacionContado fills in the Frame constructor. Each
        // field gets the same trio of handlers: select-all on focus gain, reformat on focus loss,
        // and Enter or Down to move to the next field.
        txtCtc_dolarcompra1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_dolarcompra1.setText("0");
        txtCtc_dolarcompra1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_dolarcompra1.setEnabled(false);
        txtCtc_dolarcompra1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_dolarcompra1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_dolarcompra1FocusLost(evt);
            }
        });
        txtCtc_dolarcompra1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_dolarcompra1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_dolarcompra1KeyTyped(evt);
            }
        });

        banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif"))); // NOI18N
        banMoneda2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                banMoneda2KeyPressed(evt);
            }
        });

        banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif"))); // NOI18N
        banMoneda4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                banMoneda4KeyPressed(evt);
            }
        });

        txtCtc_realcompra1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_realcompra1.setText("0");
        txtCtc_realcompra1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_realcompra1.setEnabled(false);
        txtCtc_realcompra1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_realcompra1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_realcompra1FocusLost(evt);
            }
        });
        txtCtc_realcompra1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_realcompra1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_realcompra1KeyTyped(evt);
            }
        });

        txtCtc_realventa1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_realventa1.setText("0");
        txtCtc_realventa1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_realventa1.setEnabled(false);
        txtCtc_realventa1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_realventa1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_realventa1FocusLost(evt);
            }
        });
        txtCtc_realventa1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_realventa1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_realventa1KeyTyped(evt);
            }
        });

        txtCtc_dolarventa1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_dolarventa1.setText("0");
        txtCtc_dolarventa1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_dolarventa1.setEnabled(false);
        txtCtc_dolarventa1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_dolarventa1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_dolarventa1FocusLost(evt);
            }
        });
        txtCtc_dolarventa1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_dolarventa1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_dolarventa1KeyTyped(evt);
            }
        });

        banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif"))); // NOI18N
        banMoneda3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                banMoneda3KeyPressed(evt);
            }
        });

        banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif"))); // NOI18N
        banMoneda5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                banMoneda5KeyPressed(evt);
            }
        });

        txtCtc_eurocompra1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_eurocompra1.setText("0");
        txtCtc_eurocompra1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_eurocompra1.setEnabled(false);
        txtCtc_eurocompra1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_eurocompra1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_eurocompra1FocusLost(evt);
            }
        });
        txtCtc_eurocompra1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_eurocompra1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_eurocompra1KeyTyped(evt);
            }
        });

        txtCtc_pesocompra1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_pesocompra1.setText("0");
        txtCtc_pesocompra1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_pesocompra1.setEnabled(false);
        txtCtc_pesocompra1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_pesocompra1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_pesocompra1FocusLost(evt);
            }
        });
        txtCtc_pesocompra1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_pesocompra1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_pesocompra1KeyTyped(evt);
            }
        });

        txtCtc_pesoventa1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_pesoventa1.setText("0");
        txtCtc_pesoventa1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_pesoventa1.setEnabled(false);
        txtCtc_pesoventa1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_pesoventa1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_pesoventa1FocusLost(evt);
            }
        });
        txtCtc_pesoventa1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_pesoventa1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_pesoventa1KeyTyped(evt);
            }
        });

        txtCtc_euroventa1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_euroventa1.setText("0");
        txtCtc_euroventa1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_euroventa1.setEnabled(false);
        txtCtc_euroventa1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_euroventa1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_euroventa1FocusLost(evt);
            }
        });
        txtCtc_euroventa1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_euroventa1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_euroventa1KeyTyped(evt);
            }
        });

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel22, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(60, 60, 60)
                .addComponent(jLabel18, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22)
                .addComponent(jLabel19, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(52, 52, 52)
                .addComponent(jLabel20, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(jLabel21, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(banMoneda2, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtCtc_dolarcompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(txtCtc_dolarventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(22, 22, 22)
                        .addComponent(banMoneda3, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtCtc_pesocompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(txtCtc_pesoventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(banMoneda4, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtCtc_realcompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(txtCtc_realventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(22, 22, 22)
                        .addComponent(banMoneda5, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtCtc_eurocompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(txtCtc_euroventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(jLabel22)
                .addGap(6, 6, 6)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel18)
                    .addComponent(jLabel19)
                    .addComponent(jLabel20)
                    .addComponent(jLabel21))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(banMoneda2, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_dolarcompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_dolarventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(banMoneda3, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_pesocompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_pesoventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(8, 8, 8)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(banMoneda4, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_realcompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_realventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(banMoneda5, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_eurocompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_euroventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, 400, 100));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1290, 480));

        // The dialog size matches the 1290 by 480 panel plus about a pixel of margin, and setting
        // the location relative to null centres it on screen.
        setSize(new java.awt.Dimension(1291, 484));
        setLocationRelativeTo(null);
    }

    /**
     * Each typed character passes through ut.soloEnteros, the integer-only key filter from utLib;
     * the quote fields use soloDecimales instead.
     */
    private void txtNumventaKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtNumventaKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumventaKeyTyped
    /**
     * Public static flag read after FormCajaCobro2 closes: when it is 1, the handler resets it to
     * 0 and opens the printable document dialog. Being static, it is shared by every FormCaja1
     * instance, so it is reset before the dialog opens to keep the next collection from seeing the
     * old value.
     */
    public static int mostrarImprimir = 0;
    /**
     * Double-click entry point for settling a listed sale; single clicks and an empty table are
     * ignored. It reads the sale number from column 0 and the company from column 8, then routes
     * on the stored state, the sale type and whether column 3 (cash to collect) is above zero. The
     * branches that write a new sale state end with busVentas, so the settled sale leaves the
     * list.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2 && modelo.getRowCount() > 0) {
            int numventa = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
            String empresa = tabla.getValueAt(tabla.getSelectedRow(), 8).toString().trim();
            // Column 8 is empty when busVentas found no company code for the sale, so the cashier
            // must first pick one in FormSeleccionarEmpresaPreventa; the list is reloaded
            // afterwards so the chosen company shows.
            if (empresa.equals("")) {
                FormSeleccionarEmpresaPreventa dialog = new FormSeleccionarEmpresaPreventa(null, true, numventa);
                dialog.show();
                busVentas();
            } else {
                String pres = tabla.getValueAt(tabla.getSelectedRow(), 7).toString();
                // The sale is reloaded from the database instead of trusting the row, because the
                // table can be up to 100 seconds old between timer refreshes. Only a sale that
                // exists (code above 0) and is still in state 4 is processed; otherwise the
                // double-click does nothing.
                VentacabVO vc = DAOVenta.BuscaVenta(numventa);
                if (vc != null && vc.getCodigo() > 0 && vc.getVen_confirmado() == 4) {

                    // Type 1 is the sale type busVentas labels CONTADO; every other type, credit
                    // or credit with entrega, takes the else branch below.
                    if (vc.getTipoventa() == 1) {
                        // Column 3 is the formatted EFECTIVO A COBRAR amount, and ut.cambNumero
                        // turns it back into a number. A positive amount means cash is still owed,
                        // so the collection dialog opens. Zero means nothing is left to collect,
                        // and the else branch closes the sale right away.
                        if (ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 3).toString()) > 0) {
                            FormCajaCobro2 caja = new FormCajaCobro2(this, true);
                            // Sale currencies are stored from 1 (1 prints as GUARANIES, 2 as
                            // DOLARES), while the collection dialog takes a zero-based code. This
                            // matches the scheme aCambioGuarani uses, with 0 for guaraní and 1 for
                            // dollar. For example, a dollar sale with moneda 2 passes 1.
                            int moneda = vc.getMoneda() - 1;
                            caja.setMoneda(moneda);
                            caja.lPago(vc.getEfectivo(), usuario, numventa, vc.getCliente().getCedula(), vc.getTipoventa(), ut.fechaActual());
                            // The static presupuesto and third-party values are set on
                            // FormCajaCobro2 before show. Show on a modal dialog blocks until it
                            // closes, so the dialog must already see these values when it appears.
                            FormCajaCobro2.mostrar(pres);
                            FormCajaCobro2.terceros = vc.getVen_tercero();
                            caja.show();
                            // Reached only after the modal collection dialog has closed;
                            // mostrarImprimir is cleared before the document dialog opens, so each
                            // value of the flag is acted on once.
                            if (mostrarImprimir == 1) {
                                mostrarImprimir = 0;
                                FormImpDocumentoContadoFicticio dialog = new FormImpDocumentoContadoFicticio(this, true, numventa);
                                // The document dialog is filled through its static fields. It gets
                                // the sale total, a zero increase and the same amount as grand
                                // total, with the currency caption chosen from the sale's moneda
                                // (1 for guaraníes, anything else for dollars).
                                FormImpDocumentoContadoFicticio.txtTotal.setText(ut.cambDecimal(vc.getTotal()));
                                FormImpDocumentoContadoFicticio.txtMontoAumentar.setText("0");
                                FormImpDocumentoContadoFicticio.txtTotalTotal.setText(ut.cambDecimal(vc.getTotal()));
                                if (vc.getMoneda() == 1) {
                                    FormImpDocumentoContadoFicticio.jLabel3.setText("GUARANIES");
                                } else {
                                    FormImpDocumentoContadoFicticio.jLabel3.setText("DOLARES");
                                }
                                FormImpDocumentoContadoFicticio.mostrar(pres);
                                dialog.show();
                            }

                        } else {
                            // No cash is left on a cash sale. Column 7 holds the presupuesto
                            // number, which imprimirCONTADO uses to list the approved entregas on
                            // the receipt. The receipt prints before the document dialog opens.
                            int numventapre = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 7).toString());
                            imprimirCONTADO(numventa, numventapre);
                            FormImpDocumentoContadoFicticio dialog = new FormImpDocumentoContadoFicticio(this, true, numventa);
                            // Login is called on the document dialog with this cashier's id before
                            // it is shown, which the collection branch above does not do.
                            dialog.Login(usuario, true, null);
                            FormImpDocumentoContadoFicticio.txtTotal.setText(ut.cambDecimal(vc.getTotal()));
                            FormImpDocumentoContadoFicticio.txtMontoAumentar.setText("0");
                            FormImpDocumentoContadoFicticio.txtTotalTotal.setText(ut.cambDecimal(vc.getTotal()));
                            if (vc.getMoneda() == 1) {
                                FormImpDocumentoContadoFicticio.jLabel3.setText("GUARANIES");
                            } else {
                                FormImpDocumentoContadoFicticio.jLabel3.setText("DOLARES");
                            }
                            FormImpDocumentoContadoFicticio.mostrar(pres);
                            dialog.show();
                            // The state change runs only after the modal document dialog closes.
                            // The sale therefore stays in state 4 and keeps showing in the list
                            // while the dialog is open. Once it becomes 1, the busVentas filter on
                            // state 4 drops it.
                            String upd = "UPDATE ventacab SET ven_confirmado=1 where ven_nro=" + numventa;
                            ut.executeSQL(upd);
                            // Settles installment 0 of this sale by setting its entrega to the
                            // full installment total and marking it paid. The guards on unpaid,
                            // not deleted and zero entrega make the statement change nothing if it
                            // runs again for the same sale.
                            String actcuota = "update vencuota set vcta_entrega = vcta_totcuota , vcta_pagado = 1 where vcta_pagado = 0 and vcta_borrado = 0 and vcta_numcuota = 0 and vcta_entrega = 0 and vcta_numventa =" + numventa;
                            ut.executeSQL(actcuota);
                            busVentas();
                        }

                    } else {
                        // Credit sales follow the same split on column 3: cash still owed opens
                        // the collection dialog and, when mostrarImprimir is set, the credit
                        // document dialog.
                        if (ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 3).toString()) > 0) {
                            FormCajaCobro2 caja = new FormCajaCobro2(this, true);
                            int moneda = vc.getMoneda() - 1;
                            caja.setMoneda(moneda);
                            caja.lPago(vc.getEfectivo(), usuario, numventa, vc.getCliente().getCedula(), vc.getTipoventa(), ut.fechaActual());
                            FormCajaCobro2.mostrar(pres);
                            FormCajaCobro2.terceros = vc.getVen_tercero();
                            caja.show();
                            if (mostrarImprimir == 1) {
                                mostrarImprimir = 0;
                                FormImpDocumentoCreditoFicticio dialog = new FormImpDocumentoCreditoFicticio(null, true, numventa, 1);
                                FormImpDocumentoCreditoFicticio.txtTotal.setText(ut.cambDecimal(vc.getTotal()));
                                FormImpDocumentoCreditoFicticio.txtMontoAumentar.setText("0");
                                FormImpDocumentoCreditoFicticio.txtTotalTotal.setText(ut.cambDecimal(vc.getTotal()));
                                if (vc.getMoneda() == 1) {
                                    FormImpDocumentoCreditoFicticio.jLabel23.setText("GUARANIES");
                                } else {
                                    FormImpDocumentoCreditoFicticio.jLabel23.setText("DOLARES");
                                }
                                FormImpDocumentoCreditoFicticio.mostrar(pres);
                                dialog.show();
                            }

                        } else {
                            // Nothing is left in cash. Column 11 holds the formatted initial
                            // entrega from ventacre, which becomes the amount of the payment
                            // record.
                            String montoente = tabla.getValueAt(tabla.getSelectedRow(), 11).toString();
                            // The entrega amount goes into the guaraní slot for a guaraní sale and
                            // into the dollar slot otherwise, with the other slot set to 0. For
                            // example, an entrega of 500 on a dollar sale gives guarani 0 and
                            // dolar 500.
                            if (vc.getMoneda() == 1) {
                                cargaPago(numventa, Integer.parseInt(pres), ut.cambNumero(montoente), 0);
                            } else {
                                cargaPago(numventa, Integer.parseInt(pres), 0, ut.cambNumero(montoente));
                            }
                            // Everything after the payment insert depends on altaEntrega returning
                            // true. If it returns false, no receipt detail, state change or
                            // printing happens, and the row stays listed.
                            if (DAOPagoventa.altaEntrega(pago)) {
                                int credito = saberNroCredito(numventa);
                                // Writes the receipt detail for the entrega: the payment code
                                // assigned in cargaPago, installment 0, the same amount, today's
                                // date, and the credit number found for the sale (0 if none).
                                String insert = "insert into det_recibo (dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito)values(" + pago.getCodigo() + ", 0, " + ut.cambNumero(montoente) + ", '" + ut.fechaActual() + "', " + credito + ")";
                                ut.executeSQL(insert);
                                String upd = "UPDATE ventacab SET ven_confirmado=1 where ven_nro=" + numventa;
                                ut.executeSQL(upd);
                                String actcuota = "update vencuota set vcta_entrega = vcta_totcuota , vcta_pagado = 1 where vcta_pagado = 0 and vcta_borrado = 0 and vcta_numcuota = 0 and vcta_entrega = 0 and vcta_numventa =" + numventa;
                                ut.executeSQL(actcuota);
                                // imprimir reads the pago field filled by cargaPago just above,
                                // including the client ID, receipt numbers and payment
                                // description. It must therefore run after cargaPago and
                                // altaEntrega.
                                imprimir(numventa, montoente);
                                FormImpDocumentoCreditoFicticio dialog = new FormImpDocumentoCreditoFicticio(null, true, numventa, 1);
                                FormImpDocumentoCreditoFicticio.txtTotal.setText(ut.cambDecimal(vc.getTotal()));
                                FormImpDocumentoCreditoFicticio.txtMontoAumentar.setText("0");
                                FormImpDocumentoCreditoFicticio.txtTotalTotal.setText(ut.cambDecimal(vc.getTotal()));
                                if (vc.getMoneda() == 1) {
                                    FormImpDocumentoCreditoFicticio.jLabel23.setText("GUARANIES");
                                } else {
                                    FormImpDocumentoCreditoFicticio.jLabel23.setText("DOLARES");
                                }
                                FormImpDocumentoCreditoFicticio.mostrar(pres);
                                dialog.show();
                                busVentas();
                            }
                        }
                    }
                }
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * Returns the highest non-deleted installment number of a credit as text, used as the
     * denominator on the receipt line "0/N". For a credit whose installments run to 12 it returns
     * "12", and coalesce makes a credit without installments return "0". On any error it shows a
     * message and returns an empty string.
     */
    private String cantidadcuotas(int numerocredito) {
        try {
            String cantidad = "";
            Connection con = Conexion.conectar();
            String sql = "select coalesce(max(vcta_numcuota), 0) as cuota from vencuota where vcta_nrocredito = " + numerocredito + " and vcta_borrado = 0";
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                cantidad = rs.getString("cuota");
            }
            ps.close();
            rs.close();
            con.close();
            return cantidad;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
            ex.printStackTrace();
            return "";
        }
    }
    
    /**
     * Looks up the credit number for a sale in ventacre and returns the first one found. It
     * returns 0 when there is none or the query fails; the error is only printed. The finally
     * block disconnects the shared DB connection in every case.
     */
    private int saberNroCredito(int numventa) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT venc_nro FROM ventacre where venc_numventa = " + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("venc_nro");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }
    
    /**
     * Builds the entrega receipt for a credit sale into a 30-slot array, drawing on the credit,
     * its installment 0, the client and the sale, then hands the array to ticketEntregaNEW. The
     * ticket prints slots 7, 11, 13, 15, 16, 19, 20, 24, 25, 27 and 28. The pago field must
     * already hold the current payment, because the client ID, receipt numbers and payment
     * description come from it.
     */
    private void imprimir(int numventa, String montopre) {
        VentacoutVO cuota = new VentacoutVO();
        int nrocredito = saberNroCredito(numventa);
        cuota.setNumcredito(nrocredito);
        cuota.setNumcuota(0);
        cuota.setCliente(new ClienteVO());
        cuota.getCliente().setCedula(ut.trim(pago.getCliente().getCedula()));
        // Fetches the client by trimmed ID number. literalSQL doubles any single quote so the
        // value stays one SQL string literal; for example, an ID typed as 12'3 is sent as 12''3.
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,"
                + "trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, "
                + "trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, "
                + "trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,"
                + "cli_contribuyente  from clientes where trim(cli_cedula)='" + literalSQL(ut.trim(pago.getCliente().getCedula())) + "'");
        // Reads installment 0 of the credit, the entrega installment, for its due date and amount.
        VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
        VentacabVO ventaca = DAOVenta.BuscaVenta(numventa);
        String[] datos = new String[30];
        datos[0] = cuotas.getFechavencimiento();
        datos[1] = pago.getCliente().getCedula();
        // Shown as installment 0 out of the credit's highest installment number, for example
        // "0/12".
        datos[2] = "0/" + cantidadcuotas(nrocredito);
        datos[3] = ut.cambDecimal(cuotas.getTotalpagar());
        datos[4] = "0";
        datos[5] = "0";
        ParametroVO par = DAOParametro.busca();
        datos[6] = "0";
        datos[7] = montopre;
        datos[8] = String.valueOf(cuotas.getNumventa());
        datos[9] = String.valueOf(pago.getPven_nrorecibo());
        datos[10] = String.valueOf(cuotas.getNumcredito());
        datos[11] = ut.cambDecimal(ventaca.getTotal());
        String fecha = ut.fechaActual();
        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        // The text from ut.fechaActual is read by position: day in characters 0-1, month in 3-4
        // and year in 6-9. A month of "03" selects meses[2], Marzo.
        int mes = Integer.parseInt(fecha.substring(3, 5));
        datos[12] = par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10);
        datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
        new NtoLetras();
        nroLetra numero = new nroLetra(0);
        double total = ut.cambNumero(montopre);
        // An amount with a fraction is written as words, then " con ", then the cents in words.
        // For 1250.75, the fraction .75 times 100 rounds to 75 cents, and Math.round keeps binary
        // error from giving 74.99. A whole amount is converted once.
        if ((total - Math.floor(total)) > 0) {
            double centavos = Math.round((total - Math.floor(total)) * 100);
            datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(centavos));
        } else {
            datos[14] = numero.convertirLetras(total);
        }
        // Each detail line adds its product's origin code, upper-cased and followed by " - ".
        // Lines with codes a1 and b2 give "A1 - B2 - ", trailing separator included, and a sale
        // with no lines gives an empty string.
        String articulos = "";
        List<VentadetVO> lis = DAOVenta.listaDetalle(numventa);
        for (VentadetVO vendet : lis) {
            ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
            articulos = articulos.concat(pro.getCodorigen().trim().toUpperCase() + " - ");
        }
        datos[15] = articulos;
        // Taxpayer clients (cli_contribuyente 1) get their RUC followed by " - " and the check
        // digit; other clients get only the RUC.
        if (cli.getCli_contribuyente() == 1) {
            datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
        } else {
            datos[16] = cli.getRuc().trim();
        }
        // Remaining credit balance from saldocred, rounded by ut.redondeo.
        datos[17] = ut.redondeo(saldocred(nrocredito));
        datos[18] = "";
        datos[19] = pago.getPven_formadepago();
        datos[20] = ut.getHora();
        datos[22] = nrocredito + "";
        datos[23] = ventaca.getCodigo() + "";
        datos[24] = fecha;
        // Only currency codes 1 and 2 get a caption. For any other code slot 25 stays null, and
        // the ticket's trim on it lands in the ticket's catch block, which shows the error message
        // instead of printing.
        if (ventaca.getMoneda() == 1) {
            datos[25] = "CUENTA EN : GUARANIES";
        } else if (ventaca.getMoneda() == 2) {
            datos[25] = "CUENTA EN : DOLARES";
        }
        datos[26] = String.valueOf(pago.getPven_nrorecibointeres());
        datos[27] = ventaca.getFactura();
        datos[28] = numventa + "";
        ticketEntregaNEW(datos);
        
    }
    
    /**
     * Lays out the entrega receipt as 40-column text lines, each ending in darEspacio, and sends
     * it to the receipt printer. The header shows the sale's company and its RUC when
     * saberIDempresaNEW finds one, and otherwise the business name from the parameters. The
     * balance line comes from the credit record via DAOVentacred, not from slot 17.
     */
    private void ticketEntregaNEW(String[] datos) {
        try {
            PanControlVO pan = DAOPanControl.busca();
            ParametroVO para = ImprimirTicket.buscaPar();
            CotizacionVO cotizacion = DAOCotizacion.consultar();
            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            // saberIDempresaNEW must run before empresaamostrar and rucamostrar are read, because
            // it clears and then sets those shared static fields for this sale.
            if (saberIDempresaNEW(Integer.parseInt(datos[28])) > 0) {
                imp = imp.concat(ut.trim(empresaamostrar).toUpperCase() + darEspacio());
                imp = imp.concat(ut.trim(rucamostrar).toUpperCase() + darEspacio());
            } else {
                imp = imp.concat(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
            }
            imp = imp.concat(ut.trim(para.getDireccion()) + darEspacio());
            imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
            imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
            imp = imp.concat("RUC : " + datos[16] + darEspacio());
            imp = imp.concat("NRO DE VENTA : " + datos[28] + darEspacio());
            // The dollar buy and sell rates printed here are read fresh with
            // DAOCotizacion.consultar at print time.
            imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarcompra() + " - VENTA: " + cotizacion.getDolarventa() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("" + datos[25].trim() + darEspacio());
            imp = imp.concat("TOTAL A PAGAR : " + datos[7] + darEspacio());
            imp = imp.concat("FORMA DE PAGO : " + darEspacio());
            // A payment description longer than 40 characters is split at 40, matching the
            // 40-character rule lines. Only one split is made, so a 95-character text prints as 40
            // plus 55. The length test uses the trimmed text, but the split uses the text as
            // stored.
            if (datos[19].trim().length() > 40) {
                imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
                imp = imp.concat("" + datos[19].substring(40) + darEspacio());
            } else {
                imp = imp.concat("" + datos[19] + darEspacio());
            }
            imp = imp.concat("CONCEPTO : PAGO DE ENTREGA" + darEspacio());
            imp = imp.concat("POR LA ENTREGA DE: " + datos[15] + darEspacio());
            imp = imp.concat("SEGUN FACTURA NRO : " + datos[27] + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("TOTAL DE VENTA : " + datos[11] + darEspacio());
            VentacredVO credS = DAOVentacred.Buscanumventa(Integer.parseInt(datos[28]));
            imp = imp.concat("SALDO          : " + ut.redondeo(credS.getSaldo()) + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            // After the footer message from the parameters, the trailing blank lines leave empty
            // paper below the printed text.
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());
            // getBytes encodes the text with the platform default charset, and the AUTOSENSE
            // flavour leaves the printer to interpret the raw bytes. The printer is found by
            // comparing the upper-cased service name with the trimmed pc_implegalRecibo value, so
            // that setting must be stored in upper case. If several services match, the last one
            // wins.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes;
            bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {
                for (PrintService service : services) {
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                    }
                }
            }
            // With no matching printer, job stays null, and the resulting NullPointerException is
            // not a PrintException. It reaches the outer catch and shows the error message. A
            // PrintException from the print itself is caught here and ignored without any message.
            try {
                job.print(doc, null);
            } catch (PrintException pe) {
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al imprimir el recibo " + e);
            e.printStackTrace();
        }
    }
    
    /**
     * Builds the receipt for a cash sale with nothing left to collect, using only the sale and its
     * client. It prints installment "1/1", the total as the amount paid, credit number 0 and
     * balance 0. Slot 26 reads the pago field, which here holds whatever the last cargaPago left,
     * or the empty object created with the dialog.
     */
    private void imprimirCONTADO(int numventa, int presupuesto) {
        VentacabVO ventaca = DAOVenta.BuscaVenta(numventa);
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,"
                + "trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, "
                + "trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, "
                + "trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,"
                + "cli_contribuyente  from clientes where trim(cli_cedula)='" + literalSQL(ut.trim(ventaca.getCliente().getCedula())) + "'");
        String[] datos = new String[30];
        datos[0] = "";
        datos[1] = ventaca.getCliente().getCedula();
        datos[2] = "1/1";
        datos[3] = ut.cambDecimal(ventaca.getTotal());
        datos[4] = "0";
        datos[5] = "0";
        ParametroVO par = DAOParametro.busca();
        datos[6] = "0";
        datos[7] = ut.cambDecimal(ventaca.getTotal());
        datos[8] = String.valueOf(numventa);
        datos[9] = String.valueOf(numventa);
        datos[10] = "0";
        datos[11] = ut.cambDecimal(ventaca.getTotal());
        String fecha = ut.fechaActual();
        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        int mes = Integer.parseInt(fecha.substring(3, 5));
        datos[12] = par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10);
        datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
        new NtoLetras();
        nroLetra numero = new nroLetra(0);
        // The amount in words comes from the stored sale total, not from a table cell as in
        // imprimir.
        double total = ventaca.getTotal();
        if ((total - Math.floor(total)) > 0) {
            double centavos = Math.round((total - Math.floor(total)) * 100);
            datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(centavos));
        } else {
            datos[14] = numero.convertirLetras(total);
        }
        String articulos = "";
        List<VentadetVO> lis = DAOVenta.listaDetalle(numventa);
        for (VentadetVO vendet : lis) {
            ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
            articulos = articulos.concat(pro.getCodorigen().trim().toUpperCase() + " - ");
        }
        datos[15] = articulos;
        if (cli.getCli_contribuyente() == 1) {
            datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
        } else {
            datos[16] = cli.getRuc().trim();
        }
        datos[17] = "0";
        datos[18] = "";
        // Slot 19 is the approved-entregas text from saberEntregaVenta, where the last row read
        // comes first; two rows A then B give "B -- A -- ".
        datos[19] = saberEntregaVenta(presupuesto);
        datos[20] = ut.getHora();
        datos[22] = "0";
        datos[23] = ventaca.getCodigo() + "";
        datos[24] = fecha;
        if (ventaca.getMoneda() == 1) {
            datos[25] = "CUENTA EN : GUARANIES";
        } else if (ventaca.getMoneda() == 2) {
            datos[25] = "CUENTA EN : DOLARES";
        }
        datos[26] = String.valueOf(pago.getPven_nrorecibointeres());
        datos[27] = ventaca.getFactura();
        datos[28] = numventa + "";
        ticketEntregaNEWCONTADO(datos);
    }
    
    /**
     * Same layout and printer lookup as ticketEntregaNEW, except that the balance line is fixed at
     * 0, since a cash sale with nothing to collect has no credit to look up.
     */
    private void ticketEntregaNEWCONTADO(String[] datos) {
        try {
            PanControlVO pan = DAOPanControl.busca();
            ParametroVO para = ImprimirTicket.buscaPar();
            CotizacionVO cotizacion = DAOCotizacion.consultar();
            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            if (saberIDempresaNEW(Integer.parseInt(datos[28])) > 0) {
                imp = imp.concat(ut.trim(empresaamostrar).toUpperCase() + darEspacio());
                imp = imp.concat(ut.trim(rucamostrar).toUpperCase() + darEspacio());
            } else {
                imp = imp.concat(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
            }
            imp = imp.concat(ut.trim(para.getDireccion()) + darEspacio());
            imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
            imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
            imp = imp.concat("RUC : " + datos[16] + darEspacio());
            imp = imp.concat("NRO DE VENTA : " + datos[28] + darEspacio());
            imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarcompra() + " - VENTA: " + cotizacion.getDolarventa() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("" + datos[25].trim() + darEspacio());
            imp = imp.concat("TOTAL A PAGAR : " + datos[7] + darEspacio());
            imp = imp.concat("FORMA DE PAGO : " + darEspacio());
            if (datos[19].trim().length() > 40) {
                imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
                imp = imp.concat("" + datos[19].substring(40) + darEspacio());
            } else {
                imp = imp.concat("" + datos[19] + darEspacio());
            }
            imp = imp.concat("CONCEPTO : PAGO DE ENTREGA" + darEspacio());
            imp = imp.concat("POR LA ENTREGA DE: " + datos[15] + darEspacio());
            imp = imp.concat("SEGUN FACTURA NRO : " + datos[27] + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("TOTAL DE VENTA : " + datos[11] + darEspacio());
            imp = imp.concat("SALDO          : 0" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes;
            bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {
                for (PrintService service : services) {
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                    }
                }
            }
            try {
                job.print(doc, null);
            } catch (PrintException pe) {
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al imprimir el recibo " + e);
            e.printStackTrace();
        }
    }
    /**
     * Company name and "RUC: ..." text for receipt headers, shared statically by all instances.
     * saberIDempresa and saberIDempresaNEW reset both fields to empty strings at their start, so a
     * sale without a company never keeps a previous sale's values.
     */
    public static String empresaamostrar = "";
    public static String rucamostrar = "";
    
    /**
     * Finds the company of a credit through ventacre.venc_empresa and, when the code is positive,
     * loads its name and RUC line into the static fields. Returns the company code, or 0 when the
     * credit has none or the first query fails.
     */
    private int saberIDempresa(String credito) {
        int volver = 0;
        empresaamostrar = "";
        rucamostrar = "";
        try {
            DB.conecta();
            String sql = "SELECT venc_empresa FROM ventacre where venc_nro =" + credito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("venc_empresa");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (volver > 0) {
            try {
                DB.conecta();
                // The "RUC: " prefix is concatenated in SQL, so rucamostrar is ready to print; a
                // company whose cedula is 80012 yields "RUC: 80012".
                String sql = "SELECT emp_empresa as empresa, 'RUC: ' || emp_cedula as cedula FROM empresa where emp_cod = " + volver;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    empresaamostrar = DB.resultset.getString("empresa");
                    rucamostrar = DB.resultset.getString("cedula");
                }
                DB.desconecta();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return volver;
    }
    
    /**
     * Same as saberIDempresa but keyed by sale number through ventacab.ven_empresa; both receipt
     * builders use this version. Each query opens and closes its own DB session. A failure in the
     * first query leaves the code at 0, so the receipt prints only the parameter business name.
     */
    private int saberIDempresaNEW(int numventa) {
        int volver = 0;
        empresaamostrar = "";
        rucamostrar = "";
        try {
            DB.conecta();
            String sql = "SELECT ven_empresa FROM ventacab where ven_nro =" + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("ven_empresa");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if (volver > 0) {
            try {
                DB.conecta();
                String sql = "SELECT emp_empresa as empresa, 'RUC: ' || emp_cedula as cedula FROM empresa where emp_cod = " + volver;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    empresaamostrar = DB.resultset.getString("empresa");
                    rucamostrar = DB.resultset.getString("cedula");
                }
                DB.desconecta();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        return volver;
    }
    
    /**
     * Returns the credit total minus the sum of all entregas recorded on its installments. For a
     * credit of 10,000,000 with entregas adding to 2,500,000, it returns 7,500,000. A credit with
     * no installment rows gives a NULL sum, which getDouble reads as 0, so the full total comes
     * back. A missing or deleted credit returns 0.
     */
    private double saldocred(int credito) {
        double saldo = 0;
        double totalinteres = 0;
        try {
            DB.conecta();
            String sql = "select (select sum(vcta_entrega) from vencuota where vcta_nrocredito = " + credito + ") as venc_entretot,  venc_totalc from ventacre where venc_nro=" + credito + " and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                saldo = DB.resultset.getDouble("venc_totalc") - DB.resultset.getDouble("venc_entretot");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        try {
            Connection conn = Conexion.conectar();
            String sql = "select vcta_pagado, vcta_interes, vcta_fechaultpago, vcta_totcuota, vcta_entrega  from vencuota where vcta_nrocredito = " + credito + " and vcta_borrado = 0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                double totinte2 = 0;
                if (((rs.getInt("vcta_pagado") == 0) && ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(rs.getString("vcta_fechaultpago"))) < 0) || (rs.getDouble("vcta_interes") > 0)) {
                    int dias = ut.comparaFecha(ut.stringData(rs.getString("vcta_fechaultpago")), ut.stringData(ut.fechaActual()));
                    if (dias < 0) {
                        dias = 0;
                    }
                }
            }
            ps.close();
            rs.close();
            conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
            ex.printStackTrace();
        }
        return saldo + totalinteres;
    }

    /**
     * Line terminator appended after every receipt line. Both ticket builders depend on it, so
     * changing it changes every line ending sent to the printer.
     */
    private String darEspacio() {
        return "\n";
    }

    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal. Null is returned as
     * null, which string concatenation then writes as the word null.
     */
    private String literalSQL(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }
    /**
     * Payment under construction, shared across methods. cargaPago replaces it, tablaMouseClicked
     * passes it to DAOPagoventa.altaEntrega and uses its code in det_recibo, and imprimir and
     * imprimirCONTADO read client and receipt numbers from it.
     */
    PagoventaVO pago = new PagoventaVO();
    private javax.swing.JButton banMoneda2;
    private javax.swing.JButton banMoneda3;
    private javax.swing.JButton banMoneda4;
    private javax.swing.JButton banMoneda5;
    /**
     * Declared static, so it holds the button of the most recently built FormCaja1 and can be
     * reached through the class.
     */
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImpLegal;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVerEntrega;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCompraDolar;
    private javax.swing.JLabel txtCompraEuro;
    private javax.swing.JLabel txtCompraPeso;
    private javax.swing.JLabel txtCompraReal;
    private javax.swing.JTextField txtCtc_dolarcompra1;
    private javax.swing.JTextField txtCtc_dolarventa1;
    private javax.swing.JTextField txtCtc_eurocompra1;
    private javax.swing.JTextField txtCtc_euroventa1;
    private javax.swing.JTextField txtCtc_pesocompra1;
    private javax.swing.JTextField txtCtc_pesoventa1;
    private javax.swing.JTextField txtCtc_realcompra1;
    private javax.swing.JTextField txtCtc_realventa1;
    private javax.swing.JTextField txtNumventa;
    private javax.swing.JLabel txtVentaDolar;
    private javax.swing.JLabel txtVentaEuro;
    private javax.swing.JLabel txtVentaPeso;
    private javax.swing.JLabel txtVentaReal;

    /**
     * Fills a new pago for an entrega on the given sale. Its code is the last stored code plus 1,
     * and its receipt number comes from nextNrorecibo. The till is this PC's name, and the user is
     * the id from Login, or 0 if Login was never called. As called from tablaMouseClicked, only
     * one of guarani and dolar is non-zero. It must run before altaEntrega and imprimir, which
     * read the result.
     */
    private void cargaPago(int numventa, int presupuesto, double guarani, double dolar) {
        pago = new PagoventaVO();
        pago.setNroperacion(numventa);
        pago.setCodigo((DAOPagoventa.ultimoCod()) + 1);
        pago.setFecha(ut.fechaActual());
        pago.setHora(ut.getHora());
        pago.setTipooperacion(1);
        pago.setTiptcredito(1);
        pago.setNumtcredito(numventa + "");
        VentacabVO vc = DAOVenta.BuscaVenta(numventa);
        pago.setTiptdebito(1);
        pago.setNumtdebito("1");
        ClienteVO CLI = new ClienteVO();
        pago.setCliente(CLI);
        pago.getCliente().setCedula(vc.getCliente().getCedula());
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);
        pago.setExoneracion(0);
        pago.setTotalgs(guarani);
        pago.setTotald(dolar);
        pago.setMontofalt(0);
        pago.setVuelto(0);
        pago.setMoneda(0);
        pago.setCotizaciondia(new CotizacionVO());
        pago.setEfectivo(0);
        pago.setBorrado(0);
        // The deposit comes from the control-panel row loaded once when the dialog was built.
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_entregaventa(1);
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
        // The payment text lists the presupuesto's non-cash entregas, built by formadepago.
        pago.setPven_formadepago(formadepago(presupuesto));
    }
    
    /**
     * Builds the payment-method text from the presupuesto's entregas that are not deleted and not
     * EFECTIVO; IS DISTINCT FROM also keeps rows whose type is NULL. SEÑA rows show just SEÑA, and
     * others drop "ENTREGA DE " and " :" from the detail. A row "ENTREGA DE CHEQUE :" with
     * currency 2 and amount 300 adds " - CHEQUE DOLARES: " plus the formatted 300. No rows give an
     * empty string, and on error the text built so far is returned. The local String pago is
     * unrelated to the pago field.
     */
    private String formadepago(int presupuesto) {
        String pago = "";
        try {
            DB.conecta();
            String sql = "SELECT CASE WHEN pen_tipooperacion = 'SEÑA' THEN 'SEÑA' ELSE REPLACE("
                    + " REPLACE(pen_detalle, 'ENTREGA DE ', ''), ' :', '') END AS detalle, "
                    + "pen_montocargado AS monto,  "
                    + "case when pen_moneda = 1 then ' GUARANIES' when pen_moneda = 2 then ' DOLARES' "
                    + "when pen_moneda = 3 then ' REALES' when pen_moneda = 4 then ' PESOS' else ' EURO' END AS moneda  FROM "
                    + "presupuesto_entrega where pen_tipooperacion IS DISTINCT FROM 'EFECTIVO'  "
                    + "AND pen_borrado = 0 and pen_venta = " + presupuesto;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                pago = pago + " - " + DB.resultset.getString("detalle") + DB.resultset.getString("moneda") + ": " + ut.cambDecimal(DB.resultset.getDouble("monto"));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pago;
    }
    
    /**
     * Converts an amount into guaraníes using the quote read from the database on each call. tipo
     * 0 uses buy rates, and any other value uses sell rates. Currency codes are 0 guaraní
     * (unchanged), 1 dollar, 2 real, 3 peso and 4 euro; any other code returns 0. For 100 dollars
     * with tipo 0 and a dollar buy rate of 7000, the result is 700000.
     */
    public static double aCambioGuarani(double monto, int moneda, int tipo) {
        //trae cotizacion de la tabla
        CotizacionVO cotizacion = DAOCotizacion.consultar();
        double resul = 0;
        //si va a convertir a compra
        if (tipo == 0) {
            if (moneda == 0) {//si me esta dando guarani no hago nada
                resul = monto;
            }
            if (moneda == 1) {
                resul = monto * cotizacion.getDolarcompra();
            }
            if (moneda == 2) {
                resul = monto * cotizacion.getRealcompra();
            }
            if (moneda == 3) {
                resul = monto * cotizacion.getPesocompra();
            }
            if (moneda == 4) {
                resul = monto * cotizacion.getEurocompra();
            }
        } else {//si va a convertir a venta
            if (moneda == 0) {//si me esta dando guarani no hago nada
                resul = monto;
            }
            if (moneda == 1) {
                resul = monto * cotizacion.getDolarventa();
            }
            if (moneda == 2) {
                resul = monto * cotizacion.getRealventa();
            }
            if (moneda == 3) {
                resul = monto * cotizacion.getPesoventa();
            }
            if (moneda == 4) {
                resul = monto * cotizacion.getEuroventa();
            }
        }
        return resul;
    }

    /**
     * Enter reloads only when the field has text, so an empty field with Enter does nothing here,
     * while BUSCAR reloads with no filter and lists every pending sale of the deposit. Shortcut
     * keys are forwarded to botonGen in every case.
     */
    private void txtNumventaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumventaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && txtNumventa.getText().length() > 0) {
            busVentas();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumventaKeyPressed

    /**
     * Exit asks for confirmation, and only a return status of 1 closes the dialog. Both timer
     * objects are cancelled before dispose. new Timer() runs a non-daemon thread, which would
     * otherwise keep posting reloads and keep the JVM alive after the dialog is gone.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        DialogoAviso dia = new DialogoAviso(this, true, "Desea salir de la Venta?");
        dia.setResizable(false);
        dia.show();
        if (dia.getReturnStatus() == 1) {
            timerTask.cancel();
            timer.cancel();
            dispose();
        }
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * F1 on a selected row opens the company picker for that sale and returns early, so botonGen
     * does not also treat F1 as VER ENTREGA. Without a selection, F1 falls through to botonGen.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F1 && tabla.getSelectedRow() >= 0) {
            int numventa = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
            FormSeleccionarEmpresaPreventa dialog = new FormSeleccionarEmpresaPreventa(null, true, numventa);
            dialog.show();
            busVentas();
            return;
        }
        botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed

    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanel1KeyPressed

    /**
     * Starts the periodic reload: the first run comes 100,000 ms (100 s) after opening, then every
     * 100 s at a fixed rate. windowOpened fires once per window, so the task is scheduled only
     * once.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        timer.scheduleAtFixedRate(timerTask, 100000, 100000);
    }//GEN-LAST:event_formWindowOpened

    /**
     * F8 opens FormReVenta as a modal dialog with no parent, independent of the selected row.
     */
    private void btnImpLegalActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnImpLegalActionPerformed
        FormReVenta f = new FormReVenta(null, true);
        f.show();
    }//GEN-LAST:event_btnImpLegalActionPerformed

    private void btnBuscarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        busVentas();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Shows the entregas of the selected row's presupuesto. numventa here is read from column 7
     * (NRO APROBACION), not from the sale number in column 0. The static mostrarEntregas call
     * loads the data before the modal dialog is shown.
     */
    private void btnVerEntregaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnVerEntregaActionPerformed
        if (modelo.getRowCount() > 0 && tabla.getSelectedRow() >= 0) {
            int numventa = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 7).toString());
            FormMostrarEntrega dialog = new FormMostrarEntrega(this, true);
            FormMostrarEntrega.mostrarEntregas(numventa);
            dialog.show();
        }
    }//GEN-LAST:event_btnVerEntregaActionPerformed

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Closing from the window system stops the timer the same way btnSalir does, but without
     * asking for confirmation.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        timerTask.cancel();
        timer.cancel();
        dispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Cancelling the timer again after windowClosing has no further effect on it.
     */
    private void formWindowClosed(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        timerTask.cancel();
        timer.cancel();
        dispose();
    }//GEN-LAST:event_formWindowClosed

    /**
     * Key presses on the flag buttons only forward the shortcut keys to botonGen.
     */
    private void banMoneda2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_banMoneda2KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_banMoneda2KeyPressed

    private void banMoneda4KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_banMoneda4KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_banMoneda4KeyPressed

    private void banMoneda3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_banMoneda3KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_banMoneda3KeyPressed

    private void banMoneda5KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_banMoneda5KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_banMoneda5KeyPressed

    /**
     * Selecting all text on focus lets a typed value replace the old one in one pass; each
     * cash-quote field below does the same.
     */
    private void txtCtc_dolarcompra1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_dolarcompra1FocusGained
        txtCtc_dolarcompra1.selectAll();
    }//GEN-LAST:event_txtCtc_dolarcompra1FocusGained

    /**
     * On focus loss, an empty field becomes "0,00", and any other text is normalised by parsing
     * with ut.cambNumero and reformatting with ut.cambDecimal.
     */
    private void txtCtc_dolarcompra1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_dolarcompra1FocusLost
        if (txtCtc_dolarcompra1.getText().length() == 0) {
            txtCtc_dolarcompra1.setText("0,00");
        } else {
            txtCtc_dolarcompra1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_dolarcompra1.getText())));
        }
    }//GEN-LAST:event_txtCtc_dolarcompra1FocusLost

    /**
     * Enter or Down moves through the quote fields in this order: dollar buy, dollar sell, real
     * buy, real sell, peso buy, peso sell, euro buy, euro sell.
     */
    private void txtCtc_dolarcompra1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_dolarcompra1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCtc_dolarventa1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCtc_dolarcompra1KeyPressed

    /**
     * ut.soloDecimales filters each typed key for the decimal quote fields, as soloEnteros does
     * for the ID field.
     */
    private void txtCtc_dolarcompra1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_dolarcompra1KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCtc_dolarcompra1KeyTyped

    private void txtCtc_dolarventa1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_dolarventa1FocusGained
        txtCtc_dolarventa1.selectAll();
    }//GEN-LAST:event_txtCtc_dolarventa1FocusGained

    private void txtCtc_dolarventa1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_dolarventa1FocusLost
        if (txtCtc_dolarventa1.getText().length() == 0) {
            txtCtc_dolarventa1.setText("0,00");
        } else {
            txtCtc_dolarventa1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_dolarventa1.getText())));
        }
    }//GEN-LAST:event_txtCtc_dolarventa1FocusLost

    private void txtCtc_dolarventa1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_dolarventa1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCtc_realcompra1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCtc_dolarventa1KeyPressed

    private void txtCtc_dolarventa1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_dolarventa1KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCtc_dolarventa1KeyTyped

    private void txtCtc_realcompra1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_realcompra1FocusGained
        txtCtc_realcompra1.selectAll();
    }//GEN-LAST:event_txtCtc_realcompra1FocusGained

    private void txtCtc_realcompra1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_realcompra1FocusLost
        if (txtCtc_realcompra1.getText().length() == 0) {
            txtCtc_realcompra1.setText("0,00");
        } else {
            txtCtc_realcompra1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_realcompra1.getText())));
        }
    }//GEN-LAST:event_txtCtc_realcompra1FocusLost

    private void txtCtc_realcompra1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_realcompra1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCtc_realventa1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCtc_realcompra1KeyPressed

    private void txtCtc_realcompra1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_realcompra1KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCtc_realcompra1KeyTyped

    private void txtCtc_realventa1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_realventa1FocusGained
        txtCtc_realventa1.selectAll();
    }//GEN-LAST:event_txtCtc_realventa1FocusGained

    private void txtCtc_realventa1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_realventa1FocusLost
        if (txtCtc_realventa1.getText().length() == 0) {
            txtCtc_realventa1.setText("0,00");
        } else {
            txtCtc_realventa1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_realventa1.getText())));
        }
    }//GEN-LAST:event_txtCtc_realventa1FocusLost

    private void txtCtc_realventa1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_realventa1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCtc_pesocompra1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCtc_realventa1KeyPressed

    private void txtCtc_realventa1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_realventa1KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCtc_realventa1KeyTyped

    private void txtCtc_pesocompra1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_pesocompra1FocusGained
        txtCtc_pesocompra1.selectAll();
    }//GEN-LAST:event_txtCtc_pesocompra1FocusGained

    private void txtCtc_pesocompra1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_pesocompra1FocusLost
        if (txtCtc_pesocompra1.getText().length() == 0) {
            txtCtc_pesocompra1.setText("0,00");
        } else {
            txtCtc_pesocompra1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_pesocompra1.getText())));
        }
    }//GEN-LAST:event_txtCtc_pesocompra1FocusLost

    private void txtCtc_pesocompra1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_pesocompra1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCtc_pesoventa1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCtc_pesocompra1KeyPressed

    private void txtCtc_pesocompra1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_pesocompra1KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCtc_pesocompra1KeyTyped

    private void txtCtc_pesoventa1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_pesoventa1FocusGained
        txtCtc_pesoventa1.selectAll();
    }//GEN-LAST:event_txtCtc_pesoventa1FocusGained

    private void txtCtc_pesoventa1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_pesoventa1FocusLost
        if (txtCtc_pesoventa1.getText().length() == 0) {
            txtCtc_pesoventa1.setText("0,00");
        } else {
            txtCtc_pesoventa1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_pesoventa1.getText())));
        }
    }//GEN-LAST:event_txtCtc_pesoventa1FocusLost

    private void txtCtc_pesoventa1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_pesoventa1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCtc_eurocompra1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCtc_pesoventa1KeyPressed

    private void txtCtc_pesoventa1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_pesoventa1KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCtc_pesoventa1KeyTyped

    private void txtCtc_eurocompra1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_eurocompra1FocusGained
        txtCtc_eurocompra1.selectAll();
    }//GEN-LAST:event_txtCtc_eurocompra1FocusGained

    private void txtCtc_eurocompra1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_eurocompra1FocusLost
        if (txtCtc_eurocompra1.getText().length() == 0) {
            txtCtc_eurocompra1.setText("0,00");
        } else {
            txtCtc_eurocompra1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_eurocompra1.getText())));
        }
    }//GEN-LAST:event_txtCtc_eurocompra1FocusLost

    private void txtCtc_eurocompra1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_eurocompra1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCtc_euroventa1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCtc_eurocompra1KeyPressed

    private void txtCtc_eurocompra1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_eurocompra1KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCtc_eurocompra1KeyTyped

    private void txtCtc_euroventa1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_euroventa1FocusGained
        txtCtc_euroventa1.selectAll();
    }//GEN-LAST:event_txtCtc_euroventa1FocusGained

    private void txtCtc_euroventa1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCtc_euroventa1FocusLost
        if (txtCtc_euroventa1.getText().length() == 0) {
            txtCtc_euroventa1.setText("0,00");
        } else {
            txtCtc_euroventa1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_euroventa1.getText())));
        }
    }//GEN-LAST:event_txtCtc_euroventa1FocusLost

    /**
     * Euro sell is the last field in the Enter/Down chain; its handler moves focus nowhere and
     * only forwards shortcuts to botonGen.
     */
    private void txtCtc_euroventa1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_euroventa1KeyPressed
        if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() == KeyEvent.VK_DOWN) {

        }
        botonGen(evt);
    }//GEN-LAST:event_txtCtc_euroventa1KeyPressed

    private void txtCtc_euroventa1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCtc_euroventa1KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCtc_euroventa1KeyTyped

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* para carga de formulario directo*/
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone start-up through the Frame constructor, so the cash quote is loaded.
                // Login is never called here, so usuario stays 0, and closing the window ends the
                // JVM with System.exit.
                FormCaja1 dialog = new FormCaja1(new javax.swing.JFrame(), true);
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
     * Headers for the 13 table columns. The handlers read cells by position: 0 sale number, 3 cash
     * to collect, 7 presupuesto or approval number, 8 company, 11 initial entrega. The last header
     * is blank, and its column holds the VENTA TERCERO marker.
     */
    private String[] col = {"NRO. VENTA", "CLIENTE", "TOTAL", "EFECTIVO A COBRAR", "FECHA", "VENDEDOR", "TIP. VENTA", "NRO APROBACION", "EMPRESA", "FACTURA", "ORIGEN VEHICULO", "ENTREGA", ""};
    private TableModel modelo = new TableModel();
    private List<VentacabVO> listven;
    private utLib ut = new utLib();
    private UsuarioVO usua = new UsuarioVO();
    /**
     * Control-panel settings are loaded once, when the field is initialised before the constructor
     * body. busVentas and cargaPago read the deposit from it, so a change made while the dialog is
     * open is not seen until the dialog is built again.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Set by confirmaVenta so the next busVentas passes through its clear block even if the query
     * returns no rows; busVentas resets it to false there.
     */
    private boolean actualiza = false;
    /**
     * Cashier user id from Login, 0 until Login is called; it goes to the collection dialogs and
     * into each pago.
     */
    private int usuario = 0;
    /**
     * Created together with the dialog, so its thread exists from construction. It is started in
     * formWindowOpened and cancelled on exit or close.
     */
    private Timer timer = new Timer();

    /**
     * Runs on the Timer's own thread, so the reload is handed to the event dispatch thread with
     * invokeLater, the only thread on which Swing models and components may be touched.
     */
    TimerTask timerTask = new TimerTask() {
        public void run() {
            java.awt.EventQueue.invokeLater(() -> busVentas());
        }
    };

    /**
     * Attaches modelo to the table and sets the 13 headers from col with no rows.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null, col);
    }

    /**
     * Reloads the table with every sale in state 4, not deleted and in this till's deposit,
     * ordered by sale number and optionally limited to the ID number in txtNumventa. The full
     * outer joins to ventadet and productos give one result row per detail line. A sale with three
     * lines therefore appears three times, each with that line's vehicle origin. Errors show a
     * message and leave whatever rows were already added.
     */
    private void busVentas() {
        // Rows are removed from the last index down, so each removal does not shift the indexes
        // still to be visited.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            Connection con = Conexion.conectar();
            String sql = "select trim(cli_cedula)cli_cedula,ven_deposito,ven_nro, "
                    + "trim(cli_nombre)cli_nombre,trim(cli_apelli)cli_apelli, ven_total,ven_efectivo,"
                    + "trim(ven_fecha)ven_fecha,trim(ven_hora)ven_hora, trim(empleado.emp_nombre)emp_nombre,"
                    + "trim(emp_apelli)emp_apelli,ven_tipo, ven_nropresupuesto,emp_cod,"
                    + "trim(ven_numerofactura)ven_numerofactura, trim(orv_descripcion)orv_descripcion,"
                    + "venc_inientrega, empresa.emp_cod AS codigoe , trim(empresa.emp_empresa) as empr , "
                    + "case when ven_tercero = 1 then 'VENTA TERCERO' else '' end as terceros "
                    + " from ventacab  full outer join ventadet on det_nro = ven_nro  "
                    + "full outer join productos on pro_codori = det_codprod  full outer "
                    + "join origen_vehiculo on orv_codigo = pro_origenventa full outer join"
                    + " ventacre on venc_numventa = ven_nro  left join clientes on cli_cedula"
                    + " = ven_cliente  left join empleado on emp_nro = ven_vendedor  left join "
                    + "empresa on emp_cod = ven_empresa  where ven_confirmado=4 and ven_borrado = 0 ";

            // The ID filter is bound as a parameter and compared exactly to cli_cedula. The
            // emptiness test trims the text, but the bound value is the raw text, so surrounding
            // spaces become part of the compared value.
            boolean filtraCedula = txtNumventa.getText().trim().length() > 0;
            if (filtraCedula) {
                sql = sql.concat(" and cli_cedula = ?");
            }
            sql = sql.concat(" and ven_deposito=" + conf.getPc_deposito());
            sql = sql + " order by ven_nro";
            System.out.println(sql);
            // A scrollable result set is required because the row consumed by the first next is
            // stepped back with previous.
            PreparedStatement ps = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
            if (filtraCedula) {
                ps.setString(1, txtNumventa.getText());
            }
            ResultSet rs = ps.executeQuery();
            // rs.next moves onto the first row, and previous returns the cursor before it so the
            // while loop reads from the first row. With two rows: next lands on row 1, previous
            // goes before row 1, and the loop reads rows 1 and 2. With no rows, the cursor stays
            // before the start and the loop reads nothing.
            if (rs.next() || actualiza) {
                for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                    modelo.removeRow(i);
                }
                actualiza = false;
            }
            rs.previous();
            // se procede a crear la tabla con los datos
            while (rs.next()) {
                String[] dat = new String[13];
                dat[0] = rs.getString("ven_nro");
                dat[1] = ut.trim(rs.getString("cli_nombre")) + " " + ut.trim(rs.getString("cli_apelli"));
                dat[2] = ut.cambDecimal(rs.getDouble("ven_total"));
                dat[3] = ut.cambDecimal(rs.getDouble("ven_efectivo"));
                dat[4] = ut.trim(rs.getString("ven_fecha")) + " " + ut.trim(rs.getString("ven_hora"));
                dat[5] = ut.trim(rs.getString("emp_nombre")) + " " + ut.trim(rs.getString("emp_apelli"));
                // Type 3 is shown as CREDITO CON ENTREGA and type 2 as CREDITO; every other type,
                // including 1, is shown as CONTADO.
                if (rs.getInt("ven_tipo") == 3) {
                    dat[6] = "CREDITO CON ENTREGA";
                } else if (rs.getInt("ven_tipo") == 2) {
                    dat[6] = "CREDITO";
                } else {
                    dat[6] = "CONTADO";
                }
                dat[7] = rs.getInt("ven_nropresupuesto") + "";
                // A company code of 0 leaves column 8 empty; getInt also returns 0 for the NULL of
                // an unmatched left join. tablaMouseClicked treats an empty cell as "pick a
                // company first". Otherwise the cell reads the code, " - " and the name.
                if (rs.getInt("emp_cod") > 0) {
                    dat[8] = rs.getInt("codigoe") + " - " + ut.trim(rs.getString("empr"));
                } else {
                    dat[8] = "";
                }

                // Columns 9 and 10 take the text as returned, so they are null when the sale has
                // no invoice number or no product origin.
                dat[9] = rs.getString("ven_numerofactura");
                dat[10] = rs.getString("orv_descripcion");
                // A sale with no ventacre row gives NULL here, which getDouble reads as 0, so cash
                // sales show a zero entrega.
                dat[11] = ut.cambDecimal(rs.getDouble("venc_inientrega"));
                dat[12] = rs.getString("terceros");
                modelo.addRow(dat);
            }
            // se cierra la conexion
            if (con != null) {
                con.close();
            }
            if (rs != null) {
                rs.close();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta " + e);
            e.printStackTrace();
        }
    }

    /**
     * Stores the cashier id used by the collection dialogs and cargaPago, together with the user
     * object.
     */
    public void Login(int usuari, boolean login, UsuarioVO usuaA) {
        usuario = usuari;
        usua = usuaA;
    }

    /**
     * Opens the matching collection dialog for a sale still in state 4. Type 1 uses FormCajaCobro1
     * with the sale total and passes cod to its static mostrarEntregas. Type 3 loads installment 0
     * and uses FormCajaCobro with that installment's amount. Type 2, and sales in any other state,
     * open nothing.
     */
    private void cobVenta(int venta, String cod) {
        VentacabVO vc = DAOVenta.BuscaVenta(venta);
        VentacoutVO cent;
        if (vc != null && vc.getCodigo() > 0 && vc.getVen_confirmado() == 4) {

            if (vc.getTipoventa() == 1) { //CONTADO
                FormCajaCobro1 caja = new FormCajaCobro1(this, true);
                caja.lPago(vc.getTotal(), usuario, venta, vc.getCliente().getCedula(), vc.getTipoventa(), ut.fechaActual());
                FormCajaCobro1.mostrarEntregas(cod);
                caja.show();
            }
            if (vc.getTipoventa() == 3) {//CREDITO CON ENTREGA
                cent = DAOVentacuota.Busca2("select * from vencuota where vcta_numventa = " + venta + " and vcta_numcuota = 0");
                FormCajaCobro caja = new FormCajaCobro(this, true);
                caja.lPago(cent.getTotalpagar(), usuario, venta, vc.getCliente().getCedula(), vc.getTipoventa(), ut.fechaActual());
                caja.show();
            }
        }
    }

    public void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoperacion, String fecha) {

    }

    /**
     * Whatever values are passed, it clears the ID filter, puts focus back on it, sets actualiza
     * and reloads the full list.
     */
    public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal, int pago) {
        txtNumventa.setText("");
        txtNumventa.requestFocus();
        actualiza = true;
        busVentas();
    }

    /**
     * Maps shortcut keys to buttons through doClick, so they follow the same path as a mouse
     * click, including btnSalir's confirmation: F11 and Escape exit, F1 shows entregas, F8 opens
     * FormReVenta. Independent ifs let one method serve every key listener in the dialog.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F1) {
            btnVerEntrega.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnImpLegal.doClick();
        }
    }

    public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Copies the stored general exchange rates into the eight labels once at construction. The
     * timer only reloads the table, so these labels do not change while the dialog stays open.
     */
    private void ajustarPanelCotizacion() {
        CotizacionVO cot = DAOCotizacion.consultar();
        txtCompraDolar.setText(ut.cambDecimal(cot.getDolarcompra()));
        txtVentaDolar.setText(ut.cambDecimal(cot.getDolarventa()));
        txtCompraReal.setText(ut.cambDecimal(cot.getRealcompra()));
        txtVentaReal.setText(ut.cambDecimal(cot.getRealventa()));
        txtCompraPeso.setText(ut.cambDecimal(cot.getPesocompra()));
        txtVentaPeso.setText(ut.cambDecimal(cot.getPesoventa()));
        txtCompraEuro.setText(ut.cambDecimal(cot.getEurocompra()));
        txtVentaEuro.setText(ut.cambDecimal(cot.getEuroventa()));

    }
    
    /**
     * Joins the approved entregas of a presupuesto into one line, each written as detail, " POR LA
     * SUMA DE ", amount and currency. Each row goes in front of the text so far, so rows A then B
     * give "B -- A -- ". On error it returns what was built, and the finally block still
     * disconnects, since finally runs even after the return in catch.
     */
    private String saberEntregaVenta(int presupuesto) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT detalle, monto, moneda FROM entrega_aprobar where id_aprobarventa =" + presupuesto;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                String entreg = DB.resultset.getString("detalle") + " POR LA SUMA DE " + ut.cambDecimal(DB.resultset.getDouble("monto")) + " " + DB.resultset.getString("moneda");
                volver = entreg + " -- " + volver;
            }
        } catch (Exception e) {
            return volver;
        }finally{
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Fills the disabled cash-quote fields only when a stored quote exists (id above 0); otherwise
     * they keep "0" from initComponents.
     */
    private void cargarCotizacionContado() {
        Cotizacion_contadoVO Cotizacion_contado = DAOCotizacion_contado.buscaCotizacion_contado();
        if (Cotizacion_contado.getCtc_id() > 0) {
            txtCtc_dolarcompra1.setText(ut.cambDecimal(Cotizacion_contado.getCtc_dolarcompra()));
            txtCtc_dolarventa1.setText(ut.cambDecimal(Cotizacion_contado.getCtc_dolarventa()));
            txtCtc_realcompra1.setText(ut.cambDecimal(Cotizacion_contado.getCtc_realcompra()));
            txtCtc_realventa1.setText(ut.cambDecimal(Cotizacion_contado.getCtc_realventa()));
            txtCtc_pesocompra1.setText(ut.cambDecimal(Cotizacion_contado.getCtc_pesocompra()));
            txtCtc_pesoventa1.setText(ut.cambDecimal(Cotizacion_contado.getCtc_pesoventa()));
            txtCtc_eurocompra1.setText(ut.cambDecimal(Cotizacion_contado.getCtc_eurocompra()));
            txtCtc_euroventa1.setText(ut.cambDecimal(Cotizacion_contado.getCtc_euroventa()));
        }
    }
}
