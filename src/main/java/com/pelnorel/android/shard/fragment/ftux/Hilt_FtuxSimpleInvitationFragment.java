/*
 * Base class that ties the fragment to a Hilt component. It lazily creates one
 * FragmentComponentManager per instance and wraps the host context so getContext() and inflated
 * views see a component-aware wrapper. It also routes ViewModel creation through Hilt's default
 * factories. The first onAttach, through either overload, builds the wrapper via
 * ensureContextWrapper, sets injected and fetches the component cast to the injector. The Activity
 * overload first checks that a re-attach reuses the same activity. getContext() and
 * onGetLayoutInflater need ensureContextWrapper to have run, or they call it themselves.
 */
package com.pelnorel.android.shard.fragment.ftux;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FtuxSimpleInvitationFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check in generatedComponent() never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock object for generatedComponent(). It is final, so all threads synchronize on the same
   * instance.
   */
  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Flipped to true before the component is fetched, so a repeated onAttach does not enter the
   * injection block again.
   */
  public boolean injected = false;

  /**
   * Set once, when the wrapper is built. When true, getContext() still returns the wrapper after
   * the fragment's own context is null.
   */
  public boolean usesContextFix;

  @Override
  public final Object generatedComponent() {
    // Double-checked creation. The unlocked check avoids locking after the first call, and the
    // locked one keeps two racing threads from creating two managers.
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
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members, so there is nothing to inject.
      FtuxSimpleInvitationFragment_GeneratedInjector injector = (FtuxSimpleInvitationFragment_GeneratedInjector) generatedComponent();
      FtuxSimpleInvitationFragment fragment = (FtuxSimpleInvitationFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must map to this same activity through
    // FragmentComponentManager.findActivity, or the check is given false.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members, so there is nothing to inject.
      FtuxSimpleInvitationFragment_GeneratedInjector injector = (FtuxSimpleInvitationFragment_GeneratedInjector) generatedComponent();
      FtuxSimpleInvitationFragment fragment = (FtuxSimpleInvitationFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag false, this returns null instead of wrapping a null
    // context. Until the wrapper exists the flag is false, so this path is taken.
    if (super.getContext() == null && !usesContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater onto a new wrapper, so inflated views get a context bound to
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is passed to Hilt as the delegate of the factory returned
    // here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    // Created on the first call only, so the wrapper stays fixed and onAttach(Activity) can
    // compare it against a new activity.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
