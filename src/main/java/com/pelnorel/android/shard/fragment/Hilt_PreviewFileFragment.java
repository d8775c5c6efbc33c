/*
 * Adds Hilt attachment for PreviewFileFragment on top of PreviewFragment. It keeps a separate
 * context wrapper built from the superclass's getContext, makes getContext, both onAttach
 * overloads and onGetLayoutInflater final, and implements inject by running PreviewFileFragment's
 * members injector once. The component comes from the inherited generatedComponent.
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

public abstract class Hilt_PreviewFileFragment extends PreviewFragment {

    /**
     * Distinct from any wrapper the superclass holds. Its base is whatever super.getContext
     * returns, which may already be a wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper2;
    public boolean hasContextFix2;

    /**
     * Sets the wrapper and flag only on the first call with a null wrapper.
     */
    public final void initContextWrapper2() {
        if (contextWrapper2 == null) {
            contextWrapper2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the superclass reports no context and the flag is unset. The flag
        // defaults to false, so a never-attached fragment returns here.
        if (super.getContext() == null && !hasContextFix2) {
            return null;
        }

        initContextWrapper2();
        return contextWrapper2;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper2();
        // The superclass's onAttach may call inject too. The injected flag keeps the injector to
        // one run.
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper2;
        // Checks this class's own wrapper, so reattaching to a different activity throws
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper2();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_PreviewFileFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void inject() {
        // Both onAttach overloads can reach this during one attach. Only the first call injects.
        if (!injected) {
            injected = true;
            PreviewFileFragment_GeneratedInjector injector = (PreviewFileFragment_GeneratedInjector) generatedComponent();
            PreviewFileFragment fragment = (PreviewFileFragment) this;
            injector.injectMembers(fragment);
        }
    }

    /**
     * Never reset, so reattaching does not inject again.
     */
    public boolean injected = false;
}
