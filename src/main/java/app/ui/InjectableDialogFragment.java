/*
 * Dialog fragment base that hooks into Hilt. On attach it wraps the host context for the
 * fragment's component, creates that component lazily and runs member injection, with the injected
 * flag limiting it to one run. getContext and the layout inflater both hand out the wrapped
 * context, so views and lookups made from the fragment reach its component. The Activity overload
 * of onAttach also rejects a re-attach to a different activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * True when Hilt's getContext fix is disabled; then getContext keeps returning the wrapper
     * even after the base context is gone.
     */
    public boolean hasContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public InjectableDialogFragment() {

    }

    public InjectableDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Volatile field plus a recheck under the lock means only one manager is built, even with
        // concurrent calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads can run during one attach; the flag set before injecting makes
        // the second one skip it.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements FragmentInjector and this
            // object is a DialogBaseFragment.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            DialogBaseFragment dialogFragment = (DialogBaseFragment) this;
            injector.inject();
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if we are not retaining this fragment.
        Context context = contextWrapper;
        boolean sameActivity;
        if (context != null) {
            // Unwraps layers down to the activity the earlier wrapper was built on and compares it
            // with the activity now attaching. A fragment re-attached to another activity fails
            // the check, while a first attach (no wrapper yet) passes.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            sameActivity = context == activity;
        } else {
            sameActivity = true;
        }
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            DialogBaseFragment dialogFragment = (DialogBaseFragment) this;
            injector.inject();
        }
    }

    public final void initContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Computed only in the call that creates the wrapper.
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach super returns null, and the wrapper is then hidden unless
        // hasContext is true.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated by this fragment resolve through the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
