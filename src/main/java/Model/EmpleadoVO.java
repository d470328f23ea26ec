/*
 * Extends CatalogoVO; setNombre just forwards its argument to the inherited setDescripcion.
 */
package Model;

public class EmpleadoVO extends CatalogoVO {

    public void setNombre(String nombre) {
        setDescripcion(nombre);
    }
}
