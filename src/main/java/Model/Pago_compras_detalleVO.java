/*
 * Plain mutable holder with no logic: three fields, each exposed through a getter and setter that
 * store or return the value unchanged, so an unset int reads as 0 and an unset pcd_chasis as null.
 */
package Model;

public class Pago_compras_detalleVO {

    private int id_pago_compras;
    private String pcd_chasis;
    private int idcompradetalle;

    public int getId_pago_compras() {
        return id_pago_compras;
    }

    public void setId_pago_compras(int id_pago_compras) {
        this.id_pago_compras = id_pago_compras;
    }

    public String getPcd_chasis() {
        return pcd_chasis;
    }

    public void setPcd_chasis(String pcd_chasis) {
        this.pcd_chasis = pcd_chasis;
    }

    public int getIdcompradetalle() {
        return idcompradetalle;
    }

    public void setIdcompradetalle(int idcompradetalle) {
        this.idcompradetalle = idcompradetalle;
    }
}
