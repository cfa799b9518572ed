package com.sollelor.fileminer.recovery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command: launches the app under Robolectric from its launcher intent, lets
 * it run to the screen the user would see, and writes target/start.png (the window) and
 * target/start.txt (the visible texts). Not a test of its own: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class Start {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = follow(intent);
        write(top);
    }

    /** Starts the activity an intent names, then each activity it starts in turn, as the system would. */
    static Activity follow(Intent intent) throws Exception {
        // The device has its shared storage volume, as a phone does.
        ShadowEnvironment.addExternalDir("emulated");
        Activity current = null;
        for (int hops = 0; intent != null && hops < 5; hops++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            current = controller.get();
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            }
            intent = Shadows.shadowOf(current).getNextStartedActivity();
        }
        return current;
    }

    /** A returning user whose device grants this app all-files access, started from the launcher. */
    static com.sollelor.fileminer.recovery.ui.main.MainActivity returningUserWithStorage() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        prefs.PrefsHelper.putBoolean(app, "prefs_key_is_first_open_ap", true);
        Shadows.shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                        app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        return (com.sollelor.fileminer.recovery.ui.main.MainActivity)
                follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Presses the Recover screen's scan button and waits (up to 30 s of real time) until the scan is done. */
    static com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment scan(
            com.sollelor.fileminer.recovery.ui.main.MainActivity main) throws Exception {
        com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment recover =
                find(main, com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment.class);
        recover.getBinding().scanButton.performClick();
        for (int i = 0; i < 1500 && !main.getViewModel().getScanDone().getValue(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return recover;
    }

    /** The nav host's fragment of a type (the current screen, or a home tab). */
    static <T extends androidx.fragment.app.Fragment> T find(com.sollelor.fileminer.recovery.ui.main.MainActivity main, Class<T> type) {
        T found = null; // home pages can stand twice after a return to home: the one on screen wins
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && (found == null || f.getView() != null && f.getView().isAttachedToWindow())) {
                found = type.cast(f);
            }
        }
        return found;
    }

    static void write(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter("target/start.txt")) {
            out.println("activity: " + activity.getClass().getName());
            texts(root, out);
        }
    }

    static void texts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
