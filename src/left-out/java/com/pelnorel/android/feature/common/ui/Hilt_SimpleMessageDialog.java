/*
 * Base dialog fragment that ties SimpleMessageDialog to a Hilt fragment component and gives it a
 * wrapped context. On attach, either onAttach overload builds the context wrapper once. On the
 * first attach it fetches the component from a FragmentComponentManager that is created lazily
 * under componentLock, then casts it to the dialog's injector type. getContext and
 * onGetLayoutInflater hand out the wrapped context, and the default ViewModel factory is passed
 * through Hilt's fragment factory. isInjected limits the injection step to one run, even though
 * AndroidX's onAttach(Context) also calls the onAttach(Activity) overload.
 */
package com.pelnorel.android.feature.common.ui;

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

public abstract class Hilt_SimpleMessageDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Built at most once by initContextWrapper, which checks it for null first; getContext returns
     * it in place of the raw context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When true,
     * getContext keeps returning the wrapper even after the base context has become null.
     */
    public boolean contextFixed;
    /**
     * Volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean isInjected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!isInjected) {
            isInjected = true;
            SimpleMessageDialog_GeneratedInjector injector = (SimpleMessageDialog_GeneratedInjector) generatedComponent();
            SimpleMessageDialog dialog = (SimpleMessageDialog) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A repeat attach must be to the same activity the existing wrapper was built from;
        // reattaching to a different activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!isInjected) {
            isInjected = true;
            SimpleMessageDialog_GeneratedInjector injector = (SimpleMessageDialog_GeneratedInjector) generatedComponent();
            SimpleMessageDialog dialog = (SimpleMessageDialog) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null and this returns null, unless contextFixed is
        // set, in which case the cached wrapper is still returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapper context makes views inflated for this dialog
        // resolve the fragment's context rather than the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Must run after super.onAttach so that super.getContext() is non-null. Later calls do nothing
     * because the wrapper is already set.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
