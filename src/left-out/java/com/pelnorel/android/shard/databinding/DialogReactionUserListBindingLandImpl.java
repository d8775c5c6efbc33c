/*
 * A second implementation of the reaction-user list binding, using the same ids and slot mapping
 * as DialogReactionUserListBindingImpl. ViewDataBinding.p gathers four views, and viewsWithIds
 * sends the tab layout, separator and view pager to slots 1, 2 and 3. Slot 0 is the
 * ConstraintLayout root. dirtyFlags carries one bit that n() sets and e() clears, and q ignores
 * every field change.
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

public class DialogReactionUserListBindingLandImpl extends DialogReactionUserListBinding {

  public static final SparseIntArray viewsWithIds;

  /**
   * -1 keeps l() true until the constructor's n() runs. After that, only the values 1 and 0 are
   * ever written here.
   */
  public long dirtyFlags = -1L;

  public DialogReactionUserListBindingLandImpl(View _root,
      DataBindingComponent bindingComponent) {
    this(_root, bindingComponent,
        ViewDataBinding.p(bindingComponent, _root, 4, null, viewsWithIds));
  }

  private DialogReactionUserListBindingLandImpl(View _root,
      DataBindingComponent bindingComponent, Object[] bindings) {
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
