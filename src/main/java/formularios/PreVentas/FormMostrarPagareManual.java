/*
 * Manages promissory notes entered by hand for one sale, identified by `numventa`: it lists them,
 * adds new ones, marks them as delivered, changes where they are stored and exports the list to
 * PDF. Every action writes to the `pagaregenerado_manual` table and then calls `mostrarPagares`,
 * which clears and refills the shared table model from a query. The table, its model, the add
 * button, the helper `ut` and the current user and client are static. They are shared by every
 * open instance of this dialog. `pasarUsuario` can only run after a dialog has been built, because
 * it enables or disables the static `btnadd`.
 */
package formularios.PreVentas;

import Controler.DAOPagaregenerado_manual;
import Controler.DAOUbicacionPagare;

import Model.PagareManualVO;
import Model.UbicacionPagareVO;
import Model.VehiculoVO;

import Util.DialogoAviso;
import Util.NtoLetras;
import Util.ReportFlujoCaja;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import formularios.FormUbicacionPagare;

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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Modal dialog whose rows always belong to the sale passed to the constructor; closing it disposes
 * only this window.
 */
public class FormMostrarPagareManual extends javax.swing.JDialog {

    /**
     * Sale code used in every query and update in this dialog, both as a filter and as the sale of
     * newly inserted notes.
     */
    private int numventa;

    /**
     * Order matters here. `table()` must install `modeloCuota` before `mostrarPagares` adds rows
     * to it, and `numventa` must be set before that query runs. `addItemUbicacion(0)` fills the
     * location combo with no preselected location.
     */
    public FormMostrarPagareManual(javax.swing.JDialog parent, boolean modal, int numventa) {
        super(parent, modal);
        initComponents();
        table();
        this.numventa = numventa;
        mostrarPagares();
        addItemUbicacion(0);
    }

