/*
 * Maps a title, a description and an invite button under a LinearLayout root, and hands only the
 * button to the base class. There are no bound expressions, so binding comes down to setting and
 * clearing one dirty bit.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class AddMembersDifferentWayBindingImpl extends AddMembersDifferentWayBinding {

  /**
   * Slots 1 to 3 are keyed by id, and slot 0 is the root LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_members_different_way_title, 1);
    sViewsWithIds.put(R.id.add_members_different_way_description, 2);
    sViewsWithIds.put(R.id.add_members_different_way_invite_button, 3);
  }

  public long mDirtyFlags;

  public AddMembersDifferentWayBindingImpl(View root) {
      // Four slots with no includes, covering the root plus the three ids above.
      this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
  }
  private AddMembersDifferentWayBindingImpl(View root, Object[] bindings) {
      // Only slot 3, the invite button, becomes a field.
      super(null,
              root,
              (MaterialButton) bindings[3]);
      TextView textAt2 = (TextView) bindings[2];
      TextView textAt1 = (TextView) bindings[1];
      // Every bit is set until invalidateAll below narrows the flags to 0x1.
      this.mDirtyFlags = -1L;
      ((LinearLayout) bindings[0]).setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 marks a pending rebind, and requestRebind schedules executeBindings to clear it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // After this, hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0L;
    }
  }
}
