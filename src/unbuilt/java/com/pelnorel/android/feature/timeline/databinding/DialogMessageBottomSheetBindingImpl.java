package com.pelnorel.android.feature.timeline.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import jp.ecstudio.chatworkandroid.R;

/**
 * This binding has no bound expressions, so its whole state is one dirty flag guarded by this
 * instance's lock.
 */
public class DialogMessageBottomSheetBindingImpl extends DialogMessageBottomSheetBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the list view id is mapped, to index 1.
    sViewsWithIds.put(R.id.bottom_sheet_list_view, 1);
  }

  public long mDirtyFlags;

  public DialogMessageBottomSheetBindingImpl(Object _bindingComponent, View root,
      ListView bottomSheetListView) {
    super(_bindingComponent, root, bottomSheetListView);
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
