/*
 * Mutable holder whose identity is ubc_id alone: equality and hashing ignore every other field,
 * and toString returns the description so the object can be shown directly as its text.
 */
package Model;

public class Ubicacion_compraVO {

    private int ubc_id;
    private String ubc_descripcion;
    private int ubc_borrado;
    private int ubc_usuario;
    private String ubc_maquina;

    public int getUbc_id() {
        return ubc_id;
    }

    public void setUbc_id(int ubc_id) {
        this.ubc_id = ubc_id;
    }

    public String getUbc_descripcion() {
        return ubc_descripcion;
    }

    public void setUbc_descripcion(String ubc_descripcion) {
        this.ubc_descripcion = ubc_descripcion;
    }

    public int getUbc_borrado() {
        return ubc_borrado;
    }

    public void setUbc_borrado(int ubc_borrado) {
        this.ubc_borrado = ubc_borrado;
    }

    public int getUbc_usuario() {
        return ubc_usuario;
    }

    public void setUbc_usuario(int ubc_usuario) {
        this.ubc_usuario = ubc_usuario;
    }

    public String getUbc_maquina() {
        return ubc_maquina;
    }

    public void setUbc_maquina(String ubc_maquina) {
        this.ubc_maquina = ubc_maquina;
    }

    @Override
    public String toString() {
        // Returns the description as is, so a null description gives null.
        return ubc_descripcion;
    }

    @Override
    public boolean equals(Object otro) {
        // Exact class match, not instanceof, so a subclass instance never equals a base one; two
        // objects with ubc_id 3 are equal even if their descriptions differ.
        return otro != null && otro.getClass() == getClass() && ((Ubicacion_compraVO) otro).getUbc_id() == getUbc_id();
    }

    @Override
    public int hashCode() {
        // The id itself is the hash; changing ubc_id while the object sits in a hash set or map
        // leaves it under the old bucket.
        return getUbc_id();
    }
}
