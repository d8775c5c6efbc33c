/*
 * Hooks a bottom-sheet dialog fragment into Hilt and injects it via injectFileInfoDialog on the
 * first attach. A context wrapper around the host context is created once, the
 * FragmentComponentManager is created lazily with double-checked locking, and the injected flag
 * shared by both onAttach overloads prevents a second injection. getContext() and
 * onGetLayoutInflater() return wrapped contexts so lookups from the sheet go through its
 * component.
 */
package com.pelnorel.android.shard.fragment.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Extended by FileInfoDialog; the (FileInfoDialog) this casts in onAttach fail for any other
 * subclass.
 */
public abstract class Hilt_FileInfoDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Volatile so other threads see a fully built manager from generatedComponent()'s double-checked creation.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Locked only while the manager is first built.
     */
    public final Object componentLock = new Object();
    /**
     * Set before injection so a later attach through either overload does not inject again.
     */
    public boolean injected = false;

    /**
     * Built on first need from the host context; not cleared anywhere here.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True lets getContext() keep returning the wrapper once super.getContext() is null.
     */
    public boolean contextFixed;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            FileInfoDialog_GeneratedInjector injector = (FileInfoDialog_GeneratedInjector) generatedComponent();
            FileInfoDialog fileInfoDialog = (FileInfoDialog) this;
            injector.injectFileInfoDialog(fileInfoDialog);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, and later only when findActivity() of the existing wrapper
        // returns this same activity.
        boolean isConsistent = (contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(isConsistent,
            "onAttach called multiple times with different Context! Hilt Fragments should "
                + "not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            FileInfoDialog_GeneratedInjector injector = (FileInfoDialog_GeneratedInjector) generatedComponent();
            FileInfoDialog fileInfoDialog = (FileInfoDialog) this;
            injector.injectFileInfoDialog(fileInfoDialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // New wrapper per call around this inflater, separate from contextWrapper, so inflated
        // views carry the fragment.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Example: before attach, null context and contextFixed false yield null; once attached,
        // the wrapper is returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Must use super.getContext(); the overridden getContext() calls back here and would
            // recurse while the wrapper is null.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same host context at the same moment the wrapper is made.
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Unlocked test is the fast path; the locked retest prevents a second manager when threads
        // race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // onAttach casts this object to FileInfoDialog_GeneratedInjector.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's default factory is the fallback inside Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
