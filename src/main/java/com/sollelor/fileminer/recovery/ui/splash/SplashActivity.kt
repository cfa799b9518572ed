/*
 * Runs the splash screen. It plays an animation, starts ad setup through App.instance with an
 * AdLoadCallback tied to this activity, and routes splashStatus changes to a DispatchObserver. The
 * shared AppOpenAdAdmob instance, created on demand, decides whether the ad container is shown and
 * whether back navigation goes through. Once pendingRefresh is set, each resume posts true to
 * splashStatus so the observer can move on.
 */
package com.sollelor.fileminer.recovery.ui.splash

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import ads.AdLoadCallback
import app.ui.BaseActivity
import callbacks.DispatchObserver
import com.sollelor.fileminer.recovery.App
import com.renmerel.trueads.admob.open.AppOpenAdAdmob
import app.databinding.AnimationBaseBinding
import app.log.Logger

class SplashActivity : BaseActivity<AnimationBaseBinding, SplashViewModel>() {
    /**
     * Also read and written through isAdDone, which delegates to this property.
     */
    var pendingRefresh = false

    /**
     * Set when the animation finishes; nothing in this class resets it.
     */
    var animationEnded = false

    /** Set by the app-open ad flow once its ad is done with; a resume then moves on. */
    var isAdDone: Boolean by this::pendingRefresh

    /** True while the splash is in the foreground. */
    val isActive: Boolean get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override val layoutId: Int = 2131558429

    override val viewModelClass: Class<SplashViewModel> = SplashViewModel::class.java

    override fun initViews() {
        viewModel.splashStatus.observe(this, DispatchObserver(this, 3))
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.animationView.playAnimation()
        // The listener is added after playAnimation has been called, and only the end event is
        // acted on.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                animationEnded = true
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        App.instance.setupAds(this, AdLoadCallback(this))
    }

    override fun onBackPressed() {
        val context = App.instance
        // Each handler creates the singleton with the application context if none exists yet, then
        // reads it.
        if (AppOpenAdAdmob.instance == null) {
            AppOpenAdAdmob.instance = AppOpenAdAdmob(context)
        }
        val appOpenAd = AppOpenAdAdmob.instance!!
        // isShowAdsBack is cleared before the back check, whether or not back is allowed.
        appOpenAd.isShowAdsBack = false
        val context1 = App.instance
        if (AppOpenAdAdmob.instance == null) {
            AppOpenAdAdmob.instance = AppOpenAdAdmob(context1)
        }
        val appOpenAd1 = AppOpenAdAdmob.instance!!
        // Nếu đang hiển thị ads thì không cho back
        if (!appOpenAd1.isShowingAds) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isTaskRoot) {
            // When a launcher intent opens this activity in a task that already has another root,
            // this extra instance finishes at once.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action == Intent.ACTION_MAIN) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        Logger.forest.logDebug("devAB : onDestroyed: ")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        val context = App.instance
        if (AppOpenAdAdmob.instance == null) {
            AppOpenAdAdmob.instance = AppOpenAdAdmob(context)
        }
        val appOpenAd = AppOpenAdAdmob.instance!!
        // The ad container is hidden while an app-open ad is showing and made visible again in
        // onResume once the ad is gone.
        if (appOpenAd.isShowingAds) {
            binding.adContainer.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            // postValue delivers on the main thread later, so the observer sees the value after
            // onResume returns.
            viewModel.splashStatus.postValue(true)
        }
        val context = App.instance
        if (AppOpenAdAdmob.instance == null) {
            AppOpenAdAdmob.instance = AppOpenAdAdmob(context)
        }
        val appOpenAd = AppOpenAdAdmob.instance!!
        if (!appOpenAd.isShowingAds) {
            binding.adContainer.visibility = View.VISIBLE
        }
    }

    companion object {
        const val INITIAL_STATE = 0b00
    }
}
