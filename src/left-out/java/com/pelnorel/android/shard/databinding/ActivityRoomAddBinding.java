/*
 * Declares typed references for a screen and one view-model variable. The screen has a scroll
 * view, a content layout, an icon, a title, a description input with a border view, and a link
 * container with its own Flow. It also has a list, a create button, an action Flow, a toolbar, and
 * a nested binding for an included empty-state sub-layout. The constructor only stores views a
 * subclass has already located, and the setter is left abstract.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.viewmodel.RoomAddViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityRoomAddBinding extends ViewDataBinding {

    public final MaterialButton createButton;
    /**
     * A Flow helper that positions the views it references. It is a virtual layout and draws
     * nothing itself.
     */
    public final Flow actionFlow;
    public final View descriptionBorder;
    public final TextView titleText;
    /**
     * Binding of an included sub-layout, so its views are reached through this object rather than
     * directly.
     */
    public final ViewEmptyBinding emptyBinding;
    public final NestedScrollView scrollView;
    public final ImageView iconView;
    public final ConstraintLayout linkContainer;
    /**
     * A second Flow helper, kept apart from actionFlow so each one positions its own set of
     * referenced views.
     */
    public final Flow linkFlow;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    /**
     * The Material text field's editor, whose content comes from getText() as an Editable.
     */
    public final TextInputEditText descriptionInput;
    public final Toolbar toolbar;
    /**
     * No setter body is written here; storing the value is left to the subclass's setViewModel.
     */
    public RoomAddViewModel mViewModel;

    public ActivityRoomAddBinding(Object _bindingComponent,
                                  View _root,
                                  MaterialButton createButton,
                                  Flow actionFlow,
                                  View descriptionBorder,
                                  TextView titleText,
                                  ViewEmptyBinding emptyBinding,
                                  NestedScrollView scrollView,
                                  ImageView iconView,
                                  ConstraintLayout linkContainer,
                                  Flow linkFlow,
                                  ConstraintLayout contentLayout,
                                  RecyclerView recyclerView,
                                  TextInputEditText descriptionInput,
                                  Toolbar toolbar) {
        super(4, _root, _bindingComponent);
        this.createButton = createButton;
        this.actionFlow = actionFlow;
        this.descriptionBorder = descriptionBorder;
        this.titleText = titleText;
        this.emptyBinding = emptyBinding;
        this.scrollView = scrollView;
        this.iconView = iconView;
        this.linkContainer = linkContainer;
        this.linkFlow = linkFlow;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.descriptionInput = descriptionInput;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RoomAddViewModel viewModel);
}
