/*
 * Holds an int code and a description string via plain accessors; without equals or hashCode,
 * instances compare by identity.
 */
package Model;

public class UbicacionPagareVO {

    private int codigo;
    private String up_descripcion;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getUp_descripcion() {
        return up_descripcion;
    }

    public void setUp_descripcion(String up_descripcion) {
        this.up_descripcion = up_descripcion;
    }
}
