package javax.swing;

/** Campo de texto para importes en formato "1.234,50". */
public class jTextFieldDouble extends JTextField {

    public jTextFieldDouble() {
        setHorizontalAlignment(RIGHT);
    }
}
