/*
 * Holds one client record as a mutable bean extending CodigoVO: each field has a plain getter and
 * setter, with no validation and no link between fields. Most fields are Strings, ints or doubles;
 * nacio and cli_ciudad hold NacionalidadVO and CiudadVO references, which the setters store as
 * passed, so later changes to those objects show through this one. toString is the only method
 * with logic, joining nombre and apellido.
 */
package Model;

/**
 * The fields have no access modifier, so any class in the Model package can read and write them
 * directly, bypassing the setters.
 */
public class ClienteVO extends CodigoVO{

    /**
     * Fields without an initializer start at Java defaults: null for Strings and object
     * references, 0 for ints and 0.0 for doubles.
     */
    String nombre;
    String apellido;
    String cedula;
    String direccion;
    String telefono;
    String telefono2;
    String ruc;
    String div;
    /**
     * fechacre and fnacimiento are Strings, so any text is accepted and no date format is parsed
     * or checked.
     */
    String fechacre;
    /**
     * nacionalidad is an int kept apart from the nacio object; setNacionalidad and setNacio each
     * change only their own field, so the two can disagree.
     */
    int nacionalidad;
    String lugtrabajo;
    /**
     * credito, saldo, saldoanterior and creanterior are independent doubles; no setter recomputes
     * one from another, so changing saldo leaves saldoanterior untouched.
     */
    double credito;
    double saldo;       
    double saldoanterior;
    double creanterior;
    /**
     * codeudor, telcodeudor, cedcodeudor and direccioncodeudor are separate Strings;
     * direccioncodeudor is declared at the end of the list but behaves the same way.
     */
    String codeudor;
    String coddireccion;
    String telcodeudor;
    String cedcodeudor;
    String correo;
    String fnacimiento;
    int codzona;
    String lugar;
    int cobrador;
    int vendedor;
    String cli_dircobro;
    int cli_escivil;
    NacionalidadVO nacio;
    /**
     * Four numbered groups, 1 to 4, each made of nombref, empref, telref and dirref fields; each
     * field has its own accessor pair, so filling group 3 leaves groups 1, 2 and 4 null.
     */
    String cli_nombref1;
    String cli_empref1;
    String cli_telref1;
    String cli_dirref1;
    String cli_nombref2;
    String cli_empref2;
    String cli_telref2;
    String cli_dirref2;
    String cli_nombref3;
    String cli_empref3;
    String cli_telref3;
    String cli_dirref3;
    String cli_nombref4;
    String cli_empref4;
    String cli_telref4;
    String cli_dirref4;
    String cli_profesion;
    String cli_apodo;
    /**
     * cli_ciudad is null until setCli_ciudad is called, so code reading through getCli_ciudad must
     * handle null.
     */
    CiudadVO cli_ciudad;
    double cli_costcuota;
    int cli_tipomodalidad;
    double cli_pesoini;
    int cli_dias;
    /**
     * Unlike the other String fields, the six cli_segundo fields start as empty strings, so on a
     * new object their getters return "" rather than null unless a setter stores null.
     */
    String cli_segundonombre="";
    String cli_segundoci="";
    String cli_segundotelefono="";
    String cli_segundodireccion="";
    String cli_segundonacionalidad="";
    String cli_segundoestadocivil="";
    /**
     * cli_contribuyente, cli_estadocroquis, cli_tipopersona and cli_riesgo accept any int; no
     * allowed range is enforced.
     */
    int cli_contribuyente;
    int cli_estadocroquis;
    String cli_esposa;
    int cli_tipopersona;
    int cli_riesgo;
    String direccioncodeudor;

    /**
     * Accessor order in the class does not follow field order; every field still has exactly one
     * getter and one setter.
     */
    public int getCli_riesgo() {
        return cli_riesgo;
    }

    public void setCli_riesgo(int cli_riesgo) {
        this.cli_riesgo = cli_riesgo;
    }

    

    public String getCli_esposa() {
        return cli_esposa;
    }

    public void setCli_esposa(String cli_esposa) {
        this.cli_esposa = cli_esposa;
    }

    public int getCli_tipopersona() {
        return cli_tipopersona;
    }

    public void setCli_tipopersona(int cli_tipopersona) {
        this.cli_tipopersona = cli_tipopersona;
    }

    
    
    
    public int getCli_estadocroquis() {
        return cli_estadocroquis;
    }

    public void setCli_estadocroquis(int cli_estadocroquis) {
        this.cli_estadocroquis = cli_estadocroquis;
    }    

    public int getCli_contribuyente() {
        return cli_contribuyente;
    }

    public void setCli_contribuyente(int cli_contribuyente) {
        this.cli_contribuyente = cli_contribuyente;
    }

    public String getCli_segundonombre() {
        return cli_segundonombre;
    }

    /**
     * Passing null replaces the empty-string default, after which getCli_segundonombre returns
     * null.
     */
    public void setCli_segundonombre(String cli_segundonombre) {
        this.cli_segundonombre = cli_segundonombre;
    }

