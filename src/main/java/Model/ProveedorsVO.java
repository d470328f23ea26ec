/*
 * Holds an int id and a String nombre, each with a plain getter and setter; nothing is checked or
 * derived.
 */
package Model;

public class ProveedorsVO {

    private int id;
    private String nombre;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
