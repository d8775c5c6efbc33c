/*
 * Maps the file preview layout onto FragmentPreviewFileBinding. The constructor fills four slots,
 * passes them to the base class, tags the root with this binding and invalidates. With no bound
 * data, executeBindings only clears the dirty flags, and hasPendingBindings reports true just
 * between invalidateAll and the next executeBindings.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class FragmentPreviewFileBindingImpl extends FragmentPreviewFileBinding {

    /**
     * Image, name and download button sit at slots 1, 2 and 3; the constructor passes slot 3 first
     * because the base constructor lists the button first.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_file_image, 1);
        sViewsWithIds.put(R.id.preview_file_name, 2);
        sViewsWithIds.put(R.id.preview_file_download, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentPreviewFileBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentPreviewFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // The root layout is slot 0, so clearing its tag here also clears the tag on the view
        // passed in as root.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        return false;
    }
}