    public String getCli_segundoci() {
        return cli_segundoci;
    }

    public void setCli_segundoci(String cli_segundoci) {
        this.cli_segundoci = cli_segundoci;
    }

    public String getCli_segundotelefono() {
        return cli_segundotelefono;
    }

    public void setCli_segundotelefono(String cli_segundotelefono) {
        this.cli_segundotelefono = cli_segundotelefono;
    }

    public String getCli_segundodireccion() {
        return cli_segundodireccion;
    }

    public void setCli_segundodireccion(String cli_segundodireccion) {
        this.cli_segundodireccion = cli_segundodireccion;
    }

    public String getCli_segundonacionalidad() {
        return cli_segundonacionalidad;
    }

    public void setCli_segundonacionalidad(String cli_segundonacionalidad) {
        this.cli_segundonacionalidad = cli_segundonacionalidad;
    }

    public String getCli_segundoestadocivil() {
        return cli_segundoestadocivil;
    }

    public void setCli_segundoestadocivil(String cli_segundoestadocivil) {
        this.cli_segundoestadocivil = cli_segundoestadocivil;
    }
    
    public String getDireccioncodeudor() {
        return direccioncodeudor;
    }

    public void setDireccioncodeudor(String direccioncodeudor) {
        this.direccioncodeudor = direccioncodeudor;
    }    

    /**
     * The only constructor takes no arguments and passes 0 and 0 to the CodigoVO constructor; all
     * fields of this class are then filled through setters.
     */
    public ClienteVO() {
        super(0, 0);
    }

    public int getCli_dias() {
        return cli_dias;
    }

    public double getCli_costcuota() {
        return cli_costcuota;
    }

    public double getCli_pesoini() {
        return cli_pesoini;
    }

    public int getCli_tipomodalidad() {
        return cli_tipomodalidad;
    }

    public CiudadVO getCli_ciudad() {
        return cli_ciudad;
    }

    public String getCli_apodo() {
        return cli_apodo;
    }

    public String getCli_profesion() {
        return cli_profesion;
    }

    public String getCli_dirref1() {
        return cli_dirref1;
    }

    public String getCli_dirref2() {
        return cli_dirref2;
    }

    public String getCli_dirref3() {
        return cli_dirref3;
    }

    public String getCli_dirref4() {
        return cli_dirref4;
    }

    public String getCli_empref3() {
        return cli_empref3;
    }

    public String getCli_empref4() {
        return cli_empref4;
    }

    public String getCli_nombref3() {
        return cli_nombref3;
    }

    public String getCli_nombref4() {
        return cli_nombref4;
    }

    public String getCli_telref3() {
        return cli_telref3;
    }

    public String getCli_telref4() {
        return cli_telref4;
    }

    public String getCli_empref1() {
        return cli_empref1;
    }

    public String getCli_empref2() {
        return cli_empref2;
    }

    public String getCli_nombref1() {
        return cli_nombref1;
    }

    public String getCli_nombref2() {
        return cli_nombref2;
    }

    public String getCli_telref1() {
        return cli_telref1;
    }

    public String getCli_telref2() {
        return cli_telref2;
    }

    /**
     * Returns the stored reference itself, null until setNacio is called; changes made through it
     * affect the object shared with whoever passed it in.
     */
    public NacionalidadVO getNacio() {
        return nacio;
    }

    public int getCli_escivil() {
        return cli_escivil;
    }

    public double getCreanterior() {
        return creanterior;
    }

    public String getCli_dircobro() {
        return cli_dircobro;
    }

    public int getVendedor() {
        return vendedor;
    }

    public String getCoddireccion() {
        return coddireccion;
    }

    public double getSaldo() {
        return saldo;
    }    
    
    public int getCobrador() {
        return cobrador;
    }

    public double getSaldoanterior() {
        return saldoanterior;
    }    
    
    public String getFechacre() {
        return fechacre;
    }

    public String getLugar() {
        return lugar;
    }
    
    public String getApellido() {
        return apellido;
    }

    public String getCedcodeudor() {
        return cedcodeudor;
    }

    public String getCedula() {
        return cedula;
    }

    public String getCodeudor() {
        return codeudor;
    }

    public int getCodzona() {
        return codzona;
    }

    public String getCorreo() {
        return correo;
    }

