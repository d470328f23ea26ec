/*
 * Declares no members; all state and behaviour come from CatalogoVO.
 */
package Model;

public class NacionalidadVO extends CatalogoVO {
}
