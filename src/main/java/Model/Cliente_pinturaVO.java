/*
 * Plain mutable holder for an int id and two Strings, with unchecked getters and setters; a new
 * instance reads id 0 and null Strings until set.
 */
package Model;

public class Cliente_pinturaVO {

    private int cli_id;
    private String cli_cedula;
    private String cli_nombre;

    public int getCli_id() {
        return cli_id;
    }

    public void setCli_id(int cli_id) {
        this.cli_id = cli_id;
    }

    public String getCli_cedula() {
        return cli_cedula;
    }

    public void setCli_cedula(String cli_cedula) {
        this.cli_cedula = cli_cedula;
    }

    public String getCli_nombre() {
        return cli_nombre;
    }

    public void setCli_nombre(String cli_nombre) {
        this.cli_nombre = cli_nombre;
    }
}
