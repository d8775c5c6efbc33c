/*
 * Concrete binding for the empty room list layout, with no bound data. The constructor maps three
 * views, passes the image and message to ViewEmptyRoomListBinding, and clears the tag on the
 * unstored ScrollView root. The flag methods track a single pending pass.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.ScrollView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

public class ViewEmptyRoomListBindingImpl extends ViewEmptyRoomListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The image and message take slots 1 and 2 of the array that mapBindings returns.
        sViewsWithIds.put(R.id.empty_room_list_image, 1);
        sViewsWithIds.put(R.id.empty_room_list_message, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view values change here; only the pending state is reset.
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
            // Marks a pass pending and asks the framework to run it through requestRebind.
            mDirtyFlags = 0x1L;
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

    public ViewEmptyRoomListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private ViewEmptyRoomListBindingImpl(View root, Object[] bindings) {
        super(root,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                null);
        this.mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
