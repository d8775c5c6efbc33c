/*
 * Concrete binding for the list item. mapBindings fills a four-slot array from sViewsWithIds;
 * slots 1 to 3 become icon, name and spec, and slot 0 becomes the root field. The constructor then
 * clears that view's tag, attaches this binding to the root and schedules a rebind.
 * executeBindings only resets the dirty bit, since there are no bound expressions.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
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
 * Holds its default of 0 until the constructor sets -1 after super returns; invalidateAll then
 * narrows it to 1, and executeBindings resets it to 0.
 */
public long mDirtyFlags;

public FileListItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private FileListItemBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // this.root is the ConstraintLayout field taken from slot 0, while the bare root on the
        // next line is the constructor's View parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and reports true for every variable id.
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
        mDirtyFlags = 0L;
    }
}

}
