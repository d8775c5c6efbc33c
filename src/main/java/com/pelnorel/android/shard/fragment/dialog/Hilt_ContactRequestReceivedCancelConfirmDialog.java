/*
 * Connects ContactRequestReceivedCancelConfirmDialog to Hilt's fragment component. The first
 * attach builds a fragment context wrapper, creates the component lazily under a lock and casts it
 * to the dialog's injector to fill its members. Afterwards getContext and onGetLayoutInflater
 * return the wrapper, and ViewModels come from Hilt's fragment factory, so all three depend on the
 * wrapper set up in onAttach.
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

public abstract class Hilt_ContactRequestReceivedCancelConfirmDialog extends DialogFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;

  /**
   * Volatile because generatedComponent reads it outside the lock before deciding whether to
   * create it.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads. One attach can enter both, and this flag keeps injection to
   * a single call.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so that super.getContext() is the host rather than null.
    ensureContextWrapper();
    if (!injected) {
      // Set before the inject call, so if injection throws, the flag stays true and a later attach
      // does not retry.
      injected = true;
      ((ContactRequestReceivedCancelConfirmDialog_GeneratedInjector) generatedComponent()).injectContactRequestReceivedCancelConfirmDialog((ContactRequestReceivedCancelConfirmDialog) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Passes on the first attach (no wrapper yet) and on reattach to the same activity. Any other
    // activity fails the check, because the cached wrapper cannot follow it.
    Preconditions.checkState(wrapper == null
          || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ContactRequestReceivedCancelConfirmDialog_GeneratedInjector) generatedComponent()).injectContactRequestReceivedCancelConfirmDialog((ContactRequestReceivedCancelConfirmDialog) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // The lock is entered only while the manager is null, and the second check stops two threads
    // from each creating one.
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
    // Example: called before attach, with super context null and flag false, this returns null.
    // After attach, with the flag true, it still returns the wrapper.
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
    // Cloning the inflater into the wrapper lets views inflated for this dialog resolve to this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Guarded by the null check, so the wrapper and contextFixApplied are both set only once.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
