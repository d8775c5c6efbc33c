/*
 * Holds direct references to the views of one bookmark list row, filled by the implementing
 * subclass from the mapped view tree. A static inflate builds the row from its layout. The binding
 * observes no fields, so it only gives callers typed access to the row's views.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.ecstudio.chatworkandroid.R;

public abstract class FragmentBookmarkListItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ShapeableImageView avatarImage;
    public final TextView titleText;
    public final ImageView editedIcon;
    public final View mentionBorderView;
    public final LinearLayout nameLayout;
    public final TextView messageText;
    public final TextView dateText;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentBookmarkListItemBinding(Object _bindingComponent, View _root, ShapeableImageView avatarImage, TextView titleText, ImageView editedIcon, View mentionBorderView, LinearLayout nameLayout, TextView messageText, TextView dateText, ConstraintLayout rootLayout) {
        // The 0 declares no local observable fields, so no change listeners are set up for this
        // row.
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.editedIcon = editedIcon;
        this.mentionBorderView = mentionBorderView;
        this.nameLayout = nameLayout;
        this.messageText = messageText;
        this.dateText = dateText;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates fragment_bookmark_list_item with the default binding component. root and
     * attachToRoot work as in LayoutInflater.inflate: with attachToRoot false, root only supplies
     * layout parameters.
     */
    public static FragmentBookmarkListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentBookmarkListItemBinding>inflateInternal(inflater, R.layout.fragment_bookmark_list_item, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
