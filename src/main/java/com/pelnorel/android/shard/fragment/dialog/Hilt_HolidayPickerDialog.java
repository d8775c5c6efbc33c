/*
 * Hooks a dialog fragment into Hilt and calls inject on it at most once per instance. On attach it
 * creates a context wrapper from the host context and, through generatedComponent(), a
 * FragmentComponentManager built on first request under componentLock. getContext() and
 * onGetLayoutInflater() hand out wrapped contexts so lookups from the dialog go through its
 * component, and the ViewModel factory is Hilt's wrapped around the default one.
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
 * Extended by HolidayPickerDialog; the cast of this in onAttach throws ClassCastException
 * otherwise.
 */
public abstract class Hilt_HolidayPickerDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Read outside the lock in generatedComponent(), so it must stay volatile for double-checked creation.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Locked only around the manager's first creation.
     */
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeat attach through either overload skips inject.
     */
    public boolean injected = false;

    /**
     * Created from the first host context and kept; nothing here nulls it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext() keeps returning the wrapper after the host context disappears.
     */
    public boolean contextFixed;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            HolidayPickerDialog_GeneratedInjector injector = (HolidayPickerDialog_GeneratedInjector) generatedComponent();
            HolidayPickerDialog holidayPickerDialog = (HolidayPickerDialog) this;
            injector.inject(holidayPickerDialog);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or findActivity() of the existing one is this activity.
        boolean isConsistent = (contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(isConsistent,
            "onAttach called multiple times with different Context! Hilt Fragments should "
                + "not be retained.");
        // Comes after the check, so the earlier wrapper is compared and then kept unchanged.
        initContextWrapper();
        if (!injected) {
            injected = true;
            HolidayPickerDialog_GeneratedInjector injector = (HolidayPickerDialog_GeneratedInjector) generatedComponent();
            HolidayPickerDialog holidayPickerDialog = (HolidayPickerDialog) this;
            injector.inject(holidayPickerDialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps this inflater afresh on each call instead of using contextWrapper, so inflated
        // views get a fragment-aware context.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Null only with no host context and contextFixed false; otherwise the wrapper is built if
        // missing and returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext() calls this method and
            // would recurse without end while the wrapper is null.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Outer test skips locking once built; inner test under the lock keeps two racing threads
        // from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // onAttach casts this to HolidayPickerDialog_GeneratedInjector.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's default factory serves as the fallback inside Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
