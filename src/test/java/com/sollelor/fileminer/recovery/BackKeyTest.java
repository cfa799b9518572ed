/*
 * Drives MainActivity under Robolectric to check two things: the back key returns from the lists
 * opened off the Recover and Recycle pages to the home screen at the tab they came from, and a doc
 * list's first file row sits below its header row. Each test writes real files, either under
 * external storage followed by Start.scan or under the cache dir before the app starts. It then
 * opens each list by a tap, presses back, and reads the navigation destination and the ViewPager's
 * current item.
 */
package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment;
import com.sollelor.fileminer.recovery.ui.main.home.HomeFragment;
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment;
import com.sollelor.fileminer.recovery.ui.main.recycle.RecycleFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The phone's back key on the doc, audio and zip lists and on the Recycle lists; the doc list's header rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class BackKeyTest {

    /**
     * Parent folders such as .x or MyPicture are made as needed, and an existing folder is fine
     * because the mkdirs result is ignored.
     */
    private static void write(File root, String path) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A .jpg gets real image data, a 4x4 bitmap encoded as PNG. Any other file just holds
            // the bytes of its own path, enough to be non-empty.
            if (path.endsWith(".jpg")) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(path.getBytes());
            }
        }
    }

    /**
     * Each step moves the main looper's clock by 100 ms and then sleeps 20 ms of real time, so
     * both posted delays and work finishing off the main thread can complete. For example,
     * idle(20) covers about 2 s of looper time.
     */
    private static void idle(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The back key pressed and let go, sent to the window as the phone sends it. */
    private static void back(MainActivity main) throws Exception {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The 20 idle steps give the navigation pop and the home screen's tab restore time to
        // finish before callers assert.
        idle(20);
    }

    /** Home is on screen, at this tab. */
    private static void assertHomeAt(MainActivity main, int tab) {
        assertEquals(R.id.homeFragment, main.getCurrentDestinationId());
        // Tab 1 is the page holding RecycleFragment, as the Recycle test reaches it through
        // Start.tab(main, 1). The Recover lists are expected back at tab 0.
        assertEquals(tab, Start.find(main, HomeFragment.class).getBinding().viewPager.getCurrentItem());
    }

    /**
     * The bus of a new start of the app. (Robolectric never stops an earlier test's home screen, so
     * it would stay subscribed and take the sticky tab message first.)
     */
    @Before
    public void freshBus() throws Exception {
        // The private static defaultInstance is cleared by reflection, so the next
        // EventBus.getDefault() builds a new bus with no subscribers and no sticky events.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void backLeavesTheAudioDocAndZipListsAfterTheAdGate() throws Exception {
        // Files are written before Start.scan so the scan has an mp3, a pdf and a zip to find.
        MainActivity main = Start.returningUserWithStorage();
        File root = Environment.getExternalStorageDirectory();
        write(root, ".x/song.mp3");
        write(root, ".x/d.pdf");
        write(root, ".x/e.zip");
        Start.scan(main);
        // Pass 0 taps audioButton, pass 1 docButton and pass 2 zipButton. The Recover binding is
        // looked up afresh each pass because the home screen is returned to in between.
        for (int button = 0; button < 3; button++) {
            app.databinding.RecoverBinding recover = Start.find(main, RecoverFragment.class).getBinding();
            Thread.sleep(850); // the app's tap guard
            Start.tap(button == 0 ? recover.audioButton : button == 1 ? recover.docButton : recover.zipButton);
            idle(10);
            // All three buttons must reach the same createFileFragment destination before back is
            // pressed.
            assertEquals(R.id.createFileFragment, main.getCurrentDestinationId());
            back(main);
            assertHomeAt(main, 0);
        }
    }

    @Test
    public void backFromARecycleListShowsTheRecycleTab() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The cache files exist before the app starts, so each Recycle list has one entry when it
        // is opened.
        write(app.getCacheDir(), "MyPicture/p.jpg");
        write(app.getCacheDir(), "MyDoc/d.pdf");
        write(app.getCacheDir(), "MyAudio/s.mp3");
        MainActivity main = Start.returningUserWithStorage();
        for (int tile = 0; tile < 3; tile++) {
            // Tab 1 is selected on every pass so RecycleFragment is on screen before its binding
            // is read.
            Start.tab(main, 1);
            app.databinding.ContentBinding recycle = Start.find(main, RecycleFragment.class).getBinding();
            Thread.sleep(850);
            Start.tap(tile == 0 ? recycle.b : tile == 1 ? recycle.d : recycle.e); // photos, documents, audio
            idle(5);
            // The exact destination is not checked, only that home was left.
            assertTrue(main.getCurrentDestinationId() != R.id.homeFragment);
            back(main);
            // Back must restore tab 1, not tab 0.
            assertHomeAt(main, 1);
        }
    }

    @Test
    public void aDocListHeaderHasItsOwnRowAboveItsFiles() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File root = Environment.getExternalStorageDirectory();
        write(root, ".x/d.pdf");
        Start.scan(main);
        Start.tap(Start.find(main, RecoverFragment.class).getBinding().docButton);
        idle(10);
        // Start.frame is called before reading positions, so findViewByPosition returns laid-out
        // views with real top and bottom edges.
        Start.frame();
        androidx.recyclerview.widget.RecyclerView list = Start.find(main, DocFragment.class).getBinding().recyclerView;
        // Position 0 is the header row and position 1 the row of d.pdf.
        View header = list.getLayoutManager().findViewByPosition(0);
        View first = list.getLayoutManager().findViewByPosition(1);
        // The test fails if the file row starts above the header's bottom edge; the message
        // reports both coordinates.
        assertTrue("header at " + header.getBottom() + ", file at " + first.getTop(), first.getTop() >= header.getBottom());
    }
}
