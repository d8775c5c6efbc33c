/*
 * Adds Hilt attachment for PreviewMediaFragment on top of PreviewFragment. It keeps its own
 * wrapper around the superclass's context and overrides getContext, both onAttach overloads and
 * onGetLayoutInflater as final. inject runs PreviewMediaFragment's members injector once, with the
 * component from the inherited generatedComponent.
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

public abstract class Hilt_PreviewMediaFragment extends PreviewFragment {

    /**
     * Independent of the superclass's wrapper, and possibly wraps it, since its base comes from
     * super.getContext.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper4;
    public boolean hasContextFix4;

    /**
     * Builds the wrapper and reads the flag only on the first call with a null wrapper.
     */
    public final void initContextWrapper4() {
        if (contextWrapper4 == null) {
            contextWrapper4 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix4 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while unattached and the flag is false. This also covers fragments never
        // attached, because the flag starts false.
        if (super.getContext() == null && !hasContextFix4) {
            return null;
        }

        initContextWrapper4();
        return contextWrapper4;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper4();
        // The superclass's attach handling may also call inject. The flag below keeps injection to
        // once.
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper4;
        // Checks this class's own wrapper, so a reattach to a different activity throws
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper4();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_PreviewMediaFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void inject() {
        // Either onAttach overload can get here first. The flag makes later calls return without
        // injecting.
        if (!injected) {
            injected = true;
            PreviewMediaFragment_GeneratedInjector injector = (PreviewMediaFragment_GeneratedInjector) generatedComponent();
            PreviewMediaFragment fragment = (PreviewMediaFragment) this;
            injector.injectMembers(fragment);
        }
    }

    /**
     * Never cleared, so one instance is injected at most once.
     */
    public boolean injected = false;
}
