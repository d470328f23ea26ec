/*
 * A Swing window that records a support ticket for a customer's vehicle. A cedula typed into
 * txtCedula, or passed to pasardatos, is looked up through DAOCliente, and that fills the customer
 * name, the combo of chassis bought by the customer, and the table of that customer's open
 * tickets. Losing focus on the chassis combo queries the vehicle description. Saving checks the
 * fields, inserts a TicketVO through DAOTikect, prints a text receipt on the printer named in the
 * control panel record, and resets the form. Most components and helpers are static, so the static
 * lookup methods work on whichever form instance was built last.
 */
package Solmelix;

import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOSoporte_Reclamos;
import Controler.DAOTikect;

import Model.ClienteVO;
import Model.PanControlVO;
import Model.TicketVO;
import Model.solmelixVO;

import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

import jdbc.Conexion;
import jdbc.DB;

public class Form_ticket extends javax.swing.JFrame {

    /**
     * Static, so every instance of the form and the static method buscarticket fill and clear the
     * same rows; tabPopular installs it on the table.
     */
    private static TableModel modelo = new TableModel();

    private DlgBuscadorCiente buscacli;

    /**
     * Shared helper used for trimming the cedula, handling typed keys in the cedula field and
     * reading the machine name stored on each ticket.
     */
    public static utGen ut = new utGen();

    /**
     * Id returned by the most recent insert in guardar; imprimir prints it as CODIGO, so it must
     * be set before printing.
     */
    int codigo = 0;

    /**
     * Order matters: the components must exist before pasarmodeloarea and tabPopular use them, and
     * iniciar selects index 0 of cmbarea, which needs the placeholder item added by
     * pasarmodeloarea; setSelectedIndex on an empty combo throws IllegalArgumentException.
     */
    public Form_ticket() {
        initComponents();
        setLocationRelativeTo(null);
        // Wraps long message lines in the text area; the printed copy is cut separately, at 40
        // characters, by dividirMensaje.
        txtmensaje.setLineWrap(true);
        // Passing 0 selects the area whose id is 0, or the SELECCIONE AREA placeholder when no
        // area has that id.
        pasarmodeloarea(0);
        tabPopular();
        iniciar();
    }

