/*
 * Holds the room-info-edit layout's view references and its RoomInfoEditViewModel variable for a
 * concrete binding subclass, which maps the inflated views and passes them to this constructor in
 * parameter order. Each view is stored once in a final field, so only viewModel can change after
 * construction.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.pelnorel.android.shard.viewmodel.RoomInfoEditViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityRoomInfoEditBinding extends ViewDataBinding {
    /**
     * Public and non-final; nothing in this class marks dirty bits or requests a rebind when it is
     * written.
     */
    public RoomInfoEditViewModel viewModel;

    public ActivityRoomInfoEditBinding(Object _bindingComponent, View _root
        , TextView nameLabel
        , ImageView roomIcon
        , Flow iconFlow
        , View dividerTop
        , View dividerBottom
        , TextView descriptionText
        , ImageView editIcon
        , ConstraintLayout container
        , CwTextInputLayout nameInputLayout
        , TextInputEditText nameInput
        , Toolbar toolbar
        , MaterialButton saveButton
        , LinearLayout buttonContainer
    ) {
        // 3 sizes the table of observable slots, so a subclass that registers observables must use
        // slots 0 to 2.
        super(_bindingComponent, _root, 3);
        this.nameLabel = nameLabel;
        this.roomIcon = roomIcon;
        this.iconFlow = iconFlow;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.descriptionText = descriptionText;
        this.editIcon = editIcon;
        this.container = container;
        this.nameInputLayout = nameInputLayout;
        this.nameInput = nameInput;
        this.toolbar = toolbar;
        // The fields are assigned by position, so a subclass must pass the views in exactly this
        // parameter order.
        this.saveButton = saveButton;
        this.buttonContainer = buttonContainer;
    }
    public final TextView nameLabel;
    public final ImageView roomIcon;
    public final Flow iconFlow;
    public final View dividerTop;
    public final View dividerBottom;
    public final TextView descriptionText;
    public final ImageView editIcon;
    public final ConstraintLayout container;
    public final CwTextInputLayout nameInputLayout;
    public final TextInputEditText nameInput;
    public final Toolbar toolbar;
    public final MaterialButton saveButton;
    public final LinearLayout buttonContainer;
}
