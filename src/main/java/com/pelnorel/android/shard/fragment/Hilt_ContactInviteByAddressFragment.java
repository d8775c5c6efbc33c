/*
 * Injects the ContactInviteByAddressFragment subclass when it first attaches, and supplies it with
 * a context wrapper bound to its component. The onAttach overloads call ensureContextWrapper, then
 * cast the component from generatedComponent to ContactInviteByAddressFragment_GeneratedInjector
 * and inject once. getContext, the layout inflater and the view-model factory use that single
 * manager and wrapper. Unlike several sibling classes, no layout id is passed to Fragment here.
 */
package com.pelnorel.android.shard.fragment;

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

public abstract class Hilt_ContactInviteByAddressFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Lazily set under lock; volatile lets the unlocked null check see the finished manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Keeps injection to one run however many times onAttach is called.
   */
  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  /**
   * When true, getContext keeps serving the wrapper even after the host context becomes null.
   */
  public boolean needsContextFix;

  @Override
  public final Object generatedComponent() {
    // Lazily create the component manager once, guarded by the lock.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // onAttach casts this component to ContactInviteByAddressFragment_GeneratedInjector, so it
    // must implement that interface.
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null host context yields null unless the fix flag is set, which also stops wrapping a null
    // context.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the base inflater's context so inflated views resolve to this fragment.
    return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
  }

  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated once with the wrapper and never refreshed.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ContactInviteByAddressFragment_GeneratedInjector) generatedComponent()).injectContactInviteByAddressFragment(
          (ContactInviteByAddressFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper _contextWrapper = fragmentContextWrapper;
    // Reattaching to a different activity throws, because the kept wrapper belongs to the first.
    Preconditions.checkState(
        _contextWrapper == null
            || FragmentComponentManager.findActivity(_contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ContactInviteByAddressFragment_GeneratedInjector) generatedComponent()).injectContactInviteByAddressFragment(
          (ContactInviteByAddressFragment) this);
    }
  }
}
