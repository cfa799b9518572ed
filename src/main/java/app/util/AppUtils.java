/*
 * Static helpers used across the app: storage permission checks, click debouncing, size and date
 * formatting, extension detection from file names, JSON lists kept in the app's shared
 * preferences, keyboard hiding, and opening a file in another app. The only mutable shared state
 * is lastClickTime; loadList and saveList both go through App.instance.prefs, so App must be
 * initialized before they run.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.sollelor.fileminer.recovery.App;
import com.sollelor.fileminer.recovery.R;
import com.google.gson.Gson;

import java.io.File;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AppUtils {
    public static boolean hasStoragePermission(Context context) {
        // On Android 11 and later only all-files access counts; older versions check the
        // WRITE_EXTERNAL_STORAGE grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

    private static final SimpleDateFormat TIMER_FORMAT_H = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private static final SimpleDateFormat TIMER_FORMAT = new SimpleDateFormat("mm:ss", Locale.getDefault());
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("hh:mma, dd MMM yyyy", Locale.getDefault());

    public static final SimpleDateFormat LOG_DATE_TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /**
     * Returns true and records the time when at least 800 ms have passed since the last accepted
     * call; a difference inside -800 to 800 ms, which also covers a clock stepped back, returns
     * false and leaves lastClickTime unchanged. Calls at t, t+500 and t+900 give true, false,
     * true, since t+900 is measured from t.
     */
    public static boolean isRapidClick() {

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 800 && currentTime - lastClickTime > -800) {
            return false;

        }
        lastClickTime = currentTime;
        return true;
    }

    public static long lastClickTime = 0;

    public static String formatFileSize(long size) {

        // Zero and negative sizes return early, where the logarithm is undefined.
        if (size <= 0) return "0 KB";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // The unit index is the whole part of log base 1024: 1536 gives 1.06, so index 1 and "1.5
        // KB"; 1023 gives index 0 and "1,023 B".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Builds a custom toast from the toast layout, sized from the message: width 1.5 times the
     * measured text width, height five times the text size, offset down by a quarter of the screen
     * height.
     */
    public static void showToast(Context c, String msg) {
        Rect bounds = new Rect();
        TextPaint textPaint;
        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast, null);
        TextView toastText = layout.findViewById(R.id.toast_text);
        textPaint = toastText.getPaint();
        textPaint.getTextBounds(msg, 0, msg.length(), bounds);
        int size = bounds.width();
        Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = metrics.heightPixels / 4;
        toastText.setWidth(width);
        toastText.setWidth((int) (size * 1.5));
        toastText.setText(msg);
        toastText.setHeight((int) toastText.getTextSize() * 5);
        Toast toast = new Toast(c);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, metrics.heightPixels / 4);
        toast.setView(layout);
        toast.show();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread; the toast is cancelled after 1.5 s.
        new Handler().postDelayed(toast::cancel, 1500);
    }

    public static void disableChangeAnimations(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Change animations crossfade a rebound item; other animator types, or none, are left as
        // they are.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    public static int dpToPx(float dp) {
        // Uses the system display density and truncates, so 10 dp at density 2.75 gives 27 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPxInt(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String formatDateTime(long time) {
        // time is in seconds; the result is a 24-hour time of day in the default time zone,
        // without the date.
        long millis = time * 1000L;
        try {
            return LOG_DATE_TIME_FORMAT.format(new Date(millis));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return String.valueOf(time);
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(long time) {
        long millis = time * 1000L;
        try {
            // format accepts the long value as epoch milliseconds.
            return new SimpleDateFormat("dd/MM/yyyy").format(millis);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return String.valueOf(time);
        }
    }

    /**
     * Matches anywhere in the name, case-sensitively, and the first hit wins, so longer forms come
     * before their prefixes: "a.docx" gives ".docx" rather than ".doc". Names with no listed
     * extension, "A.PDF" included, get ".txt".
     */
    public static String documentExtension(String name) {
        if (name.contains(".xlsm")) {
            return ".xlsm";
        } else if (name.contains(".pdf")) {
            return ".pdf";
        } else if (name.contains(".docx")) {
            return ".docx";
        } else if (name.contains(".doc")) {
            return ".doc";
        } else if (name.contains(".xlsx")) {
            return ".xlsx";
        } else if (name.contains(".xls")) {
            return ".xls";
        } else if (name.contains(".epub")) {
            return ".epub";
        } else if (name.contains(".pptx")) {
            return ".pptx";
        } else if (name.contains(".ppt")) {
            return ".ppt";
        } else if (name.contains(".pps")) {
            return ".pps";
        } else {

            return ".txt";
        }
    }

    public static String archiveExtension(String name) {
        // Compound tar endings are checked before their parts, so "a.tar.gz" gives ".tar.gz"
        // rather than ".gz"; anything unmatched gets ".zip".
        if (name.contains(".tar.xz")) {
            return ".tar.xz";
        } else if (name.contains(".tar.lz4")) {
            return ".tar.lz4";
        } else if (name.contains(".tar.bz2")) {
            return ".tar.bz2";
        } else if (name.contains(".tar.gz")) {
            return ".tar.gz";
        } else if (name.contains(".tar.zst")) {
            return ".tar.zst";
        } else if (name.contains(".rar")) {
            return ".rar";
        } else if (name.contains(".7z")) {
            return ".7z";
        } else if (name.contains(".tlz4")) {
            return ".tlz4";
        } else if (name.contains(".gz")) {
            return ".gz";
        } else if (name.contains(".tgz")) {
            return ".tgz";
        } else if (name.contains(".tar")) {
            return ".tar";
        } else if (name.contains(".tbz2")) {
            return ".tbz2";
        } else if (name.contains(".tbz")) {
            return ".tbz";
        } else if (name.contains(".xz")) {
            return ".xz";
        } else if (name.contains(".lz4")) {
            return ".lz4";
        } else if (name.contains(".zst")) {
            return ".zst";
        } else if (name.contains(".txz")) {
            return ".txz";
        } else if (name.contains(".bz2")) {
            return ".bz2";
        } else {
            return ".zip";
        }
    }

    public static <T> List<T> loadList(Class<T[]> clazz, String key) {
        String json = App.instance.prefs.getString(key, null);
        if (json != null) {
            Gson gson = new Gson();
            // Gson needs the array class to keep the element type; the list from Arrays.asList is
            // fixed-size, so callers cannot add or remove, while the fallback for a missing key is
            // a mutable ArrayList.
            T[] trackList = gson.fromJson(json, clazz);
            return Arrays.asList(trackList);
        }
        return new ArrayList<T>();
    }

    public static void saveList(String key, ArrayList<?> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        SharedPreferences.Editor editor = App.instance.prefs.edit();
        editor.putString(key, json);
        // apply writes in the background; the stored JSON is what loadList reads back under the
        // same key.
        editor.apply();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardIfShowing(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Unlike hideKeyboard, this only acts when the input method is currently accepting text.
        if (view != null && imm != null && imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void openFile(FragmentActivity activity, String filePath) {
        try {

            File file = new File(filePath);

            if (file.exists()) {

                try {
                    // The authority is the package name plus ".provider", which must match the
                    // FileProvider declared in the manifest, and the file must lie under one of
                    // its configured paths.
                    Uri path = FileProvider.getUriForFile(activity, App.instance.getApplicationContext().getPackageName() + ".provider", file);
                    // The type is guessed from the name alone and may be null for unknown
                    // extensions.
                    String mime = URLConnection.guessContentTypeFromName(file.getName());
                    Intent fileIntent = new Intent(Intent.ACTION_VIEW);
                    fileIntent.setDataAndType(path, mime);
                    fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Request code 60 comes back in onActivityResult; a missing file does nothing,
                    // and a failure here, such as no app to open it, shows the unsupported-format
                    // toast.
                    activity.startActivityForResult(fileIntent, 60);
                } catch (StringIndexOutOfBoundsException ignore) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(App.instance, App.instance.getString(R.string.msg_file_formate_not_support));
        }
    }
}
