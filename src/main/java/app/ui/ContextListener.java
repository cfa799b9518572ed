/*
 * Runs member injection for an activity the first time a context becomes available. The activity's
 * injected flag ensures repeated callbacks inject only once.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public ContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            // Both casts throw ClassCastException if the component is not that injector type or
            // the activity is not a SortableActivity.
            SortableActivity_GeneratedInjector injector = (SortableActivity_GeneratedInjector) activity.generatedComponent();
            // the host must be a SortableActivity
            SortableActivity sortableActivity = (SortableActivity) activity;
            injector.injectSortableActivity();
        }
    }
}
