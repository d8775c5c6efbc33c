/*
 * Connects MyTaskFragment to Hilt. Attaching builds a context wrapper around the host and runs the
 * fragment's members injector a single time, and inflation and default view models are sent
 * through the fragment's component. getContext and both onAttach overloads share one lazily built
 * wrapper. The component manager is created on demand under a lock in generatedComponent.
 */
package com.pelnorel.android.shard.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import jp.ecstudio.chatworkandroid.R;

public abstract class Hilt_MyTaskFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Created on the first initContextWrapper call with a non-null base. getContext returns it
     * instead of the raw host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Result of isFragmentGetContextFixDisabled, captured at wrapper creation. If true, the
     * wrapper is still returned once the base context is null.
     */
    public boolean hasContextFix;
    /**
     * volatile because generatedComponent reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * A no-op after the first call, so the wrapper and the flag are fixed for the instance's
     * lifetime.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while unattached. Before any attach the flag is false, so this branch also
        // keeps a null base from ever being wrapped.
        if (super.getContext() == null && !hasContextFix) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // One attach can enter both overloads, since androidx's onAttach(Context) calls
        // onAttach(Activity) for an activity host. The flag makes only the first entry inject.
        if (!injected) {
            injected = true;
            MyTaskFragment_GeneratedInjector injector = (MyTaskFragment_GeneratedInjector) generatedComponent();
            MyTaskFragment fragment = (MyTaskFragment) this;
            injector.injectMembers(fragment);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet or it belongs to this same activity. Otherwise it
        // throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            MyTaskFragment_GeneratedInjector injector = (MyTaskFragment_GeneratedInjector) generatedComponent();
            MyTaskFragment fragment = (MyTaskFragment) this;
            injector.injectMembers(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapped context and so can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_MyTaskFragment() {
        // Passed to Fragment(int), whose default onCreateView inflates this layout.
        super(R.layout.fragment_my_task_list);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so the manager is created once even under concurrent first
        // calls.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view models go through Hilt's factory, which falls back to the androidx one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Never reset, so the injector runs at most once per instance.
     */
    public boolean injected = false;
}
