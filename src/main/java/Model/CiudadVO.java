/*
 * Adds nothing to CatalogoVO; every field and accessor is inherited from that parent.
 */
package Model;

public class CiudadVO extends CatalogoVO {
}
