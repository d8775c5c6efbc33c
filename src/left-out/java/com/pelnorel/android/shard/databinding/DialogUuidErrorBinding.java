/*
 * Base binding for the UUID error dialog, exposing only the uuid TextView, which its constructor
 * stores.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogUuidErrorBinding extends ViewDataBinding {

  public final TextView uuid;

  public DialogUuidErrorBinding(Object _bindingComponent, View _root,
      TextView uuid) {
    super(0, _root, _bindingComponent);
    this.uuid = uuid;
  }
}
