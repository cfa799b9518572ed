/*
 * Wraps a native ad layout in a FrameLayout that records whether a touch sequence ended inside its
 * own visible area, and looks up the ad's child views by fixed ids. Touches are only observed in
 * onInterceptTouchEvent, so child views still receive them. Callers read the result through
 * checkClicked and clear it with resetTouch before the next check.
 */
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi

class AdsLayoutWrap : FrameLayout, CheckTouchableLayout, IGetContentAds {
    /**
     * Set on ACTION_DOWN and cleared once the matching ACTION_UP is judged, so an UP without a
     * prior DOWN leaves isClicked unchanged.
     */
    var isTouchedDown = false
    /**
     * Stays true after a release inside the bounds until resetTouch runs or a later release lands
     * outside.
     */
    var isClicked = false

    override fun checkClicked(): Boolean = isClicked

    override fun getAdvertiser(): View? = findViewById(R.id.advertiser)

    override fun getBtCallToAction(): View? = findViewById(R.id.ad_call_to_action)

    override fun getIconView(): View? = findViewById(R.id.ad_app_icon)

    override fun getOptionView(): View? = findViewById(R.id.ad_options_view)

    /**
     * Null for layouts without tv_ads.
     */
    override fun getTvAds(): View? = findViewById(R.id.tv_ads)

    override fun getTvBody(): View? = findViewById(R.id.ad_body)

    override fun getTvHeadline(): View? = findViewById(R.id.ad_headline)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isTouchedDown = true
                }
                MotionEvent.ACTION_UP -> {
                    if (isTouchedDown) {
                        val r = Rect()
                        getGlobalVisibleRect(r)
                        val touchedPoint = Point(event.rawX.toInt(), event.rawY.toInt())
                        // Raw coordinates are tested against the global visible rectangle; e.g.
                        // with a rect of (0,100)-(1080,400), a release at (500,250) gives true and
                        // one at (500,450) gives false.
                        isClicked = r.contains(touchedPoint.x, touchedPoint.y)
                        isTouchedDown = false
                    }
                }
            }
        }

        // The parent's result is returned unchanged, so the wrapper only watches and does not take
        // the gesture from its children.
        return super.onInterceptTouchEvent(event)
    }

    override fun resetTouch() {
        isClicked = false
    }
}
