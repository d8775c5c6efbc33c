/*
 * Abstract Hilt base for the preview fragments. Attaching builds a context wrapper around the host
 * and then calls inject, which subclasses implement. Inflation goes through the wrapper and
 * default view models through Hilt. generatedComponent lazily creates one component manager and is
 * final, so every subclass shares it. getContext, both onAttach overloads and onGetLayoutInflater
 * are not final, so subclasses can replace them.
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

public abstract class Hilt_PreviewFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Built once from Fragment's base context. getContext returns it unless a subclass overrides
     * getContext.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds what isFragmentGetContextFixDisabled returned at wrapper creation. When true,
     * getContext keeps returning the wrapper after detach.
     */
    public boolean hasContextFix;
    /**
     * volatile so the unlocked read in generatedComponent sees a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A first attach passes because the wrapper is null. A reattach to another activity throws
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    /**
     * Only acts while the wrapper is null, so the flag is read with the first wrapper and never
     * again.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A null base with the flag unset yields null. This includes the never-attached case, so a
        // null base is never wrapped.
        if (super.getContext() == null && !hasContextFix) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context lets inflated views reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_PreviewFragment(int contentLayoutId) {
        // The subclass chooses the layout id, which Fragment(int) inflates in its default
        // onCreateView.
        super(contentLayoutId);
    }

    /**
     * Called from both onAttach overloads after the wrapper exists. An implementation decides what
     * to inject and must cope with repeat calls.
     */
    public abstract void inject();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the manager is created once, and later calls skip the lock.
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
        // Wraps the androidx default factory so view models can be built through Hilt, with the
        // default as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