    /**
     * Receives key presses from the cedula, name and client-search fields and checks them against
     * the function keys shown on the button captions.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
        }
    }

    /**
     * Builds every component with absolute coordinates and binds each listener to its handler
     * method below; the components are assigned to static fields, so building a second form
     * replaces what the static methods work on.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        btnSalir = new javax.swing.JButton();
        labelAdministrar = new javax.swing.JLabel();
        labelNombre = new javax.swing.JLabel();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        txtCedula = new javax.swing.JTextField();
        txtCliNombre = new javax.swing.JTextField();
        txtChasisdetalle = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        btnVercli = new javax.swing.JButton();
        jLabel31 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        cmbchasis2 = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        txtasunto1 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        cmbprioridad = new javax.swing.JComboBox<>();
        cmbarea = new javax.swing.JComboBox<>();
        jLabel5 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtmensaje = new javax.swing.JTextArea();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        cmbbusca = new javax.swing.JButton();

        // Closing the window disposes only this frame, not the whole application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 410, 120, 62));

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR TICKET");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(9, 10, 1300, 20));

        labelNombre.setText("DETALLES DEL VEICULO");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 110, 160, 19));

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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 410, 120, 62));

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
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 410, 120, 62));

        txtCedula.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        txtCedula.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Starts as "0", the value that txtCedulaKeyPressed and pasardatos treat the same as an
        // empty cedula.
        txtCedula.setText("0");
        txtCedula.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCedulaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCedulaFocusLost(evt);
            }
        });
        txtCedula.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCedulaActionPerformed(evt);
            }
        });
        txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCedulaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCedulaKeyTyped(evt);
            }
        });
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 128, 33));

        // Read-only; it is filled only by the customer lookup, and valido still requires it to be
        // non-empty before saving.
        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        txtCliNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCliNombreKeyPressed(evt);
            }
        });
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 70, 350, 33));

        // Read-only; it is filled only by the chassis lookups or pasarChasis, so a chassis with no
        // vehicle record leaves it empty and blocks saving.
        txtChasisdetalle.setEditable(false);
        txtChasisdetalle.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        txtChasisdetalle.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                txtChasisdetalleMouseClicked(evt);
            }
        });
        txtChasisdetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisdetalleKeyPressed(evt);
            }
        });
        getContentPane().add(txtChasisdetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 130, 470, 30));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE Y APELLIDO");
        getContentPane().add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 40, -1, 20));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F2: VER");
        btnVercli.setPreferredSize(new java.awt.Dimension(69, 29));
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
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 70, 80, 33));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("CEDULA DEL CLIENTE:");
        getContentPane().add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, 20));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("CHASIS-F1 AGREAGAR CHASIS");
        getContentPane().add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

        cmbchasis2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbchasis2FocusLost(evt);
            }
        });
        cmbchasis2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbchasis2MouseClicked(evt);
            }
        });
        cmbchasis2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbchasis2ActionPerformed(evt);
            }
        });
        getContentPane().add(cmbchasis2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 180, -1));

        jLabel1.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel1.setText("MENSAJE");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 230, -1, -1));

        txtasunto1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtasunto1ActionPerformed(evt);
            }
        });
        txtasunto1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtasunto1KeyPressed(evt);
            }
        });
        getContentPane().add(txtasunto1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 190, 470, 30));

        jLabel3.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel3.setText("ASUNTO");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 170, -1, -1));

        jLabel4.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel4.setText("AREA");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 240, 70, -1));

        // Index 0 is a placeholder that valido rejects; guardar stores the selected index, so ALTA
        // is saved as 1, MEDIA as 2 and BAJA as 3.
        cmbprioridad.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECCIONE PRIORIDAD", "ALTA", "MEDIA", "BAJA" }));
        getContentPane().add(cmbprioridad, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 210, 180, -1));
        getContentPane().add(cmbarea, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 260, 180, 30));

        jLabel5.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel5.setText("PRIORIDAD");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 190, 70, -1));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 260, 30, 30));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 260, 30, 30));

        txtmensaje.setColumns(20);
        txtmensaje.setRows(5);
        jScrollPane1.setViewportView(txtmensaje);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 260, 470, -1));

        // Placeholder model with four empty rows; tabPopular replaces it with the shared
        // four-column model when the form is built.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        jScrollPane2.setViewportView(tabla);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 130, 520, 340));

        jLabel6.setEnabled(false);
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 470, 70, 20));

        jLabel7.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel7.setText("LISTA DE TIECKET DEL USUARIO");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 90, 180, -1));

        cmbbusca.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_reporte.png"))); // NOI18N
        cmbbusca.setText("LISTADO");
        cmbbusca.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        cmbbusca.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        cmbbusca.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbbuscaActionPerformed(evt);
            }
        });
        getContentPane().add(cmbbusca, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 410, 130, 60));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Closes only this window; the static component fields keep pointing at its components.
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Lets Enter on the focused save button behave like a click, so guardar runs through
            // btnGuardarActionPerformed.
            btnGuardar.doClick();
        }
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Cancel clears every field, the chassis combo and the ticket table without asking.
        iniciar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void txtCedulaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCedulaFocusGained

    }//GEN-LAST:event_txtCedulaFocusGained

    private void txtCedulaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCedulaFocusLost

    }//GEN-LAST:event_txtCedulaFocusLost

    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyPressed
        // Enter starts the customer lookup; a cedula that is empty or trims to "0" is rejected and
        // the field is reset to "0".
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCedula.getText().isEmpty() && !ut.trim(txtCedula.getText()).equals("0")) {
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCedula.getText());
                // The result is judged by its code: a code above zero means a customer was found.
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    // Shows the name as "surname, name", then loads the customer's chassis and
                    // tickets before moving focus to the chassis combo.
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                     // Adding the first chassis also fires the combo's action handler, which moves
                     // focus to the subject field; the requestFocus below, which runs afterwards,
                     // sends focus back to the combo.
                     buscarchasis(txtCedula.getText());
                      buscarticket(txtCedula.getText());
                      cmbchasis2.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(null, "¡Favor verificar cliente!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "¡Favor ingresar cédula del cliente!");
                txtCedula.setText("0");
                txtCliNombre.setText("");
            }
        } else {
            // F3 opens the same client search as the F2: VER button.
            if (evt.getKeyCode() == KeyEvent.VK_F3) {
                btnVercli.doClick();
            }
        }
        // Runs for every key, including Enter and F3, after the branches above.
        botonGen(evt);
    }//GEN-LAST:event_txtCedulaKeyPressed

    private void txtCedulaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyTyped
        // Every character typed into the cedula field is passed to ut.Alfanumerico.
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCedulaKeyTyped

    private void txtCliNombreKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCliNombreKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtCliNombreKeyPressed

    private void txtChasisdetalleKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisdetalleKeyPressed

    }//GEN-LAST:event_txtChasisdetalleKeyPressed

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        // A local dialog is built on each click; it is modal, so show returns only after the
        // dialog closes. The origin code 18 is passed as it stands.
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(null, true, "Busca Clientes");
        buscacli.setOrigen(18);
        buscacli.show();
       
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    private void txtChasisdetalleMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_txtChasisdetalleMouseClicked
        // A double click reruns the vehicle description query for the selected chassis. Unlike the
        // focus-lost handler, it keeps the current text when no vehicle row matches.
        if (evt.getClickCount() == 2 ){
             try {
        if (cmbchasis2.getItemCount() > 0) {
            String chasis = cmbchasis2.getSelectedItem().toString().trim();
            DB.conecta();
            // Joins the product with its vehicle, model, colour, year and brand, and builds one
            // text such as brand, model, year and colour, with " CHAPA: " and the plate added only
            // when the plate is not an empty string. Single quotes in the chassis are doubled
            // before it is placed inside the SQL literal.
            String sql = " SELECT trim(marca.mar_descripcion) || ' ' || trim(modelo.mo_descripcion) || ' ' ||  trim(anfabricacion.anfa_descripcion) || ' ' ||  trim(color.co_descripcion) ||  case when ve_chapanro = '' then '' else ' CHAPA: ' || ve_chapanro end AS detalle " +
"  FROM productos productos " +
" JOIN vehiculo vehiculo ON productos.pro_codori = vehiculo.ve_nrochasis " +
" JOIN modelo modelo ON vehiculo.ve_modelo = modelo.mo_cod " +
" JOIN color color ON vehiculo.ve_color = color.co_cod " +
" JOIN anfabricacion anfabricacion ON vehiculo.ve_anfabricacion = anfabricacion.anfa_cod " +
" JOIN marca marca ON vehiculo.ve_marca = marca.mar_cod " +
" WHERE trim(productos.pro_codori) = '"+ chasis.replace("'", "''") + "'";
            // DB holds one shared result set; executeSQLQuery fills DB.resultset, which is read
            // right after and released by desconecta.
            DB.executeSQLQuery(sql);
            System.out.println(sql);
           
            if (DB.resultset.next()) {
                String deta = DB.resultset.getString("detalle");
                txtChasisdetalle.setText(deta);
            }
      
            DB.desconecta();
            }
         } catch (Exception e) {
             e.printStackTrace();
         }
        }
    }//GEN-LAST:event_txtChasisdetalleMouseClicked

    private void txtasunto1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtasunto1ActionPerformed
        // Enter in the subject field moves focus to the message area.
        txtmensaje.requestFocus();
    }//GEN-LAST:event_txtasunto1ActionPerformed

    private void txtasunto1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtasunto1KeyPressed

    }//GEN-LAST:event_txtasunto1KeyPressed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Opens the area window without blocking; areas added there do not appear in cmbarea until
        // pasarmodeloarea runs again.
        FormArea busca = new FormArea();
        busca.setVisible(true);
        
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
         // Opens the area search as a modal dialog with the mode value 1 passed as it stands.
         FormBuscadorArea area = new FormBuscadorArea(null,true,1);
         area.setVisible(true);
    }//GEN-LAST:event_jButton1ActionPerformed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // Only a double click opens the detail of the selected ticket; single clicks only select
        // the row.
        if (evt.getClickCount() == 2 ){
            pasardetalles();
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void cmbbuscaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbbuscaActionPerformed
        // Opens the ticket listing as a modal dialog with no owner frame.
        FormListadoticket lista  = new FormListadoticket(null,true);
        lista.setVisible(true);
    }//GEN-LAST:event_cmbbuscaActionPerformed

    private void txtCedulaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCedulaActionPerformed
        
    }//GEN-LAST:event_txtCedulaActionPerformed

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
       
    }//GEN-LAST:event_tablaMouseEntered

    private void txtCedulaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyReleased
       
    }//GEN-LAST:event_txtCedulaKeyReleased

    private void cmbchasis2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbchasis2ActionPerformed
        // Also reached by selection changes made in code, such as the first addItem in
        // buscarchasis, so loading chassis moves focus to the subject field.
        txtasunto1.requestFocus(); 
    }//GEN-LAST:event_cmbchasis2ActionPerformed

    private void cmbchasis2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbchasis2MouseClicked
        
    }//GEN-LAST:event_cmbchasis2MouseClicked

    private void cmbchasis2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbchasis2FocusLost
      // Leaving the chassis combo resolves the vehicle description into txtChasisdetalle, which
      // valido requires before saving.
      try {
        // With no items nothing is queried and the detail text stays as it was.
        if (cmbchasis2.getItemCount() > 0) {
            String chasis = cmbchasis2.getSelectedItem().toString().trim();
            DB.conecta();
            // Same description query as the double-click handler: brand, model, year, colour and
            // the optional plate for the trimmed chassis, with single quotes doubled.
            String sql = " SELECT trim(marca.mar_descripcion) || ' ' || trim(modelo.mo_descripcion) || ' ' ||  trim(anfabricacion.anfa_descripcion) || ' ' ||  trim(color.co_descripcion) ||  case when ve_chapanro = '' then '' else ' CHAPA: ' || ve_chapanro end AS detalle " +
"  FROM productos productos " +
" JOIN vehiculo vehiculo ON productos.pro_codori = vehiculo.ve_nrochasis " +
" JOIN modelo modelo ON vehiculo.ve_modelo = modelo.mo_cod " +
" JOIN color color ON vehiculo.ve_color = color.co_cod " +
" JOIN anfabricacion anfabricacion ON vehiculo.ve_anfabricacion = anfabricacion.anfa_cod " +
" JOIN marca marca ON vehiculo.ve_marca = marca.mar_cod " +
" WHERE trim(productos.pro_codori) = '"+ chasis.replace("'", "''") + "'";
            DB.executeSQLQuery(sql);
            System.out.println(sql);
           
            if (DB.resultset.next()) {
                String deta = DB.resultset.getString("detalle");
                txtChasisdetalle.setText(deta);
            }else{
                // A chassis with no matching vehicle clears the detail, so valido will refuse to
                // save until a chassis with a vehicle is chosen.
                txtChasisdetalle.setText(""); 
            }
            
      
            DB.desconecta();
            }
         } catch (Exception e) {
             e.printStackTrace();
         }
    }//GEN-LAST:event_cmbchasis2FocusLost

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Uses the Nimbus look and feel when it is installed; otherwise the default stays, and
            // any failure is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Form_ticket.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Form_ticket.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Form_ticket.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Form_ticket.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is created and shown on the event dispatch thread.
                new Form_ticket().setVisible(true);
            }
        });
    }
    private javax.swing.JButton btnCancelar;
    /**
     * The public static components let the static methods and other windows read and fill this
     * form; they refer to the most recently built instance.
     */
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    public static javax.swing.JComboBox<String> cmbarea;
    private javax.swing.JButton cmbbusca;
    public static javax.swing.JComboBox<String> cmbchasis2;
    public static javax.swing.JComboBox<String> cmbprioridad;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel labelAdministrar;
    private javax.swing.JLabel labelNombre;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTextField txtCedula;
    public static javax.swing.JTextField txtChasisdetalle;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtasunto1;
    private javax.swing.JTextArea txtmensaje;
    // End of variables declaration//GEN-END:variables

