/*
 * Abstract holder exposing one TextView as the final field text; the root and binding component go
 * to the superclass after a leading 0.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageActionListItemBinding extends ViewDataBinding {
  
    public final TextView text;
  
    public MessageActionListItemBinding(Object _bindingComponent, View _root, TextView text) {
        super(0, _root, _bindingComponent);
        this.text = text;
    }
}
