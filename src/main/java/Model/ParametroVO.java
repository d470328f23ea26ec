/*
 * Holder of seven free-text fields, each stored and returned unchanged by its own getter and
 * setter. Nothing is trimmed, validated or defaulted, so every field reads as null until a caller
 * sets it, and empty strings and null stay distinct; callers that print or concatenate these
 * values must handle null themselves.
 */
package Model;

public class ParametroVO {

    private String razon;
    private String direccion;
    private String telefono;
    private String ciudad;
    private String messa;
    private String memo1;
    private String memo2;

    public String getRazon() {
        return razon;
    }

    public void setRazon(String razon) {
        this.razon = razon;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getMessa() {
        return messa;
    }

    public void setMessa(String messa) {
        this.messa = messa;
    }

    public String getMemo1() {
        return memo1;
    }

    public void setMemo1(String memo1) {
        this.memo1 = memo1;
    }

    public String getMemo2() {
        return memo2;
    }

    public void setMemo2(String memo2) {
        this.memo2 = memo2;
    }
}
