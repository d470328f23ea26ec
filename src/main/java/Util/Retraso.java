package Util;

import javax.swing.Timer;

/** Ejecuta la accion cuando dejan de llegar pedidos durante el tiempo dado (por ejemplo al escribir). */
public class Retraso {

    private Timer timer;

    public void ejecutarConRetraso(Runnable accion, int milisegundos) {
        if (timer != null) {
            timer.stop();
        }
        timer = new Timer(milisegundos, e -> accion.run());
        timer.setRepeats(false);
        timer.start();
    }
}
