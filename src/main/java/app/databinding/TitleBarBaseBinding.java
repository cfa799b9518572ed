/*
 * Holds a ConstraintLayout and an AppCompatTextView title for a title bar binding. It offers two
 * inflate helpers that create the binding through DataBindingUtil from one layout resource. The
 * one-argument form fixes the parent to null and attachToRoot to false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.sollelor.fileminer.recovery.R;

public abstract class TitleBarBaseBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public TitleBarBaseBinding(final Object o, final View view, final ConstraintLayout rootLayout, final AppCompatTextView titleText) {
        super(o, view, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * Attaches the inflated root to root only when attachToRoot is true; root may be null, in
     * which case no layout parameters come from a parent.
     */
    @NonNull
    public static TitleBarBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_directory_file, root, attachToRoot);
    }

    @NonNull
    public static TitleBarBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_directory_file, null, false);
    }
}
