package Model;

public class AnFabricacionVO {

    private int codigo;
    private String anfa_descripcion;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getAnfa_descripcion() {
        return anfa_descripcion;
    }

    public void setAnfa_descripcion(String anfa_descripcion) {
        this.anfa_descripcion = anfa_descripcion;
    }

    @Override
    public String toString() {
        return anfa_descripcion;
    }

    @Override
    public boolean equals(Object otro) {
        return otro != null && otro.getClass() == getClass() && ((AnFabricacionVO) otro).getCodigo() == getCodigo();
    }

    @Override
    public int hashCode() {
        return getCodigo();
    }
}
