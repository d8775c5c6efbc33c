/*
 * Connects CwLiveCallConfirmDialog to Hilt's fragment component. The first attach wraps the host
 * context and creates the component, but the dialog's injector declares no members, so nothing is
 * injected. getContext and the layout inflater return the wrapper, and ViewModel creation is
 * routed through Hilt's fragment factory. The component is built lazily under double-checked
 * locking.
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

public abstract class Hilt_CwLiveCallConfirmDialog extends DialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Context handed to callers and inflated views. It is built once, after the host is known.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Result of isFragmentGetContextFixDisabled. When true, getContext returns the wrapper even once
   * the host context is null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so the lock-free read in generatedComponent never sees a partly published manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * One attach can run both onAttach overloads, so this flag limits the attach work to the first
   * one.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Called after super.onAttach, when super.getContext() is no longer null.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; the component is still created and the types checked.
      CwLiveCallConfirmDialog_GeneratedInjector injector = (CwLiveCallConfirmDialog_GeneratedInjector) generatedComponent();
      CwLiveCallConfirmDialog dialog = (CwLiveCallConfirmDialog) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if a wrapper from a previous attach belongs to another
    // activity.
    Preconditions.checkState(wrapper == null
          || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; the component is still created and the types checked.
      CwLiveCallConfirmDialog_GeneratedInjector injector = (CwLiveCallConfirmDialog_GeneratedInjector) generatedComponent();
      CwLiveCallConfirmDialog dialog = (CwLiveCallConfirmDialog) this;
    }
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock on most calls. The inner check keeps creation to one manager
    // if two threads race.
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
    // Example: before attach, with super context null and flag false, this returns null. That
    // avoids building a wrapper around a null context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the fragment-bound wrapper rather than the host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Both fields are assigned together, once; the null check makes later calls no-ops.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
