/*
 * Hilt base for MessageRemoveConfirmDialog, a DialogFragment. On attach it builds a context
 * wrapper and, once per instance, fetches the fragment component and casts it to the dialog's
 * injector. The component manager is created lazily under componentLock. The wrapped context
 * serves getContext and the layout inflater, and Hilt's ViewModel factory wraps the default one.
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

public abstract class Hilt_MessageRemoveConfirmDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * volatile so the unlocked read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Flipped before the component is fetched, so a failure there is not retried on a later
     * attach.
     */
    public boolean injected = false;
    public boolean usesContextFix;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext(); the getContext override calls this method and would
            // recurse.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // super first so the host context exists when the wrapper is built.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException if the component does not implement
            // MessageRemoveConfirmDialog_GeneratedInjector, so a wrong component fails at attach
            // time.
            MessageRemoveConfirmDialog_GeneratedInjector injector = (MessageRemoveConfirmDialog_GeneratedInjector) generatedComponent();
            MessageRemoveConfirmDialog dialog = (MessageRemoveConfirmDialog) this;
            // No members to inject; only the component itself is checked
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper made for another activity fails this check; a first attach passes because the
        // wrapper is still null.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Same component fetch and cast as the Context overload; because of injected, only one
            // of them runs per instance.
            MessageRemoveConfirmDialog_GeneratedInjector injector = (MessageRemoveConfirmDialog_GeneratedInjector) generatedComponent();
            MessageRemoveConfirmDialog dialog = (MessageRemoveConfirmDialog) this;
            // No members to inject; only the component itself is checked
            injector.getClass();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked creation: the outer check avoids locking, and the inner one prevents a
        // second manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null only when super.getContext() is null and usesContextFix is false.
        if (super.getContext() == null && !this.usesContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the Fragment's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone see the wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
