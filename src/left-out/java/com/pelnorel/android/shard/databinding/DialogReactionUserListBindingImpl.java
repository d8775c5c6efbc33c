/*
 * Builds the list dialog binding. ViewDataBinding.p gathers four views from the root, and
 * viewsWithIds places the tab layout at slot 1, the separator at slot 2 and the view pager at slot
 * 3. Slot 0 is the ConstraintLayout root. As nothing is bound to data, n() sets the single dirty
 * bit, e() clears it, and q returns false for every field.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.ecstudio.chatworkandroid.R;

public class DialogReactionUserListBindingImpl extends DialogReactionUserListBinding {

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1L;

  public DialogReactionUserListBindingImpl(View _root,
      DataBindingComponent bindingComponent) {
    this(_root, bindingComponent,
        ViewDataBinding.p(bindingComponent, _root, 4, null, viewsWithIds));
  }

  private DialogReactionUserListBindingImpl(View _root,
      DataBindingComponent bindingComponent, Object[] bindings) {
    // The parent takes the separator before the tab layout, so slot 2 is passed ahead of slot 1.
    // Changing the indices in viewsWithIds means changing these casts to match.
    super(bindingComponent, _root, (View) bindings[2], (TabLayout) bindings[1],
        (ViewPager) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    n();
  }

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.reaction_user_list_tab_layout, 1);
    viewsWithIds.put(R.id.reaction_user_list_separator, 2);
    viewsWithIds.put(R.id.reaction_user_list_view_pager, 3);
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
