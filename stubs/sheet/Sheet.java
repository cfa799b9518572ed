// Stand-in for the office-document engine's sheet (not served here): one sheet of a workbook read
// by Apache POI, with its row range, default row height, rows, and column widths and visibility,
// in pixels.
package sheet;

import org.apache.poi.util.Units;

public class Sheet {
    public final Workbook workbook;
    public final int defaultRowHeight;
    public final int firstRowIndex;
    public final int lastRowIndex;
    private final org.apache.poi.ss.usermodel.Sheet sheet;

    public Sheet(org.apache.poi.ss.usermodel.Sheet sheet) {
        this.sheet = sheet;
        workbook = new Workbook(sheet.getWorkbook());
        defaultRowHeight = Units.pointsToPixel(sheet.getDefaultRowHeightInPoints());
        firstRowIndex = sheet.getFirstRowNum();
        lastRowIndex = sheet.getLastRowNum();
    }

    /** The row at index, or null where the sheet has none. */
    public Row getRow(int index) {
        org.apache.poi.ss.usermodel.Row row = index < 0 ? null : sheet.getRow(index);
        return row == null ? null : new Row(row);
    }

    public boolean isColumnHidden(int column) {
        return sheet.isColumnHidden(column);
    }

    public float getColumnWidth(int column) {
        return sheet.getColumnWidthInPixels(column);
    }
}
