/*
 * Hosts an AppLovin MaxNativeAdView built from a layout resource chosen by XML attributes, and
 * covers it with shimmer placeholder styling while no ad text is present. initView runs from the
 * constructors that take attributes and adds the ad view. onFinishInflate then finds the inner
 * views by id and saves their backgrounds into hashMapBg. showShimmer swaps those backgrounds for
 * placeholders and hideShimmer restores them from that snapshot, so the shimmer calls belong after
 * onFinishInflate. Touch interception records whether a press was released inside the view, which
 * callers read with checkClicked and clear with resetTouch.
 */
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.facebook.shimmer.ShimmerFrameLayout

class TemplateViewApplovin : FrameLayout, CheckTouchableLayout, IGetContentAds {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context, attrs)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }


    val nativeAd: MaxAd? = null
    /**
     * Layout resource id of the ad template, read from gnt_template_type in initView and 0 until
     * then.
     */
    private var templateType = 0
    var nativeAdView: MaxNativeAdView? = null
    private var callToActionView: Button? = null
    private var iconView: ImageView? = null
    var mediaView: FrameLayout? = null

    /**
     * TYPE_ADS_NATIVE code derived from templateType in initView; the initial value holds only
     * until initView runs.
     */
    var typeAds = Utils.TYPE_ADS_NATIVE_1
    /**
     * When false, showShimmer, hideShimmer and stopShimmer return at once and onFinishInflate
     * leaves the XML children visible.
     */
    var enableShimmer = true
    /**
     * When false, showShimmer shows the placeholder without starting the animation.
     */
    var shimmerAnimation = true
    var enableAdsLocal = true
    var autoRelease = true
    /**
     * Set by onInterceptTouchEvent when a press ends inside the view, and stays true until
     * resetTouch clears it.
     */
    var isClicked = false
    /**
     * True between ACTION_DOWN and the next ACTION_UP, so an up with no recorded down leaves
     * isClicked unchanged.
     */
    var isTouchedDown = false
    var layoutWrap: ConstraintLayout? = null
    private var shimmerLoading: ShimmerFrameLayout? = null

    var visibleChangeListener: VisibleChangeListener? = null

    /**
     * Original background of each layoutWrap child, keyed by view id; children that share an id,
     * View.NO_ID included, share one entry and the last one saved wins.
     */
    var hashMapBg = HashMap<Int, Drawable?>()


    /**
     * Copies each style value that is set onto the wrapper and the call-to-action button; values
     * left null, zero or negative keep the layout's own look.
     */
    private fun applyStyles() {
        val styles = this.styles

        // The !! checks need styles to be non-null and, when a main background is given,
        // layoutWrap to be found already by onFinishInflate.
        styles!!.mainBackgroundColor?.let {
            layoutWrap!!.background = it
        }

        styles.callToActionTextTypeface?.let {
            callToActionView?.typeface = it
        }

        // Zero counts as unset, so the color value 0 (fully transparent) is never applied.
        if (styles.callToActionTypefaceColor != 0) {
            callToActionView?.setTextColor(styles.callToActionTypefaceColor)
        }

        if (styles.callToActionTextSize > 0) {
            callToActionView?.textSize = styles.callToActionTextSize
        }

        styles.callToActionBackgroundColor?.let {
            callToActionView?.background = it
        }

        // Redraw and measure again, since a new typeface or text size can change the button's
        // size.
        invalidate()
        requestLayout()
    }

    /**
     * Each assignment runs applyStyles right away, so the preconditions of applyStyles hold for
     * every set.
     */
    var styles: NativeTemplateStyle? = null
        set(value) {
            field = value
            applyStyles()
        }


    private fun getInverseColor(color: Int): Int {
        var r: Int = Color.red(color)
        var g: Int = Color.green(color)
        var b: Int = Color.blue(color)
        val a = Color.alpha(color)
        r = 255 - r
        g = 255 - g
        b = 255 - b
        return Color.argb(a, r, g, b)
    }

    /**
     * Reads the template and shimmer flags from the TemplateView styleable, then builds and adds
     * the MaxNativeAdView for the chosen layout.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TemplateView, 0, 0
        )

        try {
            templateType = attributes.getResourceId(
                R.styleable.TemplateView_gnt_template_type,
                R.layout.applovin_native_layout_small_button
            )
            enableShimmer = attributes.getBoolean(R.styleable.TemplateView_enable_shimmer, true)
            shimmerAnimation =
                attributes.getBoolean(R.styleable.TemplateView_shimmer_animation, true)
            enableAdsLocal = attributes.getBoolean(R.styleable.TemplateView_fault_back_ads_local, true)
            autoRelease = attributes.getBoolean(R.styleable.TemplateView_auto_release, true)
        } finally {
            // Recycling sits in finally so the TypedArray is returned even if a read throws.
            attributes.recycle()
        }

        // With the default layout applovin_native_layout_small_button this gives
        // TYPE_ADS_NATIVE_3.
        typeAds = Utils.getTypeFromLayoutApplovin(templateType)
        // Binds each content slot of the template to a view id; the getters below look up these
        // same ids.
        val binder = MaxNativeAdViewBinder.Builder(templateType)
            .setTitleTextViewId(R.id.ad_headline)
            .setBodyTextViewId(R.id.ad_body).setAdvertiserTextViewId(R.id.advertiser)
            .setIconImageViewId(R.id.ad_app_icon)
            .setMediaContentViewGroupId(
                R.id.ad_media
            )
            .setCallToActionButtonId(R.id.ad_call_to_action)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .build()

        val adView = MaxNativeAdView(binder, context)
        // This fixed id lets onFinishInflate find the ad view again.
        adView.id = R.id.max_native_ad_view
        addView(adView)


    }

    fun destroyMaxAd() {
    }

    /** Checks if there is an ad to show in the UI effectively */
    fun checkIfHasAds(): Boolean {
        val tvHeadline: View? = getTvHeadline()
        val tvBody: View? = getTvBody()
        // Both views must exist, and either one having text is enough: an empty headline with body
        // "Hi" gives true; each found view is cast to TextView.
        if (tvHeadline != null && tvBody != null) {
            return ((tvHeadline as TextView).text.length > 0 || (tvBody as TextView).text.length > 0)
        }
        return false
    }

    override fun checkClicked(): Boolean {
        return isClicked
    }

    /**
     * Each getter searches the whole subtree by id and returns null when the current layout has no
     * such view.
     */
    override fun getAdvertiser(): View? {
        return findViewById(R.id.advertiser)
    }

    override fun getBtCallToAction(): View? {
        return findViewById(R.id.ad_call_to_action)
    }

    override fun getIconView(): View? {
        return findViewById(R.id.ad_app_icon)
    }

    override fun getOptionView(): View? {
        return findViewById(R.id.ad_options_view)
    }

    override fun getTvAds(): View? {
        return findViewById(R.id.tv_ads)
    }

    override fun getTvBody(): View? {
        return findViewById(R.id.ad_body)
    }

    override fun getTvHeadline(): View? {
        return findViewById(R.id.ad_headline)
    }

    /**
     * Maps templateType to a size label: the two no-media layouts and the small AppLovin button
     * give the small label, and any other layout gives the medium one.
     */
    fun getTemplateTypeName(): String {
        return when (templateType) {
            R.layout.gnt_admob_native_layout_no_media_1, R.layout.gnt_admob_native_layout_no_media_2,
            R.layout.applovin_native_layout_small_button -> {
                SMALL_TEMPLATE
            }

            else -> {
                MEDIUM_TEMPLATE
            }
        }
    }

    /**
     * Undoes showShimmer: shows the ads label and options view again and puts back each saved
     * child background.
     */
    fun hideShimmer() {
        if (!enableShimmer) {
            return
        }
        getTvAds()?.visibility = View.VISIBLE
        getOptionView()?.visibility = View.VISIBLE
        layoutWrap?.apply {
            children.forEach {
                // A child whose id was never saved gets a null background.
                it.background = hashMapBg.get(it.id)
            }
        }
        if (shimmerLoading != null) {
            shimmerLoading?.hideShimmer()
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after XML inflation, so the ad view added in initView and any XML children can now
        // be found by id.
        nativeAdView = findViewById(R.id.max_native_ad_view)
        callToActionView = findViewById(R.id.ad_call_to_action)
        iconView = findViewById(R.id.ad_app_icon)
        mediaView = findViewById(R.id.ad_media)
        layoutWrap = findViewById(R.id.layout_ads_native)
        shimmerLoading = findViewById(R.id.shimmer_view_container)

        // Snapshot taken before any shimmer styling, so hideShimmer can restore these original
        // backgrounds.
        layoutWrap?.apply {
            children.forEach {
                hashMapBg.put(it.id, it.background)
            }
        }

        if (enableShimmer) {
            children.forEach {
                // Only the ad view stays visible among the direct children.
                if (it !is MaxNativeAdView) it.visibility = View.GONE
            }
        }
        // The view starts with the shimmer hidden; showShimmer has to be called to show it.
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
                // Compares screen coordinates with the visible bounds, e.g. bounds
                // (0,100)-(1080,400) and a release at (500,250) set isClicked to true.
                isClicked = rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
                isTouchedDown = false
            }
        }

        // Deferring to super lets the gesture be watched here while it still reaches the children.
        return super.onInterceptTouchEvent(ev)
    }


    /** Listener */
    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // The framework also calls this when an ancestor's visibility changes, passing that
        // ancestor as changedView.
        super.onVisibilityChanged(changedView, visibility)
        if (visibleChangeListener != null) {
            visibleChangeListener!!.onVisibilityChanged(changedView, visibility)
        }
    }

    /**
     * Clears only the click result; isTouchedDown is left as it is.
     */
    override fun resetTouch() {
        isClicked = false
    }



    /**
     * Shows placeholder backgrounds and the shimmer while no ad text is present, and does nothing
     * once checkIfHasAds is true.
     */
    fun showShimmer(isLoadAds: Boolean = true) {
        if (!enableShimmer || checkIfHasAds()) {
            return
        }
        getTvAds()?.visibility = View.INVISIBLE
        getOptionView()?.visibility = View.INVISIBLE
        layoutWrap?.apply {
            children.forEach {
                // The ads label keeps its background; it is made invisible above instead.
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

        if (!shimmerAnimation) {
            shimmerLoading?.showShimmer(false)
        } else {
            shimmerLoading?.showShimmer(isLoadAds)
        }

        if (!isLoadAds) {
            // Stopping is posted to run after the current work, so with isLoadAds false the
            // placeholder stays on screen without animation.
            shimmerLoading?.post {
                shimmerLoading?.stopShimmer()
            }
        }

    }

    /**
     * Stops the animation only; the placeholder backgrounds stay until hideShimmer.
     */
    fun stopShimmer() {
        if (!enableShimmer) {
            return
        }
        shimmerLoading?.stopShimmer()

    }

    /**
     * Null before onFinishInflate or when the layout has no shimmer_view_container.
     */
    fun getShimmerLoading(): ShimmerFrameLayout? {
        return shimmerLoading
    }

    /**
     * Labels returned by getTemplateTypeName.
     */
    companion object {
        private const val MEDIUM_TEMPLATE = "medium_template"
        private const val SMALL_TEMPLATE = "small_template"
    }
}
