/*
 * Extends CatalogoVO: setImp_razon forwards to the inherited setDescripcion, while imp_telefono
 * and imp_direccion are its own String fields.
 */
package Model;

public class ImportadorVO extends CatalogoVO {

    private String imp_telefono;
    private String imp_direccion;

    public void setImp_razon(String imp_razon) {
        setDescripcion(imp_razon);
    }

    public void setImp_telefono(String imp_telefono) {
        this.imp_telefono = imp_telefono;
    }

    public void setImp_direccion(String imp_direccion) {
        this.imp_direccion = imp_direccion;
    }
}
