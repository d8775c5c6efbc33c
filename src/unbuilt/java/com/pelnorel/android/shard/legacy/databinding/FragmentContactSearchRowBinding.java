package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentContactSearchRowBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView avatarImage;
    public final TextView contactNameText;
    public final TextView organizationText;
    public final MaterialButton requestAddButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentContactSearchRowBinding(Object _bindingComponent, View _root, ImageView avatarImage, TextView contactNameText, TextView organizationText, MaterialButton requestAddButton) {
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.contactNameText = contactNameText;
        this.organizationText = organizationText;
        this.requestAddButton = requestAddButton;
    }
}
