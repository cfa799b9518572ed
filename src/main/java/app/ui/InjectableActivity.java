package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;
import z9.b_2;

public abstract class InjectableActivity extends AppCompatActivity implements b_2 {

    public boolean injected = false;

    public volatile a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public InjectableActivity() {
        // Registered in the constructor so injection runs when the context becomes available,
        // inside super.onCreate, before subclass code that follows it.
        addOnContextAvailableListener(new ContextListener(this));
    }

    @Override
    public final Object i() {
        // Double-checked locking: the volatile field makes a manager built by one thread visible
        // to others, and the lock ensures only one is built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager.i();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        x9.c_2 factories = ((x9.a_2) a0.b_2.z(this, x9.a_2.class)).a();
        // getIntent() may be null, and then extras are null.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        // The default factory is the delegate; SavedStateViewModelFactory is built only when super
        // returns null.
        ViewModelProvider.Factory delegate = defaultFactory == null
                ? new SavedStateViewModelFactory(factories.a, this, extras) : defaultFactory;
        return new x9.d_2(this, extras, factories.b, delegate, factories.c);
    }
}
