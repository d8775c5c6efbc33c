/*
 * Exposes the file preview's download button, image, name text and root layout so callers can use
 * them directly; the subclass finds them and passes them in. It declares no variables and observes
 * no fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentPreviewFileBinding extends ViewDataBinding {

    public final MaterialButton previewFileDownload;
    public final ImageView previewFileImage;
    public final TextView previewFileName;
    public final ConstraintLayout previewFileRoot;

    public FragmentPreviewFileBinding(Object bindingComponent, View root,
            MaterialButton previewFileDownload, ImageView previewFileImage,
            TextView previewFileName, ConstraintLayout previewFileRoot) {
        // The 0 means no local fields are observed.
        super(bindingComponent, root, 0);
        this.previewFileDownload = previewFileDownload;
        this.previewFileImage = previewFileImage;
        this.previewFileName = previewFileName;
        this.previewFileRoot = previewFileRoot;
    }
}
