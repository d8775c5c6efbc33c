/*
 * Connects AllReactionMenuDialog, a bottom sheet dialog fragment, to Hilt. On the first onAttach
 * it builds a context wrapper around the host context, then casts the lazily built fragment
 * component to AllReactionMenuDialog_GeneratedInjector and injects the dialog's members, once per
 * instance because of the injected flag. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, so views inflated by the fragment can reach Hilt's bindings. ViewModels come from a
 * factory that DefaultViewModelFactories builds around the fragment's default one.
 */
package com.pelnorel.android.feature.timeline.reaction.menu.all;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AllReactionMenuDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_AllReactionMenuDialog() {
  }

  @Override
  public final Object generatedComponent() {
    // componentManager is volatile and checked again under componentLock, so racing threads still
    // create only one FragmentComponentManager.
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
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, it must belong to this same activity; a fragment reattached to
    // a different activity fails this check with IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureFragmentContext();
    // The flag limits injection to a single run, even if both onAttach overloads run during the
    // same attach.
    if (!injected) {
      injected = true;
      ((AllReactionMenuDialog_GeneratedInjector) generatedComponent()).injectMembers((AllReactionMenuDialog) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureFragmentContext();
    if (!injected) {
      injected = true;
      ((AllReactionMenuDialog_GeneratedInjector) generatedComponent()).injectMembers((AllReactionMenuDialog) this);
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while there is no base context, unless contextFixApplied was already set by an
    // earlier ensureFragmentContext call.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureFragmentContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureFragmentContext() {
    // The wrapper is built once. The flag is read from the base context at that moment and is
    // never read again.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;
}
