/*
 * Mutable record for one line that points at a ComprasVO, mixing whole related objects, int ids
 * with matching names, doubles for amounts and Strings for dates. Every field has at most a plain
 * getter and setter, so nothing validates, converts or derives values: amounts, flags and dates
 * hold exactly what was last set. A new instance reads 0, 0.0 or null in every field. toString
 * returns the chasis value alone, so that text is what appears wherever the object's string form
 * is used.
 */
package Model;

public class DetalleCompraVO {

    private int dc_id;
    /**
     * Link to a ComprasVO kept apart from that object's contenido list, so code that adds this
     * line to the list must also call setCompra if the link is needed both ways.
     */
    private ComprasVO compra;
    private String chasis;
    /**
     * marca through importador hold catalog objects, while dc_marca through dc_importador further
     * down are int fields with matching names; no setter copies one into the other, so setMarca
     * leaves dc_marca at its previous value (0 on a new object).
     */
    private MarcasVO marca;
    private ModeloVO modelo;
    private AnFabricacionVO anio;
    private ColorVO color;
    private TipoVehiculoVO tipo;
    private ProcedenciaVO procedencia;
    private ImportadorVO importador;
    /**
     * Same Ubicacion_compraVO type as ComprasVO.ubicacion but a separate field; setting the
     * header's value does not change this one.
     */
    private Ubicacion_compraVO ubicacion;
    private EmpleadoVO empleado;
    private String obs;
    /**
     * precioCompra and entrega are independent doubles; no method computes one from the other or
     * from the dc_ amounts below.
     */
    private double precioCompra;
    private double entrega;
    /**
     * estado and pagado accept any int; no range or allowed set is enforced here.
     */
    private int estado;
    private int pagado;
    private int dc_carroceria;
    /**
     * The dc_ double fields from here on are stored as given; none is summed or converted by this
     * class, so dc_totalgeneral stays 0.0 on a new object until setDc_totalgeneral is called,
     * whatever the other amounts hold.
     */
    private double dc_fob;
    private double dc_flete;
    private double dc_otrosgatos;
    private int dc_tipoentrega;
    private double dc_porcentaje;
    /**
     * dc_totalus, dc_entregaus and dc_saldous are set one by one; setting the first two does not
     * update dc_saldous, so any relation among the three exists only in the code that sets them.
     */
    private double dc_totalus;
    private double dc_entregaus;
    private double dc_saldous;
    private int dc_chile;
    /**
     * A new instance holds 0 in each of these int fields, so an id of 0 cannot be told apart from
     * one that was never set.
     */
    private int dc_marca;
    private int dc_modelo;
    private int dc_anio;
    private int dc_color;
    private int dc_tipo;
    private int dc_procedencia;
    private int dc_importador;
    private double dc_costoflete;
    private double dc_desconsolidada;
    private double dc_garantia;
    private double dc_docpagajapon;
    /**
     * This and the next three dc_comi doubles are stored separately; this class never adds them
     * together or into dc_totalgeneral.
     */
    private double dc_comihansa;
    private double dc_cominestor;
    private double dc_comicontenedor;
    private double dc_comijose;
    private double dc_totalgeneral;
    private int dc_asig;
    /**
     * These date fields are Strings, so no format is enforced and any text, or null, is stored as
     * given.
     */
    private String dc_fechaiquique;
    private String dc_fechasalidaapy;
    private String dc_fechallegadapy;
    private String dc_fechaentrega;
    /**
     * contenedor and bl share names with fields on ComprasVO, but each line keeps its own fields;
     * changing the header's values does not update these.
     */
    private String contenedor;
    private String bl;

    public int getDc_id() {
        return dc_id;
    }

    public void setDc_id(int dc_id) {
        this.dc_id = dc_id;
    }

    public ComprasVO getCompra() {
        return compra;
    }

