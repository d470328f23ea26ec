/*
 * Opens PostgreSQL connections from settings looked up in three layers, and offers the same lookup
 * to other code through propiedad. The properties file is loaded once, on the first call, under
 * the class lock.
 */
package jdbc;

import Controler.DAOPanControl;
import Model.PanControlVO;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * Conexiones a la base de datos. Los datos de acceso se leen de
 * /conexion.properties; una propiedad de sistema con el mismo nombre la reemplaza.
 */
public class Conexion {

    private static Properties propiedades;

    public static synchronized String propiedad(String clave, String defecto) {
        if (propiedades == null) {
            propiedades = new Properties();
            try (InputStream in = Conexion.class.getResourceAsStream("/conexion.properties")) {
                if (in != null) {
                    propiedades.load(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A system property wins over the file, and the file wins over the default. A missing file
        // leaves only system properties and defaults.
        return System.getProperty(clave, propiedades.getProperty(clave, defecto));
    }

    static Connection conectar(String base) throws SQLException {
        // Each setting tries the base-prefixed key first, then the db.* key, then a literal. With
        // base "db" both keys are the same.
        String host = propiedad(base + ".host", propiedad("db.host", "localhost"));
        String puerto = propiedad(base + ".port", propiedad("db.port", "5432"));
        String nombre = propiedad(base + ".database", propiedad("db.database", "hvn"));
        // stringtype=unspecified makes the PostgreSQL driver send string parameters untyped, so
        // the server infers their type.
        String url = "jdbc:postgresql://" + host + ":" + puerto + "/" + nombre + "?stringtype=unspecified";
        Connection con = DriverManager.getConnection(url, propiedad(base + ".user", propiedad("db.user", "postgres")),
                propiedad(base + ".password", propiedad("db.password", "")));
        try (Statement st = con.createStatement()) {
            // Sets the session so dates are read day-month-year and printed in ISO form.
            st.execute("SET DateStyle = 'ISO, DMY'");
        }
        return con;
    }

    public static Connection conectar() {
        try {
            return conectar("db");
        } catch (SQLException e) {
            e.printStackTrace();
            // On failure, callers get null rather than an exception.
            return null;
        }
    }

    public static PanControlVO getConf() {
        return DAOPanControl.busca();
    }
}
