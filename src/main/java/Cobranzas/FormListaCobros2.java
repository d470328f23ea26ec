/*
 * Shows a customer's credit accounts and the instalments of a chosen credit, with arrears
 * interest, a discount and several totals, and opens the printing, promissory-note and related
 * dialogs. Entering a cedula and pressing Enter looks the customer up and fills the credits table
 * through buscaCreditotbla. A mouse press or key release on a credit row loads chassis,
 * description and vendor, then the instalments through buscaCuotas2, which also writes every total
 * field. All widgets, both table models, the loaded lists, the customer and the interest and panel
 * settings are static, so every instance and static helpers such as pasarDatos share one set of
 * state.
 */
package Cobranzas;

import Controler.DAOCliente;
import Controler.DAOEmpresa_terceros;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOPedidopagare;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.PedidopagareVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.InterfaceSeguridad;
import Util.RenderCuota;
import Util.RenderGenerico;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import formularios.Caja.ForPagoRecibo;
import formularios.DlgBuscadorCiente;
import formularios.FormImpDesistirCuenta;
import formularios.FromListCuotaModiRef;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import jdbc.Conexion;
import jdbc.DB;

public class FormListaCobros2 extends JDialog implements InterfaceClientes,InterfaceCobroCliente,InterfaceSeguridad,InterfaceCobrocred {



    /**
     * Builds the widgets, then replaces the placeholder table models: Tablas puts modelo2 with the
     * 13 instalment headers on tabla2, and Tablalistado puts modelo with the 7 credit headers on
     * tabla1. The interest panel is hidden, so calculaInteres and the CON INTERES radio only
     * update labels nobody sees. iniciar fills the four exchange-rate labels. No customer is
     * loaded here; that starts from the cedula field or from pasarDatos.
     */
    public FormListaCobros2(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        Tablas();
        cmbMoneda();
       
        paneInteres.setVisible(false);
        iniciar();

        // Tablalistado also sets tabla2's default renderer to the shared RenderCuota; tabCuotas
        // replaces it with a new RenderGenerico each time instalments are loaded.
        Tablalistado();

    }

