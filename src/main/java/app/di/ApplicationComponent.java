package app.di;

/**
 * What HiltApplication.onCreate reads from the singleton component: the App's own injection hook.
 */
public interface ApplicationComponent {
    void injectApp();
}
