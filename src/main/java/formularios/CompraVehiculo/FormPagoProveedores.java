/*
 * Records one payment to a supplier for the costs of a container. The search lists every chassis
 * of the container, the eight cost fields are summed into a header row, and each listed chassis
 * gets a detail line pointing at that header. guardar runs the checks, the header insert and the
 * detail inserts in one CadConexion transaction, and the dialog closes only after the commit.
 */
package formularios.CompraVehiculo;

import Controler.DAOPago_compras;
import Controler.DAOPago_compras_detalles;
import Controler.DAOProveedors;

import Model.Pago_comprasVO;
import Model.Pago_compras_detalleVO;
import Model.ProveedorsVO;
import Model.UsuarioVO;

import Util.DialogoBuscador;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.jTextFieldDouble;

import jdbc.CadConexion;

/** Pago al proveedor de los gastos de un contenedor: un pago_compras y una linea por cada chasis del contenedor. */
public class FormPagoProveedores extends DialogoBuscador implements InterfaceSeguridad {

    /**
     * Labels for the cost fields. Their order is the order in which cargarPago maps values into
     * the pago setters, from index 0 for freight to index 7.
     */
    private static final String[] COSTOS = {"COSTO FLETE:", "DESCONSOLIDADA:", "GARANTIA:", "DOC. PAGA JAPON:",
        "COMI. HANSA:", "COMI. NESTOR:", "COMI. CONTENEDOR:", "COMI. JOSE:"};
    private final JTextField txtProveedor = new JTextField();
    private final JLabel lblProveedor = new JLabel();
    private final JTextField txtBl = new JTextField();
    private final jTextFieldDouble[] txtCostos = new jTextFieldDouble[COSTOS.length];
    private final utGen ut = new utGen();
    /**
     * Set by Login and stored on the payment; 0 until then.
     */
    private int usuario = 0;

    public FormPagoProveedores(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "PAGOS PROVEEDORES", "select dc_id, dc_chasis, com_contenedor, com_bl from detalle_compra "
                + "join compras on com_id = dc_compra where com_contenedor ilike ? order by dc_id", "ID", "CHASIS", "CONTENEDOR", "BL");
        lblBuscar.setText("CONTENEDOR:");
        campo("PROVEEDOR:", txtProveedor, 10, 335, 80);
        panel.add(lblProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(245, 339, 130, -1));
        campo("NRO BL:", txtBl, 380, 335, 200);
        for (int i = 0; i < COSTOS.length; i++) {
            txtCostos[i] = new jTextFieldDouble();
            txtCostos[i].setText("0,00");
            // Two fields per row: even i goes at x 10, odd i at x 380, and i/2 picks the row, 30
            // pixels apart. So i 5 lands at x 380, y 425.
            campo(COSTOS[i], txtCostos[i], 10 + 370 * (i % 2), 365 + 30 * (i / 2), 150);
        }
        txtProveedor.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                // Shows the supplier name as soon as the code field loses focus, or clears it when
                // no supplier matches.
                lblProveedor.setText(proveedor() == null ? "" : proveedor().getNombre());
            }
        });
        boton("F5 GUARDAR", 10, 490, this::guardar);
        boton("F11 SALIR", 560, 490, this::dispose);
        pack();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private ProveedorsVO proveedor() {
        // The code text is parsed with cambNumero and cast to int before the lookup; guardar uses
        // the result to decide whether a supplier exists.
        return DAOProveedors.buscaProveedors((int) ut.cambNumero(txtProveedor.getText()));
    }

    private Pago_comprasVO cargarPago() {
        double[] costo = new double[COSTOS.length];
        double total = 0;
        for (int i = 0; i < costo.length; i++) {
            // Each cost is parsed and added to total, which becomes pc_Montototalcomi. With
            // freight 1000, guarantee 200 and the rest at 0,00, the total is 1200.
            costo[i] = ut.cambNumero(txtCostos[i].getText());
            total += costo[i];
        }
        Pago_comprasVO pago = new Pago_comprasVO();
        // Here the code goes through Integer.parseInt; a NumberFormatException is caught in
        // guardar, which rolls back and shows its message.
        pago.setPc_Proveedor(Integer.parseInt(txtProveedor.getText().trim()));
        pago.setPc_Bl(txtBl.getText().trim().toUpperCase());
        // The container comes from the search box text, while the detail lines come from the rows
        // currently listed.
        pago.setPc_Contenedor(txtBuscar.getText().trim().toUpperCase());
        pago.setPc_Costoflete(costo[0]);
        pago.setPc_Desconsolidada(costo[1]);
        pago.setPc_Garantia(costo[2]);
        pago.setPc_Docpagajapon(costo[3]);
        pago.setPc_Comihansa(costo[4]);
        pago.setPc_Cominestor(costo[5]);
        pago.setPc_Comicontenedor(costo[6]);
        pago.setPc_Comijose(costo[7]);
        pago.setPc_Montototalcomi(total);
        pago.setPc_Usuario(usuario);
        pago.setPc_Maquina(ut.nombrePC());
        // The count is the number of listed chassis, the same rows guardar turns into detail
        // lines.
        pago.setPc_cantidad(modelo.getRowCount());
        return pago;
    }

    private void guardar() {
        // A supplier must resolve, and the container search must have listed at least one chassis.
        if (modelo.getRowCount() == 0 || proveedor() == null) {
            JOptionPane.showMessageDialog(this, "INGRESE EL PROVEEDOR Y EL CONTENEDOR");
            return;
        }
        try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            // Every chassis is checked before the header is inserted.
            for (int i = 0; i < modelo.getRowCount(); i++) {
                DAOPago_compras_detalles.pagoexiste(valor(i, 1));
            }
            // The generated header id links each detail line.
            int id = DAOPago_compras.insertar(CadConexion.getConn(), cargarPago());
            for (int i = 0; i < modelo.getRowCount(); i++) {
                Pago_compras_detalleVO detalle = new Pago_compras_detalleVO();
                detalle.setId_pago_compras(id);
                detalle.setPcd_chasis(valor(i, 1));
                // The detail stores the chassis and the purchase detail id that buscar_id finds
                // for it.
                detalle.setIdcompradetalle(DAOPago_compras_detalles.buscar_id(valor(i, 1)));
                DAOPago_compras_detalles.insert(detalle, CadConexion.getConn());
            }
            CadConexion.commit();
            dispose();
        } catch (Exception e) {
            CadConexion.rollback();
            // A ValidacionException is rolled back without a message here; any other exception
            // shows its message. The dialog stays open in both cases.
            if (!(e instanceof DAOPago_compras_detalles.ValidacionException)) {
                JOptionPane.showMessageDialog(this, e.getMessage());
            }
        } finally {
            CadConexion.close();
        }
    }
}