    public double getCredito() {
        return credito;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getDiv() {
        return div;
    }

    public String getFnacimiento() {
        return fnacimiento;
    }

    public String getLugtrabajo() {
        return lugtrabajo;
    }

    public int getNacionalidad() {
        return nacionalidad;
    }

    public String getNombre() {
        return nombre;
    }

    public String getRuc() {
        return ruc;
    }

    public String getTelcodeudor() {
        return telcodeudor;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getTelefono2() {
        return telefono2;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public void setCoddireccion(String coddireccion) {
        this.coddireccion = coddireccion;
    }

    public void setCreanterior(double creanterior) {
        this.creanterior = creanterior;
    }

    /**
     * The parameter is named fecha but the value is stored in fechacre.
     */
    public void setFechacre(String fecha) {
        this.fechacre = fecha;
    }

    /**
     * saldo is overwritten, not added to; the previous value is lost unless the caller keeps it
     * elsewhere.
     */
    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public void setSaldoanterior(double saldoanterior) {
        this.saldoanterior = saldoanterior;
    }

    

    public void setCedcodeudor(String cedcodeudor) {
        this.cedcodeudor = cedcodeudor;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    
    public void setCodeudor(String codeudor) {
        this.codeudor = codeudor;
    }

    public void setCodzona(int codzona) {
        this.codzona = codzona;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public void setCredito(double credito) {
        this.credito = credito;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public void setDiv(String div) {
        this.div = div;
    }

    public void setFnacimiento(String fnacimiento) {
        this.fnacimiento = fnacimiento;
    }

    public void setLugtrabajo(String lugtrabajo) {
        this.lugtrabajo = lugtrabajo;
    }

    public void setNacionalidad(int nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public void setTelcodeudor(String telcodeudor) {
        this.telcodeudor = telcodeudor;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setTelefono2(String telefono2) {
        this.telefono2 = telefono2;
    }

    public void setCobrador(int cobrador) {
        this.cobrador = cobrador;
    }

    public void setVendedor(int vendedor) {
        this.vendedor = vendedor;
    }

    public void setCli_dircobro(String cli_dircobro) {
        this.cli_dircobro = cli_dircobro;
    }

    public void setCli_escivil(int cli_escivil) {
        this.cli_escivil = cli_escivil;
    }

    /**
     * Stores the reference as given, without copying, and does not touch the int nacionalidad.
     */
    public void setNacio(NacionalidadVO nacio) {
        this.nacio = nacio;
    }

    public void setCli_empref1(String cli_empref1) {
        this.cli_empref1 = cli_empref1;
    }

    public void setCli_empref2(String cli_empref2) {
        this.cli_empref2 = cli_empref2;
    }

    public void setCli_nombref1(String cli_nombref1) {
        this.cli_nombref1 = cli_nombref1;
    }

    public void setCli_nombref2(String cli_nombref2) {
        this.cli_nombref2 = cli_nombref2;
    }

    public void setCli_telref1(String cli_telref1) {
        this.cli_telref1 = cli_telref1;
    }

    public void setCli_telref2(String cli_telref2) {
        this.cli_telref2 = cli_telref2;
    }

    public void setCli_empref3(String cli_empref3) {
        this.cli_empref3 = cli_empref3;
    }

    public void setCli_empref4(String cli_empref4) {
        this.cli_empref4 = cli_empref4;
    }

    public void setCli_nombref3(String cli_nombref3) {
        this.cli_nombref3 = cli_nombref3;
    }

    public void setCli_nombref4(String cli_nombref4) {
        this.cli_nombref4 = cli_nombref4;
    }

    public void setCli_telref3(String cli_telref3) {
        this.cli_telref3 = cli_telref3;
    }

    public void setCli_telref4(String cli_telref4) {
        this.cli_telref4 = cli_telref4;
    }

    public void setCli_dirref1(String cli_dirref1) {
        this.cli_dirref1 = cli_dirref1;
    }

    public void setCli_dirref2(String cli_dirref2) {
        this.cli_dirref2 = cli_dirref2;
    }

    public void setCli_dirref3(String cli_dirref3) {
        this.cli_dirref3 = cli_dirref3;
    }

    public void setCli_dirref4(String cli_dirref4) {
        this.cli_dirref4 = cli_dirref4;
    }

    public void setCli_profesion(String cli_profesion) {
        this.cli_profesion = cli_profesion;
    }

    public void setCli_apodo(String cli_apodo) {
        this.cli_apodo = cli_apodo;
    }

    /**
     * Stores the reference as given; passing null clears the city.
     */
    public void setCli_ciudad(CiudadVO cli_ciudad) {
        this.cli_ciudad = cli_ciudad;
    }

    public void setCli_costcuota(double cli_costcuota) {
        this.cli_costcuota = cli_costcuota;
    }

    public void setCli_pesoini(double cli_pesoini) {
        this.cli_pesoini = cli_pesoini;
    }

    public void setCli_tipomodalidad(int cli_tipomodalidad) {
        this.cli_tipomodalidad = cli_tipomodalidad;
    }

    /**
     * cli_dias accepts any int, including zero or negative values.
     */
    public void setCli_dias(int cli_dias) {
        this.cli_dias = cli_dias;
    }

    /**
     * Joins nombre and apellido with one space; an unset part prints as "null", so nombre "Luis"
     * with no apellido gives "Luis null".
     */
    @Override
    public String toString() {
        return this.nombre + " " + this.apellido;
    }        
}
