/*
 * Acts as a javax.print PrintService, but each job is not sent to a printer as a real service
 * would do. Its raw bytes are written to a new ticket-*.txt file, and the file path is printed to
 * standard output.
 */
package impresora;

import java.io.File;
import java.nio.file.Files;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

import jdbc.Conexion;

/** STAND-IN de la impresora de recibos: cada trabajo (bytes crudos) queda en un archivo ticket-*.txt. */
public class ImpresoraArchivo implements PrintService {

    @Override
    public String getName() {
        return Conexion.propiedad("impresora.nombre", "TICKETERA");
    }

    @Override
    public DocPrintJob createPrintJob() {
        final PrintService servicio = this;
        return new DocPrintJob() {
            public PrintService getPrintService() {
                return servicio;
            }

            public PrintJobAttributeSet getAttributes() {
                return new HashPrintJobAttributeSet();
            }

            public void addPrintJobListener(PrintJobListener listener) {
            }

            public void removePrintJobListener(PrintJobListener listener) {
            }

            public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) {
            }

            public void removePrintJobAttributeListener(PrintJobAttributeListener listener) {
            }

            public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
                try {
                    File carpeta = new File(Conexion.propiedad("impresora.carpeta", System.getProperty("java.io.tmpdir")));
                    carpeta.mkdirs();
                    File archivo = File.createTempFile("ticket-", ".txt", carpeta);
                    // Only byte-array data works here. Any other print data makes the cast fail,
                    // and that failure is rethrown as a PrintException.
                    Files.write(archivo.toPath(), (byte[]) doc.getPrintData());
                    System.out.println("TICKETERA: " + archivo);
                } catch (Exception e) {
                    throw new PrintException(e);
                }
            }
        };
    }

    @Override
    public DocFlavor[] getSupportedDocFlavors() {
        return new DocFlavor[]{DocFlavor.BYTE_ARRAY.AUTOSENSE};
    }

    @Override
    public boolean isDocFlavorSupported(DocFlavor flavor) {
        return DocFlavor.BYTE_ARRAY.AUTOSENSE.equals(flavor);
    }

    @Override
    public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
    }

    @Override
    public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
    }

    @Override
    public PrintServiceAttributeSet getAttributes() {
        return new HashPrintServiceAttributeSet();
    }

    @Override
    public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
        return null;
    }

    @Override
    public Class<?>[] getSupportedAttributeCategories() {
        return new Class<?>[0];
    }

    @Override
    public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
        return false;
    }

    @Override
    public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
        return null;
    }

    @Override
    public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) {
        return null;
    }

    @Override
    public boolean isAttributeValueSupported(Attribute attrval, DocFlavor flavor, AttributeSet attributes) {
        return false;
    }

    @Override
    public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
        return null;
    }

    @Override
    public ServiceUIFactory getServiceUIFactory() {
        return null;
    }
}
