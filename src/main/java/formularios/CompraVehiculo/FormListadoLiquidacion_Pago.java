/*
 * A dialog that lists active liquidation payments and lets the user annul one. buscar loads rows
 * from liquidacion_pago with lp_estado = 1 into the upper table, narrowed by an id typed in the
 * search box and, when the checkbox is ticked, by a date range. Double-clicking an upper row
 * passes its id to buscar2, which fills the lower table from liquidacion_detalle_pago. Annulling
 * asks for confirmation and then authorization, calls the database function
 * actualizar_estadosliqui inside a manual transaction, and reloads the list. Both tables are
 * filled through the modeloCabecera and modeloDetalle fields, which tabPopular must install before
 * any search.
 */
package formularios.CompraVehiculo;

import Controler.DAOPago_compras;

import Model.Liquidacion_detalle_pagoVO;
import Model.Liquidacion_pagoVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.Retraso;
import Util.TableModel;
import Util.utGen;

import formularios.AutorizarEmpleadoGerente;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableRowSorter;

import jdbc.Conexion;
import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

public class FormListadoLiquidacion_Pago extends javax.swing.JDialog implements InterfaceSeguridad {

    private int operacion = 0;
    /**
     * One Retraso instance serves every keystroke in the search box, so all typed searches go
     * through the same object.
     */
    private Retraso retraso = new Retraso();
    private javax.swing.JButton btnAnular;
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblListado;
    private javax.swing.JTable tablaDetalle;
    private javax.swing.JTable tablacabecera;
    private javax.swing.JTextField txtCantidad;
    /**
     * Both date choosers use the dd/MM/yyyy pattern with a ##/##/#### input mask and a blank as
     * the placeholder character.
     */
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private javax.swing.JTextField txtbuscador;

