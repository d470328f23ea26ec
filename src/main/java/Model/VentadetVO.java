/*
 * Wraps one ProductosVO reference, stored and returned as given, null until set.
 */
package Model;

public class VentadetVO {

    private ProductosVO producto;

    public ProductosVO getProducto() {
        return producto;
    }

    public void setProducto(ProductosVO producto) {
        this.producto = producto;
    }
}
