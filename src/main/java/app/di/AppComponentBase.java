/*
 * Abstract base for the activity-level injector: AppInjector plus the library's activity ViewModel
 * and fragment-builder entry points, implemented by AppComponent.ApplicationComponentBuilder.
 */
package app.di;

import app.ui.AppInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponentBase implements AppInjector, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {

}
