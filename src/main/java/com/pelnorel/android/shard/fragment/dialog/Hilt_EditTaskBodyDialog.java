/*
 * Attaches a dialog fragment to Hilt. The first attach creates a context wrapper from the host
 * context, creates the FragmentComponentManager on first use under a lock, and runs a one-time
 * injection step. getContext() and the layout inflater return wrapped contexts tied to this
 * fragment, and the ViewModel factory is routed through Hilt's fragment factory. Because
 * generatedComponent() builds the manager on demand, either onAttach overload can be the first
 * caller.
 */
package com.pelnorel.android.shard.fragment.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Must be extended by EditTaskBodyDialog; otherwise the (EditTaskBodyDialog) this casts in
 * onAttach throw ClassCastException.
 */
public abstract class Hilt_EditTaskBodyDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Volatile because generatedComponent() reads it without the lock; other threads then see a
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Sole lock for the manager's creation.
     */
    public final Object componentLock = new Object();
    /**
     * Flipped before injecting, so only the first attach, through either overload, reaches the
     * injection step.
     */
    public boolean injected = false;

    /**
     * Cached wrapper around the first host context; it is never cleared in this class.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext() returns the cached wrapper even after super.getContext() turns null.
     */
    public boolean contextFixed;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            EditTaskBodyDialog_GeneratedInjector injector = ((EditTaskBodyDialog_GeneratedInjector) generatedComponent());
            EditTaskBodyDialog editTaskBodyDialog = (EditTaskBodyDialog) this;
            // Only checks that the injector is not null
            injector.getClass();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach; afterwards only if findActivity() of the existing wrapper is the very
        // activity passed in.
        boolean isConsistent = (contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(isConsistent,
            "onAttach called multiple times with different Context! Hilt Fragments should "
                + "not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            EditTaskBodyDialog_GeneratedInjector injector = ((EditTaskBodyDialog_GeneratedInjector) generatedComponent());
            EditTaskBodyDialog editTaskBodyDialog = (EditTaskBodyDialog) this;
            // Only checks that the injector is not null
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps this particular inflater anew instead of using contextWrapper, so every
        // inflated view's context carries the fragment.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and contextFixed is false; in every
        // other case the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Must read super.getContext(): the overridden getContext() calls this method, and
            // while the wrapper is null that would loop forever.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, alongside the wrapper, from the same host context.
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // First null test avoids locking on every call; the repeat test under componentLock
        // ensures only one manager is created even when two threads race here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Whatever the manager returns must implement EditTaskBodyDialog_GeneratedInjector, or the
        // cast in onAttach fails.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory gets super's default factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
