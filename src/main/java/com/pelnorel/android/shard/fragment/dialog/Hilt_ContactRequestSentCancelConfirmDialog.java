/*
 * Connects ContactRequestSentCancelConfirmDialog to Hilt's fragment component. On attach it wraps
 * the host context, lazily creates the component under a lock and injects the dialog once. The
 * wrapper is then served from getContext and used to clone the layout inflater. ViewModel creation
 * goes through Hilt's fragment factory, with the default factory passed along.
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

public abstract class Hilt_ContactRequestSentCancelConfirmDialog extends DialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Remains null until ensureContextWrapper first runs with a host. From then on it is what
   * getContext returns.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * True when FragmentGetContextFix reports the fix as disabled. In that case getContext does not
   * return null once the host context is gone.
   */
  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards the inject call because both attach overloads may run during one attach.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ContactRequestSentCancelConfirmDialog_GeneratedInjector) generatedComponent()).injectContactRequestSentCancelConfirmDialog((ContactRequestSentCancelConfirmDialog) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A wrapper already present must belong to this same activity; otherwise the state check
    // throws IllegalStateException with the message below.
    Preconditions.checkState(wrapper == null
          || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ContactRequestSentCancelConfirmDialog_GeneratedInjector) generatedComponent()).injectContactRequestSentCancelConfirmDialog((ContactRequestSentCancelConfirmDialog) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: once set, the manager is returned without taking componentLock.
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
    // Reaching the lines below requires either a live host context or the flag set. With the flag
    // set, the wrapper already exists.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed in so DefaultViewModelFactories can combine it with Hilt's
    // ViewModel support.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Only the first call builds anything, so a wrapper made for one host is never replaced.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
