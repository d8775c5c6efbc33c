/*
 * Ties a dialog fragment to Hilt and injects it through injectFileUploadPreviewDialog once.
 * Attaching wraps the host context in a wrapper that is created once and reused, while the
 * component manager is created on the first generatedComponent() call under a lock. getContext()
 * returns that wrapper, onGetLayoutInflater() clones the inflater with a fragment-aware context,
 * and the ViewModel factory comes from Hilt with super's default as its fallback.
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
 * Must be extended by FileUploadPreviewDialog, or the casts in onAttach throw ClassCastException.
 */
public abstract class Hilt_FileUploadPreviewDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Volatile so an unlocked read in generatedComponent() never sees a partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Monitor used solely for creating componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Flipped before injecting so either attach path injects at most once.
     */
    public boolean injected = false;

    /**
     * First wrapper built; kept after detach because nothing here clears it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Decides whether getContext() still returns the wrapper when the host context is null.
     */
    public boolean contextFixed;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            FileUploadPreviewDialog_GeneratedInjector injector = (FileUploadPreviewDialog_GeneratedInjector) generatedComponent();
            FileUploadPreviewDialog fileUploadPreviewDialog = (FileUploadPreviewDialog) this;
            injector.injectFileUploadPreviewDialog(fileUploadPreviewDialog);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Compares activities by identity; an equal but different activity object fails the check.
        boolean isConsistent = (contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity);
        // Only the first attach, or a repeat attach whose wrapper's findActivity() is this same activity,
        // passes.
        Preconditions.checkState(isConsistent,
            "onAttach called multiple times with different Context! Hilt Fragments should "
                + "not be retained.");
        // Left after the check so the comparison uses the wrapper from an earlier attach.
        initContextWrapper();
        if (!injected) {
            injected = true;
            FileUploadPreviewDialog_GeneratedInjector injector = (FileUploadPreviewDialog_GeneratedInjector) generatedComponent();
            FileUploadPreviewDialog fileUploadPreviewDialog = (FileUploadPreviewDialog) this;
            injector.injectFileUploadPreviewDialog(fileUploadPreviewDialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per call, not contextWrapper, gives each cloned inflater a
        // fragment-aware context.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Example: contextFixed false and no host context returns null; contextFixed true returns
        // the wrapper regardless.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() since the overridden getContext() calls this method and
            // would loop while the wrapper is null.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: no lock once the manager exists, and the retest under the lock keeps the
        // manager single.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Cast by onAttach to FileUploadPreviewDialog_GeneratedInjector.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps super's default factory in Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
