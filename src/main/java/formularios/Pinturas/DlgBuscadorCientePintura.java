/*
 * Adapts the generic client finder to cliente_pintura. It supplies two columns and a query that
 * matches the search text case-insensitively against name plus cedula, returning at most 200 rows
 * ordered by name. pasar hands the chosen row on only when origen is 2.
 */
package formularios.Pinturas;

import formularios.DlgBuscadorCiente;

/** Buscador de clientes de pinturas; con origen 2 pasa el elegido al informe de ventas por pinturas. */
public class DlgBuscadorCientePintura extends DlgBuscadorCiente {

    public DlgBuscadorCientePintura(javax.swing.JDialog parent, boolean modal, String titulo) {
        super(parent, modal, titulo);
    }

    @Override
    protected String[] columnas() {
        return new String[]{"CEDULA", "NOMBRE"};
    }

    @Override
    protected String consulta() {
        // The search text is bound to the single placeholder. The trimmed columns come back in the
        // order CEDULA, NOMBRE that columnas declares.
        return "select trim(cli_cedula), trim(cli_nombre) from cliente_pintura where (cli_nombre || ' ' || cli_cedula) ilike ? order by cli_nombre limit 200";
    }

    @Override
    protected void pasar(int fila) {
        if (origen == 2) {
            // getCodigo comes from the base finder; the name is read from column 1 of the chosen
            // row.
            FormNewListadoVentaPintura.buscaCliente(getCodigo(), tabla.getValueAt(fila, 1).toString());
        }
    }
}
