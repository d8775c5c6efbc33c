/*
 * Abstract holder for the profile edit screen. The constructor sets final fields once: the avatar,
 * the header image, the collapsing toolbar, the content and coordinator layouts, the list, the
 * save button, the toolbar and an included progress binding. The processing flag and the view
 * model are plain mutable fields. For the processing flag, the abstract setIsProcessing() is the
 * setter declared here. Two observed field slots are reserved for the subclass.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.view.ProfileEditAvatarView;
import com.pelnorel.android.shard.viewmodel.ProfileEditViewModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for profile editing. mIsProcessing and viewModel are not set by the constructor, so
 * they start as false and null until assigned.
 */
public abstract class ActivityProfileEditBinding extends ViewDataBinding {
    public final ProfileEditAvatarView avatarView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView headerImage;
    public final ViewProgressFullScreenBinding progressLayout;
    public final RecyclerView recyclerView;
    public final MaterialButton saveButton;
    public final Toolbar toolbar;
    /**
     * setIsProcessing() is the abstract setter declared for this value.
     */
    public boolean mIsProcessing;
    public ProfileEditViewModel viewModel;

    /**
     * Parameter order differs from field order: coordinatorLayout and headerImage come before
     * contentLayout, and collapsingToolbar comes last.
     */
    public ActivityProfileEditBinding(Object _bindingComponent, View _root, ProfileEditAvatarView avatarView, CoordinatorLayout coordinatorLayout, ImageView headerImage, ConstraintLayout contentLayout, ViewProgressFullScreenBinding progressLayout, RecyclerView recyclerView, MaterialButton saveButton, Toolbar toolbar, CollapsingToolbarLayout collapsingToolbar) {
        // The count 2 reserves two observed local fields for the subclass.
        super(_bindingComponent, _root, 2);
        this.avatarView = avatarView;
        this.coordinatorLayout = coordinatorLayout;
        this.headerImage = headerImage;
        this.contentLayout = contentLayout;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
    }

    /**
     * Each subclass defines how a new processing state reaches the views.
     */
    public abstract void setIsProcessing(boolean isProcessing);
}