    /**
     * Builds the widgets and wires each event to its handler method. The table model set here is
     * replaced later by `table()`.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane4 = new JScrollPane();
        tablaCuota = new JTable();
        jPanel1 = new JPanel();
        btnentregar = new JButton();
        btnimprimir = new JButton();
        jButton2 = new JButton();
        jPanel2 = new JPanel();
        jcubicacion = new JComboBox<>();
        jLabel3 = new JLabel();
        btnagregar = new JButton();
        btnactualizar = new JButton();
        chtodos = new JCheckBox();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        txtnro = new JTextField();
        jLabel4 = new JLabel();
        txtmonto = new JTextField();
        jLabel5 = new JLabel();
        // The date field uses a day/month/year pattern with an input mask and starts on today's
        // date. `btnaddActionPerformed` still checks for a null date before saving.
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnadd = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each panel at fixed x, y, width and height, so resizing the window
        // does not move anything.
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Roboto", 0, 14)); // NOI18N
        jLabel1.setHorizontalAlignment(JLabel.CENTER);
        jLabel1.setText("PAGARES GENERADOS MANUAL");
        getContentPane().add(jLabel1, new AbsoluteConstraints(10, 10, 930, 30));

        tablaCuota.setFont(new Font("Roboto", 0, 12)); // NOI18N
        // Four-column placeholder model; `table()` swaps in the eight-column `modeloCuota` right
        // after construction.
        tablaCuota.setModel(new DefaultTableModel(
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
        tablaCuota.getTableHeader().setReorderingAllowed(false);
        tablaCuota.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaCuotaMouseClicked(evt);
            }
        });
        tablaCuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaCuotaKeyPressed(evt);
            }
        });
        jScrollPane4.setViewportView(tablaCuota);

        getContentPane().add(jScrollPane4, new AbsoluteConstraints(10, 100, 760, 270));

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));

        btnentregar.setFont(new Font("Roboto", 0, 11)); // NOI18N
        btnentregar.setIcon(new ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnentregar.setText("ENTREGADO");
        btnentregar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnentregar.setPreferredSize(new Dimension(134, 41));
        btnentregar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnentregarActionPerformed(evt);
            }
        });
        jPanel1.add(btnentregar);

        btnimprimir.setFont(new Font("Roboto", 0, 11)); // NOI18N
        btnimprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/os_printer.png"))); // NOI18N
        btnimprimir.setText("IMPRIMIR");
        btnimprimir.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnimprimir.setPreferredSize(new Dimension(134, 41));
        btnimprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnimprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnimprimir);

        jButton2.setFont(new Font("Roboto", 0, 11)); // NOI18N
        jButton2.setIcon(new ImageIcon(getClass().getResource("/graficos/os_salir.png"))); // NOI18N
        jButton2.setText("SALIR");
        jButton2.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jButton2.setPreferredSize(new Dimension(134, 41));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);

        getContentPane().add(jPanel1, new AbsoluteConstraints(780, 50, 160, 380));

        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));

        jcubicacion.setFont(new Font("Roboto", 0, 12)); // NOI18N

        jLabel3.setFont(new Font("Roboto", 0, 12)); // NOI18N
        jLabel3.setText("UBICACION:");

        btnagregar.setIcon(new ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        btnagregar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnagregar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnagregarActionPerformed(evt);
            }
        });

        btnactualizar.setFont(new Font("Roboto", 0, 11)); // NOI18N
        btnactualizar.setIcon(new ImageIcon(getClass().getResource("/graficos/os_actualizar.png"))); // NOI18N
        btnactualizar.setText("ACTUALIZAR");
        btnactualizar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnactualizar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnactualizarActionPerformed(evt);
            }
        });

        // Starts checked, so by default ACTUALIZAR changes the location of every note of the sale
        // rather than only the selected row.
        chtodos.setSelected(true);
        chtodos.setText("TODOS");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcubicacion, GroupLayout.PREFERRED_SIZE, 271, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btnagregar, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 64, Short.MAX_VALUE)
                        .addComponent(chtodos, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnactualizar, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(jcubicacion, GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanel2Layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(btnactualizar)
                                                .addComponent(chtodos)))
                                .addComponent(btnagregar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
        );

        getContentPane().add(jPanel2, new AbsoluteConstraints(10, 380, 760, 50));

        jPanel3.setBorder(BorderFactory.createEtchedBorder());

        jLabel2.setFont(new Font("Roboto", 0, 11)); // NOI18N
        jLabel2.setText("NRO. PAGARE:");
        jPanel3.add(jLabel2);

        txtnro.setFont(new Font("Roboto", 0, 12)); // NOI18N
        txtnro.setMinimumSize(new Dimension(20, 20));
        txtnro.setPreferredSize(new Dimension(70, 20));
        // Pressing Enter in the number field moves focus to the amount field, the first step of a
        // keyboard chain that ends on AGREGAR.
        txtnro.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtnroActionPerformed(evt);
            }
        });
        txtnro.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtnroKeyTyped(evt);
            }
        });
        jPanel3.add(txtnro);

        jLabel4.setFont(new Font("Roboto", 0, 11)); // NOI18N
        jLabel4.setText("MONTO:");
        jPanel3.add(jLabel4);

        txtmonto.setFont(new Font("Roboto", 0, 12)); // NOI18N
        txtmonto.setHorizontalAlignment(JTextField.RIGHT);
        txtmonto.setText("0,00");
        txtmonto.setPreferredSize(new Dimension(140, 20));
        // On leaving the field the amount text is normalised; see `txtmontoFocusLost`.
        txtmonto.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtmontoFocusLost(evt);
            }
        });
        txtmonto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtmontoActionPerformed(evt);
            }
        });
        txtmonto.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtmontoKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtmontoKeyTyped(evt);
            }
        });
        jPanel3.add(txtmonto);

        jLabel5.setFont(new Font("Roboto", 0, 11)); // NOI18N
        jLabel5.setText("FECHA VENCIMIENTO:");
        jPanel3.add(jLabel5);

        txtDesdeFecha.setDate(new Date());
        txtDesdeFecha.setPreferredSize(new Dimension(110, 22));
        jPanel3.add(txtDesdeFecha);

        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter in the date editor moves focus to AGREGAR, so a further Enter or Space
                // press can trigger the add.
                if (e.getKeyChar() == '\n') {
                    btnadd.requestFocus();
                }
                botonGen(e);
            }
        });

        btnadd.setFont(new Font("Roboto", 0, 11)); // NOI18N
        btnadd.setIcon(new ImageIcon(getClass().getResource("/graficos/os_agregar.png"))); // NOI18N
        btnadd.setText("AGREGAR");
        btnadd.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnadd.setPreferredSize(new Dimension(130, 30));
        btnadd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnaddActionPerformed(evt);
            }
        });
        jPanel3.add(btnadd);

        // A height of -1 lets this panel take its preferred height at the fixed position.
        getContentPane().add(jPanel3, new AbsoluteConstraints(10, 50, 760, -1));

        setSize(new Dimension(969, 481));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(WindowEvent evt) {
    }

    private void tablaCuotaMouseClicked(MouseEvent evt) {
    }

    private void tablaCuotaKeyPressed(KeyEvent evt) {
    }

    /**
     * Only this window is disposed; the static table, model and user fields keep their values for
     * the next instance.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Stores the user and client in static fields that `actualizar_pagare`, `guardar`,
     * `btnagregarActionPerformed` and the PDF header all read. It uses the static `btnadd`, so it
     * needs a dialog to have been built first.
     */
    public static void pasarUsuario(int usuario_caja, String cliente) {
        FormMostrarPagareManual.user_caja = usuario_caja;
        FormMostrarPagareManual.cliente_caja = cliente;
        // AGREGAR is enabled only for this fixed set of user numbers and disabled for all others,
        // for example user 12 can add and user 13 cannot.
        if (user_caja == 1 || user_caja == 2 || user_caja == 12 || user_caja == 16 || user_caja == 73 || user_caja == 1989) {
            btnadd.setEnabled(true);
        } else {
            btnadd.setEnabled(false);
        }
    }

