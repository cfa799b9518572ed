package app.di;

import app.ui.AppInjector;

/**
 * Declares no members; only gathers the interfaces ApplicationComponentBuilder must implement.
 */
public abstract class AppComponentBase implements AppInjector, x9.a_2,
        dagger.hilt.android.internal.managers.f_2.a_2, z9.a_2 {

}
