/*
 * Binds the room message search screen's views by index and has no data variables. The public
 * constructor maps four slots: a ConstraintLayout at index 0, and the app bar, toolbar and view
 * container at 1 to 3 through viewIdToIndex. It hands the container and toolbar to the base class.
 * Dirty state is a single bit, 0x1, which invalidateAll() sets and executeBindings() clears.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.google.android.material.appbar.AppBarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import jp.ecstudio.chatworkandroid.R;

/**
 * Binding with no observed fields: onFieldChange() always returns false and executeBindings() only clears dirtyFlags, so no
 * view is updated by this class.
 */
public class ActivityRoomMessageSearchBindingImpl extends ActivityRoomMessageSearchBinding  {


    public static final SparseIntArray viewIdToIndex;
    static {

        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.room_message_search_app_bar_layout, 1);
        viewIdToIndex.put(R.id.room_message_search_toolbar, 2);
        viewIdToIndex.put(R.id.room_message_search_view_container, 3);
    }


    /**
     * Starts at 0, and the constructor does not call invalidateAll(), so hasPendingBindings() reports false until invalidateAll() has run.
     */
    public long dirtyFlags;


    public ActivityRoomMessageSearchBindingImpl(View root) {
        // The 4 must stay above the largest index in viewIdToIndex, 3, because the bindings array
        // is indexed up to that value.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdToIndex));
    }
    private ActivityRoomMessageSearchBindingImpl(View root, Object[] bindings) {
        super(root,
                (FrameLayout) bindings[3],
                (Toolbar) bindings[2],
                null);
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the -1 written above with 0x1, so a new instance reports pending bindings until
        // its first executeBindings().
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is accepted: nothing is stored and true is returned.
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
            this.dirtyFlags = 0;
        }
    }
}
