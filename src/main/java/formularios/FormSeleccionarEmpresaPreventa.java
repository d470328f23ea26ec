/*
 * Assigns a billing company to one cash sale. The constructor fills a combo with every company
 * whose emp_borrado is 0, ordered by code, each shown as code, " - ", then name. guardar takes
 * back the text before the first " - " and writes it to ven_empresa for the sale number fixed at
 * construction. F5 and F11 work from anywhere in the window.
 */
package formularios;

import Controler.DAODeposito;

import Model.EmpresaVO;

import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/** Asigna a una venta de caja la empresa que la factura (ventacab.ven_empresa). */
public class FormSeleccionarEmpresaPreventa extends JDialog {

    /**
     * Sale being edited, fixed for the life of the dialog.
     */
    private final int numventa;

    public FormSeleccionarEmpresaPreventa(java.awt.Frame parent, boolean modal, int numventa) {
        super(parent, modal);
        // Assigned before initComponents, because the title built there reads numventa.
        this.numventa = numventa;
        initComponents();
        for (EmpresaVO emp : DAODeposito.ListaEmpresa("select * from empresa where emp_borrado = 0 order by emp_cod")) {
            cmbEmpresa.addItem(emp.getCodigo() + " - " + emp.getEmpresa());
        }
        setLocationRelativeTo(parent);
    }

    private void guardar() {
        // With no companies loaded there is no selection, so nothing is written and the dialog
        // stays open.
        if (cmbEmpresa.getSelectedItem() != null) {
            // The code is the text before the first " - ", so an item "3 - PINTURAS - SUR" still
            // yields 3. The dialog closes only after the update.
            new utGen().executeSQL("UPDATE ventacab SET ven_empresa=" + cmbEmpresa.getSelectedItem().toString().split(" - ")[0] + " where ven_nro=" + numventa);
            dispose();
        }
    }

    private void initComponents() {
        cmbEmpresa = new javax.swing.JComboBox<String>();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("EMPRESA DE LA VENTA NRO. " + numventa);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        getContentPane().add(new javax.swing.JLabel("EMPRESA"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        getContentPane().add(cmbEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, 300, -1));

        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 50, 130, -1));
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 50, 130, -1));
        // WHEN_IN_FOCUSED_WINDOW lets F5 and F11 fire whichever component has focus; both keys go
        // through the buttons' doClick.
        getRootPane().registerKeyboardAction(evt -> btnGuardar.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(evt -> btnSalir.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        setSize(420, 125);
    }

    private javax.swing.JButton btnGuardar, btnSalir;
    private javax.swing.JComboBox<String> cmbEmpresa;
}
