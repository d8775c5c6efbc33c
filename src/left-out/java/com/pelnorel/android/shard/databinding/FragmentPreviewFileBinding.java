/*
 * Holds the file preview screen's download button, image, name label and root layout as final
 * fields. It declares no view model, so any content must be set on these views directly, and the
 * root layout field gives callers the container without a lookup by id.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentPreviewFileBinding extends ViewDataBinding {
    public final MaterialButton downloadButton;
    public final ImageView previewImage;
    public final TextView previewName;
    public final ConstraintLayout rootLayout;

    public FragmentPreviewFileBinding(Object _bindingComponent, View _root,
            MaterialButton downloadButton, ImageView previewImage, TextView previewName,
            ConstraintLayout rootLayout) {
        super(0, _root, _bindingComponent);
        this.downloadButton = downloadButton;
        this.previewImage = previewImage;
        this.previewName = previewName;
        this.rootLayout = rootLayout;
    }

}
