/*
 * Abstract holder exposing one constraint-layout Flow helper as flow. Its constructor takes the
 * root view first and the binding component last, so callers must keep that order.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

public abstract class MyProfileHeaderBinding extends ViewDataBinding {

    public static final int unboundFlag = 0;
    
    public final Flow flow;
  
    public MyProfileHeaderBinding(View _root, Flow flow, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.flow = flow;
    }
}
