/*
 * Pulls the JasperPrint out of open Jasper viewer windows so tests can assert on report content,
 * and turns a page into plain text.
 */
package pruebas;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.lang.reflect.Field;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

/** Los reportes que abrieron los visores de Jasper. */
public final class Visor {

    private Visor() {
    }

    /** La hoja que abrio el unico visor abierto (con su titulo), y cierra todos los visores. */
    public static JasperPrint abierto(String titulo) throws Exception {
        JasperPrint jp = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isDisplayable()) {
                assertNull(jp, "un solo visor");
                assertEquals(titulo, ((JasperViewer) w).getTitle());
                // JasperViewer keeps its JRViewer in a private field named viewer, which holds its
                // controller in viewerContext; both are read by reflection to reach the printed
                // report.
                Field viewer = JasperViewer.class.getDeclaredField("viewer");
                Field contexto = JRViewer.class.getDeclaredField("viewerContext");
                viewer.setAccessible(true);
                contexto.setAccessible(true);
                jp = ((JRViewerController) contexto.get(viewer.get(w))).getJasperPrint();
                // Each matching viewer is disposed as it is read, so a second viewer fails the
                // single-viewer assert after the first is already closed.
                w.dispose();
            }
        }
        assertNotNull(jp, "no se abrio el visor");
        return jp;
    }

    /** Los textos de la pagina, uno por linea. */
    public static String texto(JasperPrint jp, int pagina) {
        StringBuilder sb = new StringBuilder();
        // Pages are indexed from zero; only text elements are kept, in the page's element order,
        // each followed by a newline.
        for (JRPrintElement e : jp.getPages().get(pagina).getElements()) {
            if (e instanceof JRPrintText) {
                sb.append(((JRPrintText) e).getFullText()).append('\n');
            }
        }
        return sb.toString();
    }
}
