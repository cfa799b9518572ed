package app.di;

/**
 * AppComponent extends this, which is why HiltApplication's cast to ApplicationComponent succeeds.
 */
public abstract class ActivityRetainedComponentBase implements ApplicationComponent,
        v9.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2,
        z9.a_2 {

}
