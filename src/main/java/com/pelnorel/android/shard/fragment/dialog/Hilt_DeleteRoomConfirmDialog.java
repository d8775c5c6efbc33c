/*
 * Connects DeleteRoomConfirmDialog to Hilt's fragment component. The first attach builds a
 * fragment context wrapper, creates the component lazily under a lock and injects the dialog
 * through its injector. getContext and onGetLayoutInflater return the wrapper from then on, and
 * ViewModel creation goes through Hilt's fragment factory.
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

public abstract class Hilt_DeleteRoomConfirmDialog extends DialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Created once by ensureContextWrapper. It stays bound to the activity of the first attach.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * True when the library reports the getContext fix as disabled; getContext then keeps returning
   * the wrapper without a host.
   */
  public boolean contextFixApplied;

  /**
   * Volatile for the double-checked read in generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Prevents a second injection when one attach runs both onAttach overloads.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // Set first, so an exception from inject leaves it true and no retry follows.
      injected = true;
      ((DeleteRoomConfirmDialog_GeneratedInjector) generatedComponent()).injectDeleteRoomConfirmDialog((DeleteRoomConfirmDialog) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Allows a reattach only to the same activity; a different one throws IllegalStateException.
    Preconditions.checkState(wrapper == null
          || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DeleteRoomConfirmDialog_GeneratedInjector) generatedComponent()).injectDeleteRoomConfirmDialog((DeleteRoomConfirmDialog) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // One manager per fragment: the synchronized inner check settles races between threads.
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
    // Returns null when there is no host and the flag is false, for example before the first
    // attach.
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
    // Inflated views receive the fragment-bound wrapper instead of the host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // No-op after the first call; the wrapper and the flag are fixed together.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