    /**
     * Creates new form
     *
     * @param parent
     * @param modal
     */
    public FormListadoLiquidacion_Pago(java.awt.Frame parent, boolean modal) {
        // Field initializers such as modeloCabecera run right after super(), so the models exist
        // before tabPopular installs them and buscar fills the header table on first display.
        super(parent, modal);
        initComponents();
        tabPopular();
        buscar();
    }

    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        btnAnular = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabelCANTIDAD = new javax.swing.JLabel();
        jScrollPane = new javax.swing.JScrollPane();
        tablacabecera = new javax.swing.JTable();
        lblListado = new javax.swing.JLabel();
        chkFechaCarga = new javax.swing.JCheckBox();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        btnBuscar = new javax.swing.JButton();
        txtbuscador = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaDetalle = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnAnular.setText("F8 ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        jPanel1.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 590, -1, -1));

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 590, -1, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 590, -1, -1));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        jPanel1.add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 560, -1, -1));

        // This four-column placeholder model is replaced by modeloCabecera in tabPopular, so its
        // titles and canEdit flags never reach the user.
        tablacabecera.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
            ) {
                boolean[] canEdit = new boolean [] {
                    false, false, false, false
                };

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit [columnIndex];
                }
            });
        tablacabecera.getTableHeader().setReorderingAllowed(false);
        tablacabecera.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablacabeceraMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablacabeceraMouseEntered(evt);
            }
        });
        tablacabecera.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablacabeceraKeyPressed(evt);
            }
        });
        jScrollPane.setViewportView(tablacabecera);
        // The guard keeps the column calls from failing on a model with no columns; with this
        // placeholder it always has four.
        if (tablacabecera.getColumnModel().getColumnCount() > 0) {
            tablacabecera.getColumnModel().getColumn(0).setResizable(false);
            tablacabecera.getColumnModel().getColumn(1).setResizable(false);
            tablacabecera.getColumnModel().getColumn(2).setResizable(false);
            tablacabecera.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 820, 177));

        lblListado.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lblListado.setForeground(new java.awt.Color(0, 0, 153));
        lblListado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblListado.setText("LISTADOS");
        jPanel1.add(lblListado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 810, 20));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        jPanel1.add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 40, 252, -1));

        // Both date fields start at today, so ticking the checkbox without editing them limits the
        // list to today's payments.
        txtDesdeFecha.setDate(new Date());
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 70, 122, 25));
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener (new KeyAdapter() {
        // Enter in the from-date editor moves focus to the to-date editor, and every key press is
        // also passed to botonGen so F8, F10 and F11 work while typing a date.
        public void keyPressed(KeyEvent e) { if(e.getKeyChar()=='\n'){txtHastaFecha.getDateEditor().getUiComponent().requestFocus();}botonGen(e);}});

        txtHastaFecha.setDate(new Date());
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 70, 124, 25));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener (new KeyAdapter() {
        // In the to-date editor Enter does nothing; only the function-key shortcuts in botonGen
        // apply.
        public void keyPressed(KeyEvent e) { if(e.getKeyChar()=='\n'){}botonGen(e);}});

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 50, 128, 45));

        // Searching is driven by key release in this field, so the list refreshes while typing
        // without pressing the BUSCAR button.
        txtbuscador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtbuscadorKeyReleased(evt);
            }
        });
        jPanel1.add(txtbuscador, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 60, 312, -1));

        jLabel1.setText("BUSCAR");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 66, 60, 20));

        tablaDetalle.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
            ) {
                boolean[] canEdit = new boolean [] {
                    false, false, false, false
                };

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit [columnIndex];
                }
            });
        tablaDetalle.getTableHeader().setReorderingAllowed(false);
        tablaDetalle.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaDetalleMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaDetalleMouseEntered(evt);
            }
        });
        tablaDetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaDetalleKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tablaDetalle);
        if (tablaDetalle.getColumnModel().getColumnCount() > 0) {
            tablaDetalle.getColumnModel().getColumn(0).setResizable(false);
            tablaDetalle.getColumnModel().getColumn(1).setResizable(false);
            tablaDetalle.getColumnModel().getColumn(2).setResizable(false);
            tablaDetalle.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, 820, 177));

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("DETALLES DE LIQUIDACION");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 310, 1010, 20));
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 550, 90, 30));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 870, 681));

        setSize(new java.awt.Dimension(909, 715));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void tablacabeceraMouseClicked(java.awt.event.MouseEvent evt) {
        // Only a double click on a non-empty table loads details; a single click only selects.
        if (evt.getClickCount() == 2 && tablacabecera.getRowCount() > 0) {
            try {

                // Column 0 holds the payment id as text. With no selected row, getSelectedRow
                // returns -1, getValueAt throws, the empty catch swallows it, and the detail table
                // keeps its previous contents.
                int codigo = Integer.parseInt(tablacabecera.getValueAt(tablacabecera.getSelectedRow(), 0).toString().trim());

                buscar2(codigo);

            } catch (Exception e) {
            }
        }
    }

    private void tablacabeceraMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
        anular();
    }

    private void tablacabeceraKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        if (tablacabecera.getRowCount() > 0) {
            // Only the header table is exported, with the current lblListado text as the title; an
            // empty table exports nothing.
            ut.exportarTablaAPDF(tablacabecera, this, lblListado.getText());
        }
    }

    private void tablaDetalleMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void tablaDetalleMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void tablaDetalleKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtbuscadorKeyReleased(java.awt.event.KeyEvent evt) {
        // Each key release hands buscar and the value 500 to the shared Retraso, so the search is
        // not run directly inside the key handler.
        retraso.ejecutarConRetraso(() -> {
            buscar(); // Método que se ejecuta después del retraso
        }, 500);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Run standalone, the dialog is modal with no owner, and closing it ends the whole
                // JVM.
                FormListadoLiquidacion_Pago dialog = new FormListadoLiquidacion_Pago(null, true);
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
     * Rebuilds the header table from scratch. It clears the model, appends the id and date filters
     * to a fixed query, reads each row into a Liquidacion_pagoVO and adds four display columns,
     * then writes the row count into txtCantidad.
     */
    private void buscar() {
        Date fechaDesde = txtDesdeFecha.getDate();
        Date fechaHasta = txtHastaFecha.getDate();

        SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy");
        // The from-date gets the start of its day and the to-date the last second of its day, so
        // the BETWEEN filter covers both chosen days in full. A null date gives a null string, but
        // that string is only used when both dates are set.
        String desde = fechaDesde != null ? formatoFecha.format(fechaDesde) + " 00:00:00" : null;
        String hasta = fechaHasta != null ? formatoFecha.format(fechaHasta) + " 23:59:59" : null;

        // Rows are removed from the end backwards so the indices still to be removed keep pointing
        // at existing rows.
        for (int i = modeloCabecera.getRowCount() - 1; i >= 0; i--) {
            modeloCabecera.removeRow(i);
        }
        try {
            DB.conecta();
            String busca = "select lp_id, lp_monto, lp_fecha_pago, lp_maquina, lp_usuario, lp_estado from liquidacion_pago where lp_estado =1 ";

            // Any non-blank text must be a whole number. Typing 12 appends AND lp_id = 12, while
            // typing abc makes parseInt throw, which the catch below reports as ERROR AL BUSCAR
            // with a count of 0.
            if (!txtbuscador.getText().trim().toUpperCase().isEmpty()) {
                // only a numeric id goes into the query
                busca = busca + "AND lp_id = " + Integer.parseInt(txtbuscador.getText().trim());
            }

            // The date filter needs the checkbox ticked and both dates set; if either date is
            // empty the list is filtered by state and id only.
            if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                busca = busca + " and lp_fecha_pago  BETWEEN '" + desde + "' AND '" + hasta + "'";

            }

            busca = busca + " ORDER BY lp_id";
            System.out.println("busca " + busca);

            // The query leaves its results in the static DB.resultset, which the loop below reads;
            // DB.conecta must have run first.
            DB.executeSQLQuery(busca);

            int cantidad = 0;
            while (DB.resultset.next()) {
                cantidad += 1;
                // lp_maquina and lp_estado are read into the value object but are not among the
                // displayed columns.
                Liquidacion_pagoVO liquidacion_pago = new Liquidacion_pagoVO();
                liquidacion_pago.setLp_id(DB.resultset.getInt("lp_id"));
                liquidacion_pago.setLp_monto(DB.resultset.getDouble("lp_monto"));
                liquidacion_pago.setLp_fecha_pago(DB.resultset.getString("lp_fecha_pago"));
                liquidacion_pago.setLp_maquina(DB.resultset.getString("lp_maquina"));
                liquidacion_pago.setLp_usuario(DB.resultset.getInt("lp_usuario"));
                liquidacion_pago.setLp_estado(DB.resultset.getInt("lp_estado"));

                // Column order here must match the headers set in tabPopular: ID, MONTO,
                // FECHA_PAGO, USUARIO. The amount is turned to text by ut.cambDecimal.
                String datRow[] = {
                    liquidacion_pago.getLp_id() + "",
                    ut.cambDecimal(liquidacion_pago.getLp_monto()),
                    liquidacion_pago.getLp_fecha_pago(),
                    liquidacion_pago.getLp_usuario() + ""
                };
                modeloCabecera.addRow(datRow);
            }

            // The count is the number of rows read in this search; the catch resets it to 0 on any
            // error.
            txtCantidad.setText(cantidad + "");

        } catch (Exception e) {
            e.printStackTrace();
            txtCantidad.setText("0");
            JOptionPane.showMessageDialog(null, "ERROR AL BUSCAR: " + e.getMessage(), "Advertencia", JOptionPane.WARNING_MESSAGE);
        } finally {
            // Disconnecting in finally releases the shared DB connection after both success and
            // failure.
            DB.desconecta();
        }
    }

    /**
     * Fills the detail table with the ldp_id and ldp_id_pago of every detail row whose
     * ldp_id_liquidacion equals the given id. Errors are only printed, leaving the table cleared
     * or partly filled.
     */
    private void buscar2(int id) {

        for (int i = modeloDetalle.getRowCount() - 1; i >= 0; i--) {
            modeloDetalle.removeRow(i);
        }
        try {
            DB.conecta();
            // The id is an int, so only a number is appended to the query text.
            String busca = "select ldp_id, ldp_id_pago from liquidacion_detalle_pago where ldp_id_liquidacion= " + id;

            DB.executeSQLQuery(busca);

            int cantidad = 0;
            while (DB.resultset.next()) {
                cantidad += 1;
                Liquidacion_detalle_pagoVO liquidacion_detalle_pago = new  Liquidacion_detalle_pagoVO();
                liquidacion_detalle_pago.setLdp_id(DB.resultset.getInt("ldp_id"));
                liquidacion_detalle_pago.setLdp_id_pago(DB.resultset.getInt("ldp_id_pago"));
           

                String datRow[] = {
                   liquidacion_detalle_pago.getLdp_id() + "",
                   liquidacion_detalle_pago.getLdp_id_pago()+""
                  
                };
                modeloDetalle.addRow(datRow);
            }

           

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Annulling takes three steps: a selected header row, a confirmation whose return status must
     * be 1, and an authorization dialog whose estado must be true. Cancelling either dialog leaves
     * the data untouched.
     */
    private void anular() {
        if (tablacabecera.getSelectedRow() != -1) {
            DialogoAviso d = new DialogoAviso(this, true, "Desea eliminar &?");
            d.show();
            if (d.getReturnStatus() == 1) {
                AutorizarEmpleadoGerente dialog = new AutorizarEmpleadoGerente(null, true);
                dialog.show();
                if (dialog.estado == true) {
                    anulardatos();
                    
                    
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, "Por favor, selecciona una fila ", "Advertencia", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Annuls the selected liquidation in a single transaction on its own connection instead of the
     * shared DB one, committing only when actualizarEstadosLiqui returns normally.
     */
    private void anulardatos() {

        
        int  idcabe = 0;
        Connection conn = null;

        try {
             conn = Conexion.conectar(); // Conexión a la base de datos
            // With auto-commit off, the function call's changes stay pending until commit and can
            // be undone by rollback in the catch.
            conn.setAutoCommit(false); // Desactiva el auto commit para controlar manualmente la transacción

                // The selected row is read again here; anular already checked that a row is
                // selected.
                idcabe = Integer.parseInt(tablacabecera.getValueAt(tablacabecera.getSelectedRow(), 0).toString().trim());
            
            // State 0 and the selected id are passed to the database function, which does all the
            // updating.
            actualizarEstadosLiqui(0, idcabe, conn);
           
            conn.commit();
            JOptionPane.showMessageDialog(null, "ANULADO  CON EXITO");
             // The list reloads after commit; because buscar only selects lp_estado = 1, the row
             // drops out if the function changed that state. The detail table is not cleared.
             buscar();
            
        } catch (Exception e) {
            // conn is still null when Conexion.conectar itself throws, so the rollback and the
            // close in finally are both guarded.
            if (conn != null) { // Verifica si la conexión no es null
                try {
                    conn.rollback(); // Realiza el rollback si hay un error
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "NO SE PUDO ANULAR: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        } finally {
            if (conn != null) { // Cierra la conexión si no es null
                try {
                    conn.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
    

    private void actualizarPagoCompras(Connection conn, int id) throws Exception {
        String query = "SELECT ldp_id_pago,lp_id_gasto FROM liquidacion_detalle_pago WHERE ldp_id_liquidacion = ?";
        int  codigo = 0;
        try (PreparedStatement pstmt = conn.prepareStatement(query)) {
            pstmt.setInt(1, id);
            try (ResultSet rs = pstmt.executeQuery()) {
                while (rs.next()) {
                      codigo = rs.getInt("ldp_id_pago");
                    DAOPago_compras.actualizarEstado(conn,  codigo, 0);
                    
                    
                }
                
                
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Runs SELECT actualizar_estadosliqui(estado, id) on the caller's connection and does not
     * commit or close it; the caller owns both. The single result row is only logged, and any
     * failure while reading it is printed and rethrown so anulardatos rolls back.
     */
    private void actualizarEstadosLiqui(int estado, int id, Connection conn) throws Exception {
        String sql = "SELECT actualizar_estadosliqui(?, ?)";
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setInt(1, estado);
            ps.setInt(2, id);

            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    System.out.println("La función se ejecutó correctamente.");
                }
            } catch (Exception ex) {
                System.err.println("Error al ejecutar la función: " + ex.getMessage());
                ex.printStackTrace();
                throw ex; // Lanza la excepción para manejarla en el método anulardatos()
            }
        }
    }

    /**
     * Two TableModel instances serve the header and detail tables; buscar and buscar2 change the
     * displayed rows only through them.
     */
    private final TableModel modeloCabecera = new TableModel();
    private final TableModel modeloDetalle = new TableModel();

    private final utGen ut = new utGen();

    private List<String[]> listado;
    /**
     * Holds the user id received through Login.
     */
    private int usuarios = 0;

    /**
     * Installs the two models and their headers. setDataVector with null rows leaves each table
     * empty with the given column names. It must run before buscar, whose rows match these four
     * header columns.
     */
    private void tabPopular() {

        tablacabecera.setModel(modeloCabecera);
        String[] dat = {"ID", "MONTO", "FECHA_PAGO", "USUARIO"};
        modeloCabecera.setDataVector(null, dat);
        tablacabecera.getTableHeader().setReorderingAllowed(false);
        tablacabecera.setDefaultRenderer(Object.class, new RenderGenerico());
        tablacabecera.setRowHeight(20);
        tablacabecera.getColumnModel().getColumn(0).setPreferredWidth(100);
        tablacabecera.getColumnModel().getColumn(1).setPreferredWidth(100);
        tablacabecera.getColumnModel().getColumn(2).setPreferredWidth(100);

        tablaDetalle.setModel(modeloDetalle);
        String[] dat2 = {"ID", "ID_PAGO"};
        modeloDetalle.setDataVector(null, dat2);

    }

    /**
     * Only the numeric user id is kept; the login flag and the UsuarioVO are ignored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuarios = usuario;
    }

    /**
     * Maps F8, F10 and F11 to the annul, print and exit buttons through doClick, so a shortcut
     * behaves exactly like clicking the button. Any other key does nothing here.
     */
    private void botonGen(KeyEvent e) {

        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnAnular.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    private void aplicarSorter() {

        JTable tb = TableRowFilterSupport.forTable(tablacabecera).searchable(true).apply();

        TableRowSorter sorter = new TableRowSorter(tb.getModel());

        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new utilidades.Comparador());
        }

        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla();
            }
        });

        tb.setRowSorter(sorter);

    }

    private void calculoTabla() {

        txtCantidad.setText(String.valueOf(modeloCabecera.getRowCount()));

    }

}
