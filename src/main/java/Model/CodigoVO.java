/*
 * Built only through its two-int constructor, so every instance starts with explicit codigo and
 * borrado values.
 */
package Model;

public class CodigoVO {

    private int codigo;
    private int borrado;

    public CodigoVO(int codigo, int borrado) {
        this.codigo = codigo;
        this.borrado = borrado;
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }
}
