/*
 * Adds one setter under a tip_ name that only forwards to the inherited setDescripcion.
 */
package Model;

public class TipoVehiculoVO extends CatalogoVO {

    public void setTip_descripcion(String tip_descripcion) {
        setDescripcion(tip_descripcion);
    }
}
