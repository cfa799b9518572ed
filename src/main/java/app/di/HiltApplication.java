package app.di;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import com.sollelor.fileminer.recovery.App;

/**
 * The component is reached through componentManager via i(); the base class handles multidex
 * setup.
 */
public abstract class HiltApplication extends MultiDexApplication
        implements z9.b_2 {

    /**
     * Created with the application instance, before onCreate runs.
     */
    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(
                    new dagger.hilt.android.internal.managers.e_2() {});
    @Override
    public final Object i() {
        return componentManager.i()  ;
    }

    @CallSuper
    @Override
    public void onCreate() {
        // This is a known unsafe cast, but is safe in the only correct use case:
        // HiltApplication is only extended by application classes.
        ApplicationComponent component = (ApplicationComponent) i();
        // Startup fails with ClassCastException if a subclass is not App.
        App app = (App) this;
        // Injection runs before super.onCreate(), so injected state is in place before the
        // superclass's onCreate.
        component.injectApp();
        super.onCreate();
    }
}
