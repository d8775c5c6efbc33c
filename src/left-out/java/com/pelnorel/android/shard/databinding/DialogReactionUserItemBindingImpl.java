/*
 * Builds the reaction-user row binding. ViewDataBinding.p collects three views from the root, and
 * viewsWithIds places the image at slot 1 and the name at slot 2. Slot 0 is the ConstraintLayout
 * root. Nothing is bound to data, so after construction dirtyFlags only switches between 1, set by
 * n(), and 0, set by e(), and q reports no change for any field.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogReactionUserItemBindingImpl extends DialogReactionUserItemBinding {

  public static final SparseIntArray viewsWithIds;

  /**
   * Starting at -1 makes l() return true before the constructor's n() runs, and n() then replaces
   * the value with 1.
   */
  public long dirtyFlags = -1L;

  public DialogReactionUserItemBindingImpl(View _root,
      DataBindingComponent bindingComponent) {
    this(_root, bindingComponent,
        ViewDataBinding.p(bindingComponent, _root, 3, null, viewsWithIds));
  }

  private DialogReactionUserItemBindingImpl(View _root,
      DataBindingComponent bindingComponent, Object[] bindings) {
    super(_root, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    n();
  }

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.reaction_user_item_image, 1);
    viewsWithIds.put(R.id.reaction_user_item_name, 2);
  }

  @Override
  public final void n() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    s();
  }

  @Override
  public final boolean l() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final boolean q(int localFieldId, int fieldId,
      Object object) {
    return false;
  }

  @Override
  public final void e() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
