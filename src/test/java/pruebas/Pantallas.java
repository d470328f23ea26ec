package pruebas;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.Timer;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

/** Gestos sobre las pantallas de una prueba: campos privados, teclas, clics, foco, ventanas modales y reportes. */
public final class Pantallas {

    private Pantallas() {
    }

    /** El campo con ese nombre de la pantalla (o de sus superclases). */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object pantalla, String nombre) throws Exception {
        for (Class<?> c = pantalla.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
                return (T) f.get(pantalla);
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(nombre);
    }

    public static void tecla(Component c, int id, int codigo) {
        KeyEvent e = new KeyEvent(c, id, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : c.getKeyListeners()) {
            if (id == KeyEvent.KEY_PRESSED) {
                l.keyPressed(e);
            } else {
                l.keyReleased(e);
            }
        }
    }

    public static void clic(Component c, int veces) {
        MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, veces, false);
        for (MouseListener l : c.getMouseListeners()) {
            l.mouseClicked(e);
        }
    }

    public static void soltarFoco(Component c) {
        FocusEvent e = new FocusEvent(c, FocusEvent.FOCUS_LOST);
        for (FocusListener l : c.getFocusListeners()) {
            l.focusLost(e);
        }
    }

    /** Cuando se vea una ventana del tipo dado, un tic despues (ya con su ciclo modal) hace con ella la accion, una vez. */
    public static <T extends Window> void alMostrar(Class<T> tipo, Consumer<T> accion) {
        Timer t = new Timer(100, null);
        List<Window> vistas = new ArrayList<>();
        t.addActionListener(e -> {
            for (Window w : Window.getWindows()) {
                if (tipo.isInstance(w) && w.isShowing()) {
                    if (vistas.contains(w)) {
                        t.stop();
                        accion.accept(tipo.cast(w));
                    } else {
                        vistas.add(w);
                    }
                    return;
                }
            }
        });
        t.start();
    }

    /** El texto del reporte que muestra el visor con ese titulo; cierra el visor. */
    public static String reporte(String titulo) throws Exception {
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing() && titulo.equals(((JasperViewer) w).getTitle())) {
                Field viewer = JasperViewer.class.getDeclaredField("viewer");
                Field contexto = JRViewer.class.getDeclaredField("viewerContext");
                viewer.setAccessible(true);
                contexto.setAccessible(true);
                JasperPrint jp = ((JRViewerController) contexto.get(viewer.get(w))).getJasperPrint();
                w.dispose();
                StringBuilder sb = new StringBuilder();
                for (JRPrintElement e : jp.getPages().get(0).getElements()) {
                    if (e instanceof JRPrintText) {
                        sb.append(((JRPrintText) e).getFullText()).append('\n');
                    }
                }
                return sb.toString();
            }
        }
        return null;
    }
}
