package com.pelnorel.android.feature.timeline.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

public class DialogMessageBottomSheetItemBindingImpl extends DialogMessageBottomSheetItemBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The icon and action view ids map to indices 1 and 2.
    sViewsWithIds.put(R.id.message_bottom_sheet_item_icon, 1);
    sViewsWithIds.put(R.id.message_bottom_sheet_item_action, 2);
  }

  public long mDirtyFlags;

  public DialogMessageBottomSheetItemBindingImpl(View root, ImageView messageBottomSheetItemIcon,
      TextView messageBottomSheetItemAction, Object _bindingComponent) {
    super(root, messageBottomSheetItemIcon, messageBottomSheetItemAction, _bindingComponent);
  }

  @Override
  public final void c() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean i() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void k() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    p();
  }

  @Override
  public final boolean n(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
