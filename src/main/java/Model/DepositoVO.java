/*
 * Adds no members of its own; all state and accessors come from CatalogoVO.
 */
package Model;

public class DepositoVO extends CatalogoVO {
}
