/*
 * Holds an int id and a name string through plain accessors; with no equals or hashCode, instances
 * compare by identity.
 */
package Model;

public class SucursalVO {

    private int suc_id;
    private String suc_nombre;

    public int getSuc_id() {
        return suc_id;
    }

    public void setSuc_id(int suc_id) {
        this.suc_id = suc_id;
    }

    public String getSuc_nombre() {
        return suc_nombre;
    }

    public void setSuc_nombre(String suc_nombre) {
        this.suc_nombre = suc_nombre;
    }
}
