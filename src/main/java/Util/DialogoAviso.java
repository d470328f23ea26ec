/*
 * A yes/no question dialog. The caller shows it and then reads getReturnStatus(), which is 1 after
 * SI and 0 after NO or after the window is closed. The status is set before the dialog hides, so a
 * modal caller reads it once setVisible returns.
 */
package Util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/** Pregunta de si o no; getReturnStatus() da 1 cuando se responde SI. */
public class DialogoAviso extends JDialog {

    /**
     * Stays 0 when the dialog is closed from its title bar, so that case reads the same as NO.
     */
    private int returnStatus = 0;

    public DialogoAviso(Window parent, boolean modal, String pregunta) {
        // APPLICATION_MODAL blocks every other window of the application until an answer is given.
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        setTitle("AVISO");
        JLabel mensaje = new JLabel(pregunta, SwingConstants.CENTER);
        mensaje.setBorder(javax.swing.BorderFactory.createEmptyBorder(15, 20, 10, 20));
        JButton si = new JButton("SI");
        JButton no = new JButton("NO");
        si.addActionListener(e -> cerrar(1));
        no.addActionListener(e -> cerrar(0));
        JPanel botones = new JPanel(new FlowLayout());
        botones.add(si);
        botones.add(no);
        getContentPane().add(mensaje, BorderLayout.CENTER);
        getContentPane().add(botones, BorderLayout.SOUTH);
        // Pressing Enter answers SI.
        getRootPane().setDefaultButton(si);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(parent);
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    /**
     * Stores the answer before hiding, because a modal caller resumes as soon as the dialog stops
     * being visible.
     */
    private void cerrar(int estado) {
        returnStatus = estado;
        setVisible(false);
        dispose();
    }
}
