/*
 * Wires a link preview row to TimelineLinkPreviewItemBinding. mapBindings collects 8 slots using
 * viewsWithIds, and the private constructor casts five of them into the base fields. Nothing is
 * observed, so the dirty flag is set only by invalidateAll and cleared by executeBindings, which
 * touches no view.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class TimelineLinkPreviewItemBindingImpl extends TimelineLinkPreviewItemBinding  {

    /**
     * Maps ids to slots. The parent at 1 and the top space at 7 are collected but never passed to
     * the base class.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.link_preview_parent, 1);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.link_preview_favicon, 2);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.link_preview_title, 3);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.link_preview_url, 4);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.link_preview_image, 5);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.link_preview_ic_image, 6);
        viewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.link_preview_top_space, 7);
    }

    public TimelineLinkPreviewItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 8 covers the root in slot 0 plus slots 1 to 7 from the table. The null means there are
        // no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }
    private TimelineLinkPreviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table: link_preview_title is 3, so bindings[3] becomes
        // linkPreviewTitle.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be recovered later from the root view alone.
        root.setTag(jp.ecstudio.chatworkandroid.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x1, so hasPendingBindings stays true
                // until executeBindings runs.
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
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so every change report returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
