package formularios;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import Solmelix.Form_ticket;

import formularios.Caja.FormAprobacionGasto;
import formularios.Pinturas.FormBusMovimientosVentasPintura;
import formularios.Pinturas.FormNewListadoVentaPintura;

import java.awt.Window;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

/** Ventana principal: pide el usuario y abre las pantallas desde su menu. */
public class FormPrincipal extends JFrame {

    public static UsuarioVO usuario;

    private final JMenuBar barra = new JMenuBar();

    public FormPrincipal() {
        setTitle("SISTEMA HVN - USUARIO: " + usuario.getUs_login());
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        JMenu archivo = new JMenu("ARCHIVO");
        item(archivo, "SALIR", () -> System.exit(0));
        barra.add(archivo);
        barra.add(menuPinturas());
        barra.add(menuGastos());
        setJMenuBar(barra);
        setSize(1000, 650);
        setLocationRelativeTo(null);
    }

    /** Ventas de pinturas: el informe (con los permisos del usuario) y los movimientos. */
    private JMenu menuPinturas() {
        JMenu menu = new JMenu("PINTURAS");
        item(menu, "INFORME - VENTAS POR PINTURAS", () -> {
            FormNewListadoVentaPintura informe = new FormNewListadoVentaPintura(this, true);
            FormNewListadoVentaPintura.permisosusuario(usuario.getUs_nro());
            abrir(informe);
        });
        item(menu, "MOVIMIENTOS DE VENTAS POR PINTURAS", () -> abrir(new FormBusMovimientosVentasPintura((JDialog) null, true)));
        return menu;
    }

    /** Gastos (sus aprobaciones), tickets de soporte y contratos de empleados. */
    private JMenu menuGastos() {
        JMenu menu = new JMenu("GASTOS Y SOPORTE");
        item(menu, "APROBACION DE GASTOS", () -> abrir(new FormAprobacionGasto(this, true)));
        item(menu, "TICKETS DE SOPORTE", () -> abrir(new Form_ticket()));
        item(menu, "CONTRATOS DE EMPLEADOS", () -> abrir(new FormListadoContrato(this, true)));
        return menu;
    }

    /** Agrega al menu un item que hace la accion dada. */
    private JMenuItem item(JMenu menu, String titulo, Runnable accion) {
        JMenuItem item = new JMenuItem(titulo);
        item.addActionListener(e -> accion.run());
        menu.add(item);
        return item;
    }

    /** Muestra la pantalla, antes le pasa el usuario si lo pide. */
    private void abrir(Window pantalla) {
        if (pantalla instanceof InterfaceSeguridad) {
            ((InterfaceSeguridad) pantalla).Login(usuario.getUs_nro(), true, usuario);
        }
        pantalla.setLocationRelativeTo(this);
        pantalla.setVisible(true);
    }

    /** Pide un dato al usuario; null si lo cancela o lo deja vacio. */
    private String pedir(String pregunta) {
        String dato = JOptionPane.showInputDialog(this, pregunta);
        return dato == null || dato.trim().isEmpty() ? null : dato.trim();
    }

    /** Busca el usuario por su login; null si no existe. */
    public static UsuarioVO buscarUsuario(String login) {
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select us_nro, us_login from usuario where upper(us_login) = upper(?)")) {
            ps.setString(1, login.trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                UsuarioVO usu = new UsuarioVO();
                usu.setUs_nro(rs.getInt("us_nro"));
                usu.setUs_login(rs.getString("us_login"));
                return usu;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar el usuario " + e);
        }
        return null;
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            while (usuario == null) {
                String login = JOptionPane.showInputDialog(null, "USUARIO:", "INGRESO AL SISTEMA", JOptionPane.QUESTION_MESSAGE);
                if (login == null) {
                    System.exit(0);
                }
                if (login.trim().isEmpty()) {
                    JOptionPane.showMessageDialog(null, "Favor ingresar el usuario");
                    continue;
                }
                usuario = buscarUsuario(login);
                if (usuario == null) {
                    JOptionPane.showMessageDialog(null, "Usuario no encontrado");
                }
            }
            new FormPrincipal().setVisible(true);
        });
    }
}
