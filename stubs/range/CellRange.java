// Stand-in for the office-document engine's cell range (not served here): the bounds of a block
// of cells.
package range;

public class CellRange {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public CellRange(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
