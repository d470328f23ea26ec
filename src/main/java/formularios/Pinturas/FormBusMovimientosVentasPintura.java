/*
 * A modal Swing dialog lists paint sales that are not marked deleted and fall within a date range,
 * optionally narrowed by a client-name fragment. From that list the user can reprint a selected
 * sale or change its invoice number. The constructor builds the widgets, installs the shared
 * eight-column table model and fills the company combo box. Each search clears that model and
 * refills it from a query run through the static DB helper. Reprinting reads the sale number, ID,
 * name and condition from fixed column positions, so the header order in tablePopularVenta and the
 * row arrays built in busCuota must stay aligned. Output goes either to a plain-text receipt sent
 * as raw bytes to a named print service, or to a note built by the detail DAO.
 */
package formularios.Pinturas;

import CambioAceite.FIngresoFactura;

import Controler.DAOCotizacion;
import Controler.DAODeposito;
import Controler.DAOPanControl;
import Controler.DAOVentapintura_cab;
import Controler.DAOVentapintura_det;

import Model.EmpresaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.VentaPinturaCabVO;
import Model.VentaPinturaDetVO;

import Util.DialogoAviso;
import Util.ImprimirTicket;
import Util.TableModel;
import Util.utLib;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
import javax.swing.JTextField;

import jdbc.DB;

import utilidades.CalculoRuc;

/**
 * Every widget is an instance field except cmbDeposito, which is static so that the static
 * carDeposito can refill it; building a second dialog replaces that shared reference.
 */
public class FormBusMovimientosVentasPintura extends javax.swing.JDialog {

