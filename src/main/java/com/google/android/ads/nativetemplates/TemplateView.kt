package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Slot of a native ad template: holds an AdMob native ad view, laid out from the template type,
 * with a shimmer placeholder. It also records whether a touch that began on it was released
 * inside its visible area. TemplateViewApplovin is its AppLovin look-alike.
 */
class TemplateView : FrameLayout, CheckTouchableLayout {

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context, attrs)
    }

    private var templateType = 0
    var nativeAdView: NativeAdView? = null

    var typeAds = Utils.TYPE_ADS_NATIVE_1
    var enableShimmer = true
    var shimmerAnimation = true
    var enableAdsLocal = true
    var autoRelease = true
    var isClicked = false
    var isTouchedDown = false
    var layoutWrap: ConstraintLayout? = null
    private var shimmerLoading: ShimmerFrameLayout? = null

    private var visibleChangeListener: VisibleChangeListener? = null

    /**
     * Maps each child id of layoutWrap to the background it had at inflation, so hideShimmer can
     * put it back after showShimmer replaces it.
     */
    var hashMapBg = HashMap<Int, Drawable?>()

    private fun initView(context: Context, attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TemplateView, 0, 0
        )

        try {
            templateType = attributes.getResourceId(
                R.styleable.TemplateView_gnt_template_type,
                R.layout.admob_native_layout_small_button
            )
            enableShimmer = attributes.getBoolean(R.styleable.TemplateView_enable_shimmer, true)
            shimmerAnimation =
                attributes.getBoolean(R.styleable.TemplateView_shimmer_animation, true)
            enableAdsLocal = attributes.getBoolean(R.styleable.TemplateView_fault_back_ads_local, true)
            autoRelease = attributes.getBoolean(R.styleable.TemplateView_auto_release, true)
        } finally {
            attributes.recycle()
        }

        typeAds = Utils.getTypeFromLayout(templateType)
        // The template layout's root is the NativeAdView the ad is bound to.
        LayoutInflater.from(context).inflate(templateType, this, true)
        nativeAdView = children.firstOrNull { it is NativeAdView } as NativeAdView?
        layoutWrap = findViewById(R.id.layout_ads_native)
        shimmerLoading = findViewById(R.id.shimmer_view_container)

        layoutWrap?.apply {
            children.forEach {
                hashMapBg.put(it.id, it.background)
            }
        }
        shimmerLoading?.hideShimmer()
    }

    fun setVisibleChangeListener(listener: VisibleChangeListener?) {
        visibleChangeListener = listener
    }

    /** Checks if there is an ad to show in the UI effectively */
    fun checkIfHasAds(): Boolean {
        val tvHeadline: TextView? = findViewById(R.id.ad_headline_2)
        val tvBody: TextView? = findViewById(R.id.ad_body)
        if (tvHeadline != null && tvBody != null) {
            return (tvHeadline.text.length > 0 || tvBody.text.length > 0)
        }
        return false
    }

    override fun checkClicked(): Boolean {
        return isClicked
    }

    /**
     * Does nothing when shimmer is disabled. Restores the backgrounds saved at inflation.
     */
    fun hideShimmer() {
        if (!enableShimmer) {
            return
        }
        findViewById<View?>(R.id.tv_ads)?.visibility = View.VISIBLE
        layoutWrap?.apply {
            children.forEach {
                it.background = hashMapBg.get(it.id)
            }
        }
        shimmerLoading?.hideShimmer()
    }

    /** Records whether a touch that started on this view was released inside its bounds. */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.onInterceptTouchEvent(null)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouchedDown = true
            }

            MotionEvent.ACTION_UP -> if (isTouchedDown) {
                val rect = Rect()
                getGlobalVisibleRect(rect)
                isClicked = rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
                isTouchedDown = false
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        visibleChangeListener?.onVisibilityChanged(changedView, visibility)
    }

    override fun resetTouch() {
        isClicked = false
    }

    /**
     * Skipped when shimmer is disabled or ad text is already shown, so loaded content is never
     * covered. tv_ads keeps its own background.
     */
    @JvmOverloads
    fun showShimmer(isLoadAds: Boolean = true) {
        if (!enableShimmer || checkIfHasAds()) {
            return
        }
        findViewById<View?>(R.id.tv_ads)?.visibility = View.INVISIBLE
        layoutWrap?.apply {
            children.forEach {
                if (it.id != R.id.tv_ads) {
                    when (it.id) {
                        R.id.icon_wrap -> {
                            it.setBackgroundResource(R.drawable.bg_shimmer_small)
                        }

                        R.id.ad_media -> {
                            it.setBackgroundColor(
                                ContextCompat.getColor(context, R.color.gray_400)
                            )
                        }

                        else -> {
                            it.setBackgroundResource(R.drawable.bg_shimmer_large)
                        }
                    }
                }
            }
        }

        // With shimmerAnimation off, the placeholder is shown without animation.
        if (!shimmerAnimation) {
            shimmerLoading?.showShimmer(false)
        } else {
            shimmerLoading?.showShimmer(isLoadAds)
        }

        // Nothing is loading: the placeholder stays still.
        if (!isLoadAds) {
            shimmerLoading?.post {
                shimmerLoading?.stopShimmer()
            }
        }
    }
}
