/*
 * Adds Hilt member injection and a Hilt context wrapper to a PreviewFragment subclass. That
 * subclass must be PreviewPdfFragment, because inject casts this to it. Both onAttach overloads
 * attach the superclass, build the wrapper once in ensureContextWrapper, then inject once. After
 * that, getContext and onGetLayoutInflater hand out the wrapper instead of the host's raw context.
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

public abstract class Hilt_PreviewPdfFragment extends PreviewFragment {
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
    // A second attach to a different activity fails here, because the wrapper from the first
    // attach is kept and still refers to the old host.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final Context getContext() {
    // The flag is only set together with the wrapper, so a detached fragment gets null unless the
    // flag is true, in which case the kept wrapper is returned.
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
      // The flag is set before injecting, so later attaches skip injection.
      injected = true;
      ((PreviewPdfFragment_GeneratedInjector) generatedComponent()).injectMembers((PreviewPdfFragment) this);
    }
  }

  public Hilt_PreviewPdfFragment(int layoutId) {
    super(layoutId);
  }
}
