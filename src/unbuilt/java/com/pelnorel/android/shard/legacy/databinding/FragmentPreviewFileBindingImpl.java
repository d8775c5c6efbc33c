package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class FragmentPreviewFileBindingImpl extends FragmentPreviewFileBinding {

    public static final SparseIntArray ID_INDEX_MAP;

    static {
        ID_INDEX_MAP = new SparseIntArray();
        ID_INDEX_MAP.put(R.id.preview_file_image, 1);
        ID_INDEX_MAP.put(R.id.preview_file_name, 2);
        ID_INDEX_MAP.put(R.id.preview_file_download, 3);
    }

    public long dirtyFlags;

    public FragmentPreviewFileBindingImpl(Object bindingComponent, View root, MaterialButton previewFileDownload, ImageView previewFileImage, TextView previewFileName,
            ConstraintLayout previewFileRoot) {
        super(bindingComponent, root, previewFileDownload, previewFileImage, previewFileName, previewFileRoot);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
