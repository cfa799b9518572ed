/*
 * Robolectric tests that write files under external storage, scan, select results in the photo
 * grid or the doc list, start recovery, wait for RecoveringFragment to finish, and then check the
 * copies in cache folders. Each case selects, taps a recover control, waits while the destination
 * is recoverFragment, and then checks copied bytes, file names, and the counts on Home's Recycle
 * tab. Two cases delete a source, one before the recover tap and one after it, to show a refused
 * selection and a skipped file.
 */
package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;

import androidx.fragment.app.Fragment;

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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import prefs.PrefsHelper;

/** Recover the selected scan results: the doc list's recover button copies them into cacheDir/MyDoc. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class RecoverTest {

    /**
     * Returns the UTF-8 bytes it wrote, so a test can compare them with the copy later.
     */
    private static byte[] write(File root, String path, String text) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        byte[] data = text.getBytes("UTF-8");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return data;
    }

    /**
     * Each step advances the main looper by 100 ms and sleeps 20 ms of real time, so idle(10)
     * gives about 1 s of UI time.
     */
    private static void idle(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }


    /**
     * Polls in single steps, at most 150 of them (about 15 s of looper time, well past the 4.2 s
     * start), and stops once the destination leaves recoverFragment; 20 more steps then let the
     * toast and the return settle.
     */
    private static void waitWhileRecovering(MainActivity main) throws Exception {
        // The copy starts 4.2 s after the list arrives; when done the screen pops back.
        for (int i = 0; i < 150 && main.getCurrentDestinationId() == R.id.recoverFragment; i++) {
            idle(1);
        }
        idle(20);
    }

    @Test
    public void selectedPhotoFromTheGridIsCopiedIntoMyPicture() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        // A PNG file in DCIM/.thumbnails is the scan's photo source here.
        File png = new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails/p.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Start.scan(main);
        Start.tap(Start.find(main, RecoverFragment.class).getBinding().imageButton);
        idle(10);
        ImageAndVideoFragment photos = Start.find(main, ImageAndVideoFragment.class);
        // The check icon is tapped before the select-all button, and the select-all tap alone
        // leads to the recover screen, as asserted below.
        Start.tap(photos.getBinding().checkIcon);
        idle(2);
        Start.tap(photos.getBinding().selectAllButton);
        idle(5);
        assertEquals(R.id.recoverFragment, main.getCurrentDestinationId());
        waitWhileRecovering(main);
        // Photo copies go to cacheDir/MyPicture.
        File[] copies = new File(main.getCacheDir(), "MyPicture").listFiles();
        assertTrue(copies != null);
        assertEquals(1, copies.length);
        // The extension is always .jpg, whatever the format.
        assertTrue(copies[0].getName(), copies[0].getName().matches("p\\.png\\d+\\.jpg"));
        // The copy's bytes equal the PNG's even though its name ends in .jpg; for example, p.png
        // becomes p.png, then digits, then .jpg.
        assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(copies[0].toPath()));
        // Home's Recycle tab counts it.
        main.navigateBack();
        idle(3);
        // Tab 1 is Home's Recycle page, where firstRecycledCount reads 1 after this one photo.
        Start.tab(main, 1);
        assertEquals("1", Start.find(main, RecycleFragment.class).getBinding().firstRecycledCount.getText().toString());
    }

    @Test
    public void aSelectionWithAFileGoneIsRefused() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File root = Environment.getExternalStorageDirectory();
        write(root, ".x/a.txt", "a");
        write(root, ".x/b.pdf", "b");
        Start.scan(main);
        Start.tap(Start.find(main, RecoverFragment.class).getBinding().docButton);
        idle(10);
        DocFragment doc = Start.find(main, DocFragment.class);
        // The bottom bar's own select-all and save buttons.
        Start.tap(doc.getBinding().selectButton);
        idle(2);
        // b.pdf is removed after selection and before the restore tap, so the check runs on that
        // tap.
        assertTrue(new File(root, ".x/b.pdf").delete());
        Start.tap(doc.getBinding().restoreButton);
        idle(5);
        // The app stays on the doc list and shows selected_files_missing, and MyDoc is never
        // created, so nothing is copied when part of the selection is gone.
        assertEquals(R.id.createFileFragment, main.getCurrentDestinationId());
        assertEquals(main.getString(R.string.selected_files_missing), ShadowToast.getTextOfLatestToast());
        assertTrue(!new File(main.getCacheDir(), "MyDoc").exists());
    }

    @Test
    public void aFileGoneAfterTheRecoverTapIsSkipped() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File root = Environment.getExternalStorageDirectory();
        write(root, ".x/a.txt", "a");
        byte[] b = write(root, ".x/b.pdf", "b");
        Start.scan(main);
        Start.tap(Start.find(main, RecoverFragment.class).getBinding().docButton);
        idle(10);
        DocFragment doc = Start.find(main, DocFragment.class);
        // This case uses selectAllIcon and recoverButton instead of the bottom-bar buttons used
        // above.
        Start.tap(doc.getBinding().selectAllIcon);
        idle(2);
        Start.tap(doc.getBinding().recoverButton);
        idle(5);
        // Gone before the copy starts: the other file is still recovered.
        assertTrue(new File(root, ".x/a.txt").delete());
        // a.txt was deleted during the 4.2 s wait, after the tap had already passed the
        // missing-file check, so the copy skips it and still copies b.pdf alone.
        waitWhileRecovering(main);
        assertEquals(R.id.createFileFragment, main.getCurrentDestinationId());
        File[] copies = new File(main.getCacheDir(), "MyDoc").listFiles();
        assertEquals(1, copies.length);
        assertArrayEquals(b, Files.readAllBytes(copies[0].toPath()));
    }

    @Test
    public void selectedDocsAreCopiedIntoMyDocAndCounted() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File root = Environment.getExternalStorageDirectory();
        Map<String, byte[]> originals = new HashMap<>();
        originals.put("b.pdf", write(root, ".x/b.pdf", "pdf body"));
        originals.put("a.txt", write(root, ".x/a.txt", "some text"));
        // c.docx sits in .trash, a second hidden folder, and the scan still finds it and
        // select-all includes it.
        originals.put("c.docx", write(root, ".trash/c.docx", "docx body"));

        Start.scan(main);
        Start.tap(Start.find(main, RecoverFragment.class).getBinding().docButton);
        idle(10);
        DocFragment doc = Start.find(main, DocFragment.class);
        Start.tap(doc.getBinding().selectAllIcon);
        idle(2);
        // Select-all marks all three scanned documents.
        assertEquals(3, doc.getAdapter().getSelectedPaths().size());

        Start.tap(doc.getBinding().recoverButton);
        idle(5);
        assertEquals(R.id.recoverFragment, main.getCurrentDestinationId());
        RecoveringFragment recovering = Start.find(main, RecoveringFragment.class);
        assertTrue(recovering != null);

        waitWhileRecovering(main);
        // Progress reached 100 %, then "done" and back to the doc list.
        assertEquals(main.getString(R.string.loading) + "(100%)", recovering.getBinding().tvProgress.getText().toString());
        // At the end the progress text reads loading plus (100%), the count shows 3, and the shown
        // path lies under MyDoc/.
        assertEquals("3", recovering.getBinding().tvCount.getText().toString());
        assertTrue(recovering.getBinding().tvPath.getText().toString().startsWith(
                new File(main.getCacheDir(), "MyDoc").getPath() + "/"));
        assertEquals(main.getString(R.string.recovering_done), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.createFileFragment, main.getCurrentDestinationId());
        File[] copies = new File(main.getCacheDir(), "MyDoc").listFiles();
        assertTrue(copies != null);
        assertEquals(3, copies.length);
        for (File copy : copies) {
            String name = copy.getName();
            // Each copy is matched to its source by name prefix, and the last branch takes c.docx;
            // for example, b.pdf must become b.pdf, one or more digits, then .pdf, with the
            // extension taken after the first dot of the source name.
            String original = name.startsWith("b.pdf") ? "b.pdf" : name.startsWith("a.txt") ? "a.txt" : "c.docx";
            // Name rule: original name, time and index, then the document's extension.
            assertTrue(name, name.matches(java.util.regex.Pattern.quote(original) + "\\d+\\."
                    + original.substring(original.indexOf('.') + 1)));
            assertArrayEquals(originals.get(original), Files.readAllBytes(copy.toPath()));
        }
        // Sources stay in place.
        assertTrue(new File(root, ".x/b.pdf").exists());

        main.navigateBack();
        idle(3);
        Start.tab(main, 1);
        RecycleFragment recycle = Start.find(main, RecycleFragment.class);
        assertTrue(recycle != null);
        // fourthRecycledCount shows 3 for the three documents, while the photo case reads
        // firstRecycledCount.
        assertEquals("3", recycle.getBinding().fourthRecycledCount.getText().toString());
    }
}
