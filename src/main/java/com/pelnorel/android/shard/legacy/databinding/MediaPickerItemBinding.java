/*
 * Abstract binding for a media picker cell that keeps final references to four views and declares
 * no variables. bind() turns a view that already holds this layout into this binding.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.SquareImageView;

import jp.ecstudio.chatworkandroid.R;

public abstract class MediaPickerItemBinding extends ViewDataBinding {
    public final View mediaPickerItemAlpha;
    public final ImageView mediaPickerItemCheck;
    public final SquareImageView squareImage;
    public final FrameLayout container;

    public MediaPickerItemBinding(Object _bindingComponent, View _root
        , View mediaPickerItemAlpha
        , ImageView mediaPickerItemCheck
        , SquareImageView squareImage
        , FrameLayout container
    ) {
        // Zero local fields, so the Impl has nothing to observe and its onFieldChange() returns
        // false.
        super(_bindingComponent, _root, 0);
        this.mediaPickerItemAlpha = mediaPickerItemAlpha;
        this.mediaPickerItemCheck = mediaPickerItemCheck;
        this.squareImage = squareImage;
        this.container = container;
    }

    /**
     * Looks up the binding for media_picker_item through the default component and casts it to
     * this type.
     */
    public static MediaPickerItemBinding bind(View view) {
        return (MediaPickerItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.media_picker_item);
    }
}