    /**
     * Marks the selected note as delivered, unless its state column already reads ENTREGADO. It
     * records the current user, the date, the time and the PC name, then reloads the table.
     */
    private void actualizar_pagare() {
        if (tablaCuota.getSelectedRow() == -1) {
            JOptionPane.showMessageDialog(null, "Seleccione una Fila.");
            return;
        }
        // The cast holds because `mostrarPagares` fills every cell with a String. Column 0 is
        // `pgm_id` and column 4 is the state text.
        String cod = (String) tablaCuota.getValueAt(tablaCuota.getSelectedRow(), 0);
        String estado = (String) tablaCuota.getValueAt(tablaCuota.getSelectedRow(), 4);
        // Depends on the exact text `mostrarPagares` writes for state 1; changing one wording
        // without the other would let a note be delivered twice.
        if (estado.equals("ENTREGADO")) {
            JOptionPane.showMessageDialog(null, "El Pagare ya fue entregado.");
        } else {
            // State 1 is the value `mostrarPagares` shows as ENTREGADO. The row is matched by its
            // `pgm_id` from column 0.
            String sql = "UPDATE pagaregenerado_manual SET pgm_estado=1,pgm_usuario_entrga=" + user_caja + ","
                    + "pgm_fecha_entrtega='" + ut.fechaActual() + "' ,pgm_hora_entrtega='" + ut.getHora() + "',"
                    + "pgm_pc='" + ut.nombrePC() + "' WHERE pgm_id=" + cod;
            // The table is reloaded only when the update succeeds, so on failure the rows on
            // screen stay as they were.
            if (ut.executeSQLB(sql)) {
                mostrarPagares();
            }
        }

    }

