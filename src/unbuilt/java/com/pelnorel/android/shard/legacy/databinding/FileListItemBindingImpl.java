package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class FileListItemBindingImpl extends FileListItemBinding {

public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.file_list_item_icon, 1);
    sViewsWithIds.put(R.id.file_list_item_name, 2);
    sViewsWithIds.put(R.id.file_list_item_spec, 3);
}

/**
 * Starts at 0, unlike the other bindings, so nothing is pending until invalidateAll sets bit 1.
 */
public long mDirtyFlags;

/**
 * Neither tags the root nor calls invalidateAll, and this constructor never reads sViewsWithIds;
 * the views are taken as given.
 */
public FileListItemBindingImpl(Object bindings, View root, ImageView icon, TextView name, TextView spec, ConstraintLayout root1) {
    super(bindings, root, icon, name, spec, root1
);
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
}

@Override
public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
}

}
