/*
 * Catalog screen for purchase locations built on ABMCatalogo, which lists only rows with
 * ubc_borrado = 0 by ubc_id and ubc_descripcion. Every save and delete goes through ubicacion,
 * which stamps the user from Login and the machine name on the value object.
 */
package formularios.CompraVehiculo;

import Controler.DAOUbicacion_compra;

import Model.Ubicacion_compraVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import View.ABMCatalogo;

/** Ubicaciones de los vehiculos comprados; la baja las marca como borradas. */
public class FormAdministrarUbicacionCompra extends ABMCatalogo implements InterfaceSeguridad {

    /**
     * Set by Login and 0 until it is called.
     */
    private int usuario = 0;

    public FormAdministrarUbicacionCompra(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "UBICACIONES DE COMPRA", "(select * from ubicacion_compra where ubc_borrado = 0) u",
                "ubc_id", "ubc_descripcion");
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private Ubicacion_compraVO ubicacion(int cod, String texto, int borrado) {
        Ubicacion_compraVO ubicacion = new Ubicacion_compraVO();
        ubicacion.setUbc_id(cod);
        ubicacion.setUbc_descripcion(texto);
        ubicacion.setUbc_borrado(borrado);
        ubicacion.setUbc_usuario(usuario);
        ubicacion.setUbc_maquina(new utGen().nombrePC());
        return ubicacion;
    }

    @Override
    protected boolean grabar(int cod, String texto) {
        // Code 0 means a new location; any other code updates that row with borrado kept at 0.
        return cod == 0 ? DAOUbicacion_compra.insert(ubicacion(0, texto, 0)) : DAOUbicacion_compra.modify(ubicacion(cod, texto, 0));
    }

    @Override
    protected boolean borrar(int cod) {
        // The delete sends borrado 1 with an empty description.
        return DAOUbicacion_compra.delete(ubicacion(cod, "", 1));
    }
}
