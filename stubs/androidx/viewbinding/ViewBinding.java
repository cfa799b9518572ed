// Stand-in for the data-binding runtime (androidx.viewbinding), which is not served here.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding that holds the root view of the layout it was made from. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
