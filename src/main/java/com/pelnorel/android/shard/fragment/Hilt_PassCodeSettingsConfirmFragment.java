/*
 * Attaches PassCodeSettingsConfirmFragment to Hilt and wraps its host context. No members are
 * injected: attaching only casts the component to the fragment's injector type and null-checks it,
 * so a mismatched component fails with ClassCastException. Inflation and default view models still
 * go through the fragment's component. getContext and both onAttach overloads share one lazily
 * built wrapper. generatedComponent creates the component manager on first use.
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

public abstract class Hilt_PassCodeSettingsConfirmFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Created once from the host context. getContext returns it in place of the raw base context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Value of isFragmentGetContextFixDisabled taken when the wrapper was built. It keeps the
     * wrapper visible after detach when true.
     */
    public boolean hasContextFix;
    /**
     * volatile so generatedComponent's unlocked null test cannot see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Only the first call with a null wrapper does work, so later attaches keep the original
     * wrapper.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Unattached fragments get null. A fragment that was never attached also lands here
        // because the flag defaults to false.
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
        // Because androidx's onAttach(Context) also calls onAttach(Activity) for an activity host,
        // both overloads may reach this block. The flag limits the injector lookup to one.
        if (!injected) {
            injected = true;
            // generatedComponent needs the fragment to be attached, so this cast comes after
            // super.onAttach. It still checks that the component implements the injector
            // interface.
            PassCodeSettingsConfirmFragment_GeneratedInjector injector = (PassCodeSettingsConfirmFragment_GeneratedInjector) generatedComponent();
            PassCodeSettingsConfirmFragment fragment = (PassCodeSettingsConfirmFragment) this;
            // Nothing to inject; only the injector itself is checked for null.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // An existing wrapper tied to another activity makes this throw IllegalStateException. A
        // first attach passes with a null wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            PassCodeSettingsConfirmFragment_GeneratedInjector injector = (PassCodeSettingsConfirmFragment_GeneratedInjector) generatedComponent();
            PassCodeSettingsConfirmFragment fragment = (PassCodeSettingsConfirmFragment) this;
            // Nothing to inject; only the injector itself is checked for null.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the clone see the wrapped context and can resolve the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_PassCodeSettingsConfirmFragment() {
        // Fragment(int) inflates this layout by default.
        super(R.layout.fragment_pass_code_settings_confirm);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: one manager per instance, no lock once it exists.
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
        // Hilt's fragment factory wraps the androidx default and falls back to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Never cleared, so even the null-check runs once per instance.
     */
    public boolean injected = false;
}
