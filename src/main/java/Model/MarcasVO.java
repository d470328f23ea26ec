/*
 * Adds nothing to CatalogoVO; every field and accessor is inherited from it.
 */
package Model;

public class MarcasVO extends CatalogoVO {
}
