/*
 * Base Application that owns the root AppComponent and injects through it at startup. onCreate
 * fetches the component from componentManager, casts it to ApplicationComponent, and calls
 * injectApp() before super.onCreate() runs.
 */
package app.di;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import app.module.AppModule;

import com.sollelor.fileminer.recovery.App;

public abstract class HiltApplication extends MultiDexApplication
        implements GeneratedComponentManager<Object> {

    /**
     * ApplicationComponentManager calls this supplier on the first generatedComponent() call and
     * returns that same AppComponent afterwards.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return new AppComponent(new AppModule(), new ApplicationContextModule(HiltApplication.this));
                        }
                    });
    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent()  ;
    }

    @CallSuper
    @Override
    public void onCreate() {
        // This is a known unsafe cast, but is safe in the only correct use case:
        // HiltApplication is only extended by application classes.
        ApplicationComponent component = (ApplicationComponent) generatedComponent();
        // Throws ClassCastException if the concrete application class is not App.
        App app = (App) this;
        component.injectApp();
        super.onCreate();
    }
}
