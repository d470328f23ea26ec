/*
 * Swing dialog for creating, updating and soft-deleting manual balance entries, each made of a
 * code, a description, asset and liability amounts, a currency and a branch. The constructor
 * builds the widgets and fills the branch combo from DAOSucursal, and every opening of the window
 * runs iniciar, which proposes the next free code and puts the form in insert mode. The static
 * pasarID loads a stored entry into the static fields and sets OPERACION to 1, so the next guardar
 * calls modify instead of insert and the delete button becomes usable. Function keys F5, F8, F10
 * and F11 are routed through botonGen to the same buttons the mouse clicks.
 */
package formularios.Balance;

import Controler.DAOManual_balance;
import Controler.DAOSucursal;

import Model.Manual_balanceVO;
import Model.SucursalVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.jTextFieldDouble;

/**
 * Implements InterfaceSeguridad only to receive the user id through Login.
 */
public class FormAdministrarTablaManual extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * initComponents must run before cargarSucursal, because the branch combo it fills is created
     * there; passing 0 selects the first branch unless some branch has id 0.
     */
    public FormAdministrarTablaManual(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        cargarSucursal(0);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

      labelAdministrar = new javax.swing.JLabel();
      labelId = new javax.swing.JLabel();
      txtMb_codigo = new javax.swing.JTextField();
      btnBuscar = new javax.swing.JButton();
      labelNombre = new javax.swing.JLabel();
      txtMb_descripcion = new javax.swing.JTextField();
      labelObservacion = new javax.swing.JLabel();
      btnGuardar = new javax.swing.JButton();
      btnCancelar = new javax.swing.JButton();
      btnBorrar = new javax.swing.JButton();
      btnSalir = new javax.swing.JButton();
      labelObservacion1 = new javax.swing.JLabel();
      comboMb_moneda = new javax.swing.JComboBox<>();
      labelObservacion2 = new javax.swing.JLabel();
      comboMb_sucursal = new javax.swing.JComboBox<>();
      labelObservacion3 = new javax.swing.JLabel();
      txtMb_pasivo = new jTextFieldDouble();
      txtMb_activo = new jTextFieldDouble();

      // Disposing on close lets the dialog be reopened later, and the windowOpened hook resets the
      // form to insert mode each time the window is first shown.
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      addWindowListener(new java.awt.event.WindowAdapter() {
          public void windowOpened(java.awt.event.WindowEvent evt) {
              formWindowOpened(evt);
          }
      });
      // AbsoluteLayout places every widget at fixed x, y, width, height; a width of -1, as on the
      // search button, keeps the component's preferred width.
      getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

      labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
      labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
      labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      labelAdministrar.setText("ADMINISTRAR DATO MANUAL BALANCE");
      getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 11, 519, 20));

      labelId.setText("C\u00d3DIGO:");
      getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 70, 30));

      txtMb_codigo.setDisabledTextColor(new java.awt.Color(0, 153, 0));
      // The code is never typed: it is filled by iniciar or pasarID and only read back by guardar
      // and anular, and the green disabled colour keeps it legible.
      txtMb_codigo.setEnabled(false);
      getContentPane().add(txtMb_codigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 50, 117, 30));

      btnBuscar.setText("BUSCAR");
      btnBuscar.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent evt) {
              btnBuscarActionPerformed(evt);
          }
      });
      getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 50, -1, 30));

      labelNombre.setText("NOMBRE:");
      getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 91, 70, 30));

      txtMb_descripcion.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent evt) {
              txtMb_descripcionActionPerformed(evt);
          }
      });
      // Key presses here move focus on Enter and also feed the function-key shortcuts.
      txtMb_descripcion.addKeyListener(new java.awt.event.KeyAdapter() {
          public void keyPressed(java.awt.event.KeyEvent evt) {
              txtMb_descripcionKeyPressed(evt);
          }
      });
      getContentPane().add(txtMb_descripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 90, 460, 30));

      labelObservacion.setText("MONEDA:");
      getContentPane().add(labelObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, 70, 30));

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
      getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 250, 120, 62));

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
      getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 250, 120, 62));

      btnBorrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/trash.png"))); // NOI18N
      btnBorrar.setText("F10 BORRAR");
      btnBorrar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
      btnBorrar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      btnBorrar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
      btnBorrar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
      btnBorrar.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent evt) {
              btnBorrarActionPerformed(evt);
          }
      });
      getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 250, 120, 62));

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
      getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 250, 120, 62));

      labelObservacion1.setText("SUCURSAL:");
      getContentPane().add(labelObservacion1, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 170, 70, 30));

      comboMb_moneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
      // Items follow the "number - name" pattern that guardar splits on " - "; the second item's
      // extra space only lands in the discarded half, so "2 -  DOLARES" still parses to 2.
      comboMb_moneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 -  DOLARES" }));
      comboMb_moneda.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent evt) {
              comboMb_monedaActionPerformed(evt);
          }
      });
      comboMb_moneda.addKeyListener(new java.awt.event.KeyAdapter() {
          public void keyPressed(java.awt.event.KeyEvent evt) {
              comboMb_monedaKeyPressed(evt);
          }
      });
      getContentPane().add(comboMb_moneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 170, 190, 30));

      labelObservacion2.setText("ACTIVO:");
      getContentPane().add(labelObservacion2, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 131, 70, 30));

      // Items are added by cargarSucursal as "id - name", the same pattern guardar and seleccionar
      // parse.
      comboMb_sucursal.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent evt) {
              comboMb_sucursalActionPerformed(evt);
          }
      });
      getContentPane().add(comboMb_sucursal, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 170, 190, 30));

      labelObservacion3.setText("PASIVO:");
      getContentPane().add(labelObservacion3, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 130, 70, 30));
      getContentPane().add(txtMb_pasivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 130, 190, 30));
      getContentPane().add(txtMb_activo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 130, 180, 30));

      // The window size is fixed to fit the absolute positions above.
      setSize(new java.awt.Dimension(622, 377));
      setLocationRelativeTo(null);
    }

    /**
     * Cancelling discards whatever is on screen and returns to insert mode with a fresh proposed
     * code.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        iniciar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    /**
     * Runs iniciar once the window is first shown, so the proposed code reflects the table at that
     * moment.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        iniciar();
    }//GEN-LAST:event_formWindowOpened

    private void txtMb_descripcionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMb_descripcionKeyPressed
        
        // Enter jumps to the asset amount; botonGen still runs afterwards so F-keys also work
        // while typing the description.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMb_activo.requestFocus();
        }
        
        botonGen(evt);
    }//GEN-LAST:event_txtMb_descripcionKeyPressed

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
        // Enter on the focused save button behaves like a click, then the F-key check runs as
        // well.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBorrarActionPerformed
        anular();
    }//GEN-LAST:event_btnBorrarActionPerformed

    private void txtMb_descripcionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtMb_descripcionActionPerformed
        
    }//GEN-LAST:event_txtMb_descripcionActionPerformed

    private void comboMb_monedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboMb_monedaActionPerformed
    }//GEN-LAST:event_comboMb_monedaActionPerformed

    private void comboMb_monedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_comboMb_monedaKeyPressed
        
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            
        }
        
        // The combo only forwards function keys to the shortcut handler.
        botonGen(evt);
    }//GEN-LAST:event_comboMb_monedaKeyPressed

    private void comboMb_sucursalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboMb_sucursalActionPerformed
    }//GEN-LAST:event_comboMb_sucursalActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launcher: the dialog gets a throwaway frame as owner and closing its window
        // ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarTablaManual dialog = new FormAdministrarTablaManual(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static JButton btnBorrar;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    /**
     * Widgets are static so the static methods pasarID and seleccionar can fill them without an
     * instance.
     */
    public static JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    public static javax.swing.JComboBox comboMb_moneda;
    public static javax.swing.JComboBox<String> comboMb_sucursal;
    private javax.swing.JLabel labelAdministrar;
    private javax.swing.JLabel labelId;
    private javax.swing.JLabel labelNombre;
    private javax.swing.JLabel labelObservacion;
    private javax.swing.JLabel labelObservacion1;
    private javax.swing.JLabel labelObservacion2;
    private javax.swing.JLabel labelObservacion3;
    public static jTextFieldDouble txtMb_activo;
    public static javax.swing.JTextField txtMb_codigo;
    public static javax.swing.JTextField txtMb_descripcion;
    public static jTextFieldDouble txtMb_pasivo;
    // End of variables declaration//GEN-END:variables

    //</editor-fold>
    public static utGen ut = new utGen();
    /**
     * Mode flag read by guardar: 0 inserts a new row, 1 updates the loaded one; iniciar sets 0 and
     * pasarID sets 1.
     */
    public static int OPERACION = 0;
    /**
     * Holds the user id received through Login.
     */
    public static int usuario = 0;

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
    }

    /**
     * Shortcuts go through doClick, so they run the same handlers as the buttons and respect their
     * enabled state: a disabled delete button fires nothing when F10 is pressed.
     */
    private void botonGen(java.awt.event.KeyEvent ev) {
        if (ev.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (ev.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (ev.getKeyCode() == KeyEvent.VK_F10) {
            btnBorrar.doClick();
        }
        if (ev.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Resets the form for a new entry; the proposed code is the current maximum plus one, e.g. a
     * table whose highest code is 41 shows 42.
     */
    private void iniciar() {
        txtMb_codigo.setText((DAOManual_balance.max() + 1) + "");
        txtMb_descripcion.setText("");
        // Amounts start as zero written with a comma decimal separator, the format the amount text
        // is later parsed from.
        txtMb_activo.setText("0,00");
        txtMb_pasivo.setText("0,00");
        comboMb_moneda.setSelectedIndex(0);
        // setSelectedIndex(0) on an empty combo throws IllegalArgumentException, so the branch
        // reset only happens when cargarSucursal found branches.
        if (comboMb_sucursal.getItemCount() > 0) {
            comboMb_sucursal.setSelectedIndex(0);
        }
        // Delete is enabled only after pasarID loads an existing entry.
        btnBorrar.setEnabled(false);
        btnGuardar.setText("F5 GUARDAR");

        OPERACION = 0;
        txtMb_descripcion.requestFocus();
    }

    /**
     * Only the description is checked, and only for length, so a value of a single space passes;
     * on failure the user is warned and focus returns to the field.
     */
    private boolean valido() {
        boolean volver = false;
        if (txtMb_descripcion.getText().length() > 0) {
            volver = true;
            return volver;
        }

        volver = false;
        JOptionPane.showMessageDialog(null, "Mb_descripcion no pueder vac\u00edo");
        txtMb_descripcion.requestFocus();
        return volver;
    }

    /**
     * Builds the value object from the screen and sends it to insert or modify depending on
     * OPERACION; when the DAO call returns false nothing is reset and the entered data stays on
     * screen.
     */
    private void guardar() {
        if (valido()) {
            Manual_balanceVO manual_balance = new Manual_balanceVO();
            // The code comes from the read-only field, so in insert mode it is the max-plus-one
            // value computed when the form was last reset.
            manual_balance.setMb_codigo(Integer.parseInt(txtMb_codigo.getText()));
            manual_balance.setMb_descripcion(txtMb_descripcion.getText());
            manual_balance.setMb_activo(ut.cambNumero(txtMb_activo.getText()));
            manual_balance.setMb_pasivo(ut.cambNumero(txtMb_pasivo.getText()));
            // Currency and branch ids are the text before " - " in the selected item, e.g. "3 -
            // CENTRAL" yields 3.
            String[] mb_moneda = comboMb_moneda.getSelectedItem().toString().trim().split(" - ");
            manual_balance.setMb_moneda(Integer.parseInt(mb_moneda[0]));
            String[] mb_sucursal = comboMb_sucursal.getSelectedItem().toString().trim().split(" - ");
            manual_balance.setMb_sucursal(Integer.parseInt(mb_sucursal[0]));

            // Saved entries are always marked as not deleted, so updating also clears that flag in
            // the object sent to modify.
            manual_balance.setMb_borrado(0);

            // Success shows a message and calls iniciar, which recomputes the next code and leaves
            // update mode.
            if (OPERACION == 0) { // inserta
                if (DAOManual_balance.insert(manual_balance)) {
                    JOptionPane.showMessageDialog(this, "Guardado correctamente!");
                    iniciar();
                }
            } else { // actualiza
                if (DAOManual_balance.modify(manual_balance)) {
                    JOptionPane.showMessageDialog(this, "Modificado correctamente!");
                    iniciar();
                }
            }
        }
    }

    /**
     * Soft delete: asks for confirmation, then sends only the code with the deleted flag set to 1.
     */
    private void anular() {
        DialogoAviso aviso = new DialogoAviso(this, true, "Desea anular?");
        // The notice dialog is modal, so show blocks until it closes and the return status is read
        // afterwards; only status 1 proceeds.
        aviso.show();
        if (aviso.getReturnStatus() == 1) {
            Manual_balanceVO manual_balance = new Manual_balanceVO();

            manual_balance.setMb_codigo(Integer.parseInt(txtMb_codigo.getText()));
            manual_balance.setMb_borrado(1);

            // On success the form is reset; on failure the loaded entry stays on screen in update
            // mode.
            if (DAOManual_balance.delete(manual_balance)) {
                JOptionPane.showMessageDialog(null, "Anulado con \u00e9xito!");
                iniciar();
            }
        }
    }

    /**
     * Loads the entry with the given code into the form; a result whose code is not positive
     * counts as not found and leaves the form untouched.
     */
    static void pasarID(int codigo) {
        Manual_balanceVO manual_balance = DAOManual_balance.buscaManual_balance(codigo);
        if (manual_balance.getMb_codigo() > 0) {
            txtMb_codigo.setText(manual_balance.getMb_codigo() + "");
            txtMb_descripcion.setText(manual_balance.getMb_descripcion());
            txtMb_activo.setText(ut.cambDecimal(manual_balance.getMb_activo()));
            txtMb_pasivo.setText(ut.cambDecimal(manual_balance.getMb_pasivo()));
            // Currency 1 selects the first item, any other value the second, e.g. 2 selects
            // DOLARES.
            comboMb_moneda.setSelectedIndex(manual_balance.getMb_moneda() == 1 ? 0 : 1);
            seleccionar(manual_balance.getMb_sucursal());

            // Switching to update mode here is what makes the next save call modify and enables
            // deletion.
            OPERACION = 1;
            btnGuardar.setText("F5 ACTUALIZAR");
            btnBorrar.setEnabled(true);
        }
    }
    
    /**
     * Selects the first branch item whose leading number equals cod, e.g. cod 2 with items "1 - A"
     * and "2 - B" selects index 1; items without " - " are skipped and no match leaves the current
     * selection unchanged.
     */
    static void seleccionar(int cod) {
        for (int i = 0; i < comboMb_sucursal.getItemCount(); i++) {
            String item = comboMb_sucursal.getItemAt(i);
            String[] partes = item.split(" - ");

            if (partes.length >= 2) {
                int valorDelItem = Integer.parseInt(partes[0]);

                if (valorDelItem == cod) {
                    comboMb_sucursal.setSelectedIndex(i);
                    break;
                }
            }
        }
    }

    /**
     * Opens the entry search as a modal dialog with no owner; show blocks until it closes.
     */
    private void buscar() {
        FormBuscadorManual_balance dialog = new FormBuscadorManual_balance(null, true);
        dialog.show();
    }
    
    /**
     * Appends one "id - name" item per branch and selects the one whose id equals codigo, falling
     * back to the first item.
     */
    private void cargarSucursal(int codigo) {
        java.util.List<SucursalVO> sucursal = DAOSucursal.listarSucursal();
        int sw = 0;
        for (int i = 0; i < sucursal.size(); i++) {
            SucursalVO data = sucursal.get(i);
            // If several branches share the id, the last one wins since the loop does not stop at
            // the first match.
            if (codigo == data.getSuc_id()) {
                sw = i;
            }
            
            comboMb_sucursal.addItem(data.getSuc_id() + " - " + data.getSuc_nombre());
        }
        // With no branches nothing is selected, avoiding setSelectedIndex on an empty combo.
        if (!sucursal.isEmpty()) {
            comboMb_sucursal.setSelectedIndex(sw);
        }
    }
}
