/*
 * Abstract holder for one contact search result row. It exposes the avatar image, the name and
 * organization texts and the request-add button, all set once in the constructor and filled by
 * FragmentContactSearchRowBindingImpl.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentContactSearchRowBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView organizationText;
    public final MaterialButton requestAddButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentContactSearchRowBinding(Object _bindingComponent, View _root
        , ImageView avatarImage
        , TextView nameText
        , TextView organizationText
        , MaterialButton requestAddButton
    ) {
        // The 0 matches the Impl, whose q() observes no fields and always returns false.
        super(0, _root, _bindingComponent);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.organizationText = organizationText;
        this.requestAddButton = requestAddButton;
    }
}
