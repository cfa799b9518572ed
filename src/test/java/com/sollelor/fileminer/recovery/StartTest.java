package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent launcher(Context app) {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void launcherReachesHomeForReturningUser() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.putBoolean(app, "prefs_key_is_first_open_ap", true);
        Activity top = Start.follow(launcher(app));
        assertTrue(top instanceof MainActivity);
        assertEquals(R.id.homeFragment, ((MainActivity) top).navController.getCurrentDestination().getId());
    }
}
