/*
 * Ties MentionMembersFragment into Hilt: it hands out a context wrapper bound to the fragment's
 * component, injects the fragment's members once on attach, and routes view inflation and default
 * view-model creation through that component. Both onAttach overloads and getContext build the
 * wrapper lazily through initContextWrapper. generatedComponent creates the component manager on
 * first use. The injected flag stops a second injection when both attach callbacks run for one
 * attach.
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

public abstract class Hilt_MentionMembersFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Built from the host context on first use and kept afterwards, so a later attach reuses it
     * rather than rebuilding it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds what isFragmentGetContextFixDisabled returned when the wrapper was built. When true,
     * getContext keeps returning the cached wrapper after the base context has gone.
     */
    public boolean hasContextFix;
    /**
     * volatile so the unlocked null test in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Runs its body only while the wrapper is null, so the fix flag is read once, together with
     * the first wrapper.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports null like a plain Fragment unless the flag is set. A
        // never-attached fragment also returns here because the flag is still false, so no wrapper
        // is built from a null context.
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
        // androidx forwards onAttach(Context) to onAttach(Activity) when an activity hosts the
        // fragment, so both overloads can run for one attach. This flag lets injectMembers run
        // only on the first pass.
        if (!injected) {
            injected = true;
            MentionMembersFragment_GeneratedInjector injector = (MentionMembersFragment_GeneratedInjector) generatedComponent();
            MentionMembersFragment fragment = (MentionMembersFragment) this;
            injector.injectMembers(fragment);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // On a first attach the wrapper is null and the check passes. A reattach to a different
        // activity throws IllegalStateException with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            MentionMembersFragment_GeneratedInjector injector = (MentionMembersFragment_GeneratedInjector) generatedComponent();
            MentionMembersFragment fragment = (MentionMembersFragment) this;
            injector.injectMembers(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapped context, so views inflated for this fragment can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_MentionMembersFragment() {
        // Fragment(int) makes the default onCreateView inflate this layout.
        super(R.layout.fragment_mention_members);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two racing threads from each creating one.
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
        // Wraps the androidx default factory, so view models can be built through Hilt and the
        // default serves as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Set by whichever onAttach overload runs first and never cleared, so a reattached instance is
     * not injected again.
     */
    public boolean injected = false;
}
