package app.util;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScopedStorageTest {

    @Test
    public void pathsUnderAndroidDataBecomeTreeUrisOthersStay() {
        File root = Environment.getExternalStorageDirectory();
        String hidden = new File(root, "Android/data/some.app/cache/a.jpg").getAbsolutePath();
        // The expected URI puts the path relative to the storage root after "primary:", with ':'
        // and '/' percent-encoded as %3A and %2F.
        assertEquals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fsome.app%2Fcache%2Fa.jpg",
                ScopedStorage.toDocumentUri(hidden));
        String plain = new File(root, "DCIM/b.jpg").getAbsolutePath();
        assertEquals(plain, ScopedStorage.toDocumentUri(plain));
    }
}
