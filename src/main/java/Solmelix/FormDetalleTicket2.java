/*
 * Loads one ticket by id through DAOTikect.buscar in the constructor and shows its fields
 * read-only, leaving only the estado combo editable. guardar sends the combo index as the new
 * state; on success, when origen is 0, it refreshes Form_ticket by the cedula shown in the third
 * field, then closes.
 */
package Solmelix;

import Controler.DAOTikect;

import Model.TicketVO;

import Util.DialogoSimple;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/** Detalle de un ticket; cambia su estado (origen 0: refresca los tickets del cliente en Form_ticket). */
public class FormDetalleTicket2 extends DialogoSimple {

    private final JTextField[] campos = new JTextField[6];
    private final JTextArea txtMensaje = new JTextArea();
    private final JComboBox<String> cmbEstado = new JComboBox<String>(new String[]{"PENDIENTE", "EN PROCESO", "TERMINADO"});
    private final int id;
    private final int origen;

    public FormDetalleTicket2(java.awt.Frame parent, boolean modal, int id, int origen) {
        super(parent, modal, "DETALLE DEL TICKET", 520, 470, true);
        this.id = id;
        this.origen = origen;
        TicketVO t = DAOTikect.buscar(id);
        String[] etiquetas = {"TICKET:", "FECHA:", "CEDULA:", "CHASIS:", "PRIORIDAD:", "ASUNTO:"};
        // Priority indexes this four-entry array, so 1, 2 and 3 map to the three labels and 0 to
        // an empty one; values line up with etiquetas by position.
        String[] valores = {id + "", t.getTic_fecha(), t.getTic_cedula(), t.getTic_chasis(), new String[]{"", "ALTA", "MEDIA", "BAJA"}[t.getTic_prioridad()], t.getTic_asunto()};
        for (int i = 0; i < campos.length; i++) {
            campos[i] = new JTextField(valores[i]);
            campos[i].setEditable(false);
            // Rows sit 32 pixels apart from y 40, so the sixth ends at 228 and the message area
            // starts at 232.
            etiqueta(etiquetas[i], 20, 40 + 32 * i);
            agregar(campos[i], 130, 40 + 32 * i, 360, 28);
        }
        txtMensaje.setText(t.getTic_mensaje());
        txtMensaje.setEditable(false);
        txtMensaje.setLineWrap(true);
        txtMensaje.setWrapStyleWord(true);
        etiqueta("MENSAJE:", 20, 232);
        agregar(new JScrollPane(txtMensaje), 130, 232, 360, 70);
        etiqueta("ESTADO:", 20, 310);
        agregar(cmbEstado, 130, 310, 200, 28);
        // Math.min keeps a stored state above 2 on the last entry, TERMINADO.
        cmbEstado.setSelectedIndex(Math.min(t.getTic_estado(), 2));
    }

    @Override
    protected void guardar() {
        if (DAOTikect.cambiarEstado(id, cmbEstado.getSelectedIndex())) {
            JOptionPane.showMessageDialog(this, "ESTADO ACTUALIZADO");
            if (origen == 0) {
                // campos[2] holds the cedula, following the etiquetas order.
                Form_ticket.buscarticket(campos[2].getText());
            }
            dispose();
        }
    }
}
