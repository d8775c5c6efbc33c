/*
 * Declares the member request list binding. It holds the accept and reject buttons with their
 * group, a border, the description text, the list, the toolbar, the root layout, and the binding
 * of an included empty-contact layout. The subclass supplies each of these once through the
 * constructor and observes one local field.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityMemberRequestListBinding extends ViewDataBinding {
  public final Group requestButtonGroup;

  public final MaterialButton acceptButton;

  public final View border;

  public final TextView description;

  /**
   * This is the binding of the included layout, not a view. The subclass forwards invalidation,
   * pending checks and the lifecycle owner to it.
   */
  public final ViewEmptyContactBinding emptyContact;

  public final RecyclerView recyclerView;

  public final MaterialButton rejectButton;

  public final MaterialToolbar toolbar;

  public final ConstraintLayout rootLayout;

  public ActivityMemberRequestListBinding(Object _bindingComponent, View _root,
      Group requestButtonGroup, MaterialButton acceptButton, View border,
      TextView description, ViewEmptyContactBinding emptyContact, RecyclerView recyclerView,
      MaterialButton rejectButton, MaterialToolbar toolbar, ConstraintLayout rootLayout) {
    // The 1 matches the single local field id, 0, that the subclass's q handles.
    super(1, _root, _bindingComponent);
    this.requestButtonGroup = requestButtonGroup;
    this.acceptButton = acceptButton;
    this.border = border;
    this.description = description;
    this.emptyContact = emptyContact;
    this.recyclerView = recyclerView;
    this.rejectButton = rejectButton;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
  }
}
