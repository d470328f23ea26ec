/*
 * Shows a dialog that lists employment contracts not marked as deleted, filtered by employee name,
 * by a date range on the trial-period start, and by area. From it the user can annul a contract,
 * print one, or open a form to add one. Construction builds the widgets, installs the ten-column
 * shared table model, fills the area combo and runs a first search. Each search empties that model
 * and refills it from one joined query through the static DB helper, which is opened before each
 * query and closed after it. Printing reads the selected row by column index, so it depends on the
 * column order that tabPopular and buscar set up.
 */
package formularios;

import Controler.DAOContratos;

import Model.ContratosVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.RenderGenerico;
import Util.Retraso;
import Util.TableModel;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableRowSorter;

import jdbc.Conexion;
import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Implements InterfaceSeguridad so a caller can pass in the user id through Login. The add button
 * later hands that id on to ContratosForm.
 */
public class FormListadoContrato extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Used by the name field: each key release asks it to run buscar after a 500 ms delay.
     */
    private Retraso retraso = new Retraso();
    private javax.swing.JButton btnAnular;
    /**
     * Static, so each new dialog reassigns it in initComponents and the field points at the button
     * of the most recently built dialog.
     */
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkFechaCarga;
    /**
     * Static so the static cargarArea can refill it. Index 0 always holds the "SELECIONE AREA"
     * placeholder, which buscar treats as no area filter.
     */
    private static javax.swing.JComboBox<String> cmbarea;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JLabel lblListado;
    private javax.swing.JTable tablacontrato;
    private javax.swing.JLabel txtCantidad;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private javax.swing.JTextField txtbuscador;

    /**
     * The order matters. initComponents must create the table, combo and date fields before
     * tabPopular, cargarArea and buscar use them. The modelo field is already set by its
     * initializer before this body runs.
     */
    public FormListadoContrato(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        cargarArea(0);
        // On the first search the date check box is unchecked, the name is empty and the
        // placeholder area is selected. So every non-deleted contract is listed.
        buscar();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        btnAnular = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabelCANTIDAD = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JLabel();
        jScrollPane = new javax.swing.JScrollPane();
        tablacontrato = new javax.swing.JTable();
        lblListado = new javax.swing.JLabel();
        chkFechaCarga = new javax.swing.JCheckBox();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new javax.swing.JButton();
        txtbuscador = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        cmbarea = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();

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
        jPanel1.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(255, 523, -1, -1));

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(448, 523, -1, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(653, 524, -1, -1));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        jPanel1.add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(816, 493, -1, -1));

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtCantidad.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 493, 130, 20));

        // A four-column placeholder model, later replaced by the ten-column modelo in tabPopular.
        tablacontrato.setModel(new javax.swing.table.DefaultTableModel(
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

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tablacontrato.getTableHeader().setReorderingAllowed(false);
        tablacontrato.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablacontratoMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablacontratoMouseEntered(evt);
            }
        });
        tablacontrato.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablacontratoKeyPressed(evt);
            }
        });
        jScrollPane.setViewportView(tablacontrato);
        // These settings only reach the placeholder columns. When tabPopular installs modelo, the
        // JTable rebuilds its columns from the new model, and those columns start with default
        // settings.
        if (tablacontrato.getColumnModel().getColumnCount() > 0) {
            tablacontrato.getColumnModel().getColumn(0).setResizable(false);
            tablacontrato.getColumnModel().getColumn(1).setResizable(false);
            tablacontrato.getColumnModel().getColumn(2).setResizable(false);
            tablacontrato.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 111, 1110, 364));

        lblListado.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lblListado.setForeground(new java.awt.Color(0, 0, 153));
        lblListado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblListado.setText("LISTADOS DE CONTRATOS GENERADOS");
        jPanel1.add(lblListado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1020, 20));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        jPanel1.add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 35, 252, -1));

        // Both date pickers start at today, so ticking the date filter without changing them
        // limits results to contracts whose trial period starts today.
        txtDesdeFecha.setDate(new Date());
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 67, 122, 25));
        ((javax.swing.JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent e) {
                // Enter in the start date moves focus to the end-date editor. Every key, Enter
                // included, is then also checked for the F8/F10/F11 shortcuts.
                if (e.getKeyChar() == '\n') {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });

        txtHastaFecha.setDate(new Date());
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(768, 67, 124, 25));
        ((javax.swing.JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent e) {
                // Enter has no action of its own here; only the function-key shortcuts in botonGen
                // act in this field.
                if (e.getKeyChar() == '\n') {

                }
                botonGen(e);
            }
        });

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(902, 48, 128, 45));

        // Key releases, not presses, trigger the search, so the field text already includes the
        // typed character.
        txtbuscador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtbuscadorKeyReleased(evt);
            }
        });
        jPanel1.add(txtbuscador, new org.netbeans.lib.awtextra.AbsoluteConstraints(97, 67, 191, -1));

        jLabel1.setText("EMPLEADO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 67, 81, 26));

        jPanel1.add(cmbarea, new org.netbeans.lib.awtextra.AbsoluteConstraints(403, 67, 219, -1));

        // The add button, which opens ContratosForm for the current user.
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add1.png"))); // NOI18N
        jButton1.setText("AGREGAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 523, 150, 40));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1140, 610));

        setSize(new java.awt.Dimension(1173, 644));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {

    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Only a double click on a non-empty table reaches the read. Any exception from it, such as
     * with no row selected, is caught and dropped.
     */
    private void tablacontratoMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2 && tablacontrato.getRowCount() > 0) {
            try {
                tablacontrato.getValueAt(tablacontrato.getSelectedRow(), 0).toString().trim();
            } catch (Exception e) {

            }
        }

    }

    private void tablacontratoMouseEntered(java.awt.event.MouseEvent evt) {

    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Needs a selected row and a confirmation whose return status is 1. After a successful update,
     * buscar runs again, and the annulled row drops out because the query keeps only
     * con_borrado=0.
     */
    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
        if (tablacontrato.getSelectedRow() != -1) {
            DialogoAviso d = new DialogoAviso(this, true, "Desea ANULAR");
            d.show();
            if (d.getReturnStatus() == 1) {
                if (anulardatos()) {
                    JOptionPane.showMessageDialog(null, "ANULADO CON EXITO");
                    buscar();
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, "Por favor, selecciona una fila ", "Advertencia", JOptionPane.WARNING_MESSAGE);

        }
    }

    private void tablacontratoKeyPressed(java.awt.event.KeyEvent evt) {

    }

    /**
     * Builds the print data from the selected row. It uses column 1 for the name, 2 for the
     * domicile, 3 for the cedula, 4 for the area, and 5 to 7 for the start, end and print dates.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        if (tablacontrato.getSelectedRow() == -1) {
            JOptionPane.showMessageDialog(null, "Por favor, selecciona una fila ", "Advertencia", JOptionPane.WARNING_MESSAGE);
            return;
        }
        ContratosForm contra = new ContratosForm(null, true);
        // The area column holds the area name, so the name is turned back into its
        // contrato_empleado id before printing.
        int id = DAOContratos.recuperaridarea(tablacontrato.getValueAt(tablacontrato.getSelectedRow(), 4).toString().trim());
        String nombre = tablacontrato.getValueAt(tablacontrato.getSelectedRow(), 1).toString().trim();
        String domicilio = tablacontrato.getValueAt(tablacontrato.getSelectedRow(), 2).toString().trim();
        String cedula = tablacontrato.getValueAt(tablacontrato.getSelectedRow(), 3).toString().trim();

        // The salary is looked up by cedula twice: once for the text formatted by ut.cambDecimal2,
        // and once for the amount written out in words.
        String salario = ut.cambDecimal2(buscarSario(cedula));
        // The cast truncates, so 1500000.90 becomes 1500000 before conversion to words. If no
        // employee has that cedula, buscarSario returns 0.0 and this gives 0.
        long sala2 = (long) buscarSario(cedula);
        String salrioText = NtoLetras(sala2);
        // These dates are passed on as the same strings the query returned, with no reformatting.
        String inicio = tablacontrato.getValueAt(tablacontrato.getSelectedRow(), 5).toString().trim();
        String fin = tablacontrato.getValueAt(tablacontrato.getSelectedRow(), 6).toString().trim();
        String emision = tablacontrato.getValueAt(tablacontrato.getSelectedRow(), 7).toString().trim();

        contra.generarcontrato(id, nombre, domicilio, cedula, salrioText.toUpperCase(), salario, inicio, fin, emision);

    }

    private void txtbuscadorKeyReleased(java.awt.event.KeyEvent evt) {
        // Fires on every key release; the delayed call is what turns typing into searches.
        retraso.ejecutarConRetraso(() -> buscar(), 500);
    }

    /**
     * Passes the user id stored by Login, which stays 0 if Login was never called.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        ContratosForm dialog = new ContratosForm(null, true);
        dialog.Login(usuarios, true, null);
        dialog.show();
    }

    /**
     * Standalone launch for the dialog; closing the window ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoContrato dialog = new FormListadoContrato(null, true);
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
     * Builds the query step by step. It starts from a base join that excludes deleted contracts,
     * then adds the name, date and area clauses only for the filters that are active, and orders
     * by contract id. It then fills modelo row by row and shows the row count.
     */
    private void buscar() {
        //RECUEPRANDO LOS DATOS DEFECHA
        Date fechaDesde = txtDesdeFecha.getDate();
        Date fechaHasta = txtHastaFecha.getDate();

        SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy");

        // A null date becomes an empty string. That string never reaches the SQL, because the
        // range clause is added only when both dates are non-null.
        String desde = fechaDesde == null ? "" : formatoFecha.format(fechaDesde);
        String hasta = fechaHasta == null ? "" : formatoFecha.format(fechaHasta);

        // Rows are removed from the last to the first so the remaining indexes stay valid while
        // deleting.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {

            DB.conecta();
            // Joins each contract to its employee and to its area record. The name column is first
            // name and surname with leading and trailing dots stripped, joined by one space.
            String busca = "SELECT co.con_id,CONCAT(TRIM(BOTH '.' FROM em.emp_nombre), ' ', TRIM(BOTH '.' FROM em.emp_apelli)) AS nombre_completo, "
                    + "ce.ce_area, em.emp_domicilio,em.emp_numced,co.con_periododeprueba_desde, co.con_periododeprueba_hasta, co.con_fechaimpresion,"
                    + "co.con_usuario, co.con_maquina FROM contratos AS co INNER JOIN empleado AS em  ON co.con_empleadoid = em.emp_nro "
                    + "INNER JOIN contrato_empleado AS ce ON co.con_contratoempleadoid = ce.ce_id WHERE co.con_borrado=0 ";

            // The text is upper-cased and later wrapped in % for the PostgreSQL ILIKE match, which
            // ignores case. For example, "ana" becomes "%ANA%" and matches "MARIANA LOPEZ".
            String filtroNombre = txtbuscador.getText().trim().toUpperCase();
            boolean filtrarNombre = !filtroNombre.isEmpty();
            if (filtrarNombre) {
                // This is the only ? in the statement, which is why the value is bound at index 1
                // below.
                busca += "AND CONCAT(TRIM(BOTH '.' FROM em.emp_nombre), ' ', TRIM(BOTH '.' FROM em.emp_apelli)) ILIKE ? ";
            }

            if (chkFechaCarga.isSelected()) {
                if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                    // Both bounds are written into the SQL as dd/MM/yyyy text, and BETWEEN
                    // includes both ends.
                    busca += "AND co.con_periododeprueba_desde  BETWEEN '" + desde + "' AND '" + hasta + "'";

                }
            }
            // Index 0 is the placeholder, so any other choice adds an area filter. The combo text
            // is mapped to the area id because the contracts table stores the id.
            if (cmbarea.getSelectedIndex() != 0) {
                int id = DAOContratos.recuperaridarea(cmbarea.getSelectedItem().toString().trim().toUpperCase());

                busca += "AND co.con_contratoempleadoid = " + id;
            }

            busca += " ORDER BY co.con_id";

            // Prepares the statement into the shared DB.stmt. When DB.stmt is left null the method
            // returns with the table already empty, and the finally block still disconnects.
            DB.executeSqlPs(busca);

            if (DB.stmt == null) {
                return;
            }

            if (filtrarNombre) {
                DB.stmt.setString(1, "%" + filtroNombre + "%");
            }
            ResultSet rs = DB.stmt.executeQuery();

            // Counted here because the result set gives no row count up front.
            int cantidad = 0;
            System.out.println(busca);
            while (rs.next()) {
                cantidad++;
                ContratosVO contratos = new ContratosVO();

                contratos.setCon_id(rs.getInt("con_id"));
                String nombre = rs.getString("nombre_completo");
                String domi = rs.getString("emp_domicilio");
                String area = rs.getString("ce_area");
                String cedula = rs.getString("emp_numced");
                contratos.setCon_periododeprueba_desde(rs.getString("con_periododeprueba_desde"));
                contratos.setCon_periododeprueba_hasta(rs.getString("con_periododeprueba_hasta"));
                contratos.setCon_fechaimpresion(rs.getString("con_fechaimpresion"));
                contratos.setCon_usuario(rs.getInt("con_usuario"));
                contratos.setCon_maquina(rs.getString("con_maquina"));

                // The value order must match the ten headers set in tabPopular. A null domicile or
                // area makes trim throw. The catch then ends the loop, keeps the rows already
                // added and leaves the count label unchanged.
                String[] datRow = {contratos.getCon_id() + "", nombre, domi.trim(), cedula, area.trim(), contratos.getCon_periododeprueba_desde(), contratos.getCon_periododeprueba_hasta(), contratos.getCon_fechaimpresion(), contratos.getCon_usuario() + "", contratos.getCon_maquina()};
                modelo.addRow(datRow);

            }
            txtCantidad.setText(cantidad + "");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit path, including the early return above, so each search closes its
            // own connection.
            DB.desconecta();
        }
    }

    /**
     * Soft delete: sets con_borrado to 1 instead of removing the row, so buscar hides it from then
     * on.
     */
    private boolean anulardatos() {
        // Runs before the try, so a non-numeric id in column 0 propagates to the caller instead of
        // returning false.
        int idcabe = Integer.parseInt(tablacontrato.getValueAt(tablacontrato.getSelectedRow(), 0).toString().trim());

        try {
            DB.conecta();
            String modify = "UPDATE contratos SET con_borrado=1 WHERE con_id =? ";
            DB.executeSqlPs(modify);

            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setInt(1, idcabe);
            DB.stmt.executeUpdate();
            // Returns true once the update runs, whether or not a row matched the id.
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Reloads the area combo with the placeholder followed by every area ordered by ce_id. It
     * selects the entry whose ce_id equals codigo, or the placeholder when codigo is 0 or matches
     * nothing.
     */
    public static void cargarArea(int codigo) {
        cmbarea.removeAllItems();
        cmbarea.addItem("SELECIONE AREA");

        try {
            // Uses its own Conexion connection rather than the shared DB helper used by the other
            // queries.
            Connection con = Conexion.conectar();

            String sql = "select ce_id, ce_area from contrato_empleado  order by ce_id";

            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 0;
            while (rs.next()) {

                cmbarea.addItem(rs.getString("ce_area").trim());
                if (codigo != 0) {
                    if (codigo == rs.getInt("ce_id")) {
                        // el primer elemento del combo es "SELECIONE AREA"
                        index = i + 1;
                    }
                }

                i++;

            }

            cmbarea.setSelectedIndex(index);
            // IMPORTANTE CERRAR LA CONEXION PARA QUE NO CONSUMA RECURSOS
            con.close();

            rs.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }

    }

    /**
     * Returns the emp_sueldo of the first employee with the given cedula. It returns 0.0 when
     * nothing matches, when no statement could be prepared, or when the query fails.
     */
    public double buscarSario(String cedula) {
        double salario = 0.0;
        try {
            // Establecer la conexión y preparar la consulta
            DB.conecta(); // Abre la conexión

            String SQL = "SELECT TRIM(BOTH '.' FROM emp_nombre) || ' ' || TRIM(BOTH '.' FROM emp_apelli) AS nombre_completo, emp_nro, emp_sueldo FROM empleado WHERE emp_numced = ?";
            DB.executeSqlPs(SQL);

            if (DB.stmt == null) {
                return salario;
            }

            // The cedula is bound as a parameter, as the print handler passes it straight from the
            // table cell.
            DB.stmt.setString(1, cedula);
            ResultSet rs = DB.stmt.executeQuery(); // Ejecutar la consulta

            if (rs.next()) {
                salario = rs.getDouble("emp_sueldo");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return salario;

    }

    /**
     * Delegates to Util.NtoLetras.toLetras for the word form of the whole amount and echoes the
     * result to standard output.
     */
    private String NtoLetras(long numero) {

        NtoLetras n = new NtoLetras();
        String letra = "";

        letra = n.toLetras(numero);
        System.out.println(letra);
        return letra;

    }

    /**
     * Shared state: tabPopular defines its columns, buscar empties and refills it, and
     * calculoTabla counts its rows.
     */
    private final TableModel modelo = new TableModel();
    private final Util.utGen ut = new Util.utGen();
    private java.util.List<String[]> listado;
    /**
     * User id set by Login; 0 until then.
     */
    private int usuarios = 0;

    /**
     * Installs modelo on the table and defines its ten headers. It also sets the renderer, row
     * height and preferred widths by column index. The header order must match the values built
     * per row in buscar and the indexes read when printing.
     */
    private void tabPopular() {
        tablacontrato.setModel(modelo);
        String[] dat = {"ID", "EMPLEADO", "DOMICILIO", "CEDULA", "AREA", "DESDE", "HASTA", "FECHA IMPRESION", "USUARIO", "MAQUINA"};
        modelo.setDataVector(null, dat);
        tablacontrato.getTableHeader().setReorderingAllowed(false);
        //centrar el contenido de una JTable 
        tablacontrato.setDefaultRenderer(Object.class, new RenderGenerico());
        //colocar alto a las filas de la tabla
        tablacontrato.setRowHeight(20);
        //editar las anchuras de la tabla
        tablacontrato.getColumnModel().getColumn(0).setPreferredWidth(8);
        tablacontrato.getColumnModel().getColumn(1).setPreferredWidth(200);
        tablacontrato.getColumnModel().getColumn(2).setPreferredWidth(100);
        tablacontrato.getColumnModel().getColumn(3).setPreferredWidth(100);
        tablacontrato.getColumnModel().getColumn(4).setPreferredWidth(100);
        tablacontrato.getColumnModel().getColumn(5).setPreferredWidth(100);
        tablacontrato.getColumnModel().getColumn(6).setPreferredWidth(100);
        tablacontrato.getColumnModel().getColumn(7).setPreferredWidth(100);
        tablacontrato.getColumnModel().getColumn(8).setPreferredWidth(20);
        tablacontrato.getColumnModel().getColumn(9).setPreferredWidth(50);

    }

    /**
     * Keeps only the user id; the login flag and the UsuarioVO argument are not stored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuarios = usuario;
    }

    /**
     * Uses doClick, so a shortcut runs the same handler as a mouse click, including the selection
     * check and the annul confirmation.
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

    /**
     * Adds swingbits column filtering and a TableRowSorter that uses Comparador on every column.
     * Each sort or filter change updates the count label.
     */
    private void aplicarSorter() {
        //aplicamos filtro avanzado

        JTable tb = TableRowFilterSupport.forTable(tablacontrato).searchable(true).apply();
        TableRowSorter sorter = new TableRowSorter(tb.getModel());

        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                // Runs on every sorter change so the label is refreshed after each sort or filter.
                calculoTabla();
            }

        });

        tb.setRowSorter(sorter);

    }

    /**
     * Counts the rows in modelo, not the rows visible after filtering, so a filtered view still
     * shows the full row count.
     */
    private void calculoTabla() {
        txtCantidad.setText(String.valueOf(modelo.getRowCount()));

    }

}
