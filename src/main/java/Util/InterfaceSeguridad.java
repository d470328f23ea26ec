package Util;

import Model.UsuarioVO;

/** Pantallas que reciben al usuario que las abre. */
public interface InterfaceSeguridad {

    public void Login(int usuario, boolean login, UsuarioVO usua);
}
