/*
 * Sets up a base screen with an edge-to-edge window, a data-binding layout and a ViewModel, then
 * hands off to subclass hooks. In onCreate, the window's insets controller is set so that system
 * bars reappear for a moment on swipe, and an ImmersiveInsetsListener handles insets. Then the
 * layout named by layoutId is bound and the viewModelClass instance is fetched. Only after both
 * lateinit fields are set are initData and then initViews called, so either hook may read binding
 * and viewModel. onAdsReady is a separate entry point that registers the native ad slots and the
 * result-event observer.
 */
package app.ui

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import callbacks.DispatchObserver
import network.ResultEvents
import app.ads.nativead.NativeAdHelper
import com.sollelor.fileminer.recovery.R

abstract class BaseActivity<B : ViewDataBinding, VM : DisposableViewModel> : SortableActivity() {
    lateinit var binding: B
    lateinit var viewModel: VM

    abstract val layoutId: Int

    abstract val viewModelClass: Class<VM>

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initViews()

    fun onAdsReady() {
        // Each call passes the resource entry name of an array, such as native_ads_home, rather
        // than its id. The helper therefore keys the slot by that name. Nine slots are registered
        // this way.
        NativeAdHelper.observeAds(this, this.resources.getResourceEntryName(R.array.native_ads_global))
        NativeAdHelper.observeAds(this, this.resources.getResourceEntryName(R.array.native_ads_home))
        NativeAdHelper.observeAds(this, this.resources.getResourceEntryName(R.array.native_searching))
        NativeAdHelper.observeAds(this, this.resources.getResourceEntryName(R.array.native_ads_setting))
        NativeAdHelper.observeAds(this, this.resources.getResourceEntryName(R.array.native_ads_device_selection))
        NativeAdHelper.observeAds(this, this.resources.getResourceEntryName(R.array.native_ads_intro))
        NativeAdHelper.observeAds(this, this.resources.getResourceEntryName(R.array.native_ads_permission_dialog))
        NativeAdHelper.observeAds(this, this.resources.getResourceEntryName(R.array.native_ads_storage))
        NativeAdHelper.observeAds(this, this.resources.getResourceEntryName(R.array.native_ads_language))
        // The activity is the lifecycle owner here, while the observer itself receives the
        // application context rather than the activity.
        ResultEvents.observeEventResult()
            .observe(this, DispatchObserver(this.applicationContext, 4))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val controller: WindowInsetsControllerCompat =
            WindowCompat.getInsetsController(this.getWindow(), this.getWindow().getDecorView())!!
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        this.getWindow().getDecorView()
            .setOnApplyWindowInsetsListener(ImmersiveInsetsListener(controller))

        // The binding is created before the ViewModel, and both exist before initData runs.
        // Reading either lateinit field earlier throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView<B>(this, layoutId)
        viewModel = ViewModelProvider(this).get<VM>(viewModelClass)

        initData(savedInstanceState)
        initViews()
    }

    public override fun onDestroy() {
        super.onDestroy()
    }
}
