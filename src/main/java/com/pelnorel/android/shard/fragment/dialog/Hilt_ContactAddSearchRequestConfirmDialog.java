/*
 * Connects ContactAddSearchRequestConfirmDialog to Hilt's fragment component. On attach it builds
 * one fragment context wrapper and lazily creates the component under a lock. Its injector
 * declares nothing, so no members are filled. getContext and onGetLayoutInflater hand out the
 * wrapper instead of the host context, and ViewModel creation goes through Hilt's fragment
 * factory.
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

public abstract class Hilt_ContactAddSearchRequestConfirmDialog extends DialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Built once from the host context. onAttach(Activity) later compares its activity with the new
   * host.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds whether the library reports the getContext fix as disabled. When true, getContext keeps
   * returning the wrapper after the host context becomes null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager that another
   * thread has fully published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads check this flag. androidx's onAttach(Context) can call
   * onAttach(Activity) during the same attach, so the flag keeps the work to a single run.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach runs first, so super.getContext() already returns the host when the wrapper
    // is built.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; the component is still created and the types checked.
      ContactAddSearchRequestConfirmDialog_GeneratedInjector injector = (ContactAddSearchRequestConfirmDialog_GeneratedInjector) generatedComponent();
      ContactAddSearchRequestConfirmDialog dialog = (ContactAddSearchRequestConfirmDialog) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Fails when a wrapper from an earlier attach belongs to a different activity, because the
    // cached wrapper would still point at the old one.
    Preconditions.checkState(wrapper == null
          || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; the component is still created and the types checked.
      ContactAddSearchRequestConfirmDialog_GeneratedInjector injector = (ContactAddSearchRequestConfirmDialog_GeneratedInjector) generatedComponent();
      ContactAddSearchRequestConfirmDialog dialog = (ContactAddSearchRequestConfirmDialog) this;
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is unset, and at most one
    // manager is ever created.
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
    // Before the first attach the wrapper is unset and the flag is false. A null host context
    // therefore returns null here instead of building a wrapper around null.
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
    // Views inflated for this dialog receive a context tied to this fragment rather than the plain
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Runs at most once per instance; later calls keep the first wrapper and flag even if the host
    // changes.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
