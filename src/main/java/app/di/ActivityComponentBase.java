package app.di;

/**
 * Declares no members; only gathers the interfaces ActivityComponentBuilder implements.
 */
public abstract class ActivityComponentBase implements u9.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, z9.a_2 {

}