    public void setCompra(ComprasVO compra) {
        this.compra = compra;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public MarcasVO getMarca() {
        return marca;
    }

    public void setMarca(MarcasVO marca) {
        this.marca = marca;
    }

    public ModeloVO getModelo() {
        return modelo;
    }

    public void setModelo(ModeloVO modelo) {
        this.modelo = modelo;
    }

    /**
     * Returns the AnFabricacionVO object; the int counterpart is dc_anio, and the two are set
     * independently.
     */
    public AnFabricacionVO getAnio() {
        return anio;
    }

    public void setAnio(AnFabricacionVO anio) {
        this.anio = anio;
    }

    public ColorVO getColor() {
        return color;
    }

    public void setColor(ColorVO color) {
        this.color = color;
    }

    public TipoVehiculoVO getTipo() {
        return tipo;
    }

    public void setTipo(TipoVehiculoVO tipo) {
        this.tipo = tipo;
    }

    public ProcedenciaVO getProcedencia() {
        return procedencia;
    }

    public void setProcedencia(ProcedenciaVO procedencia) {
        this.procedencia = procedencia;
    }

    public ImportadorVO getImportador() {
        return importador;
    }

    public void setImportador(ImportadorVO importador) {
        this.importador = importador;
    }

    public Ubicacion_compraVO getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(Ubicacion_compraVO ubicacion) {
        this.ubicacion = ubicacion;
    }

    public EmpleadoVO getEmpleado() {
        return empleado;
    }

    public void setEmpleado(EmpleadoVO empleado) {
        this.empleado = empleado;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public double getPrecioCompra() {
        return precioCompra;
    }

    public void setPrecioCompra(double precioCompra) {
        this.precioCompra = precioCompra;
    }

    public double getEntrega() {
        return entrega;
    }

    public void setEntrega(double entrega) {
        this.entrega = entrega;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getPagado() {
        return pagado;
    }

    public void setPagado(int pagado) {
        this.pagado = pagado;
    }

    public int getDc_carroceria() {
        return dc_carroceria;
    }

    public void setDc_carroceria(int dc_carroceria) {
        this.dc_carroceria = dc_carroceria;
    }

    public double getDc_fob() {
        return dc_fob;
    }

    public void setDc_fob(double dc_fob) {
        this.dc_fob = dc_fob;
    }

    public double getDc_flete() {
        return dc_flete;
    }

    public void setDc_flete(double dc_flete) {
        this.dc_flete = dc_flete;
    }

    public double getDc_otrosgatos() {
        return dc_otrosgatos;
    }

    public void setDc_otrosgatos(double dc_otrosgatos) {
        this.dc_otrosgatos = dc_otrosgatos;
    }

    public int getDc_tipoentrega() {
        return dc_tipoentrega;
    }

    public void setDc_tipoentrega(int dc_tipoentrega) {
        this.dc_tipoentrega = dc_tipoentrega;
    }

    public double getDc_porcentaje() {
        return dc_porcentaje;
    }

    public void setDc_porcentaje(double dc_porcentaje) {
        this.dc_porcentaje = dc_porcentaje;
    }

    public double getDc_totalus() {
        return dc_totalus;
    }

    public void setDc_totalus(double dc_totalus) {
        this.dc_totalus = dc_totalus;
    }

    public double getDc_entregaus() {
        return dc_entregaus;
    }

    public void setDc_entregaus(double dc_entregaus) {
        this.dc_entregaus = dc_entregaus;
    }

    public double getDc_saldous() {
        return dc_saldous;
    }

    public void setDc_saldous(double dc_saldous) {
        this.dc_saldous = dc_saldous;
    }

    public int getDc_chile() {
        return dc_chile;
    }

    public void setDc_chile(int dc_chile) {
        this.dc_chile = dc_chile;
    }

    public int getDc_marca() {
        return dc_marca;
    }

    public void setDc_marca(int dc_marca) {
        this.dc_marca = dc_marca;
    }

    public int getDc_modelo() {
        return dc_modelo;
    }

    public void setDc_modelo(int dc_modelo) {
        this.dc_modelo = dc_modelo;
    }

    public int getDc_anio() {
        return dc_anio;
    }

    public void setDc_anio(int dc_anio) {
        this.dc_anio = dc_anio;
    }

    public int getDc_color() {
        return dc_color;
    }

    public void setDc_color(int dc_color) {
        this.dc_color = dc_color;
    }

    public int getDc_tipo() {
        return dc_tipo;
    }

    public void setDc_tipo(int dc_tipo) {
        this.dc_tipo = dc_tipo;
    }

    public int getDc_procedencia() {
        return dc_procedencia;
    }

    public void setDc_procedencia(int dc_procedencia) {
        this.dc_procedencia = dc_procedencia;
    }

    public int getDc_importador() {
        return dc_importador;
    }

    public void setDc_importador(int dc_importador) {
        this.dc_importador = dc_importador;
    }

    public double getDc_costoflete() {
        return dc_costoflete;
    }

    public void setDc_costoflete(double dc_costoflete) {
        this.dc_costoflete = dc_costoflete;
    }

    public double getDc_desconsolidada() {
        return dc_desconsolidada;
    }

    public void setDc_desconsolidada(double dc_desconsolidada) {
        this.dc_desconsolidada = dc_desconsolidada;
    }

    public double getDc_garantia() {
        return dc_garantia;
    }

    public void setDc_garantia(double dc_garantia) {
        this.dc_garantia = dc_garantia;
    }

    public double getDc_docpagajapon() {
        return dc_docpagajapon;
    }

    public void setDc_docpagajapon(double dc_docpagajapon) {
        this.dc_docpagajapon = dc_docpagajapon;
    }

    public double getDc_comihansa() {
        return dc_comihansa;
    }

    public void setDc_comihansa(double dc_comihansa) {
        this.dc_comihansa = dc_comihansa;
    }

    public double getDc_cominestor() {
        return dc_cominestor;
    }

    public void setDc_cominestor(double dc_cominestor) {
        this.dc_cominestor = dc_cominestor;
    }

    public double getDc_comicontenedor() {
        return dc_comicontenedor;
    }

    public void setDc_comicontenedor(double dc_comicontenedor) {
        this.dc_comicontenedor = dc_comicontenedor;
    }

    public double getDc_comijose() {
        return dc_comijose;
    }

    public void setDc_comijose(double dc_comijose) {
        this.dc_comijose = dc_comijose;
    }

    public double getDc_totalgeneral() {
        return dc_totalgeneral;
    }

    public void setDc_totalgeneral(double dc_totalgeneral) {
        this.dc_totalgeneral = dc_totalgeneral;
    }

    public int getDc_asig() {
        return dc_asig;
    }

    public void setDc_asig(int dc_asig) {
        this.dc_asig = dc_asig;
    }

    public void setDc_fechaiquique(String dc_fechaiquique) {
        this.dc_fechaiquique = dc_fechaiquique;
    }

    public void setDc_fechasalidaapy(String dc_fechasalidaapy) {
        this.dc_fechasalidaapy = dc_fechasalidaapy;
    }

    public void setDc_fechallegadapy(String dc_fechallegadapy) {
        this.dc_fechallegadapy = dc_fechallegadapy;
    }

    public String getDc_fechaentrega() {
        return dc_fechaentrega;
    }

    public void setDc_fechaentrega(String dc_fechaentrega) {
        this.dc_fechaentrega = dc_fechaentrega;
    }

    public String getContenedor() {
        return contenedor;
    }

    public void setContenedor(String contenedor) {
        this.contenedor = contenedor;
    }

    public String getBl() {
        return bl;
    }

    public void setBl(String bl) {
        this.bl = bl;
    }

    /**
     * Returns chasis directly, so an instance whose chasis was never set has a null string form,
     * and two lines with the same chasis print identically.
     */
    @Override
    public String toString() {
        return chasis;
    }
}
