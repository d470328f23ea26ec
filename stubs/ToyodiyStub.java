/*
 * Stand-in for the VIN page of toyodiy.com, which cannot be reached from here: a small web page server that
 * answers GET /parts/q?vin=CHASIS with the #wMK (make), #wMD (model) and #wYR (year) elements that the purchase
 * screen reads. The values come from the data file beside it (toyodiy-vin.txt: chassis prefix;make;model;month/year).
 * Start: java stubs/ToyodiyStub.java [port, default 8089] [data file]; then set url.toyodiy=http://127.0.0.1:PORT.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ToyodiyStub {

    public static void main(String[] args) throws Exception {
        int puerto = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path datos = Paths.get(args.length > 1 ? args[1] : "stubs/toyodiy-vin.txt");
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        servidor.createContext("/parts/q", intercambio -> {
            String consulta = intercambio.getRequestURI().getRawQuery();
            String vin = consulta == null ? "" : URLDecoder.decode(consulta.replaceFirst("^.*vin=", "").replaceFirst("&.*$", ""),
                    "UTF-8").trim().toUpperCase();
            StringBuilder html = new StringBuilder("<html><body>");
            for (String linea : Files.readAllLines(datos, StandardCharsets.UTF_8)) {
                String[] campo = linea.split(";");
                if (!linea.startsWith("#") && campo.length == 4 && !vin.isEmpty() && vin.startsWith(campo[0])) {
                    html.append("<div id=\"wMK\"><b>Make</b>").append(campo[1]).append("</div><div id=\"wMD\"><b>Model</b>")
                            .append(campo[2]).append("</div><div id=\"wYR\"><b>Year</b>").append(campo[3]).append("</div>");
                    break;
                }
            }
            byte[] cuerpo = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
            intercambio.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            intercambio.sendResponseHeaders(200, cuerpo.length);
            try (OutputStream salida = intercambio.getResponseBody()) {
                salida.write(cuerpo);
            }
        });
        servidor.start();
        System.out.println("ToyodiyStub http://127.0.0.1:" + puerto);
    }
}
