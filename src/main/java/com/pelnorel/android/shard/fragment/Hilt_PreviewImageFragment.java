/*
 * Adds Hilt attachment for PreviewImageFragment on top of PreviewFragment. It holds its own
 * context wrapper, based on the superclass's getContext, and final overrides of getContext, both
 * onAttach overloads and onGetLayoutInflater. inject runs PreviewImageFragment's members injector
 * once, using the inherited generatedComponent.
 */
package com.pelnorel.android.shard.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PreviewImageFragment extends PreviewFragment {

    /**
     * Separate from any superclass wrapper. It wraps whatever super.getContext returns.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper3;
    public boolean hasContextFix3;

    /**
     * Runs only while the wrapper is null, so the wrapper and flag are set once.
     */
    public final void initContextWrapper3() {
        if (contextWrapper3 == null) {
            contextWrapper3 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no context from the superclass and the flag unset, this returns null. Because the
        // flag starts false, a null base is never wrapped.
        if (super.getContext() == null && !hasContextFix3) {
            return null;
        }

        initContextWrapper3();
        return contextWrapper3;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper3();
        // inject can also be reached from the superclass's onAttach. The injected flag keeps the
        // injector to one run.
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper3;
        // Checks this class's own wrapper. A move to another activity throws
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper3();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_PreviewImageFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void inject() {
        // Two entries per attach are possible, one from each onAttach overload. Only the first
        // injects.
        if (!injected) {
            injected = true;
            PreviewImageFragment_GeneratedInjector injector = (PreviewImageFragment_GeneratedInjector) generatedComponent();
            PreviewImageFragment fragment = (PreviewImageFragment) this;
            injector.injectMembers(fragment);
        }
    }

    /**
     * Stays true after the first injection, even across reattach.
     */
    public boolean injected = false;
}
