/*
 * Builds contracts, cuota extracts, pagarés, client data sheets and related forms with
 * JasperReports, then shows them in a viewer, prints them, or returns the filled document to
 * another method here. Each method loads compiled templates from /reportes on the classpath and
 * fills each with a parameter map taken from a positional array or from database lookups. It then
 * appends the pages of later fills to the first filled document with addPage. buscaCuotas,
 * runreporteExtracto, totalSaldo, runReportHvnPagare, monedaVenta and the two runRetorno methods
 * produce parts that the contract packet methods merge. A missing or unloadable template ends the
 * whole process through System.exit.
 */
package Util;

import Controler.DAOColor;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOPagoventa;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVehiculo;
import Controler.DAOVenta;
import Controler.DAOVentacred;

import Model.ClienteVO;
import Model.ColorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.NacionalidadVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.VehiculoVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * The class has only two instance fields, ut and the lis list read by the extract data source.
 * Every other value lives in locals, so each public method builds its templates, parameter maps
 * and page merges from scratch on each call.
 */
public class ReportContrato3 {

    private utGen ut = new utGen();

    /**
     * Fills reportcontrato.jasper for one credit. numcredito selects the credit record, whose sale
     * number drives the item lookup and whose client cedula drives the client lookup, while
     * company data comes from DAOParametro. Every value reaches the template as a parameter, never
     * as a data row. The result is shown in a viewer or written to a PDF, depending on the
     * configured preview type.
     */
    public void runReport(int numcredito) {
        try {
            // The path is resolved against the classpath, so the template must be packaged under
            // /reportes; getResource returns null rather than throwing when it is absent.
            URL master = this.getClass().getResource("/reportes/reportcontrato.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                // System.exit stops the whole JVM, not just this report, so a missing template
                // closes the application with status 2.
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                // JRLoader deserializes the compiled .jasper file. A JRException here ends the
                // process with status 3 after printing the cause, so a partly loaded template is
                // never filled.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {

                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);

            }
            // The credit record supplies the sale number, client, totals, cuota count, cuota
            // amount and start date used below. If the lookup yields null, the next call throws
            // and the outer catch ends the method with only a printed message.
            VentacredVO ve = DAOVentacred.BuscaCon(numcredito);

            DAOPagoventa.PagventaSQL("select * from pagoventa where pven_numventa=" + ve.getNumventa() + " and (pven_tipventa=2 or pven_tipventa=3)");
            Map parametro = new HashMap();

            String articulos = "";
            // These are the detail lines of the sale. An empty list leaves articulos as the empty
            // string, and the template receives it unchanged.
            List<VentadetVO> lis = DAOVenta.listaDetalle(ve.getNumventa());

            for (VentadetVO vendet : lis) {
                // Only the detail's product code is used here. The full product record, including
                // the vehicle flag and description, is re-read through DAOProductos.
                ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                // A pro_vehiculo value of 1 treats the item as a vehicle and adds model, brand,
                // color and chassis number, each read through the vehicle record's codes. Any
                // other value writes only the description.
                if (pro.getPro_vehiculo() == 1) {
                    VehiculoVO vei = DAOVehiculo.busca1(pro.getCodorigen());
                    MarcasVO ma = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
                    ColorVO co = DAOColor.buscar1(vei.getVe_color().getCodigo());
                    ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
                    // Each vehicle item appends a block shaped like 'DESC, Modelo: M, Marca: B,
                    // Color: C, Chasis N°: X - '. The brand text is trimmed but not uppercased
                    // here; the final toUpperCase on articulos still covers it.
                    articulos = articulos.concat(pro.getDetalle().trim().toUpperCase() + ", Modelo: " + mo.getMo_descripcion().trim().toUpperCase()
                            + ", Marca: " + ma.getDescripcion().trim() + ", Color: " + co.getCo_descripcion().trim().toUpperCase() + ", Chasis N°: " + vei.getVe_nrochasis().trim().toUpperCase() + " - ");
                } else {
                    // A non-vehicle item adds just its description and the ' - ' separator. A
                    // vehicle followed by one plain item therefore gives 'DESC, ..., Chasis N°: X
                    // - ITEM - ' before trimming.
                    articulos = articulos.concat(pro.getDetalle().trim().toUpperCase() + " - ");
                }

            }

            // This reads the single company parameter record. Its razon, direccion, memo1 and
            // memo2 feed the empresa, dirempresa, representante and caracter parameters further
            // down.
            ParametroVO para = DAOParametro.busca();

            // The client is read again by cedula through the parameterized query below, rather
            // than used as held by the credit record. That query also joins nacionalidad, which
            // supplies the description checked further down.
            ClienteVO cli = buscarClientePorCedula(ve.getCliente().getCedula());

            // The cliente parameter is set only when both nombre and apellido are non-null;
            // otherwise the template gets no value for that key.
            if (cli != null && cli.getNombre() != null) {
                if (cli != null && cli.getApellido() != null) {
                    parametro.put("cliente", cli.getNombre().trim().toUpperCase() + " " + cli.getApellido().trim().toUpperCase());
                }
            }

            // cli is dereferenced here without a null test. A failed lookup, which returns null
            // after showing a dialog, therefore throws a NullPointerException that the outer catch
            // prints, and no report is produced.
            parametro.put("cedula", ut.trim(cli.getCedula()));
            if (cli.getDireccion() != null) {
                parametro.put("direccion", cli.getDireccion().trim().toUpperCase());
            }

            // The estado civil code comes from the client row. Codes 0, 1 and 2 become SOLTERO/A,
            // CASADO/A and VIUDO/A.
            int esci = cli.getCli_escivil();

            // This default is written first so that any other code, for example 3, still yields a
            // value. The default stays lower case as 'soltero/a', while code 0 overwrites it with
            // the upper-case form.
            parametro.put("escivil", "soltero/a");
            if (esci == 0) {
                parametro.put("escivil", "SOLTERO/A");
            }
            if (esci == 1) {
                parametro.put("escivil", "CASADO/A");
            }
            if (esci == 2) {
                parametro.put("escivil", "VIUDO/A");
            }

            // nac_descri comes from a left join, so it is null when the client has no matching
            // nacionalidad row, and this check then skips the parameter. getNacio is non-null only
            // after cargarCliente has run for at least one row.
            if (cli.getNacio().getDescripcion() != null) {
                parametro.put("nacionalidad", cli.getNacio().getDescripcion().trim().toUpperCase());
            }
            if (cli.getTelefono() != null) {
                parametro.put("telefono", cli.getTelefono().trim().toUpperCase());
            }
            if (cli.getLugar() != null) {
                parametro.put("dirtrabajo", cli.getLugar().trim().toUpperCase());
            }
            // Each company field is optional. A null value leaves the matching parameter unset
            // instead of passing an empty string.
            if (para.getRazon() != null) {
                parametro.put("empresa", para.getRazon().trim().toUpperCase());
            }
            if (para.getDireccion() != null) {
                parametro.put("dirempresa", para.getDireccion().trim().toUpperCase());
            }
            if (para.getMemo1() != null) {
                parametro.put("representante", para.getMemo1().trim().toUpperCase());
            }
            if (para.getMemo2() != null) {
                parametro.put("caracter", para.getMemo2().trim().toUpperCase());
            }

            // trim removes the trailing space of the last ' - ' separator, so two items give 'A -
            // B -'. toUpperCase also covers the brand text that was appended without a case
            // change.
            parametro.put("articulos", articulos.trim().toUpperCase());

            // Each amount is passed twice. The display form goes through ut.redondeo, and the
            // words form goes through ut.redondeoCompleto, String.valueOf, Long.parseLong and
            // n.toLetras.
            parametro.put("totalventa", ut.redondeo(ve.getTotalcredit()));
            NtoLetras n = new NtoLetras();
            // Long.parseLong accepts only an integer literal. This works only when String.valueOf
            // of the ut.redondeoCompleto result has no decimal point or exponent; otherwise a
            // NumberFormatException reaches the outer catch and no report appears.
            parametro.put("totalventaletras", n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(ve.getTotalcredit())))));

            parametro.put("totalentrega", ut.redondeo(ve.getInientrega()));
            parametro.put("totalentregaletra", n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(ve.getInientrega())))));
            // Saldo is total credit minus the initial entrega, for example 12000000 - 2000000 =
            // 10000000. The same difference is computed again for its words form on the next line.
            parametro.put("totalsaldo", ut.redondeo(ve.getTotalcredit() - ve.getInientrega()));
            // Only the saldo and per-cuota words get this fixed run of leading spaces; the total
            // and entrega words are passed without it.
            parametro.put("totalsaldoletra", "                                                        " + n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(ve.getTotalcredit() - ve.getInientrega())))));

            // numcuotas and montoxcuota describe the repayment plan. fechavencimiento is taken
            // from the credit's start date, getFechaini, not from any cuota's own due date.
            parametro.put("numcuotas", String.valueOf(ve.getCantcuota()));
            parametro.put("montoxcuota", ut.redondeo(ve.getMontoxcuo()));
            parametro.put("montoxcuotaletra", "                                                        " + n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(ve.getMontoxcuo())))));
            parametro.put("fechavencimiento", ve.getFechaini());

            // Preview type 0 opens the viewer, and 1 exports a PDF and opens that file. Any other
            // value fills nothing, and the method ends without output.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                // new JREmptyDataSource() yields one empty record, so the detail band prints once
                // and every visible value comes from the parameter map.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                // Passing false disables exit-on-close, so closing the viewer window leaves the
                // application running.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("Contrato Venta");
                // APPLICATION_EXCLUDE keeps the viewer usable while an application-modal dialog of
                // the program is open.
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
                jviewer.setVisible(true);

            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                // The file stem is the current date with slashes removed, followed by the time
                // with colons removed. Two exports in the same second therefore target the same
                // path.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                //export to pdf file
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");

                try {
                    File path = new File("c:/REPORTES/rep" + hora + ".pdf");
                    // Desktop.open hands the PDF to the system's default application for that
                    // type. An IOException here is ignored, and the exported file stays on disk.
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {
                }
            }
        } catch (Exception j) {
            // Any exception from the lookups, number parsing or filling ends here with a console
            // message. The caller receives no signal that the report failed.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Runs the given SELECT through DB and maps its rows into one ClienteVO. The query must return
     * every column cargarCliente reads, including nac_descri, so a query without the nacionalidad
     * join fails in the mapping and returns null.
     */
    public static ClienteVO buscarClienteSQL(String SQL) {
        ClienteVO clienteres = null;
        try {
            DB.conecta();
            // The object is created before the query runs. A query with no rows therefore returns
            // a ClienteVO with nothing set, not null.
            clienteres = new ClienteVO();
            DB.executeSQLQuery(SQL);
            ResultSet resultset = DB.resultset;
            // Every row overwrites the same object, so with several matches the result holds the
            // last row read.
            while (resultset.next()) {
                cargarCliente(resultset, clienteres);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cliente " + e);
            e.printStackTrace();
            // On any failure the user sees a dialog and the caller gets null; the finally block
            // still calls DB.desconecta in both cases.
            clienteres = null;
        } finally {
            DB.desconecta();
        }
        return clienteres;
    }

    /**
     * Uses the same mapping as buscarClienteSQL, but binds cedula as a parameter.
     * try-with-resources closes the connection, statement and result set even when the mapping
     * throws.
     */
    private static ClienteVO buscarClientePorCedula(String cedula) {
        ClienteVO clienteres = null;
        // The left join keeps clients that have no nationality; for them nac_descri is null.
        String sql = "select * from clientes left join nacionalidad on nac_cod=cli_nacion where cli_cedula=?";
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            clienteres = new ClienteVO();
            ps.setString(1, cedula);
            try (ResultSet resultset = ps.executeQuery()) {
                // With duplicate cedulas the last row wins, because each row overwrites the same
                // object. When no row matches, the empty ClienteVO created above is returned.
                while (resultset.next()) {
                    cargarCliente(resultset, clienteres);
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cliente " + e);
            e.printStackTrace();
            // Any failure is shown in a dialog and turned into a null result. This includes a
            // NullPointerException from trimming a NULL column in cargarCliente.
            clienteres = null;
        }
        return clienteres;
    }

    /**
     * Copies one row into clienteres. Most string columns are trimmed, so a SQL NULL in any of
     * them throws a NullPointerException to the caller. cli_cedula, nac_descri and cli_esci are
     * stored untrimmed and may stay null.
     */
    private static void cargarCliente(ResultSet resultset, ClienteVO clienteres) throws SQLException {
                clienteres.setCodigo(resultset.getInt("cli_cod"));
                clienteres.setNombre(resultset.getString("cli_nombre").trim());
                clienteres.setApellido(resultset.getString("cli_apelli").trim());
                clienteres.setCedula(resultset.getString("cli_cedula"));
                clienteres.setDireccion(resultset.getString("cli_direc").trim());
                clienteres.setTelefono(resultset.getString("cli_tel").trim());
                clienteres.setTelefono2(resultset.getString("cli_telab").trim());
                clienteres.setNacionalidad(resultset.getInt("cli_nacion"));
                // A new NacionalidadVO is created for each row, so getNacio is never null once
                // this method has run on the object.
                clienteres.setNacio(new NacionalidadVO());
                clienteres.getNacio().setDescripcion(resultset.getString("nac_descri"));
                clienteres.setRuc(resultset.getString("cli_ruc").trim());
                clienteres.setDiv(resultset.getString("cli_dv").trim());
                clienteres.setLugar(resultset.getString("cli_lug").trim());
                clienteres.setCredito(resultset.getDouble("cli_credit"));
                clienteres.setCreanterior(resultset.getDouble("cli_creant"));
                clienteres.setSaldoanterior(resultset.getDouble("cli_deusal"));
                clienteres.setSaldo(resultset.getDouble("cli_sal"));
                clienteres.setCodeudor(resultset.getString("cli_esposa").trim());
                clienteres.setCoddireccion(resultset.getString("cli_esdir").trim());
                clienteres.setTelcodeudor(resultset.getString("cli_estel").trim());
                // The codeudor cedula is read from cli_esci without trimming, while the other
                // codeudor columns just above are trimmed.
                clienteres.setCedcodeudor(resultset.getString("cli_esci"));
                clienteres.setFechacre(resultset.getString("cli_fecre").trim());
                clienteres.setCodzona(resultset.getInt("cli_zona"));
                clienteres.setCorreo(resultset.getString("cli_correo").trim());
                clienteres.setFnacimiento(resultset.getString("cli_naci").trim());
                clienteres.setVendedor(resultset.getInt("cli_vendedor"));
                // cli_escivil is read with getInt, which returns 0 for a SQL NULL; runReport then
                // shows such a client as SOLTERO/A.
                clienteres.setCli_escivil(resultset.getInt("cli_escivil"));
    }

    /**
     * Assembles the full contract packet in one JasperPrint. It holds the cover, three contract
     * pages and the cuota extract with the signature image, then the same set again without it.
     * When terceros is 0 it adds the client data sheet, then always the pagaré pages, then the
     * signature-variation page when terceros is 0. vistaprevia 1 opens a viewer; any other value
     * prints at once.
     */
    public void runReporthvnCabeceraMayor(String[] datos, String[] datos_pagare, List<VentacoutVO> listacuotpagare, String[] datos_ficha, int tipo, int vistaprevia, int terceros) {
        // This is resolved outside the try block. A missing firmadigital.png therefore throws a
        // NullPointerException straight to the caller before any template is loaded.
        String rutaImagen = this.getClass().getResource("/graficos/firmadigital.png").toString();
        try {
            // reporteContrato1 is the cover. It is filled twice from the same map, once for each
            // copy of the contract.
            URL master = this.getClass().getResource("/reportes/reporteContrato1.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            // Cover parameters come from datos[2], [21], [26], [25], [24] and [32]. The cliente,
            // empresa and cliente2 values are uppercased; the other three pass through unchanged.
            parametro.put("cliente", datos[2].toUpperCase());
            parametro.put("empresa", datos[21].toUpperCase());
            parametro.put("fecha", datos[26]);

            parametro.put("directorio", datos[25]);
            parametro.put("nombre", datos[24]);
            parametro.put("cliente2", datos[32].toUpperCase());

            URL master1 = this.getClass().getResource("/reportes/reporteContrato22DatosTituloMayor.jasper");
            System.out.println("master " + master1);
            if (master1 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport1 = null;
            try {
                masterReport1 = (JasperReport) JRLoader.loadObject(master1);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro1 = new HashMap();

            // The contract page reads the positional datos layout shared with the other String[]
            // contract methods. [2] is comprador and [3] its cedula, [1] is fecha, [10] to [18]
            // hold the detail and amount texts, [19] the codeudor text and [21] to [23] the
            // company fields.
            parametro1.put("comprador", datos[2].toUpperCase());
            parametro1.put("cedulacomprador", datos[3]);
            parametro1.put("fecha", datos[1]);
            // detalle is always blank; the item text reaches this template only through detalle1
            // and detalle2.
            parametro1.put("detalle", "");
            parametro1.put("detalle1", datos[10]);
            parametro1.put("detalle2", datos[11]);
            parametro1.put("totalventa", datos[12]);
            parametro1.put("entrega", datos[13]);
            parametro1.put("saldo", datos[14]);
            parametro1.put("saldo1", datos[15]);
            parametro1.put("pagare", datos[16]);
            parametro1.put("pagare1", datos[17]);
            parametro1.put("vencimiento", datos[18]);
            // datos[19] feeds both codeudor and esposo, while esposocodeudor here reads datos[7].
            // runReporthvn and the contado and compra methods fill esposocodeudor from datos[19]
            // instead.
            parametro1.put("codeudor", datos[19]);
            parametro1.put("esposo", datos[19]);
            parametro1.put("esposocodeudor", datos[7]);
            parametro1.put("empresa", datos[21].toUpperCase());
            parametro1.put("propietario", datos[22].toUpperCase());
            parametro1.put("ruc", datos[23].toUpperCase());
            // Indexes 28 to 31 are each used twice: uppercased for rucpro, vendedor,
            // cedulavendedor and nacionalidad, and unchanged for titulo, primera, segunda and
            // tercera. datos[32] likewise feeds both estado here and cliente2 on the cover.
            parametro1.put("rucpro", datos[28].toUpperCase());
            parametro1.put("vendedor", datos[29].toUpperCase());
            parametro1.put("cedulavendedor", datos[30].toUpperCase());
            parametro1.put("nacionalidad", datos[31].toUpperCase());

            parametro1.put("estado", datos[32].toUpperCase());
            parametro1.put("titulo", datos[28]);
            parametro1.put("primera", datos[29]);
            parametro1.put("segunda", datos[30]);
            parametro1.put("tercera", datos[31]);
            // The signature image URL is set for the first copy only; the entry is cleared to null
            // before the second copy is filled.
            parametro1.put("imagen", rutaImagen);

            // reporteContrato33 receives nothing but the image, so its first copy shows the
            // signature and its second copy does not.
            URL master2 = this.getClass().getResource("/reportes/reporteContrato33.jasper");
            System.out.println("master " + master2);
            if (master2 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport2 = null;
            try {
                masterReport2 = (JasperReport) JRLoader.loadObject(master2);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }
            Map parametro2 = new HashMap();
            parametro2.put("imagen", rutaImagen);

            URL master3 = this.getClass().getResource("/reportes/reporteContrato443firmadigital.jasper");
            System.out.println("master " + master3);
            if (master3 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport3 = null;
            try {
                masterReport3 = (JasperReport) JRLoader.loadObject(master3);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            // The signature page gets client, company, datos[27] as ultimo, the second client line
            // and the codeudor text chosen below, plus the image for the first copy.
            Map parametro3 = new HashMap();
            parametro3.put("imagen", rutaImagen);
            parametro3.put("cliente", datos[2].toUpperCase());
            parametro3.put("empresa", datos[21].toUpperCase());
            parametro3.put("ultimo", datos[27]);
            parametro3.put("cliente2", datos[32].toUpperCase());

            // When datos[19] trimmed equals this exact run of asterisks, the codeudor line is left
            // empty. Any other text, including a run of a different length, is printed uppercased.
            if (datos[19].trim().equals("********************************************")) {
                parametro3.put("codeudor", "");
            } else {
                parametro3.put("codeudor", datos[19].toUpperCase());
            }

            // This is assigned later from datos_ficha by one of the two runRetorno methods,
            // depending on tipo.
            JasperPrint jasperPrint6 = null;

            URL master4 = this.getClass().getResource("/reportes/variacionfirma.jasper");
            System.out.println("master " + master4);
            if (master4 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport4 = null;
            try {
                masterReport4 = (JasperReport) JRLoader.loadObject(master4);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            // The signature-variation page takes the client name from datos[2], the cedula from
            // datos_pagare[3] and the contract date from datos[1].
            Map parametro4 = new HashMap();
            parametro4.put("nombre", datos[2].toUpperCase());
            parametro4.put("cedula", datos_pagare[3]);
            parametro4.put("fecha", datos[1]);

            // Fill order matters for the shared maps. fillReport reads parameter values at fill
            // time, so each image-bearing page is filled before its map's imagen entry is set to
            // null.
            JasperPrint jasperPrintCaratula = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperPrint jasperPrint1 = JasperFillManager.fillReport(masterReport1, parametro1, new JREmptyDataSource());
            JasperPrint jasperPrint2 = JasperFillManager.fillReport(masterReport2, parametro2, new JREmptyDataSource());
            JasperPrint jasperPrint3 = JasperFillManager.fillReport(masterReport3, parametro3, new JREmptyDataSource());
            // The two extracts come from two separate buscaCuotas calls with the same credit
            // number datos[33]. The query runs twice, and each copy has its own filled pages.
            JasperPrint jasperPrint4 = buscaCuotas(datos[33], datos[2].toUpperCase(), datos[3]);
            // datos_pagare[0] must hold the sale number, because runReportHvnPagare passes it to
            // monedaVenta to get the currency prefix.
            JasperPrint jasperPrintPagare = runReportHvnPagare(datos_pagare, listacuotpagare);
            // The second cover is filled from the unchanged cover map, so it matches the first
            // one.
            JasperPrint jasperPrint7 = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            // imagen is set to null rather than removed. The second copy then renders without the
            // signature image but keeps every other value of the first fill.
            parametro1.put("imagen", null);
            JasperPrint jasperPrint8 = JasperFillManager.fillReport(masterReport1, parametro1, new JREmptyDataSource());
            parametro2.put("imagen", null);
            JasperPrint jasperPrint9 = JasperFillManager.fillReport(masterReport2, parametro2, new JREmptyDataSource());
            parametro3.put("imagen", null);
            JasperPrint jasperPrint10 = JasperFillManager.fillReport(masterReport3, parametro3, new JREmptyDataSource());
            JasperPrint jasperPrint11 = buscaCuotas(datos[33], datos[2].toUpperCase(), datos[3]);
            JasperPrint jasperPrint12 = JasperFillManager.fillReport(masterReport4, parametro4, new JREmptyDataSource());
            // tipo 0 selects the natural-person data sheet and any other value the legal-entity
            // one. The sheet is built even when terceros later keeps it out of the document.
            if (tipo == 0) {
                jasperPrint6 = runRetornoReportPersonaFisica(datos_ficha);
            } else {
                jasperPrint6 = runRetornoReportPersonaJuridica(datos_ficha);
            }

            // Pages are appended to the filled cover, so jasperPrintCaratula becomes the whole
            // document. Only page 0 is taken from the contract, cover-copy and variation prints,
            // so overflow pages from those templates are dropped. The extract, data-sheet and
            // pagaré prints contribute all their pages.
            JRPrintPage pagina;
            pagina = jasperPrint1.getPages().get(0);
            jasperPrintCaratula.addPage(pagina);
            pagina = jasperPrint2.getPages().get(0);
            jasperPrintCaratula.addPage(pagina);
            pagina = jasperPrint3.getPages().get(0);
            jasperPrintCaratula.addPage(pagina);
            // The extract can span several pages when the credit has many cuotas; each page is
            // copied in order.
            for (int i = 0; i < jasperPrint4.getPages().size(); i++) {
                pagina = jasperPrint4.getPages().get(i);
                jasperPrintCaratula.addPage(pagina);
            }

            pagina = jasperPrint7.getPages().get(0);
            jasperPrintCaratula.addPage(pagina);
            pagina = jasperPrint8.getPages().get(0);
            jasperPrintCaratula.addPage(pagina);
            pagina = jasperPrint9.getPages().get(0);
            jasperPrintCaratula.addPage(pagina);
            pagina = jasperPrint10.getPages().get(0);
            jasperPrintCaratula.addPage(pagina);
            for (int i = 0; i < jasperPrint11.getPages().size(); i++) {
                pagina = jasperPrint11.getPages().get(i);
                jasperPrintCaratula.addPage(pagina);
            }

            // terceros 0 adds the client data sheet here. Any other value leaves it out, along
            // with the signature-variation page appended after the pagaré.
            if (terceros == 0) {

                for (int i = 0; i < jasperPrint6.getPages().size(); i++) {
                    pagina = jasperPrint6.getPages().get(i);
                    jasperPrintCaratula.addPage(pagina);
                }
            }
            // The pagaré pages are always added. If runReportHvnPagare returned null, getPages
            // throws, and the outer catch stops the method before viewing or printing.
            for (int i = 0; i < jasperPrintPagare.getPages().size(); i++) {
                pagina = jasperPrintPagare.getPages().get(i);
                jasperPrintCaratula.addPage(pagina);
            }

            if (terceros == 0) {
                pagina = jasperPrint12.getPages().get(0);
                jasperPrintCaratula.addPage(pagina);
            }
            // vistaprevia 1 shows the packet. Any other value sends it to the default printer,
            // because false suppresses the print dialog.
            if (vistaprevia == 1) {
                JasperViewer jviewer = new JasperViewer(jasperPrintCaratula, false);
                jviewer.setTitle("Contrato Venta");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else {
                try {
                    // A JRException while printing is only written to the console; the document
                    // has already been built by then.
                    JasperPrintManager.printReport(jasperPrintCaratula, false);

                } catch (JRException e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Builds the same packet as runReporthvnCabeceraMayor, always with the client data sheet and
     * without the signature-variation page or a terceros switch. It then interleaves a back side
     * after every page for double-sided printing. A seal page goes behind the contract pages of
     * both copies, and a blank page goes behind everything else.
     */
    public void runReporthvnCabeceraMayorDobleCara(String[] datos, String[] datos_pagare, List<VentacoutVO> listacuotpagare, String[] datos_ficha, int tipo, int vistaprevia) {
        String rutaImagen = this.getClass().getResource("/graficos/firmadigital.png").toString();
        try {
            // The seal and blank-page templates are filled once with no parameters, and only their
            // first page is kept. Those same two page objects are then added again and again as
            // back sides.
            URL masterSello = this.getClass().getResource("/reportes/reporteSello.jasper");
            URL masterBlanco = this.getClass().getResource("/reportes/reporteHojaBlanca.jasper");
            JasperReport masterReportSello = null;
            JasperReport masterReportBlanco = null;
            try {
                masterReportSello = (JasperReport) JRLoader.loadObject(masterSello);
                masterReportBlanco = (JasperReport) JRLoader.loadObject(masterBlanco);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }
            // A new HashMap per fill means these two templates receive no parameters at all.
            JasperPrint jasperSello = JasperFillManager.fillReport(masterReportSello, new HashMap(), new JREmptyDataSource());
            JasperPrint jasperBlanco = JasperFillManager.fillReport(masterReportBlanco, new HashMap(), new JREmptyDataSource());
            JRPrintPage paginaSello = jasperSello.getPages().get(0);
            JRPrintPage paginaBlanca = jasperBlanco.getPages().get(0);

            URL master = this.getClass().getResource("/reportes/reporteContrato1.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            parametro.put("cliente", datos[2].toUpperCase());
            parametro.put("empresa", datos[21].toUpperCase());
            parametro.put("fecha", datos[26]);

            parametro.put("directorio", datos[25]);
            parametro.put("nombre", datos[24]);
            parametro.put("cliente2", datos[32].toUpperCase());

            URL master1 = this.getClass().getResource("/reportes/reporteContrato22DatosTituloMayor.jasper");
            System.out.println("master " + master1);
            if (master1 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport1 = null;
            try {
                masterReport1 = (JasperReport) JRLoader.loadObject(master1);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro1 = new HashMap();

            // datos is read the same way as in runReporthvnCabeceraMayor, including esposocodeudor
            // from datos[7], so both methods expect the same array layout.
            parametro1.put("comprador", datos[2].toUpperCase());
            parametro1.put("cedulacomprador", datos[3]);
            parametro1.put("fecha", datos[1]);
            parametro1.put("detalle", "");
            parametro1.put("detalle1", datos[10]);
            parametro1.put("detalle2", datos[11]);
            parametro1.put("totalventa", datos[12]);
            parametro1.put("entrega", datos[13]);
            parametro1.put("saldo", datos[14]);
            parametro1.put("saldo1", datos[15]);
            parametro1.put("pagare", datos[16]);
            parametro1.put("pagare1", datos[17]);
            parametro1.put("vencimiento", datos[18]);
            parametro1.put("codeudor", datos[19]);
            parametro1.put("esposo", datos[19]);
            parametro1.put("esposocodeudor", datos[7]);
            parametro1.put("empresa", datos[21].toUpperCase());
            parametro1.put("propietario", datos[22].toUpperCase());
            parametro1.put("ruc", datos[23].toUpperCase());
            parametro1.put("rucpro", datos[28].toUpperCase());
            parametro1.put("vendedor", datos[29].toUpperCase());
            parametro1.put("cedulavendedor", datos[30].toUpperCase());
            parametro1.put("nacionalidad", datos[31].toUpperCase());

            parametro1.put("estado", datos[32].toUpperCase());
            parametro1.put("titulo", datos[28]);
            parametro1.put("primera", datos[29]);
            parametro1.put("segunda", datos[30]);
            parametro1.put("tercera", datos[31]);
            parametro1.put("imagen", rutaImagen);

            URL master2 = this.getClass().getResource("/reportes/reporteContrato33.jasper");
            System.out.println("master " + master2);
            if (master2 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport2 = null;
            try {
                masterReport2 = (JasperReport) JRLoader.loadObject(master2);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }
            Map parametro2 = new HashMap();
            parametro2.put("imagen", rutaImagen);

            URL master3 = this.getClass().getResource("/reportes/reporteContrato443firmadigital.jasper");
            System.out.println("master " + master3);
            if (master3 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport3 = null;
            try {
                masterReport3 = (JasperReport) JRLoader.loadObject(master3);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro3 = new HashMap();
            parametro3.put("imagen", rutaImagen);
            parametro3.put("cliente", datos[2].toUpperCase());
            parametro3.put("empresa", datos[21].toUpperCase());
            parametro3.put("ultimo", datos[27]);
            parametro3.put("cliente2", datos[32].toUpperCase());

            if (datos[19].trim().equals("********************************************")) {
                parametro3.put("codeudor", "");
            } else {
                parametro3.put("codeudor", datos[19].toUpperCase());
            }
            ///// reporte final
            JasperPrint jasperPrint6 = null;
            // The first copy and its extract are filled with the signature image before the three
            // imagen entries are cleared for the second copy.
            JasperPrint jasperPrintCaratula = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperPrint jasperPrint1 = JasperFillManager.fillReport(masterReport1, parametro1, new JREmptyDataSource());
            JasperPrint jasperPrint2 = JasperFillManager.fillReport(masterReport2, parametro2, new JREmptyDataSource());
            JasperPrint jasperPrint3 = JasperFillManager.fillReport(masterReport3, parametro3, new JREmptyDataSource());
            JasperPrint jasperPrint4 = buscaCuotas(datos[33], datos[2].toUpperCase(), datos[3]);
            JasperPrint jasperPrintPagare = runReportHvnPagare(datos_pagare, listacuotpagare);

            JasperPrint jasperPrint7 = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            parametro1.put("imagen", null);
            JasperPrint jasperPrint8 = JasperFillManager.fillReport(masterReport1, parametro1, new JREmptyDataSource());
            parametro2.put("imagen", null);
            JasperPrint jasperPrint9 = JasperFillManager.fillReport(masterReport2, parametro2, new JREmptyDataSource());
            parametro3.put("imagen", null);
            JasperPrint jasperPrint10 = JasperFillManager.fillReport(masterReport3, parametro3, new JREmptyDataSource());
            JasperPrint jasperPrint11 = buscaCuotas(datos[33], datos[2].toUpperCase(), datos[3]);
            // Unlike runReporthvnCabeceraMayor, there is no terceros flag here: the data sheet
            // chosen by tipo is always appended.
            if (tipo == 0) {
                jasperPrint6 = runRetornoReportPersonaFisica(datos_ficha);
            } else {
                jasperPrint6 = runRetornoReportPersonaJuridica(datos_ficha);
            }

            // Page order in jasperPrintCaratula: index 0 is the cover and 1 to 3 the contract
            // pages, then the E extract pages, the cover copy, the three contract pages again, the
            // extract copy, the data sheet and the pagaré.
            JRPrintPage pagina;
            pagina = jasperPrint1.getPages().get(0);
            jasperPrintCaratula.addPage(pagina);
            pagina = jasperPrint2.getPages().get(0);
            jasperPrintCaratula.addPage(pagina);
            pagina = jasperPrint3.getPages().get(0);
            jasperPrintCaratula.addPage(pagina);
            for (int i = 0; i < jasperPrint4.getPages().size(); i++) {
                pagina = jasperPrint4.getPages().get(i);
                jasperPrintCaratula.addPage(pagina);
            }

            pagina = jasperPrint7.getPages().get(0);
            jasperPrintCaratula.addPage(pagina);
            pagina = jasperPrint8.getPages().get(0);
            jasperPrintCaratula.addPage(pagina);
            pagina = jasperPrint9.getPages().get(0);
            jasperPrintCaratula.addPage(pagina);
            pagina = jasperPrint10.getPages().get(0);
            jasperPrintCaratula.addPage(pagina);
            for (int i = 0; i < jasperPrint11.getPages().size(); i++) {
                pagina = jasperPrint11.getPages().get(i);
                jasperPrintCaratula.addPage(pagina);
            }

            for (int i = 0; i < jasperPrint6.getPages().size(); i++) {
                pagina = jasperPrint6.getPages().get(i);
                jasperPrintCaratula.addPage(pagina);
            }
            for (int i = 0; i < jasperPrintPagare.getPages().size(); i++) {
                pagina = jasperPrintPagare.getPages().get(i);
                jasperPrintCaratula.addPage(pagina);
            }
            // cantpag counts every front page; the output has twice that many pages because each
            // front gets one back side.
            int cantpag = jasperPrintCaratula.getPages().size();
            // The final document starts as a fresh fill of the cover, which already supplies front
            // page 0. That is why index 0 in the loop adds only a blank back instead of copying
            // page 0 of jasperPrintCaratula.
            JasperPrint jasperFinal = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JRPrintPage anverso;
            // cada página va seguida de un reverso: sello en las páginas 1-3 y 6-8 (corridas por cada hoja de más del primer extracto), hoja en blanco en las demás
            int extra = jasperPrint4.getPages().size() - 1;
            // extra shifts the second group of seal positions by the surplus pages of the first
            // extract. With a two-page extract, E = 2 and extra = 1: pages 4 and 5 are the
            // extract, 6 is the cover copy, and 7, 8 and 9 are the copied contract pages that get
            // seals.
            for (int i = 0; i < cantpag; i++) {
                if (i == 0) {
                    // This adds the blank back of the cover that the fresh fill already placed as
                    // page 0 of jasperFinal.
                    jasperFinal.addPage(paginaBlanca);
                } else {
                    anverso = jasperPrintCaratula.getPages().get(i);
                    jasperFinal.addPage(anverso);
                    // With a one-page extract, extra = 0 and seals follow pages 1, 2, 3, 6, 7 and
                    // 8. These offsets hold only when the cover fill produced exactly one page.
                    // For 18 front pages the result has 36 pages: cover, blank, then 17
                    // front-and-back pairs.
                    if (i == 1 || i == 2 || i == 3 || i == 6 + extra || i == 7 + extra || i == 8 + extra) {
                        jasperFinal.addPage(paginaSello);
                    } else {
                        jasperFinal.addPage(paginaBlanca);
                    }

                }
            }
            // vistaprevia 1 shows the interleaved document; any other value prints it without a
            // dialog.
            if (vistaprevia == 1) {
                JasperViewer jviewer = new JasperViewer(jasperFinal, false);
                jviewer.setTitle("Contrato Venta");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else {
                try {
                    JasperPrintManager.printReport(jasperFinal, false);

                } catch (JRException e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * A simpler contract: the cover, the first page of reporteContrato22Datos, reporteContrato33
     * with an empty map, reporteContrato44 and every extract page, always opened in the viewer. No
     * signature image, pagaré or data sheet is involved.
     */
    public void runReporthvn(String[] datos) {
        try {
            URL master = this.getClass().getResource("/reportes/reporteContrato1.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            parametro.put("cliente", datos[2].toUpperCase());
            parametro.put("empresa", datos[21].toUpperCase());
            parametro.put("fecha", datos[26]);

            parametro.put("directorio", datos[25]);
            parametro.put("nombre", datos[24]);
            parametro.put("cliente2", datos[32].toUpperCase());

            // This method uses reporteContrato22Datos, not the TituloMayor variant used by the two
            // packet methods above.
            URL master1 = this.getClass().getResource("/reportes/reporteContrato22Datos.jasper");
            System.out.println("master " + master1);
            if (master1 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport1 = null;
            try {
                masterReport1 = (JasperReport) JRLoader.loadObject(master1);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro1 = new HashMap();

            parametro1.put("comprador", datos[2].toUpperCase());
            parametro1.put("cedulacomprador", datos[3]);
            parametro1.put("fecha", datos[1]);
            parametro1.put("detalle", "");
            parametro1.put("detalle1", datos[10]);
            parametro1.put("detalle2", datos[11]);
            parametro1.put("totalventa", datos[12]);
            parametro1.put("entrega", datos[13]);
            parametro1.put("saldo", datos[14]);
            parametro1.put("saldo1", datos[15]);
            parametro1.put("pagare", datos[16]);
            parametro1.put("pagare1", datos[17]);
            parametro1.put("vencimiento", datos[18]);
            parametro1.put("codeudor", datos[19]);
            parametro1.put("esposo", datos[19]);
            // In this method esposocodeudor repeats datos[19].
            parametro1.put("esposocodeudor", datos[19]);
            parametro1.put("empresa", datos[21].toUpperCase());
            parametro1.put("propietario", datos[22].toUpperCase());
            parametro1.put("ruc", datos[23].toUpperCase());
            parametro1.put("rucpro", datos[28].toUpperCase());
            parametro1.put("vendedor", datos[29].toUpperCase());
            parametro1.put("cedulavendedor", datos[30].toUpperCase());
            parametro1.put("nacionalidad", datos[31].toUpperCase());

            parametro1.put("estado", datos[32].toUpperCase());
            parametro1.put("titulo", datos[28]);
            parametro1.put("primera", datos[29]);
            parametro1.put("segunda", datos[30]);
            parametro1.put("tercera", datos[31]);

            URL master2 = this.getClass().getResource("/reportes/reporteContrato33.jasper");
            System.out.println("master " + master2);
            if (master2 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport2 = null;
            try {
                masterReport2 = (JasperReport) JRLoader.loadObject(master2);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }
            Map parametro2 = new HashMap();

            URL master3 = this.getClass().getResource("/reportes/reporteContrato44.jasper");
            System.out.println("master " + master3);
            if (master3 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport3 = null;
            try {
                masterReport3 = (JasperReport) JRLoader.loadObject(master3);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro3 = new HashMap();
            parametro3.put("cliente", datos[2].toUpperCase());
            parametro3.put("empresa", datos[21].toUpperCase());
            parametro3.put("ultimo", datos[27]);
            parametro3.put("cliente2", datos[32].toUpperCase());

            // Any datos[19] other than the asterisk run puts a fixed label text on the signature
            // page instead of the codeudor's name.
            if (datos[19].trim().equals("********************************************")) {
                parametro3.put("codeudor", "");
            } else {
                parametro3.put("codeudor", "------------------------Co-DEUDOR");
            }
            ///// reporte final

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperPrint jasperPrint1 = JasperFillManager.fillReport(masterReport1, parametro1, new JREmptyDataSource());
            JasperPrint jasperPrint2 = JasperFillManager.fillReport(masterReport2, parametro2, new JREmptyDataSource());
            JasperPrint jasperPrint3 = JasperFillManager.fillReport(masterReport3, parametro3, new JREmptyDataSource());
            // datos[33] must be the numeric credit number. buscaCuotas parses it with
            // Long.parseLong and returns null when that fails, which makes the page loop below
            // throw into the outer catch.
            JasperPrint jasperPrint4 = buscaCuotas(datos[33], datos[2].toUpperCase(), datos[3]);

            JRPrintPage pagina;
            pagina = jasperPrint1.getPages().get(0);
            jasperPrint.addPage(pagina);
            pagina = jasperPrint2.getPages().get(0);
            jasperPrint.addPage(pagina);

            pagina = jasperPrint3.getPages().get(0);
            jasperPrint.addPage(pagina);
            for (int i = 0; i < jasperPrint4.getPages().size(); i++) {
                pagina = jasperPrint4.getPages().get(i);
                jasperPrint.addPage(pagina);
            }

            {
                // The braces around this block carry no condition, so the viewer always opens once
                // the pages are merged.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("Contrato Venta");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            }
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Builds the cuota extract for one credit. It reads the credit's non-deleted cuotas in cuota
     * order, formats each row and counts the numbered cuotas. It then gets the totals line from
     * totalSaldo and fills reportExtracto through runreporteExtracto. It returns null when
     * parsing, the query or the fill fails.
     */
    private JasperPrint buscaCuotas(String numerocredito, String nombre, String ci) {
        JasperPrint extracto = null;
        // estado and saldo are computed in SQL. vcta_pagado 0 reads PENDIENTE and any other value
        // CANCELADO, and saldo is total minus entrega per cuota, for example 500000 - 200000 =
        // 300000.
        String sql = "SELECT vcta_totcuota as total , vcta_entrega as entrega,  vcta_numcuota as nrocuota,  vcta_fechavenci as vencimiento ,  case when vcta_pagado = 0 then 'PENDIENTE' else 'CANCELADO' END AS estado , vcta_totcuota - vcta_entrega as saldo FROM vencuota WHERE vcta_borrado = 0 and  vcta_nrocredito = ? order by vcta_numcuota";
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {

            int totalcuota = 0;

            // trim allows surrounding spaces. Any non-digit text throws NumberFormatException,
            // which is caught below, so the method returns null.
            ps.setLong(1, Long.parseLong(numerocredito.trim()));
            // The ResultSet is not in the resource list, but JDBC closes it when the
            // PreparedStatement is closed at the end of the try.
            ResultSet resultset = ps.executeQuery();
            List<String[]> listado = new ArrayList<>();
            while (resultset.next()) {
                double total = resultset.getDouble("total");
                double entrega = resultset.getDouble("entrega");
                String nrocuota = resultset.getString("nrocuota");
                String vencimiento = resultset.getString("vencimiento");
                String estado = resultset.getString("estado");
                double saldo = resultset.getDouble("saldo");

                // Cuota number 0 is listed but not counted, so rows 0, 1, 2 and 3 give totalcuota
                // = 3. That count becomes the denominator shown beside each cuota number.
                if (nrocuota.equals("0") == false) {
                    totalcuota++;
                }
                // Row layout used by the extract data source: [0] total, [1] entrega, [2] cuota
                // number, [3] due date, [4] estado, [5] saldo. The three amounts pass through
                // ut.cambDecimal.
                String[] datos = new String[]{ut.cambDecimal(total), ut.cambDecimal(entrega), nrocuota, vencimiento, estado, ut.cambDecimal(saldo)};
                listado.add(datos);
            }
            // Only the first three slots are filled; runreporteExtracto reads dat[0] to dat[2] and
            // never the rest.
            String[] dat = new String[11];
            dat[0] = nombre;
            dat[1] = ci;
            // totalSaldo returns 'entrega - saldo' as one string, and runreporteExtracto splits it
            // back into two parameters.
            dat[2] = totalSaldo(numerocredito);
            extracto = runreporteExtracto(listado, dat, totalcuota);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return extracto;
    }
    /**
     * Set on every runreporteExtracto call and read by its anonymous data source during the fill,
     * so it holds the latest extract's rows. runReportPrueba and runReporHVNdesistir use a
     * parameter with the same name instead.
     */
    List<String[]> lis;

    /**
     * Fills reportExtracto with the given rows as a data source and dat as header parameters. The
     * data source captures totalcuota for the 'n/N' cuota labels. Returns the filled print, or
     * null after a printed error.
     */
    public JasperPrint runreporteExtracto(List<String[]> list, String[] dat, int totalcuota) {
        lis = list;
        JasperPrint jasperPrint = null;
        try {

            String file = "/reportes/reportExtracto.jasper";
            URL master = this.getClass().getResource(file);
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {

                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);

            }

            Map parametro = new HashMap();
            // parameter1 and parameter2 take the name and cedula passed in by buscaCuotas.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            // dat[2] must contain ' - ', as totalSaldo produces. An empty totals string splits
            // into a single element, datd[1] throws, and the extract comes back null.
            String[] datd = dat[2].trim().split(" - ");
            parametro.put("parameter4", datd[0]);
            parametro.put("parameter5", datd[1]);

            // Walks lis by index. inddet starts at -1 and next() pre-increments, so the first call
            // moves to row 0 and the call after the last row returns false. With an empty list the
            // first next() returns false, and the detail band never prints.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                // Field names field1 to field6 map to row slots 0 to 5; any other field name
                // yields null.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("field1".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        // Cuota labels read 'n/N' with N from totalcuota, for example '2/3'. Row 0
                        // would read '0/3', and that is replaced by plain '0'.
                        value = lis.get(inddet)[2] + "/" + totalcuota;
                        if (value.equals("0" + "/" + totalcuota)) {
                            value = "0";
                        }
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                    return value;
                }
            };
            // The fill runs synchronously here, so lis keeps these rows for the whole time the
            // data source reads them.
            jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
        return jasperPrint;
    }

    /**
     * Returns the sum of entrega and the sum of remaining saldo over the credit's non-deleted
     * cuotas as 'entrega - saldo', both passed through ut.cambDecimal. Returns the empty string
     * when the number cannot be parsed or the query fails.
     */
    private String totalSaldo(String numerocredito) {
        String volver = "";
        String sql = "SELECT sum(vcta_entrega) as entrega,  sum(vcta_totcuota - vcta_entrega) as saldo FROM vencuota WHERE vcta_borrado = 0 and vcta_nrocredito = ?";
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setLong(1, Long.parseLong(numerocredito.trim()));
            ResultSet resultset = ps.executeQuery();

            // SUM without GROUP BY always returns one row. With no matching cuotas both sums are
            // SQL NULL, getDouble turns them into 0, and both sides hold the formatted zero.
            if (resultset.next()) {
                double entrega = resultset.getDouble("entrega");
                double saldo = resultset.getDouble("saldo");

                volver = ut.cambDecimal(entrega) + " - " + ut.cambDecimal(saldo);
            }
            // This close runs only on success; on the exception path, closing the statement in
            // try-with-resources also closes the result set.
            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Two-page contado contract: the cover from reporteContrato1 without the cliente2 parameter,
     * and the first page of reporteContrato22Contado. It is filled from the shared datos layout
     * and shown in the viewer.
     */
    public void runReporthvnContado(String[] datos) {
        try {
            URL master = this.getClass().getResource("/reportes/reporteContrato1.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            parametro.put("cliente", datos[2].toUpperCase());
            parametro.put("empresa", datos[21].toUpperCase());
            parametro.put("fecha", datos[26]);
            parametro.put("directorio", datos[25]);
            parametro.put("nombre", datos[24]);

            // The contado template receives the same parameter set as the credit contracts,
            // including the pagaré and vencimiento texts, so datos must still have entries up to
            // index 32.
            URL master1 = this.getClass().getResource("/reportes/reporteContrato22Contado.jasper");
            System.out.println("master " + master1);
            if (master1 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport1 = null;
            try {
                masterReport1 = (JasperReport) JRLoader.loadObject(master1);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro1 = new HashMap();

            parametro1.put("comprador", datos[2].toUpperCase());
            parametro1.put("cedulacomprador", datos[3]);
            parametro1.put("fecha", datos[1]);
            parametro1.put("detalle", "");
            parametro1.put("detalle1", datos[10]);
            parametro1.put("detalle2", datos[11]);
            parametro1.put("totalventa", datos[12]);
            parametro1.put("entrega", datos[13]);
            parametro1.put("saldo", datos[14]);
            parametro1.put("saldo1", datos[15]);
            parametro1.put("pagare", datos[16]);
            parametro1.put("pagare1", datos[17]);
            parametro1.put("vencimiento", datos[18]);
            parametro1.put("codeudor", datos[19]);
            parametro1.put("esposo", datos[19]);
            parametro1.put("esposocodeudor", datos[19]);
            parametro1.put("empresa", datos[21].toUpperCase());
            parametro1.put("propietario", datos[22].toUpperCase());
            parametro1.put("ruc", datos[23].toUpperCase());
            parametro1.put("rucpro", datos[28].toUpperCase());
            parametro1.put("vendedor", datos[29].toUpperCase());
            parametro1.put("cedulavendedor", datos[30].toUpperCase());
            parametro1.put("nacionalidad", datos[31].toUpperCase());

            parametro1.put("estado", datos[32].toUpperCase());
            parametro1.put("titulo", datos[28]);
            parametro1.put("primera", datos[29]);
            parametro1.put("segunda", datos[30]);
            parametro1.put("tercera", datos[31]);

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperPrint jasperPrint1 = JasperFillManager.fillReport(masterReport1, parametro1, new JREmptyDataSource());

            JRPrintPage pagina;
            pagina = jasperPrint1.getPages().get(0);
            jasperPrint.addPage(pagina);

            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("Contrato Venta");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Same as runReporthvnContado plus cliente2 on the cover, but the second page comes from
     * reporteContrato22Contado3Firmas.
     */
    public void runReporthvnContado23firmas(String[] datos) {
        try {
            URL master = this.getClass().getResource("/reportes/reporteContrato1.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            parametro.put("cliente", datos[2].toUpperCase());
            parametro.put("empresa", datos[21].toUpperCase());
            parametro.put("fecha", datos[26]);
            parametro.put("directorio", datos[25]);
            parametro.put("nombre", datos[24]);
            parametro.put("cliente2", datos[32].toUpperCase());
            URL master1 = null;
            System.out.println("datos[30].trim().length()-> " + datos[30].trim().length());
            // The length of datos[30] is only printed above; the template is fixed and does not
            // depend on it.
            master1 = this.getClass().getResource("/reportes/reporteContrato22Contado3Firmas.jasper");

            System.out.println("master " + master1);
            if (master1 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport1 = null;
            try {
                masterReport1 = (JasperReport) JRLoader.loadObject(master1);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro1 = new HashMap();

            parametro1.put("comprador", datos[2].toUpperCase());
            parametro1.put("cedulacomprador", datos[3]);
            parametro1.put("fecha", datos[1]);
            parametro1.put("detalle", "");
            parametro1.put("detalle1", datos[10]);
            parametro1.put("detalle2", datos[11]);
            parametro1.put("totalventa", datos[12]);
            parametro1.put("entrega", datos[13]);
            parametro1.put("saldo", datos[14]);
            parametro1.put("saldo1", datos[15]);
            parametro1.put("pagare", datos[16]);
            parametro1.put("pagare1", datos[17]);
            parametro1.put("vencimiento", datos[18]);
            parametro1.put("codeudor", datos[19]);
            parametro1.put("esposo", datos[19]);
            parametro1.put("esposocodeudor", datos[19]);
            parametro1.put("empresa", datos[21].toUpperCase());
            parametro1.put("propietario", datos[22].toUpperCase());
            parametro1.put("ruc", datos[23].toUpperCase());
            parametro1.put("rucpro", datos[28].toUpperCase());
            parametro1.put("vendedor", datos[29].toUpperCase());
            parametro1.put("cedulavendedor", datos[30].toUpperCase());
            parametro1.put("nacionalidad", datos[31].toUpperCase());

            parametro1.put("estado", datos[32].toUpperCase());
            parametro1.put("titulo", datos[28]);
            parametro1.put("primera", datos[29]);
            parametro1.put("segunda", datos[30]);
            parametro1.put("tercera", datos[31]);

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperPrint jasperPrint1 = JasperFillManager.fillReport(masterReport1, parametro1, new JREmptyDataSource());

            JRPrintPage pagina;
            pagina = jasperPrint1.getPages().get(0);
            jasperPrint.addPage(pagina);

            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("Contrato Venta");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Contado contract whose second template is chosen by the length of datos[30].
     */
    public void runReporthvnContado2(String[] datos) {
        try {
            URL master = this.getClass().getResource("/reportes/reporteContrato1.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            parametro.put("cliente", datos[2].toUpperCase());
            parametro.put("empresa", datos[21].toUpperCase());
            parametro.put("fecha", datos[26]);
            parametro.put("directorio", datos[25]);
            parametro.put("nombre", datos[24]);
            parametro.put("cliente2", datos[32].toUpperCase());
            URL master1 = null;
            System.out.println("datos[30].trim().length()-> " + datos[30].trim().length());
            // More than 1100 characters after trimming, for example 1200, selects the mas1000
            // layout. 1100 or fewer, including an empty string, selects reporteContrato22Contado.
            // datos[30] is the same value passed below as cedulavendedor and segunda.
            if (datos[30].trim().length() > 1100) {
                master1 = this.getClass().getResource("/reportes/reporteContrato22Contado2mas1000.jasper");
            } else {
                master1 = this.getClass().getResource("/reportes/reporteContrato22Contado.jasper");
            }
            System.out.println("master " + master1);
            if (master1 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport1 = null;
            try {
                masterReport1 = (JasperReport) JRLoader.loadObject(master1);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro1 = new HashMap();

            parametro1.put("comprador", datos[2].toUpperCase());
            parametro1.put("cedulacomprador", datos[3]);
            parametro1.put("fecha", datos[1]);
            parametro1.put("detalle", "");
            parametro1.put("detalle1", datos[10]);
            parametro1.put("detalle2", datos[11]);
            parametro1.put("totalventa", datos[12]);
            parametro1.put("entrega", datos[13]);
            parametro1.put("saldo", datos[14]);
            parametro1.put("saldo1", datos[15]);
            parametro1.put("pagare", datos[16]);
            parametro1.put("pagare1", datos[17]);
            parametro1.put("vencimiento", datos[18]);
            parametro1.put("codeudor", datos[19]);
            parametro1.put("esposo", datos[19]);
            parametro1.put("esposocodeudor", datos[19]);
            parametro1.put("empresa", datos[21].toUpperCase());
            parametro1.put("propietario", datos[22].toUpperCase());
            parametro1.put("ruc", datos[23].toUpperCase());
            parametro1.put("rucpro", datos[28].toUpperCase());
            parametro1.put("vendedor", datos[29].toUpperCase());
            parametro1.put("cedulavendedor", datos[30].toUpperCase());
            parametro1.put("nacionalidad", datos[31].toUpperCase());

            parametro1.put("estado", datos[32].toUpperCase());
            parametro1.put("titulo", datos[28]);
            parametro1.put("primera", datos[29]);
            parametro1.put("segunda", datos[30]);
            parametro1.put("tercera", datos[31]);

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperPrint jasperPrint1 = JasperFillManager.fillReport(masterReport1, parametro1, new JREmptyDataSource());

            JRPrintPage pagina;
            pagina = jasperPrint1.getPages().get(0);
            jasperPrint.addPage(pagina);

            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("Contrato Venta");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Contract with reporteContratoCompras1 as the cover and the first page of
     * reporteContratoCompras2. It uses the same datos layout as the sale contracts but has no
     * cliente2 on the cover.
     */
    public void runReporthvnCompra(String[] datos) {
        try {
            URL master = this.getClass().getResource("/reportes/reporteContratoCompras1.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            parametro.put("cliente", datos[2].toUpperCase());
            parametro.put("empresa", datos[21].toUpperCase());
            parametro.put("fecha", datos[26]);
            parametro.put("directorio", datos[25]);
            parametro.put("nombre", datos[24]);

            URL master1 = this.getClass().getResource("/reportes/reporteContratoCompras2.jasper");
            System.out.println("master " + master1);
            if (master1 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport1 = null;
            try {
                masterReport1 = (JasperReport) JRLoader.loadObject(master1);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro1 = new HashMap();

            parametro1.put("comprador", datos[2].toUpperCase());
            parametro1.put("cedulacomprador", datos[3]);
            parametro1.put("fecha", datos[1]);
            parametro1.put("detalle", "");
            parametro1.put("detalle1", datos[10]);
            parametro1.put("detalle2", datos[11]);
            parametro1.put("totalventa", datos[12]);
            parametro1.put("entrega", datos[13]);
            parametro1.put("saldo", datos[14]);
            parametro1.put("saldo1", datos[15]);
            parametro1.put("pagare", datos[16]);
            parametro1.put("pagare1", datos[17]);
            parametro1.put("vencimiento", datos[18]);
            parametro1.put("codeudor", datos[19]);
            parametro1.put("esposo", datos[19]);
            parametro1.put("esposocodeudor", datos[19]);
            parametro1.put("empresa", datos[21].toUpperCase());
            parametro1.put("propietario", datos[22].toUpperCase());
            parametro1.put("ruc", datos[23].toUpperCase());
            parametro1.put("rucpro", datos[28].toUpperCase());
            parametro1.put("vendedor", datos[29].toUpperCase());
            parametro1.put("cedulavendedor", datos[30].toUpperCase());
            parametro1.put("nacionalidad", datos[31].toUpperCase());

            parametro1.put("estado", datos[32].toUpperCase());
            parametro1.put("titulo", datos[28]);
            parametro1.put("primera", datos[29]);
            parametro1.put("segunda", datos[30]);
            parametro1.put("tercera", datos[31]);

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperPrint jasperPrint1 = JasperFillManager.fillReport(masterReport1, parametro1, new JREmptyDataSource());

            JRPrintPage pagina;
            pagina = jasperPrint1.getPages().get(0);
            jasperPrint.addPage(pagina);

            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("Contrato Venta");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Same flow as runReporthvnCompra, except that the second page comes from
     * reporteContratoCompras2Mayor.
     */
    public void runReporthvnCompra3fir(String[] datos) {
        try {
            URL master = this.getClass().getResource("/reportes/reporteContratoCompras1.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            parametro.put("cliente", datos[2].toUpperCase());
            parametro.put("empresa", datos[21].toUpperCase());
            parametro.put("fecha", datos[26]);
            parametro.put("directorio", datos[25]);
            parametro.put("nombre", datos[24]);

            URL master1 = this.getClass().getResource("/reportes/reporteContratoCompras2Mayor.jasper");
            System.out.println("master " + master1);
            if (master1 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport1 = null;
            try {
                masterReport1 = (JasperReport) JRLoader.loadObject(master1);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro1 = new HashMap();

            parametro1.put("comprador", datos[2].toUpperCase());
            parametro1.put("cedulacomprador", datos[3]);
            parametro1.put("fecha", datos[1]);
            parametro1.put("detalle", "");
            parametro1.put("detalle1", datos[10]);
            parametro1.put("detalle2", datos[11]);
            parametro1.put("totalventa", datos[12]);
            parametro1.put("entrega", datos[13]);
            parametro1.put("saldo", datos[14]);
            parametro1.put("saldo1", datos[15]);
            parametro1.put("pagare", datos[16]);
            parametro1.put("pagare1", datos[17]);
            parametro1.put("vencimiento", datos[18]);
            parametro1.put("codeudor", datos[19]);
            parametro1.put("esposo", datos[19]);
            parametro1.put("esposocodeudor", datos[19]);
            parametro1.put("empresa", datos[21].toUpperCase());
            parametro1.put("propietario", datos[22].toUpperCase());
            parametro1.put("ruc", datos[23].toUpperCase());
            parametro1.put("rucpro", datos[28].toUpperCase());
            parametro1.put("vendedor", datos[29].toUpperCase());
            parametro1.put("cedulavendedor", datos[30].toUpperCase());
            parametro1.put("nacionalidad", datos[31].toUpperCase());

            parametro1.put("estado", datos[32].toUpperCase());
            parametro1.put("titulo", datos[28]);
            parametro1.put("primera", datos[29]);
            parametro1.put("segunda", datos[30]);
            parametro1.put("tercera", datos[31]);

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperPrint jasperPrint1 = JasperFillManager.fillReport(masterReport1, parametro1, new JREmptyDataSource());

            JRPrintPage pagina;
            pagina = jasperPrint1.getPages().get(0);
            jasperPrint.addPage(pagina);

            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("Contrato Venta");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Uses the same two templates and parameters as runReporthvnCompra3fir, so both methods
     * produce the same document for the same datos.
     */
    public void runReporthvnCompraMayorCab(String[] datos) {
        try {
            URL master = this.getClass().getResource("/reportes/reporteContratoCompras1.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            parametro.put("cliente", datos[2].toUpperCase());
            parametro.put("empresa", datos[21].toUpperCase());
            parametro.put("fecha", datos[26]);
            parametro.put("directorio", datos[25]);
            parametro.put("nombre", datos[24]);

            URL master1 = this.getClass().getResource("/reportes/reporteContratoCompras2Mayor.jasper");
            System.out.println("master " + master1);
            if (master1 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport1 = null;
            try {
                masterReport1 = (JasperReport) JRLoader.loadObject(master1);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro1 = new HashMap();

            parametro1.put("comprador", datos[2].toUpperCase());
            parametro1.put("cedulacomprador", datos[3]);
            parametro1.put("fecha", datos[1]);
            parametro1.put("detalle", "");
            parametro1.put("detalle1", datos[10]);
            parametro1.put("detalle2", datos[11]);
            parametro1.put("totalventa", datos[12]);
            parametro1.put("entrega", datos[13]);
            parametro1.put("saldo", datos[14]);
            parametro1.put("saldo1", datos[15]);
            parametro1.put("pagare", datos[16]);
            parametro1.put("pagare1", datos[17]);
            parametro1.put("vencimiento", datos[18]);
            parametro1.put("codeudor", datos[19]);
            parametro1.put("esposo", datos[19]);
            parametro1.put("esposocodeudor", datos[19]);
            parametro1.put("empresa", datos[21].toUpperCase());
            parametro1.put("propietario", datos[22].toUpperCase());
            parametro1.put("ruc", datos[23].toUpperCase());
            parametro1.put("rucpro", datos[28].toUpperCase());
            parametro1.put("vendedor", datos[29].toUpperCase());
            parametro1.put("cedulavendedor", datos[30].toUpperCase());
            parametro1.put("nacionalidad", datos[31].toUpperCase());

            parametro1.put("estado", datos[32].toUpperCase());
            parametro1.put("titulo", datos[28]);
            parametro1.put("primera", datos[29]);
            parametro1.put("segunda", datos[30]);
            parametro1.put("tercera", datos[31]);

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperPrint jasperPrint1 = JasperFillManager.fillReport(masterReport1, parametro1, new JREmptyDataSource());

            JRPrintPage pagina;
            pagina = jasperPrint1.getPages().get(0);
            jasperPrint.addPage(pagina);

            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("Contrato Venta");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Shows reporteDesistirCuenta2 on its own, with one detail row per element of lis; only
     * element 0 of each row is used, as field1.
     */
    public void runReportPrueba(List<String[]> lis) {
        try {
            URL master = this.getClass().getResource("/reportes/reporteDesistirCuenta2.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }
            // This data source reads the method parameter lis, which shadows the field of the same
            // name, so the field set by runreporteExtracto is left untouched.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("field1".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    return value;
                }
            };
            Map parametro = new HashMap();
            parametro.put("parameter1", "");

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("Contrato Venta");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Cover from reporteContratoDesistir1, with cliente, empresa and fecha taken from datos[2],
     * [21] and [26], followed by the first page of reporteDesistirCuenta2 built from the rows in
     * lis.
     */
    public void runReporHVNdesistir(String[] datos, List<String[]> lis) {
        try {
            URL master = this.getClass().getResource("/reportes/reporteContratoDesistir1.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            parametro.put("cliente", datos[2].toUpperCase());
            parametro.put("empresa", datos[21].toUpperCase());
            parametro.put("fecha", datos[26]);

            URL master1 = this.getClass().getResource("/reportes/reporteDesistirCuenta2.jasper");
            System.out.println("master " + master1);
            if (master1 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport1 = null;
            try {
                masterReport1 = (JasperReport) JRLoader.loadObject(master1);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro1 = new HashMap();

            // Each element of lis supplies only its slot 0, as field1; longer rows are accepted,
            // but their other slots are not read.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("field1".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    return value;
                }
            };

            ///// reporte final

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperPrint jasperPrint1 = JasperFillManager.fillReport(masterReport1, parametro1, data);

            JRPrintPage pagina;
            // Only page 0 of the list report is appended, so rows that overflow onto a second page
            // do not appear in the viewer.
            pagina = jasperPrint1.getPages().get(0);
            jasperPrint.addPage(pagina);

            {
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("Desistir cuenta");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            }
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Fills reportSeprelar from 48 positional values, datos[0] to datos[47], each put unconverted
     * into one named parameter. A shorter array throws before anything is shown.
     */
    public void runReportSeprelad(String[] datos) {
        try {
            URL master = this.getClass().getResource("/reportes/reportSeprelar.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            // Indexes 0 to 9 go to the empresa-named parameters and 10 to 40 to the cliente,
            // moneda and pago ones. Indexes 41 to 46 go to the vehicle fields and 47 to
            // observacion.
            parametro.put("nombreempresa", datos[0]);
            parametro.put("rucempresa", datos[1]);
            parametro.put("activadadempresa", datos[2]);
            parametro.put("vendedorempresa", datos[3]);
            parametro.put("direccion", datos[4]);
            parametro.put("telefono", datos[5]);
            parametro.put("numeroempresa", datos[6]);
            parametro.put("fechaempresa", datos[7]);
            parametro.put("cargoempresa", datos[8]);
            parametro.put("ciudadempresa", datos[9]);
            parametro.put("nombrecliente", datos[10]);
            parametro.put("ruccliente", datos[11]);
            parametro.put("ocupacioncliente", datos[12]);
            parametro.put("direccioncliente", datos[13]);
            parametro.put("ciudadcliente", datos[14]);
            parametro.put("telefonocliente", datos[15]);
            parametro.put("tipooperacioncliente", datos[16]);
            parametro.put("pagocliente", datos[17]);
            parametro.put("efectivocliente", datos[18]);
            parametro.put("efectivoclientex", datos[19]);
            parametro.put("chequecliente", datos[20]);
            parametro.put("chequeclientex", datos[21]);
            parametro.put("otros1cliente", datos[22]);
            parametro.put("otros1clientex", datos[23]);
            parametro.put("tipomoneda", datos[24]);
            parametro.put("guaraniescliente", datos[25]);
            parametro.put("guaraniesclientex", datos[26]);

            parametro.put("dolarescliente", datos[27]);
            parametro.put("dolaresclientex", datos[28]);
            parametro.put("otros2cliente", datos[29]);
            parametro.put("otros2clientex", datos[30]);
            parametro.put("formapagocliente", datos[31]);
            parametro.put("contadocliente", datos[32]);
            parametro.put("contadoclientex", datos[33]);
            parametro.put("cuotascliente", datos[34]);
            parametro.put("cuotasclientex", datos[35]);
            parametro.put("otros3cliente", datos[36]);
            parametro.put("otros3clientex", datos[37]);
            parametro.put("montocliente", datos[38]);
            parametro.put("montoclientex", datos[39]);
            parametro.put("letrascliente", datos[40]);
            parametro.put("tipovehiculocliente", datos[41]);
            parametro.put("anocliente", datos[42]);
            parametro.put("marcacliente", datos[43]);
            parametro.put("modelocliente", datos[44]);
            parametro.put("chasiscliente", datos[45]);
            parametro.put("colorcliente", datos[46]);
            parametro.put("observacion", datos[47]);

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DECLARACION JURADA SEPRELAD");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Shows the five-page legal-entity data sheet. The first template gets datos[0] to datos[27]
     * in order plus the logo; the other four get the logo and empty strings for their text
     * parameters.
     */
    public void runReportPersonaJuridica(String[] datos) {
        try {
            URL master = this.getClass().getResource("/reportes/reportFichaCliPersonaJuridica.jasper");
            System.out.println("master " + master);
            // getResource(...).toString() throws a NullPointerException when logohvn.png is
            // absent. Because this is inside the try, the error is printed and nothing is shown.
            String rutaImagen = this.getClass().getResource("/graficos/logohvn.png").toString();
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            parametro.put("imagen", rutaImagen);
            parametro.put("nombrecliente", datos[0]);
            parametro.put("ruccliente", datos[1]);
            parametro.put("ocupacion", datos[2]);
            parametro.put("direccioncliente", datos[3]);
            parametro.put("telefonocliente", datos[4]);
            parametro.put("correo", datos[5]);
            parametro.put("nacionalidad", datos[6]);
            parametro.put("escritura", datos[7]);
            parametro.put("comprav", datos[8]);
            parametro.put("ventav", datos[9]);
            parametro.put("importacionv", datos[10]);
            parametro.put("simplificadox", datos[11]);
            parametro.put("generalx", datos[12]);

            parametro.put("ampliadox", datos[13]);
            parametro.put("expuestano", datos[14]);
            parametro.put("expuestasi", datos[15]);
            parametro.put("escribano", datos[16]);
            parametro.put("identificacion1", datos[17]);
            parametro.put("documento1", datos[18]);
            parametro.put("identificacion2", datos[19]);
            parametro.put("documento2", datos[20]);
            parametro.put("identificacion3", datos[21]);
            parametro.put("documento3", datos[22]);
            parametro.put("identificacion4", datos[23]);
            parametro.put("documento4", datos[24]);
            parametro.put("identificacion5", datos[25]);
            parametro.put("documento5", datos[26]);
            parametro.put("informacion", datos[27]);

            URL master2 = this.getClass().getResource("/reportes/reportFichaCliPersonaJuridica2.jasper");
            System.out.println("master " + master2);
            if (master2 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport2 = null;
            try {
                masterReport2 = (JasperReport) JRLoader.loadObject(master2);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }
            Map parametro2 = new HashMap();
            parametro2.put("imagen", rutaImagen);
            // Every text parameter of page two, and of page three below, is set to an empty
            // string, so the template receives empty text rather than no value.
            parametro2.put("cargo", "");
            parametro2.put("fondossi", "");
            parametro2.put("fondosno", "");
            parametro2.put("antiguedadcargo", "");
            parametro2.put("volumenactivos", "");
            parametro2.put("origenfondos", "");
            parametro2.put("nombrepeps", "");
            parametro2.put("institucionpert", "");
            parametro2.put("cargopeps", "");
            parametro2.put("fecha_inicio", "");
            parametro2.put("fecha_fin", "");
            parametro2.put("nombrerepresentante", "");

            URL master3 = this.getClass().getResource("/reportes/reportFichaCliPersonaJuridica3.jasper");
            System.out.println("master " + master3);
            if (master3 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport3 = null;
            try {
                masterReport3 = (JasperReport) JRLoader.loadObject(master3);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }
            Map parametro3 = new HashMap();
            parametro3.put("imagen", rutaImagen);
            parametro3.put("cedula", "");
            parametro3.put("fecha", "");
            parametro3.put("nombre", "");

            URL master4 = this.getClass().getResource("/reportes/reportFichaCliPersonaJuridica4.jasper");
            System.out.println("master " + master4);
            if (master4 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport4 = null;
            try {
                masterReport4 = (JasperReport) JRLoader.loadObject(master4);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro4 = new HashMap();
            parametro4.put("imagen", rutaImagen);
            URL master5 = this.getClass().getResource("/reportes/reportFichaCliPersonaJuridica5.jasper");
            System.out.println("master " + master5);
            if (master5 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport5 = null;
            try {
                masterReport5 = (JasperReport) JRLoader.loadObject(master5);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro5 = new HashMap();
            parametro5.put("imagen", rutaImagen);
            JasperPrint jasperPrint1 = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperPrint jasperPrint2 = JasperFillManager.fillReport(masterReport2, parametro2, new JREmptyDataSource());
            JasperPrint jasperPrint3 = JasperFillManager.fillReport(masterReport3, parametro3, new JREmptyDataSource());
            JasperPrint jasperPrint4 = JasperFillManager.fillReport(masterReport4, parametro4, new JREmptyDataSource());
            JasperPrint jasperPrint5 = JasperFillManager.fillReport(masterReport5, parametro5, new JREmptyDataSource());
            // All pages of templates 2, 3, 4 and 5 are appended, in that order, to the first
            // filled print.
            for (JRPrintPage pag : jasperPrint2.getPages()) {
                jasperPrint1.addPage(pag);
            }

            for (JRPrintPage pag : jasperPrint3.getPages()) {
                jasperPrint1.addPage(pag);
            }
            for (JRPrintPage pag : jasperPrint4.getPages()) {
                jasperPrint1.addPage(pag);
            }
            for (JRPrintPage pag : jasperPrint5.getPages()) {
                jasperPrint1.addPage(pag);
            }
            JasperViewer jviewer = new JasperViewer(jasperPrint1, false);
            jviewer.setTitle("DISTRIBUIDORA MODELO  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Four-page natural-person data sheet. datos[0] to datos[15] fill page one, and the other
     * pages get only the logo, with page two also getting empty cargo, fecha and fechacese.
     */
    public void runReportPersonaFisica(String[] datos) {
        try {
            URL master = this.getClass().getResource("/reportes/reportFichaCliPersonaFisica.jasper");
            System.out.println("master " + master);
            String rutaImagen = this.getClass().getResource("/graficos/logohvn.png").toString();
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            parametro.put("imagen", rutaImagen);
            parametro.put("nombrecliente", datos[0]);
            parametro.put("ruccliente", datos[1]);
            parametro.put("ocupacion", datos[2]);
            parametro.put("direccioncliente", datos[3]);
            parametro.put("telefonocliente", datos[4]);
            parametro.put("correo", datos[5]);
            parametro.put("nacionalidad", datos[6]);
            // Slot 7 goes to direccioncargo here, while the legal-entity sheet puts datos[7] into
            // escritura.
            parametro.put("direccioncargo", datos[7]);
            parametro.put("comprav", datos[8]);
            parametro.put("ventav", datos[9]);
            parametro.put("importacionv", datos[10]);
            parametro.put("simplificadox", datos[11]);
            parametro.put("generalx", datos[12]);
            parametro.put("ampliadox", datos[13]);
            parametro.put("expuestano", datos[14]);
            parametro.put("expuestasi", datos[15]);

            URL master2 = this.getClass().getResource("/reportes/reportFichaCliPersonaFisica2.jasper");
            System.out.println("master " + master2);
            if (master2 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport2 = null;
            try {
                masterReport2 = (JasperReport) JRLoader.loadObject(master2);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }
            Map parametro2 = new HashMap();
            parametro2.put("imagen", rutaImagen);
            parametro2.put("cargo", "");
            parametro2.put("fecha", "");
            parametro2.put("fechacese", "");

            URL master3 = this.getClass().getResource("/reportes/reportFichaCliPersonaFisica3.jasper");
            System.out.println("master " + master3);
            if (master3 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport3 = null;
            try {
                masterReport3 = (JasperReport) JRLoader.loadObject(master3);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }
            Map parametro3 = new HashMap();
            parametro3.put("imagen", rutaImagen);

            URL master4 = this.getClass().getResource("/reportes/reportFichaCliPersonaFisica4.jasper");
            System.out.println("master " + master4);
            if (master4 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport4 = null;
            try {
                masterReport4 = (JasperReport) JRLoader.loadObject(master4);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro4 = new HashMap();
            parametro4.put("imagen", rutaImagen);

            JasperPrint jasperPrint1 = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperPrint jasperPrint2 = JasperFillManager.fillReport(masterReport2, parametro2, new JREmptyDataSource());
            JasperPrint jasperPrint3 = JasperFillManager.fillReport(masterReport3, parametro3, new JREmptyDataSource());
            JasperPrint jasperPrint4 = JasperFillManager.fillReport(masterReport4, parametro4, new JREmptyDataSource());

            for (JRPrintPage pag : jasperPrint2.getPages()) {
                jasperPrint1.addPage(pag);
            }

            for (JRPrintPage pag : jasperPrint3.getPages()) {
                jasperPrint1.addPage(pag);
            }
            for (JRPrintPage pag : jasperPrint4.getPages()) {
                jasperPrint1.addPage(pag);
            }
            JasperViewer jviewer = new JasperViewer(jasperPrint1, false);
            jviewer.setTitle("DISTRIBUIDORA MODELO  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Fills report15 from datos[0] to datos[14], with parameter names shifted by one: datos[0]
     * goes to parameter1 and datos[14] to parameter15.
     */
    public void runReportHOJADECERTIFICACION(String[] datos) {
        try {
            URL master = this.getClass().getResource("/reportes/report15.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            // An array shorter than 15 entries throws here, and the outer catch prints the error
            // without opening a viewer.
            parametro.put("parameter1", datos[0]);
            parametro.put("parameter2", datos[1]);
            parametro.put("parameter3", datos[2]);
            parametro.put("parameter4", datos[3]);
            parametro.put("parameter5", datos[4]);
            parametro.put("parameter6", datos[5]);
            parametro.put("parameter7", datos[6]);
            parametro.put("parameter8", datos[7]);
            parametro.put("parameter9", datos[8]);
            parametro.put("parameter10", datos[9]);
            parametro.put("parameter11", datos[10]);
            parametro.put("parameter12", datos[11]);
            parametro.put("parameter13", datos[12]);
            parametro.put("parameter14", datos[13]);
            parametro.put("parameter15", datos[14]);
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("HOJA DE CERTIFICACION NUEVA");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    //CONTRATO NUEVO  
    public void runReporteNuevoContrato(Object[] datos) {
        try {
            // Builds the newer contract from an Object array: the cover reporteContrato1, every
            // page of reporteContrato, then every page of the cuota extract. Values go into the
            // maps unconverted, except the three read through toString for buscaCuotas.
            URL master0 = this.getClass().getResource("/reportes/reporteContrato1.jasper");
            System.out.println("master " + master0);
            if (master0 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport0 = null;
            try {
                masterReport0 = (JasperReport) JRLoader.loadObject(master0);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro0 = new HashMap();
            // The cover takes datos[23] as cliente, datos[4] as empresa, and datos[21], [20] and
            // [19] as fecha, directorio and nombre. datos[23] and datos[4] are reused below as
            // nombreCliente and empresa.
            parametro0.put("cliente", datos[23]);
            parametro0.put("empresa", datos[4]);
            parametro0.put("fecha", datos[21]);
            parametro0.put("directorio", datos[20]);
            parametro0.put("nombre", datos[19]);

            URL master1 = this.getClass().getResource("/reportes/reporteContrato.jasper");
            System.out.println("master " + master1);
            if (master1 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport1 = null;
            try {
                masterReport1 = (JasperReport) JRLoader.loadObject(master1);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro1 = new HashMap();
            parametro1.put("ciudad", datos[0]);
            parametro1.put("pais", datos[1]);
            parametro1.put("fechaLetras", datos[2]);
            parametro1.put("descripcionRepresentantes", datos[3]);
            parametro1.put("empresa", datos[4]);
            parametro1.put("vigesimaPrimeraClausula", datos[5]);
            parametro1.put("descripcionPropietario", datos[6]);
            parametro1.put("documentoEmpresa", datos[7]);
            parametro1.put("descripcionCliente", datos[8]);
            parametro1.put("descripcionArticulos", datos[9]);
            // datos[10] is not read in this mapping; descripcionSaldo begins at datos[11].
            parametro1.put("descripcionSaldo", datos[11]);
            parametro1.put("descripcionMonto", datos[12]);
            parametro1.put("descripcionEntrega", datos[13]);
            parametro1.put("descripcionFormaPago", datos[14]);
            parametro1.put("descripcionInteres", datos[15]);
            parametro1.put("descripcionCodeudor", datos[16]);
            parametro1.put("departamento", datos[17]);
            parametro1.put("direccionEmpresa", datos[18]);
            parametro1.put("nombreCliente", datos[23]);
            parametro1.put("firmaCodeudor", datos[24]);
            parametro1.put("textoCodeudor", datos[25]);
            parametro1.put("descripcionMoneda", datos[27]);

            JasperPrint jasperPrint0 = JasperFillManager.fillReport(masterReport0, parametro0, new JREmptyDataSource());
            JasperPrint jasperPrint1 = JasperFillManager.fillReport(masterReport1, parametro1, new JREmptyDataSource());
            // datos[26] is the credit number, datos[23] the name shown on the extract and
            // datos[22] the cedula. A null in any of them makes toString throw, and the outer
            // catch ends the method.
            JasperPrint jasperPrint2 = buscaCuotas(datos[26].toString(), datos[23].toString(), datos[22].toString());

            // Unlike the older contract methods, all pages of the contract and of the extract are
            // appended, so a contract that overflows its first page keeps every page.
            for (JRPrintPage pag : jasperPrint1.getPages()) {
                jasperPrint0.addPage(pag);
            }
            for (JRPrintPage pag : jasperPrint2.getPages()) {
                jasperPrint0.addPage(pag);
            }

            JasperViewer jviewer = new JasperViewer(jasperPrint0, false);
            jviewer.setTitle("CONTRATO DE VENTA");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Builds the pagaré section: cuotas print two per page with reportePagareHVNpar, except that
     * an odd count puts the first cuota alone on a page from reportePagareHVNimpar. All pages are
     * filled from one map whose cuota entries are overwritten per page. The first fill becomes the
     * returned document, and later pages are appended to it.
     */
    public JasperPrint runReportHvnPagare(String datos[], List<VentacoutVO> listacuot) {
        JasperPrint jasperPrint = null;
        try {
            jasperPrint = null;
            List<String[]> listado = new ArrayList<>();
            // Two layouts are used: par holds two cuotas per page, impar a single one.
            URL master = this.getClass().getResource("/reportes/reportePagareHVNpar.jasper");
            URL masterimp = this.getClass().getResource("/reportes/reportePagareHVNimpar.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            JasperPrint aux = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            // datos[0] is the sale number for the currency lookup, [1] the date and [11] the
            // company. [2] to [5] fill the suffix-1 person fields, [6] to [9] the suffix-3 fields
            // and [14] to [17] the suffix-2 fields, so the suffixes do not follow array order.
            parametro.put("fecha1", datos[1]);
            parametro.put("nombre1", datos[2]);
            parametro.put("cedula1", datos[3]);
            parametro.put("telefono1", datos[4]);
            parametro.put("direccion1", datos[5]);

            parametro.put("nombre3", datos[6]);
            parametro.put("cedula3", datos[7]);
            parametro.put("telefono3", datos[8]);
            parametro.put("direccion3", datos[9]);

            parametro.put("nombre2", datos[14]);
            parametro.put("cedula2", datos[15]);
            parametro.put("telefono2", datos[16]);
            parametro.put("direccion2", datos[17]);
            System.out.println("-------------------------");
            System.out.println(datos[14]);
            System.out.println(datos[15]);
            System.out.println(datos[16]);
            System.out.println(datos[17]);
            System.out.println("-------------------------");

            // A signature block with blank lines for name, C.I., telephone, address and signature,
            // placed into the caja parameter when a second party is present.
            String s = "NOMBRE:       ______________________\n"
                    + "C.I.Nº.:            ______________________\n"
                    + "TELEFONO:   ______________________\n"
                    + "DIRECCION:  ______________________\n\n\n"
                    + "FIRMA:           ______________________";
            // A null datos[15] throws on this line, outside the inner try. It therefore reaches
            // the outer catch, and the method returns null.
            System.out.println("datos[15]->" + datos[15].trim().equals(""));
            try {
                // datos[15] equal to '0', or blank after trimming, leaves caja empty. Any other
                // value, which is also what cedula2 receives, prints the signature block s.
                if (datos[15].equals("0")
                        || datos[15].trim().equals("")) {
                    parametro.put("caja", "");
                } else {
                    parametro.put("caja", s);
                }
            } catch (Exception e) {
                parametro.put("caja", "");
            }
            double total, ver2, total2;
            int par = 0;
            // par queda en 1 cuando la cantidad de cuotas es par
            if (listacuot.size()
                    % 2 == 0) {
                par = 1;
            }

            // Trace for 5 cuotas, which starts with par 0. At i = 0 cuota 1 fills slot 1, the
            // impar layout is loaded, par becomes 1 and that fill is the result. At i = 1 cuotas 2
            // and 3 are paired, i advances to 2, the par layout is loaded, par becomes 2 and a
            // page is appended. At i = 3 cuotas 4 and 5 are paired and appended. Pages: [1],
            // [2,3], [4,5].
            for (int i = 0; i < listacuot.size(); i++) {
                if (par
                        == 0) {
                    VentacoutVO cuota = listacuot.get(i);
                    parametro.put("nro1",
                            cuota.getNumcuota() + " / " + listacuot.size());
                    parametro.put("vencimiento1",
                            cuota.getFechavencimiento() + "");
                    parametro.put("monto1",
                            monedaVenta(datos[0]) + " " + ut.cambDecimal(cuota.getTotalpagar()));
                    parametro.put("empresa", datos[11]);
                    nroLetra numero = new nroLetra(0);
                    total = cuota.getTotalpagar();
                    if (total - Math.floor(total)
                            > 0) {
                        // A fractional amount adds ' con ' and the cents in words. For 150000.5
                        // the text is the words from convertirLetras(150000.5), then ' con ', then
                        // the words for 50, since 0.5 * 100 rounds to 50; whole amounts get only
                        // the first part.
                        parametro.put("letra1", (monedaVenta(datos[0]) + " " + numero.convertirLetras(total) + " con " + numero.convertirLetras((double) (Math.round((total - Math.floor(total)) * 100)))).toUpperCase());
                    } else {
                        parametro.put("letra1", (monedaVenta(datos[0]) + " " + 
                                numero.convertirLetras(total)).toUpperCase());
                    }

                } else {

                    // Pairing reads indexes i and i + 1, then advances i inside the body, so with
                    // the loop increment the index moves two per page. Parity keeps i + 1 in
                    // range: an even count starts pairing at 0 and an odd count at 1.
                    VentacoutVO cuota = listacuot.get(i);

                    VentacoutVO cuota2 = listacuot.get(i + 1);

                    // nro1 reads 'numcuota / size of listacuot', for example '3 / 12' for cuota 3
                    // of a 12-entry list.
                    parametro.put("nro1", cuota.getNumcuota() + " / " + listacuot.size());
                    parametro.put("vencimiento1", cuota.getFechavencimiento() + "");
                    parametro.put("monto1", monedaVenta(datos[0]) + " " + ut.cambDecimal(cuota.getTotalpagar()));

                    NtoLetras n = new NtoLetras();
                    nroLetra numero = new nroLetra(0);
                    total = cuota.getTotalpagar();
                    if (total - Math.floor(total) > 0) {
                        parametro.put("letra1", (monedaVenta(datos[0]) + " " + numero.convertirLetras(total) + " con " + numero.convertirLetras((double) (Math.round((total - Math.floor(total)) * 100)))).toUpperCase());
                    } else {
                        parametro.put("letra1", (monedaVenta(datos[0]) + " "
                                + numero.convertirLetras(total)).toUpperCase());
                    }

                    parametro.put("nro2",
                            cuota2.getNumcuota() + " / "
                            + listacuot.size());
                    parametro.put("vencimiento2",
                            cuota2.getFechavencimiento() + "");
                    parametro.put("monto2",
                            monedaVenta(datos[0]) + " " + ut.cambDecimal(cuota2.getTotalpagar()));
                    parametro.put("empresa", datos[11]);
                    total2 = cuota2.getTotalpagar();
                    if (total2 - Math.floor(total2) > 0) {
                        ver2 = Math.round((total2 - Math.floor(total2)) * 100);
                        parametro.put("letra2", (monedaVenta(datos[0]) + " " + numero.convertirLetras(total2) + " con " + numero.convertirLetras((double) (Math.round((total2 - Math.floor(total2)) * 100)))).toUpperCase());
                    } else {
                        parametro.put("letra2", (monedaVenta(datos[0]) + " " + 
                                numero.convertirLetras(total2)).toUpperCase());
                    }
                    i++;
                }

                // Layout state 0 means the single-cuota first page of an odd list and loads impar.
                // State 1 loads par; once i is past 0 it becomes 2, so later pages keep the par
                // layout already loaded without reloading it.
                if (par == 0) {
                    try {
                        masterReport = (JasperReport) JRLoader.loadObject(masterimp);
                    } catch (JRException e) {
                        System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                        e.printStackTrace();
                        System.exit(3);
                    }
                    par = 1;
                } else if (par == 1) {
                    try {
                        masterReport = (JasperReport) JRLoader.loadObject(master);
                    } catch (JRException e) {
                        System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                        e.printStackTrace();
                        System.exit(3);
                    }
                    if (i != 0) {
                        par = 2;
                    }
                }
                // The first fill becomes jasperPrint itself: at index 0 for odd lists, or at index
                // 1 after an initial pair. Every later fill contributes only its page 0, through
                // aux.
                if (i
                        != 0 && i != 1) {
                    aux = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                    JRPrintPage pagina = aux.getPages().get(0);
                    jasperPrint.addPage(pagina);
                } else {
                    jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                }
            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

        // An empty listacuot never enters the loop, so null is returned, and a caller's getPages
        // call on it throws. After a failure past the first fill, the pages built so far are
        // returned.
        return jasperPrint;
    }

    /**
     * Maps the sale's ven_moneda to a currency word: 1 gives 'GUARANIES ' and 2 gives 'DOLARES '.
     * Any other value, no row or a failed lookup gives the empty string. Each call opens its own
     * connection, and runReportHvnPagare calls this two or four times per page.
     */
    private String monedaVenta(String codigo) {
        int monedaFinal = 0;
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setLong(1, Long.parseLong(codigo.trim()));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            // On failure a dialog shows the error and monedaFinal stays 0, so the prefix becomes
            // empty and the pagaré is still built.
            JOptionPane.showMessageDialog(null, "Error al buscar moneda " + e);
        }
        if (monedaFinal == 1) {
            volver = "GUARANIES ";
        } else if (monedaFinal == 2) {
            volver = "DOLARES ";
        }
        return volver;
    }

    /**
     * Returns the natural-person data sheet, built with the same templates and datos mapping as
     * runReportPersonaFisica but without opening a viewer, so the packet methods can append its
     * pages. Returns null when a fill fails before the first print is created.
     */
    public JasperPrint runRetornoReportPersonaFisica(String[] datos) {
        JasperPrint jasperPrint1 = null;
        try {
            URL master = this.getClass().getResource("/reportes/reportFichaCliPersonaFisica.jasper");
            System.out.println("master " + master);
            String rutaImagen = this.getClass().getResource("/graficos/logohvn.png").toString();
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            parametro.put("imagen", rutaImagen);
            parametro.put("nombrecliente", datos[0]);
            parametro.put("ruccliente", datos[1]);
            parametro.put("ocupacion", datos[2]);
            parametro.put("direccioncliente", datos[3]);
            parametro.put("telefonocliente", datos[4]);
            parametro.put("correo", datos[5]);
            parametro.put("nacionalidad", datos[6]);
            parametro.put("direccioncargo", datos[7]);
            parametro.put("comprav", datos[8]);
            parametro.put("ventav", datos[9]);
            parametro.put("importacionv", datos[10]);
            parametro.put("simplificadox", datos[11]);
            parametro.put("generalx", datos[12]);
            parametro.put("ampliadox", datos[13]);
            parametro.put("expuestano", datos[14]);
            parametro.put("expuestasi", datos[15]);

            URL master2 = this.getClass().getResource("/reportes/reportFichaCliPersonaFisica2.jasper");
            System.out.println("master " + master2);
            if (master2 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport2 = null;
            try {
                masterReport2 = (JasperReport) JRLoader.loadObject(master2);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }
            Map parametro2 = new HashMap();
            parametro2.put("imagen", rutaImagen);
            parametro2.put("cargo", "");
            parametro2.put("fecha", "");
            parametro2.put("fechacese", "");

            URL master3 = this.getClass().getResource("/reportes/reportFichaCliPersonaFisica3.jasper");
            System.out.println("master " + master3);
            if (master3 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport3 = null;
            try {
                masterReport3 = (JasperReport) JRLoader.loadObject(master3);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }
            Map parametro3 = new HashMap();
            parametro3.put("imagen", rutaImagen);

            URL master4 = this.getClass().getResource("/reportes/reportFichaCliPersonaFisica4.jasper");
            System.out.println("master " + master4);
            if (master4 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport4 = null;
            try {
                masterReport4 = (JasperReport) JRLoader.loadObject(master4);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro4 = new HashMap();
            parametro4.put("imagen", rutaImagen);
            jasperPrint1 = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperPrint jasperPrint2 = JasperFillManager.fillReport(masterReport2, parametro2, new JREmptyDataSource());
            JasperPrint jasperPrint3 = JasperFillManager.fillReport(masterReport3, parametro3, new JREmptyDataSource());
            JasperPrint jasperPrint4 = JasperFillManager.fillReport(masterReport4, parametro4, new JREmptyDataSource());

            for (JRPrintPage pag : jasperPrint2.getPages()) {
                jasperPrint1.addPage(pag);
            }

            for (JRPrintPage pag : jasperPrint3.getPages()) {
                jasperPrint1.addPage(pag);
            }
            for (JRPrintPage pag : jasperPrint4.getPages()) {
                jasperPrint1.addPage(pag);
            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
        return jasperPrint1;
    }

    /**
     * Builds the legal-entity data sheet for the packet methods. Its datos layout differs from
     * runReportPersonaJuridica: escritura from [16], identificacion1 to 5 from [17] to [21],
     * informacion from [22], escribano from [23] and documento1 to 5 from [24] to [28]; datos[7]
     * is not read.
     */
    public JasperPrint runRetornoReportPersonaJuridica(String[] datos) {
        JasperPrint jasperPrint1 = null;
        try {
            URL master = this.getClass().getResource("/reportes/reportFichaCliPersonaJuridica.jasper");
            System.out.println("master " + master);
            String rutaImagen = this.getClass().getResource("/graficos/logohvn.png").toString();
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro = new HashMap();
            parametro.put("imagen", rutaImagen);
            parametro.put("nombrecliente", datos[0]);
            parametro.put("ruccliente", datos[1]);
            parametro.put("ocupacion", datos[2]);
            parametro.put("direccioncliente", datos[3]);
            parametro.put("telefonocliente", datos[4]);
            parametro.put("correo", datos[5]);
            parametro.put("nacionalidad", datos[6]);
            // escritura reads datos[16] here, while the viewer version of this sheet reads
            // datos[7] for the same parameter.
            parametro.put("escritura", datos[16]);
            parametro.put("comprav", datos[8]);
            parametro.put("ventav", datos[9]);
            parametro.put("importacionv", datos[10]);
            parametro.put("simplificadox", datos[11]);
            parametro.put("generalx", datos[12]);

            parametro.put("ampliadox", datos[13]);
            parametro.put("expuestano", datos[14]);
            parametro.put("expuestasi", datos[15]);
            parametro.put("escribano", datos[23]);
            parametro.put("identificacion1", datos[17]);
            parametro.put("documento1", datos[24]);
            parametro.put("identificacion2", datos[18]);
            parametro.put("documento2", datos[25]);
            parametro.put("identificacion3", datos[19]);
            parametro.put("documento3", datos[26]);
            parametro.put("identificacion4", datos[20]);
            parametro.put("documento4", datos[27]);
            parametro.put("identificacion5", datos[21]);
            parametro.put("documento5", datos[28]);
            parametro.put("informacion", datos[22]);

            URL master2 = this.getClass().getResource("/reportes/reportFichaCliPersonaJuridica2.jasper");
            System.out.println("master " + master2);
            if (master2 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport2 = null;
            try {
                masterReport2 = (JasperReport) JRLoader.loadObject(master2);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }
            Map parametro2 = new HashMap();
            parametro2.put("imagen", rutaImagen);
            parametro2.put("cargo", "");
            parametro2.put("fondossi", "");
            parametro2.put("fondosno", "");
            parametro2.put("antiguedadcargo", "");
            parametro2.put("volumenactivos", "");
            parametro2.put("origenfondos", "");
            parametro2.put("nombrepeps", "");
            parametro2.put("institucionpert", "");
            parametro2.put("cargopeps", "");
            parametro2.put("fecha_inicio", "");
            parametro2.put("fecha_fin", "");
            parametro2.put("nombrerepresentante", "");

            URL master3 = this.getClass().getResource("/reportes/reportFichaCliPersonaJuridica3.jasper");
            System.out.println("master " + master3);
            if (master3 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport3 = null;
            try {
                masterReport3 = (JasperReport) JRLoader.loadObject(master3);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }
            Map parametro3 = new HashMap();
            parametro3.put("imagen", rutaImagen);
            parametro3.put("cedula", "");
            parametro3.put("fecha", "");
            parametro3.put("nombre", "");

            URL master4 = this.getClass().getResource("/reportes/reportFichaCliPersonaJuridica4.jasper");
            System.out.println("master " + master4);
            if (master4 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport4 = null;
            try {
                masterReport4 = (JasperReport) JRLoader.loadObject(master4);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro4 = new HashMap();
            parametro4.put("imagen", rutaImagen);
            URL master5 = this.getClass().getResource("/reportes/reportFichaCliPersonaJuridica5.jasper");
            System.out.println("master " + master5);
            if (master5 == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }

            JasperReport masterReport5 = null;
            try {
                masterReport5 = (JasperReport) JRLoader.loadObject(master5);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                System.exit(3);
            }

            Map parametro5 = new HashMap();
            parametro5.put("imagen", rutaImagen);
            jasperPrint1 = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperPrint jasperPrint2 = JasperFillManager.fillReport(masterReport2, parametro2, new JREmptyDataSource());
            JasperPrint jasperPrint3 = JasperFillManager.fillReport(masterReport3, parametro3, new JREmptyDataSource());
            JasperPrint jasperPrint4 = JasperFillManager.fillReport(masterReport4, parametro4, new JREmptyDataSource());
            JasperPrint jasperPrint5 = JasperFillManager.fillReport(masterReport5, parametro5, new JREmptyDataSource());
            for (JRPrintPage pag : jasperPrint2.getPages()) {
                jasperPrint1.addPage(pag);
            }

            for (JRPrintPage pag : jasperPrint3.getPages()) {
                jasperPrint1.addPage(pag);
            }
            for (JRPrintPage pag : jasperPrint4.getPages()) {
                jasperPrint1.addPage(pag);
            }
            for (JRPrintPage pag : jasperPrint5.getPages()) {
                jasperPrint1.addPage(pag);
            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
        return jasperPrint1;
    }

}
