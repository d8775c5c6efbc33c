/*
 * Wires PassCodeSettingsFragment into Hilt without injecting any members. Attaching builds a
 * wrapper around the host context, then casts the component to the fragment's injector type and
 * null-checks it once. Inflated views and default view models go through the fragment's component.
 * The wrapper is shared by getContext and both onAttach overloads and is built lazily. The
 * component manager is created under a lock on first call.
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

public abstract class Hilt_PassCodeSettingsFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Lazily created from the first non-null base context and then kept.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Result of isFragmentGetContextFixDisabled. If true, getContext keeps returning the wrapper
     * after the base context goes away.
     */
    public boolean hasContextFix;
    /**
     * Read without the lock in generatedComponent, hence volatile.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Guarded by the null test, so the wrapper and flag are set at most once.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While there is no base context and the flag is false, this returns null. Because the
        // flag starts false, a null base is never wrapped.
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
        // One attach can enter both overloads, since androidx forwards the Context form to the
        // Activity form for activity hosts. Only the first entry gets past this flag.
        if (!injected) {
            injected = true;
            // If the component does not implement the injector interface, this throws
            // ClassCastException.
            PassCodeSettingsFragment_GeneratedInjector injector = (PassCodeSettingsFragment_GeneratedInjector) generatedComponent();
            PassCodeSettingsFragment fragment = (PassCodeSettingsFragment) this;
            // Nothing to inject; only the injector itself is checked for null.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Rejects a reattach to a different activity with IllegalStateException. A null wrapper
        // passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            PassCodeSettingsFragment_GeneratedInjector injector = (PassCodeSettingsFragment_GeneratedInjector) generatedComponent();
            PassCodeSettingsFragment fragment = (PassCodeSettingsFragment) this;
            // Nothing to inject; only the injector itself is checked for null.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater's wrapped context lets inflated views reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_PassCodeSettingsFragment() {
        // The default onCreateView of Fragment(int) inflates this layout.
        super(R.layout.fragment_pass_code_settings);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so concurrent first callers share one manager.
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
        // View models from the default factory can be built through Hilt, with the androidx
        // factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Stays true once set, so the injector check runs once per instance.
     */
    public boolean injected = false;
}
