/*
 * Abstract holder for a to-all item. It keeps an alert TextView, a CheckBox and the row's
 * ConstraintLayout as public final fields, set once by the constructor.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToAllItemBinding extends ViewDataBinding {
    public static final int ZERO;
    public final android.widget.TextView toallAlert;
    public final android.widget.CheckBox toallCheckbox;
    public final androidx.constraintlayout.widget.ConstraintLayout toallLayout;

    static {
        ZERO = 0;
    }

    /**
     * The order is alert, checkbox, layout. ToAllItemBindingImpl fills these from slots 3, 4 and
     * 0.
     */
    public ToAllItemBinding(Object _bindingComponent, View _root
        , android.widget.TextView toallAlert
        , android.widget.CheckBox toallCheckbox
        , androidx.constraintlayout.widget.ConstraintLayout toallLayout
    ) {
        super(0, _root, _bindingComponent);
        this.toallAlert = toallAlert;
        this.toallCheckbox = toallCheckbox;
        this.toallLayout = toallLayout;
    }

}
