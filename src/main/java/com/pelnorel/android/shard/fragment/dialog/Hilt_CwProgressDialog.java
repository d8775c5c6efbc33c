/*
 * Connects CwProgressDialog to Hilt's fragment component. On attach it wraps the host context and
 * creates the component lazily under a lock. The dialog's injector interface is empty, so no
 * injection takes place. The wrapper is then returned from getContext and used for layout
 * inflation, and ViewModels are created through Hilt's fragment factory.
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

public abstract class Hilt_CwProgressDialog extends DialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Fragment-bound context built from the host once. onAttach(Activity) checks it against any new
   * activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix. When true, getContext returns the wrapper after the host
   * context is gone.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so the unlocked first check in generatedComponent is safe to read across threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Shared guard for both onAttach overloads, which can both run for a single attach.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Must follow super.onAttach, since super.getContext() is null before the host is set.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; the component is still created and the types checked.
      CwProgressDialog_GeneratedInjector injector = (CwProgressDialog_GeneratedInjector) generatedComponent();
      CwProgressDialog dialog = (CwProgressDialog) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A cached wrapper tied to a different activity makes this check throw rather than keep the
    // stale context.
    Preconditions.checkState(wrapper == null
          || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; the component is still created and the types checked.
      CwProgressDialog_GeneratedInjector injector = (CwProgressDialog_GeneratedInjector) generatedComponent();
      CwProgressDialog dialog = (CwProgressDialog) this;
    }
  }

  @Override
  public final Object generatedComponent() {
    // The lock is taken only on first use, and the inner check stops a second manager from being
    // created.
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
  public final Context getContext() {
    // A null host with the flag false returns null. This is always the case before the first
    // attach, because the flag starts false.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the default factory from the superclass as an argument.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning into the wrapper lets views inflated for this dialog see its fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Only the first call assigns the two fields, so the wrapper never changes afterwards.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
