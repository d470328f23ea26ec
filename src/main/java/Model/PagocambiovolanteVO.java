package Model;

/** Pago de cambio de volante, leido de pagocambiovolante: los mismos datos de PagochaperiaVO. */
public class PagocambiovolanteVO extends PagochaperiaVO {
}
