/*
 * Binds the preview layout. The FrameLayout root is in slot 0, and the progress indicator and
 * image are found by id in slots 1 and 2; all three are handed to CwViewPreviewBinding.
 * Construction ends with n(), which sets mDirtyFlags to 0x1 and calls s(). l() reports true while
 * any bit is set, e() resets the flag, and q() never sets it.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class CwViewPreviewBindingImpl extends CwViewPreviewBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The superclass argument order differs from the slot order: the image comes from slot 2
        // and the progress indicator from slot 1, so both must be changed together.
        sViewsWithIds.put(R.id.preview_progress, 1);
        sViewsWithIds.put(R.id.preview_image, 2);
    }
    /**
     * -1L, with every bit set, until n() runs.
     */
    public long mDirtyFlags = -1L;

    public CwViewPreviewBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CwViewPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1]
            );
        this.previewFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
