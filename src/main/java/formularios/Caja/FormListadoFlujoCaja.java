/*
 * Lists the lines of one cash-flow closing, labelling each line as cash desk or body shop and by
 * currency.
 */
package formularios.Caja;

import Model.UsuarioVO;

import Util.DialogoListado;
import Util.InterfaceSeguridad;

/** Las lineas de un cierre de flujo de caja (caja y chaperia). */
public class FormListadoFlujoCaja extends DialogoListado implements InterfaceSeguridad {

    public FormListadoFlujoCaja(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "CIERRE DE FLUJO DE CAJA", false);
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usu) {
    }

    public void cierrebalance(int id_cierre) {
        lblTitulo.setText("CIERRE DE FLUJO DE CAJA N\u00ba " + id_cierre);
        // Dates are formatted dd/MM/yyyy. Rows are ordered cash desk first (chapa 0), then by
        // currency code, then by description.
        listar("SELECT to_char(fecha, 'dd/MM/yyyy'), CASE chapa WHEN 0 THEN 'CAJA' ELSE 'CHAPERIA' END, descripcion, "
                + "CASE moneda WHEN 1 THEN 'GUARANIES' ELSE 'DOLARES' END, total FROM flujo_caja WHERE cierre = " + id_cierre
                + " ORDER BY chapa, moneda, descripcion", "FECHA", "CAJA", "DESCRIPCION", "MONEDA", "TOTAL");
    }
}
