/*
 * Declares no members of its own; all state and accessors come from CatalogoVO.
 */
package Model;

public class ProcedenciaVO extends CatalogoVO {
}
