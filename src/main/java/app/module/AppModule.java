package app.module;

/**
 * The app's module instance that AppComponent keeps; its bindings (default SharedPreferences and
 * ScopedStorage) are provided by AppComponent's own providers.
 */
public final class AppModule {
}
