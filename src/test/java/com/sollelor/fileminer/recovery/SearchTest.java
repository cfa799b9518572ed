/*
 * Checks search over the scanned files: typed text filters by name regardless of letter case, no
 * match shows the empty view, and tapping a row opens a view that depends on its file type. The
 * test scans, waits for the view model's done flag and the Recover screen's chart, then waits for
 * the App singleton's per-type pending flags to clear before tapping the results button. It then
 * types into the search box, reads the adapter's items through `names`, and taps the first row's
 * view holder to check which child fragment tag is added.
 */
package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.MainViewModel;
import com.sollelor.fileminer.recovery.ui.main.image.previewImage.PreviewImageFragment;
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment;
import com.sollelor.fileminer.recovery.ui.main.search.FragmentSearch;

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

import adapter.CategoryAdapter;
import app.model.FileItem;
import prefs.PrefsHelper;

/** Search the found files by name from the Recover screen's results button (any letter case), and open a result by its type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SearchTest {

    /**
     * Writes `length` zero bytes into the file, creating its folders first.
     */
    private static void write(File root, String path, int length) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[length]);
        }
    }

    /**
     * About one second of looper time, in ten steps of 100 ms each with a 20 ms real sleep.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static List<String> names(FragmentSearch search) {
        List<String> names = new ArrayList<>();
        for (FileItem item : search.getSearchAdapter().getItems()) {
            names.add(item.fileName);
        }
        return names;
    }

    @Test
    public void typingListsMatchesEmptyViewAndOpensResult() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File root = Environment.getExternalStorageDirectory();
        // Two names share "report" with different extensions; the docx and the photo give the
        // later checks one match each.
        write(root, ".x/report_one.pdf", 300);
        write(root, ".x/report_two.txt", 10);
        write(root, ".trash/notes.docx", 100);
        File png = new File(root, "DCIM/.thumbnails/photo.jpg");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }

        RecoverFragment recover = Start.find(main, RecoverFragment.class);
        Start.tap(recover.getBinding().scanButton);
        MainViewModel vm = main.getViewModel();
        // Done when the view model says so and the Recover screen has drawn its final chart.
        for (int i = 0; i < 1500 && (!vm.getScanDone().getValue()
                || recover.getBinding().circleChart.getVisibility() != View.VISIBLE); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        idle();

        // The scan's busy flags clear before the results can be viewed.
        App a = App.Companion.getInstance();
        // Up to 50 rounds of idle, about 50 s of looper time, while any of the five type flags
        // stays pending.
        for (int i = 0; i < 50 && (a.getImageScanPending() || a.getVideoScanPending() || a.getAudioScanPending()
                || a.getDocScanPending() || a.getZipScanPending()); i++) {
            idle();
        }
        // The Recover screen's "view results" action opens the search screen.
        Start.tap(recover.getBinding().otherButton);
        idle();
        // The long message only prints the app's flags, counters and count texts if the
        // destination is not navigation_files.
        assertEquals("flags " + a.getImageScanPending() + a.getVideoScanPending() + a.getAudioScanPending()
                + a.getDocScanPending() + a.getZipScanPending() + " counts " + a.getLastSortMode() + "," + a.getViewMode()
                + "," + a.getLastPosition() + "," + a.getSelectedPosition() + "," + a.getFileCount() + " texts "
                + recover.getBinding().photoCountText.getText() + "," + recover.getBinding().videoCountText.getText() + ","
                + recover.getBinding().audioCountText.getText() + "," + recover.getBinding().documentCountText.getText() + ","
                + recover.getBinding().otherCountText.getText(), R.id.navigation_files, main.getCurrentDestinationId());
        FragmentSearch search = Start.find(main, FragmentSearch.class);
        assertNotNull(search);

        // Upper-case "REPORT" still matches both lower-case report files, so the match ignores
        // case.
        search.getBinding().searchInput.setText("REPORT");
        idle();
        List<String> found = names(search);
        assertEquals(2, found.size());
        assertTrue(found.containsAll(Arrays.asList("report_one.pdf", "report_two.txt")));

        search.getBinding().searchInput.setText("nothing_like_this");
        idle();
        // No match leaves the adapter empty and makes the empty view visible.
        assertEquals(0, search.getSearchAdapter().getItems().size());
        assertEquals(View.VISIBLE, search.getEmptyView().getVisibility());

        // Tapping a document opens the open-file dialog.
        search.getBinding().searchInput.setText("notes");
        idle();
        assertEquals(Arrays.asList("notes.docx"), names(search));
        // A RecyclerView gives no view holder for a row that has not been laid out yet, so a frame
        // runs before row 0 is read.
        Start.frame();
        CategoryAdapter.FileViewHolder row = (CategoryAdapter.FileViewHolder)
                search.getBinding().resultList.findViewHolderForAdapterPosition(0);
        Start.tap(row.getBinding().dividerView);
        idle();
        // A document row opens a child dialog tagged "dialogOpenFile".
        assertNotNull(search.getChildFragmentManager().findFragmentByTag("dialogOpenFile"));

        // Tapping a photo opens the image preview.
        search.getBinding().searchInput.setText("photo");
        idle();
        assertEquals(Arrays.asList("photo.jpg"), names(search));
        Start.frame();
        Start.tap(((CategoryAdapter.FileViewHolder) search.getBinding().resultList.findViewHolderForAdapterPosition(0))
                .getBinding().dividerView);
        idle();
        // A photo row adds a PreviewImageFragment under the tag "previewImage" instead.
        assertTrue(search.getChildFragmentManager().findFragmentByTag("previewImage")
                instanceof PreviewImageFragment);
    }
}
