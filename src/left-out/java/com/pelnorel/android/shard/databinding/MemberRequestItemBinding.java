/*
 * Holds the avatar, checkbox, name and root layout views of a member request row so that calling
 * code can set them directly. There is no bound variable; the subclass resolves the views and
 * passes them in.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class MemberRequestItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView avatarImage;
    public final MaterialCheckBox checkBox;
    public final TextView nameText;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Only assigns the final fields. The root argument goes straight to ViewDataBinding along with
     * the component.
     */
    public MemberRequestItemBinding(Object bindingComponent, View root
        , ImageView avatarImage
        , MaterialCheckBox checkBox
        , TextView nameText
        , ConstraintLayout rootLayout
    ) {
        super(0, root, bindingComponent);
        this.avatarImage = avatarImage;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
    }
}
