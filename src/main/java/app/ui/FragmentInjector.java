package app.ui;

/**
 * The component returned by i() is cast to this, and inject runs once per dialog fragment.
 */
public interface FragmentInjector {
    /**
     * Injects the dependencies of the dialog fragment.
     */
    void inject();
}
