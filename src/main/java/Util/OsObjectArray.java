package Util;

import java.util.LinkedHashMap;

/** Pares columna-valor para un UPDATE. */
public class OsObjectArray extends LinkedHashMap<String, String> {

    public void add(String columna, String valor) {
        put(columna, valor);
    }
}
