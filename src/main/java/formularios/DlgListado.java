package formularios;

import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.Window;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

/** Lista de solo consulta: un titulo, la tabla con las filas de una consulta y F11 SALIR. */
public class DlgListado extends javax.swing.JDialog {

    protected final TableModel modelo = new TableModel();
    protected final utGen ut = new utGen();

    public DlgListado(Window parent, boolean modal, String[] columnas) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        modelo.setDataVector(null, columnas);
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }

    /** Agrega una fila por cada fila de la consulta; los importes van con formato. */
    protected void listar(String sql) {
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            ResultSet rs = DB.resultset;
            while (rs.next()) {
                String[] fila = new String[modelo.getColumnCount()];
                for (int i = 0; i < fila.length; i++) {
                    Object valor = rs.getObject(i + 1);
                    fila[i] = valor instanceof java.math.BigDecimal ? ut.cambDecimal(rs.getDouble(i + 1)) : rs.getString(i + 1);
                }
                modelo.addRow(fila);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al listar " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void initComponents() {
        lblTitulo = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblTitulo.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        lblTitulo.setForeground(new java.awt.Color(0, 0, 153));
        getContentPane().add(lblTitulo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 760, 25));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 760, 300));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 355, 140, 40));

        setSize(new java.awt.Dimension(790, 440));
        setLocationRelativeTo(null);
    }

    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    protected javax.swing.JLabel lblTitulo;
    public javax.swing.JTable tabla;
}
