/*
 * Holds the two MaterialButtons of the message limitation dialog, seeDetailButton and
 * seeTimelineButton. The subclass passes them in after finding them by id.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogMessageLimitationBinding extends ViewDataBinding {

    public final MaterialButton seeDetailButton;

    public final MaterialButton seeTimelineButton;

    public DialogMessageLimitationBinding(Object _bindingComponent, View _root
        , MaterialButton seeDetailButton
        , MaterialButton seeTimelineButton
    ) {
        super(0, _root, _bindingComponent);
        this.seeDetailButton = seeDetailButton;
        this.seeTimelineButton = seeTimelineButton;
    }
}
