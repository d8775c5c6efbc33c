/*
 * Declares the typed view references and two variables for an editing screen. It holds an avatar
 * view, a cover image, a toolbar inside a collapsing layout, a list, a save button, and a nested
 * binding for a full-screen progress sub-layout. The constructor stores views that a subclass has
 * already located. The subclass implements both setters and turns the stored variables into view
 * state.
 */
package com.pelnorel.android.shard.databinding;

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

public abstract class ActivityProfileEditBinding extends ViewDataBinding {

    public final ProfileEditAvatarView avatarView;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView coverView;
    public final ConstraintLayout rootLayout;
    /**
     * This is the binding object of an included sub-layout, not a plain view. The implementation
     * forwards invalidation, pending checks and the lifecycle owner to it.
     */
    public final ViewProgressFullScreenBinding progressBinding;
    public final RecyclerView recyclerView;
    public final MaterialButton saveButton;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    /**
     * Written by the implementation's setEditable. It decides which one of the form and the
     * progress overlay is visible.
     */
    public boolean mIsEditable;
    /**
     * Written by the implementation's setViewModel. The next pass reads its saveEnabled LiveData.
     */
    public ProfileEditViewModel mViewModel;

    public ActivityProfileEditBinding(Object _bindingComponent,
                                      View _root,
                                      ProfileEditAvatarView avatarView,
                                      CoordinatorLayout coordinatorLayout,
                                      ImageView coverView,
                                      ConstraintLayout rootLayout,
                                      ViewProgressFullScreenBinding progressBinding,
                                      RecyclerView recyclerView,
                                      MaterialButton saveButton,
                                      Toolbar toolbar,
                                      CollapsingToolbarLayout toolbarLayout) {
        // The 2 matches the two local field ids, 0 and 1, that the implementation's q dispatches
        // on.
        super(2, _root, _bindingComponent);
        this.avatarView = avatarView;
        this.coordinatorLayout = coordinatorLayout;
        this.coverView = coverView;
        this.rootLayout = rootLayout;
        this.progressBinding = progressBinding;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(ProfileEditViewModel viewModel);

    public abstract void setEditable(boolean isEditable);
}
