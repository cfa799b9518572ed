/*
 * Lists the apps that can open one file. It builds an ACTION_VIEW intent with the file's Uri and a
 * MIME type guessed from the file name, asks PackageManager for matching activities, and returns
 * an ArrayList of AppInfo. Each entry holds an icon, label, absolute path and package name, with
 * one entry per distinct label.
 */
package app.sheet;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.sollelor.fileminer.recovery.ui.dialog.bottomsheetapp.BottomSheetViewModel;

import app.model.AppInfo;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class InstalledAppsTask implements Callable {
    public final BottomSheetViewModel model;
    public final Context context;
    public final String filePath;

    public InstalledAppsTask(BottomSheetViewModel model, Context context, String filePath) {
        this.model = model;
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public final Object call() throws Exception {
        ArrayList<AppInfo> apps = new ArrayList<>();
        HashMap<String, String> labels = new HashMap<>();
        File file = new File(filePath);
        // URLConnection.guessContentTypeFromName returns null for a name it does not recognise,
        // which leaves the intent's type null.
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        Intent intent = new Intent();
        Uri uri = Uri.fromFile(file);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (int i = 0; i < activities.size(); i++) {
            // Only labels are compared, not package names, so different apps that show the same
            // label collapse into the first one found.
            String label = activities.get(i).activityInfo.applicationInfo.loadLabel(packageManager).toString();
            // One entry per application label
            if (!labels.containsKey(label)) {
                labels.put(label, label);
                apps.add(new AppInfo(activities.get(i).loadIcon(packageManager), label, file.getAbsolutePath(),
                        activities.get(i).activityInfo.applicationInfo.packageName));
            }
        }
        return apps;
    }
}
