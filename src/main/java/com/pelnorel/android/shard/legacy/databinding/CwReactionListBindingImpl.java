/*
 * Builds a reaction list from a FlexboxLayout root that includes one
 * timeline_reaction_user_list_item layout, and takes on the included binding as a child.
 * mDirtyFlags uses 0x1 for a change reported by the child and 0x2 for a full invalidation. Neither
 * bit drives an expression here, so executeBindings just clears them and rebinds the child.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;

import jp.ecstudio.chatworkandroid.R;

public class CwReactionListBindingImpl extends CwReactionListBinding {

  /**
   * Two slots: slot 0 is the root and slot 1 is the included binding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
  static {
    // The include lives directly in the root at slot 0, and its binding fills slot 1.
    sIncludes.setIncludes(
        0,
        new String[] {"timeline_reaction_user_list_item"}, new int[] {1}, new int[] {R.layout.timeline_reaction_user_list_item});
  }

  public long mDirtyFlags;

  public CwReactionListBindingImpl(View root) {
      // No id table is passed because both slots come from the root and the include list.
      this(root, ViewDataBinding.mapBindings(null, root, 2, sIncludes, null));
  }
  private CwReactionListBindingImpl(View root, Object[] bindings) {
      super(null,
              root,
              (TimelineReactionUserListItemBinding) bindings[1],
              (FlexboxLayout) bindings[0]);
      // Every bit is set until invalidateAll below replaces the flags with 0x2.
      this.mDirtyFlags = -1L;
      // Done before invalidateAll, so the child's rebind request is already routed through this
      // binding when the first pass is scheduled.
      setContainedBinding(this.userListItem);
      this.reactionFlexbox.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns the full-invalidation bit, dropping any 0x1 already set.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the child too, so both are rebound in the same pass.
    userListItem.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the included row also counts, since executeBindings runs it.
    if (userListItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included row the same lifecycle owner as this binding.
    userListItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the included row, and any other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeUserListItem((TimelineReactionUserListItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUserListItem(TimelineReactionUserListItemBinding UserListItem, int fieldId) {
    // Only field id 0, the all-properties id, marks the list dirty.
    if (fieldId == 0) {
      synchronized(this) {
          // Keeps hasPendingBindings true until the next executeBindings.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // The child is rebound on every pass, whatever bits were set.
    executeBindingsOn(userListItem);
  }
}
