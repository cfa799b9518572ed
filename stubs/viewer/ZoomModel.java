// Stand-in for the office-document engine (not served here): the frame interface the screen that
// hosts a DocumentPresenter implements.
package viewer;

import android.content.Context;

/** The host of a DocumentPresenter: gives the context for its views, and is told when loading starts and ends. */
public interface ZoomModel {
    Context getContext();

    void setLoadingVisible(boolean visible);
}
