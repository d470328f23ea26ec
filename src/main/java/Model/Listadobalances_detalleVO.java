/*
 * Record filled once through its eleven-argument constructor and read through getters only; no
 * method in the class changes a field after construction. It holds four ints, three Strings and
 * four doubles (lid_credito, lid_debito and the two saldoanterio amounts).
 */
package Model;

public class Listadobalances_detalleVO {

    private int lid_listadobalancesid;
    private String lid_tipo;
    private int lid_moneda;
    private String lid_descripcion;
    /**
     * lid_credito and lid_debito are both kept as given; neither is netted against the other, so
     * one instance can carry nonzero values in both.
     */
    private double lid_credito;
    private double lid_debito;
    private String lid_observacion;
    private int lid_referencia;
    private int lid_gastoxotrosingresos;
    private double lid_saldoanterioactivo;
    private double lid_saldoanteriopasivo;

    /**
     * Each argument is assigned to the field of the same name, and several neighbours share a type
     * (lid_credito and lid_debito, lid_referencia and lid_gastoxotrosingresos, the two
     * saldoanterio doubles), so passing a pair in swapped order still compiles and stores each
     * value in the other field.
     */
    public Listadobalances_detalleVO(int lid_listadobalancesid, String lid_tipo, int lid_moneda, String lid_descripcion,
            double lid_credito, double lid_debito, String lid_observacion, int lid_referencia, int lid_gastoxotrosingresos,
            double lid_saldoanterioactivo, double lid_saldoanteriopasivo) {
        this.lid_listadobalancesid = lid_listadobalancesid;
        this.lid_tipo = lid_tipo;
        this.lid_moneda = lid_moneda;
        this.lid_descripcion = lid_descripcion;
        this.lid_credito = lid_credito;
        this.lid_debito = lid_debito;
        this.lid_observacion = lid_observacion;
        this.lid_referencia = lid_referencia;
        this.lid_gastoxotrosingresos = lid_gastoxotrosingresos;
        this.lid_saldoanterioactivo = lid_saldoanterioactivo;
        this.lid_saldoanteriopasivo = lid_saldoanteriopasivo;
    }

    public int getLid_listadobalancesid() {
        return lid_listadobalancesid;
    }

    public String getLid_tipo() {
        return lid_tipo;
    }

    public int getLid_moneda() {
        return lid_moneda;
    }

    public String getLid_descripcion() {
        return lid_descripcion;
    }

    public double getLid_credito() {
        return lid_credito;
    }

    public double getLid_debito() {
        return lid_debito;
    }

    public String getLid_observacion() {
        return lid_observacion;
    }

    public int getLid_referencia() {
        return lid_referencia;
    }

    public int getLid_gastoxotrosingresos() {
        return lid_gastoxotrosingresos;
    }

    public double getLid_saldoanterioactivo() {
        return lid_saldoanterioactivo;
    }

    public double getLid_saldoanteriopasivo() {
        return lid_saldoanteriopasivo;
    }

}
