/*
 * Gives PassCodeConfirmFragment its Hilt wiring. Attaching wraps the host context and runs the
 * fragment's members injector once, and inflation and default view models go through the
 * fragment's component. getContext and both onAttach overloads use one lazily built wrapper, and
 * generatedComponent builds the component manager on first need. onAttach(Context) is left open to
 * overriding, while the other overrides are final.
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

public abstract class Hilt_PassCodeConfirmFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Wrapper returned by getContext, built once from the first non-null base context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured from isFragmentGetContextFixDisabled. When true, getContext keeps handing out the
     * wrapper after detach.
     */
    public boolean hasContextFix;
    /**
     * volatile so the lock-free read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Builds the wrapper and reads the flag only while the wrapper is still null.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag unset, this returns null. That covers the
        // never-attached case, so a wrapper is never built from null.
        if (super.getContext() == null && !hasContextFix) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The two onAttach overloads can both run for one attach, because androidx forwards from
        // the Context form to the Activity form. Only the first run injects.
        if (!injected) {
            injected = true;
            PassCodeConfirmFragment_GeneratedInjector injector = (PassCodeConfirmFragment_GeneratedInjector) generatedComponent();
            PassCodeConfirmFragment fragment = (PassCodeConfirmFragment) this;
            injector.injectMembers(fragment);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            PassCodeConfirmFragment_GeneratedInjector injector = (PassCodeConfirmFragment_GeneratedInjector) generatedComponent();
            PassCodeConfirmFragment fragment = (PassCodeConfirmFragment) this;
            injector.injectMembers(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the clone gives views a context that resolves to this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_PassCodeConfirmFragment() {
        // Fragment(int) inflates this layout in its default onCreateView.
        super(R.layout.fragment_pass_code_confirm);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps creation to a single manager without locking on later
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
        // Wraps the androidx default factory so view models can come from Hilt, with the default
        // as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Stays true after the first injection for the life of the instance.
     */
    public boolean injected = false;
}
