/*
 * A Swing dialog that captures one expense (amount, date, currency, type, description,
 * beneficiary, invoice, payment source and approval state) and saves it in a single JDBC
 * transaction. Every component and most state are static, so the static helpers inicializa,
 * isCompleto, carTipogasto and carbanco act on whatever components the latest initComponents call
 * created. Saving runs isCompleto, then Grabagasto, which always inserts an approval record and,
 * for an approved bank payment, first writes a gasto row through cargaGasto and Grabagastobanco.
 * After the commit the user may print a receipt. The form is then reset and FormAprobacionGasto's
 * search button is clicked.
 */
package formularios.Caja;

import Controler.DAOAprobacion_Gasto;
import Controler.DAOGasto;
import Controler.DAOPanControl;

import Model.Aprobacion_GastoVO;
import Model.GastoVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.ReportRecAdelanto;
import Util.utGen;

import View.FormTipogasto;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.Conexion;

/**
 * Implements InterfaceSeguridad so a caller can hand over the logged-in user through Login. The
 * static usuario holds whatever Login last stored and starts at 0; it is written into every saved
 * record.
 */
public class FormAddGasto extends javax.swing.JDialog implements InterfaceSeguridad{

    static int usuariogasto = 0;
    /**
     * Creates new form FormAddGasto
     */
    public FormAddGasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first, because it assigns the static component fields that
        // inicializa, carTipogasto and carbanco read. Without it those helpers would hit null
        // fields.
        this.initComponents();
        FormAddGasto.inicializa();
        // Both combos are loaded with code 0, so each ends on its first row. Building the dialog
        // therefore queries the database twice.
        carTipogasto(0);
        carbanco(0);
    }
    
    private void initComponents()
    {
        jLabel8 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        try {
            // The date mask is two, two and four digits separated by slashes. If building the mask
            // throws, the exception is swallowed and txtFecha is left unassigned.
            MaskFormatter mascara=new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);
        } catch (Exception e) {}
        jLabel4 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel6 = new javax.swing.JLabel();
        cmbTipoDeGasto = new javax.swing.JComboBox();
        jLabel7 = new javax.swing.JLabel();
        jLabel30 = new javax.swing.JLabel();
        jComboIngresoCaja = new javax.swing.JComboBox();
        jButton1 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtDescripcion = new javax.swing.JTextArea();
        jLabel31 = new javax.swing.JLabel();
        txtFactura = new javax.swing.JFormattedTextField();
        jLabel9 = new javax.swing.JLabel();
        combobanco = new javax.swing.JComboBox();
        txtnro_comprobante = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jPanelBotones2 = new javax.swing.JPanel();
        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jcestdoaprobacion = new javax.swing.JComboBox<>();
        jLabel32 = new javax.swing.JLabel();
        txtBeneficiario = new javax.swing.JTextField();

        // Placeholder text on a label that is created but never added to a panel.
        jLabel8.setText("jLabel8");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        
        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel2.setText("FECHA:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 65, 80, -1));

        txtMonto.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The amount uses a comma as decimal separator, in both its initial text and its reset
        // text. ut.cambNumero turns the text back into a number for validation and saving.
        txtMonto.setText("0,00");
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoFocusGained(evt);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoFocusLost(evt);
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 100, 180, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel3.setText("MONTO:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 80, -1));

        // Not editable, so the date is always the one inicializa set from ut.fechaActual.
        // isCompleto still runs it through ut.fechaCorrecta.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 60, 180, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel4.setText("DESCRIPCION:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 100, -1));

        cmbMoneda.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Each item text begins with a numeric code followed by " - ". cargaGasto parses that
        // code, while Grabagasto uses the index plus one; the two give the same value for these
        // two items. imprimir prints the part after " - ", which for the second item keeps a
        // leading space.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] {"1 - GUARANIES", "2 -  DOLARES"}));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(392, 100, 170, 20));

        jLabel6.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel6.setText("MONEDA:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 100, 70, 20));

        cmbTipoDeGasto.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        cmbTipoDeGasto.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTipoDeGastoItemStateChanged(evt);
            }
        });
        cmbTipoDeGasto.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbTipoDeGastoFocusLost(evt);
            }
        });
        cmbTipoDeGasto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoDeGastoActionPerformed(evt);
            }
        });
        cmbTipoDeGasto.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoDeGastoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 60, 250, 20));

        jLabel7.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel7.setText("TIPO GASTO:");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 60, 76, 20));

        jLabel30.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel30.setText("FACTURA:");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 320, -1, 10));

        jComboIngresoCaja.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Index 0 is BANCO and index 1 is EFECTIVO. Every branch in the class tests these indexes,
        // so reordering the items changes which fields are required and how the payment is stored.
        jComboIngresoCaja.setModel(new javax.swing.DefaultComboBoxModel(new String[] {"BANCO", "EFECTIVO"}));
        // Changing the payment source shows or hides the bank fields through ver. ver also clears
        // the voucher number.
        jComboIngresoCaja.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboIngresoCajaItemStateChanged(evt);
            }
        });
        jComboIngresoCaja.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            @Override
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboIngresoCajaPropertyChange(evt);
            }
        });
        jComboIngresoCaja.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboIngresoCajaKeyPressed(evt);
            }
        });
        jPanel1.add(jComboIngresoCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 280, 140, 20));

        // The "..." button opens expense-type maintenance and reloads the type combo afterwards.
        jButton1.setText("...");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 60, 40, -1));

        txtDescripcion.setColumns(20);
        txtDescripcion.setFont(new java.awt.Font("Roboto", 0, 13)); // NOI18N
        txtDescripcion.setLineWrap(true);
        txtDescripcion.setRows(1);
        txtDescripcion.setTabSize(1);
        txtDescripcion.setWrapStyleWord(true);
        jScrollPane1.setViewportView(txtDescripcion);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 680, 70));

        jLabel31.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel31.setText("BENEFICIARIO:");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 240, 100, 20));
        try {
            // The invoice mask is three, three and seven digits separated by dashes. With nothing
            // typed, the text is the mask with a space in each digit slot, and isCompleto compares
            // against exactly that string.
            txtFactura.setFormatterFactory(
                new DefaultFormatterFactory(new MaskFormatter("###-###-#######")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // Several focus and key handlers wired here and below have empty bodies, so these events
        // do nothing.
        txtFactura.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtFacturaFocusGained(evt);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFacturaFocusLost(evt);
            }
        });
        txtFactura.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFacturaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 320, 140, 20));

        jLabel9.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 51, 51));
        // The invoice is enforced by isCompleto, which rejects the blank mask text.
        jLabel9.setText("ES OBLIGATORIO LA CARGA DE NRO DE FACTURA");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 320, 320, 20));

        combobanco.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        combobanco.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                combobancoActionPerformed(evt);
            }
        });
        // Enter in the bank combo moves to the voucher number, keeping the bank-payment fields in
        // typing order.
        combobanco.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                combobancoKeyPressed(evt);
            }
        });
        jPanel1.add(combobanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 280, 170, 20));

        txtnro_comprobante.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Losing focus triggers the duplicate check against gasto.g_nrodeposito.
        txtnro_comprobante.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtnro_comprobanteFocusLost(evt);
            }
        });
        txtnro_comprobante.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtnro_comprobanteKeyPressed(evt);
            }
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtnro_comprobanteKeyTyped(evt);
            }
        });
        jPanel1.add(txtnro_comprobante, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 280, 160, 20));

        jLabel10.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel10.setText("NRO.");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 280, 30, 20));

        jLabel11.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel11.setText("BANCO:");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 280, 50, 20));

        jLabel5.setFont(new java.awt.Font("Roboto", 1, 18)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(0, 0, 153));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("GASTOS");
        // The title spans the full panel width of 720 pixels, so centring it centres it in the
        // dialog.
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 720, -1));

        jPanelBotones2.setBackground(new java.awt.Color(255, 255, 255));
        jPanelBotones2.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        btnGrabar.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        btnGrabar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png"))); // NOI18N
        // The F5, F8 and F11 captions match the keys botonGen maps to these buttons.
        btnGrabar.setText("F5 GUARDAR");
        btnGrabar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnGrabar.setPreferredSize(new java.awt.Dimension(125, 40));
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });
        jPanelBotones2.add(btnGrabar);

        btnCancelar.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel16.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnCancelar.setPreferredSize(new java.awt.Dimension(132, 40));
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanelBotones2.add(btnCancelar);

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnSalir.setPreferredSize(new java.awt.Dimension(125, 40));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanelBotones2.add(btnSalir);

        jPanel1.add(jPanelBotones2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 390, 720, 60));

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel1.setText("ESTADO:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 360, 90, 20));

        jcestdoaprobacion.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jcestdoaprobacion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "EN PROCESO", "APROBADO" }));
        // Defaults to APROBADO (index 1). Combined with the default BANCO source, Grabagasto
        // writes the gasto row immediately unless the user changes either combo.
        jcestdoaprobacion.setSelectedIndex(1);
        jPanel1.add(jcestdoaprobacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 360, 140, 20));

        jLabel32.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel32.setText("INGRE. EN CAJA:");
        jPanel1.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 280, -1, 10));
        jPanel1.add(txtBeneficiario, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 240, 570, -1));

        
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

        // The fixed size fits the absolute layout, whose panel content ends at y = 450.
        setSize(new java.awt.Dimension(736, 486));
        setLocationRelativeTo(null);
    }
    
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt)
    {
        // Enter moves focus through the fields in a fixed chain. The date field goes to the
        // amount.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMonto.requestFocus();
        }
        // Calling botonGen lets the F5, F8, F11 and Escape shortcuts work while focus sits in this
        // field.
        botonGen(evt);
    }

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDescripcion.requestFocus();
        }
        botonGen(evt);
    }
    private void txtMontoFocusGained(java.awt.event.FocusEvent evt)
    {
        // Selecting all on focus lets the first keystroke replace the "0,00" placeholder.
        txtMonto.selectAll();
    }
    private void txtMontoFocusLost(java.awt.event.FocusEvent evt)
    {
        // An emptied field goes back to "0,00". Any other text is parsed with cambNumero and
        // reformatted with cambDecimal, so the shown value matches what will be saved.
        if (txtMonto.getText().equals("")) {
            txtMonto.setText("0,00");
        } else {
            txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
        }
    }
    
    //METODO PARA REALIZAR LA GRABACION DEL GASTOS...
    private void realizarPagoRollBack()
    {
        // isCompleto shows its own messages and moves focus. When it returns false, nothing is
        // written and no refresh click happens.
        if (isCompleto()) {
            boolean hecho = false;
            try {
                CadConexion.conectar();
                // With autocommit off, the gasto insert and the approval insert commit together or
                // roll back together.
                CadConexion.autocommit(false);
                // The returned value comes from DAOAprobacion_Gasto.insert and is used as the
                // receipt number passed to imprimir.
                int codigo = Grabagasto(CadConexion.getConn());

                CadConexion.commit();
                hecho=true;
                // The print prompt appears only after the commit, so a printed receipt always
                // refers to stored data. A return status of 1 means the user accepted.
                DialogoAviso d = new DialogoAviso(this, true, "Imprimir recibo?");
                d.show();
                
                if (d.getReturnStatus() == 1) {
                    imprimir(codigo);
                }
                JOptionPane.showMessageDialog(this, "OPERACIÓN REALIZADA!");
            } catch (Exception e) {
                // Rollback discards any rows already inserted in this transaction. The exception
                // text is then shown to the user.
                CadConexion.rollback();
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, "ERROR! " +e);
            }finally {
                // The connection is closed in every case. The dialog closes only when the save
                // succeeded and the static salir flag is 1.
                CadConexion.close();
                if (hecho == true) {
                    if (salir==1) {
                        this.dispose();
                    }
                }
            }
            // Fields are reset only after success, so a failed save leaves the entries in place
            // for correction.
            if (hecho) {
                inicializa();
            }
            // Runs after every attempt that passed validation, whether the save succeeded or
            // failed. It clicks the static search button of FormAprobacionGasto.
            FormAprobacionGasto.btnBuscar.doClick();
        }
    }
    
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt)
    {
        realizarPagoRollBack();
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt)
    {
        // inicializa requests focus for the currency combo during construction. Opening the window
        // then moves focus to the amount.
        txtMonto.requestFocus();
    }
    private void btnSalirActionPerformed(final java.awt.event.ActionEvent evt)
    {
        this.dispose();
    }
    private void btnCancelarActionPerformed(final java.awt.event.ActionEvent evt)
    {
        // Cancel clears the entry without closing the dialog.
        FormAddGasto.inicializa();
    }
    private void cmbMonedaKeyPressed(final java.awt.event.KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }
    private void btnGrabarKeyPressed(final java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }
    private void btnCancelarKeyPressed(final java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }
    private void btnSalirKeyPressed(final java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btnSalir.doClick();
        }
        botonGen(evt);
    }

    private void cmbTipoDeGastoActionPerformed(final java.awt.event.ActionEvent evt) {

    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // FormTipogasto is modal, so show blocks until it closes. Only then is the type list
        // reloaded, picking up any types added there.
        FormTipogasto tg = new FormTipogasto(null, true);
        tg.show();
        // Code 0 selects the first type rather than keeping the previous choice.
        carTipogasto(0);
    }

    private void cmbTipoDeGastoKeyPressed(final java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMontoKeyReleased(final java.awt.event.KeyEvent evt) {
        // Reapplies ut.mascaraDecimal after every key release, so the text is rewritten while the
        // user types.
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }

    private void txtMontoKeyTyped(final java.awt.event.KeyEvent evt) {
        // Each typed character is passed to ut.soloDecimales before the field accepts it.
        ut.soloDecimales(evt);
    }

    private void cmbTipoDeGastoItemStateChanged(final java.awt.event.ItemEvent evt) {
    }

    private void cmbTipoDeGastoFocusLost(final java.awt.event.FocusEvent evt) {
    }

    private void jComboIngresoCajaItemStateChanged(final java.awt.event.ItemEvent evt)
    {
        // Index 0 (BANCO) shows the bank and voucher fields; EFECTIVO hides them.
        if (jComboIngresoCaja.getSelectedIndex() == 0) {
            ver(true);
        } else {
            ver(false);
        }
    }
    private void jComboIngresoCajaPropertyChange(java.beans.PropertyChangeEvent evt) {
    }
    private void jComboIngresoCajaKeyPressed(final java.awt.event.KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // From the payment-source combo, Enter jumps straight to the save button.
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }
    private void txtFacturaFocusGained(final java.awt.event.FocusEvent evt) {
    }
    private void txtFacturaFocusLost(final java.awt.event.FocusEvent evt) {
    }
    /**
     * This handler does not call botonGen, so function keys pressed while the invoice field has
     * focus do nothing.
     */
    private void txtFacturaKeyPressed(final java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();
        }
    }
    private void combobancoActionPerformed(java.awt.event.ActionEvent evt) {
    }
    private void combobancoKeyPressed(final java.awt.event.KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtnro_comprobante.requestFocus();
        }
        botonGen(evt);
    }
    private void txtnro_comprobanteKeyTyped(final java.awt.event.KeyEvent evt) {
        // Each typed character is passed to ut.soloEnteros.
        ut.soloEnteros(evt);
    }
    private void txtnro_comprobanteFocusLost(final java.awt.event.FocusEvent evt)
    {
        // Only bank payments carry a voucher number, so the duplicate check is skipped for
        // EFECTIVO.
        if(jComboIngresoCaja.getSelectedIndex() == 0)
        {
            if (txtnro_comprobante.getText().length() > 0) {
                try {
                    int mensaje = 0;

                    // A voucher counts as a duplicate when a non-deleted gasto row has the same
                    // deposit number as the trimmed input.
                    String sql = "SELECT trim(g_nrodeposito) FROM gasto WHERE g_nrodeposito = ? and g_borrado=0";
                    // Uses its own Conexion connection, separate from the CadConexion connection
                    // that realizarPagoRollBack uses for saving.
                    Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement(sql);
                    ps.setString(1, txtnro_comprobante.getText().trim());
                    ResultSet rs = ps.executeQuery();
                    if (rs.next()) {
                        mensaje = 1;
                    }
                    rs.close();
                    con.close();

                    // A duplicate is cleared and focus returns to the field. Query errors are only
                    // printed, which leaves the number in place.
                    if (mensaje == 1) {
                        JOptionPane.showMessageDialog(null,"NRO. COMPROBANTE YA SE ENCUENTRA REGISTRADO!");
                        txtnro_comprobante.setText("");
                        txtnro_comprobante.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    private void txtnro_comprobanteKeyPressed(final java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFactura.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // A standalone launcher that uses a throwaway parent frame. Closing the dialog
                // ends the JVM.
                final FormAddGasto dialog = new FormAddGasto(new javax.swing.JFrame(), true);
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

    // <editor-fold defaultstate="collapsed" desc="  Variables Gestion de Gastos  ">
    public static utGen ut = new utGen();
    /**
     * Created by cargaGasto and read by Grabagasto and Grabagastobanco during the same save. It is
     * null until the first approved bank payment is saved, and it keeps the last gasto afterwards.
     */
    public static GastoVO gasto = null;
    /**
     * Set by Login. Saved as the approval user, as the cashier for approved bank payments, and as
     * the gasto user.
     */
    public static int usuario = 0;
    private UsuarioVO usuavo;
    /**
     * Reset to 1 by inicializa on every clear.
     */
    public static int OPERACION = 1;
    /**
     * Loaded once, when the class is initialised. Its deposit value goes into every gasto that
     * cargaGasto builds.
     */
    public static PanControlVO conf = DAOPanControl.busca();
    public static int cod_gasto = 0;
    public static void inicializa()
    {
        // The payment-source, bank and approval-state combos are not reset here, so those choices
        // carry over to the next entry.
        txtFecha.setValue(ut.fechaActual());
        txtMonto.setText("0,00");
        txtDescripcion.setText("");
        txtBeneficiario.setText("");
        cmbMoneda.setSelectedIndex(0);
        // The guard matters because setSelectedIndex(0) throws on an empty combo, for example when
        // no expense types were loaded.
        if (cmbTipoDeGasto.getItemCount() > 0) {
            cmbTipoDeGasto.setSelectedIndex(0);
        }
        cmbMoneda.requestFocus();
        OPERACION = 1;
        txtFactura.setText("");
        txtnro_comprobante.setText("");
        cod_gasto = 0;
    }
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // A failed login closes the dialog. On success the user code and value object are stored
        // for later saves.
        if (login)
        {
          usuario = usuarios;
          usuavo=usua;            
        }
        else
        {
          this.dispose();
        }
    }

    public static boolean isCompleto()
    {
        boolean ok = true;
        String [] fact;
        // Checks run in a fixed order: amount above zero, beneficiary, description, date, then
        // invoice. The first failure shows a message (except for the date) and moves focus to the
        // field at fault.
        if (ut.cambNumero(txtMonto.getText()) > 0) {
            if (txtBeneficiario.getText().length() > 0) {
                if (txtDescripcion.getText().length() > 0) {
                    if (ut.fechaCorrecta(txtFecha.getText())) {                   
                        //VALIDAMOS EL NRO DE FACTURA...
                        if (!txtFactura.getText().equals("   -   -       ")) {
                            try {
                                System.out.println("txtFactura.getText()->"+txtFactura.getText());
                                // Splitting on "-" is expected to give three parts; for example
                                // "001-002-0001234" gives "001", "002" and "0001234". An index
                                // error from fewer parts leads to the "Verifique" message.
                                fact = txtFactura.getText().split("-");

                                String su  = fact[0];
                                String su1 = fact[1];
                                String s = fact[2];
                            } catch (Exception e) {
                                JOptionPane.showMessageDialog(null,"Verifique el numero de factura");
                                ok=false;
                            }
                        } else {
                            JOptionPane.showMessageDialog(null,"favor ingresar factura del gasto!!!");
                            ok=false;
                            txtFactura.requestFocus();
                        }
                    } else {
                        // An invalid date sets ok to false without any message; only focus moves.
                        ok = false;
                        txtFecha.requestFocus();
                    }
                } else {
                    JOptionPane.showMessageDialog(null,"favor ingresar descripcion del gasto!!!");
                    ok=false;
                    txtDescripcion.requestFocus();
                }
            } else {
                JOptionPane.showMessageDialog(null,"favor ingresar beneficiario");
                ok=false;
                txtBeneficiario.requestFocus();
            }
        } else {
            JOptionPane.showMessageDialog(null, "favor ingresar monto mayor a 0!!!");
            ok=false;
            txtMonto.requestFocus();
        }

        // This check runs even when an earlier one failed, so a bank payment can show two messages
        // in a row. An empty voucher number blocks the save for BANCO only.
        if (jComboIngresoCaja.getSelectedIndex() == 0) {
            if (txtnro_comprobante.getText().length() <= 0) {
                ok = false;
                JOptionPane.showMessageDialog(null,"favor ingresar Nro comprobante!!!");                
            }
        }
        return ok;
    }
   
    /**
     * F5 saves, F8 clears and F11 closes. Escape closes as well. Each action works by clicking the
     * matching button, so its action handler runs.
     */
    public static void botonGen(final KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    public static void carTipogasto(int codigo)
    {
        // The combo is emptied first, so a reload replaces the items instead of appending
        // duplicates.
        cmbTipoDeGasto.removeAllItems();
        try {
            Connection con=Conexion.conectar();
            String sql="select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index=0;
            int i = 0;
            while (rs.next()) {
                // Each item is the code, " - ", then the trimmed description; code 3 becomes "3 -
                // " followed by its text. Grabagasto and cargaGasto later parse the part before "
                // - " as the type code.
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo")+" - "+ut.trim(rs.getString("tg_descripcion"))));
                // With rows coded 2, 5 and 9 and codigo 9, index ends at 2. With codigo 0 or no
                // match, it stays at 0.
                if (codigo != 0) {
                    if (codigo == rs.getInt("tg_codigo")) {
                        index = i;
                    }
                }
                i++;
            }
            // When the query returns no rows, setSelectedIndex(0) throws IllegalArgumentException.
            // That lands in the catch, which shows the error message.
            cmbTipoDeGasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,"Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }
    /**
     * When 1, a successful save closes the dialog. Nothing in this class sets it.
     */
    public static int salir = 0;
    public static javax.swing.JButton btnCancelar;
    public static javax.swing.JButton btnGrabar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbTipoDeGasto;
    public static javax.swing.JComboBox combobanco;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JComboBox jComboIngresoCaja;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel10;
    public static javax.swing.JLabel jLabel11;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel30;
    public static javax.swing.JLabel jLabel31;
    public static javax.swing.JLabel jLabel32;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JPanel jPanel1;
    public static javax.swing.JPanel jPanelBotones2;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JComboBox<String> jcestdoaprobacion;
    public static javax.swing.JTextField txtBeneficiario;
    public static javax.swing.JTextArea txtDescripcion;
    public static javax.swing.JFormattedTextField txtFactura;
    public static javax.swing.JFormattedTextField txtFecha;
    public static javax.swing.JTextField txtMonto;
    public static javax.swing.JTextField txtnro_comprobante;
    // End of variables declaration

    public void pasarMonto(String text) {
        // The text is set as given, without reformatting. The next focus loss of the amount field
        // normalises it.
        txtMonto.setText(text);
    }

    public static void carbanco(int codigo) {
        // The bank combo is filled and selected exactly as carTipogasto fills the type combo, with
        // items of the form "number - description".
        combobanco.removeAllItems();
        try {
            Connection con=Conexion.conectar();
            // Deleted banks and the bank numbered 47 are left out of the list.
            String sql="select * from banco where ban_borrado=0 and ban_nro <> 47" + " order by ban_nro";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index=0;
            int i = 0;
            while (rs.next()) {
                combobanco.addItem(ut.trim(rs.getString("ban_nro")+" - "+ut.trim(rs.getString("ban_descripcion"))));
                if (codigo != 0) {
                    if (codigo == rs.getInt("ban_nro")) {
                        index = i;
                    }
                }
                i++;
            }
            combobanco.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,"Error al buscar ban_nro .!");
            ex.printStackTrace();
        }
    }
    
    private void ver(boolean b) {
        // The labels are toggled along with the fields, so the bank row disappears completely for
        // EFECTIVO.
        combobanco.setVisible(b);
        txtnro_comprobante.setVisible(b);
        jLabel10.setVisible(b);
        jLabel11.setVisible(b);
        
        // The voucher is cleared on every source change, so a number already checked for
        // duplicates never carries over. Focus is requested even when the field has just been
        // hidden.
        txtnro_comprobante.setText("");
        txtnro_comprobante.requestFocus();
    }

    private int Grabagasto(Connection conn) throws Exception
    {
        // The approval record is built from the current form values, whatever the payment source.
        Aprobacion_GastoVO aprobacion = new Aprobacion_GastoVO();
        aprobacion.setAg_monto(ut.cambNumero(txtMonto.getText()));
        // Index 0 stores currency 1 and index 1 stores currency 2.
        aprobacion.setAg_moneda(cmbMoneda.getSelectedIndex() + 1);
        
        int t_gasto = 1;        
        // The type code is the text before " - ", so "3 - ..." gives 3. If the combo is empty,
        // type 1 is used.
        if (cmbTipoDeGasto.getItemCount() > 0) {
            String [] t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
            t_gasto = Integer.parseInt(t[0]);
        } 
        aprobacion.setAg_tipo_gasto(t_gasto);        
        aprobacion.setAg_fecha(txtFecha.getText());
        aprobacion.setAg_descripcion(txtDescripcion.getText().toUpperCase());
        
        int banco=0;
        // EFECTIVO stores payment form 1 and bank 0. BANCO stores payment form 0 and the bank
        // number parsed from the combo text.
        if(jComboIngresoCaja.getSelectedIndex() == 1){
            aprobacion.setAg_forma_pago(1);
            banco=0;
        }else{
            aprobacion.setAg_forma_pago(0);
            String [] codbanco = combobanco.getSelectedItem().toString().split(" - ");
            banco = Integer.parseInt(codbanco[0]);
        }
        aprobacion.setAg_banco(banco);
        aprobacion.setAg_nro_boleta(txtnro_comprobante.getText());
        aprobacion.setAg_factura(txtFactura.getText());
        aprobacion.setAg_usuario(usuario);
        aprobacion.setAg_cajero(0);
        // The state is the combo index: 0 for EN PROCESO and 1 for APROBADO.
        aprobacion.setAg_estado(jcestdoaprobacion.getSelectedIndex());
        aprobacion.setAg_borrado(0);
        aprobacion.setAg_pc(ut.nombrePC());
        aprobacion.setAg_codigo_gasto(0);
        aprobacion.setAg_beneficiario(txtBeneficiario.getText());

        // Banco + aprobado: the expense is registered right away
        if(jComboIngresoCaja.getSelectedIndex() == 0 && jcestdoaprobacion.getSelectedIndex() == 1){
            // cargaGasto must run first, because it creates the gasto whose code is linked below.
            cargaGasto(conn);
            // The approval then records the current user as cashier, state 2 instead of the
            // combo's 1, and the new gasto code. The gasto row is inserted before the approval
            // row.
            aprobacion.setAg_cajero(usuario);
            aprobacion.setAg_estado(2);
            aprobacion.setAg_codigo_gasto(gasto.getCodigo());
            Grabagastobanco(conn);
        }
        
        // The int that insert returns becomes the receipt number in realizarPagoRollBack.
        return DAOAprobacion_Gasto.insert(conn, aprobacion);
    }
    
    public static void imprimir(int codigo)
    {
        // runReporteGastoNew receives nine positional fields: code, date, beneficiary, type,
        // currency name, amount, description, payment line and invoice.
        String datos[] = new String[9];
        datos[0] = codigo + "";
        datos[1] = txtFecha.getText();
        datos[2] = txtBeneficiario.getText();
        datos[3] = cmbTipoDeGasto.getSelectedItem().toString();        
        String [] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
        // For the second currency item this yields " DOLARES", with the leading space from the
        // item text.
        datos[4] = moneda[1];
        datos[5] = txtMonto.getText();
        datos[6] = txtDescripcion.getText();        
        if (jComboIngresoCaja.getSelectedIndex() == 0) { //banco
            String [] codbanco = combobanco.getSelectedItem().toString().split(" - ");            
            // The payment line is an HTML fragment. codbanco[1] holds only the text between the
            // first and second " - " of the bank item.
            datos[7] = "<b> BANCO: </b> "+ codbanco[1]+" <b> &nbsp &nbsp COMPROBANTE:  </b> " + txtnro_comprobante.getText();
        }
        else {
            datos[7] = "<b> SALIDA: </b> &nbsp Efectivo";
        }
        datos[8] = txtFactura.getText();        
        ReportRecAdelanto r = new ReportRecAdelanto();
        r.runReporteGastoNew(datos);
    }
    
    private void Grabagastobanco(Connection con) throws Exception
    {
        int banco = 0;        
        // Expects cargaGasto to have filled gasto on this same save. The row is stored with
        // ingresarencaja 0, the chosen bank number and the voucher number.
        gasto.setIngresarencaja(0);
        String [] codbanco = combobanco.getSelectedItem().toString().split(" - ");
        banco = Integer.parseInt(codbanco[0]);
        gasto.setG_codbanco(banco);
        gasto.setG_nrodeposito(txtnro_comprobante.getText());
        DAOGasto.altagasto(con, gasto);
    }
        
    public static void cargaGasto(Connection con) throws Exception
    { 
        gasto = new GastoVO();
        // The new code is the last code plus one, read on the transaction's own connection just
        // before the insert.
        gasto.setCodigo(DAOGasto.ultimoCod(con)+1);
        gasto.setCaja(ut.nombrePC());
        gasto.setFecha(txtFecha.getText());
        gasto.setMonto(ut.cambNumero(txtMonto.getText()));
        String [] moneda = cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex()).toString().split(" - ");
        // The currency is parsed from the item text, so "1 - GUARANIES" gives 1.
        gasto.setMoneda(Integer.parseInt(moneda[0]));
        gasto.setUsuario(usuario);            
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMotivo(txtDescripcion.getText());
        // The deposit comes from the panel configuration loaded when the class was initialised.
        gasto.setG_deposito(conf.getPc_deposito());
        int t_gasto = 1;        
        if (cmbTipoDeGasto.getItemCount() > 0) {
            String [] t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
            t_gasto = Integer.parseInt(t[0]);
        }
        gasto.setG_tipgasto(t_gasto);
        // Monto and valor both receive the same parsed amount.
        gasto.setValor(ut.cambNumero(txtMonto.getText()));
        gasto.setG_numfactura(txtFactura.getText());
    }
    // </editor-fold>   
}
