/*
 * Holds a selection kind, its rectangle and its start and end positions.
 */
package app.paging;

import android.graphics.Rect;

public final class Selection {
    final static short TEXT = 1;
    final static short BLOCK = 2;
    public int start;

    public int end;

    public short kind = 0;

    public Rect rect;
    @Override
    public final Object clone() throws CloneNotSupportedException {
        Rect cloneRect = new Rect(rect);
        // The constructor keeps only start for TEXT or only end for BLOCK, so both are copied
        // afterwards; the rectangle is copied rather than shared.
        Selection copy = new Selection(kind, cloneRect, start, end);
        copy.start = start;
        copy.end = end;
        return copy;
    }
    public Selection(){}
    public Selection(short kind, Rect rect, int start, int end)
    {
        this.kind = kind;
        this.rect = rect;
        if (kind == TEXT)
            this.start = start;
        else if (kind == BLOCK)
            this.end = end;
    }




}
