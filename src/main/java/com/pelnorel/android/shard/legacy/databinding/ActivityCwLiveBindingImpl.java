/*
 * Concrete binding whose only job is to locate views. A static table maps eleven view ids to slots
 * 1 to 11, and mapBindings fills a 12-slot array from the root. The constructor then casts each
 * slot into its base-class field. There are no variables and no observed fields, so the dirty flag
 * only records whether a pass is still pending. Each pass clears that flag under the lock without
 * touching any view.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class ActivityCwLiveBindingImpl extends ActivityCwLiveBinding {

    /**
     * Static and shared by every instance, and filled once in the static block before any
     * constructor runs.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cw_live_video_view_container, 1);
        sViewsWithIds.put(R.id.cw_live_app_bar_layout, 2);
        sViewsWithIds.put(R.id.cw_live_toolbar, 3);
        sViewsWithIds.put(R.id.cw_live_video_image, 4);
        sViewsWithIds.put(R.id.cw_live_video_share_screen_message, 5);
        sViewsWithIds.put(R.id.cw_live_controller, 6);
        sViewsWithIds.put(R.id.cw_live_my_mute_change, 7);
        sViewsWithIds.put(R.id.cw_live_turn_off, 8);
        sViewsWithIds.put(R.id.cw_live_enable_my_video, 9);
        sViewsWithIds.put(R.id.cw_live_recycler_view, 10);
        sViewsWithIds.put(R.id.cw_live_wait_message, 11);
    }

    public ActivityCwLiveBindingImpl(View root) {
        // 12 is the root slot 0 plus the eleven id slots 1 to 11.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }
    private ActivityCwLiveBindingImpl(View root, Object[] bindings) {
        // Casts follow the slot table, not the parameter order. For example, the app bar is slot 2
        // but the first argument, and the video container is slot 1 but the tenth.
        super(null, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // Tags the root with this binding, so a later lookup on the same view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 only marks a pending pass; executeBindings() clears it without binding anything.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until the next executeBindings() clears the flags.
     */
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
        // Returns true for any id and keeps nothing.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered for observation, so nothing outside invalidateAll() marks
        // this binding dirty.
        return false;
    }

    // The layout has no binding expressions, so only the dirty flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all ones; invalidateAll(), called at the end of the constructor, replaces it with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
