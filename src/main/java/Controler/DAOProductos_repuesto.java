/*
 * Reads and writes rows of the productos_repuesto table through the static DB helper, whose
 * connection, result set (DB.resultset) and prepared statement (DB.stmt) are shared by every
 * method here. Each method connects with DB.conecta, runs one statement, reads DB.resultset or
 * fills DB.stmt, and disconnects with DB.desconecta in a finally block. Because that state is
 * static, calls made at the same time from different threads would share it. Write methods print
 * the stack trace and return false on error. Lookups show a dialog and return null on error, or
 * return an object with prr_cod 0 when no row matches.
 */
package Controler;

import Model.Productos_repuestoVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOProductos_repuesto {

    /**
     * Returns the highest prr_cod in the table. SQL MAX over an empty table yields NULL, which
     * getInt reads as 0, so callers get 0 both for an empty table and for a failed query.
     */
    public static int max() {
        int volver = 0;
        // Connecting happens before the try here, so an exception thrown by conecta reaches the
        // caller and the finally block does not run.
        DB.conecta();

        try {
            String sql = "SELECT max(prr_cod) as cod FROM productos_repuesto";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Returns prr_stock for the row whose trimmed prr_codigo equals the trimmed argument. No
     * match, an error, or a null codigo (its NullPointerException is caught below) all return 0,
     * the same value as a real zero stock.
     */
    public static double stock(String codigo) {
        double volver = 0;
        try {
            DB.conecta();
            // Doubling each single quote keeps the value inside the SQL string literal, e.g. "
            // AB'1 " becomes 'AB''1'. Trimming both sides lets padded stored codes match.
            String sql = "SELECT prr_stock as cod FROM productos_repuesto where trim(prr_codigo)='" + codigo.trim().replace("'", "''") + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getDouble("cod");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;

    }

    /**
     * Inserts one row with all twenty columns bound by position. prr_cod is taken from the value
     * object rather than generated here. Returns false if the statement cannot be prepared or any
     * step throws.
     */
    public static boolean insert(Productos_repuestoVO productos_repuesto) {
        try {
            DB.conecta();
            // Placeholder positions follow this column order, so parameter indexes 1 to 20 below
            // must stay aligned with it when columns are added or reordered.
            String insert = "INSERT INTO productos_repuesto (prr_cod,prr_codigo,prr_descripcion,prr_stock,prr_stockminimo,prr_compra,prr_venta1,prr_venta2,prr_usuario,prr_fechaingreso,prr_maquina,prr_borrado, prr_deposito, prr_ubicacion, prr_estado, prr_proveedor, prr_observacion,prr_venta3,prr_tipo,prr_localizacion)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,? ,?,?,?,?,?,?)";

            DB.executeSqlPs(insert);
            // A null DB.stmt means no statement was prepared. Returning here still runs the
            // finally block, so the connection is closed.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, productos_repuesto.getPrr_cod());
            DB.stmt.setString(2, productos_repuesto.getPrr_codigo());
            DB.stmt.setString(3, productos_repuesto.getPrr_descripcion());
            DB.stmt.setDouble(4, productos_repuesto.getPrr_stock());
            DB.stmt.setDouble(5, productos_repuesto.getPrr_stockminimo());
            DB.stmt.setDouble(6, productos_repuesto.getPrr_compra());
            DB.stmt.setDouble(7, productos_repuesto.getPrr_venta1());
            DB.stmt.setDouble(8, productos_repuesto.getPrr_venta2());
            DB.stmt.setInt(9, productos_repuesto.getPrr_usuario());
            DB.stmt.setString(10, productos_repuesto.getPrr_fechaingreso());
            DB.stmt.setString(11, productos_repuesto.getPrr_maquina());
            DB.stmt.setInt(12, productos_repuesto.getPrr_borrado());
            DB.stmt.setInt(13, productos_repuesto.getPrr_deposito());
            DB.stmt.setInt(14, productos_repuesto.getPrr_ubicacion());
            DB.stmt.setInt(15, productos_repuesto.getPrr_estado());
            DB.stmt.setInt(16, productos_repuesto.getPrr_proveedor());
            DB.stmt.setString(17, productos_repuesto.getPrr_observacion());
            DB.stmt.setDouble(18, productos_repuesto.getPrr_venta3());
            DB.stmt.setInt(19, productos_repuesto.getPrr_tipo());
            DB.stmt.setInt(20, productos_repuesto.getPrr_localizacion());

            // True is returned once executeUpdate completes; the affected row count is not
            // checked.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Updates the row whose prr_cod matches the value object and writes the modification audit
     * columns instead of the creation ones. prr_cod, prr_usuario, prr_fechaingreso, prr_maquina
     * and prr_deposito are not in the SET list, so they keep their stored values. It returns true
     * even when no row matches, because the update count is ignored.
     */
    public static boolean modify(Productos_repuestoVO productos_repuesto) {
        try {
            DB.conecta();
            // The integer key is concatenated into the WHERE clause, while the other eighteen
            // values are bound as parameters 1 to 18 in the order they are listed.
            String modify = "UPDATE productos_repuesto SET prr_codigo=?, prr_descripcion=?, prr_stock=?, prr_stockminimo=?, prr_compra=?, prr_venta1=?, prr_venta2=?, prr_usuariomodificado=?, prr_fechamodificado=?, prr_maquinamodificado=?, prr_borrado=?, prr_ubicacion=? , prr_estado=?, prr_proveedor=?, prr_observacion=?,prr_venta3=?,prr_tipo=? ,prr_localizacion=? "
                    + " WHERE prr_cod = " + productos_repuesto.getPrr_cod();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, productos_repuesto.getPrr_codigo());
            DB.stmt.setString(2, productos_repuesto.getPrr_descripcion());
            DB.stmt.setDouble(3, productos_repuesto.getPrr_stock());
            DB.stmt.setDouble(4, productos_repuesto.getPrr_stockminimo());
            DB.stmt.setDouble(5, productos_repuesto.getPrr_compra());
            DB.stmt.setDouble(6, productos_repuesto.getPrr_venta1());
            DB.stmt.setDouble(7, productos_repuesto.getPrr_venta2());
            DB.stmt.setInt(8, productos_repuesto.getPrr_usuariomodificado());
            DB.stmt.setString(9, productos_repuesto.getPrr_fechamodificado());
            DB.stmt.setString(10, productos_repuesto.getPrr_maquinamodificado());
            DB.stmt.setInt(11, productos_repuesto.getPrr_borrado());
            DB.stmt.setInt(12, productos_repuesto.getPrr_ubicacion());
            DB.stmt.setInt(13, productos_repuesto.getPrr_estado());
            DB.stmt.setInt(14, productos_repuesto.getPrr_proveedor());
            DB.stmt.setString(15, productos_repuesto.getPrr_observacion());
            DB.stmt.setDouble(16, productos_repuesto.getPrr_venta3());
            DB.stmt.setInt(17, productos_repuesto.getPrr_tipo());
            DB.stmt.setInt(18, productos_repuesto.getPrr_localizacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Loads every column of the first row whose trimmed prr_codigo equals the trimmed argument.
     * With no match it returns an object whose prr_cod is 0, so callers tell "not found" by
     * getPrr_cod() == 0 and an error by null. A null codigo throws inside the try and ends in the
     * dialog and null.
     */
    public static Productos_repuestoVO buscaProductos_repuesto(String codigo) {
        try {
            //Conectamos con la db
            DB.conecta();
            Productos_repuestoVO productos_repuesto = new Productos_repuestoVO();
            //Creamos la sentencia de select
            String busca = "select * from productos_repuesto where trim(prr_codigo)='" + codigo.trim().replace("'", "''") + "'";
            DB.executeSQLQuery(busca);

            // Only the first row returned is read; if several rows share a code, the others are
            // ignored.
            if (DB.resultset.next()) {
                productos_repuesto.setPrr_cod(DB.resultset.getInt("prr_cod"));
                productos_repuesto.setPrr_codigo(DB.resultset.getString("prr_codigo"));
                productos_repuesto.setPrr_descripcion(DB.resultset.getString("prr_descripcion"));
                productos_repuesto.setPrr_stock(DB.resultset.getDouble("prr_stock"));
                productos_repuesto.setPrr_stockminimo(DB.resultset.getDouble("prr_stockminimo"));
                productos_repuesto.setPrr_compra(DB.resultset.getDouble("prr_compra"));
                productos_repuesto.setPrr_venta1(DB.resultset.getDouble("prr_venta1"));
                productos_repuesto.setPrr_venta2(DB.resultset.getDouble("prr_venta2"));
                productos_repuesto.setPrr_usuario(DB.resultset.getInt("prr_usuario"));
                productos_repuesto.setPrr_fechaingreso(DB.resultset.getString("prr_fechaingreso"));
                productos_repuesto.setPrr_maquina(DB.resultset.getString("prr_maquina"));
                productos_repuesto.setPrr_usuariomodificado(DB.resultset.getInt("prr_usuariomodificado"));
                productos_repuesto.setPrr_fechamodificado(DB.resultset.getString("prr_fechamodificado"));
                productos_repuesto.setPrr_maquinamodificado(DB.resultset.getString("prr_maquinamodificado"));
                productos_repuesto.setPrr_borrado(DB.resultset.getInt("prr_borrado"));
                productos_repuesto.setPrr_deposito(DB.resultset.getInt("prr_deposito"));
                productos_repuesto.setPrr_ubicacion(DB.resultset.getInt("prr_ubicacion"));
                productos_repuesto.setPrr_proveedor(DB.resultset.getInt("prr_proveedor"));
                productos_repuesto.setPrr_estado(DB.resultset.getInt("prr_estado"));
                productos_repuesto.setPrr_observacion(DB.resultset.getString("prr_observacion"));
                productos_repuesto.setPrr_venta3(DB.resultset.getDouble("prr_venta3"));
                productos_repuesto.setPrr_tipo(DB.resultset.getInt("prr_tipo"));
                productos_repuesto.setPrr_localizacion(DB.resultset.getInt("prr_localizacion"));
            } else {
                productos_repuesto.setPrr_cod(0);
            }
            //Aqui el paso final
            return productos_repuesto;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Looks up by the integer key prr_cod and fills only prr_cod, prr_codigo and prr_descripcion;
     * other fields keep the values a new object has. It uses the same 0-for-missing and
     * null-for-error convention as the text overload.
     */
    public static Productos_repuestoVO buscaProductos_repuesto(int codigo) {
        try {
            //Conectamos con la db
            DB.conecta();
            Productos_repuestoVO productos_repuesto = new Productos_repuestoVO();
            //Creamos la sentencia de select
            String busca = "select prr_cod, prr_codigo, prr_descripcion from productos_repuesto where prr_cod = "
                    + codigo;
            DB.executeSQLQuery(busca);

            if (DB.resultset.next()) {
                productos_repuesto.setPrr_cod(DB.resultset.getInt("prr_cod"));
                productos_repuesto.setPrr_codigo(DB.resultset.getString("prr_codigo"));
                productos_repuesto.setPrr_descripcion(DB.resultset.getString("prr_descripcion"));
            } else {
                productos_repuesto.setPrr_cod(0);
            }
            //Aqui el paso final
            return productos_repuesto;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Accepts either kind of key in one string. "42" parses as an int and is searched as prr_cod =
     * 42, while "AB-7" fails to parse and is searched by trimmed prr_codigo. A code made only of
     * digits, such as "0012", is therefore looked up as prr_cod 12. The argument is not trimmed,
     * so " 42" fails parseInt and is compared as text with its leading space.
     */
    public static Productos_repuestoVO buscaProductos(String codig) {
        Object codigo = "";
        // sw is 1 when the argument is searched as a text code and 0 when it is searched as a
        // numeric key.
        int sw = 0;
        try {
            codigo = Integer.parseInt(codig);
        } catch (Exception e) {
            codigo = codig;
            sw = 1;
        }
        try {
            //Conectamos con la db
            DB.conecta();
            Productos_repuestoVO productos_repuesto = new Productos_repuestoVO();
            //Creamos la sentencia de select
            String busca = "";
            if (sw == 1) {
                busca = "select * from productos_repuesto where trim(prr_codigo)='" + codigo.toString().replace("'", "''") + "'";
            } else {
                busca = "select * from productos_repuesto where prr_cod = " + codigo.toString();
            }
            // Writes the final SQL to standard output before running it.
            System.out.println(busca);
            DB.executeSQLQuery(busca);

            // This variant reads fields only up to prr_deposito. ubicacion, proveedor, estado,
            // observacion, venta3, tipo and localizacion are left unset, unlike the text overload.
            if (DB.resultset.next()) {
                productos_repuesto.setPrr_cod(DB.resultset.getInt("prr_cod"));
                productos_repuesto.setPrr_codigo(DB.resultset.getString("prr_codigo"));
                productos_repuesto.setPrr_descripcion(DB.resultset.getString("prr_descripcion"));
                productos_repuesto.setPrr_stock(DB.resultset.getDouble("prr_stock"));
                productos_repuesto.setPrr_stockminimo(DB.resultset.getDouble("prr_stockminimo"));
                productos_repuesto.setPrr_compra(DB.resultset.getDouble("prr_compra"));
                productos_repuesto.setPrr_venta1(DB.resultset.getDouble("prr_venta1"));
                productos_repuesto.setPrr_venta2(DB.resultset.getDouble("prr_venta2"));
                productos_repuesto.setPrr_usuario(DB.resultset.getInt("prr_usuario"));
                productos_repuesto.setPrr_fechaingreso(DB.resultset.getString("prr_fechaingreso"));
                productos_repuesto.setPrr_maquina(DB.resultset.getString("prr_maquina"));
                productos_repuesto.setPrr_usuariomodificado(DB.resultset.getInt("prr_usuariomodificado"));
                productos_repuesto.setPrr_fechamodificado(DB.resultset.getString("prr_fechamodificado"));
                productos_repuesto.setPrr_maquinamodificado(DB.resultset.getString("prr_maquinamodificado"));
                productos_repuesto.setPrr_borrado(DB.resultset.getInt("prr_borrado"));
                productos_repuesto.setPrr_deposito(DB.resultset.getInt("prr_deposito"));
            } else {
                productos_repuesto.setPrr_cod(0);
            }
            //Aqui el paso final
            return productos_repuesto;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
