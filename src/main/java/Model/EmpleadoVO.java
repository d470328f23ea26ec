package Model;

public class EmpleadoVO {

    private int codigo;
    private String nombre;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    @Override
    public String toString() {
        return nombre;
    }

    @Override
    public boolean equals(Object otro) {
        return otro != null && otro.getClass() == getClass() && ((EmpleadoVO) otro).getCodigo() == getCodigo();
    }

    @Override
    public int hashCode() {
        return getCodigo();
    }
}
