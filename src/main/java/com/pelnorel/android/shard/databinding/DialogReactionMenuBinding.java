/*
 * Abstract binding for the reaction menu dialog, exposing its RecyclerView. Both
 * DialogReactionMenuBindingImpl and DialogReactionMenuBindingLandImpl extend it and pass the
 * RecyclerView from slot 1.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogReactionMenuBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public DialogReactionMenuBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
