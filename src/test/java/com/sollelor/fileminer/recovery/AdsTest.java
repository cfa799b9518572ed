package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renmerel.trueads.admob.open.AppOpenAdAdmob;
import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.home.HomeFragment;
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ads.InterstitialAds;
import app.ads.ironsource.AdCallbackHolder;
import app.ads.nativead.NativeAdHelper;
import prefs.PrefsHelper;

/** The app's own ad code through the SDK stand-ins, where every load fails with no fill. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AdsTest {

    private Context app;
    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Ad state lives in singletons; each test starts from a fresh process's.
        AppOpenAdAdmob.Companion.setInstance(null);
        InterstitialAds.INSTANCE.setCurrentActionTime(0);
        InterstitialAds.INSTANCE.setLastAdmobShowTime(0);
        NativeAdHelper.INSTANCE.getNativeSlots().clear();
        NativeAdHelper.INSTANCE.setAdsConfig(null);
        NativeAdHelper.INSTANCE.setLocalLoaded(false);
        AdCallbackHolder.INSTANCE.setPendingInterstitialName("");
        PrefsHelper.putBoolean(app, "prefs_key_is_first_open_ap", true);
        main = (MainActivity) Start.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private Fragment page(Class<? extends Fragment> type) {
        return Start.find(main, type);
    }

    @Test
    public void splashGoesOnWhenAppOpenLoadFails() {
        AppOpenAdAdmob open = AppOpenAdAdmob.Companion.getInstance();
        // A load went out for the first unit id, failed, and released the splash with no ad held.
        assertEquals(0, open.getAdIdIndex());
        assertFalse(open.isLoadingAd());
        assertNull(open.getAppOpenAd());
        assertNull(open.getSplashCallback());
        assertEquals(R.id.homeFragment, main.navController.getCurrentDestination().getId());
        // MainActivity.onAdsReady ran: once the network is up, one native slot per ad array.
        network.ResultEvents.INSTANCE.post(new network.AdResult(true));
        settle();
        assertEquals(9, NativeAdHelper.INSTANCE.getNativeSlots().size());
    }

    @Test
    public void interstitialGateEndsInDoneWhenTimeGateRefuses() {
        RecoverFragment recover = (RecoverFragment) page(RecoverFragment.class);
        long now = System.currentTimeMillis();
        app.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE).edit()
                .putLong("type_ads_admob_interstitial", now).putLong("type_ads_ironsrc_interstitial", now).commit();
        // An ad was shown at this very action, so the action count refuses too.
        InterstitialAds.INSTANCE.setLastAdmobShowTime(1);
        int loads = InterstitialAds.INSTANCE.getLoadIndex();
        recover.showInterstitialAd("recovery_type", false);
        settle();
        assertEquals(Boolean.TRUE, recover.getViewModel().getFinished().getValue());
        // Refused before any ad was asked for.
        assertEquals(loads, InterstitialAds.INSTANCE.getLoadIndex());
        assertEquals("", AdCallbackHolder.INSTANCE.getPendingInterstitialName());
    }

    @Test
    public void interstitialGateEndsInDoneWhenNoAdIsReady() {
        RecoverFragment recover = (RecoverFragment) page(RecoverFragment.class);
        recover.showInterstitialAd("recovery_type", false);
        settle();
        assertEquals(Boolean.TRUE, recover.getViewModel().getFinished().getValue());
        // The gates let it through to the ironSource show, which found none ready.
        assertEquals("recovery_type", AdCallbackHolder.INSTANCE.getPendingInterstitialName());
        assertTrue(AppOpenAdAdmob.Companion.getInstance().getCanShowOnForeground());
    }

    @Test
    public void failedNativeLoadShowsHouseAd() throws Exception {
        HomeFragment home = (HomeFragment) page(HomeFragment.class);
        View template = home.getBinding().adTemplate;
        // The home slot's load failed, so the house ads were read from the asset.
        assertTrue(NativeAdHelper.INSTANCE.getLocalLoaded());
        TextView title = template.findViewById(R.id.ad_headline_2);
        assertNotNull(title);
        assertEquals("File Recovery", title.getText().toString());
        Thread.sleep(850); // the app's tap guard (an earlier test's tap may be just before)
        Start.tap(template.findViewById(R.id.ad_call_to_action));
        Intent store = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.sollelor.fileminer.recovery", store.getDataString());
    }
}
