/*
 * Holds the room-add layout's view references and its RoomAddViewModel variable for
 * ActivityRoomAddBindingImpl, which maps the inflated views and passes them to this constructor in
 * parameter order. The Impl writes viewModel in setVariable and reads it in executeBindings; the
 * final view fields never change after construction.
 */
package com.pelnorel.android.shard.legacy.databinding;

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
    /**
     * ActivityRoomAddBindingImpl.setVariable sets this field and marks dirty bit 0x8; assigning
     * the field directly marks no bit and requests no rebind.
     */
    public RoomAddViewModel viewModel;

    public ActivityRoomAddBinding(Object _bindingComponent, View _root
        , MaterialButton applyButton
        , Flow flowTop
        , View viewDelimiterDescription
        , TextView descriptionText
        , ViewEmptyBinding emptyView
        , NestedScrollView scrollView
        , ImageView iconImage
        , ConstraintLayout textInputLayout
        , Flow flowBottom
        , ConstraintLayout toolbarLayout
        , RecyclerView recyclerView
        , TextInputEditText textInput
        , Toolbar toolbar
    ) {
        // 3 matches the observable slots 0 to 2 that ActivityRoomAddBindingImpl.onFieldChange handles.
        super(_bindingComponent, _root, 3);
        // Fields are assigned by position, so the parameter order must match the casts in
        // ActivityRoomAddBindingImpl's constructor.
        this.applyButton = applyButton;
        this.flowTop = flowTop;
        this.viewDelimiterDescription = viewDelimiterDescription;
        this.descriptionText = descriptionText;
        // emptyView is the binding of the included view_empty layout, which the Impl invalidates
        // and executes along with its own passes.
        this.emptyView = emptyView;
        this.scrollView = scrollView;
        this.iconImage = iconImage;
        this.textInputLayout = textInputLayout;
        this.flowBottom = flowBottom;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
        this.textInput = textInput;
        this.toolbar = toolbar;
    }
    public final MaterialButton applyButton;
    public final Flow flowTop;
    public final View viewDelimiterDescription;
    public final TextView descriptionText;
    public final ViewEmptyBinding emptyView;
    public final NestedScrollView scrollView;
    public final ImageView iconImage;
    public final ConstraintLayout textInputLayout;
    public final Flow flowBottom;
    public final ConstraintLayout toolbarLayout;
    public final RecyclerView recyclerView;
    public final TextInputEditText textInput;
    public final Toolbar toolbar;
}
