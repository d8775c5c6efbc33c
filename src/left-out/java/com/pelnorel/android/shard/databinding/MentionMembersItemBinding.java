/*
 * Declares six view handles for a member list row that has a checkbox and a badge image, with no
 * bound variable. A subclass must supply the views from the inflated layout through the
 * constructor. Every field is final and is set once there.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MentionMembersItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView avatarImage;
    public final CheckBox checkBox;
    public final TextView nameText;
    public final TextView subtitleText;
    public final ImageView badgeImage;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The argument order fixes which view lands in which field, so a subclass must pass the views
     * in this order.
     */
    public MentionMembersItemBinding(Object bindingComponent, View root
        , ImageView avatarImage
        , CheckBox checkBox
        , TextView nameText
        , TextView subtitleText
        , ImageView badgeImage
        , ConstraintLayout rootLayout
    ) {
        super(0, root, bindingComponent);
        this.avatarImage = avatarImage;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.rootLayout = rootLayout;
    }
}
