// Stand-in for the office-document engine's row (not served here): a row read by Apache POI, its
// height in pixels and whether it is hidden.
package sheet;

import org.apache.poi.util.Units;

public class Row {
    public final float height;
    private final boolean hidden;

    public Row(org.apache.poi.ss.usermodel.Row row) {
        height = Units.pointsToPixel(row.getHeightInPoints());
        hidden = row.getZeroHeight();
    }

    public boolean isHidden() {
        return hidden;
    }
}
