package Util;

/** Las mismas utilidades de utGen, con el nombre que usan las pantallas de caja. */
public class utLib extends utGen {
}
