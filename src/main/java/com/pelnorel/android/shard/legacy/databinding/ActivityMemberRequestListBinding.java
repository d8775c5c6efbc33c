/*
 * Abstract holder for the member request list screen. The constructor sets all final fields once:
 * the accept and reject buttons and their group, the description, the list, the border view, the
 * toolbar, the root layout and an included empty-contact binding. The subclass supplies the
 * binding logic and observes the include through its one local field.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityMemberRequestListBinding extends ViewDataBinding {
    public final MaterialButton memberRequestListAccept;
    public final Group memberRequestButtonGroup;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View borderView;
    public final TextView memberRequestListDescription;
    /**
     * The included layout is kept as its own binding; its changes reach the subclass through local
     * field 0.
     */
    public final ViewEmptyContactBinding emptyContactLayout;
    public final RecyclerView memberRequestListRecyclerView;
    public final MaterialButton memberRequestListReject;
    public final ConstraintLayout rootLayout;
    public final MaterialToolbar toolbar;

    /**
     * Parameter order differs from field order. memberRequestListAccept and memberRequestListReject share a type, so
     * swapping them compiles but wires the wrong buttons.
     */
    public ActivityMemberRequestListBinding(Object _bindingComponent, View _root, Group memberRequestButtonGroup, MaterialButton memberRequestListAccept, View borderView, TextView memberRequestListDescription, ViewEmptyContactBinding emptyContactLayout, RecyclerView memberRequestListRecyclerView, MaterialButton memberRequestListReject, MaterialToolbar toolbar, ConstraintLayout rootLayout) {
        // The count 1 reserves the single local field that the subclass maps to
        // emptyContactLayout.
        super(_bindingComponent, _root, 1);
        this.memberRequestButtonGroup = memberRequestButtonGroup;
        this.memberRequestListAccept = memberRequestListAccept;
        this.borderView = borderView;
        this.memberRequestListDescription = memberRequestListDescription;
        this.emptyContactLayout = emptyContactLayout;
        this.memberRequestListRecyclerView = memberRequestListRecyclerView;
        this.memberRequestListReject = memberRequestListReject;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }
}
