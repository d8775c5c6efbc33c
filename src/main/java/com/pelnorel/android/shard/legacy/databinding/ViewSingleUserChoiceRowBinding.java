package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the four row views. The 0 passed up matches the Impl, which observes no LiveData, so its
 * onFieldChange() never reports a change.
 */
public abstract class ViewSingleUserChoiceRowBinding extends ViewDataBinding {

  public final ImageView avatar;

  public final TextView name;

  public final TextView viewSingleUserChoiceOrganization;

  public final RadioButton radio;

  public ViewSingleUserChoiceRowBinding(Object _bindingComponent, View _root,
      ImageView avatar, TextView name, TextView viewSingleUserChoiceOrganization, RadioButton radio) {
    super(_bindingComponent, _root, 0);
    this.avatar = avatar;
    this.name = name;
    this.viewSingleUserChoiceOrganization = viewSingleUserChoiceOrganization;
    this.radio = radio;
  }
}
