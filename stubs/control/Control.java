// Stand-in for the office-document engine (not served here): the control a ZoomTouchListener
// drives; it takes action codes and answers action values, and hands out its frame, its view and
// its error handler.
package control;

import android.view.View;

import viewer.ZoomModel;

public interface Control {
    void actionEvent(int code, Object value);

    Object getActionValue(int code);

    ZoomModel getZoomModel();

    /** 0 normal, 2 the mode where a locked view shows no zoom percentage. */
    int getViewMode();

    boolean isViewLocked();

    View getView();

    SystemServices getSystemServices();

    interface SystemServices {
        ErrorHandler getErrorHandler();
    }

    interface ErrorHandler {
        void handleError(boolean fatal, Exception e);
    }
}
