package pruebas;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import Util.DialogoAviso;

/**
 * Responde los dialogos que muestran las pantallas durante una prueba: guarda el texto de cada
 * JOptionPane y lo cierra con la respuesta que se pidio (o SI / Aceptar), y responde cada DialogoAviso.
 */
public final class Dialogos {

    /**
     * This list is synchronized because the Swing timer adds to it while the test reads it.
     */
    public static final List<String> mensajes = Collections.synchronizedList(new ArrayList<>());
    private static final Deque<Object> respuestas = new ArrayDeque<>();
    private static final Set<Window> vistos = new HashSet<>();
    private static Timer timer;

    private Dialogos() {
    }

    /** Empieza a responder y olvida los mensajes anteriores. */
    public static synchronized void iniciar() {
        mensajes.clear();
        respuestas.clear();
        // Only one timer is ever started, and it is never stopped. Later calls only clear the
        // messages and the queued answers.
        if (timer == null) {
            timer = new Timer(100, e -> responderVisibles());
            timer.start();
        }
    }

    /**
     * Respuestas para los proximos dialogos, en orden: un Integer es la opcion de un JOptionPane de
     * confirmacion o de un DialogoAviso (JOptionPane.YES_OPTION / NO_OPTION), un String es el texto de
     * un JOptionPane que pide un dato.
     */
    public static synchronized void responder(Object... valores) {
        Collections.addAll(respuestas, valores);
    }

    public static String ultimo() {
        return mensajes.isEmpty() ? null : mensajes.get(mensajes.size() - 1);
    }

    private static synchronized Object siguiente() {
        return respuestas.poll();
    }

    /** Cada dialogo se responde un tic despues de verlo, cuando ya corre su ciclo modal. */
    private static void responderVisibles() {
        // A window that has closed is forgotten, so it is answered again if it is shown again.
        vistos.removeIf(w -> !w.isShowing());
        for (Window w : Window.getWindows()) {
            // vistos.add is true the first time a window is seen. A dialog is therefore skipped on
            // that tick and answered on the next.
            if (!w.isShowing() || !(w instanceof DialogoAviso) && buscar(w, JOptionPane.class) == null || vistos.add(w)) {
                continue;
            }
            JOptionPane pane = buscar(w, JOptionPane.class);
            if (pane != null) {
                mensajes.add(String.valueOf(pane.getMessage()));
                // With no queued answer, a JOptionPane gets YES_OPTION and a DialogoAviso gets SI.
                Object valor = siguiente();
                if (valor instanceof String) {
                    pane.setInputValue(valor);
                    pane.setValue(JOptionPane.OK_OPTION);
                } else {
                    pane.setValue(valor == null ? JOptionPane.YES_OPTION : valor);
                }
                w.dispose();
            } else if (w instanceof DialogoAviso) {
                Object valor = siguiente();
                String boton = valor == null || valor.equals(JOptionPane.YES_OPTION) ? "SI" : "NO";
                AbstractButton b = boton(w, boton);
                // The answer is recorded even when no button has that text. The dialog then stays
                // open and is not answered again while it is showing.
                mensajes.add(((DialogoAviso) w).getTitle() + ": " + boton);
                if (b != null) {
                    b.doClick();
                }
            }
        }
    }

    /** Cuando se vea una ventana del tipo dado, un tic despues (ya con su ciclo modal) hace con ella la accion, una vez. */
    public static <T extends Window> void alMostrar(Class<T> tipo, Consumer<T> accion) {
        Timer t = new Timer(100, null);
        List<Window> vistas = new ArrayList<>();
        // Each tick looks only at the first showing window of the type. It is noted on one tick
        // and acted on at the next, then the timer stops. If no such window ever shows, the timer
        // keeps running.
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

    /** El boton con ese texto dentro del contenedor, o null. */
    public static AbstractButton boton(Container c, String texto) {
        // The search is depth first, and the first button whose text matches exactly is returned.
        // The text must not be null.
        for (Component hijo : c.getComponents()) {
            if (hijo instanceof AbstractButton && texto.equals(((AbstractButton) hijo).getText())) {
                return (AbstractButton) hijo;
            }
            if (hijo instanceof Container) {
                AbstractButton b = boton((Container) hijo, texto);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    public static <T> T buscar(Container c, Class<T> tipo) {
        for (Component hijo : c.getComponents()) {
            if (tipo.isInstance(hijo)) {
                return tipo.cast(hijo);
            }
            if (hijo instanceof Container) {
                T t = buscar((Container) hijo, tipo);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
