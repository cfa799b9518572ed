package app.ui;

import dagger.hilt.android.components.ActivityComponent;

/**
 * The activity component's role: a Hilt ActivityComponent that injects the app's activities.
 */
public interface AppInjector extends ActivityComponent, SortableActivity_GeneratedInjector {
}
