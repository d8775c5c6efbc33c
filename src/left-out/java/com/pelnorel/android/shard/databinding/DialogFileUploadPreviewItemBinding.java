/*
 * Holds the views of a file-upload preview item: a Flow helper, two ImageViews and a TextView,
 * each kept in a final field that the constructor sets once. The static inflate method builds an
 * instance from the dialog_file_upload_preview_item layout, so callers get the binding and its
 * views in one step.
 */
package com.pelnorel.android.shard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class DialogFileUploadPreviewItemBinding extends ViewDataBinding {
    /**
     * Zero because this item layout has no observable fields.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final Flow flow;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public DialogFileUploadPreviewItemBinding(Object _bindingComponent, View _root
        , Flow flow
        , ImageView icon
        , ImageView image
        , TextView text
) {
        // The same zero field count goes to the base class. The constructor only stores the four
        // views.
        super(_bindingComponent, _root, 0);
        this.flow = flow;
        this.icon = icon;
        this.image = image;
        this.text = text;
    }

    /**
     * Inflation goes through inflateInternal with DataBindingUtil's default component; when
     * attachToRoot is true the inflated view is added to root, as with LayoutInflater.
     */
    public static DialogFileUploadPreviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogFileUploadPreviewItemBinding>inflateInternal(inflater, R.layout.dialog_file_upload_preview_item, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
