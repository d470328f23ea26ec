/*
 * Lists purchased vehicles by chassis with their current driver and lets the user give the
 * selected one a driver from the combo. The combo is filled once at construction. asignar updates
 * the row and searches again so the new name shows.
 */
package formularios.CompraVehiculo;

import Controler.DAOConsulta;
import Controler.DAOEmpleado;

import Model.EmpleadoVO;
import Model.UsuarioVO;

import Util.DialogoBuscador;
import Util.InterfaceSeguridad;

import java.sql.Connection;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import jdbc.Conexion;

/** Vehiculos comprados con su chofer; asigna al elegido uno de los choferes (cargo 13). */
public class FormListadoAsignarChoferes extends DialogoBuscador implements InterfaceSeguridad {

    private final JComboBox<EmpleadoVO> comboChoferes = new JComboBox<>();

    public FormListadoAsignarChoferes(java.awt.Frame parent, boolean modal) {
        // The name concatenation is null when no employee matches, so coalesce shows SIN ASIGNAR
        // instead.
        super(parent, modal, "ASIGNACION A CHOFERES", "select dc_id, dc_chasis, mar_descripcion, mo_descripcion, "
                + "coalesce(trim(emp_nombre) || ' ' || trim(emp_apelli), 'SIN ASIGNAR') from detalle_compra "
                + "left join marca on mar_cod = dc_marca left join modelo on mo_cod = dc_modelo "
                + "left join empleado on emp_nro = dc_chofer where dc_chasis ilike ? order by dc_id desc",
                "ID", "CHASIS", "MARCA", "MODELO", "CHOFER");
        // If loading fails the error is only printed and the combo stays empty, so asignar keeps
        // asking for a driver.
        try (Connection con = Conexion.conectar()) {
            DAOEmpleado.listaEmplXCargo(con, "array[13]").forEach(comboChoferes::addItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        campo("CHOFER:", comboChoferes, 10, 335, 300);
        boton("F5 ASIGNAR", 10, 370, this::asignar);
        boton("F11 SALIR", 560, 370, this::dispose);
        pack();
        buscar();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    private void asignar() {
        // Both a table row and a driver are needed; otherwise only a message is shown. Besides the
        // driver, the update sets dc_estado to 1.
        if (tabla.getSelectedRow() == -1 || comboChoferes.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(this, "SELECCIONE EL VEHICULO Y EL CHOFER");
        } else if (DAOConsulta.ejecutar("update detalle_compra set dc_chofer = ?, dc_estado = 1 where dc_id = ?",
                ((EmpleadoVO) comboChoferes.getSelectedItem()).getCodigo(), Integer.parseInt(valor(tabla.getSelectedRow(), 0)))) {
            // Reloads only when ejecutar reports success.
            buscar();
        }
    }
}
