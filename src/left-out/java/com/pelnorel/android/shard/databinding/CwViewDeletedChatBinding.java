package com.pelnorel.android.shard.databinding;

import android.view.View;

/**
* This class holds all {@link android.view.View}s with ids in the corresponding layout
* and binds them once at construction time.
*/
public abstract class CwViewDeletedChatBinding extends androidx.databinding.ViewDataBinding {

    /**
    * The Views.
    */
    public final android.widget.TextView deletedChatMessage;

    /**
     * Always 0, since the static block assigns nothing else to this final field.
     */
    public static final int deletedChatLayoutId;
    static {
        int tempLayoutId;
        tempLayoutId = 0;
        deletedChatLayoutId = tempLayoutId;
    }

    public CwViewDeletedChatBinding(Object _bindingComponent, View _root
        , android.widget.TextView deletedChatMessage
    ) {
        super(0, _root, _bindingComponent);
        this.deletedChatMessage = deletedChatMessage;
    }
}
