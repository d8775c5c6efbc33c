package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the eight views of a bookmark list row as public final fields, set once in the
 * constructor. A subclass looks the views up and passes them in using the parameter order below.
 */
public abstract class FragmentBookmarkListItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ImageView avatar;

    public final TextView date;

    public final ImageView edited;

    public final View mentionBorder;

    public final LinearLayout messageLayout;

    public final TextView name;

    public final TextView title;

    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Order matters here: FragmentBookmarkListItemBindingImpl passes array entries by position, so
     * swapping two parameters of the same type would bind the wrong view with no error.
     */
    public FragmentBookmarkListItemBinding(Object obj, View view, ImageView avatar, TextView date, ImageView edited, View mentionBorder, LinearLayout messageLayout, TextView name, TextView title, ConstraintLayout rootLayout) {
        super(0, view, obj);
        this.avatar = avatar;

        this.date = date;

        this.edited = edited;

        this.mentionBorder = mentionBorder;

        this.messageLayout = messageLayout;

        this.name = name;

        this.title = title;

        this.rootLayout = rootLayout;

    }
}
