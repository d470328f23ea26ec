/*
 * Holds a codigo and eight String fields about an empresa, its propietario and a vendedor, with
 * getters and setters only; every String stays null until set.
 */
package Model;

public class EmpresaVO {

    /**
     * codigo defaults to 0 and is not checked for uniqueness here.
     */
    private int codigo;
    private String empresa;
    private String propietario;
    /**
     * cedula and rucpropietario are separate fields; nothing copies one into the other.
     */
    private String cedula;
    private String rucpropietario;
    /**
     * The four vendedor fields are set independently of the propietario fields, and no method
     * fills one group from the other.
     */
    private String vendedornombre;
    private String vendedorruc;
    private String vendedornacionalidad;
    private String vendedorestadocivil;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getPropietario() {
        return propietario;
    }

    public void setPropietario(String propietario) {
        this.propietario = propietario;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getRucpropietario() {
        return rucpropietario;
    }

    public void setRucpropietario(String rucpropietario) {
        this.rucpropietario = rucpropietario;
    }

    public String getVendedornombre() {
        return vendedornombre;
    }

    public void setVendedornombre(String vendedornombre) {
        this.vendedornombre = vendedornombre;
    }

    public String getVendedorruc() {
        return vendedorruc;
    }

    public void setVendedorruc(String vendedorruc) {
        this.vendedorruc = vendedorruc;
    }

    public String getVendedornacionalidad() {
        return vendedornacionalidad;
    }

    public void setVendedornacionalidad(String vendedornacionalidad) {
        this.vendedornacionalidad = vendedornacionalidad;
    }

    public String getVendedorestadocivil() {
        return vendedorestadocivil;
    }

    public void setVendedorestadocivil(String vendedorestadocivil) {
        this.vendedorestadocivil = vendedorestadocivil;
    }
}
