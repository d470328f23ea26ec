/*
 * Reaches into Swing screens for tests: reads private fields by reflection and calls a component's
 * own key, mouse and focus listeners directly on the calling thread, bypassing the event queue.
 */
package pruebas;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Field;

/** Gestos sobre las pantallas de una prueba: campos privados, teclas, clics y foco. */
public final class Pantallas {

    private Pantallas() {
    }

    /** El campo con ese nombre de la pantalla (o de sus superclases). */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object pantalla, String nombre) throws Exception {
        // Walks from the runtime class up through its superclasses, so a field in a subclass hides
        // one of the same name above it; the unchecked cast fails only where the caller assigns
        // the result.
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
        // Any id other than KEY_PRESSED goes to keyReleased, and the event carries no modifiers
        // and no key character.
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
        // Only mouseClicked is called, with the click count set to veces, so listeners acting on
        // press or release see nothing.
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

}
