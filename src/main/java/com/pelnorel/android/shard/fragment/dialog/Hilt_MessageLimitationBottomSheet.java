/*
 * Adds Hilt injection to MessageLimitationBottomSheet, a Material BottomSheetDialogFragment rather
 * than a plain DialogFragment. Attach builds a wrapper over the host context and injects the
 * subclass once. The injection uses a fragment component from a lazily created, lock-guarded
 * manager. The same kind of wrapped context backs getContext and the cloned layout inflater, and
 * ViewModels are created through Hilt's fragment factory.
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

public abstract class Hilt_MessageLimitationBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * volatile pairs with the double null check in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Stays true after the first attach, so reattaching does not inject again.
     */
    public boolean injected = false;
    public boolean usesContextFix;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built from the unwrapped host context; calling getContext here would loop back into
            // this method.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // AndroidX's onAttach(Context) may call onAttach(Activity) itself; whichever runs first
        // injects, and the injected flag skips the other.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((MessageLimitationBottomSheet_GeneratedInjector) generatedComponent()).inject((MessageLimitationBottomSheet) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A second attach with a different activity than the wrapper's fails this check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((MessageLimitationBottomSheet_GeneratedInjector) generatedComponent()).inject((MessageLimitationBottomSheet) this);
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Returns what the shared manager gives back, so subclass injection and inflated views use
        // one manager per bottom sheet.
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // null is returned only when the host context is null and usesContextFix is false.
        if (super.getContext() == null && !this.usesContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The bottom sheet's views are inflated with a context that carries this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
