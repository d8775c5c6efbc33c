package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.EditRoomDescriptionViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Exposes the edit text, button and toolbar for editing a room description. The 3 passed to super
 * matches the three observed fields, slots 0 to 2, in the subclass.
 */
public abstract class ActivityEditRoomDescriptionBinding extends ViewDataBinding {

    public final EditText editText;
    public final MaterialButton button;
    public final Toolbar toolbar;

    public EditRoomDescriptionViewModel viewModel;

    public ActivityEditRoomDescriptionBinding(Object _bindingComponent, View _root, EditText editText, MaterialButton button, Toolbar toolbar) {
        super(_bindingComponent, _root, 3);
        this.editText = editText;
        this.button = button;
        this.toolbar = toolbar;
    }

}
