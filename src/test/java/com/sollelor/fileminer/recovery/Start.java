package com.sollelor.fileminer.recovery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
import java.lang.reflect.Field;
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
        // Each test has storage of its own, while FileProvider keeps the roots it read first in a
        // static map that outlives a test: it is emptied, as on a new device.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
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
        tap(recover.getBinding().scanButton);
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

    /**
     * Taps a view as a finger would: scrolls it into its window where it scrolls, checks that it shows,
     * is 40 dp across or more and lies on the screen, then touches its middle and lets the click run.
     * The touch must reach this view, not one above or beside it.
     */
    static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        frame();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " does not show", view.isShown());
        assertTrue(name + " shows no word or picture", showsWordOrPicture(view));
        float dp = view.getResources().getDisplayMetrics().density;
        assertTrue(name + " is " + view.getWidth() / dp + " x " + view.getHeight() / dp + " dp",
                view.getWidth() >= 40 * dp - 1 && view.getHeight() >= 40 * dp - 1);
        int[] onScreen = new int[2];
        view.getLocationOnScreen(onScreen);
        android.util.DisplayMetrics screen = view.getResources().getDisplayMetrics();
        View root = view.getRootView();
        assertTrue(name + " lies off the screen at " + onScreen[0] + "," + onScreen[1] + " (" + view.getWidth() + "x"
                        + view.getHeight() + " px in a window of " + root.getWidth() + "x" + root.getHeight() + ")",
                onScreen[0] >= 0 && onScreen[1] >= 0 && onScreen[0] + view.getWidth() <= screen.widthPixels
                        && onScreen[1] + view.getHeight() <= screen.heightPixels
                        && root.getWidth() <= screen.widthPixels && root.getHeight() <= screen.heightPixels);
        int[] inWindow = new int[2];
        view.getLocationInWindow(inWindow);
        assertSame(name + " does not take the touch at its middle", view,
                touch(root, inWindow[0] + view.getWidth() / 2f, inWindow[1] + view.getHeight() / 2f));
    }

    /** Taps a home tab (0 Recover, 1 Recycle, 2 Vault, 3 Settings) and waits until its page shows. */
    static void tab(com.sollelor.fileminer.recovery.ui.main.MainActivity main, int index) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        tap(tabs.getChildAt(index));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A text with words, an image with a picture, a view of the app's that paints one, or a group that shows one of them. */
    static boolean showsWordOrPicture(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() > 0;
        }
        if (view instanceof android.widget.ImageView) {
            return ((android.widget.ImageView) view).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsWordOrPicture(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        // The app's own views (a check mark, a play mark) paint their picture themselves.
        return !view.getClass().getName().startsWith("android");
    }

    /** A touch at (x, y) of a window, its raw point on the screen as a real touch has it. */
    private static MotionEvent event(View root, long down, long at, int action, float x, float y) {
        int[] window = new int[2];
        root.getLocationOnScreen(window);
        MotionEvent event = MotionEvent.obtain(down, at, action, x + window[0], y + window[1], 0);
        event.offsetLocation(-window[0], -window[1]);
        return event;
    }

    /** Lets one frame pass, so what was just shown is laid out. */
    static void frame() {
        pass(org.robolectric.shadows.ShadowChoreographer.getFrameDelay().toMillis() + 1);
    }

    /**
     * Lets this much time pass and no more: frames come as the clock reaches them. (Left to
     * itself, a running animation moves the clock on frame by frame while the looper idles, and
     * with it every delayed task.)
     */
    static void pass(long millis) {
        boolean framesPaused = org.robolectric.shadows.ShadowChoreographer.isPaused();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        try {
            ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(framesPaused);
        }
    }

    /** Touches a window at (x, y) and lifts the finger; returns the view that took the touch, or null. */
    static View touch(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        boolean taken = root.dispatchTouchEvent(event(root, now, now, MotionEvent.ACTION_DOWN, x, y));
        View target = taken ? root : null;
        try {
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            while (target instanceof ViewGroup && first.get(target) != null) {
                Object touchTarget = first.get(target);
                Field child = touchTarget.getClass().getDeclaredField("child");
                child.setAccessible(true);
                target = (View) child.get(touchTarget);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        root.dispatchTouchEvent(event(root, now, now + 50, MotionEvent.ACTION_UP, x, y));
        pass(0); // the click runs
        return target;
    }

    /** The nav host's fragment of a type (the current screen, or a home tab: home holds its pages). */
    static <T extends androidx.fragment.app.Fragment> T find(com.sollelor.fileminer.recovery.ui.main.MainActivity main, Class<T> type) {
        T found = null; // home pages can stand twice after a return to home: the one on screen wins
        java.util.List<androidx.fragment.app.Fragment> all = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getFragments()) {
            all.add(f);
            if (f instanceof com.sollelor.fileminer.recovery.ui.main.home.HomeFragment && f.isAdded()) {
                all.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        for (androidx.fragment.app.Fragment f : all) {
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
