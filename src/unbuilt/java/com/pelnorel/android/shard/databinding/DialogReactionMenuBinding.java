package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogReactionMenuBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public DialogReactionMenuBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(0, _root, _bindingComponent);
    this.recyclerView = recyclerView;
  }
}
