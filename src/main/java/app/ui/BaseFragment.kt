/*
 * Inflates a data-binding layout, resolves a fragment-scoped ViewModel and the activity-shared
 * MainViewModel, then runs the subclass's initData. onCreateView and onViewCreated are final, so
 * subclasses plug in only through getLayoutId, getViewModelClass and initData. It also offers
 * three shared tools: a sort popup that reads and writes the sort field and direction held on the
 * App instance, a native-ad loader that colours the ad by screen, and an interstitial gate.
 * showInterstitialAd suspends App Open ads and decides from stored timestamps and action counts
 * whether an ad may run. It routes the outcome through InterstitialAdCallback, which ends in
 * notifyInterstitialDone posting to the shared view model.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import timing.AdTimers
import app.ads.nativead.NativeAdHelper
import app.ads.nativead.NativeAdListener
import app.databinding.SortPopupBinding
import app.log.Logger
import ads.AdmobFullScreenCallback
import ads.InterstitialAds
import ads.IronAdCallback
import ads.MainAdCallback
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import com.sollelor.fileminer.recovery.ui.main.chooselanguage.ChooseLanguageFragment
import com.sollelor.fileminer.recovery.ui.main.home.HomeFragment
import com.sollelor.fileminer.recovery.ui.main.intro.IntroFragment
import com.google.android.ads.nativetemplates.TemplateView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.renmerel.trueads.admob.ControlAds
import com.renmerel.trueads.admob.open.AppOpenAdAdmob

abstract class BaseFragment<B : ViewDataBinding, T : DisposableViewModel> : FragmentBase() {
    lateinit var binding: B
    lateinit var viewModel: T
    /**
     * This comes from the activity's ViewModelProvider, so every fragment hosted by the same
     * activity gets the same MainViewModel instance.
     */
    lateinit var activityViewModel: MainViewModel
    /**
     * Set in onViewCreated. mActivity, mContext and InterstitialAdCallback read it, so they throw
     * UninitializedPropertyAccessException if used before the view has been created.
     */
    lateinit var hostActivity: FragmentActivity
    // The host activity under the names the Java fragments and helpers read.
    @JvmField var activity: FragmentActivity? = null
    val mActivity: FragmentActivity get() = hostActivity
    val mContext: Context get() = hostActivity
    private val gson = Gson()

    /**
     * The sort popup notifies this after each choice, passing the new ascending flag. When it is
     * null, the choice is only stored on App and in preferences.
     */
    var sortListener: ToggleCallbacks? = null

    var sortPopup: PopupWindow? = null

    abstract fun getLayoutId(): Int
    abstract fun getViewModelClass(): Class<T>
    abstract fun initData(savedInstanceState: Bundle?)

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment host adds the returned
        // root view itself.
        binding = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)!!
        return binding.root
    }


    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up with this fragment as owner, so each fragment instance has its own ViewModel.
        // The shared one below uses the activity as owner instead.
        viewModel = ViewModelProvider(this).get<T>(getViewModelClass())
        activityViewModel = ViewModelProvider(requireActivity()).get(
            MainViewModel::class.java
        )
        // hostActivity and the activity field are assigned before initData, so subclass setup can
        // already use mActivity and mContext.
        hostActivity = requireActivity()
        activity = hostActivity
        initData(savedInstanceState)

        // These window changes run after initData, so they override any status bar settings a
        // subclass makes there.
        val window = requireActivity().window

