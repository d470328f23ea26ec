/*
 * A modal Swing dialog that lists delivery entries tied to sales budgets. Rows can be filtered by
 * date range, client ID and chassis text, and the table can be exported to PDF. The constructor
 * builds the widgets and then swaps in an eight-column model. A search can start three ways: the
 * BUSCAR button, Enter on a known client code, or the `buscaCliente` callback. Each search runs
 * `busCuota`, which clears the model, builds and runs the SQL through the static `DB` helper,
 * fills the rows and then reinstalls the sorter and filter. F10 and F11 pressed inside the date
 * fields trigger print and exit through the same buttons.
 */
package Contabilidad;

import Controler.DAOCliente;

import Model.ClienteVO;
import Model.UsuarioVO;

import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableRowSorter;

import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

public class FormListadoEntregaVenta extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceClientes {

    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JCheckBox chkChasis;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JLabel lblListado;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;

    /**
     * `initComponents` must run before `tabPopular`, because `tabPopular` replaces the model of
     * the `tabla` that `initComponents` creates.
     */
    public FormListadoEntregaVenta(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lblListado = new javax.swing.JLabel();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both date pickers use the dd/MM/yyyy pattern with a typing mask. `busCuota` formats
        // their dates with that same pattern before sending them to SQL.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new javax.swing.JButton();
        chkCliente = new javax.swing.JCheckBox();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 490, -1, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 490, -1, -1));

        // Placeholder model whose cells are all read-only. Its `canEdit` array covers just these
        // four columns and stops applying once `tabPopular` swaps in `modelo`.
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
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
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
        jScrollPane.setViewportView(tabla);
        // These non-resizable settings belong to the placeholder's columns. A later `setModel`
        // rebuilds the column model by default, so these settings do not carry over to the eight
        // real columns.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 94, 1200, 382));

        lblListado.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lblListado.setForeground(new java.awt.Color(0, 0, 153));
        lblListado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblListado.setText("LISTADOS DE ENTREGA POR VENTA");
        jPanel1.add(lblListado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1200, 20));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setSelected(true);
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        jPanel1.add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 40, 290, -1));

        // Both dates start at today, and the date filter starts checked. The first search
        // therefore returns only today's records unless the user changes the range or unticks the
        // filter.
        txtDesdeFecha.setDate(new Date());
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 60, 140, 30));
        ((javax.swing.JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter moves focus on to the "hasta" date, so a range can be typed without the
                // mouse.
                if(e.getKeyChar() == KeyEvent.VK_ENTER){
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                // Every key goes through `botonGen` so F10 and F11 keep working while the cursor
                // is inside this date editor.
                botonGen(e);
            }
        });

        txtHastaFecha.setDate(new Date());
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 60, 140, 30));
        ((javax.swing.JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if(e.getKeyChar() == KeyEvent.VK_ENTER){

                }
                // The "hasta" field has the same F10/F11 shortcuts as the "desde" field.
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
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1080, 40, 130, 50));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("CLIENTE");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 120, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the "no client" value. Both the Enter handler and `busCuota` treat an empty or
        // "0" code as no client filter.
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 130, 30));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 60, 70, 30));

        // The name field is read-only. It is filled only after a successful client lookup and
        // cleared when the lookup fails or the code is reset.
        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 60, 300, 30));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, 250, 20));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("CHASIS");
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        jPanel1.add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 40, 230, -1));
        jPanel1.add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 60, 230, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(1237, 580));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt)
    {
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Disposing releases the dialog, matching the `DISPOSE_ON_CLOSE` behavior of the window
        // close button.
        dispose();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if(evt.getClickCount()==2 && tabla.getRowCount()>0){
            try{
                String cedula = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();

            }catch(Exception e){

            }
        }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt)
    {

    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Runs the search with whatever filter checkboxes and values are currently set.
        busCuota();
    }

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt)
    {

    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Exports only when the table has at least one row. The header label text becomes the
        // document title.
        if(tabla.getRowCount()>0){
            ut.exportarTablaAPDF(tabla, this, lblListado.getText());
        }
    }

    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt)
    {
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt)
    {
        // Selecting all text on focus lets the user overwrite the previous code by typing.
        txtCodCliente.selectAll();
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt)
    {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            // An empty or "0" code resets the field to "0" and clears the name without running a
            // search.
            if(txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")){
                txtCodCliente.setText("0");
                txtCliNombre.setText("");

            }else{
                ClienteVO clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                // The lookup is by ID number (cedula). A returned `codigo` greater than zero is
                // what this method treats as "client found".
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if(clientes.getCodigo() > 0){
                    txtCliNombre.setText(clientes.getNombre().trim().toUpperCase() + " " +clientes.getApellido().trim().toUpperCase() );
                    // A found client triggers a search right away. The client still only restricts
                    // the query if the CLIENTE checkbox is ticked, because `busCuota` checks that
                    // box.
                    busCuota();
                }else{
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this,"Cliente no encontrado");
                }
            }
        }

        // F3 opens the client search dialog through the same button handler the mouse uses.
        if(evt.getKeyCode() == KeyEvent.VK_F3)
            btnVercli.doClick();
    }

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {

    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt)
    {
        // Each typed character is passed to `ut.Alfanumerico` before the field handles it.
        ut.Alfanumerico(evt);
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // The picker is created modal with this dialog as owner, so `show()` blocks until the
        // picker closes. `setOrigen(1)` is passed before it is shown.
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes" );
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    /**
     * Stand-alone launcher: closing the dialog here also ends the JVM through `System.exit`.
     */
    public static void main(String args[])
    {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoEntregaVenta dialog = new FormListadoEntregaVenta(null, true);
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
     * `modelo` is the one model behind `tabla`. `busCuota` clears it and refills it on every
     * search.
     */
    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    private List<String[]> listado;
    /**
     * Holds the user number received through `Login`, starting at 0 until `Login` is called.
     */
    private int usuarios = 0;

    /**
     * Installs `modelo` on the table with eight headers and sets `RenderGenerico` for all Object
     * cells. The header order must match the order of the `datos` array built in `busCuota`: a
     * column added here needs a matching entry there.
     */
    private void tabPopular(){
        tabla.setModel(modelo);
        String[] col=new String[8];
        col[0]="CÓDIGO";
        col[1]="FECHA";
        col[2]="CLIENTE";
        col[3]="CHASIS";
        col[4]="TIPO ENTREGA";
        col[5]="DETALLE";
        col[6]="MONTO";
        col[7]="MONEDA";


        modelo.setDataVector(null, col);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }

    @Override
    public void Login(int usuario, boolean login,UsuarioVO usua) {
        // Only the numeric user is kept; the `login` flag and the `UsuarioVO` are not stored.
        usuarios =      usuario;
    }

    /**
     * Maps F10 to print and F11 to exit through `doClick`, so the keyboard runs exactly the same
     * listeners as a mouse click.
     */
    private void botonGen(KeyEvent e){

        if(e.getKeyCode() == KeyEvent.VK_F10){
            btnImprimir.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F11){
            btnSalir.doClick();
        }
    }

    private void aplicarSorter() {
        // Adds searchable column filtering from swingbits to `tabla`. The table returned by
        // `apply()` is the one the new sorter is attached to.
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        TableRowSorter sorter = new TableRowSorter<>(tb.getModel());
        // Every column gets the same `Comparador`, so all columns, amounts included, sort with
        // that comparator rather than by plain string order.
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                // Each sort or filter change calls `calculoTabla`, so any per-view totals logic
                // belongs there.
                calculoTabla();
            }
        });
        // This runs after every search from the `finally` block in `busCuota`, so each search
        // installs a fresh sorter over the refilled model.
        tb.setRowSorter(sorter);
    }

    private void calculoTabla(){


    }

    private void busCuota() {
        try {
            // Rows from the previous search are removed first, so results never accumulate across
            // searches.
            ut.limpiarTabla(modelo);
            DB.conecta();
            // The base query keeps only budgets with `prv_borrado` = 0 and `prv_estado` = 1, one
            // row per delivery entry. The CASE maps currency code 1 to GUARANIES and any other
            // value, null included, to DOLARES.
            String sql = " SELECT  prv_id as nro, prv_fecha as fecha, prv_cedula AS cedula, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, prv_vehiculo as chasis, pen_tipooperacion as tipoentrega , pen_detalle as detalle, pen_monto as monto\n"
                    + ", case when pen_moneda = 1 then 'GUARANIES' else 'DOLARES' END as moneda FROM presupuesto_venta \n"
                    + "inner join presupuesto_entrega on pen_venta = prv_id\n"
                    + "inner join clientes on cli_cedula= prv_cedula\n"
                    + "left join empleado on emp_nro = prv_vendedor\n"
                    + "left join usuario on prv_usuario= us_nro\n"
                    + "inner join deposito on prv_deposito  =dep_nro  \n"
                    + "where prv_borrado  = 0 AND prv_estado = 1  ";

            // The date filter applies only when its box is ticked and both dates are set.
            // `prv_fecha` is parsed from text with `to_date`, and BETWEEN is inclusive, so a range
            // from one date to the same date returns that single day.
            if(chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null ){
                sql = sql.concat(" and (to_date(prv_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy')"
                        + " and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }

            // The client filter compares against the exact cedula text as typed. Single quotes are
            // doubled so a quote in the value stays inside the SQL string literal.
            if(chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")){
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText().replace("'", "''") + "'");
            }

            // The chassis filter is a substring match: the input is wrapped in % on both sides.
            // Because `ilike` ignores case, the uppercasing does not narrow the match.
            if(chkChasis.isSelected() && txtChasis.getText().length() > 0){
                sql = sql.concat(" and prv_vehiculo ilike '%" + txtChasis.getText().trim().toUpperCase().replace("'", "''") + "%'");
            }

            // Results come back in budget ID order. Sorting in the table afterwards is done only
            // in the view by the sorter.
            sql = sql.concat("ORDER BY prv_id ");

            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                // Builds one row in the same column order as the headers. The CLIENTE cell joins
                // cedula and full name with " - ", and the amount is read as a double and
                // formatted by `ut.cambDecimal`.
                String datos[] = {DB.resultset.getString("nro"), DB.resultset.getString("fecha"),
                    DB.resultset.getString("cedula") + " - " + DB.resultset.getString("cliente"), DB.resultset.getString("chasis"),
                    DB.resultset.getString("tipoentrega"), DB.resultset.getString("detalle"), ut.cambDecimal(DB.resultset.getDouble("monto")),
                    DB.resultset.getString("moneda")};

                modelo.addRow(datos);
            }
            DB.desconecta();
        } catch (Exception e) {
            // On any error the message is shown and the table keeps whatever rows were added
            // before the failure.
            JOptionPane.showMessageDialog(this, "Error al buscar entregas " + e);
            e.printStackTrace();
        }finally{
            // Runs whether the query succeeded or not, so the table always gets its sorter and
            // filter back after a search attempt.
            aplicarSorter();
            DB.desconecta();
        }
    }
    @Override
    public void buscaCliente(String codigo) {
          txtCodCliente.setText(ut.trim(codigo));
                ClienteVO clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if(clientes.getCodigo() > 0){
                    txtCliNombre.setText(clientes.getNombre().trim().toUpperCase() + " " +clientes.getApellido().trim().toUpperCase() );
                    busCuota();
                }
    }
}
