/*
 * Hooks a dialog fragment into Hilt injection. On attach it wraps the host context, builds one
 * FragmentComponentManager per instance on demand, and runs the injection step once, guarded by
 * the injected flag. getContext() and onGetLayoutInflater() hand out wrapped contexts instead of
 * the raw host context, so lookups through them go through this fragment's component. getContext()
 * returns null until a host context exists, unless the flag read into contextFixed says otherwise.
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
 * Abstract and meant to be extended by DiscardConfirmDialog; the casts of this in both onAttach
 * overloads throw ClassCastException for any other subclass.
 */
public abstract class Hilt_DiscardConfirmDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Monitor held only while the manager is first created; final so every thread locks the same
     * object.
     */
    public final Object componentLock = new Object();
    /**
     * Set before the injection step runs, so a later attach through either onAttach overload skips
     * it.
     */
    public boolean injected = false;

    /**
     * Built once by initContextWrapper() and never reset here, so later attaches keep the first
     * wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read on the first wrapper creation; true lets getContext() keep returning the wrapper after
     * the host context is gone.
     */
    public boolean contextFixed;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            DiscardConfirmDialog_GeneratedInjector injector = ((DiscardConfirmDialog_GeneratedInjector) generatedComponent());
            DiscardConfirmDialog discardConfirmDialog = (DiscardConfirmDialog) this;
            // Only checks that the injector is not null
            injector.getClass();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True only on the first attach, or when findActivity() of the wrapper already held returns this same
        // activity.
        boolean isConsistent = (contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(isConsistent,
            "onAttach called multiple times with different Context! Hilt Fragments should "
                + "not be retained.");
        // Runs after the consistency check, so a repeat attach compares against the existing
        // wrapper; with a wrapper already present this call does nothing.
        initContextWrapper();
        if (!injected) {
            injected = true;
            DiscardConfirmDialog_GeneratedInjector injector = ((DiscardConfirmDialog_GeneratedInjector) generatedComponent());
            DiscardConfirmDialog discardConfirmDialog = (DiscardConfirmDialog) this;
            // Only checks that the injector is not null
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around this inflater on each call rather than reusing
        // contextWrapper, so views inflated for the dialog get a fragment-aware context.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Example: before any attach, super.getContext() is null and contextFixed is false, so
        // null is returned; after a detach with contextFixed true, the cached wrapper is still
        // returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext(), not this.getContext(), because the override calls back into
            // this method and, with the wrapper still null, would recurse without end.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked test skips the lock once the manager exists, and
        // the second test inside the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The cast in onAttach relies on this returned object implementing the dialog's injector
        // interface.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's default factory is passed in as the fallback that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