    /**
     * Does nothing when the table is empty. Otherwise it asks for confirmation, where a return
     * status of 1 means accept, before the single-row update.
     */
    private void btnentregarActionPerformed(ActionEvent evt) {
        if (tablaCuota.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea cambiar a entragado?");
            d.show();
            if (d.getReturnStatus() == 1) {
                actualizar_pagare();
            }
        }
    }

    /**
     * Exports the visible table to PDF with the static client name as header text.
     */
    private void btnimprimirActionPerformed(ActionEvent evt) {
        if (tablaCuota.getRowCount() > 0) {
            ut.exportarTablaAPDF(tablaCuota, this, "CLIENTE: " + cliente_caja);
        }
    }

    /**
     * The location dialog is modal, so `show()` blocks until it closes. The combo is then rebuilt
     * with no location selected, and any earlier selection is lost.
     */
    private void btnagregarActionPerformed(ActionEvent evt) {
        FormUbicacionPagare form = new FormUbicacionPagare(null, true);
        form.Login(user_caja);
        form.show();
        addItemUbicacion(0);
    }

    /**
     * Moves every note of the current sale, whatever row is selected, to the location chosen in
     * the combo, after confirmation.
     */
    private void actualizarubicaciontodos() {
        if (tablaCuota.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea actualizar Ubicacion?");
            d.show();
            if (d.getReturnStatus() == 1) {
                // Combo items have the form "code - description"; the part before " - " is the
                // location code. For "0 - SELECCIONAR" the code written is 0.
                String[] vd = jcubicacion.getSelectedItem().toString().split(" - ");
                String sql = "UPDATE pagaregenerado_manual SET pgm_ubicacion=" + vd[0] + "  WHERE pgm_codigoventa=" + numventa;
                if (ut.executeSQLB(sql)) {
                    JOptionPane.showMessageDialog(null, "Actualizado con Exito.");
                    mostrarPagares();
                }
            }
        }
    }

    /**
     * Same as the bulk version, but only for the selected row, matched by its `pgm_id`.
     */
    private void actualizarubicacion() {
        if (tablaCuota.getSelectedRow() == -1) {
            JOptionPane.showMessageDialog(null, "Seleccione una Fila.");
        } else {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea actualizar Ubicacion?");
            d.show();
            if (d.getReturnStatus() == 1) {
                String[] vd = jcubicacion.getSelectedItem().toString().split(" - ");
                String cod = (String) tablaCuota.getValueAt(tablaCuota.getSelectedRow(), 0);
                String sql = "UPDATE pagaregenerado_manual SET pgm_ubicacion=" + vd[0] + "  WHERE pgm_id=" + cod;
                if (ut.executeSQLB(sql)) {
                    JOptionPane.showMessageDialog(null, "Actualizado con Exito.");
                    mostrarPagares();
                }
            }
        }
    }

    private void btnactualizarActionPerformed(ActionEvent evt) {
        if (chtodos.isSelected()) {
            actualizarubicaciontodos();
        } else {
            actualizarubicacion();
        }
    }

    /**
     * Confirmation comes before validation, so the user confirms first and may then see an error
     * message. The checks run in order: number present, amount not zero, date chosen. Only the
     * first failing check is reported.
     */
    private void btnaddActionPerformed(ActionEvent evt) {
        DialogoAviso aviso = new DialogoAviso(this, true, "Desea Agregar Pagare Nro:" + txtnro.getText() + " ?");
        aviso.show();
        if (aviso.getReturnStatus() == 1) {
            if (txtnro.getText().length() == 0) {
                JOptionPane.showMessageDialog(null, "El campo Número no puede estar vacío.");
            } else if (ut.cambNumero(txtmonto.getText()) == 0) {
                JOptionPane.showMessageDialog(null, "Ingrese un monto válido.");
            } else if (txtDesdeFecha.getDate() == null) {
                JOptionPane.showMessageDialog(null, "Seleccione una fecha válida.");
            } else {
                guardar();
            }
        }
    }

