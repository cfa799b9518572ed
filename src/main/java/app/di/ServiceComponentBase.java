/*
 * Abstract base collecting the fragment-level injector interfaces and the library's fragment
 * ViewModel entry point; AppComponent.ServiceComponentBuilder extends it.
 */
package app.di;

import app.service.ServiceComponentProvider;
import app.ui.FragmentInjector;
import app.ui.Injector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements FragmentInjector, Injector, ServiceComponentProvider, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {

}
