package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.EditRoomDescriptionViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Exposes the edit text, editRoomDescriptionSave and toolbar for editing a room description. The 3 passed to super
 * matches the three observed fields, slots 0 to 2, in the subclass.
 */
public abstract class ActivityEditRoomDescriptionBinding extends ViewDataBinding {

    public final EditText editRoomDescription;
    public final MaterialButton editRoomDescriptionSave;
    public final Toolbar toolbar;

    public EditRoomDescriptionViewModel viewModel;

    public ActivityEditRoomDescriptionBinding(Object _bindingComponent, View _root, EditText editRoomDescription, MaterialButton editRoomDescriptionSave, Toolbar toolbar) {
        super(_bindingComponent, _root, 3);
        this.editRoomDescription = editRoomDescription;
        this.editRoomDescriptionSave = editRoomDescriptionSave;
        this.toolbar = toolbar;
    }

}
