/*
 * Drives the Settings page of the home pager under Robolectric for a returning user. Before each
 * test, openSettingsTab launches the app from its launcher intent through Start.follow, selects
 * tab 3 and keeps the SettingFragment in a field. press, openRateDialog and tapStar then act as
 * the user would. Each test checks the intent the activity started, the stored rate flag, the
 * destination reached or the rate row's visibility. The click guard's static last time is zeroed
 * before every press, so presses never block one another.
 */
package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.home.HomeFragment;
import com.sollelor.fileminer.recovery.ui.main.policy.PolicyFragment;
import com.sollelor.fileminer.recovery.ui.main.settings.SettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import company.librate.view.RotationRatingBar;
import prefs.PrefsHelper;
import ui.rate.RateDialog;

/** The Settings tab (tab 3) for a returning user: the rate dialog, the policy page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SettingsTest {
    /**
     * The application context, read again in each setup; rated() and the string checks go through
     * it.
     */
    private Context app;
    /**
     * The activity the launcher intent finally reached; its shadow hands back the intents the rows
     * start.
     */
    private MainActivity main;
    /**
     * The Settings page found in home's child fragment manager; if no page of that type exists it
     * stays null and the setup fails.
     */
    private SettingFragment settings;

    /**
     * Moves the main looper's clock on one second and runs every task that falls due, so posted
     * clicks, dialog shows and navigation finish before the next assertion.
     */
    private static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * The fragment of the nav host's current destination: the nav host's child manager marks it as
     * primary navigation fragment, so after a navigation this returns the new screen.
     */
    private static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Before
    public void openSettingsTab() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Setting the first-open flag makes start-up skip the language chooser and intro and land
        // on home, as StartTest checks.
        PrefsHelper.putBoolean(app, "prefs_key_is_first_open_ap", true);
        // follow starts each activity the previous one launches, up to five, and returns the last;
        // here that must be MainActivity or the cast fails.
        main = (MainActivity) Start.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        HomeFragment home = (HomeFragment) screen(main);
        // Selects the tab directly rather than tapping it; settle then lets the pager move and
        // create the page.
        home.getBinding().tabLayout.getTabAt(3).select();
        settle();
        // The pager's pages live in home's own fragment manager.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) {
                settings = (SettingFragment) f;
            }
        }
        // Fails the setup, and so every test, when the pager created no Settings page.
        assertNotNull(settings);
        // The pager must sit on item 3 as well, or the rows tapped later would not show and
        // Start.tap would fail.
        assertEquals(3, home.getBinding().viewPager.getCurrentItem());
    }

    /** A press as the user makes it (the rows ignore a second press within 800 ms). */
    private static void press(View view) {
        // With the static last time at zero, neither the previous test's press nor the previous
        // step's can fall within the guard's window.
        AppUtils.lastClickTime = 0;
        // Start.tap asserts the view shows, is at least 40 dp each way, lies on the screen and
        // takes the touch at its middle, so a hidden or covered row fails here.
        Start.tap(view);
        // Runs what the click posted, such as showing the dialog or starting an activity.
        settle();
    }

    private RateDialog openRateDialog() {
        // Pressing rateItem must set settings.rateDialog and show it; the next line asserts that
        // before the dialog is handed back.
        press(settings.getBinding().rateItem);
        assertTrue(settings.rateDialog.isShowing());
        return settings.rateDialog;
    }

    /** Taps the bar where the given star is drawn. */
    private static void tapStar(RotationRatingBar bar, int star) {
        // The bar is taken as five equal slices and the touch goes to the middle of the chosen
        // one: on a 500 px bar star 5 gives 500 * 4.5 / 5 = 450 px, star 1 gives 50 px.
        float x = bar.getWidth() * (star - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // A down then an up at the same point and time, read by the bar as a tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(event);
            // Each obtained event goes back to the pool once dispatched.
            event.recycle();
        }
        // With a delta of 0 the rating must equal the star exactly, so a touch that lands on the
        // wrong slice fails here.
        assertEquals(star, bar.getRating(), 0f);
    }

    private boolean rated() {
        // The flag lives in the preferences file named after the package; with no rating stored it
        // reads false from the default given.
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getBoolean("key_is_rate", false);
    }

    @Test
    public void fiveStarsOpenTheStoreAndHideTheRateRow() {
        RateDialog dialog = openRateDialog();
        tapStar(dialog.ratingBar, 5);
        // With five stars the rate button opens the store listing and records the rating.
        press(dialog.findViewById(R.id.rate_button));

        // getNextStartedActivity returns the next intent the activity started and removes it, so
        // each test sees only what its own press started.
        Intent store = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(rated());
        // Once a rating was sent the dialog closes and the row is hidden.
        assertTrue(!dialog.isShowing());
        assertEquals(View.GONE, settings.getBinding().rateItem.getVisibility());
    }

    @Test
    public void oneStarOpensTheFeedbackMail() {
        RateDialog dialog = openRateDialog();
        tapStar(dialog.ratingBar, 1);
        press(dialog.findViewById(R.id.rate_button));

        // The mail intent is wrapped in a chooser; the SENDTO intent itself rides in EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(app.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Only the subject's start is fixed; what follows it is not checked.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Feedback & Help "));
        assertTrue(rated());
        assertEquals(View.GONE, settings.getBinding().rateItem.getVisibility());
    }

    @Test
    public void rateWithoutStarsShowsTheHint() {
        RateDialog dialog = openRateDialog();
        // No star was tapped, so the rating is 0 when the rate button is pressed.
        press(dialog.findViewById(R.id.rate_button));

        // The hint is a toast with its own layout, so its text is read from the toast_text view.
        TextView hint = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(app.getString(R.string.msg_rate_choose_stars), hint.getText().toString());
        // Null: the press started no activity.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        // The dialog stays open and neither the rate flag nor the row changes, so the user can
        // still pick stars.
        assertTrue(dialog.isShowing());
        assertTrue(!rated());
        assertEquals(View.VISIBLE, settings.getBinding().rateItem.getVisibility());
    }

    @Test
    public void policyRowLoadsThePolicyAddress() {
        // The row b_2(11) sends to the policy destination.
        assertEquals(app.getString(R.string.setting_row_policy), settings.getBinding().shareItem.getText().toString());
        // The binding field shareItem holds the policy row's label, checked just above, so the row
        // is known by its text rather than its field name.
        press(settings.getBinding().shareItem);

        // The policy page is the R.id.main destination, the page the intro ends on in StartTest;
        // isIntro is expected true here too.
        assertEquals(R.id.main, main.navController.getCurrentDestination().getId());
        PolicyFragment policy = (PolicyFragment) screen(main);
        assertTrue(policy.isIntro);
        // The shadow WebView records the last URL it was given, which must be the policy_url
        // string.
        assertEquals(app.getString(R.string.policy_url),
                Shadows.shadowOf(policy.getBinding().webView).getLastLoadedUrl());
        // The page's back returns to the settings tab.
        press(policy.getBinding().actionButton);
        // The page's action button leads back to the home destination.
        assertEquals(R.id.homeFragment, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void languageRowOpensTheLanguageChooser() {
        // The binding field policyItem holds the language label; the test ties that label to the
        // destination it opens.
        assertEquals(app.getString(R.string.setting_row_language), settings.getBinding().policyItem.getText().toString());
        press(settings.getBinding().policyItem);

        assertEquals(R.id.chooseLanguageFragment, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void reportRowMailsTheAppAndDevice() {
        // The binding field languageItem holds the report label.
        assertEquals(app.getString(R.string.setting_row_report), settings.getBinding().languageItem.getText().toString());
        press(settings.getBinding().languageItem);

        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        String subject = mail.getStringExtra(Intent.EXTRA_SUBJECT);
        // Passing the subject as the message prints the real subject when either check fails.
        assertTrue(subject, subject.startsWith("App Report:" + app.getString(R.string.app_name)));
        // The subject ends with the device model and SDK level, for example "-Android:33" on an
        // API 33 run.
        assertTrue(subject, subject.endsWith("-" + android.os.Build.MODEL + "-Android:" + android.os.Build.VERSION.SDK_INT));
    }
}
