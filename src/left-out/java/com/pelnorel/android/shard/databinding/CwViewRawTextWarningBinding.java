package com.pelnorel.android.shard.databinding;

import android.view.View;

/**
* This class holds all {@link android.view.View}s with ids in the corresponding layout
* and binds them once at construction time.
*/
public abstract class CwViewRawTextWarningBinding extends androidx.databinding.ViewDataBinding {

    /**
    * The Views.
    */
    public final android.widget.TextView warningText;

    /**
     * Always 0: set once in the static block, never a real resource id.
     */
    public static final int rawTextWarningLayoutId;
    static {
        int tempLayoutId;
        tempLayoutId = 0;
        rawTextWarningLayoutId = tempLayoutId;
    }

    public CwViewRawTextWarningBinding(Object _bindingComponent, View _root
        , android.widget.TextView warningText
    ) {
        super(0, _root, _bindingComponent);
        this.warningText = warningText;
    }
}