    /**
     * The order matters: initComponents creates the widgets; tablePopularVenta then swaps in the
     * shared model before any search can add rows; carDeposito needs cmbDeposito to exist.
     * Blocking column reordering keeps view column positions fixed, which the getValueAt calls by
     * index rely on.
     */
    public FormBusMovimientosVentasPintura(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.getTableHeader().setReorderingAllowed(false);    
        tablePopularVenta();
        carDeposito();
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        txtCliente = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        // Both choosers use the dd/MM/yyyy pattern, the same one busCuota uses to format the dates
        // into the query.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        cmbDeposito = new javax.swing.JComboBox<>();
        jLabel5 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jCimpresion = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        jButton3.setText("Anular");
        jButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton3.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        jButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        jButton4.setText("Reimp. Factura");
        jButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton4.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        jButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This placeholder model is replaced by the shared modelo in tablePopularVenta as soon as
        // the constructor runs.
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
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 810, 370));

        jLabel2.setText("CLIENTE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 20, 110, 20));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 50, 20));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 21, 135, 40));

        txtCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtClienteKeyReleased(evt);
            }
        });
        jPanel1.add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 40, 410, -1));

        jLabel4.setText("EMPRESA:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 450, 60, 20));

        // Both dates start at today, so a search run without changing them covers only the current
        // day.
        txtDesdeFecha.setDate(new Date());
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 120, 20));
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    txtHastaFecha.getDateEditor().getUiComponent()
                            .requestFocus();
                    busCuota();
                }
                botonGen(e);
            }
        });
        txtHastaFecha.setDate(new Date());
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(142, 40, 120, 20));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    busCuota();
                }
                botonGen(e);
            }
        });

        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 450, 180, -1));

        jLabel5.setText("DESDE");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, 20));

        jLabel1.setText("F5 CAMBIAR NUMERO FACTURA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 444, 200, 20));

        // Index 0 (TICKET) sends impresionDocumento down the raw receipt path; index 1 (NOTA),
        // chosen by default, sends it down the impresionNota path.
        jCimpresion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TICKET", "NOTA" }));
        jCimpresion.setSelectedIndex(1);
        jPanel1.add(jCimpresion, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 450, 180, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 840, 480));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        jButton1.setText("Salir");
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton1.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 500, 130, 60));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/sheet-of-paper.png"))); // NOI18N
        jButton2.setText("Reimprimir");
        jButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton2.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        jButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 500, 130, 60));

        setSize(new java.awt.Dimension(868, 617));
        setLocationRelativeTo(null);
    }

    /**
     * busCuota also empties the model itself, so the result is the same whether or not vaciaTabla
     * runs first.
     */
    private void btnBuscarActionPerformed(ActionEvent evt) {
        vaciaTabla();
        busCuota();
    }

    /**
     * Runs the search and loads one row per sale into the model. The CASE expressions split
     * vep_total by currency: with vep_moneda 1 the amount lands in guaranies, with 2 in dolares,
     * and any other code gives 0 in both. For example, a sale with vep_moneda 2 and vep_total 150
     * shows 0 and 150. A vep_tipo of 0 reads CONTADO and any other value reads CREDITO.
     */
    private void busCuota() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // The left join keeps sales that have no matching client, so those rows show a null
            // client name. The self-comparison vep_cedula = vep_cedula is not true when vep_cedula
            // is NULL, so those sales are dropped.
            String sql = "SELECT vep_codigo AS nrodeoperacion, vep_fecha as fecha,cli_cedula,  trim(vep_cedula)as cedula,trim(cli_nombre) as cliente, "
                    + "case when vep_moneda = 1 then vep_total else 0 end as guaranies, case when vep_moneda = 2 then vep_total else 0 end as dolares, case when vep_tipo = 0 THEN 'CONTADO' else 'CREDITO' end as condicion, "
                    + "vep_factura as factura  FROM ventapintura_cab left join cliente_pintura on  cli_cedula=vep_cedula  WHERE vep_cedula = vep_cedula and vep_borrado = 0";
            // The name filter is added only when the field is not empty. It matches anywhere in
            // the trimmed name and ignores case, so typing "Per" becomes LIKE '%per%'.
            if (txtCliente.getText().length() > 0) {
                // quotes are doubled so the text stays a literal
                sql = sql.concat(" and lower(trim(cli_nombre)) LIKE '%" + txtCliente.getText().trim().toLowerCase().replace("'", "''") + "%'");
            }

            // vep_fecha is turned into a date with to_date, and BETWEEN includes both ends, so a
            // range of 01/03 to 01/03 returns that one day. If a chooser is empty, the format call
            // fails, the exception is printed, and the table stays empty.
            sql = sql.concat(" and (to_date(vep_fecha,'dd/MM/yyyy') "
                    + " between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())
                    + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");

            // No space is needed before "order by" because the closing parenthesis already
            // separates the tokens. Rows come back in ascending sale number.
            sql = sql + "order by vep_codigo";

            System.out.println("SQL=" + sql);
            DB.executeSQLQuery(sql);
            double opeguarani = 0.0;
            double opedolar = 0.0;

            int cant = 0;
            while (DB.resultset.next()) {
                cant++;
                int nrodeoperacion = DB.resultset.getInt("nrodeoperacion");
                String fecha = DB.resultset.getString("fecha");
                String cedula = DB.resultset.getString("cedula");
                String cliente = DB.resultset.getString("cliente");
                double guaranies = DB.resultset.getDouble("guaranies");
                double dolares = DB.resultset.getDouble("dolares");
                String condicion = DB.resultset.getString("condicion");
                // The array order must match the headers set in tablePopularVenta: index 0 is the
                // sale number, 2 the trimmed ID, 3 the client, 6 the condition and 7 the invoice.
                // impresionDocumento and tablaKeyPressed read the row back at these positions.
                String datos[] = {nrodeoperacion + "", fecha, cedula, cliente,
                    ut.cambDecimal(guaranies), ut.cambDecimal(dolares), condicion, ut.trim(DB.resultset.getString("factura"))};

                modelo.addRow(datos);

                opeguarani += guaranies;
                opedolar += dolares;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * F5 on a non-empty table asks for confirmation and then opens the invoice-entry dialog. After
     * that dialog closes, its static factura field is read. Unless it equals the literal checked
     * below, the sale is marked invoiced with that number. Every key, F5 included, is then passed
     * on to botonGen.
     */
    private void tablaKeyPressed(KeyEvent evt) {
        if (tabla.getRowCount() > 0) {
            if (evt.getKeyCode() == KeyEvent.VK_F5) {
                DialogoAviso avi = new DialogoAviso(this, true, "Desea cambiar nro de factura?");
                avi.show();
                if (avi.getReturnStatus() == 1) {
                    try {
                        // The NRO column of the selected row identifies the sale. A row must be
                        // selected; otherwise the lookup fails and the catch below shows the
                        // error.
                        String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);

                        FIngresoFactura f = new FIngresoFactura(this, true);
                        f.show();

                        if (!FIngresoFactura.factura.equals("   -   -       ")) {
                            // Sets vep_facturado to 1 and stores the new number in a single
                            // UPDATE, keyed by the sale number parsed from the trimmed cell text.
                            ut.executeSQL("UPDATE ventapintura_cab SET vep_facturado=1, vep_factura='" + FIngresoFactura.factura.replace("'", "''") + "' WHERE vep_codigo=" + Integer.parseInt(cod.trim()));
                            // The new number is written straight into column 7, so the table shows
                            // it without running the query again.
                            tabla.setValueAt(FIngresoFactura.factura, tabla.getSelectedRow(), 7);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        JOptionPane.showMessageDialog(this, "Error al cambiar nro de factura: " + e);
                    }
                }
            }
        }
        botonGen(evt);
    }

    private void tablaMouseClicked(MouseEvent evt) {
    }

    private void btnBuscarKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void formKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * The query runs again on every key release, so each typed character causes one database round
     * trip.
     */
    private void txtClienteKeyReleased(KeyEvent evt) {
        vaciaTabla();
        busCuota();
    }

    private void jButton4ActionPerformed(ActionEvent evt) {

    }

    private void cmbDepositoItemStateChanged(ItemEvent evt) {
        

    }

    private void cmbDepositoActionPerformed(ActionEvent evt) {
        

    }

    private void cmbDepositoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        impresionDocumento();
    }

    /**
     * Runs only when the user confirms and a row is selected. TICKET loads the sale header and its
     * detail lines through the DAOs and prints a receipt. NOTA passes the sale number, ID, client
     * and condition (column 6) to impresionNota.
     */
    private void impresionDocumento() {
        DialogoAviso ds = new DialogoAviso(this, true, "Desea imprimir nota de venta!!!");
        ds.show();
        if (ds.getReturnStatus() == 1 && tabla.getSelectedRow() >= 0) {
            if (jCimpresion.getSelectedIndex() == 0) {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                // Column 2 holds the trimmed vep_cedula, and it is passed on as the RUC shown on
                // the printout.
                String ruc = (String) tabla.getValueAt(tabla.getSelectedRow(), 2);
                String cliente = (String) tabla.getValueAt(tabla.getSelectedRow(), 3);

                VentaPinturaCabVO pintura = DAOVentapintura_cab.buscaVentapintura_cab(Integer.parseInt(cod));
                List<VentaPinturaDetVO> listado = DAOVentapintura_det.listar(Integer.parseInt(cod));
                imprimir(pintura, listado, ruc, cliente);
            } else {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                String ruc = (String) tabla.getValueAt(tabla.getSelectedRow(), 2);
                String cliente = (String) tabla.getValueAt(tabla.getSelectedRow(), 3);
                String tipo = (String) tabla.getValueAt(tabla.getSelectedRow(), 6);
                impresionNota(Integer.parseInt(cod), ruc, cliente, tipo);

            }
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Clears the combo box and refills it with companies not marked deleted, highest emp_cod
     * first. Each item joins nine fields with " - ", the same separator imprimir splits the
     * selected item on.
     */
    public static void carDeposito() {
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - " + dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre() + " - " + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - " + dep.getVendedorestadocivil());
        }
    }

    /**
     * Loads the sale header, then reads its detail lines joined to the product table to get the
     * description. Each line becomes five display strings: code, description, quantity, price and
     * amount. A detail line with no matching product gets a null description. If the query fails,
     * the stack trace is printed and imprimirnota still runs with the lines collected so far.
     */
    public void impresionNota(int venta, String ruc, String cliente, String tipo_venta) {
        VentaPinturaCabVO pintura = DAOVentapintura_cab.buscaVentapintura_cab(venta);
        List<String[]> listado = new ArrayList<String[]>();
        try {
            DB.conecta();
            String sql = "select * from ventapintura_det  LEFT JOIN productos_pintura ON prp_cod = vpd_id_pro where  vpd_venta=" + venta;
            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {

                String codigo = DB.resultset.getString("vpd_codigopro");
                String descripcion = DB.resultset.getString("prp_descripcion");
                double cantidad = DB.resultset.getDouble("vpd_cantidad");
                double precio = DB.resultset.getDouble("vpd_precio");
                double total = DB.resultset.getDouble("vpd_monto");
                String datos[] = {codigo, descripcion, ut.cambDecimal(cantidad),
                    ut.cambDecimal(precio), ut.cambDecimal(total)};

                listado.add(datos);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        DAOVentapintura_det instanciaDAO = new DAOVentapintura_det();
        instanciaDAO.imprimirnota(listado, pintura, cliente, tipo_venta);
    }
    
    /**
     * Builds a plain-text receipt one line at a time; each line ends with darEspacio. The text is
     * then sent as raw bytes to the print service whose name matches the control panel's receipt
     * printer setting. Any failure before printing is caught and printed, and nothing is sent.
     */
    private void imprimir(VentaPinturaCabVO pintura, List<VentaPinturaDetVO> listado, String ruc, String cliente) {
        try {
            PanControlVO pan = DAOPanControl.busca();
            DAOCotizacion.consultar();
            ParametroVO para = ImprimirTicket.buscaPar();
            // The selected company item is split on the " - " separator that carDeposito used when
            // building each item.
            String.valueOf(cmbDeposito.getSelectedItem()).split(" - ");
            CalculoRuc cr = new CalculoRuc();
            // The check digit is computed from the sale's vep_cedula, not from the ruc argument
            // taken from the table.
            int dv = cr.Pa_Calcular_Dv_11_A(pintura.getVep_cedula(), 11);
            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + pintura.getVep_fecha() + darEspacio());
            imp = imp.concat("NOMBRE : " + cliente + darEspacio());            
            // With contribuyente at 0, the else branch runs and the RUC line is printed without
            // the check digit.
            int contribuyente = 0;
            if(contribuyente > 0){
                imp = imp.concat("RUC : "+ruc+" - "+dv+ darEspacio());
            }else{
                imp = imp.concat("RUC : "+ruc+darEspacio());
            }
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat( darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            
            imp = imp.concat("CODIGO           DESCRIPCION    " + darEspacio());
            imp = imp.concat("CANTiDAD         P.U.           TOTAL" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            for(int i = 0; i<listado.size(); i++){
                VentaPinturaDetVO getPro  = listado.get(i);
                // Descriptions longer than 24 characters are cut to their first 24. For example, a
                // 30-character description prints characters 0 to 23 after the code.
                if(getPro.getVpd_detallepro().length() > 24){
                    imp = imp.concat(ut.trim(getPro.getVpd_codigopro())+" - "+ getPro.getVpd_detallepro().substring(0, 24) + darEspacio());
                }else{
                    imp = imp.concat(ut.trim(getPro.getVpd_codigopro())+" - "+ getPro.getVpd_detallepro() + darEspacio());
                }
                 // The second line of each item shows quantity x unit price, followed by the line
                 // total, each formatted by ut.cambDecimal.
                 imp = imp.concat(ut.cambDecimal(getPro.getVpd_cantidad())+ "   x   "+ ut.cambDecimal(getPro.getVpd_precio()) + "       "+  ut.cambDecimal(getPro.getVpd_monto()) + darEspacio());
            }
            imp = imp.concat("----------------------------------------" + darEspacio());
            String moneda = "GUARANIES";
            // Only a vep_moneda of 2 is labelled DOLARES; every other code prints as GUARANIES.
            if (pintura.getVep_moneda() == 2) {
                moneda = "DOLARES";
            }
            
            imp = imp.concat("TOTAL: "+ ut.cambDecimal(pintura.getVep_total())+" "+moneda + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat( darEspacio());
            imp = imp.concat( darEspacio());
            imp = imp.concat( darEspacio());
            // The run of blank lines leaves room for the signature and stamp above the caption.
            imp = imp.concat( darEspacio());
            imp = imp.concat( darEspacio());
            imp = imp.concat( darEspacio());
            imp = imp.concat( darEspacio());
            imp = imp.concat( darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            // Appends the message text from the parameters returned by ImprimirTicket.buscaPar.
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());

            // Passing null for both the flavor and the attributes asks for every print service the
            // platform knows.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            // getBytes() with no argument encodes using the platform default charset. AUTOSENSE
            // leaves it to the print service to work out the data format.
            byte[] bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
             if (services.length > 0) {
                 
                 for(PrintService service:services)
                    {
                      System.out.println(": "+ service.getName().toUpperCase()+"---> "+pan.getPc_implegalRecibo().trim());
                      // Only the service name is upper-cased; the setting is only trimmed. A match
                      // therefore needs the stored name in upper case. If several services match,
                      // the last one wins.
                      if(service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim()))
                      {                  
                          job = service.createPrintJob();             
                          System.out.println(service.getName());
                      }
                    }
             }
            // When no service matches, the user is told which name was looked for and nothing is
            // printed.
            if (job == null) {
                JOptionPane.showMessageDialog(this, "No se encontro la impresora de recibos " + pan.getPc_implegalRecibo().trim());
                return;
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
     * Returns the line feed that ends every receipt line in imprimir, so changing it changes every
     * line break on the receipt.
     */
    private String darEspacio() {
        return "\n";
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Runs the dialog on its own, with no parent window; closing the window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBusMovimientosVentasPintura dialog = new FormBusMovimientosVentasPintura(null, true);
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
    private javax.swing.JButton btnBuscar;
    private static javax.swing.JComboBox cmbDeposito;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JComboBox<String> jCimpresion;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliente;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    /**
     * The shared model set on the table by tablePopularVenta; busCuota, vaciaTabla and the F5
     * handler all read or change the rows it holds.
     */
    private TableModel modelo = new TableModel();
    private utLib ut = new utLib();
    private int numero = 0;
    /**
     * Field initializers run before the constructor body, so this control panel lookup happens
     * every time the dialog is built. imprimir fetches its own copy separately.
     */
    private PanControlVO conf = DAOPanControl.busca();

     /**
      * Removes rows from last to first so that removing one row never shifts the index of a row
      * still to be removed.
      */
     private void vaciaTabla() {
         for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
             modelo.removeRow(i);
         }
     }

     /**
      * Installs the shared model with the eight headers in the order busCuota fills them. Only the
      * first five columns get preferred widths; the rest keep the table's default.
      */
     private void tablePopularVenta() {

         tabla.setModel(modelo);
         String[] dat = {"NRO", "FECHA", "CEDULA", "CLIENTE", "GUARANIES", "DOLARES","TIPO", "FACTURA"};
         modelo.setDataVector(null, dat);
         tabla.getColumnModel().getColumn(0).setPreferredWidth(10);
         tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
         tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
         tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
         tabla.getColumnModel().getColumn(4).setPreferredWidth(150);
     }    
     /**
      * Shared by several key listeners so the shortcuts work wherever the focus is. F3 clicks the
      * search button, which clears the table and runs the query, and Escape closes the dialog.
      */
     private void botonGen(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_F2) {

         }
         if (e.getKeyCode() == KeyEvent.VK_F3) {
             btnBuscar.doClick();
         }
         if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
             dispose();
         }
     }
}
