package Util;

import javax.swing.table.DefaultTableCellRenderer;

/** Renderizador de celdas de las listas de clientes morosos. */
public class RenderMoroso extends DefaultTableCellRenderer {
}
