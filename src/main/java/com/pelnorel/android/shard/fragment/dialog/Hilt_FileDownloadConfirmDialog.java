/*
 * Injects a dialog fragment with Hilt through injectFileDownloadConfirmDialog. The first attach
 * builds a context wrapper, the component manager is created under a lock on first request, and a
 * flag stops injection from running twice. getContext() and the cloned layout inflater return
 * wrapped contexts so lookups from this dialog go through its component. The ViewModel factory
 * comes from Hilt, with the superclass default as its fallback.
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
 * Must be subclassed by FileDownloadConfirmDialog, or the casts of this in onAttach throw
 * ClassCastException.
 */
public abstract class Hilt_FileDownloadConfirmDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Volatile, since generatedComponent() checks it outside componentLock and must never see a
     * half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Final monitor for the manager's one-time creation.
     */
    public final Object componentLock = new Object();
    /**
     * Raised before injecting, so only one of the attach calls runs the injector.
     */
    public boolean injected = false;

    /**
     * Wraps the first host context and stays in place for the fragment's lifetime here.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read once from FragmentGetContextFix; true keeps getContext() returning the wrapper after
     * the host context is gone.
     */
    public boolean contextFixed;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            FileDownloadConfirmDialog_GeneratedInjector injector = (FileDownloadConfirmDialog_GeneratedInjector) generatedComponent();
            FileDownloadConfirmDialog fileDownloadConfirmDialog = (FileDownloadConfirmDialog) this;
            injector.injectFileDownloadConfirmDialog(fileDownloadConfirmDialog);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // False only when a wrapper from an earlier attach exists and its findActivity() is not this
        // activity.
        boolean isConsistent = (contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(isConsistent,
            "onAttach called multiple times with different Context! Hilt Fragments should "
                + "not be retained.");
        // After the check, so a repeat attach keeps and compares the earlier wrapper instead of
        // replacing it.
        initContextWrapper();
        if (!injected) {
            injected = true;
            FileDownloadConfirmDialog_GeneratedInjector injector = (FileDownloadConfirmDialog_GeneratedInjector) generatedComponent();
            FileDownloadConfirmDialog fileDownloadConfirmDialog = (FileDownloadConfirmDialog) this;
            injector.injectFileDownloadConfirmDialog(fileDownloadConfirmDialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and contextFixed is false; otherwise the wrapper
        // is created if missing and returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is required: the overridden getContext() calls this method and
            // would recurse endlessly while the wrapper is null.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Outer test avoids the lock on the fast path; the inner one ensures a single manager even
        // if two threads pass the outer test together.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // onAttach casts this result to FileDownloadConfirmDialog_GeneratedInjector.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps super's default factory.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
