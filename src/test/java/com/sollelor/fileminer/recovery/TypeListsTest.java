/*
 * Checks the Recover screen's type buttons for a returning user with all-files access. Each test
 * writes small files into the shadow external storage. The zip test scans first and then taps the
 * zip button. The audio and document tests tap their button with no scan yet, which opens the list
 * at once and scans that type. rows reads the list's adapter and waitForScan polls the view
 * model's scan-done flag, while idle moves the looper clock on and sleeps in real time so the
 * scan's worker threads can progress.
 */
package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.MainViewModel;
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment;
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.FileItem;

/** The Recover screen's zip and audio buttons open their lists; before any scan, the type is scanned first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class TypeListsTest {

    /**
     * Creates parent folders as needed and writes four bytes, so each file is non-empty.
     */
    private static void write(File root, String path) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("data".getBytes());
        }
    }

    /**
     * Each step moves the looper clock on 100 ms and sleeps 20 ms of real time, so both
     * main-thread tasks and background scanning advance.
     */
    private static void idle(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The rows of the list on screen, headers as "[X]". */
    private static List<String> rows(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (FileItem item : Start.find(main, DocFragment.class).getAdapter().getItems()) {
            // Items with status 1 are file rows and keep their name; any other status is a header
            // written in brackets, so a header named E becomes "[E]".
            names.add(item.status == 1 ? item.fileName : "[" + item.fileName + "]");
        }
        return names;
    }

    private static void waitForScan(MainViewModel vm) throws Exception {
        // Polls at most 1500 steps, about 30 s of real sleep, until scanDone turns true; then 10
        // more steps let the results reach the list.
        for (int i = 0; i < 1500 && !vm.getScanDone().getValue(); i++) {
            idle(1);
        }
        idle(10);
    }

    @Test
    public void zipButtonOpensTheZipListAfterAScan() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File root = Environment.getExternalStorageDirectory();
        // .x/e.zip sits in a hidden folder and Download/visible.zip in a visible one; the expected
        // list holds only e.zip.
        write(root, ".x/e.zip");
        write(root, ".x/d.pdf");
        write(root, "Download/visible.zip");
        Start.scan(main);

        Start.tap(Start.find(main, RecoverFragment.class).getBinding().zipButton);
        idle(10);
        assertEquals(R.id.createFileFragment, main.getCurrentDestinationId());
        // The zip button opens the list with screen type 4.
        assertEquals(4, Start.find(main, DocFragment.class).getScreenType());
        assertEquals(Arrays.asList("[E]", "e.zip"), rows(main));
    }

    @Test
    public void audioButtonBeforeAnyScanScansAudioThenListsIt() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File root = Environment.getExternalStorageDirectory();
        write(root, ".x/song.mp3");
        write(root, ".x/d.pdf");
        MainViewModel vm = main.getViewModel();

        Start.tap(Start.find(main, RecoverFragment.class).getBinding().audioButton);
        // Only three steps: the destination is checked before the test waits for the scan.
        idle(3);
        // The list opens at once, waiting for the audio scan.
        assertEquals(R.id.createFileFragment, main.getCurrentDestinationId());
        assertEquals(3, Start.find(main, DocFragment.class).getScreenType());
        waitForScan(vm);
        assertEquals(Arrays.asList("[S]", "song.mp3"), rows(main));
        // Only audio was scanned.
        assertEquals(1, (int) vm.getAudioCountFlow().getValue());
        assertEquals(-1, App.Companion.getInstance().getSelectedPosition());
        assertTrue(vm.getDocListFlow().getValue().isEmpty());
    }

    @Test
    public void docButtonBeforeAnyScanScansDocumentsThenListsThem() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File root = Environment.getExternalStorageDirectory();
        write(root, ".x/d.pdf");
        write(root, ".x/song.mp3");
        MainViewModel vm = main.getViewModel();

        Start.tap(Start.find(main, RecoverFragment.class).getBinding().docButton);
        idle(3);
        assertEquals(R.id.createFileFragment, main.getCurrentDestinationId());
        waitForScan(vm);
        assertEquals(Arrays.asList("[D]", "d.pdf"), rows(main));
        // After a document-only scan the audio count stays -1, against 1 once audio is scanned in
        // the test above.
        assertEquals(-1, (int) vm.getAudioCountFlow().getValue());
    }
}
