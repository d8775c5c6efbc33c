/*
 * Provides the Hilt plumbing for UUIDSendConfirmDialog, which the casts require as the concrete
 * subclass of this DialogFragment. Attaching sets up a FragmentContextWrapper around the host
 * context. It then asks generatedComponent() for the fragment component, whose
 * FragmentComponentManager is created lazily under a lock. That component is cast to
 * UUIDSendConfirmDialog_GeneratedInjector to inject the dialog a single time, tracked by injected.
 * The wrapper then backs getContext() and the layout inflater, and ViewModels come from a
 * Hilt-aware factory.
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

public abstract class Hilt_UUIDSendConfirmDialog extends DialogFragment implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the second null check in generatedComponent(), so at most one
     * FragmentComponentManager is ever stored.
     */
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of the Hilt context-fix flag; it decides whether getContext() may still
     * return the wrapper after the base context is gone.
     */
    public boolean contextFixApplied;
    /**
     * Set before the inject call so that both onAttach overloads, or a second attach, do not
     * inject twice.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((UUIDSendConfirmDialog_GeneratedInjector) generatedComponent())
                    .inject((UUIDSendConfirmDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reuse across activities: an existing wrapper must resolve to the same activity
        // now being attached, otherwise this throws.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((UUIDSendConfirmDialog_GeneratedInjector) generatedComponent())
                    .inject((UUIDSendConfirmDialog) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // No base context and the fix is not applied means the dialog is detached, so callers get
        // null.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one from the superclass so injected ViewModels and
        // plain ones both resolve.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Swaps in a wrapped context on a cloned inflater so inflated views see the fragment's
        // Hilt component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