// Xoá flag status bar trong suốt
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
// Cho phép cửa sổ tự vẽ nền thanh hệ thống
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
// Đổi màu thanh trạng thái
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.open_app_ads)
    }

    /**
     * Builds a new focusable popup on every call and leaves showing it to the caller. Its arrows
     * reflect App's sortType and sortAscending at build time. Each row click flips sortAscending,
     * saves it under SHAREPRE_VALUE_SORT, dismisses the popup and reports the new flag to
     * sortListener.
     */
    fun createSortPopup(): PopupWindow {
        val activity: Activity = requireActivity()
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val sortBinding = DataBindingUtil.inflate<SortPopupBinding?>(
            inflater,
            R.layout.popup_sort_view, null, false
        )
        val popupWindow = PopupWindow(
            sortBinding!!.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        val sort: String? = App.Companion.getInstance().sortType
        // Maps sortType to a row index: TYPE_SORT_NAME gives 0, TYPE_SORT_SIZE gives 1 and
        // TYPE_SORT_TIME gives 2. Null or any other value leaves -1, so no row gets an arrow.
        var type = -1
        when (sort) {
            "TYPE_SORT_NAME" -> {
                type = 0
            }

            "TYPE_SORT_SIZE" -> {
                type = 1
            }

            "TYPE_SORT_TIME" -> {
                type = 2
            }
        }

        val tvNameSort = sortBinding.tvNameSort
        val tvSizeSort = sortBinding.tvSizeSort
        val tvDataSort = sortBinding.tvDataSort

        // The chosen row shows ic_sort_on in its right compound slot when ascending and
        // ic_sort_off otherwise. The other two rows are cleared by passing zero ids.
        when (type) {
            0 -> {
                if (App.Companion.getInstance().sortAscending) {
                    tvNameSort.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_sort_on,
                        0
                    )
                } else {
                    tvNameSort.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_sort_off,
                        0
                    )
                }
                tvSizeSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                tvDataSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            1 -> {
                if (App.Companion.getInstance().sortAscending) {
                    tvSizeSort.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_sort_on,
                        0
                    )
                } else {
                    tvSizeSort.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_sort_off,
                        0
                    )
                }
                tvNameSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                tvDataSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            2 -> {
                if (App.Companion.getInstance().sortAscending) {
                    tvDataSort.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_sort_on,
                        0
                    )
                } else {
                    tvDataSort.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_sort_off,
                        0
                    )
                }
                tvSizeSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                tvNameSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        popupWindow.setElevation(20f)
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own drawing shows
        // around the content.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        // Tapping the name row inverts the current direction, updates its arrow, clears the other
        // rows, closes the popup and passes the new flag to sortListener.setLocked.
        sortBinding.layoutNameSort.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (App.Companion.getInstance().sortAscending) {
                    sortBinding.tvNameSort.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_sort_off,
                        0
                    )
                    App.Companion.getInstance().sortAscending = false
                    // The in-memory flag on App is changed first, so readers see the new direction
                    // at once. apply then writes the preference in the background.
                    App.Companion.getInstance().prefs.edit()
                        .putBoolean("SHAREPRE_VALUE_SORT", false).apply()
                } else {
                    sortBinding.tvNameSort.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_sort_on,
                        0
                    )
                    App.Companion.getInstance().sortAscending = true
                    App.Companion.getInstance().prefs.edit()
                        .putBoolean("SHAREPRE_VALUE_SORT", true).apply()
                }
                sortBinding.tvSizeSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                sortBinding.tvDataSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                popupWindow.dismiss()
                if (sortListener != null) {
                    sortListener!!.setLocked(App.Companion.getInstance().sortAscending)
                }
            }
        })

        // The size row follows the same toggle, save and dismiss steps, but reports through
        // setSelected.
        sortBinding.layoutSizeSort.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (App.Companion.getInstance().sortAscending) {
                    sortBinding.tvSizeSort.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_sort_off,
                        0
                    )
                    App.Companion.getInstance().sortAscending = false
                    App.Companion.getInstance().prefs.edit()
                        .putBoolean("SHAREPRE_VALUE_SORT", false).apply()
                } else {
                    sortBinding.tvSizeSort.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_sort_on,
                        0
                    )
                    App.Companion.getInstance().sortAscending = true
                    App.Companion.getInstance().prefs.edit()
                        .putBoolean("SHAREPRE_VALUE_SORT", true).apply()
                }
                sortBinding.tvNameSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                sortBinding.tvDataSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                popupWindow.dismiss()
                if (sortListener != null) {
                    sortListener!!.setSelected(App.Companion.getInstance().sortAscending)
                }
            }
        })

        // The date row clears the other arrows before toggling, and reports through setHidden.
        sortBinding.layoutDataSort.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                sortBinding.tvNameSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                sortBinding.tvSizeSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                if (App.Companion.getInstance().sortAscending) {
                    sortBinding.tvDataSort.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_sort_off,
                        0
                    )
                    App.Companion.getInstance().sortAscending = false
                    App.Companion.getInstance().prefs.edit()
                        .putBoolean("SHAREPRE_VALUE_SORT", false).apply()
                } else {
                    sortBinding.tvDataSort.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_sort_on,
                        0
                    )
                    App.Companion.getInstance().sortAscending = true
                    App.Companion.getInstance().prefs.edit()
                        .putBoolean("SHAREPRE_VALUE_SORT", true).apply()
                }

                popupWindow.dismiss()
                if (sortListener != null) {
                    sortListener!!.setHidden(App.Companion.getInstance().sortAscending)
                }
            }
        })

        // A touch outside the popup view's screen bounds dismisses the popup and is consumed. A
        // touch inside returns false, so the rows' click listeners still receive it.
        popupWindow.setTouchInterceptor(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val touchX = event.rawX.toInt()
                val touchY = event.rawY.toInt()
                val outRect = Rect()
                val location = IntArray(2)
                v.getDrawingRect(outRect)
                v.getLocationOnScreen(location)
                // getDrawingRect is in view-local coordinates, so it is shifted by the view's
                // screen position before comparing with rawX and rawY. For example, a 300x400 view
                // at (100, 200) becomes (100,200)-(400,600), and a touch at (50, 250) falls
                // outside it.
                outRect.offset(location[0], location[1])

                if (!outRect.contains(touchX, touchY)) {
                    popupWindow.dismiss()
                    return true
                }
                return false
            }
        })

        return popupWindow
    }

    /**
     * Every InterstitialAdCallback outcome ends here. It posts true to the scan-completed value on
     * the shared MainViewModel, so observers in any fragment of the same activity see that the
     * interstitial step is over.
     */
    open fun notifyInterstitialDone() {
        activityViewModel.getScanCompleted().postValue(true)
    }

    /** Back from a screen: one step back in the main navigation graph. */
    fun onBackPress() {
        (hostActivity as com.sollelor.fileminer.recovery.ui.main.MainActivity).navigateBack()
    }

    /**
     * Ignores load, failure and click, for native ads whose outcome needs no handling.
     */
    class NoOpAdListener : NativeAdListener {
        override fun onLoaded() {
        }

        override fun onFailed() {
        }

        override fun onClicked() {
        }
    }

    /**
     * Colours the ad view by screen type: the appOpen colour for IntroFragment and HomeFragment,
     * transparent for ChooseLanguageFragment and white elsewhere. Nothing is coloured if the
     * template has no nativeAdView yet. The template is made visible before the ad under key is
     * requested.
     */
    fun loadNativeAd(template: TemplateView, key: String) {
        if (template.nativeAdView != null) {
            if (this is IntroFragment || this is HomeFragment) {
                template.nativeAdView
                    ?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.appOpen))
            } else if (this is ChooseLanguageFragment) {
                template.nativeAdView?.setBackgroundColor(Color.TRANSPARENT)
            } else {
                template.nativeAdView?.setBackgroundColor(Color.WHITE)
            }
        }
        template.setVisibility(View.VISIBLE)
        NativeAdHelper.showNativeAd(
            requireActivity() as AppCompatActivity,
            key,
            template,
            false,
            NoOpAdListener()
        )
    }


    /** Hiển thị interstitial:
     *  - Tắt App Open trong lúc show
     *  - Tải quảng cáo nếu chưa có sẵn
     */
    fun showInterstitialAd(action: String, callBackAfter: Boolean = false) {
        // Returns at once when the fragment is detached. In that case App Open stays enabled and
        // no callback runs, including notifyInterstitialDone.
        val activity: FragmentActivity? = getActivity()

        if (activity == null) return
        val app = App.Companion.getInstance()
        // The shared AppOpenAdAdmob instance is created lazily if it is absent.
        if (AppOpenAdAdmob.instance == null) AppOpenAdAdmob.instance = AppOpenAdAdmob(app)
        val appOpenAdAdmobs: AppOpenAdAdmob = AppOpenAdAdmob.instance!!
        // App Open ads are held off while this flow runs. InterstitialAdCallback sets this back to
        // true on every outcome.
        appOpenAdAdmobs.canShowOnForeground = false

        val callback = InterstitialAdCallback(this, callBackAfter)
        val mainAdCallback = MainAdCallback(callback)
        // The listeners are stored on the shared InterstitialAds object, so a later call replaces
        // those set by an earlier one.
        InterstitialAds.listener = mainAdCallback
        InterstitialAds.ironListener = IronAdCallback(callback)
        // Counts calls to this method. The count serves as the action clock for the spacing checks
        // below.
        InterstitialAds.currentActionTime++
        val deltaTime = Math.abs(
            (System.currentTimeMillis() - Math.max(
                activity.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE)
                    .getLong("type_ads_ironsrc_interstitial", 25000),
                activity.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE)
                    .getLong("type_ads_admob_interstitial", 25000)
            ))
        )
        Logger.forest
            .logDebug("checkInterstitialAdmobIronSrcInterleaved deltaTime " + deltaTime)
        // deltaTime is the time since the later of the two show stamps stored under
        // CONTROL_ADS_PREFS. A missing key reads as 25000, so on first use deltaTime is close to
        // the current epoch millis and passes the 20000 ms test.
        var isTypeAdsInterstitial = deltaTime >= 20000
        // The gap between the two remote action thresholds, each taken as 3 when unset or not
        // positive, and never below 3. For example, 5 and 3 give |5 - 3| = 2, which is raised to
        // 3.
        var incomingDelta = Math.max(
            3L,
            Math.abs(
                Firebase.remoteConfig.getLong("ads_admob_interstitial_show_after_actions")
                    .let { if (it > 0L) it else 3L } - Firebase.remoteConfig.getLong("ads_iron_interstitial_show_after_actions")
                    .let { if (it > 0L) it else 3L }
            )
        )
        // Fails only when an AdMob show has been recorded and fewer than incomingDelta actions
        // have passed since the later of the two shows. For example, current 7, last show 5 and
        // delta 3 give 2 < 3, so the result is false.
        var isCanShowInterstitialIncoming =
            if (InterstitialAds.lastAdmobShowTime != 0L &&
                Math.abs(
                    InterstitialAds.currentActionTime - Math.max(
                        InterstitialAds.lastIronShowTime,
                        InterstitialAds.lastAdmobShowTime
                    )
                ) < incomingDelta
            ) {
                false
            } else {
                true
            }

        // The mode picks how the two checks combine. Mode 1 or any unknown value needs either
        // check to pass, 2 needs only the time check and 3 only the action check. If the result is
        // false, no ad is tried and mainAdCallback.onAdFinished ends the flow.
        val resultConfig = when (AdTimers.getMode()) {
            1L -> isTypeAdsInterstitial || isCanShowInterstitialIncoming
            2L -> isTypeAdsInterstitial
            3L -> isCanShowInterstitialIncoming
            else -> isTypeAdsInterstitial || isCanShowInterstitialIncoming
        }

        if (resultConfig) {
            val mode = AdTimers.getMode()
            val isAutoRef = AdTimers.isTracking()
            val sharePre = activity.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE)
            val remoteConfig = Firebase.remoteConfig
            Log.e(
                "checkTimeShowAds ",
                "admob " + remoteConfig.getLong("ads_admob_interstitial_show_after_times")
            )

            // The time check is repeated for AdMob alone, where a stored value equal to the 25000
            // default counts as due. When AdTimers.isTracking is true, the current time is stored
            // as the new stamp as soon as the check passes, before any ad is shown.
            isTypeAdsInterstitial =
                sharePre.getLong("type_ads_admob_interstitial", 25000) == 25000L
            if (isTypeAdsInterstitial) {
                if (isAutoRef) {
                    val current = System.currentTimeMillis()
                    sharePre.edit { putLong("type_ads_admob_interstitial", current) }
                }
            } else {
                val lastTime = sharePre.getLong("type_ads_admob_interstitial", 25000)
                val config = remoteConfig.getLong("ads_admob_interstitial_show_after_times")
                // For example, a last stamp of 1,000,000 ms plus a remote interval of 30,000 ms
                // gives 1,030,000. That is below a clock of 1,040,000, so the ad is due.
                isTypeAdsInterstitial = (lastTime + config) < System.currentTimeMillis()
                if (isTypeAdsInterstitial) {
                    if (isAutoRef) {
                        val current = System.currentTimeMillis()
                        sharePre.edit { putLong("type_ads_admob_interstitial", current) }
                    }
                }
            }

            // The AdMob-only action check uses its own threshold, taken as 3 when unset or not
            // positive. If no AdMob show has been recorded, the check counts as due.
            isCanShowInterstitialIncoming = if (InterstitialAds.lastAdmobShowTime != 0L) {
                (Math.abs(InterstitialAds.currentActionTime - InterstitialAds.lastAdmobShowTime)
                        >= Firebase.remoteConfig.getLong("ads_admob_interstitial_show_after_actions")
                    .let { if (it > 0L) it else 3L })
            } else {
                true
            }

            // Applies the same mode table to the AdMob-only checks. The result chooses between
            // showing a loaded AdMob ad and going through InterstitialAds.showInterstitial.
            when (mode) {
                1L -> isTypeAdsInterstitial = isTypeAdsInterstitial || isCanShowInterstitialIncoming
                2L -> {
                    // Keep isTypeAdsInterstitial as is
                }
                3L -> isTypeAdsInterstitial = isCanShowInterstitialIncoming
                else -> isTypeAdsInterstitial = isTypeAdsInterstitial || isCanShowInterstitialIncoming
            }
            if (isTypeAdsInterstitial) {
                val interstitialAd = InterstitialAds.interstitialAd
                // A preloaded AdMob ad is shown directly, with onAdOpen reported before the show.
                if (interstitialAd != null) {
                    InterstitialAds.listener
                        ?.onAdOpen()
                    // With ControlAds.autoRefresh set, the show is deferred by
                    // ControlAds.retryDelayMillis on the main looper. The full-screen callback is
                    // attached inside the runnable, just before show.
                    if (ControlAds.autoRefresh) {
                        val mainHandler = Handler(Looper.getMainLooper())

                        // Tạo một Runnable để chạy trên luồng UI
                        val switchRunnable = Runnable {
                            interstitialAd.setFullScreenContentCallback(
                                AdmobFullScreenCallback(activity, InterstitialAds.listener, action)
                            )
                            interstitialAd.show(activity)
                        }

                        // Đăng Runnable đó lên luồng UI sau khoảng trễ cấu hình
                        mainHandler.postDelayed(switchRunnable, ControlAds.retryDelayMillis)
                    } else {
                        interstitialAd.setFullScreenContentCallback(
                            AdmobFullScreenCallback(
                                activity,
                                InterstitialAds.listener,
                                action
                            )
                        )
                        interstitialAd.show(activity)
                    }
                } else {
                    // With no loaded AdMob ad, a load is started on the application context, and
                    // showInterstitial is then called with the Iron listener.
                    InterstitialAds.loadInterstitial(activity.applicationContext)
                    InterstitialAds.showInterstitial(
                        activity,
                        action,
                        InterstitialAds.ironListener
                    )
                }
            } else {
                // When AdMob is not due, the flow goes straight to showInterstitial with the Iron
                // listener.
                InterstitialAds.showInterstitial(
                    activity,
                    action,
                    InterstitialAds.ironListener
                )
            }
        } else {
            mainAdCallback.onAdFinished()
        }
    }

}
