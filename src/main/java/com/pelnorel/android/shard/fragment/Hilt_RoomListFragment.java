/*
 * Gives a plain Fragment Hilt member injection, a Hilt context wrapper and a Hilt view-model
 * factory, and fixes its layout. The concrete subclass must be RoomListFragment, because injection
 * casts this to it. Each onAttach overload attaches the superclass, builds the wrapper once via
 * ensureContextWrapper, and injects through the injector obtained from generatedComponent, guarded
 * by the injected flag. generatedComponent makes its FragmentComponentManager lazily, once.
 * getContext and onGetLayoutInflater expose the wrapper instead of the host's raw context.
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

import jp.ecstudio.chatworkandroid.R;

public abstract class Hilt_RoomListFragment extends Fragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((RoomListFragment_GeneratedInjector) generatedComponent()).injectMembers((RoomListFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A reattach to a different activity is rejected, since the stored wrapper still refers to the
    // first host.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((RoomListFragment_GeneratedInjector) generatedComponent()).injectMembers((RoomListFragment) this);
    }
  }

  public Hilt_RoomListFragment() {
    // Passes the fragment_room_list layout to Fragment, whose default onCreateView inflates it.
    super(R.layout.fragment_room_list);
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field allows a lock-free read after creation. The recheck inside the lock
    // prevents racing threads from creating two managers.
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
    // This returns null after detach unless the flag, set alongside the wrapper, is true.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses Hilt's factory with the superclass factory passed in as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
