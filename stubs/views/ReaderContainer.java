// Stand-in for the office-document engine (not served here): the frame that holds the document
// view.
package views;

import android.content.Context;
import android.widget.LinearLayout;

/** A vertical layout that the host adds the document view to. */
public class ReaderContainer extends LinearLayout {
    public ReaderContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
