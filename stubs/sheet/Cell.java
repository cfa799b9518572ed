// Stand-in for the office-document engine's cell (not served here): holds the cell Apache POI
// read.
package sheet;

public class Cell {
    public final org.apache.poi.ss.usermodel.Cell cell;

    public Cell(org.apache.poi.ss.usermodel.Cell cell) {
        this.cell = cell;
    }
}
