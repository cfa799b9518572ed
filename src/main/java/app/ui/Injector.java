package app.ui;

/**
 * The component for InjectableFragment is cast to this; injectFragment runs once.
 */
public interface Injector {
    /**
     * Injects the dependencies of the fragment.
     */
    void injectFragment();
}
