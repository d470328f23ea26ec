/*
 * A grab bag of helpers shared by the screens. It formats and parses amounts in the "1.234,56"
 * style, converts dates in dd/MM/yyyy form, filters keystrokes in text fields, converts guaraníes
 * using the stored exchange rates, runs update SQL, hides table columns, logs errors to a file,
 * exports a JTable to PDF and copies vehicle photos. The only instance state is defMoneda, which
 * decides whether redondeo shows decimals, so callers set it before formatting.
 */
package Util;

import Controler.DAOCotizacion;
import Model.CotizacionVO;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import jdbc.Conexion;

/** Utilidades generales de las pantallas: numeros en formato paraguayo, fechas, teclas y tablas. */
public class utGen {

    /**
     * 0 means guaraníes, as redondeo uses it.
     */
    private int defMoneda = 0;

    /**
     * Builds a formatter with "." between thousands and "," before decimals. For example,
     * "#,##0.00" turns 1234567.5 into "1.234.567,50".
     */
    private static DecimalFormat formato(String patron) {
        DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
        simbolos.setGroupingSeparator('.');
        simbolos.setDecimalSeparator(',');
        return new DecimalFormat(patron, simbolos);
    }

    public String trim(String texto) {
        return texto == null ? "" : texto.trim();
    }

    public String cambDecimal(double numero) {
        // DecimalFormat rounds half to even, so 2.005 may not come out as 2,01.
        return formato("#,##0.00").format(numero);
    }

    public String cambDecimal2(double numero) {
        // With no decimals, half-even rounding shows 2.5 as "2"; redondeo calls Math.round first
        // to get "3".
        return formato("#,##0").format(numero);
    }

    public double cambNumero(String texto) {
        try {
            // "1.234,50" loses its dots, then the comma becomes a point, giving 1234.5. Text that
            // fails to parse, and null, give 0. A point is always read as a thousands separator,
            // so "1.5" becomes 15.
            return Double.parseDouble(trim(texto).replace(".", "").replace(",", "."));
        } catch (Exception e) {
            return 0;
        }
    }

    public void setDefMoneda(int moneda) {
        defMoneda = moneda;
    }

    /** Importe redondeado: sin decimales en guaranies, con dos en las demas monedas. */
    public String redondeo(double numero) {
        // Guaraníes are rounded to whole units, with halves going up; other currencies keep two
        // decimals.
        return defMoneda == 0 ? cambDecimal2(Math.round(numero)) : cambDecimal(numero);
    }

    public long redondeoCompleto(double numero) {
        return Math.round(numero);
    }

    /** Vuelve a dar formato a un importe mientras se escribe. */
    public String mascaraDecimal(String texto) {
        // For example, "1.234,567" becomes entero "1234" and decimal "567", and the result is
        // "1.234,56".
        String limpio = trim(texto).replace(".", "");
        int coma = limpio.indexOf(',');
        // Anything that is not a digit is dropped from each part.
        String entero = (coma < 0 ? limpio : limpio.substring(0, coma)).replaceAll("[^0-9]", "");
        String decimal = coma < 0 ? null : limpio.substring(coma + 1).replaceAll("[^0-9]", "");
        if (entero.isEmpty()) {
            entero = "0";
        }
        // Capping at 15 digits keeps Long.parseLong within range. An empty integer part shows as
        // "0".
        String resultado = formato("#,##0").format(Long.parseLong(entero.length() > 15 ? entero.substring(0, 15) : entero));
        // A trailing comma with nothing after it is kept, as in "12,", so the user can go on
        // typing decimals.
        return decimal == null ? resultado : resultado + "," + (decimal.length() > 2 ? decimal.substring(0, 2) : decimal);
    }

    public void soloDecimales(KeyEvent evt) {
        char c = evt.getKeyChar();
        // For keyTyped events: consuming the event stops the character being inserted, while
        // control characters such as backspace pass through.
        if (!Character.isDigit(c) && c != ',' && !Character.isISOControl(c)) {
            evt.consume();
        }
    }

