/*
 * Lists every ubicacion_pagare row ordered by up_id, filling one value object per row from the
 * static DB.resultset between DB.conecta and DB.desconecta.
 */
package Controler;

import Model.UbicacionPagareVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/** Los lugares donde se guardan los pagares (ubicacion_pagare). */
public class DAOUbicacionPagare {

    public static List<UbicacionPagareVO> listar() {
        List<UbicacionPagareVO> lista = new ArrayList<UbicacionPagareVO>();
        try {
            DB.conecta();
            DB.executeSQLQuery("select up_id, up_descripcion from ubicacion_pagare order by up_id");
            while (DB.resultset.next()) {
                UbicacionPagareVO ubicacion = new UbicacionPagareVO();
                ubicacion.setCodigo(DB.resultset.getInt("up_id"));
                ubicacion.setUp_descripcion(DB.resultset.getString("up_descripcion"));
                lista.add(ubicacion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs in finally, so the connection is released after a full read and after an
            // exception alike; on error the partly filled list is returned.
            DB.desconecta();
        }
        return lista;
    }
}
