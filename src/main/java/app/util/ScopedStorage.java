/*
 * Maps paths inside Android/data and Android/obb on shared storage to tree document URIs of the
 * external storage provider on versions above Android 10, where those folders are reached through
 * the document framework; every other path comes back unchanged.
 */
package app.util;

import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

public final class ScopedStorage {
    public static final String[] RESTRICTED_DIRS = {
            new File(Environment.getExternalStorageDirectory(), "Android/data").getAbsolutePath(),
            new File(Environment.getExternalStorageDirectory(), "Android/obb").getAbsolutePath()
    };

    public static String toDocumentUri(String path) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            boolean shouldUseDocumentUri = false;
            for (String restrictedDir : RESTRICTED_DIRS) {
                if (path.contains(restrictedDir)) {
                    shouldUseDocumentUri = true;
                    break;
                }
            }
            if (shouldUseDocumentUri) {
                int idx = path.indexOf(Environment.getExternalStorageDirectory().getAbsolutePath());
                // Strips the storage root and the slash after it: with root /storage/emulated/0,
                // /storage/emulated/0/Android/data/x becomes the document id
                // primary:Android/data/x.
                String result = path.substring(idx + Environment.getExternalStorageDirectory().getAbsolutePath().length()).substring(1);
                return DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:" + result).toString();
            }
            return path;
        }
        return path;

    }
}
