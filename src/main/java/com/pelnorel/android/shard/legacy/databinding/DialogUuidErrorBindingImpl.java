/*
 * Ties a dialog's view tree to a typed binding. mapBindings fills a three-slot array using
 * sViewsWithIds, and the TextView in slot 2 goes to the parent constructor. The constructor then
 * clears the root's tag, attaches the binding to the root and requests a first rebind. Nothing
 * here is observed or bound, so the dirty flag only records whether executeBindings has run since
 * the last invalidateAll.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

public class DialogUuidErrorBindingImpl extends DialogUuidErrorBinding {

/**
 * Maps layout ids to array slots for mapBindings. Slot 0 is kept for the root, so the array size
 * of 3 passed below is one more than the highest slot used.
 */
public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.uuid_alert_message, 1);
    sViewsWithIds.put(R.id.uuid, 2);
}

public long mDirtyFlags = -1L;

public DialogUuidErrorBindingImpl(View root) {
    this(root, mapBindings(null, root, 3, null, sViewsWithIds));
}
private DialogUuidErrorBindingImpl(View root, Object[] b) {
    super(null, root, (TextView)b[2]
);
    ((LinearLayout) b[0]).setTag(null);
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
