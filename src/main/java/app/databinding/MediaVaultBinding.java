/*
 * Holds the views of the vault list screen in fifteen final one-letter fields, a to o, which a
 * subclass supplies through the constructor. The constructor also fills six readable fields that
 * point to the same objects as some of those fields: e under two names, f under two, n and h under
 * one each. Because they are aliases, a change to a view made through one name is seen through the
 * others.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vault list (media_vault_fragment): controls a to o in the order the screen reads them.
 */
public abstract class MediaVaultBinding extends ViewDataBinding {

    @NonNull
    public final TextView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final ImageView g;
    @NonNull
    public final ProgressBar h;
    @NonNull
    public final RecyclerView i;
    @NonNull
    public final RecyclerView j;
    @NonNull
    public final TextView k;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final View n;
    @NonNull
    public final View o;
    /** The select-all icon under its readable names. */
    @NonNull
    public final ImageView selectAllIcon;
    /**
     * The same object as e and selectAllIcon.
     */
    @NonNull
    public final ImageView ivSelect;
    /** The sort control, which anchors the sort popup. */
    @NonNull
    public final TextView spinnerLayout;
    /**
     * The same object as f and spinnerLayout.
     */
    @NonNull
    public final TextView spinnerAnchor;
    /** The progress cover and its bar. */
    @NonNull
    public final View progressLayout;
    /**
     * The same object as h; progressLayout, by contrast, refers to n.
     */
    @NonNull
    public final ProgressBar progressOverlay;

    /**
     * Passes 0 to the parent class because no local fields are observed. The arguments must come
     * in the order a to o.
     */
    public MediaVaultBinding(Object bindingComponent, View root, TextView a, ImageView b, ImageView c, ImageView d, ImageView e, TextView f, ImageView g, ProgressBar h, RecyclerView i, RecyclerView j, TextView k, TextView l, TextView m, View n, View o) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        // The aliases copy the references and are set after the letter fields; they never hold
        // views of their own.
        this.selectAllIcon = e;
        this.ivSelect = e;
        this.spinnerLayout = f;
        this.spinnerAnchor = f;
        this.progressLayout = n;
        this.progressOverlay = h;
    }
}
