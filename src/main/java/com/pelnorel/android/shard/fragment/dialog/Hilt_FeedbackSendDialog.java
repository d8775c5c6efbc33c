/*
 * Connects a dialog fragment to Hilt and injects it through injectFeedbackSendDialog exactly once.
 * Attaching creates a context wrapper from the host context, and generatedComponent() creates the
 * FragmentComponentManager the first time it is needed. getContext() and onGetLayoutInflater()
 * expose wrapped contexts so lookups from this dialog go through its component, while
 * getDefaultViewModelProviderFactory() wraps the default factory with Hilt's. The injected flag
 * shared by both onAttach overloads keeps injection from repeating.
 */
package com.pelnorel.android.shard.fragment.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Extended by FeedbackSendDialog; the cast of this in onAttach throws ClassCastException for any
 * other subclass.
 */
public abstract class Hilt_FeedbackSendDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Volatile, paired with componentLock, so the double-checked creation in generatedComponent() is visible across
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Guards only the first creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeat attach, through either overload, skips injection.
     */
    public boolean injected = false;

    /**
     * Created once from the first host context; no method here resets it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix on the first wrapper creation; it decides whether
     * getContext() may keep returning the wrapper after the host context is gone.
     */
    public boolean contextFixed;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // generatedComponent() must return an object implementing FeedbackSendDialog_GeneratedInjector, or this
            // cast throws.
            FeedbackSendDialog_GeneratedInjector injector = (FeedbackSendDialog_GeneratedInjector) generatedComponent();
            FeedbackSendDialog feedbackSendDialog = (FeedbackSendDialog) this;
            injector.injectFeedbackSendDialog(feedbackSendDialog);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach; afterwards, only when findActivity() of the held wrapper
        // returns the same activity object.
        boolean isConsistent = (contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(isConsistent,
            "onAttach called multiple times with different Context! Hilt Fragments should "
                + "not be retained.");
        // Runs after the check, so the comparison is made against the wrapper from the earlier
        // attach.
        initContextWrapper();
        if (!injected) {
            injected = true;
            FeedbackSendDialog_GeneratedInjector injector = (FeedbackSendDialog_GeneratedInjector) generatedComponent();
            FeedbackSendDialog feedbackSendDialog = (FeedbackSendDialog) this;
            injector.injectFeedbackSendDialog(feedbackSendDialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Makes a new wrapper for this inflater on every call, separate from contextWrapper, so
        // inflated views see a context tied to the fragment.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Example: with no host context and contextFixed false, null comes back; with contextFixed
        // true, the wrapper is returned even without a host context.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Calls super.getContext() to avoid re-entering the overridden getContext(), which
            // calls this method and would recurse while the wrapper is null.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer test skips the lock once a manager exists, and the
        // inner test keeps racing threads from creating two.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The returned object is what onAttach casts to FeedbackSendDialog_GeneratedInjector.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's default factory becomes the delegate inside Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
