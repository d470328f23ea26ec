/*
 * Opens the search over support tickets that are not voided, turning the stored priority and
 * status codes into words and formatting the date. It runs the first search before returning, so
 * the table is already filled when the dialog is shown.
 */
package Solmelix;

import Util.DialogoBuscador;

/** Listado de todos los tickets de soporte. */
public class FormListadoticket extends DialogoBuscador {

    public FormListadoticket(java.awt.Frame parent, boolean modal) {
        // The single placeholder receives "%text%" from buscar, so an empty box lists every
        // ticket. Any priority other than 1 or 2 shows as BAJA, and any status other than 0 or 1
        // shows as TERMINADO.
        super(parent, modal, "LISTADO DE TICKETS", "SELECT tic_id, to_char(tic_fecha, 'DD/MM/YYYY HH24:MI'), tic_cedula, tic_chasis, tic_asunto, "
                + "CASE tic_prioridad WHEN 1 THEN 'ALTA' WHEN 2 THEN 'MEDIA' ELSE 'BAJA' END, "
                + "CASE tic_estado WHEN 0 THEN 'PENDIENTE' WHEN 1 THEN 'EN PROCESO' ELSE 'TERMINADO' END FROM ticket "
                + "WHERE tic_anulado = 0 AND (tic_cedula || ' ' || tic_chasis || ' ' || tic_asunto) ILIKE ? ORDER BY tic_id",
                "ID", "FECHA", "CEDULA", "CHASIS", "ASUNTO", "PRIORIDAD", "ESTADO");
        setLocationRelativeTo(null);
        buscar();
    }
}
