/*
 * Abstract binding for a list row that exposes an avatar ImageView, name and organization
 * TextViews and a RadioButton. The 0 passed to the superclass means no observed fields, so nothing
 * in the binding updates these views from data.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewSingleUserChoiceRowBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView organizationView;
    public final RadioButton radioButton;

    public ViewSingleUserChoiceRowBinding(Object bindingComponent, View root, ImageView avatarView, TextView nameView, TextView organizationView, RadioButton radioButton) {
        super(0, root, bindingComponent);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.organizationView = organizationView;
        this.radioButton = radioButton;
    }
}
