/*
 * Search dialog over clients. Releasing a key in the search box reruns a query that uses the text
 * as a contains filter, and a double click, Enter or the ELEGIR button picks the selected row.
 * elegir stores the first column as the chosen code, closes the dialog and hands the code on
 * through pasar. Subclasses can change the columns, the query and the hand-over through columnas,
 * consulta and pasar.
 */
package formularios;

import Solmelix.Form_ticket;

import Util.InterfaceClientes;
import Util.TableModel;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

import jdbc.DB;

/** Buscador de clientes: el cliente elegido (su cedula) se pasa a la pantalla que lo abrio. */
public class DlgBuscadorCiente extends javax.swing.JDialog {

    private final TableModel modelo = new TableModel();
    /**
     * Read by pasar; set with setOrigen after construction and 0 until then.
     */
    protected int origen;
    /**
     * The first column of the chosen row; empty until elegir runs, and still readable through
     * getCodigo after the dialog is disposed.
     */
    private String codigo = "";

    public DlgBuscadorCiente(Window parent, boolean modal, String titulo) {
        // modal maps to application modality, which blocks every other window of the application
        // while the list is open.
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        setTitle(titulo);
        // columnas runs inside the constructor, so an override is called before the subclass's own
        // fields are set and must not rely on them.
        modelo.setDataVector(null, columnas());
        tabla.setModel(modelo);
        setLocationRelativeTo(parent);
        // The first search uses an empty filter, so it lists up to the query's limit before
        // anything is typed; consulta is also called here, during construction.
        buscar();
    }

    public void setOrigen(int origen) {
        this.origen = origen;
    }

    public String getCodigo() {
        return codigo;
    }

    /** Las columnas de la lista; la primera es la cedula que se pasa. */
    protected String[] columnas() {
        return new String[]{"CEDULA", "NOMBRE", "APELLIDO"};
    }

    /** La consulta de los clientes (una columna por columna de la lista) cuyo texto contiene el parametro. */
    protected String consulta() {
        return "select trim(cli_cedula), trim(cli_nombre), trim(cli_apelli) from clientes "
                + "where (cli_nombre || ' ' || cli_apelli || ' ' || cli_cedula) ilike ? order by cli_nombre, cli_apelli limit 200";
    }

    /**
     * Uses the static statement and result set of DB between conecta and desconecta. The filter
     * wraps the trimmed text in %, so ana matches any client whose name, surname and cedula
     * together contain it, in any case. Each row copies as many columns as the model has, so
     * consulta must return at least that many. A failure shows a message and leaves the rows read
     * up to that point.
     */
    private void buscar() {
        modelo.setRowCount(0);
        try {
            DB.conecta();
            DB.executeSqlPs(consulta());
            DB.stmt.setString(1, "%" + txtBuscar.getText().trim() + "%");
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                Object[] datos = new Object[modelo.getColumnCount()];
                for (int i = 0; i < datos.length; i++) {
                    datos[i] = DB.resultset.getString(i + 1);
                }
                modelo.addRow(datos);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar clientes " + e);
        } finally {
            DB.desconecta();
        }
    }

    /** Pasa el cliente de la fila elegida a la pantalla que abrio el buscador. */
    public void elegir() {
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            return;
        }
        // The code is stored before dispose and pasar, so pasar and getCodigo both see it.
        codigo = tabla.getValueAt(fila, 0).toString();
        dispose();
        pasar(fila);
    }

    /** Pasa el cliente elegido a la pantalla que abrio el buscador. */
    protected void pasar(int fila) {
        // origen 18 sends the code to Form_ticket. Otherwise an owner that implements
        // InterfaceClientes receives it, and any other owner gets nothing.
        if (origen == 18) {
            Form_ticket.pasardatos(codigo);
        } else if (getOwner() instanceof InterfaceClientes) {
            ((InterfaceClientes) getOwner()).buscaCliente(codigo);
        }
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnElegir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("BUSCAR:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                // Down arrow moves into the table on its first row. Every other released key,
                // including keys that do not change the text, runs a new search.
                if (evt.getKeyCode() == KeyEvent.VK_DOWN && tabla.getRowCount() > 0) {
                    tabla.requestFocus();
                    tabla.setRowSelectionInterval(0, 0);
                } else {
                    buscar();
                }
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 10, 480, -1));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    elegir();
                }
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                // Enter is consumed so the table does not also move the selection to the next row.
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    evt.consume();
                    elegir();
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 660, 300));

        btnElegir.setText("ELEGIR");
        btnElegir.addActionListener(evt -> elegir());
        getContentPane().add(btnElegir, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 8, 110, -1));

        setSize(690, 390);
    }

    private javax.swing.JButton btnElegir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JTable tabla;
    public javax.swing.JTextField txtBuscar;
}
