/*
 * Abstract holder for a layout that wraps one RecyclerView, with no observed fields. Its inflate
 * overload takes only an inflater and always inflates with no parent and unattached, so the caller
 * must add the root view itself.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.ecstudio.chatworkandroid.R;

public abstract class ViewRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

  public static final int bindingId;
  static {
    bindingId = 0;
  }

  public ViewRecyclerBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }

    public static ViewRecyclerBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ViewRecyclerBinding>inflateInternal(inflater, R.layout.view_recycler, null, false,
            DataBindingUtil.getDefaultComponent());
    }
}
