/*
 * Abstract holder for a link preview row. It keeps the favicon, image, icon image, title and URL
 * views as public final fields, which are assigned once by the constructor from the views
 * TimelineLinkPreviewItemBindingImpl passes in.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TimelineLinkPreviewItemBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static block below, and never changed after that.
     */
    public static final int ZERO;
    public final android.widget.ImageView linkPreviewFavicon;
    public final android.widget.ImageView linkPreviewIcImage;
    public final android.widget.ImageView linkPreviewImage;
    public final android.widget.TextView linkPreviewTitle;
    public final android.widget.TextView linkPreviewUrl;

    static {
        ZERO = 0;
    }

    /**
     * TimelineLinkPreviewItemBindingImpl casts its slots in exactly this parameter order, so
     * reordering here means reordering there.
     */
    public TimelineLinkPreviewItemBinding(Object _bindingComponent, View _root
        , android.widget.ImageView linkPreviewFavicon
        , android.widget.ImageView linkPreviewIcImage
        , android.widget.ImageView linkPreviewImage
        , android.widget.TextView linkPreviewTitle
        , android.widget.TextView linkPreviewUrl
    ) {
        super(0, _root, _bindingComponent);
        this.linkPreviewFavicon = linkPreviewFavicon;
        this.linkPreviewIcImage = linkPreviewIcImage;
        this.linkPreviewImage = linkPreviewImage;
        this.linkPreviewTitle = linkPreviewTitle;
        this.linkPreviewUrl = linkPreviewUrl;
    }

}
