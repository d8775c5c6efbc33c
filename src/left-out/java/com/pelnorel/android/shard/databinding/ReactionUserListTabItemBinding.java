/*
 * Abstract holder for an ImageView, icon, and a TextView, text. The constructor takes the root
 * first and the binding component last, forwarding them to the superclass after a leading 0.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReactionUserListTabItemBinding extends ViewDataBinding {

    public static final int unboundFlag = 0;
    
    public final ImageView icon;
    
    public final TextView text;
  
    public ReactionUserListTabItemBinding(View _root, ImageView icon,
            TextView text, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.icon = icon;
        this.text = text;
    }
}
