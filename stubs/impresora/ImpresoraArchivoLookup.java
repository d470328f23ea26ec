package impresora;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

/**
 * STAND-IN: no hay impresora de recibos en esta maquina. Este proveedor de javax.print ofrece una sola
 * impresora, llamada como la configuracion impresora.nombre (TICKETERA), que escribe cada trabajo en un
 * archivo de la carpeta impresora.carpeta (la carpeta temporal). Solo se carga desde target/stubs.
 */
public class ImpresoraArchivoLookup extends PrintServiceLookup {

    private final PrintService impresora = new ImpresoraArchivo();

    @Override
    public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
        return flavor == null || impresora.isDocFlavorSupported(flavor) ? getPrintServices() : new PrintService[0];
    }

    @Override
    public PrintService[] getPrintServices() {
        return new PrintService[]{impresora};
    }

    @Override
    public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
        return new MultiDocPrintService[0];
    }

    @Override
    public PrintService getDefaultPrintService() {
        return impresora;
    }
}
