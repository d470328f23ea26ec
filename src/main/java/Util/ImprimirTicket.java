package Util;

import Controler.DAOPanControl;
import Controler.DAOParametro;
import Model.ParametroVO;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;

/** Datos de la empresa para el pie de los tickets, y la impresion cruda en la impresora de recibos de la PC. */
public class ImprimirTicket {

    public static ParametroVO buscaPar() {
        return DAOParametro.busca();
    }

    /** Manda el texto a la impresora de recibos de esta PC (pancontrol.pc_implegalrecibo); false si no la encuentra. */
    public static boolean imprimir(String texto) {
        String impresora = DAOPanControl.busca().getPc_implegalRecibo().trim();
        for (PrintService service : PrintServiceLookup.lookupPrintServices(null, null)) {
            if (service.getName().toUpperCase().equals(impresora)) {
                try {
                    service.createPrintJob().print(new SimpleDoc(texto.getBytes(), DocFlavor.BYTE_ARRAY.AUTOSENSE, null), null);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
