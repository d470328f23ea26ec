/*
 * Swing dialog that lists credit-approval requests from the aprobacion_creditos table, filtered by
 * branch, approval state, sold flag, date range and client cedula, and lets the user open a
 * request's detail or its status editor. The constructor builds the widgets, sets both date
 * pickers to today and installs the ten-column model. It then marks pending requests older than
 * ten days as rejected through index and fills the branch combo, whose selection events start a
 * search. buscar rebuilds the SQL from the current filters, refills the table model and adds a
 * filter-and-sort layer whose events keep the CANTIDAD box equal to the visible row count. Double
 * click, F5 and F8 on the table open other dialogs by the request id in column 0, and F5 and F8
 * requery after the modal dialog closes; the logged-in user number lives in a static field set by
 * Login and handed to those dialogs.
 */
package formularios.PreVentas;

import Controler.DAOAprobacion;
import Controler.DAOCliente;
import Controler.DAODeposito;

import Model.ClienteVO;
import Model.DepositoVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.OsObjectArray;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.CadConexion;
import jdbc.Conexion;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Modal dialog for querying approval requests; it implements InterfaceClientes and
 * InterfaceSeguridad, so it exposes buscaCliente, pagaCliente and Login to the code that opens it
 * or the dialogs it opens.
 */
@SuppressWarnings("serial")
public class FormConsultaAprobacion extends javax.swing.JDialog implements InterfaceClientes,InterfaceSeguridad {

    /**
     * Text field that is created and given text in initComponents but is never placed in any
     * layout or read by this class.
     */
    private JTextField txtcantidaddellate;

