/*
 * Holds the twelve parts of a live member selection dialog: a toolbar, title text, a checkbox, a
 * member RecyclerView, a frame, an overlay, a container layout, four constraint Flow helpers and a
 * nested ViewEmptyContactBinding. The constructor stores each argument as given. It passes 1 as
 * the first argument to ViewDataBinding, not the 0 used by the other bindings in this package.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class DialogCwLiveMemberSelectBinding extends ViewDataBinding {
    public final View overlay;
    public final MaterialCheckBox checkBox;
    public final Flow flowTop;
    public final TextView titleText;
    public final Flow flowBottom;
    /**
     * Unlike the other fields, this holds a binding object rather than a View.
     */
    public final ViewEmptyContactBinding emptyContact;
    public final FrameLayout frame;
    public final RecyclerView memberList;
    public final Toolbar toolbar;
    public final ConstraintLayout container;
    public final Flow flowSelected;
    public final Flow flowFooter;

    /**
     * The four Flow parameters sit at separate positions. Swapping two of them would compile and
     * store each in the wrong field.
     */
    public DialogCwLiveMemberSelectBinding(Object bindingComponent, View root, View overlay, MaterialCheckBox checkBox, Flow flowTop, TextView titleText, Flow flowBottom, ViewEmptyContactBinding emptyContact, FrameLayout frame, RecyclerView memberList, Toolbar toolbar, ConstraintLayout container, Flow flowSelected, Flow flowFooter) {
        super(1, root, bindingComponent);
        this.overlay = overlay;
        this.checkBox = checkBox;
        this.flowTop = flowTop;
        this.titleText = titleText;
        this.flowBottom = flowBottom;
        this.emptyContact = emptyContact;
        this.frame = frame;
        this.memberList = memberList;
        this.toolbar = toolbar;
        this.container = container;
        this.flowSelected = flowSelected;
        this.flowFooter = flowFooter;
    }
}
