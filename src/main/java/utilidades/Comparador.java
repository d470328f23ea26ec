/*
 * Compares two cell values as numbers, then as dates, then as text, using the first form that both
 * values match.
 */
package utilidades;

import java.text.SimpleDateFormat;
import java.util.Comparator;

/** Ordena las columnas de las tablas: importes "1.234,50", fechas dd/MM/yyyy y, si no, el texto. */
public class Comparador implements Comparator<Object> {

    @Override
    public int compare(Object a, Object b) {
        String x = a == null ? "" : a.toString().trim();
        String y = b == null ? "" : b.toString().trim();
        // Dots are thousands separators and a comma marks the decimals, as in "-1.234,50". Null
        // and blank values become "", which matches neither pattern.
        String numero = "-?[0-9.]*[0-9](,[0-9]+)?";
        if (x.matches(numero) && y.matches(numero)) {
            return Double.compare(valor(x), valor(y));
        }
        String fecha = "[0-9]{2}/[0-9]{2}/[0-9]{4}";
        if (x.matches(fecha) && y.matches(fecha)) {
            try {
                SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
                return formato.parse(x).compareTo(formato.parse(y));
            } catch (Exception e) {
                return x.compareTo(y);
            }
        }
        return x.compareTo(y);
    }

    private double valor(String texto) {
        // "1.234,50" becomes "1234.50", which is 1234.5. Every dot is removed, so "1.5" counts as
        // 15.
        return Double.parseDouble(texto.replace(".", "").replace(",", "."));
    }
}
