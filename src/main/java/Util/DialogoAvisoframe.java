package Util;

import java.awt.Frame;

/** La misma pregunta de DialogoAviso, sobre una ventana principal. */
public class DialogoAvisoframe extends DialogoAviso {

    public DialogoAvisoframe(Frame parent, boolean modal, String pregunta) {
        super(parent, modal, pregunta);
    }
}
