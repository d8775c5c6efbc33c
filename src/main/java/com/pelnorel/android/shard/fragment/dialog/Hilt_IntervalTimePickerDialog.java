/*
 * Links a dialog fragment to Hilt and runs inject on it once per instance. The first attach
 * creates the context wrapper, and generatedComponent() creates the FragmentComponentManager
 * lazily with double-checked locking. The injected flag, shared by both onAttach overloads, keeps
 * injection from repeating. getContext() and onGetLayoutInflater() return wrapped contexts tied to
 * this fragment, and ViewModels use Hilt's factory with super's default as the fallback.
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
 * Must be subclassed by IntervalTimePickerDialog; the casts of this in onAttach throw
 * ClassCastException for others.
 */
public abstract class Hilt_IntervalTimePickerDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Volatile since generatedComponent() reads it without holding componentLock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of the manager.
     */
    public final Object componentLock = new Object();
    /**
     * Raised before injecting so only one attach call runs inject.
     */
    public boolean injected = false;

    /**
     * Wrapper from the first host context; not reset in this class.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True lets getContext() return the wrapper even after super.getContext() becomes null.
     */
    public boolean contextFixed;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // generatedComponent() must yield an IntervalTimePickerDialog_GeneratedInjector; the cast throws
            // otherwise.
            IntervalTimePickerDialog_GeneratedInjector injector = (IntervalTimePickerDialog_GeneratedInjector) generatedComponent();
            IntervalTimePickerDialog intervalTimePickerDialog = (IntervalTimePickerDialog) this;
            injector.inject(intervalTimePickerDialog);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Identity check: true with no wrapper yet, or when findActivity() of the held wrapper is
        // this exact activity.
        boolean isConsistent = (contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(isConsistent,
            "onAttach called multiple times with different Context! Hilt Fragments should "
                + "not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            IntervalTimePickerDialog_GeneratedInjector injector = (IntervalTimePickerDialog_GeneratedInjector) generatedComponent();
            IntervalTimePickerDialog intervalTimePickerDialog = (IntervalTimePickerDialog) this;
            injector.inject(intervalTimePickerDialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Fresh wrapper per call around this inflater, apart from contextWrapper, so inflated
        // views see the fragment.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Example: unattached with contextFixed false gives null; attached gives the wrapper.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() avoids re-entering the overridden getContext(), which calls this
            // method and would recurse while the wrapper is null.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Fast unlocked check first, then a locked recheck so racing threads create only one
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // onAttach casts this to IntervalTimePickerDialog_GeneratedInjector.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps super's default factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
