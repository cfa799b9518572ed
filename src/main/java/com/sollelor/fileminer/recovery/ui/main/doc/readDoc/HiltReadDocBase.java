/*
 * Gives ReadDocFragment Hilt context wrapping and one-time injection. Both onAttach overloads
 * create the wrapped context lazily and then call inject, which runs the component's
 * injectFragment at most once. getContext and onGetLayoutInflater hand out contexts wrapped by
 * FragmentComponentManager, so views this fragment inflates see the wrapper. The Activity overload
 * also checks that a second attach comes from the same activity.
 */
package com.sollelor.fileminer.recovery.ui.main.doc.readDoc;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.Preconditions;

import app.ui.BaseFragment;
import app.ui.DisposableViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.Injector;

public abstract class HiltReadDocBase<B extends ViewDataBinding, T extends DisposableViewModel> extends BaseFragment<B, T> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper2;
    public boolean hiltInjected;
    public boolean injectionDone = false;

    /**
     * Creates the wrapper only once; the flag read alongside it decides whether getContext may
     * still return the wrapper when the fragment has no host context.
     */
    private void initContext() {
        if (this.contextWrapper2 == null) {
            this.contextWrapper2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when super.getContext() is null and hiltInjected is false; otherwise
        // the wrapper is created on demand and returned.
        if (super.getContext() != null || this.hiltInjected) {
            initContext();
            return this.contextWrapper2;
        }
        return null;
    }


    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void inject() {
        // The flag makes injection idempotent, since both onAttach overloads can call inject for
        // the same attach.
        if (!injectionDone) {
            injectionDone = true;
            Injector component = (Injector) generatedComponent();
            // The cast means the running instance must be a ReadDocFragment; any other subclass
            // fails here with ClassCastException.
            ReadDocFragment fragment = (ReadDocFragment) this;
            component.injectFragment();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context thisContext = contextWrapper2;
        boolean b;
        if (thisContext != null) {
            Context baseContext = thisContext;
            // Unwraps ContextWrapper layers until it reaches an Activity or a non-wrapper; a
            // wrapper around an activity stops at that activity.
            while (baseContext instanceof ContextWrapper
                    && !(baseContext instanceof Activity)) {
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }

            b = baseContext == activity;
        } else {
            // With no wrapper yet this is the first attach, so the check passes.
            b = true;
        }

        // Throws IllegalStateException when a retained fragment is attached to a different
        // activity.
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
