package Util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/** Como RenderGenerico, y pinta de verde las lineas del balance marcadas en su columna COLOR (11). */
public class RenderGenericoBalance extends RenderGenerico {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected && "green".equals(table.getValueAt(row, 11))) {
            setBackground(new Color(170, 230, 170));
        }
        return this;
    }
}
