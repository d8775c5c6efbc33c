/*
 * Abstract holder exposing one FrameLayout as the final field frame; root and binding component go
 * to the superclass after a leading 0.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SearchMessageLimitationHeaderItemBinding extends ViewDataBinding {
  
    public final FrameLayout frame;
  
    public SearchMessageLimitationHeaderItemBinding(Object _bindingComponent, View _root,
            FrameLayout frame) {
        super(0, _root, _bindingComponent);
        this.frame = frame;
    }
}
