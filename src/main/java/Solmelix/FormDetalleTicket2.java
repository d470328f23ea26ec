package Solmelix;

import Controler.DAOTikect;

import Model.TicketVO;

import javax.swing.JOptionPane;

/** Detalle de un ticket; cambia su estado (origen 0: refresca los tickets del cliente en Form_ticket). */
public class FormDetalleTicket2 extends javax.swing.JDialog {

    private final int id;
    private final int origen;

    public FormDetalleTicket2(java.awt.Frame parent, boolean modal, int id, int origen) {
        super(parent, modal);
        this.id = id;
        this.origen = origen;
        initComponents();
        TicketVO t = DAOTikect.buscar(id);
        String[] prioridades = {"", "ALTA", "MEDIA", "BAJA"};
        String[] valores = {id + "", t.getTic_fecha(), t.getTic_cedula(), t.getTic_chasis(), prioridades[t.getTic_prioridad()], t.getTic_asunto()};
        for (int i = 0; i < valores.length; i++) {
            campos[i].setText(valores[i]);
        }
        txtMensaje.setText(t.getTic_mensaje());
        cmbEstado.setSelectedIndex(Math.min(t.getTic_estado(), 2));
    }

    private void guardar() {
        if (DAOTikect.cambiarEstado(id, cmbEstado.getSelectedIndex())) {
            JOptionPane.showMessageDialog(this, "ESTADO ACTUALIZADO");
            if (origen == 0) {
                Form_ticket.buscarticket(campos[2].getText());
            }
            dispose();
        }
    }

    private void initComponents() {
        String[] etiquetas = {"TICKET:", "FECHA:", "CEDULA:", "CHASIS:", "PRIORIDAD:", "ASUNTO:"};
        campos = new javax.swing.JTextField[etiquetas.length];
        txtMensaje = new javax.swing.JTextArea(4, 20);
        cmbEstado = new javax.swing.JComboBox<String>(new String[]{"PENDIENTE", "EN PROCESO", "TERMINADO"});
        btnGuardar = new javax.swing.JButton("F5 GUARDAR", new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png")));
        btnSalir = new javax.swing.JButton("F11 SALIR", new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png")));

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DETALLE DEL TICKET");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        for (int i = 0; i < campos.length; i++) {
            campos[i] = new javax.swing.JTextField();
            campos[i].setEditable(false);
            getContentPane().add(new javax.swing.JLabel(etiquetas[i]), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15 + 30 * i, -1, -1));
            getContentPane().add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10 + 30 * i, 380, 25));
        }
        txtMensaje.setEditable(false);
        txtMensaje.setLineWrap(true);
        getContentPane().add(new javax.swing.JLabel("MENSAJE:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 195, -1, -1));
        getContentPane().add(new javax.swing.JScrollPane(txtMensaje), new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 190, 380, 80));
        getContentPane().add(new javax.swing.JLabel("ESTADO:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 285, -1, -1));
        getContentPane().add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 280, 180, 25));

        btnGuardar.addActionListener(evt -> guardar());
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 320, 150, 35));
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 320, 150, 35));
        getRootPane().registerKeyboardAction(evt -> btnGuardar.doClick(), javax.swing.KeyStroke.getKeyStroke("F5"), javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(evt -> btnSalir.doClick(), javax.swing.KeyStroke.getKeyStroke("F11"), javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
        setSize(510, 400);
        setLocationRelativeTo(null);
    }

    private javax.swing.JTextField[] campos;
    private javax.swing.JTextArea txtMensaje;
    private javax.swing.JComboBox<String> cmbEstado;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
}
