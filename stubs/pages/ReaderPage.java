// Stand-in for the office-document engine (not served here): the view that shows one page of the
// open document (a text page, or a sheet's rows as text).
package pages;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

/** Shows the text of the page it is given; release() drops it. */
public class ReaderPage extends TextView {
    public ReaderPage(Context context) {
        super(context);
        setPadding(24, 24, 24, 24);
        setTextColor(0xFF000000);
        setMovementMethod(new ScrollingMovementMethod());
    }

    public void show(CharSequence text) {
        setText(text);
        scrollTo(0, 0);
    }

    public void release() {
        setText("");
    }
}
