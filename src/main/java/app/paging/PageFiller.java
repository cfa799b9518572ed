/*
 * Turns two pixel offsets into sheet positions: fill walks rows from index 0 until the top offset
 * is used up, then columns from index 0 until the other offset is used up, skipping hidden ones.
 * Results land in the public fields, which fill resets at the start of each call, so they describe
 * only the latest call. Rows outside the sheet's stored row range count at the default height.
 */
package app.paging;

import sheet.Row;
import sheet.Sheet;

/**
 * Fills page from both x and y direction.
 */
public final class PageFiller {
    public int firstIndex;
    public float firstHeight;
    public double remainingTop;
    public int lastIndex;
    public float lastHeight;
    public double remainingBottom;

    public boolean fullyTop = true;
    public boolean fullyBottom = true;


    public void fill(Sheet recyclerView,
              int viewportBottom, int viewportTop)
    {
        firstIndex = 0;
        lastIndex = 0;
        firstHeight = 0.0f;
        lastHeight = 0.0f;
        fullyTop = true;
        fullyBottom = true;
        remainingTop  = viewportTop;
        remainingBottom = viewportBottom;
        boolean debugMode = recyclerView.workbook.legacyFormat;
        // row and column limits of the legacy and the current format
        int topItemsLimit = debugMode ? 0x10000: 0x100000;
        int bottomItemsLimit = debugMode ? 0x100: 0x4000;
        if (viewportTop > 0) {
            int defHeight = recyclerView.defaultRowHeight;
            Row vh;
            double remain;

            // Example with all rows 20 high and viewportTop 50: remainingTop goes 30, 10, -10, so
            // the loop stops with firstIndex 3 and remain -10.
            while ((remain = remainingTop) >= 1.0f &&  firstIndex < topItemsLimit)
            {
                boolean belongToPage = (firstIndex >= recyclerView.firstRowIndex) && (firstIndex <= recyclerView.lastRowIndex);

                vh = belongToPage? recyclerView.getRow(firstIndex): null;

                if(vh==null||!vh.isHidden()){
                    float height = (vh == null)? defHeight:vh.height;

                    firstHeight = height;
                    remainingTop -= height;

                }

                firstIndex++;
            }

            // Step back to the row that crossed the offset; the overshoot becomes remainingTop,
            // the part of that row past the offset, so the example ends at row 2 with 10 and
            // fullyTop false. An exact fit such as 40 leaves 0, so the index moves on to the next
            // row and fullyTop stays true.
            if (firstIndex != topItemsLimit) {
                firstIndex--;
                remainingTop = Math.abs(remain);

                if (remainingTop < 1) {
                    firstIndex++;
                    remainingTop = 0;
                }
                else fullyTop = false;
            }
            else
            {
                // The walk reached the row limit, so back up past hidden rows to a shown one and
                // clamp there with nothing left over.
                firstIndex--;

                vh = recyclerView.getRow(firstIndex);
                while (vh != null && vh.isHidden()) {
                    firstIndex--;
                    vh = recyclerView.getRow(firstIndex);
                }
                remainingTop = 0;
            }
        }


        // Same walk along columns, using column widths and the column limit; lastHeight ends as
        // the width of the last visible column counted.
        if (viewportBottom > 0) {
            double remain = 0;
            while ((remain = remainingBottom) >= 1 && lastIndex < bottomItemsLimit){

                if (!recyclerView.isColumnHidden(lastIndex)) {
                    lastHeight = recyclerView.getColumnWidth(lastIndex);
                    remainingBottom -= lastHeight;

                }
                lastIndex++;
            }

            if (lastIndex != bottomItemsLimit) {
                lastIndex--;

                remainingBottom = Math.abs(remain);
                if (remainingBottom < 1) {
                    lastIndex++;
                    remainingBottom = 0;
                }
                else fullyBottom = false;

            }
            else {
                lastIndex--;
                while(recyclerView.isColumnHidden(lastIndex)) {
                    lastIndex--;
                }
                remainingBottom = 0;
            }
        }

    }
}
