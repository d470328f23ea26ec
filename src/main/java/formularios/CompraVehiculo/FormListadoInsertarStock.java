/*
 * Lists purchased vehicles whose chassis has no product yet and turns the selected ones into a
 * product row and a vehicle row. All inserts for one click run in one transaction on the shared
 * CadConexion connection. The list is searched again after each attempt, so vehicles just added
 * drop out.
 */
package formularios.CompraVehiculo;

import Controler.DAOConsulta;

import Model.UsuarioVO;

import Util.DialogoBuscador;
import Util.InterfaceSeguridad;

import javax.swing.JOptionPane;

import jdbc.CadConexion;

/** Vehiculos comprados que aun no estan en el stock de ventas (productos y vehiculo); ingresa los elegidos. */
public class FormListadoInsertarStock extends DialogoBuscador implements InterfaceSeguridad {

    public FormListadoInsertarStock(java.awt.Frame parent, boolean modal) {
        // The not exists test compares the trimmed pro_codori with dc_chasis, so a product code
        // with surrounding spaces still counts as already in stock.
        super(parent, modal, "INGRESAR A STOCK", "select dc_id, dc_chasis, mar_descripcion, mo_descripcion, anfa_descripcion, "
                + "co_descripcion from detalle_compra left join marca on mar_cod = dc_marca left join modelo on mo_cod = dc_modelo "
                + "left join anfabricacion on anfa_cod = dc_anio left join color on co_cod = dc_color where dc_chasis ilike ? "
                + "and not exists (select 1 from productos where trim(pro_codori) = dc_chasis) order by dc_id",
                "ID", "CHASIS", "MARCA", "MODELO", "AÑO", "COLOR");
        boton("F5 INGRESAR A STOCK", 10, 335, this::ingresar);
        boton("F11 SALIR", 560, 335, this::dispose);
        pack();
        buscar();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    private void ingresar() {
        if (tabla.getSelectedRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "SELECCIONE LOS VEHICULOS");
            return;
        }
        // Any failure rolls back every row of the selection, not just the one that failed; close
        // runs in any case.
        try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            for (int fila : tabla.getSelectedRows()) {
                int id = Integer.parseInt(valor(fila, 0));
                // The product description is marca and modelo joined by a space and trimmed, with
                // missing parts as empty text. pro_moneda is 0 when the purchase has com_moneda 1
                // and 1 otherwise, and the cost is the purchase price.
                DAOConsulta.ejecutar(CadConexion.getConn(), "insert into productos (pro_codori, pro_descripcion, pro_vehiculo, pro_moneda, "
                        + "pro_costo) select dc_chasis, trim(coalesce(mar_descripcion, '') || ' ' || coalesce(mo_descripcion, '')), 1, "
                        + "case when com_moneda = 1 then 0 else 1 end, dc_precio_compra from detalle_compra join compras on com_id = dc_compra "
                        + "left join marca on mar_cod = dc_marca left join modelo on mo_cod = dc_modelo where dc_id = ?", id);
                // The vehicle row copies the chassis and the catalog codes and starts with an
                // empty plate.
                DAOConsulta.ejecutar(CadConexion.getConn(), "insert into vehiculo (ve_nrochasis, ve_marca, ve_modelo, ve_color, "
                        + "ve_anfabricacion, ve_chapanro) select dc_chasis, dc_marca, dc_modelo, dc_color, dc_anio, '' from detalle_compra "
                        + "where dc_id = ?", id);
            }
            CadConexion.commit();
            JOptionPane.showMessageDialog(this, "VEHICULOS INGRESADOS AL STOCK");
        } catch (Exception e) {
            CadConexion.rollback();
            JOptionPane.showMessageDialog(this, "Error al ingresar al stock " + e.getMessage());
        } finally {
            CadConexion.close();
        }
        // Runs after success or failure, so the list reflects the database either way; the
        // empty-selection path returns before reaching it.
        buscar();
    }
}