    public void soloEnteros(KeyEvent evt) {
        char c = evt.getKeyChar();
        if (!Character.isDigit(c) && !Character.isISOControl(c)) {
            evt.consume();
        }
    }

    public void Alfanumerico(KeyEvent evt) {
        char c = evt.getKeyChar();
        if (!Character.isLetterOrDigit(c) && !Character.isISOControl(c)) {
            evt.consume();
        }
    }

    public void maxLeng(KeyEvent evt, String texto, int largo) {
        // Blocks further typing once the current text already has largo characters; null text is
        // never blocked.
        if (texto != null && texto.length() >= largo) {
            evt.consume();
        }
    }

    public String fechaActual() {
        return dataString(new Date());
    }

    public String getHora() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    public Date getDate() {
        return new Date();
    }

    public String dataString(Date fecha) {
        return fecha == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(fecha);
    }

    public Date stringData(String fecha) {
        try {
            SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
            // Non-lenient parsing turns an impossible date, such as day 31 in month 02, into null
            // instead of rolling it into the next month.
            formato.setLenient(false);
            return formato.parse(trim(fecha));
        } catch (ParseException e) {
            return null;
        }
    }

    public boolean fechaCorrecta(String fecha) {
        // The length check requires zero-padded "dd/MM/yyyy", because the parser alone would also
        // accept single-digit days and months.
        return trim(fecha).length() == 10 && stringData(fecha) != null;
    }

    /** Dias que van de la fecha desde a la fecha hasta. */
    public int comparaFecha(Date desde, Date hasta) {
        if (desde == null || hasta == null) {
            return 0;
        }
        // The gap is rounded to whole hours before truncating to days. 47.6 hours becomes 48 and
        // gives 2, while 47.4 becomes 47 and gives 1. The result is negative when hasta is earlier
        // than desde, and null dates give 0.
        return (int) TimeUnit.MILLISECONDS.toDays(Math.round((hasta.getTime() - desde.getTime()) / 3600000.0) * 3600000L);
    }

