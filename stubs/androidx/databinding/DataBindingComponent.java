// Stand-in for the data-binding runtime: the app has no binding adapters, so the component is empty.
package androidx.databinding;

/** The holder of instance binding adapters; this app declares none. */
public interface DataBindingComponent {
}
