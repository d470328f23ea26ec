package Util;

import javax.swing.table.DefaultTableModel;

/** Modelo de tabla de solo lectura. */
public class TableModel extends DefaultTableModel {

    @Override
    public boolean isCellEditable(int fila, int columna) {
        return false;
    }
}
