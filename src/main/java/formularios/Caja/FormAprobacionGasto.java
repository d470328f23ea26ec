package formularios.Caja;

import Model.UsuarioVO;

import Util.DialogoListado;
import Util.InterfaceSeguridad;

/** Pedidos de aprobacion de gastos; AGREGAR carga uno nuevo. */
public class FormAprobacionGasto extends DialogoListado implements InterfaceSeguridad {

    public static javax.swing.JButton btnBuscar;
    private int usuario = 0;
    private UsuarioVO usuavo;

    public FormAprobacionGasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "APROBACION DE GASTOS", "SELECT ag_id, ag_fecha, trim(ag_beneficiario), trim(ag_descripcion), ag_monto, "
                + "CASE ag_moneda WHEN 2 THEN 'DOLARES' ELSE 'GUARANIES' END, CASE ag_forma_pago WHEN 1 THEN 'EFECTIVO' ELSE 'BANCO' END, "
                + "CASE ag_estado WHEN 0 THEN 'EN PROCESO' WHEN 1 THEN 'APROBADO' ELSE 'PAGADO' END FROM aprobacion_gasto "
                + "WHERE ag_borrado = 0 AND (ag_beneficiario || ' ' || ag_descripcion) ILIKE ? ORDER BY ag_id DESC",
                "NRO.", "FECHA", "BENEFICIARIO", "DESCRIPCION", "MONTO", "MONEDA", "PAGO", "ESTADO");
        btnBuscar = boton("F3 BUSCAR", 10, 335, this::buscar);
        boton("F2 AGREGAR", 190, 335, this::agregar);
        boton("F11 SALIR", 560, 335, this::dispose);
        pack();
        buscar();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usuavo = usua;
    }

    private void agregar() {
        FormAddGasto gasto = new FormAddGasto(null, true);
        gasto.Login(usuario, true, usuavo);
        gasto.setVisible(true);
    }
}
