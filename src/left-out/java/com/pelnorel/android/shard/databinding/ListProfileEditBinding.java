/*
 * Holds the nine view references of a profile list row, plus the item that is currently bound to
 * it. The subclass finds these views in the inflated layout and passes them to the constructor.
 * When an item is bound, the subclass fills mProfileItem and takes the row's name, subtitle and
 * visibility from it.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.adapter.ProfileEditAdapter;

public abstract class ListProfileEditBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * The subclass's executeBindings reads this on each pass. It stays null until an item is set,
     * and a null item makes that pass use false for both visibilities and null for both texts.
     */
    public ProfileEditAdapter.ProfileEditItem mProfileItem;
    public final ImageView avatarImage;
    public final CardView card;
    public final FrameLayout frame;
    public final ConstraintLayout contentLayout;
    public final View openRangeBorder;
    public final ImageView openRangeIcon;
    public final TextView openRangeLabel;
    public final TextView nameText;
    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Only stores the views it is given. The root view and the component go straight to
     * ViewDataBinding.
     */
    public ListProfileEditBinding(Object bindingComponent, View root
        , ImageView avatarImage
        , CardView card
        , FrameLayout frame
        , ConstraintLayout contentLayout
        , View openRangeBorder
        , ImageView openRangeIcon
        , TextView openRangeLabel
        , TextView nameText
        , TextView subtitleText
    ) {
        super(2, root, bindingComponent);
        this.avatarImage = avatarImage;
        this.card = card;
        this.frame = frame;
        this.contentLayout = contentLayout;
        this.openRangeBorder = openRangeBorder;
        this.openRangeIcon = openRangeIcon;
        this.openRangeLabel = openRangeLabel;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }
}
