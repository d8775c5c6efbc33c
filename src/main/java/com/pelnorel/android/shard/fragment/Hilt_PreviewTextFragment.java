/*
 * Adds Hilt member injection and a Hilt context wrapper to a PreviewFragment subclass, which must
 * be PreviewTextFragment since inject casts to it. Each onAttach overload lets the superclass
 * attach first, creates the wrapper a single time through ensureContextWrapper, and then injects
 * once. getContext and the inflater from onGetLayoutInflater expose that wrapper rather than the
 * host's raw context.
 */
package com.pelnorel.android.shard.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PreviewTextFragment extends PreviewFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public boolean injected;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // This refuses a reattach to another activity, because the stored wrapper still points at the
    // first host.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final Context getContext() {
    // The wrapper and the flag are assigned together, so after detach this gives null unless the
    // flag is true, in which case it returns the stored wrapper.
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Setting the flag first means repeated attaches inject only once.
      injected = true;
      ((PreviewTextFragment_GeneratedInjector) generatedComponent()).injectMembers((PreviewTextFragment) this);
    }
  }

  public Hilt_PreviewTextFragment(int layoutId) {
    super(layoutId);
  }
}
