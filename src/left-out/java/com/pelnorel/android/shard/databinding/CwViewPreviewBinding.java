/*
 * Abstract holder for a preview layout's frame, image and circular progress indicator. Each view
 * is assigned once, by the subclass's constructor, from its mapped slots.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

/**
* This class holds all {@link android.view.View}s with ids in the corresponding layout
* and binds them once at construction time.
*/
public abstract class CwViewPreviewBinding extends androidx.databinding.ViewDataBinding {

    /**
    * The Views.
    */
    public final android.widget.FrameLayout previewFrame;
    public final android.widget.ImageView previewImage;
    public final com.google.android.material.progressindicator.CircularProgressIndicator previewProgress;

    /**
     * Always 0, because the static block assigns 0 through a temporary.
     */
    public static final int previewLayoutId;
    static {
        int tempLayoutId;
        tempLayoutId = 0;
        previewLayoutId = tempLayoutId;
    }

    public CwViewPreviewBinding(Object _bindingComponent, View _root
        , android.widget.FrameLayout previewFrame
        , android.widget.ImageView previewImage
        , com.google.android.material.progressindicator.CircularProgressIndicator previewProgress
    ) {
        // Passes 0 as the first superclass argument, whereas CwReactionListBinding, which observes
        // an included binding, passes 1.
        super(0, _root, _bindingComponent);
        this.previewFrame = previewFrame;
        this.previewImage = previewImage;
        this.previewProgress = previewProgress;
    }
}
