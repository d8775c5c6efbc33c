/*
 * Binds an icon item layout whose root LinearLayout holds one ImageView, with nothing to bind into
 * it. The constructor maps two slots, hands slot 1 to the superclass as the icon field and calls
 * invalidateAll. The rebind that follows runs an executeBindings that only clears the dirty flag.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import jp.ecstudio.chatworkandroid.R;

public class DialogPresetIconItemBindingImpl extends DialogPresetIconItemBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Has no initializer, so it is 0 until the constructor sets it.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.icon, 1);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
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

  public DialogPresetIconItemBindingImpl(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
  }
  private DialogPresetIconItemBindingImpl(View root, Object[] bindings) {
      super(null,
              root,
              (ImageView) bindings[1]);
      // Set after the superclass constructor returns. invalidateAll below then narrows it to 1.
      this.mDirtyFlags = -1L;
      ((LinearLayout) bindings[0]).setTag(null);
      setRootTag(root);
      invalidateAll();
  }
}
