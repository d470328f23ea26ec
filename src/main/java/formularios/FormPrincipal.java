/*
 * Starts the desktop application and routes the user to each screen. main asks for a login until
 * buscarUsuario finds a matching row in usuario. It stores that user in the static usuario field,
 * and only then builds the window, whose constructor reads that field for the title. Each menuX
 * method builds one menu and binds its titles to actions through item. Most actions build a dialog
 * and hand it to abrir, which first passes the logged-in user to any InterfaceSeguridad dialog.
 * Some actions first ask for a key with pedir and look it up, opening the screen only when a row
 * is found.
 */
package formularios;

import Controler.DAOConsulta;
import Cobranzas.FormListaCobros2;

import Contabilidad.FormListadoEntregaVenta;

import Controler.DAOVenta;

import Model.ClienteVO;
import Model.UsuarioVO;
import Model.VentacabVO;

import Solmelix.Form_ticket;

import Util.InterfaceOperacion;
import Util.InterfaceSeguridad;

import formularios.Balance.FormAdministrarTablaManual;
import formularios.Balance.FormListadoDetalleBalance;
import formularios.Balance.FormNuevobalance;
import Util.ReportFlujoCaja;
import Util.utGen;
import formularios.Caja.FormAprobacionGasto;

import formularios.Pinturas.FormBusMovimientosVentasPintura;
import formularios.Pinturas.FormNewListadoVentaPintura;
import formularios.PreVentas.FormCaja1;
import formularios.PreVentas.FormConsultaAprobacion;
import formularios.PreVentas.FormMostrarPagareManual;

import formularios.CompraVehiculo.CompraVehiculo;
import formularios.CompraVehiculo.CompraVehiculoChile;
import formularios.CompraVehiculo.FormListadoLiquidacion_Pago;
import formularios.CompraVehiculo.FormModificarDetalleChile;

