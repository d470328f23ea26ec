package Model;

/** Fila de un catalogo: codigo y descripcion; se muestra por su descripcion y es igual a otra de su tipo por codigo. */
public class CatalogoVO {

    private int codigo;
    private String descripcion;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public String toString() {
        return descripcion;
    }

    @Override
    public boolean equals(Object otro) {
        return otro != null && otro.getClass() == getClass() && ((CatalogoVO) otro).getCodigo() == getCodigo();
    }

    @Override
    public int hashCode() {
        return getCodigo();
    }
}
