/*
 * Lists the vehicles recorded in one stock closing, showing them by chassis with currency,
 * ownership and amount.
 */
package formularios.Balance;

import Util.DialogoListado;

/** Los vehiculos de un cierre de stock. */
public class FormListadoStock extends DialogoListado {

    public FormListadoStock(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "CIERRE DE STOCK", false);
    }

    public void pasardatos(int idCierreStock, String titulo) {
        // The title shows the given text and the closing number, for example "STOCK Nº 12".
        lblTitulo.setText(titulo + " N\u00ba " + idCierreStock);
        // Rows are grouped own before third-party (tercero 0 first), then by currency code, then
        // by chassis.
        listar("SELECT chasis, descripcion, CASE moneda WHEN 1 THEN 'GUARANIES' ELSE 'DOLARES' END, "
                + "CASE tercero WHEN 0 THEN 'PROPIO' ELSE 'TERCERO' END, total FROM stock_vehiculos WHERE id = " + idCierreStock
                + " ORDER BY tercero, moneda, chasis", "CHASIS", "DESCRIPCION", "MONEDA", "STOCK", "MONTO");
    }
}
