/*
 * Renderer that right-aligns values written like formatted amounts and stripes unselected rows.
 */
package Util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** Filas alternadas y los importes alineados a la derecha. */
public class RenderGenerico extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // "1.234,50" and "-0,20" match the first pattern and "1.000" the second, so they go right;
        // "2025" or "7001" match neither and stay left.
        setHorizontalAlignment(value != null && value.toString().matches("-?[0-9.]+,[0-9]+|-?[0-9]{1,3}(\\.[0-9]{3})+") ? SwingConstants.RIGHT : SwingConstants.LEFT);
        if (!isSelected) {
            setBackground(row % 2 == 0 ? Color.WHITE : new Color(235, 240, 250));
        }
        return this;
    }
}