    /**
     * Builds a new note for this sale with state 0, which is shown as EN CAJA. Delivery fields are
     * empty, `pgm_borrado` is 0 and the location comes from the combo. On success it clears the
     * inputs and reloads the table.
     */
    private void guardar() {
        PagareManualVO cargar = new PagareManualVO();
        cargar.setPgm_codigoventa(numventa);
        // `parseInt` throws on text that is not a whole number, and nothing in this method catches
        // that exception.
        cargar.setPgm_nro(Integer.parseInt(txtnro.getText()));
        Date fechaSeleccionada = txtDesdeFecha.getDate(); // Aquí se obtiene el objeto Date
        // Crear un formato para convertir el Date a String
        SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy");
        // Convertir la fecha seleccionada a String
        String fechaComoString = formatoFecha.format(fechaSeleccionada);
        cargar.setPgm_fecha(fechaComoString);
        cargar.setPgm_monto(ut.cambNumero(txtmonto.getText()));
        cargar.setPgm_estado(0);
        cargar.setPgm_usuario_entrga(0);
        cargar.setPgm_fecha_entrtega("");
        cargar.setPgm_hora_entrtega("");
        // Uses the combo's code prefix, so keeping "0 - SELECCIONAR" saves the note with location
        // 0.
        String[] vd = jcubicacion.getSelectedItem().toString().split(" - ");
        cargar.setPgm_ubicacion(Integer.parseInt(vd[0]));
        // Must be 0 for the new row to show up, because `mostrarPagares` filters on
        // `pgm_borrado=0`.
        cargar.setPgm_borrado(0);
        cargar.setPgm_usuario(user_caja);
        cargar.setPgm_pc(ut.nombrePC());
        if (DAOPagaregenerado_manual.insert(cargar)) {
            JOptionPane.showMessageDialog(null, "Guardado correctamente!");
            // After a save the form resets for the next note: the number is blank, the amount is
            // back to its default and focus is in the number field.
            txtnro.setText("");
            txtmonto.setText("0,00");
            txtnro.requestFocus();
            mostrarPagares();
        }
    }

    /**
     * Key filtering for the number field is done by `ut.soloEnteros`.
     */
    private void txtnroKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtmontoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * An empty field is first reset to "0,00", so the number-to-text round trip always has
     * something to parse. The text is then reformatted through `cambNumero` and `cambDecimal`.
     */
    private void txtmontoFocusLost(FocusEvent evt) {
        if (txtmonto.getText().equals("")) {
            txtmonto.setText("0,00");
        }
        txtmonto.setText(ut.cambDecimal(ut.cambNumero(txtmonto.getText())));
    }

    /**
     * Reapplies the decimal mask to the whole text after each key release.
     */
    private void txtmontoKeyReleased(KeyEvent evt) {
        txtmonto.setText(ut.mascaraDecimal(txtmonto.getText()));
    }

    private void txtnroActionPerformed(ActionEvent evt) {
        txtmonto.requestFocus();
    }

    /**
     * Enter in the amount field moves on to the date editor's text component, continuing the
     * keyboard chain.
     */
    private void txtmontoActionPerformed(ActionEvent evt) {
        txtDesdeFecha.getDateEditor().getUiComponent().requestFocus();
    }
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Stand-alone launcher that opens the dialog for sale 4; closing it ends the JVM.
                FormMostrarPagareManual dialog = new FormMostrarPagareManual(null, true, 4);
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
    private JButton btnactualizar;
    /**
     * Static so that `pasarUsuario` can enable or disable it without an instance; it holds the
     * button of the most recently built dialog.
     */
    public static JButton btnadd;
    private JButton btnagregar;
    private JButton btnentregar;
    private JButton btnimprimir;
    private JCheckBox chtodos;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane4;
    private JComboBox<String> jcubicacion;
    /**
     * Static and reassigned by each new dialog, so it refers to the table of the latest instance.
     */
    public static JTable tablaCuota;
    private JDateChooser txtDesdeFecha;
    private JTextField txtmonto;
    private JTextField txtnro;
    // End of variables declaration

