/*
 * Checks where the launcher intent leads under Robolectric. A returning user, marked by the
 * first-open flag, goes straight to the home destination. A first run starts at the language
 * chooser, and a language pick restarts the activity. The restarted activity shows the intro, then
 * the R.id.main page, from which back leads home. Start.follow runs each activity hop and
 * Start.tap taps as a finger would, so each step also checks that the views show and are large
 * enough.
 */
package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.chooselanguage.ChooseLanguageFragment;
import com.sollelor.fileminer.recovery.ui.main.intro.IntroFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartTest {

    /**
     * The intent the launcher would send; follow reads its component to pick the activity class.
     */
    private static Intent launcher(Context app) {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void launcherReachesHomeForReturningUser() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Without this flag the run counts as a first open, which the second test relies on.
        PrefsHelper.putBoolean(app, "prefs_key_is_first_open_ap", true);
        Activity top = Start.follow(launcher(app));
        assertTrue(top instanceof MainActivity);
        assertEquals(R.id.homeFragment, ((MainActivity) top).navController.getCurrentDestination().getId());
    }

    private static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int destination(MainActivity activity) {
        return activity.navController.getCurrentDestination().getId();
    }

    private static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void firstRunPicksLanguageThenIntroThenHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) Start.follow(launcher(app));
        assertEquals(R.id.chooseLanguageFragment, destination(main));

        ChooseLanguageFragment chooser = (ChooseLanguageFragment) screen(main);
        // The list is read off the main thread; wait for it, as a user waits for the screen.
        for (int i = 0; i < 50 && chooser.languageAdapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            settle();
        }
        // Eleven languages; adapter position 3 is expected to be the one with code "fr".
        assertEquals(11, chooser.languageAdapter.getItemCount());
        Start.tap(chooser.getBinding().recyclerView.findViewHolderForAdapterPosition(3).itemView);
        assertEquals("fr", chooser.selectedLanguage.code);
        // The icon confirms the choice and stores it under pref_setting_language in the default
        // preferences.
        Start.tap(chooser.getBinding().iconView);
        assertEquals("fr", android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getString("pref_setting_language", null));

        // Saving the language starts MainActivity anew; following that intent gives the restarted
        // activity, which now opens on the intro.
        MainActivity restarted = (MainActivity) Start.follow(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals(R.id.introFragment, destination(restarted));
        IntroFragment intro = (IntroFragment) screen(restarted);
        // Four taps on the slider carry the intro through to the R.id.main destination.
        for (int tap = 0; tap < 4; tap++) {
            Start.tap(intro.getBinding().imageSlider);
            settle();
        }
        assertEquals(R.id.main, destination(restarted));
        // Back from that page ends at home.
        restarted.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertEquals(R.id.homeFragment, destination(restarted));
    }
}
