/*
 * Declares typed references to the views of a screen and one view-model variable. The views are a
 * toolbar, an icon and a preview image, subtitle and description texts, a message input, a submit
 * button, a Flow helper, two separators, and a nested binding for an included account sub-layout.
 * Every reference is final and is set once from views a subclass has already located. Only the
 * setter is left for the subclass.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.ReceiveShareActionViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityReceiveShareActionBinding extends ViewDataBinding {

    /**
     * A binding object for the included sub-layout rather than a view, so the views of that
     * sub-layout are reached through it.
     */
    public final ViewCurrentAccountBinding currentAccountBinding;
    public final View separatorTop;
    public final View separatorBottom;
    /**
     * A ConstraintLayout Flow is a virtual helper that positions the views it references. It is
     * not a container and draws nothing.
     */
    public final Flow buttonFlow;
    public final TextView descriptionText;
    public final MaterialButton submitButton;
    public final ImageView iconView;
    public final ImageView previewImage;
    public final TextView subtitleText;
    /**
     * This is the Material text field's editor, and its content comes from getText() as an
     * Editable.
     */
    public final TextInputEditText messageInput;
    public final MaterialToolbar toolbar;
    public ReceiveShareActionViewModel mViewModel;

    public ActivityReceiveShareActionBinding(Object _bindingComponent,
                                             View _root,
                                             ViewCurrentAccountBinding currentAccountBinding,
                                             View separatorTop,
                                             View separatorBottom,
                                             Flow buttonFlow,
                                             TextView descriptionText,
                                             MaterialButton submitButton,
                                             ImageView iconView,
                                             ImageView previewImage,
                                             TextView subtitleText,
                                             TextInputEditText messageInput,
                                             MaterialToolbar toolbar) {
        super(9, _root, _bindingComponent);
        this.currentAccountBinding = currentAccountBinding;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.buttonFlow = buttonFlow;
        this.descriptionText = descriptionText;
        this.submitButton = submitButton;
        this.iconView = iconView;
        this.previewImage = previewImage;
        this.subtitleText = subtitleText;
        this.messageInput = messageInput;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ReceiveShareActionViewModel viewModel);


}
