/*
 * Builds the link preview card binding. mapBindings fills 8 slots from the root and the seven ids
 * in sViewsWithIds, and the constructor passes slots 2, 6, 5, 3 and 4 as favicon,
 * linkPreviewIcImage, linkPreviewImage, title and url. Slots 1 and 7 hold views the parent keeps
 * no field for. Nothing is bound to data, so a pass only clears mDirtyFlags.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Space;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TimelineLinkPreviewItemBindingImpl extends TimelineLinkPreviewItemBinding {

    /**
     * Indices run 1 to 7; slot 0 belongs to the root, which the constructor casts to
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.link_preview_parent, 1);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.link_preview_favicon, 2);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.link_preview_title, 3);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.link_preview_url, 4);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.link_preview_image, 5);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.link_preview_ic_image, 6);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.link_preview_top_space, 7);
    }

    public TimelineLinkPreviewItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private TimelineLinkPreviewItemBindingImpl(View root, Object[] bindings) {
        // For example, link_preview_ic_image maps to slot 6 and is the second view argument, so it
        // lands in linkPreviewIcImage, while link_preview_image at slot 5 goes third.
        super(null,
                root,
                (ImageView) bindings[2],
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
        Space space7 = (Space) bindings[7];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the -1 above with 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while a bit of mDirtyFlags is set.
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
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears under the same lock that invalidateAll() and hasPendingBindings() use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
