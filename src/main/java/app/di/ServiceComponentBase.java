package app.di;

import app.service.ServiceComponentProvider;
import app.ui.FragmentInjector;
import app.ui.Injector;

/**
 * Declares no members; only combines the injector interfaces ServiceComponentBuilder implements.
 */
public abstract class ServiceComponentBase implements FragmentInjector, Injector, ServiceComponentProvider, x9.b_2, z9.a_2 {

}
