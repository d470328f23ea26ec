/*
 * Extends CatalogoVO; the mo_descripcion accessors forward to the inherited description methods,
 * and mo_tipo is its own String field.
 */
package Model;

public class ModeloVO extends CatalogoVO {

    private String mo_tipo;

    public String getMo_descripcion() {
        return getDescripcion();
    }

    public void setMo_descripcion(String mo_descripcion) {
        setDescripcion(mo_descripcion);
    }

    public void setMo_tipo(String mo_tipo) {
        this.mo_tipo = mo_tipo;
    }
}