    /**
     * Creates every widget, places it at absolute coordinates and wires each event to the handler
     * methods below. The 4x4 models given to tabla1 and tabla2 here are placeholders that the
     * constructor replaces before the dialog is shown.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jPanel3 = new javax.swing.JPanel();
        jButton14 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla2 = new javax.swing.JTable();
        jButton2 = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel29 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        txtCliNombre = new javax.swing.JTextField();
        jLabel31 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtSaldo = new javax.swing.JTextField();
        jTextField2 = new javax.swing.JTextField();
        jTextField3 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jTextField5 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jTextField6 = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jTextField7 = new javax.swing.JTextField();
        jTextField8 = new javax.swing.JTextField();
        btn_pedido_pagare = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        txtMontoParaEstarAlDia = new javax.swing.JTextField();
        jPanel4 = new javax.swing.JPanel();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel14 = new javax.swing.JLabel();
        banMoneda4 = new javax.swing.JButton();
        banMoneda3 = new javax.swing.JButton();
        banMoneda5 = new javax.swing.JButton();
        banMoneda2 = new javax.swing.JButton();
        txtCdolar = new javax.swing.JLabel();
        txtCreal = new javax.swing.JLabel();
        txtCpeso = new javax.swing.JLabel();
        txtCeuro = new javax.swing.JLabel();
        paneInteres = new javax.swing.JPanel();
        rbConinteres = new javax.swing.JRadioButton();
        lbDiasatrasados = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        lbMontoatrasado = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lbTotalcuota = new javax.swing.JLabel();
        txtnro_credito = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        txtnot_interes = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        txtChasis = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        txtVendedor = new javax.swing.JTextField();
        btnFormaPago = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // When the window first opens, focus goes to the cedula field so the operator can type and
        // press Enter straight away.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 610, 990, -1));

        jButton14.setText("MODIFICAR DEUDA");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 710, 190, -1));

        tabla2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        tabla2.setModel(new javax.swing.table.DefaultTableModel(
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
        tabla2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tabla2MousePressed(evt);
            }
        });
        tabla2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla2);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 270, 1140, 250));

        jButton2.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButton2.setText("VER HISTORIAL");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 40, 250, 30));

        btnSalir.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 600, 160, 40));

        jLabel29.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel29.setText("CRED.:");
        getContentPane().add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 80, 40, 30));

        txtCodCliente.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The field starts as "0". jButton2ActionPerformed treats that value as no customer
        // loaded, and txtCodClienteKeyPressed restores it after an empty entry.
        txtCodCliente.setText("0");
        // Once a customer is found the field is disabled, and this colour is how the locked cedula
        // is drawn.
        txtCodCliente.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, 190, 30));

        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 40, 390, 30));

        jLabel31.setFont(new java.awt.Font("Roboto", 1, 17)); // NOI18N
        jLabel31.setForeground(new java.awt.Color(0, 0, 153));
        jLabel31.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel31.setText("DETALLE DE LA CUENTA");
        getContentPane().add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, 850, 20));

        jButton1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        jButton1.setText("IMPRIMIR C/ DESCUENTO");
        jButton1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 600, 220, 40));

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel1.setText("TOTAL SALDO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 530, 120, 20));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel2.setText("TOTAL INTERES :");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 530, 130, 20));

        jLabel4.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel4.setText("TOTAL DEUDA:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 530, 120, 20));

        txtSaldo.setEditable(false);
        txtSaldo.setBackground(new java.awt.Color(102, 255, 204));
        txtSaldo.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        getContentPane().add(txtSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 560, 120, -1));

        jTextField2.setEditable(false);
        jTextField2.setBackground(new java.awt.Color(102, 255, 204));
        jTextField2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        getContentPane().add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 560, 140, -1));

        jTextField3.setEditable(false);
        jTextField3.setBackground(new java.awt.Color(102, 255, 204));
        jTextField3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jTextField3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField3ActionPerformed(evt);
            }
        });
        getContentPane().add(jTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 560, 120, -1));

        jLabel5.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel5.setText("TOTAL PAGADO: ");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 530, 130, 20));

        jTextField4.setEditable(false);
        jTextField4.setBackground(new java.awt.Color(102, 255, 204));
        jTextField4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        getContentPane().add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 560, 120, -1));

        jLabel6.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel6.setText("TOTAL CUOTAS: ");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 530, 130, 20));

        jTextField5.setEditable(false);
        jTextField5.setBackground(new java.awt.Color(102, 255, 204));
        jTextField5.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        getContentPane().add(jTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 560, 120, -1));

        jLabel7.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel7.setText("DESCUENTO :");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 610, 80, 20));

        jTextField6.setEditable(false);
        jTextField6.setBackground(new java.awt.Color(204, 255, 204));
        jTextField6.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        getContentPane().add(jTextField6, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 610, 50, -1));

        jLabel10.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel10.setText("%");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 610, -1, 20));

        jLabel11.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel11.setText("T. DEUDA - DESCUENTO");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 590, 160, 20));

        jTextField7.setEditable(false);
        jTextField7.setBackground(new java.awt.Color(204, 255, 204));
        jTextField7.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jTextField7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField7ActionPerformed(evt);
            }
        });
        getContentPane().add(jTextField7, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 610, 80, -1));

        jTextField8.setEditable(false);
        jTextField8.setBackground(new java.awt.Color(204, 255, 204));
        jTextField8.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jTextField8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField8ActionPerformed(evt);
            }
        });
        getContentPane().add(jTextField8, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 610, 140, -1));

        btn_pedido_pagare.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btn_pedido_pagare.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_marcador.png"))); // NOI18N
        btn_pedido_pagare.setText("PED. PAGARE");
        btn_pedido_pagare.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btn_pedido_pagare.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_pedido_pagareActionPerformed(evt);
            }
        });
        getContentPane().add(btn_pedido_pagare, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 600, 150, 40));

        jLabel12.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel12.setText("VENDEDOR : ");
        getContentPane().add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 80, 30));

        txtDescripcion.setEditable(false);
        txtDescripcion.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 80, 590, 30));

        jLabel13.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel13.setText("TOTAL DEUDA P/ ESTAR AL DÍA:");
        getContentPane().add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 530, 210, 20));

        txtMontoParaEstarAlDia.setEditable(false);
        txtMontoParaEstarAlDia.setBackground(new java.awt.Color(102, 255, 204));
        txtMontoParaEstarAlDia.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtMontoParaEstarAlDia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtMontoParaEstarAlDiaActionPerformed(evt);
            }
        });
        getContentPane().add(txtMontoParaEstarAlDia, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 560, 160, -1));

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel4.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, 20, 140));

        jLabel14.setFont(new java.awt.Font("Ubuntu", 1, 10)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(255, 0, 0));
        jLabel14.setText("COTIZACIONES DEL DIA");
        jPanel4.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif"))); // NOI18N
        jPanel4.add(banMoneda4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 40, 20));

        banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif"))); // NOI18N
        jPanel4.add(banMoneda3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 40, 20));

        banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif"))); // NOI18N
        jPanel4.add(banMoneda5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 40, 20));

        banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif"))); // NOI18N
        jPanel4.add(banMoneda2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 40, 20));

        txtCdolar.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCdolar.setForeground(new java.awt.Color(255, 0, 0));
        txtCdolar.setText("jLabel10");
        jPanel4.add(txtCdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 30, 80, -1));

        txtCreal.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCreal.setForeground(new java.awt.Color(255, 0, 0));
        txtCreal.setText("jLabel11");
        jPanel4.add(txtCreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 60, 80, -1));

        txtCpeso.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCpeso.setForeground(new java.awt.Color(255, 0, 0));
        txtCpeso.setText("jLabel12");
        jPanel4.add(txtCpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 90, 80, -1));

        txtCeuro.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCeuro.setForeground(new java.awt.Color(255, 0, 0));
        txtCeuro.setText("jLabel14");
        jPanel4.add(txtCeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 120, 80, -1));

        paneInteres.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        paneInteres.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The radio starts selected and disabled; calculaInteres enables it only when the selected
        // instalment is not overdue.
        rbConinteres.setSelected(true);
        rbConinteres.setText("CON INTERES");
        rbConinteres.setEnabled(false);
        rbConinteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConinteresActionPerformed(evt);
            }
        });
        paneInteres.add(rbConinteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, -1, -1));

        lbDiasatrasados.setBackground(new java.awt.Color(0, 204, 204));
        lbDiasatrasados.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbDiasatrasados.setText("0,00");
        lbDiasatrasados.setOpaque(true);
        paneInteres.add(lbDiasatrasados, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, 90, 28));

        jLabel8.setText("DIAS DE ATRASO");
        paneInteres.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        jLabel9.setText("MONTO POR INTERES");
        paneInteres.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        lbMontoatrasado.setBackground(new java.awt.Color(0, 204, 204));
        lbMontoatrasado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbMontoatrasado.setText("0,00");
        lbMontoatrasado.setOpaque(true);
        paneInteres.add(lbMontoatrasado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 190, 20));

        jLabel3.setText("TOTAL A PAGAR");
        paneInteres.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, -1, -1));

        lbTotalcuota.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalcuota.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalcuota.setText("0,00");
        lbTotalcuota.setOpaque(true);
        paneInteres.add(lbTotalcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 190, 20));

        jPanel4.add(paneInteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 0, 20, 20));

        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 10, 190, 210));

        txtnro_credito.setEditable(false);
        txtnro_credito.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        getContentPane().add(txtnro_credito, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 80, 60, 30));

        jLabel30.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel30.setText("CEDULA:");
        getContentPane().add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 70, 30));

        jButton4.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        jButton4.setText("IMPRIMIR EXTRACTO");
        jButton4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 600, 190, 40));

        tabla1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        tabla1.setModel(new javax.swing.table.DefaultTableModel(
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
        tabla1.setToolTipText("");
        tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tabla1MousePressed(evt);
            }
        });
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tabla1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 940, 100));

        txtnot_interes.setBackground(new java.awt.Color(240, 240, 240));
        txtnot_interes.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtnot_interes.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtnot_interes.setBorder(null);
        getContentPane().add(txtnot_interes, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 560, 110, 20));

        jButton3.setText("Imp. rescisión");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1010, 520, 140, 40));

        txtChasis.setEditable(false);
        txtChasis.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 80, 140, 30));

        jLabel15.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel15.setText("DESCRIPCION : ");
        getContentPane().add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 80, 30));

        txtVendedor.setEditable(false);
        txtVendedor.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        getContentPane().add(txtVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 120, 590, 30));

        btnFormaPago.setText("FORMA DE PAGO");
        btnFormaPago.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnFormaPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFormaPagoActionPerformed(evt);
            }
        });
        getContentPane().add(btnFormaPago, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 230, 190, -1));

        setSize(new java.awt.Dimension(1189, 691));
        setLocationRelativeTo(null);
    }
    // </editor-fold>

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        // Selecting the whole text on focus lets a newly typed cedula replace the old one
        // directly.
        txtCodCliente.selectAll();
    }

    /**
     * Enter runs the lookup. An empty field gives a warning and is reset to "0". Otherwise
     * DAOCliente.buscarClienteReducido searches by cedula, and a result whose codigo is above zero
     * counts as found. On success the cedula is written back trimmed, the full name is shown, the
     * field is disabled (nothing in this class enables it again) and buscaCreditotbla refills the
     * credits table. Every key, Enter or not, then goes to botonGen, so F11 or Escape closes the
     * dialog from this field.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){

            if(!txtCodCliente.getText().equals("")){

                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());

                cliente = DAOCliente.buscarClienteReducido(cliente);
                if(cliente.getCodigo()>0){

                    txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                    txtCliNombre.setText(cliente.getNombre()+" "+cliente.getApellido());
                    txtCodCliente.setEnabled(false);
                    buscaCreditotbla();
                }else{
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }

            }else{
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }

        }


        botonGen(evt);
    }

    public static void cliente(){


    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        // ut.Alfanumerico handles each typed character; which characters it lets through is
        // decided there.
        ut.Alfanumerico(evt);
    }

 /**
  * Reads the company code and the depositing-customer id of a credit from ventacre. When the
  * company code is positive it also looks up the company name. Both results are only printed to
  * standard output; nothing is returned or stored. The credit text is trimmed and parsed as a long
  * inside the first try, so a non-numeric value is printed as a stack trace, the company code
  * stays 0 and the second query is skipped.
  */
 public static void saberIDempresa(String credito) {
    int volver = 0;
    int ids = 0;

    try {
        DB.conecta();
        String sql = "SELECT venc_empresa, venc_clientedeposita as ids FROM ventacre where venc_nro ="+Long.parseLong(credito.trim());
        
        DB.executeSQLQuery(sql);

        if (DB.resultset.next()) {
            volver = DB.resultset.getInt("venc_empresa");
            System.out.println(sql + " ++ "+volver);
            ids    = DB.resultset.getInt("ids");

        }
        DB.desconecta();
    } catch (Exception e) {
        e.printStackTrace();
    }
     // A zero code means no row was found or the first query failed, and the name lookup is
     // skipped.
     if(volver > 0){
         try {
                DB.conecta();
                String sql = "SELECT emp_empresa as empresa FROM empresa where emp_cod = "+volver;

                DB.executeSQLQuery(sql);

                if (DB.resultset.next()) {

                System.out.println(sql + " ++ "+DB.resultset.getString("empresa"));
                    
                }
                DB.desconecta();
            } catch (Exception e) {
                e.printStackTrace();
            }
     }
 }
    /**
     * Recomputes the interest panel for the pressed instalment, but only when its VENCIMIENTO cell
     * (column 4) holds a date that ut.fechaCorrecta accepts. calculaInteres finds the instalment
     * in listacuot at the selected row index; this works because rows are added in list order. Any
     * exception, such as a missing list or no selected row, is caught and printed here.
     */
    private void tabla2MousePressed(java.awt.event.MouseEvent evt) {
        try{
            if(tabla2.getRowCount()>0){
                if(ut.fechaCorrecta(tabla2.getValueAt(tabla2.getSelectedRow(), 4).toString())){
                    rbConinteres.isSelected();
                    calculaInteres();
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }
    String motivoExo = "";
    // Variables declaration - do not modify
    public static javax.swing.JButton banMoneda2;
    public static javax.swing.JButton banMoneda3;
    public static javax.swing.JButton banMoneda4;
    public static javax.swing.JButton banMoneda5;
    public static javax.swing.JButton btnFormaPago;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btn_pedido_pagare;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton14;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton4;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel10;
    public static javax.swing.JLabel jLabel11;
    public static javax.swing.JLabel jLabel12;
    public static javax.swing.JLabel jLabel13;
    public static javax.swing.JLabel jLabel14;
    public static javax.swing.JLabel jLabel15;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel29;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel30;
    public static javax.swing.JLabel jLabel31;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JPanel jPanel3;
    public static javax.swing.JPanel jPanel4;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JScrollPane jScrollPane2;
    public static javax.swing.JSeparator jSeparator1;
    public static javax.swing.JTextField jTextField2;
    public static javax.swing.JTextField jTextField3;
    public static javax.swing.JTextField jTextField4;
    public static javax.swing.JTextField jTextField5;
    public static javax.swing.JTextField jTextField6;
    public static javax.swing.JTextField jTextField7;
    public static javax.swing.JTextField jTextField8;
    public static javax.swing.JLabel lbDiasatrasados;
    public static javax.swing.JLabel lbMontoatrasado;
    public static javax.swing.JLabel lbTotalcuota;
    public static javax.swing.JPanel paneInteres;
    public static javax.swing.JRadioButton rbConinteres;
    public static javax.swing.JTable tabla1;
    public static javax.swing.JTable tabla2;
    public static javax.swing.JLabel txtCdolar;
    public static javax.swing.JLabel txtCeuro;
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodCliente;
    public static javax.swing.JLabel txtCpeso;
    public static javax.swing.JLabel txtCreal;
    public static javax.swing.JTextField txtDescripcion;
    public static javax.swing.JTextField txtMontoParaEstarAlDia;
    public static javax.swing.JTextField txtSaldo;
    public static javax.swing.JTextField txtVendedor;
    public static javax.swing.JTextField txtnot_interes;
    public static javax.swing.JTextField txtnro_credito;
    /**
     * Search dialog whose getCodigo supplies the cedula in buscaCliente; it is static and must be
     * assigned before that callback runs.
     */
    public static DlgBuscadorCiente buscacli;
    public static double totalpagar;
    /**
     * Sum of totalcredit minus entrega over the listed credits, reset and rebuilt by buscaCredito
     * and buscaCreditotbla. The instalment methods declare locals with this name and with
     * totalinteres, so they never write these static fields.
     */
    public static double totaldeuda;
    public static double totalinteres;
    /**
     * When the radio is selected, the interest label is added to the total label. Both are parsed
     * with ut.cambNumero and the sum is reformatted with ut.cambDecimal, so a total of 600000 and
     * interest of 6000 show as 606000. Because the total is read back from the label rather than
     * recomputed, the result depends on what calculaInteres last wrote there.
     */
    private void rbConinteresActionPerformed(java.awt.event.ActionEvent evt) {
        if(rbConinteres.isSelected()){
            lbTotalcuota.setText(ut.cambDecimal(
                    ut.cambNumero(lbTotalcuota.getText()) +
                    ut.cambNumero(lbMontoatrasado.getText())
                    ));
            rbConinteres.setEnabled(true);
        }
    }

    /**
     * Closing disposes the dialog; botonGen also reaches this handler for F11 and Escape through
     * doClick.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        txtCodCliente.requestFocus();
    }

    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Opens the payment-history dialog for the loaded customer with the displayed name and the
     * cedula. Nothing happens while the field still holds the initial "0".
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        if(!txtCodCliente.getText().equals("0")){
            FromListCuotaModiRef dialog = new FromListCuotaModiRef(this, true);
            dialog.jTextField1.setText(txtCliNombre.getText());
            dialog.mostrar(txtCodCliente.getText());
            dialog.show();
        }

    }

    /**
     * Prints the extract with the discount line. The header array holds, by index: paid total,
     * balance, interest, "cedula - name", total debt, instalment total, the discount sentence, the
     * description and an empty slot. Each tabla2 row becomes nine strings taken from columns 3, 4,
     * 1, 2, 6, 7, 8, 11 and 9 in that order, so the report layout depends on the column order set
     * up in tabCuotas. The list field is replaced on every click.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        list = new ArrayList<String[]>();

        String dato[] = new String[9];
        dato[0] = jTextField4.getText();
        dato[1] = txtSaldo.getText();
        dato[2] = jTextField2.getText();
        dato[3] = txtCodCliente.getText() + " - " + txtCliNombre.getText();
        dato[4] = jTextField3.getText();
        dato[5] = jTextField5.getText();
        // For a credit without a sale, buscaCuotas2 puts "0,00" in all three discount fields, so
        // the sentence prints a zero discount.
        dato[6] = "DESCUENTO DEL " + jTextField6.getText() + " % = " + jTextField7.getText() + "    -  TOTAL A PAGAR CON DESCUENTO : " + jTextField8.getText();
        dato[7] = "DESCRIPCION: " + txtDescripcion.getText();
        dato[8] = "";
        // Cells are read with toString, so each column read here must hold a value. buscaCuotas2
        // fills columns 9 and 11 for both paid and pending rows, and the report shows whichever
        // credit tabla2 currently holds.
        for (int i = 0; i < tabla2.getRowCount(); i++) {
            String dat[] = new String[9];
            dat[0] = tabla2.getValueAt(i, 3).toString().trim();
            dat[1] = tabla2.getValueAt(i, 4).toString().trim();
            dat[2] = tabla2.getValueAt(i, 1).toString().trim();
            dat[3] = tabla2.getValueAt(i, 2).toString().trim();
            dat[4] = tabla2.getValueAt(i, 6).toString().trim();
            dat[5] = tabla2.getValueAt(i, 7).toString().trim();
            dat[6] = tabla2.getValueAt(i, 8).toString().trim();
            dat[7] = tabla2.getValueAt(i, 11).toString().trim();//DIAS DE PENDIENTE
            dat[8] = tabla2.getValueAt(i, 9).toString().trim();//ULT. PAGO
            list.add(dat);

        }
        reportCobrador r = new reportCobrador();
        r.runReportExtracto(list,dato);
    }

    private void jTextField3ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jTextField7ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jTextField8ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * After a yes in the confirmation dialog (return status 1), inserts a promissory-note request
     * for the credit in txtnro_credito. The request carries today's date and time, the user number
     * stored by permisosliscobranza, the machine name, and 0 for both estado and borrado. The
     * credit text goes through Integer.parseInt, so with no credit selected the empty field
     * throws, and the outer catch shows that as a save error.
     */
    private void btn_pedido_pagareActionPerformed(java.awt.event.ActionEvent evt) {

        try {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea mandar a pedido de pagare?");
            d.show();
            if (d.getReturnStatus() == 1) {
                PedidopagareVO pedidopagare = new PedidopagareVO();
                pedidopagare.setCredito(Integer.parseInt(txtnro_credito.getText()));
                pedidopagare.setFecha(ut.fechaActual());
                pedidopagare.setHora(ut.getHora());
                pedidopagare.setUsuario(user);
                pedidopagare.setMaquina(ut.nombrePC());
                pedidopagare.setEstado(0);
                pedidopagare.setBorrado(0);

                if (DAOPedidopagare.insert(pedidopagare) == true) {
                    JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                } else {
                    JOptionPane.showMessageDialog(null, "Error al guardar pedido de pagare");
                }

            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar pedido de pagare " + e);
        }


    }

    private void txtMontoParaEstarAlDiaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Prints the plain extract with the same row layout as the discount report. Here slot 6 is
     * empty, slot 8 states the amount needed to be up to date as of today's date, and slot 9 adds
     * the vendor in upper case, giving ten header fields. The up-to-date amount is parsed back
     * from txtMontoParaEstarAlDia and formatted again, so it matches what buscaCuotas2 wrote.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {

        list = new ArrayList<String[]>();

        String dato[] = new String[10];
        dato[0] = jTextField4.getText();
        dato[1] = txtSaldo.getText();
        dato[2] = jTextField2.getText();
        dato[3] = txtCodCliente.getText() + " - " + txtCliNombre.getText();
        dato[4] = jTextField3.getText();
        dato[5] = jTextField5.getText();
        dato[6] = "";
        dato[7] = "DESCRIPCION: " + txtDescripcion.getText();
        dato[8] = "TOTAL A PAGAR HASTA LA FECHA "+ut.dataString(ut.getDate())+" es :  "+ut.cambDecimal(ut.cambNumero(txtMontoParaEstarAlDia.getText()))+"";
        dato[9] = "VENDEDOR: " + txtVendedor.getText().toUpperCase();
        for (int i = 0; i < tabla2.getRowCount(); i++) {
            String dat[] = new String[9];
            dat[0] = tabla2.getValueAt(i, 3).toString().trim();
            dat[1] = tabla2.getValueAt(i, 4).toString().trim();
            dat[2] = tabla2.getValueAt(i, 1).toString().trim();
            dat[3] = tabla2.getValueAt(i, 2).toString().trim();
            dat[4] = tabla2.getValueAt(i, 6).toString().trim();
            dat[5] = tabla2.getValueAt(i, 7).toString().trim();
            dat[6] = tabla2.getValueAt(i, 8).toString().trim();
            dat[7] = tabla2.getValueAt(i, 11).toString().trim();//DIAS DE PENDIENTE
            dat[8] = tabla2.getValueAt(i, 9).toString().trim();//ULT. PAGO
            list.add(dat);

        }
        reportCobrador r = new reportCobrador();
        r.runReportExtracto(list,dato);
    
    }

    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Loads the pressed credit row. Column 3 holds the credit number and column 2 the listed
     * description. Column 0 holds the sale number, which saberVendedor and buscaCuotas2 treat as
     * no sale when it is 0. The casts to String hold because the credit-listing methods fill
     * modelo with String arrays. pasarChasis must run before the description is set, because pasar
     * also writes txtDescripcion; the later setText makes the table's text win. The vendor is
     * loaded next, then the instalment grid and totals.
     */
    private void tabla1MousePressed(java.awt.event.MouseEvent evt) {
        int i = tabla1.getSelectedRow();
        if(i >= 0){
               // Integer.parseInt needs plain integers here; modelo stores both numbers with
               // String.valueOf of an int, so they parse.
               int credito = Integer.parseInt((String) tabla1.getValueAt(i, 3));
               int venta = Integer.parseInt((String) tabla1.getValueAt(i, 0));
               String descripcion = ((String) tabla1.getValueAt(i, 2)).trim();
               txtnro_credito.setText(credito+"");
               pasarChasis(venta);
               txtDescripcion.setText(descripcion);         
               saberVendedor(venta);
               buscaCuotas2(credito,venta);           
        }

    }

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {
       botonGen(evt);
    }

    /**
     * Runs the same load as a mouse press, on key release, so moving through credits with the
     * arrow keys follows the selection; key presses on this table go to botonGen instead.
     */
    private void tabla1KeyReleased(java.awt.event.KeyEvent evt) {
        int i = tabla1.getSelectedRow();
        if (i >= 0) {
   
            int credito = Integer.parseInt((String) tabla1.getValueAt(i, 3));
            int venta = Integer.parseInt((String) tabla1.getValueAt(i, 0));
            String descripcion = ((String) tabla1.getValueAt(i, 2)).trim();
            txtnro_credito.setText(credito + "");
            pasarChasis(venta);
            txtDescripcion.setText(descripcion);
            saberVendedor(venta);
            buscaCuotas2(credito, venta);
        }
    }

    /**
     * After a yes in the confirmation dialog, opens the cancellation-document dialog and passes it
     * the cedula, the trimmed chassis, the credit number and the balance parsed from txtSaldo. A
     * credit must already be loaded, because txtnro_credito has to hold an integer for
     * Integer.parseInt.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
   DialogoAviso diaA = new DialogoAviso(this, true, "Desea imprimir contrato?");
        diaA.show();
        if (diaA.getReturnStatus() == 1) {

    FormImpDesistirCuenta dialog = new FormImpDesistirCuenta(this, true);
      int numeroCredito = Integer.parseInt(txtnro_credito.getText());
        double saldo      = ut.cambNumero(txtSaldo.getText());
        String chasis     = txtChasis.getText().trim();
        dialog.pasarDatos(txtCodCliente.getText(),chasis,numeroCredito);
        dialog.setSaldo(saldo);
    dialog.txtTitulo.setText("IMPRESION DE DOCUMENTO - DESISTIR CUENTA Y COMPRA");
    dialog.show(); 
        }

    }

    /**
     * Shows the payment methods recorded for the credit number in txtnro_credito; the dialog is
     * owned by a new JFrame that is never shown.
     */
    private void btnFormaPagoActionPerformed(java.awt.event.ActionEvent evt) {
        ForPagoRecibo dialog = new ForPagoRecibo(new javax.swing.JFrame(), true);
        dialog.VerFormaPago(txtnro_credito.getText());
        dialog.show();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Runs the dialog on its own with no owner; closing it ends the whole program.
            public void run() {
                FormListaCobros2 dialog = new FormListaCobros2(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    //acá comienzan las variables que uso en mi class
    public static utGen ut = new utGen();
    /**
     * Customer from the last lookup by cedula. The credit-listing methods list credits only when
     * it is non-null and its codigo is positive.
     */
    public static ClienteVO cliente;
    /**
     * Row model of tabla1, one String[7] per credit: sale number, date, description, credit
     * number, status, currency and invoice.
     */
    public static TableModel modelo = new TableModel();
    /**
     * Row model of tabla2, one String[13] per instalment in listacuot order; calculaInteres relies
     * on that order to map a selected row back to its VentacoutVO.
     */
    public static TableModel modelo2 = new TableModel();
    /**
     * Renderer that Tablalistado sets on tabla2; tabCuotas replaces it on each instalment load.
     */
    public static RenderCuota render = new RenderCuota();
    /**
     * Credits of the current customer, as returned by DAOVentacred.listar for the trimmed cedula.
     */
    public static List<VentacredVO> listacred = null;
    /**
     * Instalments of the current credit. The credit-listing methods set it to null and the
     * buscaCuotas methods refill it.
     */
    public static List<VentacoutVO> listacuot = null;
    /**
     * Rows passed to the report from the two print buttons, rebuilt on each click.
     */
    private List<String[]> list;
    /**
     * Interest settings read once when the class loads. getIntmora is multiplied by the balance
     * and by the days of delay, so it acts as a daily percentage in every interest formula here.
     */
    public static InteresVO inte = DAOInteres.buscaInt();
    /**
     * Set by the Login callback.
     */
    public static int usuario = 0;
    /**
     * Control-panel settings read once when the class loads; cmbMoneda reads its currency choice.
     */
    public static PanControlVO conf = DAOPanControl.busca();
    /**
     * Currency code passed to ut.aCambio for every amount shown; nothing in this class changes it
     * from 0.
     */
    public static int moneda = 0;
    public static UsuarioVO usuaVo = new UsuarioVO();
    /**
     * User number stored by permisosliscobranza and saved with each promissory-note request; it
     * stays 0 until that method runs.
     */
    public static int user = 0;


    /**
     * Customer-search callback. It reads the cedula from buscacli rather than from codigo, so
     * buscacli must be set first. It fills the cedula and the name and locks the field like the
     * Enter handler, but does not load any credits.
     */
    @Override
    public void buscaCliente(String codigo) {
        cliente = new ClienteVO();
        cliente.setCedula(buscacli.getCodigo());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEnabled(false);
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    /**
     * Runs the same lookup on the given cedula directly; it does not load credits either.
     */
    public void buscaCliente2(String codigo) {
        cliente = new ClienteVO();
        cliente.setCedula(codigo);
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEnabled(false);
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    /**
     * Static variant that re-reads the cedula already in txtCodCliente; pasarDatos calls it after
     * writing the cedula there. Its not-found message has no owner window because a static method
     * has no this.
     */
    public static void buscaCliente3() {
        cliente = new ClienteVO();
        cliente.setCedula(txtCodCliente.getText()); //alguito así para traer el código
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEnabled(false);
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(null, "Cliente no encontrado");
        }
    
    
    }

      /**
       * Installs modelo2 on tabla2 with the 13 instalment headers and the first widths. The cuota
       * methods fill these column indexes and the report buttons read them.
       */
      public static void Tablas() {
        // Column dragging is disabled because JTable.getValueAt takes view indexes; moving a
        // column would shift the indexes that the report buttons read.
        tabla2.getTableHeader().setReorderingAllowed(false);
        String dat[] = new String[13];
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "INTERES";
        dat[8] = "TOTAL A PAGAR";
        dat[9] = "ULT. P.";
        dat[10] = "DIAS MORA PAGO";
        dat[11] = "DIAS DE ATRASO";
        dat[12] = "DEPOSITO";
        tabla2.setModel(modelo2);
        modelo2.setDataVector(null, dat);
        // With auto-resize off, the columns keep their widths instead of being squeezed into the
        // scroll pane, which then scrolls horizontally.
        tabla2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(5);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(3).setMaxWidth(60);
        tabla2.getColumnModel().getColumn(4).setMinWidth(90);
        tabla2.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(6).setPreferredWidth(100);
    }
    //aquí hago buscar los créditos que tiene este caballero

    public static void buscaCredito() {
        // Rebuilds the credits table for cliente and also clears the instalment table;
        // actualizaCred runs this method. Each credit's description depends on its operation type:
        // 7 gives "JUDICIALES", 8 or 1 the product text of its initial-debt row, 5 a chassis-plate
        // line, and any other type the product details of its sale lines. The status is BLOQUEADO
        // for cobrar 1 and SECUESTRADO for 2. Otherwise it is CANCELADO when entrega covers
        // totalcredit and ACTIVO when it does not.
        totaldeuda = 0;
        if (cliente != null) {
            if (!txtCodCliente.getText().equals("") && cliente.getCodigo() > 0) {
                listacred = DAOVentacred.listar(ut.trim(cliente.getCedula()));
                //modelo limpio de tabla de créditos 
                for (int i = modelo.getRowCount() - 1; i >= 0;
                        i--) {
                    modelo.removeRow(i);
                }
                //limpio también la tabla de cuotas
                for (int i = modelo2.getRowCount() - 1; i >= 0;
                        i--) {
                    modelo2.removeRow(i);
                }

                // rbConinteres is enabled as soon as the customer has at least one credit.
                if (listacred.size() > 0) {
                    rbConinteres.setEnabled(true);
                }

                // listacuot is cleared because the instalment rows it described were just removed.
                listacuot = null;
                for (int i = 0; i < listacred.size(); i++) {
                    VentacredVO cred = listacred.get(i);
                    //Viene el detalle de los artículos por crédito
                    String articulos = "";
                    if (cred.getTipoperacion() != 7) {
                        if ((cred.getTipoperacion() == 8) || ((cred.getTipoperacion() == 1))) {
                            try {
                                // The DB helper keeps one static connection and result set, so
                                // each query runs conecta, executeSQLQuery, a read of DB.resultset
                                // and desconecta in that order; the finally disconnects even when
                                // the query fails.
                                DB.conecta();
                                String sql = "select dini_producto from deuinicial where dini_numcredito=" + cred.getCodigo();
                                DB.executeSQLQuery(sql);

                                if (DB.resultset.next()) {

                                    articulos = ut.trim(DB.resultset.getString("dini_producto").toUpperCase());
                                }
                            } catch (Exception e) {
                                JOptionPane.showMessageDialog(null, "Error buscar deuda inicial " + e);
                                e.printStackTrace();
                            } finally {
                                DB.desconecta();
                            }
                        } else if (cred.getTipoperacion() == 5) { //CHAPA
                            // If the chassis is null, trim throws and the catch builds the same
                            // text from the raw value, which string concatenation renders as
                            // "null".
                            try {
                                articulos = "CHAPA DE CHASIS: " + cred.getChasis().trim() + " - **";
                            } catch (Exception e) {
                                articulos = "CHAPA DE CHASIS: " + cred.getChasis() + " - **";
                            }

                        } else {
                            // Each sale line's product is looked up by its origin code, and each
                            // detail is followed by " - ", so two lines A and B give "A - B - ".
                            List<VentadetVO> lis = DAOVenta.listaDetalle(cred.getNumventa()); //con estoy traigo NUMERO DE VENTA
                            for (VentadetVO vendet : lis) {
                                ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                                articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + " - ");
                            }
                        }
                        
                } else {
                        // Judicial credits (type 7) skip every lookup and show only this word.
                        articulos = "JUDICIALES";
                    }                   
                    //ahora si viene la parte del string
                    String temp[] = new String[7];
                    temp[0] = String.valueOf(cred.getNumventa()); //nro.
                    temp[1] = cred.getFecha(); //fecha
                    temp[3] = String.valueOf(cred.getCodigo()); //nro.Cred.
                    temp[2] = articulos; //articulos                        
                    if (cred.getCobrar() == 1) {
                        temp[4] = "BLOQUEADO";
                    } else if (cred.getCobrar() == 2) {
                        temp[4] = "SECUESTRADO";
                    } else {
                        // Example: an entrega of 5000000 against a totalcredit of 5000000 is
                        // CANCELADO; 4999999 leaves the credit ACTIVO.
                        if (cred.getEntrega() >= cred.getTotalcredit()) {
                            temp[4] = "CANCELADO";
                        } else {
                            temp[4] = "ACTIVO";
                        }
                    }
                    // Credits with sale number 0 use the currency code stored on the credit; the
                    // others query the sale header. Both paths map codes through the same 1 to 3
                    // table, with EURO for any other code.
                    if (cred.getNumventa() == 0) {//credito por saldo	            			
                        temp[5] = monedaDetalle(cred.getMoneda());
                    } else {
                        //buscamos la venta
                        temp[5] = monedaVentaDetalle(cred.getNumventa());
                    }
                    
                    // Each credit costs one invoice query, plus a currency query when it has a
                    // sale and one product query per sale line.
                    temp[6] = buscanumerofactura(cred.getNumventa());
                    modelo.addRow(temp);
                    // Adds to the static totaldeuda; for example, a credit of 5000000 with 2000000
                    // delivered adds 3000000.
                    totaldeuda = totaldeuda + cred.getTotalcredit() - cred.getEntrega();            
                    
                }

            }
        }
    }

    /**
     * Fills tabla2 and the total fields for a credit in the same way as buscaCuotas, except for
     * the interest column. Here every instalment, paid or not, is charged interest for the smaller
     * of the days since its last payment and the days since its due date, floored at 0. No
     * interest already paid is subtracted.
     */
    public static void buscaCuotasCopy(int credito) {

        for (int i = modelo2.getRowCount() - 1; i >= 0;
                i--) {
            modelo2.removeRow(i);
        }
        double totalpagado = 0;
        double total = 0;
        double totalsaldo = 0;
        double totalinteres = 0;
        double totaldeuda = 0;
        double totalventa = 0;
        double totaldesc = 0;
        double totaldeudesc = 0;
        double totalpaghoy = 0;
        int cantInt = 0;
        listacuot = DAOVentacuota.listaCuotas(credito);
        // tabCuotas resets tabla2's columns, widths and renderer before any rows are added.
        tabCuotas();
        for (int i = 0; i < listacuot.size(); i++) {
            VentacoutVO cuota = listacuot.get(i);
            String dat[] = new String[13];
            dat[0] = String.valueOf(cuota.getCodigo());
            dat[1] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar(), moneda));
            totalventa = totalventa + ut.aCambio(cuota.getTotalpagar(), moneda);
            dat[2] = ut.cambDecimal(ut.aCambio(cuota.getEntregado(), moneda));
            dat[3] = String.valueOf(cuota.getNumcuota());
            dat[4] = cuota.getFechavencimiento();
            if (cuota.getPagado() == 0) {
                dat[5] = "PENDIENTE";
                cantInt++; 
            } else {
                dat[5] = "PAGADO";
            }
            //Esto seria el saldo
            dat[6] = ut.cambDecimal(ut.aCambio((cuota.getTotalpagar() - cuota.getEntregado()), moneda));
            int diaspendiente = 0;
            // ut.comparaFecha(a, b) is used here as the day count from a to b, so these give the
            // days since the last payment and the days since the due date. Taking the smaller of
            // the two counts from whichever date is later.
            int diasultimo2 = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(ut.fechaActual()));
            int diasvenci2 = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(ut.fechaActual()));
            if (diasultimo2 > diasvenci2) {
                diaspendiente = diasvenci2;
            } else {
                diaspendiente = diasultimo2;
            }
            if (diaspendiente < 0) {
                diaspendiente = 0;
            }
            double totinte = 0;
            // Interest is balance x intmora / 100 x days; for example, a balance of 600000 at 0.1
            // for 10 days gives 6000.
            totinte = (((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora()) / 100) * diaspendiente;
            //Interes
            dat[7] = ut.cambDecimal(ut.aCambio(totinte, moneda));
            //Total Pendiente
            dat[8] = ut.cambDecimal(ut.cambNumero(dat[7]) + ut.cambNumero(dat[6]));

            //Dias de atraso solamente cuando son pendientes
            if (cuota.getPagado() == 0) {
                dat[11] = diaspendiente + "";
            } else {
                dat[11] = "";
            }
            
            // Only pending instalments whose due date is before today add their row total to the
            // up-to-date amount.
            if(diasvenci2 > 0 && cuota.getPagado() == 0){
                totalpaghoy+=ut.cambNumero(dat[8]);
            }
            //Ultimo pago
            if (cuota.getPagado() == 1) {
                dat[9] = ut.trim(cuota.getVcta_fechaultpago());
                int diaspagado = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(cuota.getVcta_fechaultpago()));
                dat[10] = diaspagado + "";
            } else {
                if (cuota.getEntregado() > 0) {
                    dat[9] = ut.trim(cuota.getVcta_fechaultpago());
                    dat[10] = "";
                } else {
                    dat[9] = "----";
                    dat[10] = "";
                }
            }
            //Boleta de deposito
            dat[12] = cuota.getVcta_boletadeposito();
    
            modelo2.addRow(dat);
            if ((cuota.getPagado() == 0) && (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(cuota.getFechavencimiento()))) < 0) {
                int dias = 0;
                if (cuota.getEntregado() > 0) {
                    int diasultimo = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(ut.fechaActual()));
                    int diasvenci = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(ut.fechaActual()));
                    if (diasultimo > diasvenci) {
                        dias = diasvenci;
                    } else {
                        dias = diasultimo;
                    }
                    if (dias < 0) {
                        dias = 0;
                    }
                } else {
                    dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(ut.fechaActual()));
                    if (dias < 0) {
                        dias = 0;
                    }
                }
            }
            if (cantInt > 13) {
                cantInt = 13;
            }
            totalpagado += cuota.getEntregado();
            totalsaldo += ut.aCambio((cuota.getTotalpagar() - cuota.getEntregado()), moneda);
            totalinteres = totalinteres + totinte;
            totaldeuda = totalsaldo + totalinteres;
            totaldesc = (totaldeuda * cantInt) / 100;
            totaldeudesc = totaldeuda - totaldesc;
        }
        jTextField5.setText(ut.cambDecimal(totalventa));
        jTextField4.setText(ut.cambDecimal(totalpagado));
        txtSaldo.setText(ut.cambDecimal(totalsaldo));
        jTextField2.setText(ut.cambDecimal(totalinteres));
        jTextField3.setText(ut.cambDecimal(totaldeuda));
        jTextField6.setText(cantInt + "");
        jTextField7.setText(ut.cambDecimal(totaldesc));
        jTextField8.setText(ut.cambDecimal(totaldeudesc));        
        txtMontoParaEstarAlDia.setText(ut.cambDecimal(totalpaghoy));
    }

    /**
     * Fills tabla2 and the total fields for one credit; pasarDatos uses it. It differs from
     * buscaCuotas2 only in always filling the discount fields and in leaving txtnot_interes alone.
     * Delay days count only for pending instalments past their due date. When nothing has been
     * delivered on an instalment, the interest already paid on it (getVcta_entinteres) is
     * subtracted, and a negative result clears both the interest and the days.
     */
    public static void buscaCuotas(int credito) {

        for (int i = modelo2.getRowCount() - 1; i >= 0;
                i--) {
            modelo2.removeRow(i);
        }
        double totalpagado = 0;
        double total = 0;
        double totalsaldo = 0;
        double totalinteres = 0;
        double totaldeuda = 0;
        double totalventa = 0;
        double totaldesc = 0;
        double totaldeudesc = 0;
        double totalpaghoy = 0;
        int cantInt = 0;
        // Rows are appended in the order DAOVentacuota returns, which keeps modelo2's row indexes
        // equal to listacuot's.
        listacuot = DAOVentacuota.listaCuotas(credito);
        
        tabCuotas();
        for (int i = 0; i < listacuot.size(); i++) {
            VentacoutVO cuota = listacuot.get(i);
            String dat[] = new String[13];
            dat[0] = String.valueOf(cuota.getCodigo());
            dat[1] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar(), moneda));
            totalventa = totalventa + ut.aCambio(cuota.getTotalpagar(), moneda);
            dat[2] = ut.cambDecimal(ut.aCambio(cuota.getEntregado(), moneda));
            dat[3] = String.valueOf(cuota.getNumcuota());
            dat[4] = cuota.getFechavencimiento();
            if (cuota.getPagado() == 0) {
                dat[5] = "PENDIENTE";
                cantInt++; 
            } else {
                dat[5] = "PAGADO";
            }
            //Esto seria el saldo
            dat[6] = ut.cambDecimal(ut.aCambio((cuota.getTotalpagar() - cuota.getEntregado()), moneda));
            int dias = 0; //DIAS DE ATRASO SOLAMENTE
            int diasultimo = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(ut.fechaActual()));
            int diasvenci = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(ut.fechaActual()));
            double entregainteres=0;
            if ((cuota.getPagado() == 0) && (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(cuota.getFechavencimiento()))) < 0) {
                if (cuota.getEntregado() > 0) {
                    if (diasultimo > diasvenci) {
                        dias = diasvenci;
                    } else {
                        dias = diasultimo;
                    }
                    if (dias < 0) {
                        dias = 0;
                    }
                } else {
                    dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(ut.fechaActual()));
                    if (dias < 0) {
                        dias = 0;
                    }
                    entregainteres=cuota.getVcta_entinteres();
                }
            }
            
            double totinte = 0;
            totinte = (((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora()) / 100) * dias;
            //descuenta el interes ya entregado
            totinte=totinte-entregainteres;
            if(totinte < 0){
                totinte = 0;
                dias=0;
            }
            dat[7] = ut.cambDecimal(ut.aCambio(totinte, moneda));
            dat[8] = ut.cambDecimal(ut.cambNumero(dat[7]) + ut.cambNumero(dat[6]));
            if (cuota.getPagado() == 0) {
                dat[11] = dias + "";
            } else {
                dat[11] = "";
            }
            
            if(diasvenci > 0 && cuota.getPagado() == 0){
                totalpaghoy+=ut.cambNumero(dat[8]);
            }
            if (cuota.getPagado() == 1) {
                dat[9] = ut.trim(cuota.getVcta_fechaultpago());              
                int diaspagado = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(cuota.getVcta_fechaultpago()));
                dat[10] = diaspagado + "";
            } else {
                if (cuota.getEntregado() > 0) {
                    dat[9] = ut.trim(cuota.getVcta_fechaultpago());              
                    dat[10] = "";
                } else {
                    dat[9] = "----";
                    dat[10] = "";
                }
            }
            //Boleta de deposito
            dat[12] = cuota.getVcta_boletadeposito();
    
            modelo2.addRow(dat);
            
            total = total + (cuota.getTotalpagar() - cuota.getEntregado());
            if (cantInt > 13) {
                cantInt = 13;
            }
            totalpagado += cuota.getEntregado();
            totalsaldo += ut.aCambio((cuota.getTotalpagar() - cuota.getEntregado()), moneda);
            totalinteres = totalinteres + totinte;
            totaldeuda = totalsaldo + totalinteres;
            totaldesc = (totaldeuda * cantInt) / 100;
            totaldeudesc = totaldeuda - totaldesc;
        }
        jTextField5.setText(ut.cambDecimal(totalventa));
        jTextField4.setText(ut.cambDecimal(totalpagado));
        txtSaldo.setText(ut.cambDecimal(totalsaldo));
        jTextField2.setText(ut.cambDecimal(totalinteres));
        jTextField3.setText(ut.cambDecimal(totaldeuda));
        jTextField6.setText(cantInt + "");
        jTextField7.setText(ut.cambDecimal(totaldesc));
        jTextField8.setText(ut.cambDecimal(totaldeudesc));        
        txtMontoParaEstarAlDia.setText(ut.cambDecimal(totalpaghoy));
    }

    /**
     * Calcula interes
     */
    public static void calculaInteres() {

        // Fills the interest panel for the instalment selected in tabla2, taken from listacuot at
        // the same index, so listacuot must be the list that filled modelo2. A pending, overdue
        // instalment gets its delay days, its interest (balance x intmora% x days) and a locked,
        // selected radio. Partly paid instalments use the smaller of the two day counts; the
        // others use days since the due date; neither goes below 0. Any other instalment shows 0
        // days and 0,00 interest, and the radio is enabled. No interest already paid is subtracted
        // here.
        VentacoutVO cuota = listacuot.get(tabla2.getSelectedRow());
        if ((cuota.getPagado() == 0) && (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(cuota.getFechavencimiento()))) < 0) {
            int dias = 0;
            if (cuota.getEntregado() > 0) {
                int diasultimo = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(ut.fechaActual()));
                int diasvenci = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(ut.fechaActual()));
                if (diasultimo > diasvenci) {
                    dias = diasvenci;
                } else {
                    dias = diasultimo;
                }
                if (dias < 0) {
                    dias = 0;
                }
            } else {
                dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(ut.fechaActual()));
                if (dias < 0) {
                    dias = 0;
                }
            }
            lbDiasatrasados.setText(String.valueOf(dias));
            double totinte = 0;
            totinte = (((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora()) / 100) * dias;
            lbMontoatrasado.setText(ut.cambDecimal(ut.aCambio(totinte, moneda)));
            rbConinteres.setEnabled(false);
            rbConinteres.setSelected(true);
            // The last two lines overwrite this sum, rebuilding the total from the balance.
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) + ut.cambNumero(lbMontoatrasado.getText())));
        } else {
            lbDiasatrasados.setText("0");
            lbMontoatrasado.setText("0,00");
            rbConinteres.setEnabled(true);
        }
        // The final total is the converted balance plus the interest label: a balance of 600000
        // with interest of 6000 shows 606000. For an instalment that is not overdue the interest
        // label is 0,00, so the total is the balance alone.
        lbTotalcuota.setText(ut.cambDecimal(ut.aCambio((cuota.getTotalpagar() - cuota.getEntregado()), moneda)));
        lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) + ut.cambNumero(lbMontoatrasado.getText())));
    }

    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, final String cli, double interes, final String fecha) {
    }

    /**
     * Security callback: usuario ends up as usuarios whether login is true or false, and usuaVo
     * takes usua.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        if (login) {
            usuario = usuarios;
        }
        usuario = usuarios;
        usuaVo = usua;
    }

    /**
     * Credit-payment callback. It refreshes the customer's credits with buscaCredito, which also
     * empties the instalment table and listacuot, so the operator has to pick the credit again.
     */
    @Override
    public void actualizaCred() {
        
        buscaCredito();
    }


    /**
     * Shared key handler: F11 and Escape both fire btnSalir, which disposes the dialog, and other
     * keys do nothing. The cedula field, both tables and the exit button all send their key
     * presses here.
     */
    public static void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    /**
     * Re-creates tabla2's 13 columns on modelo2 before each instalment load and sets their widths
     * again; replacing the column set through setDataVector rebuilds the table's columns and drops
     * earlier widths. Unlike Tablas, it also sizes columns 7, 8, 9 and 12 and uses 85 instead of
     * 90 as the due-date minimum. It also installs a new RenderGenerico in place of the
     * RenderCuota set by Tablalistado.
     */
    public static void tabCuotas() {
        tabla2.getTableHeader().setReorderingAllowed(false);
        String dat[] = new String[13];
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "INTERES";
        dat[8] = "TOTAL A PAGAR";
        dat[9] = "ULT. P.";
        dat[10] = "DIAS MORA PAGO";
        dat[11] = "DIAS DE ATRASO";
        dat[12] = "DEPOSITO";
        tabla2.setModel(modelo2);
        modelo2.setDataVector(null, dat);
        tabla2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(5);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(3).setMaxWidth(60);
        tabla2.getColumnModel().getColumn(4).setMinWidth(85);
        tabla2.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(7).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(8).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(9).setPreferredWidth(85);
        tabla2.getColumnModel().getColumn(12).setPreferredWidth(150);
        tabla2.setDefaultRenderer(Object.class, new RenderGenerico());
    }

      /**
       * Orders five currency names so that the one chosen by conf.getPc_moneda() (0 to 4) comes
       * first and GUARANI takes its old slot. For example, 2 gives REAL, DOLAR, GUARANI, PESO,
       * EURO. A code outside 0 to 4 leaves all five empty. The names are kept only in local
       * variables, and any exception is printed.
       */
      public static void cmbMoneda(){
 
     try{
     
     
     String moneda1 ="";
     String moneda2 ="";
     String moneda3 ="";
     String moneda4 ="";
     String moneda5 ="";
     
     if(conf.getPc_moneda() == 0){
        
        
                  moneda1 ="GUARANI";
     moneda2 ="DOLAR";
     moneda3 ="REAL";
     moneda4 ="PESO";
     moneda5 ="EURO";
        
        
     
     
     }
     
     if(conf.getPc_moneda() == 1){
     
                  moneda1 ="DOLAR";
     moneda2 ="GUARANI";
     moneda3 ="REAL";
     moneda4 ="PESO";
     moneda5 ="EURO";
     }

    if(conf.getPc_moneda() == 2){
     
                  moneda1 ="REAL";
     moneda2 ="DOLAR";
     moneda3 ="GUARANI";
     moneda4 ="PESO";
     moneda5 ="EURO";
     }
     
        if(conf.getPc_moneda() == 3){
     
                  moneda1 ="PESO";
     moneda2 ="DOLAR";
     moneda3 ="REAL";
     moneda4 ="GUARANI";
     moneda5 ="EURO";
     }
     
        if(conf.getPc_moneda() == 4){
     
                  moneda1 ="EURO";
     moneda2 ="DOLAR";
     moneda3 ="REAL";
     moneda4 ="PESO";
     moneda5 ="GUARANI";
     }
     
     
     }catch(Exception e){
     
     e.printStackTrace();
     }
     
     
    
     
     
     }

    /**
     * Returns the trimmed invoice number of a sale header that is not deleted, or "SIN FACTURA"
     * when no such row exists. On a database error it shows a message and also returns "SIN
     * FACTURA". The connection is closed by try-with-resources even when the query fails.
     */
    public static String buscanumerofactura(int numeroventa) {
        String numerofact = "SIN FACTURA";
        try (Connection conn = Conexion.conectar()) {
            String sql = "select ven_numerofactura from ventacab where ven_nro = " + numeroventa + " and ven_borrado = 0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                numerofact = ut.trim(rs.getString("ven_numerofactura"));
            }
            ps.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar numero de factura");
            ex.printStackTrace();
        }
        return numerofact;
    }

    //pegar moneda de la venta
    public static String monedaVentaDetalle(int codigo) {
        // Maps a sale header's currency to its name: 1 GUARANI, 2 DOLAR, 3 REAL, and anything else
        // EURO. When the sale is not found or the query fails, the code stays 0 and the result is
        // "EURO". Unlike buscanumerofactura, this query does not filter out deleted sales.
        int monedaFinal = 0;
        String volver = "";

        try (Connection con = Conexion.conectar()) {
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            ResultSet rs = con.prepareStatement(sql).executeQuery();

            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (monedaFinal == 1) {
            volver = "GUARANI";
        } else {
            if (monedaFinal == 2) {
                volver = "DOLAR";
            } else {
                if (monedaFinal == 3) {
                    volver = "REAL";
                } else {
                    volver = "EURO";
                }

            }

        }
        return volver;
    }

    //pegar moneda
    public static String monedaDetalle(int codigo) {
        // Applies the same mapping to a code already in hand, without touching the database; 0 or
        // any value above 3 also gives EURO.
        int monedaFinal = (codigo);
        String volver = "";
        if (monedaFinal == 1) {
            volver = "GUARANI";
        } else {
            if (monedaFinal == 2) {
                volver = "DOLAR";
            } else {
                if(monedaFinal == 3) {
                volver = "REAL";
                }else{
                volver = "EURO";
                }
            }

        }
        return volver;
    }



    /**
     * Returns the trimmed login for a user number, or an empty string when no row matches or the
     * query fails. Failures are passed to ut.generarArchivo, and the finally block disconnects
     * before either return.
     */
    public static String saberUsu(int usuariosct) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "select us_login from usuario where us_nro = " + usuariosct;
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                volver = DB.resultset.getString("us_login").trim();
            }

        } catch (Exception e) {
            ut.generarArchivo(e);
            return volver;
        } finally {
            DB.desconecta();

        }
        return volver;
    }

    public void habilitarDesabilitarBotones() {
    }

    /**
     * Entry point for other windows to show a given credit. It writes the cedula and name, loads
     * the instalments with buscaCuotas and sets the credit number. It then looks the customer up
     * again from the cedula and refills the credits table. buscaCliente3 reads the cedula written
     * first, and buscaCreditotbla needs the cliente that buscaCliente3 sets. buscaCreditotbla sets
     * listacuot to null without clearing tabla2, so calculaInteres has no list to read until a
     * credit row is picked.
     */
    public static void pasarDatos(int credito, String cedula, String nombre) {
        
        txtCodCliente.setText(cedula);
        txtCliNombre.setText(nombre);
        buscaCuotas(credito);
        txtnro_credito.setText(""+credito);
        buscaCliente3();
         buscaCreditotbla();
   
    }

    /**
     * Looks a product up by code, shows its detail as the description and shows the code itself as
     * the chassis.
     */
    public static void pasar(String cod) {
               
        ProductosVO pro = DAOProductos.buscaSolodetalle(cod); 
        txtDescripcion.setText(ut.trim(pro.getDetalle()));
        txtChasis.setText(ut.trim(cod));
        
    }
    /** El chasis de la venta del credito elegido; vacio si el credito no tiene venta. */
    private static void pasarChasis(int venta) {
        txtChasis.setText("");
        // pasar runs for every sale line, so with several lines the chassis and description of the
        // last one remain.
        for (VentadetVO vendet : DAOVenta.listaDetalle(venta)) {
            pasar(vendet.getProducto().getCodorigen());
        }
    }
    public static void pasarDescripcion(String cod) {
        txtDescripcion.setText(ut.trim(cod));
        
        
    }
    /**
     * Shows the day's dollar, real, peso and euro rates from ut, formatted with cambDecimal.
     */
    private void iniciar() {
    
    txtCdolar.setText(ut.cambDecimal(ut.getDolar()));    
    txtCreal.setText(ut.cambDecimal(ut.getReal()));      
    txtCpeso.setText(ut.cambDecimal(ut.getPeso())); 
    txtCeuro.setText(ut.cambDecimal(ut.getEuro())); 
 
    
    
    }

    /**
     * Stores the user number for promissory-note requests and enables that button only for the
     * listed user numbers; any other number, including 0, disables it. Until this runs, the button
     * keeps its initial enabled state and user stays 0.
     */
    public static void permisosliscobranza(int usu) {
        user = usu;

        if (user == 9 || user == 15 || user == 28 || user == 47 || user == 65 || user == 27 || user == 1989) {
            btn_pedido_pagare.setEnabled(true);
        } else {
            btn_pedido_pagare.setEnabled(false);
        }

    }

    /**
     * Installs modelo on tabla1 with the seven credit headers and their widths. The column order
     * (sale, date, description, credit, status, currency, invoice) must match the String[7] rows
     * built by the credit-listing methods and the indexes read in the tabla1 handlers.
     */
    private void Tablalistado() {
        // Column dragging is disabled because the tabla1 handlers read cells by fixed view index.
        tabla1.getTableHeader().setReorderingAllowed(false);
        tabla1.setModel(modelo);
        String temp[] = new String[7];
        temp[0] = "NRO.";
        temp[1] = "FECHA";
        temp[2] = "VEHICULO";
        temp[3] = "NRO. CRED.";
        temp[4] = "ESTADO";
        temp[5] = "MONEDA";
        temp[6] = "FACTURA";
        modelo.setDataVector(null, temp);
        tabla1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(405);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(70);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla2.setDefaultRenderer(Object.class, render);

    }

      /**
       * Credit listing used by the cedula lookup and by pasarDatos. It clears only tabla1, leaves
       * any instalment rows in tabla2, and resets the static totaldeuda and listacuot. Beyond the
       * types handled by buscaCredito, type 12 describes an insurance with the third-party company
       * name and chassis. Types 13 and 14 take their articles from the related operation. Every
       * non-judicial credit puts its trimmed observation in front of the description.
       */
      private static void buscaCreditotbla() {
        totaldeuda = 0;
        if (cliente != null) {
            if (!txtCodCliente.getText().equals("") && cliente.getCodigo() > 0) {
                listacred = DAOVentacred.listar(ut.trim(cliente.getCedula()));
                //modelo limpio de tabla de créditos 
                for (int i = modelo.getRowCount() - 1; i >= 0;
                        i--) {
                    modelo.removeRow(i);
                }

                if (listacred.size() > 0) {
                }

                listacuot = null;
                for (int i = 0; i < listacred.size(); i++) {
                    VentacredVO cred = listacred.get(i);
                    //Viene el detalle de los artículos por crédito
                    String articulos = "";
                      String detalleobs = "";
                    if (cred.getTipoperacion() != 7) {
                        if ((cred.getTipoperacion() == 8) || ((cred.getTipoperacion() == 1))) {
                            try {
                                DB.conecta();
                                String sql = "select dini_producto from deuinicial where dini_numcredito=" + cred.getCodigo();
                                DB.executeSQLQuery(sql);

                                if (DB.resultset.next()) {

                                    articulos = ut.trim(DB.resultset.getString("dini_producto").toUpperCase());
                                }
                            } catch (Exception e) {
                                JOptionPane.showMessageDialog(null, "Error buscar deuda inicial " + e);
                                e.printStackTrace();
                            } finally {
                                DB.desconecta();
                            }
                        } else if (cred.getTipoperacion() == 5) { //CHAPA
                            try {
                                articulos = "CHAPA DE CHASIS: " + cred.getChasis().trim() + " - **";
                            } catch (Exception e) {
                                articulos = "CHAPA DE CHASIS: " + cred.getChasis() + " - **";
                            }

                        }else if (cred.getTipoperacion() == 12) { //SEGURO
                            String articulosemp = "";
                            // The insurer name comes from DAOEmpresa_terceros by credit code; if
                            // the chassis is null, the catch builds the text from the raw value.
                            articulosemp = DAOEmpresa_terceros.saberEmpresa_terceros(cred.getCodigo());
                            try {
                                articulos = "SEGURO " + articulosemp +" CHASIS: " + cred.getChasis().trim();
                            } catch (Exception e) {
                                articulos = "SEGURO " + articulosemp+" CHASIS: " + cred.getChasis(); 
                            }

                        }
                        else {
                            if (cred.getTipoperacion() == 13){
                            // Types 13 and 14 pass the type and the related operation to
                            // DAOVentacred.obtenerArticulos instead of reading sale lines.
                            articulos = DAOVentacred.obtenerArticulos(cred.getTipoperacion(), cred.getOperacionRelacionada());
                            }else {
                              if (cred.getTipoperacion() == 14) {
                              articulos = DAOVentacred.obtenerArticulos(cred.getTipoperacion(), cred.getOperacionRelacionada());
                              } 
                              else {
                                List<VentadetVO> lis = DAOVenta.listaDetalle(cred.getNumventa()); //con estoy traigo NUMERO DE VENTA
                                for (VentadetVO vendet : lis) {
                                ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                                articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + " - ");
                                }  
                              }
                              
                            }
                        }

                        detalleobs = ut.trim(cred.getVenc_observacion());
                    } else {
                        articulos = "JUDICIALES";
                    }                   
                    //ahora si viene la parte del string
                    String temp[] = new String[7];
                    temp[0] = String.valueOf(cred.getNumventa()); //nro.
                    temp[1] = ut.trim(cred.getFecha()); //fecha
                    // Judicial credits have no observation, so their text is a space followed by
                    // JUDICIALES.
                    temp[2] = detalleobs+" "+articulos; //articulos
                                      
                    temp[3] = String.valueOf(cred.getCodigo()); //nro.Cred.
                                              
                    // This status looks only at cobrar: 0 is ACTIVO, and any other value is
                    // BLOQUEADO except for insurance credits (type 12), which stay ACTIVO.
                    // Paid-off credits are not marked CANCELADO here, unlike in buscaCredito.
                    if (cred.getCobrar() == 0) {
                        temp[4] = "ACTIVO";
                    } else {
                        if(cred.getTipoperacion() != 12)
                        temp[4] = "BLOQUEADO";
                        else 
                           temp[4] = "ACTIVO";
                        
                    }
                    // The currency always comes from the credit's own code; the sale header is not
                    // queried.
                    temp[5] = monedaDetalle(cred.getMoneda());
                    temp[6] = buscanumerofactura(cred.getNumventa());
                    modelo.addRow(temp);
                    totaldeuda = totaldeuda + cred.getTotalcredit() - cred.getEntrega();            
                    
                }

            }
        }
        

    }
      /**
       * Loads the instalments when a credit row is picked. It clears and rebuilds tabla2 from
       * DAOVentacuota.listaCuotas, one 13-column row per instalment. It then writes the totals:
       * instalments, delivered, balance, interest, debt (balance plus interest), discount and the
       * up-to-date amount. The discount fields and the CON INTERES label are filled only when
       * venta is positive. Without a sale they show "0,00" and SIN INTERES, though the interest is
       * still included in the debt.
       */
      public static void buscaCuotas2(int credito,int venta) {

        for (int i = modelo2.getRowCount() - 1; i >= 0;
                i--) {
            modelo2.removeRow(i);
        }
        double totalpagado = 0;
        double total = 0;
        double totalsaldo = 0;
        double totalinteres = 0;
        double totaldeuda = 0;
        double totalventa = 0;
        double totaldesc = 0;
        double totaldeudesc = 0;
        double totalpaghoy = 0;
        int cantInt = 0;
        listacuot = DAOVentacuota.listaCuotas(credito);
        
        tabCuotas();
        for (int i = 0; i < listacuot.size(); i++) {
            VentacoutVO cuota = listacuot.get(i);
            String dat[] = new String[13];
            dat[0] = String.valueOf(cuota.getCodigo());
            // Every amount goes through ut.aCambio with the static moneda before it is formatted.
            dat[1] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar(), moneda));
            totalventa = totalventa + ut.aCambio(cuota.getTotalpagar(), moneda);
            dat[2] = ut.cambDecimal(ut.aCambio(cuota.getEntregado(), moneda));
            dat[3] = String.valueOf(cuota.getNumcuota());
            dat[4] = cuota.getFechavencimiento();
            if (cuota.getPagado() == 0) {
                dat[5] = "PENDIENTE";
                // cantInt counts pending instalments and later becomes the discount percentage.
                cantInt++; 
            } else {
                dat[5] = "PAGADO";
            }
            //Esto seria el saldo
            dat[6] = ut.cambDecimal(ut.aCambio((cuota.getTotalpagar() - cuota.getEntregado()), moneda));
            int dias = 0; //DIAS DE ATRASO SOLAMENTE
            // ut.comparaFecha(a, b) is used as the days from a to b: diasultimo counts from the
            // last payment to today, and diasvenci from the due date to today.
            int diasultimo = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(ut.fechaActual()));
            int diasvenci = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(ut.fechaActual()));
            double entregainteres=0;
            // Delay days apply only to a pending instalment whose due date has passed. When partly
            // paid, the smaller count is used: due 30 days ago and last paid 10 days ago gives 10.
            // When nothing has been delivered, the days since the due date are used, and
            // getVcta_entinteres (interest already paid on it) is set aside to be subtracted.
            if ((cuota.getPagado() == 0) && (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(cuota.getFechavencimiento()))) < 0) {
                if (cuota.getEntregado() > 0) {
                    if (diasultimo > diasvenci) {
                        dias = diasvenci;
                    } else {
                        dias = diasultimo;
                    }
                    if (dias < 0) {
                        dias = 0;
                    }
                } else {
                    dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(ut.fechaActual()));
                    if (dias < 0) {
                        dias = 0;
                    }
                    entregainteres=cuota.getVcta_entinteres();
                }
            }
            
            double totinte = 0;
            // Interest = balance x intmora / 100 x days. Example: a total of 1000000 with 400000
            // delivered, intmora 0.1 and 10 days gives 600000 x 0.1 / 100 = 600 a day, 6000 in
            // all. With 2500 of interest already paid, it becomes 3500.
            totinte = (((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora()) / 100) * dias;
            //descuenta el interes ya entregado
            totinte=totinte-entregainteres;
            // When the interest already paid exceeds the computed amount, the interest is floored
            // at 0 and the row shows 0 days of delay.
            if(totinte < 0){
                totinte = 0;
                dias=0;
            }
            dat[7] = ut.cambDecimal(ut.aCambio(totinte, moneda));
            // The row total adds the two formatted cells back together through cambNumero, so it
            // carries whatever rounding cambDecimal applied.
            dat[8] = ut.cambDecimal(ut.cambNumero(dat[7]) + ut.cambNumero(dat[6]));
            if (cuota.getPagado() == 0) {
                dat[11] = dias + "";
            } else {
                dat[11] = "";
            }
            
            // The up-to-date amount adds the row total of each pending instalment whose due date
            // is before today (diasvenci above 0); instalments due today or later add nothing.
            if(diasvenci > 0 && cuota.getPagado() == 0){
                totalpaghoy+=ut.cambNumero(dat[8]);
            }
            // For paid rows, column 10 holds the days from the due date to the last payment: due
            // on the 1st and paid on the 6th gives 5. Pending rows show the last partial payment
            // date, or "----" when nothing has been delivered.
            if (cuota.getPagado() == 1) {
                dat[9] = ut.trim(cuota.getVcta_fechaultpago());              
                int diaspagado = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(cuota.getVcta_fechaultpago()));
                dat[10] = diaspagado + "";
            } else {
                if (cuota.getEntregado() > 0) {
                    dat[9] = ut.trim(cuota.getVcta_fechaultpago());              
                    dat[10] = "";
                } else {
                    dat[9] = "----";
                    dat[10] = "";
                }
            }
            //Boleta de deposito
            dat[12] = cuota.getVcta_boletadeposito();
    
            modelo2.addRow(dat);
            
            total = total + (cuota.getTotalpagar() - cuota.getEntregado());
            // The cap limits the discount to 13%: 5 pending instalments give 5%, and 20 give 13%.
            if (cantInt > 13) {
                cantInt = 13;
            }
            totalpagado += cuota.getEntregado();
            totalsaldo += ut.aCambio((cuota.getTotalpagar() - cuota.getEntregado()), moneda);
            totalinteres = totalinteres + totinte;
            // The totals are recomputed on each pass, so the last iteration's values are final.
            // For example, a debt of 2000000 with 5 pending instalments gives a discount of 100000
            // and 1900000 after the discount.
            totaldeuda = totalsaldo + totalinteres;
            totaldesc = (totaldeuda * cantInt) / 100;
            totaldeudesc = totaldeuda - totaldesc;
        }
        jTextField5.setText(ut.cambDecimal(totalventa));
        jTextField4.setText(ut.cambDecimal(totalpagado));
        txtSaldo.setText(ut.cambDecimal(totalsaldo));
        jTextField2.setText(ut.cambDecimal(totalinteres));
        jTextField3.setText(ut.cambDecimal(totaldeuda));
        if(venta > 0){//solamente si es venta
            
            jTextField6.setText(cantInt + "");
            jTextField7.setText(ut.cambDecimal(totaldesc));
            jTextField8.setText(ut.cambDecimal(totaldeudesc)); 
            txtnot_interes.setText("CON INTERES");
        }else{
        jTextField6.setText("0,00");
        jTextField7.setText("0,00");
        jTextField8.setText("0,00");  
         txtnot_interes.setText("SIN INTERES");
        }
        txtMontoParaEstarAlDia.setText(ut.cambDecimal(totalpaghoy));

    }

    /**
     * Shows the seller of the sale as trimmed first and last names joined in SQL; for a venta of 0
     * or less the field is cleared without any query. The field is written only when a row is
     * found, so a sale with no matching employee keeps the previous text.
     */
    private void saberVendedor(int venta) {

    
        if(venta > 0){
        
                try {
            DB.conecta();
            String sql = "SELECT trim(emp_nombre) || ' ' || trim(emp_apelli) as vendedor FROM ventacab inner join empleado on emp_nro = ven_vendedor where ven_nro = "+venta;

            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {

                String vendedor = DB.resultset.getString("vendedor");
                txtVendedor.setText(vendedor);
        
            }
            

            } catch (Exception e) {
            e.printStackTrace();
           } finally {           
         DB.desconecta();
        }
        
        
        }else{
    
        txtVendedor.setText("");
        }
    }
}
