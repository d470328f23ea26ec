package Util;

import Controler.DAOParametro;
import Model.ParametroVO;

/** Datos de la empresa para el pie de los tickets. */
public class ImprimirTicket {

    public static ParametroVO buscaPar() {
        return DAOParametro.busca();
    }
}
