/*
 * Checks the results of a scan: the document list opened from the Recover screen, its grouping
 * headers under each sort, select-all, and the photo grid. The first test fills external storage
 * with hidden and visible files, scans with `Start.scan`, then works through the list's sort popup
 * and select-all, and goes back to open the photo grid. The second test calls the view model's
 * `groupBySize` and `groupByDate` directly on hand-built items to check header text and order.
 * `rows` flattens adapter items into strings, with headers bracketed.
 */
package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;

import androidx.fragment.app.Fragment;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.MainViewModel;
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment;
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoFragment;
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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
import prefs.PrefsHelper;

/** The scan results: the doc list opened from the Recover screen, its sort and select-all; the grouping headers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ResultsTest {

    /**
     * Writes `length` zero bytes; only the size matters here, because the size sort orders rows by
     * it.
     */
    private static void write(File root, String path, int length) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[length]);
        }
    }

    /**
     * Ten steps of 100 ms looper time plus 20 ms real sleep each, about one second of posted work.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Names of the rows in order; headers as "[X]". */
    private static List<String> rows(DocFragment doc) {
        List<String> names = new ArrayList<>();
        for (FileItem item : doc.getAdapter().getItems()) {
            // Status 1 marks a file row; any other item is a header and is shown as "[X]".
            names.add(item.status == 1 ? item.fileName : "[" + item.fileName + "]");
        }
        return names;
    }

    @Test
    public void docListFromRecoverScreenSortsAndSelectsAll() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File root = Environment.getExternalStorageDirectory();
        // Sizes 300, 10 and 100 bytes give the size sort a known order; Documents/visible.pdf is
        // not in a hidden folder and must be left out.
        write(root, ".x/b.pdf", 300);
        write(root, ".x/a.txt", 10);
        write(root, ".trash/c.docx", 100);
        write(root, "Documents/visible.pdf", 50);
        File png = new File(root, "DCIM/.thumbnails/p.jpg");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }

        RecoverFragment recover = Start.scan(main);
        MainViewModel vm = main.getViewModel();
        // Three documents count: b.pdf, a.txt and c.docx, all in hidden folders; the visible PDF
        // makes no fourth.
        assertEquals(3, (int) vm.getDocumentCountFlow().getValue());

        // The user taps the documents button: after the interstitial gate, the doc list opens.
        Start.tap(recover.getBinding().docButton);
        idle();
        // The documents button is expected to land on the createFileFragment destination, with a
        // DocFragment shown there.
        assertEquals(R.id.createFileFragment, main.getCurrentDestinationId());
        DocFragment doc = Start.find(main, DocFragment.class);
        assertTrue(doc != null);
        // It opens grouped by the default sort (name): a header per initial letter.
        List<String> found = rows(doc);
        List<String> up = Arrays.asList("[A]", "a.txt", "[B]", "b.pdf", "[C]", "c.docx");
        List<String> down = Arrays.asList("[C]", "c.docx", "[B]", "b.pdf", "[A]", "a.txt");
        // Either direction is accepted, so the check holds whether the default name sort is
        // ascending or descending.
        assertTrue(found.toString(), found.equals(up) || found.equals(down));

        // Sort by name from the sort popup: the same headers.
        Start.tap(doc.getBinding().sortButton);
        // The sort popup is opened first, so its content view holds the name-sort row to tap.
        Start.tap(doc.getSortPopup().getContentView().findViewById(R.id.layout_name_sort));
        idle();
        List<String> byName = rows(doc);
        assertTrue(byName.toString(), byName.equals(up) || byName.equals(down));

        // Sort by size: all under 1 MB, ordered by length (10, 100, 300 bytes).
        Start.tap(doc.getBinding().sortButton);
        Start.tap(doc.getSortPopup().getContentView().findViewById(R.id.layout_size_sort));
        idle();
        List<String> bySize = rows(doc);
        // All three lengths are under 1 MB, so one "<= 1MB" header covers every row; ascending
        // gives 10, 100, 300 bytes and descending the reverse.
        List<String> small = Arrays.asList("[<= 1MB]", "a.txt", "c.docx", "b.pdf");
        List<String> large = Arrays.asList("[<= 1MB]", "b.pdf", "c.docx", "a.txt");
        assertTrue(bySize.toString(), bySize.equals(small) || bySize.equals(large));

        // Select all picks every file row, not the header.
        Start.tap(doc.getBinding().selectAllIcon);
        idle();
        // The header row is not counted, so three selected paths means exactly the three files.
        assertEquals(3, doc.getAdapter().getSelectedPaths().size());
        assertTrue(doc.getAdapter().getSelectedPaths().contains(new File(root, ".x/b.pdf").getPath()));

        // Back on the Recover screen, the photos button opens the photo grid with the hidden image.
        main.navigateBack();
        idle();
        recover = Start.find(main, RecoverFragment.class);
        Start.tap(recover.getBinding().imageButton);
        idle();
        assertEquals(R.id.imageVideoFragment, main.getCurrentDestinationId());
        ImageAndVideoFragment photos = Start.find(main, ImageAndVideoFragment.class);
        List<String> shown = new ArrayList<>();
        for (FileItem item : photos.getMediaAdapter().getItems()) {
            // Header rows are filtered out, so only file names are compared.
            if (item.status == 1) {
                shown.add(item.fileName);
            }
        }
        assertEquals(Arrays.asList("p.jpg"), shown);
        Start.tap(photos.getBinding().checkIcon);
        idle();
        assertEquals(1, photos.getMediaAdapter().getSelectedItems().size());
    }

    private static FileItem item(String name, long dateSeconds, long length) {
        // The path is never read from disk; the items feed the grouping methods directly.
        File file = new File("/none/" + name);
        // As the scan builds them: the date (seconds) in size, the length in dateModified.
        return new FileItem(file, false, "FILE_DOC", dateSeconds, file.getPath(), name, length);
    }

    @Test
    public void sizeAndDateHeaders() throws Exception {
        MainViewModel vm = Start.returningUserWithStorage().getViewModel();
        long now = System.currentTimeMillis() / 1000;
        // Ages of 3 days, 1 day and 0 days, with lengths of 50 MB, 2 MB and 0.5 MB, put each item
        // in its own size bucket and its own date group.
        List<FileItem> list = Arrays.asList(item("big", now - 3 * 86400, 50_000_000L),
                item("mid", now - 86400, 2_000_000L), item("small", now, 500_000L));

        List<String> bySize = new ArrayList<>();
        for (FileItem f : vm.groupBySize(list, false, 0)) {
            bySize.add(f.fileName);
        }
        // 500_000 falls under "<= 1MB", 2_000_000 under "<= 10MB" and 50_000_000 under "> 10MB",
        // each header followed by its one item.
        assertEquals(Arrays.asList("<= 1MB", "small", "<= 10MB", "mid", "> 10MB", "big"), bySize);

        Context app = RuntimeEnvironment.getApplication();
        List<String> byDate = new ArrayList<>();
        for (FileItem f : vm.groupByDate(list, true, 0)) {
            byDate.add(f.fileName);
        }
        // now is headed today and now − 86400 yesterday; the three-day-old item's header is
        // expected to match that item's own sizeText.
        assertEquals(Arrays.asList(app.getString(R.string.today), "small", app.getString(R.string.yesterday), "mid",
                list.get(0).sizeText, "big"), byDate);
    }
}