import java.awt.Window;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.function.Consumer;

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

    /**
     * Logged-in user, set by main before any FormPrincipal exists. The constructor and the menu
     * actions read its number or login, so building the window while it is null fails at the
     * title.
     */
    public static UsuarioVO usuario;

    private final JMenuBar barra = new JMenuBar();

    public FormPrincipal() {
        setTitle("SISTEMA HVN - USUARIO: " + usuario.getUs_login());
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // ARCHIVO is added first; after it, the order of the barra.add calls sets the
        // left-to-right menu order, not the order of the methods in the class.
        JMenu archivo = new JMenu("ARCHIVO");
        item(archivo, "SALIR", () -> System.exit(0));
        barra.add(archivo);
        barra.add(menuPinturas());
        barra.add(menuBalance());
        barra.add(menuCompras());
        barra.add(menuCobranzas());
        barra.add(menuCaja());
        barra.add(menuGastos());
        // Closing the main window ends the process, and any dialog still open goes with it.
        setJMenuBar(barra);
        setSize(1000, 650);
        setLocationRelativeTo(null);
    }

    /** Ventas de pinturas: el informe (con los permisos del usuario) y los movimientos. */
    private JMenu menuPinturas() {
        JMenu menu = new JMenu("PINTURAS");
        item(menu, "INFORME - VENTAS POR PINTURAS", () -> {
            FormNewListadoVentaPintura informe = new FormNewListadoVentaPintura(this, true);
            // The permissions are set on the class after the dialog is built but before abrir.
            // abrir shows a modal dialog and does not return until the dialog closes, so any setup
            // placed after it would come too late.
            FormNewListadoVentaPintura.permisosusuario(usuario.getUs_nro());
            abrir(informe);
        });
        item(menu, "MOVIMIENTOS DE VENTAS POR PINTURAS", () -> abrir(new FormBusMovimientosVentasPintura((JDialog) null, true)));
        return menu;
    }

    /** Compras de vehiculos: carga y modificacion de compras, costos de Chile y liquidaciones de pago. */
    private JMenu menuCompras() {
        JMenu menu = new JMenu("COMPRAS");
        // Shared by both MODIFICAR items. It asks for a purchase number and opens the given screen
        // only if compras has that com_id. The screen must implement InterfaceOperacion, or the
        // cast fails. Cancel or blank input gives null and shows nothing; a typed number with no
        // row, for example 25, shows "Compra no encontrada".
        Consumer<JDialog> modificar = pantalla -> {
            String numero = pedir("NUMERO DE COMPRA:");
            // The cast drops any decimal part, so 12.9 becomes 12. A cancelled prompt maps to 0,
            // which the next check rejects.
            int codigo = numero == null ? 0 : (int) new utGen().cambNumero(numero);
            // The codigo > 0 test short-circuits, so zero or negative numbers never reach the
            // database. The row mapper only marks that a row exists.
            if (codigo > 0 && !DAOConsulta.listar("select com_id from compras where com_id = ?", rs -> 1, codigo).isEmpty()) {
                ((InterfaceOperacion) pantalla).numOperacion(codigo);
                abrir(pantalla);
            } else if (numero != null) {
                JOptionPane.showMessageDialog(this, "Compra no encontrada");
            }
        };
        item(menu, "COMPRA DE VEHICULO", () -> abrir(new CompraVehiculo(this, true)));
        item(menu, "MODIFICAR COMPRA", () -> modificar.accept(new CompraVehiculo(this, true)));
        item(menu, "COMPRA DE VEHICULO CHILE", () -> abrir(new CompraVehiculoChile(this, true)));
        item(menu, "MODIFICAR COMPRA CHILE", () -> modificar.accept(new CompraVehiculoChile(this, true)));
        item(menu, "MODIFICAR COSTOS DE VEHICULO CHILE", () -> {
            String chasis = pedir("CHASIS:");
            if (chasis != null) {
                // The column side is trimmed and uppercased; the input was already trimmed by
                // pedir and is only uppercased, so " abc1 " matches a stored "ABC1". If several
                // rows match, the first one in result order is used.
                List<String> id = DAOConsulta.listar("select dc_id from detalle_compra where upper(trim(dc_chasis)) = upper(?)",
                        rs -> rs.getString(1), chasis);
                if (id.isEmpty()) {
                    JOptionPane.showMessageDialog(this, "CHASIS NO ENCONTRADO");
                } else {
                    FormModificarDetalleChile pantalla = new FormModificarDetalleChile(null, true);
                    pantalla.pasardatos(id.get(0));
                    abrir(pantalla);
                }
            }
        });
        item(menu, "LIQUIDACIONES DE PAGO", () -> abrir(new FormListadoLiquidacion_Pago(this, true)));
        return menu;
    }

    /** Cobranzas y contabilidad: la cuenta del cliente de la cedula pedida y las entregas por venta. */
    private JMenu menuCobranzas() {
        JMenu menu = new JMenu("COBRANZAS");
        // pedir already turned blank input into null, so the account screen only opens for a typed
        // cedula. Its permissions and data are set on the class before abrir blocks.
        item(menu, "DETALLE DE LA CUENTA", () -> {
            String cedula = pedir("CEDULA DEL CLIENTE:");
            if (cedula != null) {
                FormListaCobros2 cuenta = new FormListaCobros2(null, true);
                FormListaCobros2.permisosliscobranza(usuario.getUs_nro());
                FormListaCobros2.pasarDatos(0, cedula, "");
                abrir(cuenta);
            }
        });
        item(menu, "LISTADOS DE ENTREGA POR VENTA", () -> abrir(new FormListadoEntregaVenta(this, true)));
        return menu;
    }

    /** Caja y preventas: la cola de cobro de caja, las aprobaciones de credito y los pagares manuales de una venta. */
    private JMenu menuCaja() {
        JMenu menu = new JMenu("CAJA");
        item(menu, "COBRANZAS VIA CAJA - VENTA", () -> abrir(new FormCaja1(this, true)));
        item(menu, "LISTADO DE APROBACION", () -> abrir(new FormConsultaAprobacion(this, true)));
        item(menu, "PAGARES GENERADOS MANUAL", () -> {
            String numero = pedir("NRO. VENTA:");
            // Only a typed number reaches BuscaVenta. A cancelled prompt leaves venta null without
            // showing the "not found" message, which is reserved for typed numbers.
            VentacabVO venta = numero == null ? null : DAOVenta.BuscaVenta((int) new utGen().cambNumero(numero));
            if (venta != null) {
                // The client of the sale is looked up so the pagare screen can receive the full
                // name as nombre, a space, then apellido.
                ClienteVO cliente = ReportFlujoCaja.clienteVenta(venta.getCodigo());
                FormMostrarPagareManual pagares = new FormMostrarPagareManual((JDialog) null, true, venta.getCodigo());
                FormMostrarPagareManual.pasarUsuario(usuario.getUs_nro(), cliente.getNombre() + " " + cliente.getApellido());
                abrir(pagares);
            } else if (numero != null) {
                JOptionPane.showMessageDialog(this, "Venta no encontrada");
            }
        });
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

    /** Balances: datos manuales, generar el balance de un mes y trabajar uno ya generado. */
    private JMenu menuBalance() {
        JMenu menu = new JMenu("BALANCE");
        item(menu, "ADMINISTRAR DATO MANUAL BALANCE", () -> abrir(new FormAdministrarTablaManual(this, true)));
        item(menu, "GENERAR NUEVO BALANCE", () -> abrir(new FormNuevobalance(this, true)));
        // Loads the month, year and exchange rate of one stored balance into the static fields of
        // FormListadoDetalleBalance, then opens that dialog.
        item(menu, "LISTADO DE BALANCE", () -> {
            String codigo = pedir("C\u00d3DIGO DEL BALANCE:");
            if (codigo == null) {
                return;
            }
            try (Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement("select lib_mes, lib_ano, lib_cotizacion from listadobalances where lib_id = ?")) {
                // Non-numeric input throws NumberFormatException. The shared catch reports it as a
                // lookup error and returns, so the dialog never opens.
                ps.setInt(1, Integer.parseInt(codigo));
                ResultSet rs = ps.executeQuery();
                if (!rs.next()) {
                    JOptionPane.showMessageDialog(this, "Balance no encontrado");
                    return;
                }
                int mes = rs.getInt("lib_mes");
                int ano = rs.getInt("lib_ano");
                DateTimeFormatter formato = DateTimeFormatter.ofPattern("dd/MM/yyyy");
                FormListadoDetalleBalance.codigo = Integer.parseInt(codigo);
                FormListadoDetalleBalance.cotizacion = new utGen().cambDecimal(rs.getDouble("lib_cotizacion"));
                // lib_mes is treated as zero-based: a stored 2 gives the first day of month 3,
                // formatted dd/MM/yyyy. The same stored value goes unchanged to
                // obtenerUltimoDiaDelMes for the end date.
                FormListadoDetalleBalance.desde = LocalDate.of(ano, mes + 1, 1).format(formato);
                FormListadoDetalleBalance.hasta = FormNuevobalance.obtenerUltimoDiaDelMes(mes, ano).format(formato);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, "Error al buscar el balance " + e);
                return;
            }
            // Opened after the try block, so the connection and statement are closed before the
            // modal dialog blocks. Errors raised inside the dialog are also not reported as lookup
            // failures.
            abrir(new FormListadoDetalleBalance(this, true));
        });
        return menu;
    }

    /** Muestra la pantalla, antes le pasa el usuario si lo pide. */
    private void abrir(Window pantalla) {
        // Dialogs that implement InterfaceSeguridad get the user number, the flag true and the
        // full user before they are shown. Other windows open without them.
        if (pantalla instanceof InterfaceSeguridad) {
            ((InterfaceSeguridad) pantalla).Login(usuario.getUs_nro(), true, usuario);
        }
        // Centring happens here rather than in the caller, after the dialog's constructor has
        // already set its size.
        pantalla.setLocationRelativeTo(this);
        pantalla.setVisible(true);
    }

    /** Pide un dato al usuario; null si lo cancela o lo deja vacio. */
    private String pedir(String pregunta) {
        String dato = JOptionPane.showInputDialog(this, pregunta);
        // Input is returned trimmed. Blank input such as "   " becomes null, so callers treat it
        // exactly like Cancel.
        return dato == null || dato.trim().isEmpty() ? null : dato.trim();
    }

    /** Busca el usuario por su login; null si no existe. */
    public static UsuarioVO buscarUsuario(String login) {
        // The login match ignores case and surrounding spaces, and only us_nro and us_login are
        // loaded. A database error shows a message and returns null, so main then also reports the
        // user as not found. login must not be null.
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
        // The login loop and the window creation run on the Swing event thread. The loop ends only
        // when a user is found or the prompt is cancelled, which exits the process.
        SwingUtilities.invokeLater(() -> {
            while (usuario == null) {
                String login = JOptionPane.showInputDialog(null, "USUARIO:", "INGRESO AL SISTEMA", JOptionPane.QUESTION_MESSAGE);
                if (login == null) {
                    System.exit(0);
                }
                // Blank input repeats the prompt without querying the database.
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
