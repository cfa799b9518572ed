/*
 * Drives the app under Robolectric to check the lists of recovered files and the recovering screen
 * around them. Each test builds files on disk, launches the main activity through the shared
 * `Start` helpers, taps bound views and pumps the main looper with `idle` so background work can
 * finish. `rows` turns an adapter's items into plain strings so whole lists can be compared.
 * `recoverAllDocs` chains scan, document list, select-all and recover; three tests start from it,
 * then follow it with the done button, the stop dialog, or back after cancelling.
 */
package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment;
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoFragment;
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment;
import com.sollelor.fileminer.recovery.ui.main.recover.recovering.RecoveringFragment;
import com.sollelor.fileminer.recovery.ui.main.recycle.RecycleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dialog.ActionDialog;
import app.model.FileItem;

/** The recovered files' lists: from the Recycle tab per type, from the recovering screen's done button; its stop dialog; a photo selection with a file gone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class RecoveredListsTest {

    /**
     * Creates missing parent folders, then writes the path's own bytes, so every file is non-empty
     * and its content differs from its siblings'.
     */
    private static void write(File root, String path) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(path.getBytes());
        }
    }

    /**
     * Writes a real 4×4 PNG whatever the extension says, so native image decoding reads it as a
     * picture.
     */
    private static void png(File root, String path) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Each step advances the main looper 100 ms and then sleeps 20 ms of real time, so posted work
     * runs and background threads get time to post results; for example, idle(10) covers one
     * second of looper time.
     */
    private static void idle(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }


    /** The rows of a list, headers as "[X]". */
    private static List<String> rows(List<FileItem> items) {
        List<String> names = new ArrayList<>();
        for (FileItem item : items) {
            // Status 1 marks a file row; any other status is shown bracketed as a group header, so
            // ["[A]", "a.txt"] reads as a header and its one file.
            names.add(item.status == 1 ? item.fileName : "[" + item.fileName + "]");
        }
        return names;
    }

    /** Selects every found document and presses recover: the recovering screen opens. */
    private static RecoveringFragment recoverAllDocs(MainActivity main) throws Exception {
        // The scan has to finish first so the document list has items for select-all to pick.
        Start.scan(main);
        Start.tap(Start.find(main, RecoverFragment.class).getBinding().docButton);
        idle(10);
        DocFragment doc = Start.find(main, DocFragment.class);
        Start.tap(doc.getBinding().selectAllIcon);
        idle(2);
        Start.tap(doc.getBinding().recoverButton);
        idle(5);
        // The recover button is expected to land on the recoverFragment destination, and the
        // returned fragment is the recovering screen found under it.
        assertEquals(R.id.recoverFragment, main.getCurrentDestinationId());
        return Start.find(main, RecoveringFragment.class);
    }

    @Test
    public void recycleTabOpensTheRecoveredFilesOfEachType() throws Exception {
        // The files go into the app's cache folders before the activity starts, so they already
        // exist when the Recycle tab's lists are read.
        Context app = RuntimeEnvironment.getApplication();
        File cache = app.getCacheDir();
        png(cache, "MyPicture/p.png1.jpg");
        write(cache, "MyVideo/v.mp42.mp4");
        write(cache, "MyAudio/s.mp33.mp3");
        write(cache, "MyDoc/d.pdf4.pdf");
        MainActivity main = Start.returningUserWithStorage();

        // Tab index 1 holds the Recycle screen, whose bound views are tapped in turn below.
        Start.tab(main, 1);
        RecycleFragment recycle = Start.find(main, RecycleFragment.class);
        Start.tap(recycle.getBinding().b);
        idle(5);
        assertEquals(R.id.imageVideoFragment, main.getCurrentDestinationId());
        ImageAndVideoFragment grid = Start.find(main, ImageAndVideoFragment.class);
        // Only the numeric recycle type is checked; each tapped view is expected to open the grid
        // or list with a different type.
        assertEquals(6, grid.getRecycleType());
        assertTrue(rows(grid.getMediaAdapter().getItems()).contains("p.png1.jpg"));

        // After each check the test goes back and re-selects tab 1, then looks up a fresh
        // RecycleFragment rather than reusing the earlier one.
        main.navigateBack();
        idle(3);
        Start.tab(main, 1);
        Start.tap(Start.find(main, RecycleFragment.class).getBinding().c);
        idle(5);
        grid = Start.find(main, ImageAndVideoFragment.class);
        assertEquals(5, grid.getRecycleType());
        assertTrue(rows(grid.getMediaAdapter().getItems()).contains("v.mp42.mp4"));

        main.navigateBack();
        idle(3);
        Start.tab(main, 1);
        Start.tap(Start.find(main, RecycleFragment.class).getBinding().e);
        idle(5);
        // The audio and document views open the doc list rather than the image grid.
        assertEquals(R.id.docFragment, main.getCurrentDestinationId());
        DocFragment list = Start.find(main, DocFragment.class);
        assertEquals(8, list.getRecycleType());
        // The exact order is checked here: one letter header followed by its only file.
        assertEquals(Arrays.asList("[S]", "s.mp33.mp3"), rows(list.getAdapter().getItems()));

        main.navigateBack();
        idle(3);
        Start.tab(main, 1);
        Start.tap(Start.find(main, RecycleFragment.class).getBinding().d);
        idle(5);
        list = Start.find(main, DocFragment.class);
        assertEquals(7, list.getRecycleType());
        assertEquals(Arrays.asList("[D]", "d.pdf4.pdf"), rows(list.getAdapter().getItems()));
    }

    @Test
    public void doneButtonOpensTheRecoveredDocuments() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File root = Environment.getExternalStorageDirectory();
        // Two hidden documents, so the recovered list can be checked for two groups.
        write(root, ".x/a.txt");
        write(root, ".x/b.pdf");
        RecoveringFragment recovering = recoverAllDocs(main);

        // The copy starts 4.2 s on; the done button once it has reached 100 %.
        for (int i = 0; i < 1000 && !recovering.getBinding().tvProgress.getText().toString().endsWith("(100%)"); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
        Start.tap(recovering.getBinding().agreeButton);
        idle(20);
        assertEquals(R.id.recovery1Fragment, main.getCurrentDestinationId());
        DocFragment list = Start.find(main, DocFragment.class);
        assertEquals(7, list.getRecycleType());
        List<String> shown = rows(list.getAdapter().getItems());
        // Four rows means two headers and two files, so the files sit at positions 1 and 3; either
        // order is accepted, and the list is printed if the check fails.
        assertEquals(shown.toString(), 4, shown.size());
        assertTrue(shown.toString(), shown.get(1).startsWith("a.txt") && shown.get(3).startsWith("b.pdf")
                || shown.get(1).startsWith("b.pdf") && shown.get(3).startsWith("a.txt"));
    }

    @Test
    public void backAfterCancellingTheStopDialogLeavesTheRecoveringScreen() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        write(Environment.getExternalStorageDirectory(), ".x/a.txt");
        RecoveringFragment recovering = recoverAllDocs(main);
        // The stop dialog shows as soon as the recovering screen opens; tapping its title text is
        // the cancel that the test name refers to.
        Start.tap(((ActionDialog) ShadowDialog.getLatestDialog()).getBinding().titleText);
        // The ad slot shows (the house ad), so back leaves at once.
        Start.tap(recovering.getBinding().backButton);
        idle(5);
        assertEquals(R.id.createFileFragment, main.getCurrentDestinationId());
    }

    @Test
    public void stopDialogEndsTheRecoveryBeforeAnyCopy() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File root = Environment.getExternalStorageDirectory();
        write(root, ".x/a.txt");
        recoverAllDocs(main);

        // The latest dialog is the stop dialog, and it must already be showing before any copy
        // starts.
        ActionDialog stop = (ActionDialog) ShadowDialog.getLatestDialog();
        assertTrue(stop.isShowing());
        Start.tap(stop.getBinding().subtitleText);
        // Sixty steps advance six seconds of looper time, past the 4.2 s copy start, so a recovery
        // that kept running would have had time to create the MyDoc folder.
        idle(60);
        assertEquals(R.id.createFileFragment, main.getCurrentDestinationId());
        // Recycle lists read recovered documents from MyDoc in the cache directory, so a missing
        // MyDoc folder means nothing was copied.
        assertTrue(!new File(main.getCacheDir(), "MyDoc").exists());
    }

    @Test
    public void aPhotoSelectionWithAFileGoneIsRefused() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File root = Environment.getExternalStorageDirectory();
        // Both photos sit in a hidden folder so the scan counts them.
        png(root, "DCIM/.thumbnails/p.png");
        png(root, "DCIM/.thumbnails/q.png");
        Start.scan(main);
        Start.tap(Start.find(main, RecoverFragment.class).getBinding().imageButton);
        idle(10);
        ImageAndVideoFragment photos = Start.find(main, ImageAndVideoFragment.class);
        Start.tap(photos.getBinding().checkIcon);
        idle(2);
        assertEquals(2, photos.getMediaAdapter().getSelectedItems().size());
        // The file is deleted after it is selected but before the recover tap, so the selection
        // now holds a path that no longer exists.
        assertTrue(new File(root, "DCIM/.thumbnails/q.png").delete());
        Start.tap(photos.getBinding().selectAllButton);
        idle(5);
        // The screen stays on the image grid, a toast names the missing files, and no MyPicture
        // folder is created.
        assertEquals(R.id.imageVideoFragment, main.getCurrentDestinationId());
        assertEquals(main.getString(R.string.these_files_don_t_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(!new File(main.getCacheDir(), "MyPicture").exists());
    }
}
