/*
 * Holds an int id and four String fields, host, base, puerto and sena, with getters and setters
 * only.
 */
package Model.Online;

public class HostVO {

    private int id;
    private String host;
    private String base;
    /**
     * puerto is a String, so this class does no numeric check or conversion on it.
     */
    private String puerto;
    private String sena;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getPuerto() {
        return puerto;
    }

    public void setPuerto(String puerto) {
        this.puerto = puerto;
    }

    public String getSena() {
        return sena;
    }

    public void setSena(String sena) {
        this.sena = sena;
    }
}