    public static utGen ut = new utGen();
    private NtoLetras n = new NtoLetras();
    private VehiculoVO vei;

    private int usuario;
    /**
     * Set only through `pasarUsuario`; it defaults to 0 until that is called.
     */
    public static int user_caja;
    public static String cliente_caja, descripcion_caja;

    /**
     * A single model shared by every instance; each call to `mostrarPagares` clears and refills
     * it.
     */
    public static TableModel modeloCuota = new TableModel();

    /**
     * Sets up the eight columns that `mostrarPagares` fills, in the same order as its `datos`
     * array. The location column is the widest.
     */
    private void table() {
        String[] col = {"CODIGO ", "N. PAGARE", "FECHA", "MONTO", "ESTADO", "USUARIO", "FECHA ENTREGA", "UBICACION"};
        modeloCuota.setColumnIdentifiers(col);
        tablaCuota.setModel(modeloCuota);
        tablaCuota.getColumnModel().getColumn(0).setPreferredWidth(35);
        tablaCuota.getColumnModel().getColumn(1).setPreferredWidth(60);
        tablaCuota.getColumnModel().getColumn(2).setPreferredWidth(60);
        tablaCuota.getColumnModel().getColumn(3).setPreferredWidth(60);
        tablaCuota.getColumnModel().getColumn(4).setPreferredWidth(60);
        tablaCuota.getColumnModel().getColumn(5).setPreferredWidth(60);
        tablaCuota.getColumnModel().getColumn(6).setPreferredWidth(60);
        tablaCuota.getColumnModel().getColumn(7).setPreferredWidth(110);

    }

    private void botonGen(KeyEvent e) {
    }

    /**
     * Maps a currency code to its name with surrounding spaces, for example 1 gives " DOLARES
     * AMERICANOS ". Codes 3 and 4 give " PESO" and " EURO"; any code outside 0–4 gives an empty
     * string.
     */
    public String monedaDetalle(int monedaFinal) {
        String volver = "";
        if (monedaFinal == 0) {
            volver = " GUARANIES ";
        } else if (monedaFinal == 1) {
            volver = " DOLARES AMERICANOS ";
        } else if (monedaFinal == 2) {
            volver = " REAL";
        } else {
            if (monedaFinal == 3) {
                volver = " PESO";
            }
            if (monedaFinal == 4) {
                volver = " EURO";
            }
        }
        return volver;
    }

