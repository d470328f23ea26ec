/*
 * Groups a chassis string with MarcasVO, ModeloVO and ColorVO objects held by reference: setters
 * keep the object passed, including null, so changes made to a shared instance through another
 * holder show here too.
 */
package Model;

public class VehiculoVO {

    private String ve_nrochasis;
    private MarcasVO ve_marca;
    private ModeloVO ve_modelo;
    private ColorVO ve_color;

    public String getVe_nrochasis() {
        return ve_nrochasis;
    }

    public void setVe_nrochasis(String ve_nrochasis) {
        this.ve_nrochasis = ve_nrochasis;
    }

    public MarcasVO getVe_marca() {
        return ve_marca;
    }

    public void setVe_marca(MarcasVO ve_marca) {
        this.ve_marca = ve_marca;
    }

    public ModeloVO getVe_modelo() {
        return ve_modelo;
    }

    public void setVe_modelo(ModeloVO ve_modelo) {
        this.ve_modelo = ve_modelo;
    }

    public ColorVO getVe_color() {
        return ve_color;
    }

    public void setVe_color(ColorVO ve_color) {
        this.ve_color = ve_color;
    }
}
