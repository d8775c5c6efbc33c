package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the member request list. The empty-contact view is an included layout, observed as
 * local field 0, which is why 1 is passed up.
 */
public abstract class ActivityMemberRequestListBinding extends ViewDataBinding {
    public final MaterialButton acceptButton;
    public final Group buttonGroup;
    public final View borderView;
    public final TextView descriptionText;
    public final ViewEmptyContactBinding emptyContactLayout;
    public final RecyclerView recyclerView;
    public final MaterialButton rejectButton;
    public final ConstraintLayout rootLayout;
    public final MaterialToolbar toolbar;

    /**
     * Parameter order differs from field order. acceptButton and rejectButton share a type, so
     * swapping them compiles but wires the wrong buttons.
     */
    public ActivityMemberRequestListBinding(Object _bindingComponent, View _root, Group buttonGroup, MaterialButton acceptButton, View borderView, TextView descriptionText, ViewEmptyContactBinding emptyContactLayout, RecyclerView recyclerView, MaterialButton rejectButton, MaterialToolbar toolbar, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 1);
        this.buttonGroup = buttonGroup;
        this.acceptButton = acceptButton;
        this.borderView = borderView;
        this.descriptionText = descriptionText;
        this.emptyContactLayout = emptyContactLayout;
        this.recyclerView = recyclerView;
        this.rejectButton = rejectButton;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }
}
