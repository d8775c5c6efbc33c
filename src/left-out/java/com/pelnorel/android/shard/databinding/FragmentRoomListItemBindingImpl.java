/*
 * Binds a room list row layout whose eight slots, a ConstraintLayout root in slot 0 plus seven
 * child views found by id, are located once and handed to the base binding as fields. It declares
 * no variables and observes nothing, so executeBindings only clears the dirty flags and never
 * writes to a view; its value lies in the cached view references. The constructor tags the root
 * with this binding and calls invalidateAll, which schedules that empty pass.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class FragmentRoomListItemBindingImpl extends FragmentRoomListItemBinding  {

    /**
     * Maps each child view id to its slot in the bindings array; slot 0, the root layout, is not
     * in the map.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.room_list_item_avatar, 1);
        viewIndexMap.put(R.id.room_list_item_mention_icon, 2);
        viewIndexMap.put(R.id.room_list_item_title, 3);
        viewIndexMap.put(R.id.room_list_item_member_request, 4);
        viewIndexMap.put(R.id.room_list_item_unread_count, 5);
        viewIndexMap.put(R.id.room_list_item_mute, 6);
        viewIndexMap.put(R.id.room_list_item_pin, 7);
    }

    public FragmentRoomListItemBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Eight is the slot count: the root plus the seven mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexMap));
    }
    private FragmentRoomListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so the all-ones start value drops to 0x1 in the
                // constructor; any nonzero value is enough for hasPendingBindings to report work.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        return false;
    }
}
