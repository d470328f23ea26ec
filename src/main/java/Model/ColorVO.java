package Model;

public class ColorVO {

    private int codigo;
    private String co_descripcion;
    private int co_sumacolor;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getCo_descripcion() {
        return co_descripcion;
    }

    public void setCo_descripcion(String co_descripcion) {
        this.co_descripcion = co_descripcion;
    }

    public int getCo_sumacolor() {
        return co_sumacolor;
    }

    public void setCo_sumacolor(int co_sumacolor) {
        this.co_sumacolor = co_sumacolor;
    }

    @Override
    public String toString() {
        return co_descripcion;
    }

    @Override
    public boolean equals(Object otro) {
        return otro != null && otro.getClass() == getClass() && ((ColorVO) otro).getCodigo() == getCodigo();
    }

    @Override
    public int hashCode() {
        return getCodigo();
    }
}
