/*
 * Extends CatalogoVO: the co_descripcion accessors forward to the inherited description methods,
 * and co_sumacolor is an extra int field.
 */
package Model;

public class ColorVO extends CatalogoVO {

    private int co_sumacolor;

    public String getCo_descripcion() {
        return getDescripcion();
    }

    public void setCo_descripcion(String co_descripcion) {
        setDescripcion(co_descripcion);
    }

    public void setCo_sumacolor(int co_sumacolor) {
        this.co_sumacolor = co_sumacolor;
    }
}
