/*
 * Holds a user number and login; getCodigo and setCodigo read and write the same us_nro field, so
 * the two accessor pairs are interchangeable aliases.
 */
package Model;

public class UsuarioVO {

    private int us_nro;
    private String us_login;

    public int getUs_nro() {
        return us_nro;
    }

    public void setUs_nro(int us_nro) {
        this.us_nro = us_nro;
    }

    public String getUs_login() {
        return us_login;
    }

    public void setUs_login(String us_login) {
        this.us_login = us_login;
    }

    public int getCodigo() {
        return us_nro;
    }

    public void setCodigo(int codigo) {
        this.us_nro = codigo;
    }
}
