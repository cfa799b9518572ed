/*
 * Holds seven views of a list screen for subclasses that bind a concrete layout: a root
 * ConstraintLayout, a RecyclerView, a VerticalSeekBar, title and count texts, an overlay view and
 * a Group. The constructor only copies the references it receives. Which view lands in which field
 * depends entirely on the argument order a subclass uses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelor.fileminer.recovery.ui.custom.VerticalSeekBar;

public abstract class FileListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VerticalSeekBar seekBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final Group groupView;
    @NonNull
    public final TextView countView;

    public FileListBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, Group groupView, RecyclerView recyclerView, VerticalSeekBar seekBar, TextView titleView, TextView countView, View overlayView) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, so no field
        // listeners are set up.
        super(bindingComponent, root, 0);
        // The fields are final and assigned once here, so subclasses must pass every view to this
        // constructor.
        this.rootLayout = rootLayout;
        this.groupView = groupView;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.titleView = titleView;
        this.countView = countView;
        this.overlayView = overlayView;
    }

}