    /**
     * Reloads the notes of the current sale that have `pgm_borrado=0`, ordered by note number.
     * Each result row becomes eight text cells. On error it shows a message, and the connection is
     * closed in all cases.
     */
    public void mostrarPagares() {
        // Rows are removed from the last one down, so each remaining index stays valid while rows
        // are deleted.
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
        DB.conecta();
        try {
            // The left joins keep notes that have no delivering user or no matching location. In
            // those cases `us_login` or `up_descripcion` come back as null.
            String sql = "SELECT \n"
                    + "pgm_id, pgm_codigoventa, pgm_nro, pgm_fecha, pgm_monto, pgm_estado, \n"
                    + "pgm_usuario_entrga, pgm_fecha_entrtega, pgm_hora_entrtega, pgm_ubicacion, \n"
                    + "pgm_borrado, pgm_usuario,pgm_pc,up_descripcion,us_login \n"
                    + "FROM pagaregenerado_manual  \n"
                    + "left join usuario on pgm_usuario_entrga= us_nro   \n"
                    + "left join ubicacion_pagare on pgm_ubicacion= up_id  \n"
                    + " WHERE pgm_codigoventa=" + numventa + " and pgm_borrado=0 order by pgm_nro";
            DB.executeSQLQuery(sql);
            System.out.println("SQL " + sql);
            while (DB.resultset.next()) {
                // Cell order must match the column headers in `table()`. `actualizar_pagare` reads
                // index 0 as the id and index 4 as the state text.
                String[] datos = new String[8];
                datos[0] = DB.resultset.getInt("pgm_id") + "";
                datos[1] = DB.resultset.getString("pgm_nro");
                datos[2] = DB.resultset.getString("pgm_fecha");
                // The amount is formatted by `cambDecimal`, the same formatter used for the amount
                // field.
                datos[3] = ut.cambDecimal(DB.resultset.getDouble("pgm_monto"));
                int estado = DB.resultset.getInt("pgm_estado");
                String mostrar = "";
                // Only states 0 and 1 get a label; any other value leaves the state cell empty.
                if (estado == 0) {
                    mostrar = "EN CAJA";
                }
                if (estado == 1) {
                    mostrar = "ENTREGADO";
                }
                datos[4] = mostrar;
                // The user shown is the one who delivered the note (`pgm_usuario_entrga`), not the
                // one who created it.
                datos[5] = ut.trim(DB.resultset.getString("us_login"));
                // Delivery date and time are joined with a space, so an undelivered note shows
                // just that separator between two trimmed empty values.
                datos[6] = ut.trim(DB.resultset.getString("pgm_fecha_entrtega")) + " " + ut.trim(DB.resultset.getString("pgm_hora_entrtega"));
                datos[7] = ut.trim(DB.resultset.getString("up_descripcion"));
                modeloCuota.addRow(datos);

            }
        } catch (Exception e) {
            // Errors, including any from the query, are shown in a dialog with the exception text
            // and the stack trace is printed; the table then keeps whatever rows were added before
            // the failure.
            JOptionPane.showMessageDialog(null, "Error al buscar pagares " + e);
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so every reload closes the connection opened above.
            DB.desconecta();
        }

    }

    /**
     * Generates the note report for this sale, passing the static client name and description.
     */
    private void imprimir_pagare() {
        ReportFlujoCaja generar = new ReportFlujoCaja();
        generar.generarpagare(numventa, cliente_caja, "DESCRIPCION: " + descripcion_caja);
    }

    /**
     * Rebuilds the location combo with "0 - SELECCIONAR" first, followed by one "code -
     * description" item per location. A positive `cod` selects the matching location. With 0 or
     * less, the placeholder stays selected as the first item added.
     */
    public void addItemUbicacion(int cod) {
        jcubicacion.removeAllItems();
        if (cod > 0) {
            List<UbicacionPagareVO> lista = DAOUbicacionPagare.listar();
            int index = 0;
            jcubicacion.addItem("0 - SELECCIONAR");
            for (int i = 0; i < lista.size(); i++) {
                UbicacionPagareVO c = lista.get(i);
                jcubicacion.addItem(c.getCodigo() + " - " + c.getUp_descripcion());
                // `index` is the position in the list, not in the combo. It stays 0 when no code
                // matches.
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            // The +1 skips the placeholder. For example, with codes [5, 8, 9] and `cod` 8, i is 1
            // and combo item 2 ("8 - …") is selected. With `cod` 99 nothing matches, so item 1 ("5
            // - …") is selected.
            jcubicacion.setSelectedIndex(index + 1);
        } else {
            List<UbicacionPagareVO> lista = DAOUbicacionPagare.listar();
            jcubicacion.addItem("0 - SELECCIONAR");
            for (int i = 0; i < lista.size(); i++) {
                UbicacionPagareVO c = lista.get(i);
                jcubicacion.addItem(c.getCodigo() + " - " + c.getUp_descripcion());
            }
        }
    }

}
