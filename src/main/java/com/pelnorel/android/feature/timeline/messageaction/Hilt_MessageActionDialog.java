/*
 * Base class that connects the message action bottom-sheet dialog to a Hilt component. Attaching
 * creates one context wrapper and then fetches the component once. getContext and the layout
 * inflater give out contexts carrying that component, and view models are built through Hilt's
 * fragment factory. Lazy creation of the component manager is guarded by a lock, and the injected
 * flag makes the injection block run once per instance.
 */
package com.pelnorel.android.feature.timeline.messageaction;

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

public abstract class Hilt_MessageActionDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Volatile so the manager published inside the synchronized block is seen fully built by threads
   * that skip the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Read once from the base context. When it is true, the null-context shortcut in getContext is
   * skipped.
   */
  public boolean disableGetContext;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Needed because the framework's onAttach(Context) forwards to onAttach(Activity) when there
    // is a host activity, which would otherwise repeat this block.
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and dialog types are checked.
      MessageActionDialog_GeneratedInjector injector = (MessageActionDialog_GeneratedInjector) generatedComponent();
      MessageActionDialog dialog = (MessageActionDialog) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Since contextWrapper is kept for the instance's life, reattaching to another activity fails
    // this check.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and dialog types are checked.
      MessageActionDialog_GeneratedInjector injector = (MessageActionDialog_GeneratedInjector) generatedComponent();
      MessageActionDialog dialog = (MessageActionDialog) this;
    }
  }

  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock keeps two racing threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With the fix active and no base context, null is returned and no wrapper is created.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater's own context anew instead of using contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    // Later calls do nothing, so the wrapper and flag stay tied to the first base context.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
