/*
 * Table cell renderer that colours whole installment rows by reading other columns of the same
 * row. Selected rows keep the selection colours. Otherwise column 5 equal to "PAGADO" gives green,
 * and column 11 holding anything other than "0" gives red.
 */
package Util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** Las cuotas pagadas en verde y las pendientes con dias de atraso en rojo. */
public class RenderCuota extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The parent sets the text and the selection colours.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected) {
            // The renderer instance is reused for every cell, so the background is reset to white;
            // without this, a colour would carry over to the next cell drawn.
            setBackground(Color.WHITE);
            if ("PAGADO".equals(table.getValueAt(row, 5))) {
                setBackground(new Color(200, 255, 200));
            } else if (!"0".equals(table.getValueAt(row, 11))) {
                setBackground(new Color(255, 200, 200));
            }
        }
        return this;
    }
}
