/*
 * Connects CwLiveMemberSelectDialog to Hilt's fragment component. Attaching sets up a fragment
 * context wrapper, lazily creates the component under a lock and injects the dialog through its
 * injector once. getContext, the inflater and the ViewModel factory then all go through Hilt, so
 * code using them sees the fragment component rather than the bare host.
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

public abstract class Hilt_CwLiveMemberSelectDialog extends DialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach or host-backed getContext. After that it is the only context this
   * fragment hands out.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;

  /**
   * Volatile because generatedComponent reads it without holding componentLock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps injection to one call even if both attach overloads fire during one attach.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // Marked before injecting, so a failing injection is not attempted again on reattach.
      injected = true;
      ((CwLiveMemberSelectDialog_GeneratedInjector) generatedComponent()).injectCwLiveMemberSelectDialog((CwLiveMemberSelectDialog) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // The first attach passes because wrapper is null. A later attach must come from the same
    // activity, or the check throws.
    Preconditions.checkState(wrapper == null
          || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CwLiveMemberSelectDialog_GeneratedInjector) generatedComponent()).injectCwLiveMemberSelectDialog((CwLiveMemberSelectDialog) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Lazy creation with a second check inside the lock, so at most one manager exists per
    // fragment.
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
    // With no host context and no wrapper yet, this returns null instead of calling
    // ensureContextWrapper with a null context.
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
    // Clones the inflater so views inflated for this dialog use a context tied to the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Idempotent: the first call fixes both the wrapper and the flag for the instance's lifetime.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
