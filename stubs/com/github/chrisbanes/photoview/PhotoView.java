// Stand-in for PhotoView (com.github.chrisbanes.photoview), which is not served here: an image view
// that zooms by pinching and by double tap.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView whose picture can be zoomed between 1x and 3x; a double tap toggles 1x and 2x. */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The library's double tap steps through three levels (1x, 1.75x and 3x by
                // default). This stub only toggles between 1x and 2x.
                zoomTo(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    private void zoomTo(float target, float focusX, float focusY) {
        float next = Math.max(1f, Math.min(MAX_SCALE, target));
        zoom.postScale(next / scale, next / scale, focusX, focusY);
        scale = next;
        if (scale == 1f) {
            zoom.reset();
        }
        setScaleType(ScaleType.MATRIX);
        Matrix fitted = new Matrix();
        if (getDrawable() != null && getWidth() > 0 && getHeight() > 0) {
            float fit = Math.min((float) getWidth() / Math.max(1, getDrawable().getIntrinsicWidth()),
                    (float) getHeight() / Math.max(1, getDrawable().getIntrinsicHeight()));
            fitted.setScale(fit, fit);
            fitted.postTranslate((getWidth() - getDrawable().getIntrinsicWidth() * fit) / 2f,
                    (getHeight() - getDrawable().getIntrinsicHeight() * fit) / 2f);
        }
        fitted.postConcat(zoom);
        setImageMatrix(fitted);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike the library, this stub handles no drag or fling gesture, so a zoomed picture
        // cannot be panned.
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= tapDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }
}
