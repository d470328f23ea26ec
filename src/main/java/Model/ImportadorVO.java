package Model;

public class ImportadorVO {

    private int codigo;
    private String imp_razon;
    private String imp_telefono;
    private String imp_direccion;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getImp_razon() {
        return imp_razon;
    }

    public void setImp_razon(String imp_razon) {
        this.imp_razon = imp_razon;
    }

    public String getImp_telefono() {
        return imp_telefono;
    }

    public void setImp_telefono(String imp_telefono) {
        this.imp_telefono = imp_telefono;
    }

    public String getImp_direccion() {
        return imp_direccion;
    }

    public void setImp_direccion(String imp_direccion) {
        this.imp_direccion = imp_direccion;
    }

    @Override
    public String toString() {
        return imp_razon;
    }

    @Override
    public boolean equals(Object otro) {
        return otro != null && otro.getClass() == getClass() && ((ImportadorVO) otro).getCodigo() == getCodigo();
    }

    @Override
    public int hashCode() {
        return getCodigo();
    }
}
