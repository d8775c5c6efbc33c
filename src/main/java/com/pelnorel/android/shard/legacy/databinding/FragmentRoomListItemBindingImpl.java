/*
 * Concrete room list row binding that maps eight slots, the root container plus seven views found
 * by id, into the base fields. It does no binding work. invalidateAll() marks the single 0x1 flag
 * and requests a rebind. executeBindings() only clears that flag, so a pass leaves every view as
 * it was.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import jp.ecstudio.chatworkandroid.R;

public class FragmentRoomListItemBindingImpl extends FragmentRoomListItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 are found by id; slot 0, not in this table, becomes the ConstraintLayout
        // container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_list_item_avatar, 1);
        sViewsWithIds.put(R.id.room_list_item_title, 2);
        sViewsWithIds.put(R.id.room_list_item_member_request, 3);
        sViewsWithIds.put(R.id.room_list_item_unread_count, 4);
        sViewsWithIds.put(R.id.room_list_item_mention_icon, 5);
        sViewsWithIds.put(R.id.room_list_item_mute, 6);
        sViewsWithIds.put(R.id.room_list_item_pin, 7);
    }

    public FragmentRoomListItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private FragmentRoomListItemBindingImpl(View root, Object[] bindings) {
        // The order differs from the table: the title id in slot 2 is passed as timeText, and the
        // unread count id in slot 4 as messageText.
        super(null,
                root,
                (ShapeableImageView) bindings[1],
                (TextView) bindings[3],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[0]);
        // invalidateAll() below overwrites this -1, so the first pass starts with only 0x1 set.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    /**
     * Nothing is written to any view. The pass only empties the flags, so hasPendingBindings()
     * turns false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
