/*
 * Declares the binding for a message limitation dialog, holding its two buttons as final fields.
 * The base class is told of no observed fields, so nothing here rebinds on data changes.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogMessageLimitationBinding extends ViewDataBinding {
    public final MaterialButton seeDetail;
    public final MaterialButton seeTimeline;

    public DialogMessageLimitationBinding(Object _bindingComponent, View _root,
            MaterialButton seeDetail, MaterialButton seeTimeline) {
        super(_bindingComponent, _root, 0);
        this.seeDetail = seeDetail;
        this.seeTimeline = seeTimeline;
    }
}