    public String nombrePC() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            // Falls back to "PC" when the host name cannot be read.
            return "PC";
        }
    }

    public double getDolar() {
        return DAOCotizacion.consultar().getDolarventa();
    }

    public double getReal() {
        return DAOCotizacion.consultar().getRealventa();
    }

    public double getPeso() {
        return DAOCotizacion.consultar().getPesoventa();
    }

    public double getEuro() {
        return DAOCotizacion.consultar().getEuroventa();
    }

    /** Pasa un importe en guaranies a la moneda dada (0 guaranies, 1 dolar, 2 real, 3 peso, 4 euro). */
    public double aCambio(double monto, int moneda) {
        if (moneda == 0) {
            return monto;
        }
        CotizacionVO cot = DAOCotizacion.consultar();
        // Rates are indexed by currency code, so moneda must be 0 to 4. For example, 73000 at a
        // rate of 7300 gives 10. A zero rate returns 0 rather than dividing by zero.
        double[] cambio = {1, cot.getDolarventa(), cot.getRealventa(), cot.getPesoventa(), cot.getEuroventa()};
        return cambio[moneda] == 0 ? 0 : monto / cambio[moneda];
    }

    public boolean executeSQLB(String sql) {
        // try-with-resources closes the statement and then the connection, even when the update
        // fails.
        try (Connection con = Conexion.conectar(); Statement st = con.createStatement()) {
            st.executeUpdate(sql);
            return true;
        } catch (Exception e) {
            // Failures are shown to the user and reported as false rather than thrown.
            JOptionPane.showMessageDialog(null, "Error al ejecutar la operacion " + e);
            e.printStackTrace();
            return false;
        }
    }

    public void executeSQL(String sql) {
        // Same as executeSQLB, with the success flag dropped.
        executeSQLB(sql);
    }

    public void ocultarColumna(JTable tabla, int columna) {
        TableColumn col = tabla.getColumnModel().getColumn(columna);
        // Setting all three widths to 0 hides the column on screen, while its values stay in the
        // model.
        col.setMinWidth(0);
        col.setMaxWidth(0);
        col.setPreferredWidth(0);
    }

    public void limpiarTabla(TableModel modelo) {
        modelo.setRowCount(0);
    }

    public void generarArchivo(Exception error) {
        // Opens errores.log in append mode, so each error is added after the earlier ones under a
        // date and time line.
        try (PrintWriter salida = new PrintWriter(new FileWriter(new File(Conexion.propiedad("carpeta.errores",
                System.getProperty("java.io.tmpdir")), "errores.log"), true))) {
            salida.println(fechaActual() + " " + getHora());
            error.printStackTrace(salida);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Guarda la tabla como PDF en la carpeta de la configuracion y lo abre donde se pueda. */
    public File exportarTablaAPDF(JTable tabla, Component padre, String titulo) {
        try {
            File carpeta = new File(Conexion.propiedad("carpeta.pdf", System.getProperty("java.io.tmpdir")));
            carpeta.mkdirs();
            // Characters other than letters, digits, space, "_" and "-" are removed from the
            // title. A timestamp to the second keeps repeated exports from overwriting each other.
            File archivo = new File(carpeta, titulo.replaceAll("[^A-Za-z0-9 _-]", "").trim() + " "
                    + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".pdf");
            // Landscape A4 with 20-point margins on every side.
            Document documento = new Document(PageSize.A4.rotate(), 20, 20, 20, 20);
            PdfWriter.getInstance(documento, new FileOutputStream(archivo));
            documento.open();
            Paragraph encabezado = new Paragraph(titulo, new Font(Font.HELVETICA, 12, Font.BOLD));
            encabezado.setAlignment(Element.ALIGN_CENTER);
            documento.add(encabezado);
            documento.add(new Paragraph(" "));
            Font letra = new Font(Font.HELVETICA, 7);
            Font negrita = new Font(Font.HELVETICA, 7, Font.BOLD);
            // One PDF column per table column, with a bold header row first and then each row's
            // values in 7-point type; null cells are written empty.
            PdfPTable pdf = new PdfPTable(tabla.getColumnCount());
            pdf.setWidthPercentage(100);
            for (int c = 0; c < tabla.getColumnCount(); c++) {
                pdf.addCell(new Phrase(tabla.getColumnName(c), negrita));
            }
            for (int f = 0; f < tabla.getRowCount(); f++) {
                for (int c = 0; c < tabla.getColumnCount(); c++) {
                    Object valor = tabla.getValueAt(f, c);
                    pdf.addCell(new Phrase(valor == null ? "" : valor.toString(), letra));
                }
            }
            documento.add(pdf);
            documento.close();
            // If the file cannot be opened, its path is shown instead and the file is still
            // returned. Any earlier failure returns null.
            try {
                Desktop.getDesktop().open(archivo);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(padre, "PDF guardado en " + archivo);
            }
            return archivo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(padre, "Error al generar el PDF " + e);
            e.printStackTrace();
            return null;
        }
    }

    /** Agrega una foto del vehiculo a la carpeta de fotos de la aplicacion en linea. */
    public static void aGGImagenPorChasisEnApp(String chasis) {
        JFileChooser elegir = new JFileChooser();
        // Cancelling the chooser does nothing.
        if (elegir.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try {
            // Each chassis gets its own subfolder, created if missing.
            File carpeta = new File(Conexion.propiedad("carpeta.fotos", System.getProperty("java.io.tmpdir")), chasis);
            carpeta.mkdirs();
            File foto = elegir.getSelectedFile();
            // A file with the same name already in that folder is replaced.
            Files.copy(foto.toPath(), new File(carpeta, foto.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            JOptionPane.showMessageDialog(null, "Imagen agregada");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al agregar la imagen " + e);
        }
    }
}
