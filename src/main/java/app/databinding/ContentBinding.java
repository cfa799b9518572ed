/*
 * Holds final references to a screen's views: five tile views a to e, five count TextViews in the
 * same first-to-fifth order, and the included header binding. The constructor copies each argument
 * into its field in parameter order. A concrete binding must pass the views positionally, because
 * swapping two TextView arguments still compiles but binds the wrong count. The single include is
 * why the superclass is told about one observed local field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Recovered files screen (recycle_fragment): five type tiles (a to e), their counts and the header (k).
 */
public abstract class ContentBinding extends ViewDataBinding {

    @NonNull
    public final View a;
    @NonNull
    public final View b;
    @NonNull
    public final View c;
    @NonNull
    public final View d;
    @NonNull
    public final View e;
    @NonNull
    public final TextView firstRecycledCount;
    @NonNull
    public final TextView secondRecycledCount;
    @NonNull
    public final TextView thirdRecycledCount;
    @NonNull
    public final TextView fourthRecycledCount;
    @NonNull
    public final TextView fifthRecycledCount;
    @NonNull
    public final IconLabelBinding headerLayout;
    /** The included header, under its short name. */
    @NonNull
    public final IconLabelBinding k;

    public ContentBinding(Object bindingComponent, View root, View a, View b, View c, View d, View e, TextView firstRecycledCount, TextView secondRecycledCount, TextView thirdRecycledCount, TextView fourthRecycledCount, TextView fifthRecycledCount, IconLabelBinding headerLayout) {
        // One observed local field per included layout.
        super(bindingComponent, root, 1);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.firstRecycledCount = firstRecycledCount;
        this.secondRecycledCount = secondRecycledCount;
        this.thirdRecycledCount = thirdRecycledCount;
        this.fourthRecycledCount = fourthRecycledCount;
        this.fifthRecycledCount = fifthRecycledCount;
        this.headerLayout = headerLayout;
        // k and headerLayout name one IconLabelBinding object, so whatever is set through one is
        // seen through the other.
        this.k = headerLayout;
    }
}
