package formularios.PreVentas;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Field;

/** Gestos de las pruebas de caja: campos privados, doble clic y teclas. */
final class Caja {

    private Caja() {
    }

    @SuppressWarnings("unchecked")
    static <T> T campo(Object pantalla, String nombre) throws Exception {
        Field f = pantalla.getClass().getDeclaredField(nombre);
        f.setAccessible(true);
        return (T) f.get(pantalla);
    }

    static void dobleClic(Component c) {
        MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false);
        for (MouseListener l : c.getMouseListeners()) {
            l.mouseClicked(e);
        }
    }

    static void tecla(Component c, int codigo) {
        KeyEvent e = new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : c.getKeyListeners()) {
            l.keyPressed(e);
            l.keyReleased(e);
        }
    }
}
