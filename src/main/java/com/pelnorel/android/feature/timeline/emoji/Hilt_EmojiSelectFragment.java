/*
 * Base class that ties the emoji selection fragment to a Hilt component. On attach it builds a
 * context wrapper once, then fetches the fragment component once. getContext and
 * onGetLayoutInflater hand out contexts that carry the component, and the view-model factory goes
 * through Hilt. The component manager is created lazily under a lock, and the injected flag limits
 * the injection block to one run whichever onAttach overload comes first.
 */
package com.pelnorel.android.feature.timeline.emoji;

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

public abstract class Hilt_EmojiSelectFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Volatile, so a thread that sees it non-null also sees the manager fully built under
   * componentManagerLock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * When true, getContext returns the wrapper even after the base context has become null.
   */
  public boolean disableGetContext;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The framework's onAttach(Context) calls onAttach(Activity) when a host activity exists, so
    // both overloads can run in one attach; this flag stops a second run.
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and fragment types are checked.
      EmojiSelectFragment_GeneratedInjector injector = (EmojiSelectFragment_GeneratedInjector) generatedComponent();
      EmojiSelectFragment fragment = (EmojiSelectFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is never reset, so a later attach to a different activity fails here.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and fragment types are checked.
      EmojiSelectFragment_GeneratedInjector injector = (EmojiSelectFragment_GeneratedInjector) generatedComponent();
      EmojiSelectFragment fragment = (EmojiSelectFragment) this;
    }
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check skips the lock once the manager exists, and the locked check stops two
    // threads from each creating one.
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
    // A new wrapper is built around the inflater's context on every call; contextWrapper is not
    // reused.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    // Only the first call creates the wrapper and reads the flag, and later calls keep both.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
