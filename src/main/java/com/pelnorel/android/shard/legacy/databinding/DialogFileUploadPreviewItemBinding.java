/*
 * Declares the binding for one file upload preview item: an image view, a fallback Flow helper, an
 * icon and a text view, all final and set once in the constructor. No fields or variables are
 * observed, so the binding only gives typed access to these four views.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class DialogFileUploadPreviewItemBinding extends ViewDataBinding {
    public static final int ZERO;
    public final Flow fileUploadPreviewItemFallback;
    public final ImageView icon;
    public final ImageView fileUploadPreviewItemImage;
    public final TextView text;

    static {
        ZERO = 0;
    }

    public DialogFileUploadPreviewItemBinding(Object _bindingComponent, View _root,
            Flow fileUploadPreviewItemFallback, ImageView icon, ImageView fileUploadPreviewItemImage, TextView text) {
        super(_bindingComponent, _root, 0);
        this.fileUploadPreviewItemFallback = fileUploadPreviewItemFallback;
        this.icon = icon;
        this.fileUploadPreviewItemImage = fileUploadPreviewItemImage;
        this.text = text;
    }

    /**
     * Takes a parent and attachToRoot, so the root's layout parameters are resolved against that
     * parent, while attachToRoot false leaves adding the view to the caller.
     */
    public static DialogFileUploadPreviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogFileUploadPreviewItemBinding>inflateInternal(inflater, R.layout.dialog_file_upload_preview_item, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