    public static void pasardatos(String cedula) {
        // Repeats the Enter lookup of txtCedulaKeyPressed for a cedula supplied by the caller,
        // after first writing it into txtCedula, so the same empty and "0" rules and messages
        // apply.
        txtCedula.setText(cedula);
        if (!txtCedula.getText().isEmpty() && !ut.trim(txtCedula.getText()).equals("0")) {
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(txtCedula.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                buscarchasis(txtCedula.getText());
                buscarticket(txtCedula.getText());
                cmbchasis2.requestFocus();
            } else {
                txtCliNombre.setText("");
                JOptionPane.showMessageDialog(null, "¡Favor verificar cliente!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "¡Favor ingresar cédula del cliente!");
            txtCedula.setText("0");
            txtCliNombre.setText("");
        }

    }

    /**
     * Opens the detail dialog for the ticket in the selected row; the id is read from column 0,
     * where buscarticket stores it as an Integer.
     */
    public static void pasardetalles() {
        int id =0;
        try {
            // Obtener el ID del ticket seleccionado
            int i = tabla.getSelectedRow(); // El ID está en la primera columna (índice 0)
           
           // With no row selected the index is -1, so getValueAt throws, and the catch below shows
           // the error dialog instead of opening anything.
           Object valorCelda = tabla.getValueAt(i, 0);
    id = (Integer) valorCelda;

            // The dialog is modal, so this call returns only after it is closed; the trailing 0 is
            // passed as it stands.
            FormDetalleTicket2 ticket = new FormDetalleTicket2(null, true, id, 0);
            ticket.setVisible(true);
        } catch (Exception e) { 
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al obtener el ID del ticket.");
        }
    }

    /**
     * Adds a chassis in upper case to the combo and shows its description in upper case; the combo
     * is not searched for an existing entry first.
     */
    public static void pasarChasis(String chasis, String detalle) {
        cmbchasis2.addItem(chasis.toUpperCase());
        txtChasisdetalle.setText(detalle.toUpperCase());
    }
    /**
     * Mode of the form; guardar inserts a new ticket only while this is 0, and iniciar sets it
     * back to 0.
     */
    int operacion = 0;

    /**
     * Refills the chassis combo with the product codes of the customer's sales, skipping sales
     * marked deleted or withdrawn.
     */
    public static void buscarchasis(String cedula) {
        try {
            DB.conecta();

            // Sale header, sale lines and products are joined on sale number and product code; the
            // cedula is compared with ven_cliente after doubling single quotes.
            String sql = "SELECT ven_cliente, trim(pro_codori) as chasis,ven_nro FROM  ventacab, ventadet,  productos "
                    + " WHERE ven_nro = det_nro AND det_codprod = pro_codori and ven_borrado = 0 "
                    + "and ven_desistioya = 0 and ven_cliente = '" + cedula.replace("'", "''") + "'";

            DB.executeSQLQuery(sql);
            System.out.println("sql->" + sql);
            // The combo is cleared only after the query has run, so a failing query leaves the
            // earlier chassis in place, while a query with no rows leaves it empty.
            cmbchasis2.removeAllItems();
            while (DB.resultset.next()) {
                String chasis = DB.resultset.getString("chasis").trim();
                cmbchasis2.addItem(chasis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The shared DB connection is released on every path, including when reading the rows
            // fails.
            DB.desconecta();
        }

    }

    /**
     * Rebuilds the area combo with a placeholder at index 0 followed by each area's text, then
     * selects the area whose id equals codigo. Because of the placeholder the combo index is the
     * list index plus one: if the match is the third area (i = 2), index 3 is selected. With no
     * match the placeholder stays selected, and with several matches the last one wins.
     */
    public static void pasarmodeloarea(int codigo) {
        cmbarea.removeAllItems();
        cmbarea.addItem("SELECCIONE AREA");
        List<solmelixVO> area = DAOSoporte_Reclamos.cargararea();
        int mostrar = -1;
        for (int i = 0; i < area.size(); i++) {

            solmelixVO ar = area.get(i);
            if (codigo == ar.getRs_id()) {
                mostrar = i;
            }
            cmbarea.addItem(ar.getRs_detalle());
        }
        if (mostrar >= 0) {
            cmbarea.setSelectedIndex(mostrar + 1);
        } else {
            cmbarea.setSelectedIndex(0);
        }

    }

    /**
     * Installs the shared model with the columns ID, ASUNTO, MENSAJE and ESTADO and no rows,
     * blocks column reordering, and sets the renderer and widths; column 0 must stay the id
     * because pasardetalles reads it from there.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = {"ID", "ASUNTO", "MENSAJE", "ESTADO"};
        modelo.setDataVector(null, col);
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(20);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
    }

    /**
     * Fills the shared table with the non-cancelled tickets of one cedula, ordered by id, through
     * its own JDBC connection rather than the shared DB object.
     */
    public static void buscarticket(String codigo) {
        String estado = "";
        Connection conn = null;
        PreparedStatement ps = null;

        // Limpiar la tabla
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            // Rows are removed from the last one down, so the indices still to be removed never
            // shift.
            modelo.removeRow(i);
        }

        try {
            // Obtener conexión
            conn = Conexion.conectar();

            // Cadena SQL
            String busca = "SELECT tic_id, tic_asunto, tic_mensaje, tic_estado FROM ticket " +
                           "WHERE trim(tic_cedula) = ? AND tic_anulado=0 ORDER BY tic_id";

            // Preparar la consulta
            ps = conn.prepareStatement(busca);
            // The cedula is bound as a parameter and trimmed; the query also trims the stored
            // column, so surrounding spaces on either side do not prevent a match.
            ps.setString(1, codigo.trim());
            ResultSet rs = ps.executeQuery();

            // Agregar los datos al modelo de tabla
            while (rs.next()) {
                // Status 0 is shown as PENDIENTE, 1 as EN PROCESO, and any other value, negative
                // ones included, as TERMINADO.
                if (rs.getInt("tic_estado") == 0) {
                    estado = "PENDIENTE";
                } else if (rs.getInt("tic_estado") == 1) {
                    estado = "EN PROCESO";
                } else {
                    estado = "TERMINADO";
                }

                Object dat[] = new Object[4];
                // Stored as a boxed Integer; pasardetalles casts column 0 back to Integer and
                // would fail on any other type.
                dat[0] = rs.getInt("tic_id");
                dat[1] = rs.getString("tic_asunto");
                dat[2] = rs.getString("tic_mensaje");
                dat[3] = estado;

                modelo.addRow(dat);
            }

        } catch (Exception e) {
            // A failure shows the message in a dialog and leaves whatever rows were added before
            // it.
            JOptionPane.showMessageDialog(null, "Error al cargar la lista de tickets: " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Cerrar los recursos
            try {
                if (ps != null) {
                    // Closing the statement also closes the result set it produced, so the result
                    // set needs no separate close.
                    ps.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the form as a new ticket once valido passes, prints a receipt when the insert returns
     * an id above zero, and clears the form either way.
     */
    public void guardar() {
        if (valido()) {
            TicketVO ticket = new TicketVO();
            // obtenemos la fecha y la hora
            Date fecha = new Date();

            // Formato desada
            SimpleDateFormat formateador = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

            // Formateamos la fecha
            String fechaString = formateador.format(fecha);
            // Uses the date pattern year/month/day followed by 24-hour time, all zero-padded.
            ticket.setTic_fecha(fechaString);

            ticket.setTic_cedula(txtCedula.getText().trim());
            // The selected chassis is stored trimmed; the subject is stored in upper case and
            // trimmed, and the message is stored exactly as typed.
            ticket.setTic_chasis(cmbchasis2.getSelectedItem().toString().trim());
            ticket.setTic_asunto(txtasunto1.getText().toUpperCase().trim());
            ticket.setTic_mensaje(txtmensaje.getText());
            ticket.setTic_maquina(ut.nombrePC());
            // New tickets start as not cancelled and with status 0, which buscarticket shows as
            // PENDIENTE.
            ticket.setTic_anulado(0);
            ticket.setTic_estado(0);
            ticket.setTic_prioridad(cmbprioridad.getSelectedIndex());
            try {
                // A failure in the area lookup is reported in a dialog but does not stop the save.
                DAOSoporte_Reclamos.recuperaridarea(cmbarea.getSelectedItem().toString());
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "error en asginar el id del cmbarea " + e);
            }
           
             if (operacion == 0) {
                 // The returned id is kept in codigo; the receipt and the success message appear
                 // only when it is above zero.
                 codigo = DAOTikect.insert2(ticket);
                 System.out.println("cooo"+codigo);
                 if (codigo > 0) {
                    JOptionPane.showMessageDialog(null, "Guardado con exito");
                    // Must run before iniciar, because the receipt reads the name, cedula,
                    // chassis, subject and message straight from the fields that iniciar clears.
                    imprimir();
                }
             }
            iniciar();
        }

    }

    /**
     * Returns false on the first problem found, after showing one message and, for text fields,
     * moving focus to that field. The area and priority checks sit inside the loop and run at the
     * first non-empty field. With an empty cedula the cedula message wins; with a cedula filled in
     * but no area chosen, the area message appears before the detail, name, subject and message
     * are checked.
     */
    public boolean valido() {
        boolean volver = true;
        // The two arrays are matched by index, so a field and its message name must be added at
        // the same position.
        JTextComponent[] campos = {txtCedula, txtChasisdetalle, txtCliNombre, txtasunto1, txtmensaje};
        String[] mensajes = {"CEDULA", "DETALLES", "NOMBRE", "ASUNTO ", "MENSAJE"};
        for (int i = 0; i < campos.length; i++) {
            if (campos[i].getText().isEmpty()) {
                volver = false;
                JOptionPane.showMessageDialog(null, mensajes[i] + " no puede estar vacío");
                campos[i].requestFocus();
                break;
            } else if (cmbarea.getSelectedIndex() == 0) {
                volver = false;
                JOptionPane.showMessageDialog(null, "SELECCIONAR AREA CORRESPONDIENTE");
                break;
            } else if (cmbprioridad.getSelectedIndex() == 0) {
                volver = false;
                JOptionPane.showMessageDialog(null, "SELECCIONE LA PRIORIDAD");
                break;
            }
        }

        return volver;
    }

    /**
     * Returns the form to its empty state: blank text fields, area and priority back to their
     * placeholders, no chassis, mode 0 and no ticket rows. The cedula becomes an empty string
     * rather than the "0" it starts with.
     */
    public void iniciar() {

        txtCedula.setText("");
        txtChasisdetalle.setText("");
        txtCliNombre.setText("");
        txtasunto1.setText("");
        txtmensaje.setText("");
        cmbarea.setSelectedIndex(0);
        cmbchasis2.removeAllItems();
        cmbprioridad.setSelectedIndex(0);
        operacion = 0;
        btnGuardar.setText("F5 GUARDAR");
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

    }
    
      /**
       * Builds a plain-text receipt from the current fields and codigo and sends it as raw bytes
       * to the printer whose name matches the control panel record.
       */
      public void imprimir() {
        PanControlVO pan = DAOPanControl.busca();
        // A fresh TicketVO only formats the print time, which can differ by a few seconds from the
        // date saved by guardar.
        TicketVO ticket = new TicketVO();
        // obtenemos la fecha y la hora
            Date fecha = new Date();

            // Formato desada
            SimpleDateFormat formateador = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

            // Formateamos la fecha
            String fechaString = formateador.format(fecha);
            ticket.setTic_fecha(fechaString);
        
        try {
            String imp = "";
            // Rules and lines are 40 characters wide, the same width dividirMensaje uses for the
            // message.
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("TICKET RECEPCION " + darEspacio());
            imp = imp.concat("CODIGO:" +codigo+ darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + ticket.getTic_fecha() + darEspacio());
            imp = imp.concat("NOMBRE : " + txtCliNombre.getText() + darEspacio());
            imp = imp.concat("RUC : " + txtCedula.getText()+ darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("CHASIS : " +cmbchasis2.getSelectedItem()+darEspacio());
            imp = imp.concat("ASUNTO : " + txtasunto1.getText() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            String mensaje = dividirMensaje(txtmensaje.getText());
            imp = imp.concat("MENSAJE: "+ darEspacio());
             // The newline is added after concat, so the message ends on its own line before the
             // closing rule.
             imp = imp.concat(mensaje) + darEspacio();
            imp = imp.concat("----------------------------------------" + darEspacio());
            

            System.out.println(imp);
          
          
            // Lists every print service without filtering by document format.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            // The text is encoded with the platform default charset, and AUTOSENSE lets the print
            // service detect the format from the bytes.
            byte[] bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {
                for (PrintService service : services) {             
                    System.out.println(": " + service.getName().toUpperCase()+ "---> "+pan.getPc_implegalRecibo().trim());
                    // The printer's name is upper-cased and the configured name only trimmed, so
                    // the configured name must be stored in upper case to match; with several
                    // matches the last one gets the job.
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                        System.out.println(service.getName());
                      
                    }
                }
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
     * Cuts the message into 40-character pieces joined by newlines, with no newline after the last
     * piece. A 95-character message gives pieces 0 to 40, 40 to 80 and 80 to 95. An 80-character
     * message gives two pieces, because at i = 40 the test 80 < 80 fails and the rest is appended
     * without a newline. A message of exactly 40 characters is returned unchanged.
     */
    private String dividirMensaje(String mensaje) {
        StringBuilder resultado = new StringBuilder();
        int maxAncho = 40;
        
        // Solo dividir si el mensaje supera el ancho de la hoja
        if (mensaje.length() > maxAncho) {
            // Cuts at fixed positions, so words and existing line breaks are not taken into
            // account.
            for (int i = 0; i < mensaje.length(); i += maxAncho) {
                if (i + maxAncho < mensaje.length()) {
                    resultado.append(mensaje.substring(i, i + maxAncho)).append(darEspacio());
                } else {
                    resultado.append(mensaje.substring(i));
                }
            }
        } else {
            resultado.append(mensaje);
        }
        
        return resultado.toString();
    }
      /**
       * The line separator used throughout the receipt; changing it changes every line break on
       * the printed ticket.
       */
      private String darEspacio() {
        return "\n";
       
    }

}
