/*
 * Wires ReDownloadConfirmDialog into Hilt. The first onAttach call creates a context wrapper for
 * the host, lazily builds one FragmentComponentManager and injects the subclass through its
 * component. Later attaches reuse the wrapper and skip injection. getContext() and the cloned
 * layout inflater both use wrappers bound to this fragment, and the view model factory is wrapped
 * by DefaultViewModelFactories. Reattaching to a different activity is rejected because the
 * wrapper is never replaced.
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
 * Only ReDownloadConfirmDialog can be the concrete subclass, or the inject cast throws
 * ClassCastException.
 */
public abstract class Hilt_ReDownloadConfirmDialog extends DialogFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Volatile so that a thread skipping the lock in generatedComponent() still sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * The flag flips to true before inject, so it stays true even if inject throws, and injection is
   * not retried.
   */
  public boolean injected = false;

  public boolean contextFixApplied;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ReDownloadConfirmDialog_GeneratedInjector) generatedComponent()).inject((ReDownloadConfirmDialog) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // With a wrapper already present, the given activity must match the wrapper's activity, or
    // IllegalStateException is thrown.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ReDownloadConfirmDialog_GeneratedInjector) generatedComponent()).inject((ReDownloadConfirmDialog) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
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
    // Null is returned after detach only while contextFixApplied is false.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // super's factory is passed in, so Hilt's factory sits on top of the default one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater gets a context wrapper tied to this fragment, while the original
    // inflater is left as is.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // This is built once from super's context, and getContext() would recurse back here.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