    /** Creates new form FormConsultaAprobacion */
    public FormConsultaAprobacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        
        // Both pickers start at today, so a date-filtered search with no further input covers only
        // the current day.
        txtFechaInicio.setDate(new Date());
        txtFechafin.setDate(new Date());
        // Replaces the placeholder four-column model from initComponents with the ten-column model
        // that buscar fills.
        table();
        // Marks as rejected every pending request older than ten days before the user sees the
        // list.
        index();
        // Reloads the branch combo from the deposito table; the first added item becomes the
        // selected one, which can fire comboEmpresaActionPerformed and so run a search.
        addItemDeposito();
   
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        this.txtcantidaddellate = new JTextField();
        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel31 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        // The hint field shows "Cedula" while empty; its key handlers accept digits only and look
        // up the client on Enter.
        txtCliente = new JTextFieldHint(new JTextField(),"vacio", "Cedula");
        btnVercli = new javax.swing.JButton();
        txtFechaInicio = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtFechafin = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jButtonGenerar = new javax.swing.JButton();
        jCheckfecha = new javax.swing.JCheckBox();
        jCheckcliente = new javax.swing.JCheckBox();
        jcestado = new javax.swing.JComboBox<String>();
        jLabel5 = new javax.swing.JLabel();
        comboEmpresa = new javax.swing.JComboBox();
        jLabel2 = new javax.swing.JLabel();
        jcvendido = new javax.swing.JComboBox<String>();
        jLabel3 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tbpagos = new javax.swing.JTable();
        btnimprimir = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();
        txtcantidad = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        txtcantidaddellate.setText("jTextField1");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(255, 255, 255));

        jLabel31.setFont(new java.awt.Font("Roboto", 1, 14));
        jLabel31.setForeground(new java.awt.Color(0, 0, 153));
        jLabel31.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel31.setText("LISTADO DE APROBACION");

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        txtCliente.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtCliente.setHorizontalAlignment(SwingConstants.LEFT);
        // Selecting all text on focus lets a new cedula overwrite the old one directly.
        txtCliente.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtClienteFocusGained(evt);
            }
        });
        txtCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtClienteKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtClienteKeyTyped(evt);
            }
        });

        btnVercli.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        btnVercli.setText("F2 VER");
        btnVercli.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });

        txtFechaInicio.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtFechaInicio.setMinSelectableDate(new java.util.Date(-62135751502000L));
        // The key handlers registered on the picker components have empty bodies; Enter inside the
        // typed date text is handled by the listeners added on the editor's text field further
        // down.
        txtFechaInicio.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechaInicioKeyPressed(evt);
            }
        });

        txtFechafin.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtFechafin.setMinSelectableDate(new java.util.Date(-62135751502000L));
        txtFechafin.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechafinKeyPressed(evt);
            }
        });

        jButtonGenerar.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jButtonGenerar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_buscador12.png"))); // NOI18N
        jButtonGenerar.setText("BUSCAR");
        jButtonGenerar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButtonGenerar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGenerarActionPerformed(evt);
            }
        });
        jButtonGenerar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jButtonGenerarKeyPressed(evt);
            }
        });

        jCheckfecha.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jCheckfecha.setText("FECHA");

        jCheckcliente.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jCheckcliente.setText("CLIENTE");
        jCheckcliente.setHorizontalAlignment(SwingConstants.LEFT);
        jCheckcliente.setHorizontalTextPosition(SwingConstants.RIGHT);

        jcestado.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jcestado.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "EN PROCESO", "APROBADO", "RECHAZADO", "TODOS" }));

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel5.setText("ESTADO");

        comboEmpresa.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        comboEmpresa.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TODOS", "EMPRESA UNO", "EMPRESA DOS", "EMPRESA TRES" }));
        comboEmpresa.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // Each selection change clicks BUSCAR, so picking a branch requeries at once.
        comboEmpresa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboEmpresaActionPerformed(evt);
            }
        });

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("SUCURSAL:");

        jcvendido.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // buscar reads the index, not the text: 0 applies no filter, 1 keeps rows with a sale
        // count above zero, and 2 keeps rows without one.
        jcvendido.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "TODOS", "SI", "NO" }));
        // Like the branch combo, changing this selection runs a new search immediately.
        jcvendido.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcvendidoActionPerformed(evt);
            }
        });

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel3.setText("VENDIDO:");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGap(12)
                            .addComponent(jCheckcliente, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED, 313, Short.MAX_VALUE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(comboEmpresa, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(txtCliente)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)))
                            .addPreferredGap(ComponentPlacement.RELATED)))
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 197, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                            .addGroup(Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jcvendido, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addComponent(jcestado, GroupLayout.PREFERRED_SIZE, 187, GroupLayout.PREFERRED_SIZE)))
                    .addGap(18)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(txtFechaInicio, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(txtFechafin, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE))
                        .addComponent(jCheckfecha, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jButtonGenerar, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, 17, Short.MAX_VALUE)
                            .addGap(13)
                            .addComponent(jcestado, GroupLayout.DEFAULT_SIZE, 22, Short.MAX_VALUE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGap(10)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addGap(9)
                                    .addComponent(jButtonGenerar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                            .addComponent(jCheckfecha, GroupLayout.PREFERRED_SIZE, 19, Short.MAX_VALUE)
                                            .addGap(13))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                            .addComponent(jCheckcliente, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                            .addGap(11)))
                                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(txtFechafin, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(txtFechaInicio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                            .addComponent(txtCliente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addGap(0, 0, Short.MAX_VALUE))
                                        .addComponent(btnVercli, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(comboEmpresa)
                            .addComponent(jcvendido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3))
                        .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(7))
        );
        ((JTextField)this.txtFechafin.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            // Both listeners on the end-date editor forward every key press to botonGen, whose
            // body is empty, so typing in the date text triggers no search by itself.
            public void keyPressed(KeyEvent e) {
                if(e.getKeyChar() == e.VK_ENTER) {};
                botonGen(e);
            }});
        ((JTextField)this.txtFechafin.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if(e.getKeyChar() == e.VK_ENTER) {	};
                botonGen(e);
            }});

        jPanel3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "LISTADO", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Roboto", 0, 12))); // NOI18N

        tbpagos.setFont(new Font("Roboto", 0, 13));
        tbpagos.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String[] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Fixed column order matters because the handlers read values by column index (0 id, 6
        // state, 7 observation).
        tbpagos.getTableHeader().setReorderingAllowed(false);
        // Double click opens the request detail; the key listener below handles F5 and F8.
        tbpagos.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tbpagosMouseClicked(evt);
            }
            public void mousePressed(MouseEvent evt) {
                tbpagosMousePressed(evt);
            }
        });
        tbpagos.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tbpagosKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                tbpagosKeyReleased(evt);
            }
        });
        jScrollPane2.setViewportView(tbpagos);

        btnimprimir.setFont(new Font("Roboto", 0, 12)); // NOI18N
        btnimprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnimprimir.setText("IMPRIMIR");
        btnimprimir.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnimprimir.setHorizontalTextPosition(SwingConstants.CENTER);
        btnimprimir.setVerticalAlignment(SwingConstants.BOTTOM);
        btnimprimir.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnimprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnimprimirActionPerformed(evt);
            }
        });

        jLabel6.setFont(new Font("Roboto", 0, 14));
        jLabel6.setText("CANTIDAD:");

        txtcantidad.setEditable(false);
        txtcantidad.setBackground(new Color(51, 255, 204));
        txtcantidad.setFont(new Font("Roboto", 0, 14));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnSalir.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        jLabel1.setFont(new Font("Roboto", 0, 12));
        jLabel1.setForeground(new Color(255, 51, 51));
        // On-screen hint for the two table actions handled by tbpagosMouseClicked and
        // tbpagosKeyPressed.
        jLabel1.setText("*DOBLE CLICK VER DETALLE      - F5 ACTUALIZAR ESTADO");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jScrollPane2)
                        .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addComponent(jLabel6, GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(txtcantidad, GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
                                    .addGap(435))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 446, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                            .addComponent(btnimprimir, GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(btnSalir, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                            .addGap(13)))
                    .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 384, GroupLayout.PREFERRED_SIZE)
                    .addGap(18)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(btnSalir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btnimprimir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addComponent(jLabel1)
                            .addGap(22)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(txtcantidad)
                                .addComponent(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                    .addGap(20))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addGap(10)
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jLabel31, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel1, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel3, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(15))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(10)
                    .addComponent(jLabel31, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(10)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(10)
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );

        // The dialog opens at a fixed size, centred on the screen because the relative component
        // is null.
        setSize(new Dimension(1133, 719));
        setLocationRelativeTo(null);
    }// </editor-fold>

    private void txtClienteFocusGained(FocusEvent evt) {
        txtCliente.selectAll();
    }

    /**
     * On Enter, resolves the typed cedula to a client code stored in cod_cliente, or offers to
     * create the client if the lookup returns a code of 0 or less.
     */
    private void txtClienteKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The empty-text check comes first so parseInt is not reached with ""; the text must
            // also fit in an int, and a value of 0 is sent to the else branch, which asks for a
            // code and resets the field to "0".
            if (!txtCliente.getText().equals("") && Integer.parseInt(txtCliente.getText()) > 0) {
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCliente.getText());
                // The DAO returns a ClienteVO whose code is above zero only when a client with
                // this cedula exists.
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    cod_cliente = cliente.getCodigo();
                    System.out.println("CODIGO CLI==" + cod_cliente);

                } else {
                    // The confirmation dialog is modal, so execution waits here until the user
                    // answers; a return status of 1 means the user accepted.
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus() == 1) {
                        // The client form receives the typed cedula, gets the current static user
                        // number through Login, and is told to load its data before being shown.
                        AbmClientes creaCliente = new AbmClientes(this, txtCliente.getText());
                        creaCliente.Login(usuarios, true, null);
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCliente.setText("0");
            }
        }
        // Runs after the Enter handling for every key pressed, but botonGen has an empty body.
        botonGen(evt);
    }

    private void txtClienteKeyTyped(KeyEvent evt) {
        soloEntero(evt);
    }

    /**
     * Blocks any typed character that is not a digit, backspace, carriage return or delete;
     * blocked keys beep and are consumed so they never reach the text field. For example, typing
     * "a" beeps and leaves the text unchanged, while "7" is inserted.
     */
    private void soloEntero(KeyEvent e) {
        char c = e.getKeyChar();
        if (!Character.isDigit(c)) {
            if (c != KeyEvent.VK_BACK_SPACE && c != '\r' && c != KeyEvent.VK_DELETE) {
                getToolkit().beep();
                e.consume();
            }
        }
    }

    /**
     * Opens the client search dialog with origin 1; the dialog receives this form as its owner.
     */
    private void btnVercliActionPerformed(ActionEvent evt) {
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Required by InterfaceClientes; this form keeps no payment state, so the body is empty.
     */
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total,
                            double saldo, int numcuo, String cli, double interes, String fecha) {
    }

    private void jButtonGenerarActionPerformed(ActionEvent evt) {
        buscar();
    }

    private void jButtonGenerarKeyPressed(KeyEvent evt) {
    }

    /**
     * Closes only this dialog; main adds a listener for the window-closing event that exits the
     * process, which this button does not use.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void txtFechafinKeyPressed(KeyEvent evt) {
    }

    private void txtFechaInicioKeyPressed(KeyEvent evt) {
    }

    /**
     * A double click opens the detail dialog for the selected request; the id and observation are
     * read from view columns 0 and 7, which hold the Strings buscar inserted.
     */
    private void tbpagosMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            if (tbpagos.getRowCount() > 0) {
                try {
                    // getSelectedRow is -1 when nothing is selected, so getValueAt throws; that
                    // exception, like a non-numeric id, is caught below and shown as an error
                    // message.
                    Integer id = Integer.parseInt((String) tbpagos.getValueAt(tbpagos.getSelectedRow(), 0));
                    // The observation is trimmed before display; the static ut helper does the
                    // trimming.
                    String obs = ut.trim((String) tbpagos.getValueAt(tbpagos.getSelectedRow(), 7));
                    FormDetalleAprobacionDocumentos dialog = new FormDetalleAprobacionDocumentos(this, true);
                    dialog.buscar(id);
                    // txtobservacion is a static field of the detail dialog, so it is filled
                    // through the class after buscar(id) has loaded that dialog's data.
                    FormDetalleAprobacionDocumentos.txtobservacion.setText(obs);

                    dialog.show();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(this, "ERROR " + e.getMessage());
                }
            }
        }
    }
    /**
     * F5 opens the status editor only for requests still "EN PROCESO"; F8 opens it for any
     * request, but only when the static user number equals 1989. Both paths requery afterwards.
     */
    private void tbpagosKeyPressed(KeyEvent evt) {
        if (this.tbpagos.getRowCount() > 0) {
            int i = tbpagos.getSelectedRow();
            if (evt.getKeyCode() == KeyEvent.VK_F5 && i >= 0) {
                // Column 0 holds the id and column 6 holds the state text produced by the SQL CASE
                // in buscar.
                String id = tbpagos.getValueAt(i, 0).toString();
                String estado= tbpagos.getValueAt(i, 6).toString();
                		
                	
                	// The comparison uses the exact label from the SQL CASE, so a request already
                	// approved or rejected ignores F5.
                	if(estado.equals("EN PROCESO")) {
                    // The editor gets the current static user number and the request id before
                    // being shown modally.
                    FormAprobacionUpdate form=new FormAprobacionUpdate(null,true);
                    form.Login(usuarios);
                    form.pasarID(Integer.parseInt(id));
                    form.show();
                    // Because the editor is modal, this search runs only after it closes, so the
                    // list shows the updated state.
                    buscar();
                	}
                    
                   
            }
            // F8 skips the "EN PROCESO" check that F5 applies.
            if(usuarios==1989) {
            	if(evt.getKeyCode() == KeyEvent.VK_F8 && i >= 0) {
                    String id = tbpagos.getValueAt(i, 0).toString();
                    FormAprobacionUpdate form=new FormAprobacionUpdate(null,true);
                    form.Login(usuarios);
                    form.pasarID(Integer.parseInt(id));
                    form.show();
                    buscar();
            	}
            }
            
        }
    }
    
    private void tbpagosKeyReleased(KeyEvent evt) {
    }

    private void tbpagosMousePressed(MouseEvent evt) {
    }


    private void btnimprimirActionPerformed(ActionEvent evt) {
        if (tbpagos.getRowCount() > 0) {
            String empresa = comboEmpresa.getSelectedItem().toString();
            ut.exportarTablaAPDF(tbpagos, this,"LISTADO DE APROBACION - "+empresa);
        }
    }

    /**
     * doClick goes through the BUSCAR button's action listener, which calls buscar.
     */
    private void comboEmpresaActionPerformed(ActionEvent evt) {
        jButtonGenerar.doClick();
    }

    /**
     * The sold-flag filter takes effect immediately, without pressing BUSCAR.
     */
    private void jcvendidoActionPerformed(ActionEvent evt) {
        buscar();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launcher: the dialog is created on the event thread with a throwaway parent
        // frame, and closing it exits the process.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormConsultaAprobacion dialog = new FormConsultaAprobacion(new javax.swing.JFrame(), true);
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
     * Shared helper for trimming, date-to-string conversion and PDF export; being static, it is
     * one instance for every dialog of this class.
     */
    public static utGen ut = new utGen();
    /**
     * The two lists start as null and no code in this class assigns or reads them.
     */
    List<VentacredVO> listacred = null;
    List<VentacoutVO> listacuot = null;

    // Variables declaration
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JComboBox comboEmpresa;
    private javax.swing.JButton jButtonGenerar;
    private javax.swing.JCheckBox jCheckcliente;
    private javax.swing.JCheckBox jCheckfecha;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel31;

    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JComboBox<String> jcestado;
    private javax.swing.JComboBox<String> jcvendido;
    private javax.swing.JTable tbpagos;
    private javax.swing.JButton btnimprimir;
    private JTextField txtcantidad;
    private JTextField txtCliente;
    private com.toedter.calendar.JDateChooser txtFechaInicio;
    private com.toedter.calendar.JDateChooser txtFechafin;
    // End of variables declaration

    private void botonGen(KeyEvent evt) {
    }

    /**
     * Fills the client field and cod_cliente from a cedula; empty, blank or "0" input is ignored,
     * and so is a cedula the DAO does not find, which leaves the current field text unchanged.
     */
    public void buscaCliente(String codigo) {
        // Both checks use the trimmed value, so "  0 " is treated like "0" and skipped.
        if (ut.trim(codigo).length() > 0 && !ut.trim(codigo).equals("0")) {
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCliente.setText(String.valueOf(cliente.getCedula()));
                cod_cliente = cliente.getCodigo();
            }
        }
    }

    /**
     * Static, so the user number set through Login on any instance applies to all instances; it
     * stays 0 until Login is called, which matters for the F8 check and for the dialogs that
     * receive it.
     */
    public static int usuarios = 0;
    /**
     * Client code from the last successful lookup by Enter or buscaCliente; 0 means none has been
     * resolved. The search filters on the cedula text, not on this code.
     */
    public int cod_cliente = 0;
	private List<String[]> list;
	
	

    /**
     * Only the user number is kept; the login flag and the UsuarioVO are ignored.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios = usuario;

    }
    
    /**
     * Holds the listed rows; buscar empties and refills it, and its column identifiers are set
     * once in table().
     */
    private TableModel modelo = new TableModel();
    
    private TableModel modelo1 = new TableModel();

    /**
     * Sets the ten column headers, swaps the model into the table, applies RenderGenerico to every
     * Object-typed cell and sets the preferred widths. The header order must match the String
     * array built per row in buscar.
     */
    private void table() {
        String[] col = { "NRO.", "CLIENTE", "CEDULA", "TELEFONO","FECHA","VENDEDOR", "ESTADO", "OBSERVACION","USUARIO","VENDIDO" };
        this.modelo.setColumnIdentifiers(col);
        this.tbpagos.setModel(this.modelo);

        this.tbpagos.setDefaultRenderer(Object.class, new RenderGenerico());

        // These are preferred widths only; the table's resize mode can still stretch the columns
        // to fill the viewport.
        this.tbpagos.getColumnModel().getColumn(0).setPreferredWidth(10);
        this.tbpagos.getColumnModel().getColumn(1).setPreferredWidth(100);
        this.tbpagos.getColumnModel().getColumn(2).setPreferredWidth(60);
        this.tbpagos.getColumnModel().getColumn(3).setPreferredWidth(60);
        this.tbpagos.getColumnModel().getColumn(4).setPreferredWidth(80);
        this.tbpagos.getColumnModel().getColumn(5).setPreferredWidth(80);
        this.tbpagos.getColumnModel().getColumn(6).setPreferredWidth(80);
        this.tbpagos.getColumnModel().getColumn(7).setPreferredWidth(60);
        this.tbpagos.getColumnModel().getColumn(8).setPreferredWidth(30);
        this.tbpagos.getColumnModel().getColumn(9).setPreferredWidth(30);
    }

    /**
     * Clears the table, builds one SQL string from the filter widgets, runs it and loads one
     * String row per record, then counts rows and reapplies filtering and sorting.
     */
    private void buscar() {
    	
        int cantidad = 0;
        // Rows are removed from the last to the first so that each removal leaves the indices
        // still to be removed unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {
            // The base query converts the numeric estado to a label (0 EN PROCESO, 1 APROBADO, any
            // other value RECHAZADO), builds full client and seller names, and derives SI/NO from
            // the sale count. Left joins keep requests without a matching client, employee, sale
            // or user. Only rows with borrado=0 are listed.
            String busca="Select ap.id,ap.cedula,ap.fecha,ap.estado,ap.motivo,ap.usuario,ap.vendedorid,ap.maquina,ap.borrado,ap.fechabd,cli_tel,\n case when ap.estado = 0 then 'EN PROCESO' when ap.estado = 1 then 'APROBADO' else 'RECHAZADO'  END as estados,trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre,e.us_login,trim(emp_nombre) || ' ' || trim(emp_apelli) as nombrevendedor,\n COALESCE(vm.vendido,0) venta,case when vm.vendido > 0 then 'SI'  else 'NO'  END as vendido  from aprobacion_creditos ap\n"
                    + "left join clientes on cli_cedula=ap.cedula \n"
                    + "left join empleado on emp_nro=ap.vendedorid\n "
        			+ "left join aprobacion_ventas vm on vm.ven_cliente=ap.cedula \n"        			
                    + "left join usuario e on usuario = e.us_nro where borrado=0";
            
            if(comboEmpresa.getSelectedIndex()>0) {
            	busca+=" and empleado.emp_empresa=" +((DepositoVO) comboEmpresa.getSelectedItem()).getCodigo();
            }
           
            // Both stored and selected dates are parsed with the dd/MM/yyyy pattern, so
            // ut.dataString must produce that format. BETWEEN includes both ends, so start and end
            // on the same day match that day.
            if (jCheckfecha.isSelected()) {
                busca += " and to_timestamp(TRIM(fecha),'dd/MM/yyyy') between to_timestamp('" + ut.dataString(txtFechaInicio.getDate()) + "','dd/MM/yyyy') and to_timestamp('" + ut.dataString(txtFechafin.getDate()) + "','dd/MM/yyyy')\n";
            }
            // This is the only ? placeholder in the query, so it is bound as parameter 1 after
            // prepareStatement.
            if (jCheckcliente.isSelected()) {
                busca += " and cedula::text = ? \n";
            }
            if (jcestado.getSelectedIndex() < 3) {
                busca += " and estado=" + jcestado.getSelectedIndex();
            }
            
            // SI keeps rows whose joined sale count is above zero; NO keeps rows with no matching
            // sale (null) or a zero count.
            if (jcvendido.getSelectedIndex() > 0) {
        		if(jcvendido.getSelectedIndex()==1)
        			busca += " and vm.vendido > 0 ";
        		else
        			busca += " and (vm.vendido isNull or vm.vendido=0)";
             
            }

            // Sorting by the stored fechabd lists the oldest requests first.
            busca += " order by fechabd asc";
            System.out.println("mi sql"+busca);
            // Opens the shared connection that getConn returns; the finally block closes it
            // whether the query succeeds or fails.
            CadConexion.conectar();
            PreparedStatement ps;
            Connection con=CadConexion.getConn();
            ps = con.prepareStatement(busca);
            System.out.println(ps.toString());
            // Binds the trimmed, upper-cased cedula to the client placeholder only when that
            // filter was appended, matching the parameter count.
            if (jCheckcliente.isSelected()) {
                ps.setString(1, ut.trim(txtCliente.getText()).toUpperCase());
            }
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
              
                // Array positions follow table()'s header order: id, name, cedula, phone, date,
                // seller, state label, reason, user login, SI/NO.
                this.modelo.addRow(new String[]{rs.getString("id"), rs.getString("nombre"), rs.getString("cedula"),
                        rs.getString("cli_tel"),rs.getString("fecha"), rs.getString("nombrevendedor"), rs.getString("estados"),rs.getString("motivo"),rs.getString("us_login"),rs.getString("vendido")});
                cantidad += 1;
                
            }
            // Shows the number of rows loaded; after any sort or filter change, calculoTabla
            // replaces it with the visible count.
            this.txtcantidad.setText(cantidad + "");

            rs.close();
            ps.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "ERROR " + ex.getMessage());
        } finally {
            // Runs after success or after the error was shown, so the connection is closed in both
            // cases.
            CadConexion.close();
        }
        
        // Adds the searchable column filter to the table after each reload; the returned JTable is
        // then used for installing the sorter.
        JTable tb = TableRowFilterSupport.forTable(this.tbpagos).searchable(true).apply();
        // A fresh sorter on the current model uses Comparador for every column instead of the
        // default string comparison.
        TableRowSorter sorter = new TableRowSorter(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());

        }
        // Any sort or filter change recounts the visible rows, so CANTIDAD follows the filtered
        // view.
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla();
            }
        });
        tb.setRowSorter(sorter);
    }

    /**
     * Counts the rows the JTable currently shows; with a row sorter installed, getRowCount returns
     * the row count in the view after filtering. For example, 40 loaded rows filtered down to 12
     * set CANTIDAD to 12.
     */
    private void calculoTabla() {
        int cantidad = 0;
        for (int i = 0; i < tbpagos.getRowCount(); i++) {
            cantidad += 1;
        }
        this.txtcantidad.setText(cantidad + "");

    }
    
    
    /**
     * Returns the pending requests (estado 0) whose text date is more than ten days before now;
     * the connection stays open for the caller to close, and on error the method shows a message
     * and returns null.
     */
    public ResultSet getCheckAprobacion() {
        Connection con = Conexion.conectar();
        try {
            // fecha is stored as dd/mm/yyyy text and converted with TO_DATE so it can be compared
            // with now() minus a ten-day interval.
            String sql = "SELECT id,fecha,estado FROM aprobacion_creditos WHERE TO_DATE(fecha, 'dd/mm/yyyy') < (now() - '10 day'::INTERVAL) and estado=0";
            return con.prepareStatement(sql).executeQuery();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar aprobaciones .!" + ex);
            return null;
        }
    }
    /**
     * Sets estado to 2 for each request getCheckAprobacion returns, which buscar then labels
     * RECHAZADO, and prints how many were changed.
     */
    public void index() {
    	int contador=0;
		DAOAprobacion dao =new DAOAprobacion();
		try {
			// If the query failed and returned null, the loop's first next() call throws, and the
			// catch below shows the error instead.
			ResultSet aprobacion=getCheckAprobacion();
			while(aprobacion.next()){
				OsObjectArray params = new OsObjectArray();
				// Each update sends only the estado column, with value "2".
				params.add("estado","2");
				dao.updateEstado(aprobacion.getInt("id"),params);
				contador++;
			}
			// The ResultSet is reached through its statement to close the connection opened in
			// getCheckAprobacion; it is skipped when an update throws first.
			aprobacion.getStatement().getConnection().close();
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, "Error al buscar aprobaciones .!" + ex);
		}
    	
    	System.out.println("TOTAL APROBACION ACTUALIZADO="+contador);
    }
    
  
    private void addItemDeposito() {
        comboEmpresa.removeAllItems();
        comboEmpresa.addItem(" TODOS");
        // Each row from this query becomes a DepositoVO whose getCodigo value is the one buscar
        // uses in the emp_empresa filter.
        List<DepositoVO> lista = DAODeposito.lisdepoSQL("select  *  from deposito where dep_borrado=0 order by dep_nro asc");
        for (DepositoVO deposito : lista) {
        	comboEmpresa.addItem(deposito);
        }
    }

}
