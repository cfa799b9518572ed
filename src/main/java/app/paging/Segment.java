/*
 * Ties a cell to the range it covers, given as left, top, right and bottom indices.
 */
package app.paging;

import range.CellRange;
import sheet.Cell;

public final class Segment
{
    public CellRange bounds;
    public Cell owner;

    public Segment(Cell recyclerView, int left, int top, int right, int bottom)
    {
        owner = recyclerView;
        bounds = new CellRange(left, top, right, bottom);
    }
}
