/*
 * A base search dialog that lists the rows of a parameterised query in a read-only table and
 * refreshes it on every key released in the search box. Subclasses pass the SQL and the column
 * headers, call buscar() to load rows, and override elegir to act on the row picked by double
 * click or Enter. The protected helpers campo and boton let subclasses place more fields and
 * hotkey buttons on the same absolute-layout panel.
 */
package Util;

import Controler.DAOConsulta;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/** Buscador sobre las filas de una consulta (cada "?" recibe el texto buscado); doble click o ENTER elige una fila. */
public class DialogoBuscador extends JDialog {

    /**
     * Absolute-layout panel that holds the search box, the table and anything a subclass adds
     * through campo or boton.
     */
    protected final JPanel panel = new JPanel(new AbsoluteLayout());
    protected final JLabel lblBuscar = new JLabel("BUSCAR:");
    protected final JTextField txtBuscar = new JTextField();
    protected final JTable tabla = new JTable();
    protected final TableModel modelo = new TableModel();
    /**
     * Query run by buscar; each "?" in it is bound to the same search pattern.
     */
    private final String sql;

    public DialogoBuscador(Window parent, boolean modal, String titulo, String sql, String... columnas) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        this.sql = sql;
        initComponents(titulo, columnas);
    }

    /**
     * setDataVector with null data gives the header row and zero rows. The column count set here
     * is also the number of columns buscar reads from each result row.
     */
    private void initComponents(String titulo, String[] columnas) {
        setTitle(titulo);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        modelo.setDataVector(null, columnas);
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        // Every key release, arrow keys included, reruns the query against the database.
        txtBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                buscar();
            }
        });
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // The row check skips double clicks that leave nothing selected.
                if (evt.getClickCount() == 2 && tabla.getSelectedRow() > -1) {
                    elegir(tabla.getSelectedRow());
                }
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                // Consuming Enter stops the table's own Enter binding, which moves the selection
                // down, so elegir gets the row the user was on.
                if (evt.getKeyCode() == KeyEvent.VK_ENTER && tabla.getSelectedRow() > -1) {
                    evt.consume();
                    elegir(tabla.getSelectedRow());
                }
            }
        });
        // Fixed pixel positions: the label and search box sit in one row, and the scrolling table
        // sits below at 720 by 280.
        panel.add(lblBuscar, new AbsoluteConstraints(10, 14, 100, -1));
        panel.add(txtBuscar, new AbsoluteConstraints(110, 10, 350, 25));
        panel.add(new JScrollPane(tabla), new AbsoluteConstraints(10, 45, 720, 280));
        ((JComponent) getContentPane()).setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 10));
        getContentPane().add(panel);
        pack();
    }

    /**
     * Counts the "?" marks by the drop in length once they are removed. One "?" gives a
     * one-element filter, and three give three copies of the same pattern.
     */
    public void buscar() {
        int cantidad = sql.length() - sql.replace("?", "").length();
        Object[] filtro = new Object[cantidad];
        // The text is trimmed and wrapped in % on both sides, so a contains-match is done; empty
        // text becomes "%%".
        Arrays.fill(filtro, "%" + txtBuscar.getText().trim() + "%");
        // Each result row is read as strings over the first getColumnCount() columns, so the query
        // must select at least as many columns as there are headers.
        List<Object[]> filas = DAOConsulta.listar(sql, rs -> {
            Object[] fila = new Object[modelo.getColumnCount()];
            for (int i = 0; i < fila.length; i++) {
                fila[i] = rs.getString(i + 1);
            }
            return fila;
        }, filtro);
        // The old rows are cleared only after the new query has returned, then the new rows are
        // appended in query order.
        modelo.setRowCount(0);
        filas.forEach(modelo::addRow);
    }

    /**
     * Does nothing here; subclasses override it to act on the chosen row index.
     */
    protected void elegir(int fila) {
    }

    protected String valor(int fila, int columna) {
        // String.valueOf turns a null cell into the text "null".
        return String.valueOf(modelo.getValueAt(fila, columna));
    }

    protected void campo(String etiqueta, JComponent componente, int x, int y, int ancho) {
        // The label is drawn 4 pixels lower to line up with the 25-pixel-high component. The
        // component is placed 145 pixels to its right.
        panel.add(new JLabel(etiqueta), new AbsoluteConstraints(x, y + 4, -1, -1));
        panel.add(componente, new AbsoluteConstraints(x + 145, y, ancho, 25));
    }

    /** Boton del panel; si su texto empieza con una tecla F ("F5 GUARDAR") esa tecla lo pulsa. */
    protected JButton boton(String texto, int x, int y, Runnable accion) {
        JButton boton = new JButton(texto);
        boton.addActionListener(e -> accion.run());
        panel.add(boton, new AbsoluteConstraints(x, y, -1, 30));
        // The first word of the text names the key: "F5 GUARDAR" gives "F5", which
        // KeyStroke.getKeyStroke parses as the F5 key.
        String tecla = texto.split(" ")[0];
        // WHEN_IN_FOCUSED_WINDOW makes the key work wherever focus is in the dialog. The same
        // string is both the input-map value and the action-map key that links them.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(tecla), tecla);
        getRootPane().getActionMap().put(tecla, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // doClick fires the button's listeners just as a mouse click would.
                boton.doClick();
            }
        });
        return boton;
    }
}
