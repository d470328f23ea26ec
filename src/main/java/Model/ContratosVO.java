/*
 * Mutable record of nine fields: five ints (con_id, con_empleadoid, con_contratoempleadoid,
 * con_usuario, con_borrado) and four Strings. Each has an unchecked getter and setter, so any int
 * or String, including null, is stored exactly as given.
 */
package Model;

public class ContratosVO {

    private int con_id;
    private int con_empleadoid;
    private int con_contratoempleadoid;
    /**
     * The desde and hasta values are independent Strings; nothing here checks their format or that
     * desde comes first, so a reversed pair is stored unchanged.
     */
    private String con_periododeprueba_desde;
    private String con_periododeprueba_hasta;
    private String con_fechaimpresion;
    private int con_usuario;
    /**
     * Any int is accepted; the class enforces no set of allowed values, so callers decide which
     * numbers mean something.
     */
    private int con_borrado;
    private String con_maquina;

    public int getCon_id() {
        return con_id;
    }

    public void setCon_id(int con_id) {
        this.con_id = con_id;
    }

    public int getCon_empleadoid() {
        return con_empleadoid;
    }

    public void setCon_empleadoid(int con_empleadoid) {
        this.con_empleadoid = con_empleadoid;
    }

    public int getCon_contratoempleadoid() {
        return con_contratoempleadoid;
    }

    public void setCon_contratoempleadoid(int con_contratoempleadoid) {
        this.con_contratoempleadoid = con_contratoempleadoid;
    }

    public String getCon_periododeprueba_desde() {
        return con_periododeprueba_desde;
    }

    public void setCon_periododeprueba_desde(String con_periododeprueba_desde) {
        this.con_periododeprueba_desde = con_periododeprueba_desde;
    }

    public String getCon_periododeprueba_hasta() {
        return con_periododeprueba_hasta;
    }

    public void setCon_periododeprueba_hasta(String con_periododeprueba_hasta) {
        this.con_periododeprueba_hasta = con_periododeprueba_hasta;
    }

    public String getCon_fechaimpresion() {
        return con_fechaimpresion;
    }

    public void setCon_fechaimpresion(String con_fechaimpresion) {
        this.con_fechaimpresion = con_fechaimpresion;
    }

    public int getCon_usuario() {
        return con_usuario;
    }

    public void setCon_usuario(int con_usuario) {
        this.con_usuario = con_usuario;
    }

    public int getCon_borrado() {
        return con_borrado;
    }

    public void setCon_borrado(int con_borrado) {
        this.con_borrado = con_borrado;
    }

    public String getCon_maquina() {
        return con_maquina;
    }

    public void setCon_maquina(String con_maquina) {
        this.con_maquina = con_maquina;
    }
}
