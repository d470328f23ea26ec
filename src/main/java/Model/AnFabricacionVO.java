/*
 * Catalog row whose anfa_descripcion setter fills the inherited CatalogoVO descripcion.
 */
package Model;

public class AnFabricacionVO extends CatalogoVO {

    public void setAnfa_descripcion(String anfa_descripcion) {
        setDescripcion(anfa_descripcion);
    }
}
