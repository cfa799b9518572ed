package app.ui;

/**
 * The activity component as ContextListener sees it: injects the SortableActivity once its context
 * is available.
 */
public interface SortableActivity_GeneratedInjector {
    void injectSortableActivity();
}
