/*
 * Lists expense approval requests and opens the form for adding one. The constructor builds the
 * search controls and loads the list at once, with no filter. Login stores the user that AGREGAR
 * passes on to FormAddGasto.
 */
package formularios.Caja;

import Model.UsuarioVO;

import Util.DialogoListado;
import Util.InterfaceSeguridad;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTextField;

/** Pedidos de aprobacion de gastos (buscados por beneficiario o descripcion); AGREGAR carga uno nuevo. */
public class FormAprobacionGasto extends DialogoListado implements InterfaceSeguridad {

    /**
     * Static, so it holds the button of the most recently built dialog and can be reached from
     * outside the instance.
     */
    public static JButton btnBuscar;
    private final JTextField txtBuscar = new JTextField();
    /**
     * Stays 0, and usuavo stays null, unless Login is called before AGREGAR.
     */
    private int usuario = 0;
    private UsuarioVO usuavo;

    public FormAprobacionGasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "APROBACION DE GASTOS", false);
        btnBuscar = new JButton("BUSCAR", new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png")));
        JButton btnAgregar = new JButton("AGREGAR", new ImageIcon(getClass().getResource("/graficos/add1.png")));
        btnBuscar.addActionListener(e -> buscar());
        btnAgregar.addActionListener(e -> agregar());
        etiqueta("BUSCAR:", 10, 445);
        agregar(txtBuscar, 80, 445, 250, 30);
        agregar(btnBuscar, 400, 430, 120, 62);
        agregar(btnAgregar, 530, 430, 120, 62);
        // The first load runs with an empty search, so every non-deleted request is listed.
        buscar();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usuavo = usua;
    }

    private void buscar() {
        // Matches the text against beneficiary and description joined by a space,
        // case-insensitively, newest first. Currency 2 shows as DOLARES and any other value as
        // GUARANIES. Payment method 1 shows as EFECTIVO and any other value as BANCO. State 0
        // shows as EN PROCESO, 1 as APROBADO, and anything else as PAGADO.
        listar("SELECT ag_id, ag_fecha, ag_beneficiario, ag_descripcion, ag_monto, CASE ag_moneda WHEN 2 THEN 'DOLARES' ELSE 'GUARANIES' END, "
                + "CASE ag_forma_pago WHEN 1 THEN 'EFECTIVO' ELSE 'BANCO' END, CASE ag_estado WHEN 0 THEN 'EN PROCESO' WHEN 1 THEN 'APROBADO' ELSE 'PAGADO' END "
                + "FROM aprobacion_gasto WHERE ag_borrado = 0 AND (ag_beneficiario || ' ' || ag_descripcion) ILIKE '%" + txtBuscar.getText().trim().replace("'", "''")
                + "%' ORDER BY ag_id DESC", "NRO.", "FECHA", "BENEFICIARIO", "DESCRIPCION", "MONTO", "MONEDA", "PAGO", "ESTADO");
    }

    private void agregar() {
        // The new-expense dialog is modal with no parent. The list is not reloaded here when it
        // closes.
        FormAddGasto gasto = new FormAddGasto(null, true);
        gasto.Login(usuario, true, usuavo);
        gasto.setVisible(true);
    }
}
