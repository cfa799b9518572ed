package app.service;

import dagger.hilt.android.components.FragmentComponent;

/**
 * The fragment component's role: a Hilt FragmentComponent with one more injection hook.
 */
public interface ServiceComponentProvider extends FragmentComponent {
    void d();
}
