/*
 * Turns touches on a view into host actions. Two-pointer events go to handlePinch, which steps a
 * scale read from the host by 0.1 and sends it with the pinch center. Single-pointer events feed a
 * GestureDetector and a VelocityTracker, and a fast enough ACTION_UP starts a fling through the
 * abstract startFling. The flags scrolled, zoomed, singleTap and pendingFling carry state between
 * the detector callbacks and the touch switch. When a gesture ends it sends host action codes
 * 536870922 and 20, and onScrollEnd sends the same pair once an interrupted fling's scroller has
 * finished.
 */
package app.dialog2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;
import android.widget.Toast;

import control.Control;
import viewer.ZoomModel;

public abstract class ZoomTouchListener implements
		View.OnTouchListener,
		GestureDetector.OnGestureListener,
		GestureDetector.OnDoubleTapListener,
		View.OnClickListener {
	
	/**
	 * Sends the end-of-gesture pair only when stopFling cut a fling short and the scroller has
	 * since finished; clearing pendingFling first makes this happen once per interruption.
	 */
	public void onScrollEnd()
	{
        if (pendingFling && scroller.isFinished()) {
            pendingFling = false;
            this.host.actionEvent(536870922, null);
			this.host.actionEvent(20, null);
        }
	}

	/**
	 * Drops the host, detector, tracker and toast and halts any running animation; afterwards
	 * onTouch returns false at its first check because gestureDetector is null.
	 */
	public void release()
	{
        this.host = null;
		this.gestureDetector = null;
		this.velocityTracker = null;
		this.toast = null;
        
        if (scroller != null) {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
        }
        scroller = null;
	}

	/**
	 * Stops a running scroll animation and remembers that it was interrupted.
	 */
    public final void stopFling()
	{
		if (scroller != null && !scroller.isFinished()) {
			// Marks the interruption so onScrollEnd can send the end-of-gesture actions later.
			pendingFling = true;
            scroller.abortAnimation();
		}
	}

	/**
	 * Initiates a fast fling
	 */
	public abstract void startFling(int velocityX, int velocityY);

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean update = false;

		try {
            // A released listener consumes no events.
            if (gestureDetector == null) {
                return false;
            }

            host.getZoomModel().getClass();
            
            // handles pinch gestures
            if (event.getPointerCount() == 2) {
                handlePinch(event);
                // Returning here keeps two-pointer events away from the gesture detector and
                // velocity tracker, so a pinch never produces a scroll or fling of its own.
                return true;
            }
            gestureDetector.onTouchEvent(event);
            
			// The tracker is recycled and nulled on every ACTION_UP and ACTION_CANCEL, so a fresh
			// one is obtained for the next gesture.
			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
			}

			velocityTracker.addMovement(event);

			// Only single-pointer down, up and cancel are handled; moves and pointer down or up
			// events match none of the cases.
			switch (event.getAction()) {
				case MotionEvent.ACTION_CANCEL:
					activePointerId = -1;
					if (velocityTracker != null) {
	                    velocityTracker.recycle();
	                    velocityTracker = null;
					}
					break;

				case MotionEvent.ACTION_UP:
					// A tap flagged by onSingleTapUp skips the velocity check and reports no
					// update.
					if (singleTap) {
                        update = false;
					} else {
						// Compute velocity data
						VelocityTracker vTracker = velocityTracker;
						// Velocity is in pixels per second, capped at maxFlingVelocity, read for
						// the pointer recorded on ACTION_DOWN.
						vTracker.computeCurrentVelocity(1000, maxFlingVelocity);

						final int yVel = (int) vTracker
								.getYVelocity(activePointerId);
						final int xVel = (int) vTracker
								.getXVelocity(activePointerId);
						
						// Either axis above the minimum counts as a fling, e.g. a mostly vertical
						// swipe with little horizontal speed.
						if ((Math.abs(yVel) > minFlingVelocity || Math.abs(xVel) > minFlingVelocity)) {
							if (!scrolled) {
								// In view mode 2 a fling counts as a scroll, so the end-of-scroll
								// actions below are sent even when onScroll never fired.
								scrolled = (host.getViewMode() == 2);
							}

							if (!zoomed) {
								// Velocities are negated before startFling, so a finger moving
								// down (positive y) gives a negative y value; after a pinch,
								// zoomed suppresses the fling.
								startFling(-xVel, -yVel);
							}
							update = true;
						} else {
                            update = false;
						}

						// Reset stuff
						focusX = focusY = -1;
						activePointerId = -1;
						if (velocityTracker != null) {
		                    velocityTracker.recycle();
		                    velocityTracker = null;
						}

	                    // Hides any scale percentage still showing from a pinch.
	                    toast.cancel();
						if (scrolled) {
							scrolled = false;
	                        
							if (host.getViewMode() == 0) {
	                            if (zoomed) {
	                                host.getZoomModel().getClass();
	                            }
							}
	                        
	                        // In view mode 2, 536870922 is sent only while the host's view is not
	                        // locked; other modes always send it, and 20 follows in every mode.
	                        if (host.getViewMode() == 2) {
	                            if (!host.isViewLocked()) {
	                                host.actionEvent(536870922, null);
	                            }
	                        } else
	                        {
	                            host.actionEvent(536870922, null);
	                        }

	                        host.actionEvent(20, null);
	                    }

	                    // In view mode 0 zoomed stays set after the lift, so the check above keeps
	                    // skipping startFling in that mode.
	                    if (host.getViewMode()!= 0) {
	                        zoomed = false;
	                    }
					}

					singleTap = false;
					break;

				case MotionEvent.ACTION_DOWN:
					// A new touch halts any fling, setting pendingFling, and records the first
					// pointer's id for the velocity lookup on lift.
					stopFling();
					activePointerId = event.getPointerId(0);
					update = false;
					break;
			}
		} catch (Exception e) {
            // Errors go to the host's error handler, and the method returns whatever update held
            // at that point.
            host.getSystemServices().getErrorHandler().handleError(false, e);
        }

		return update;
	}
    
	/**
	 * A second pointer going down records the midpoint and starting half-span; each move whose
	 * half-span changed by more than 8 pixels steps the host scale by 0.1 within minScale and 3.
	 */
	public final void handlePinch(MotionEvent e) {
		boolean update = false;

        host.getZoomModel().getClass();

		float scale = (Float) host.getActionValue(536870917);
		float minScale = (Float) host.getActionValue(536870918);
		float newScale = scale;
        // Both scales are compared at four decimals by truncation, e.g. 0.50004 and 0.5 both give
        // 5000, so atLimit is true.
        boolean atLimit = (int) (scale * 10000.0f) == (int) (minScale * 10000.0f);

		switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float x1 = e.getX(0);
                float y1 = e.getY(0);

                float x2 = e.getX(1);
                float y2 = e.getY(1);

                // Half the distance between both pointers
                float s1 = (float)(Math.sqrt(
                    ((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2))) / 2.0);

                // Span changes of 8 pixels or less are ignored.
                if (Math.abs(lastSpan - s1) > 8f) {
                    // Zoom in or out
                    boolean zoomIn = (s1 > lastSpan);

                    // No step is taken when zooming in at scale 3 or zooming out at the minimum.
                    if (!(
                        (Math.abs(scale - 3 ) < 0.001 && zoomIn)
                        ||
                        (Math.abs(scale - minScale ) < 0.01 && !zoomIn && atLimit)
                    )) {
                        if (zoomIn) {
                            newScale += 0.1f;
                        } else {
                            newScale -= 0.1f;
                        }

                        // Steps are clamped to minScale..3, e.g. 2.95 zooming in gives 3.05,
                        // clamped to 3.
                        if (newScale > 3) {
                            newScale = 3;
                        } else if (newScale < minScale) {
                            newScale = minScale;
                        }

                        // Zooming in from the minimum truncates to one decimal, e.g. a minimum of
                        // 0.47 steps to 0.57 and becomes 0.5.
                        if (zoomIn && atLimit) {
                            newScale = ((float) ((int) (newScale * 10.0f))) / 10.0f;
                        }

                        update = true;
                    }

                    // lastSpan moves only when a step is applied, so slow movement adds up until
                    // it passes 8 pixels.
                    lastSpan = update ? s1 : lastSpan;
                }
                break;
		}    case MotionEvent.ACTION_POINTER_DOWN: {
                // Stores the midpoint as the zoom focus, e.g. x values 100 and 300 give focusX
                // 200, along with the starting half-span.
                float x1 = e.getX(0);
                float y1 = e.getY(0);

                float x2 = e.getX(1);
                float y2 = e.getY(1);

                float s1 = (x1 > x2) ? (x2 + (Math.abs(x1 - x2) / 2))
                    : (x1 + (Math.abs(x1 - x2) / 2));
                float s2 = (y1 > y2) ? (y2 + (Math.abs(y1 - y2) / 2))
                    : (y1 + (Math.abs(y1 - y2) / 2));

                focusX = (int) s1;
                focusY = (int) s2;
                lastSpan = (float)(Math.sqrt(((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2))) / 2.0);
            }
        }

		if (update) {
			// Marking scrolled and zoomed makes the next ACTION_UP send the end-of-scroll actions
			// and skip startFling.
			scrolled = true;
            zoomed = true;
			
            // The scale is sent multiplied by 10000 and truncated, together with the pinch focus,
            // e.g. 1.5 becomes 15000.
            host.actionEvent(536870917, new int[] {
				 (int) (newScale * 10000.0f),
				 focusX,
				 focusY
				});
			host.getView().postInvalidate();
            
            host.getZoomModel().getClass();
			// In view mode 2 with a locked view the scale is applied but no percentage is shown.
			if (host.getViewMode() == 2) {
                if(host.isViewLocked()) {
                    return;
                }
			}

			// Display current scale
			toast.setText(Math.round(newScale * 100) + "%");
			toast.show();
		}
	}

	/* Gesture detector interface methods */
    @Override
	public boolean onDoubleTap(MotionEvent e) {
        // The detector callbacks' return values are ignored, because onTouch discards the result
        // of gestureDetector.onTouchEvent.
        ZoomModel model = host.getZoomModel();
        host.getView();
        model.getClass();
		return false;
	}

    @Override
	public boolean onDoubleTapEvent(MotionEvent e) {
        ZoomModel model = host.getZoomModel();
        host.getView();
        model.getClass();
		return false;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
        ZoomModel model = host.getZoomModel();
        host.getView();
        model.getClass();
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
        ZoomModel model = host.getZoomModel();
        host.getView();
        model.getClass();
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
        ZoomModel model = host.getZoomModel();
        host.getView();
        model.getClass();
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// scrolled tells ACTION_UP to send the end-of-scroll actions and keeps onSingleTapUp from
		// flagging a tap in this gesture.
		scrolled = true;
        ZoomModel model = host.getZoomModel();
        host.getView();
        model.getClass();
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
        ZoomModel model = host.getZoomModel();
        host.getView();
        model.getClass();
	}

    @Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
        // The detector delivers confirmed single taps after a delay, so this can run after release
        // has cleared host.
        if (host != null) {
            ZoomModel model = host.getZoomModel();
            host.getView();
            model.getClass();
        }

		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// A tap counts only if no scroll was seen; ACTION_UP, handled after the detector, then
		// skips the fling check.
		if (!scrolled) {
			singleTap = true;
		}

        ZoomModel model = host.getZoomModel();
        host.getView();
        model.getClass();
		return false;
	}

    @Override
	public final void onClick(View v) {
        ZoomModel model = host.getZoomModel();
        host.getView();
        model.getClass();
	}

	/**
	 * Fling thresholds come from ViewConfiguration, already scaled for screen density; the toast
	 * is created once with empty text and reused for every scale display.
	 */
	public ZoomTouchListener(Context context, Control host)
	{
		this.host = host;
		gestureDetector = new GestureDetector(context, this, null, true);
		scroller = new Scroller(context);
		
        ViewConfiguration configuration = ViewConfiguration.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
		toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
	}

    public VelocityTracker velocityTracker;
    public Scroller scroller;
    public Control host;

    public boolean scrolled;
    public boolean zoomed;
    public boolean singleTap = false;
    
    public Toast toast = null;

    public final int minFlingVelocity;
    public final int maxFlingVelocity;

    /**
     * -1 means no pointer is tracked; set on ACTION_DOWN and cleared on lift or cancel.
     */
    public int activePointerId = -1;

    // Center of the last pinch
    public int focusX, focusY;
	/**
	 * Half the distance between the two pointers at the last applied scale step, or when the
	 * second pointer went down.
	 */
	public float lastSpan = 0;
    /**
     * Set by stopFling when a fling is cut short, and cleared by onScrollEnd.
     */
    public boolean pendingFling;

    public GestureDetector gestureDetector;
}
