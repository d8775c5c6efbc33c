/*
 * Gives a bottom-sheet dialog fragment Hilt dependency injection. It wraps the fragment's context
 * and layout inflater in Hilt context wrappers, builds the FragmentComponentManager lazily under a
 * lock, and injects the MessageActionDialog fields through its component. Injection runs once, on
 * whichever onAttach overload reaches it first, guarded by the injected flag.
 */
package com.pelnorel.android.shard.fragment.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MessageActionDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Holds what FragmentGetContextFix reports about whether its fix is disabled, read once when
     * the wrapper is first built.
     */
    public boolean contextFixApplied;

    public final void initContextWrapper() {
        // The wrapper is built once; later calls keep the first one.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the stored flag is true; otherwise it hands out the
        // wrapper instead of the raw context.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check skip the lock once
        // the manager exists, and the second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads can run for a single attach, so the flag keeps injection to one
        // time.
        if (!injected) {
            injected = true;
            ((MessageActionDialog_GeneratedInjector) generatedComponent()).inject((MessageActionDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapperContext = componentContext;
        // An existing wrapper must belong to the activity being attached; reattaching to a
        // different activity fails this state check.
        Preconditions.checkState(wrapperContext == null
                ||  FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((MessageActionDialog_GeneratedInjector) generatedComponent()).inject((MessageActionDialog) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper gives views inflated by this dialog a context
        // tied to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean injected = false;
}
