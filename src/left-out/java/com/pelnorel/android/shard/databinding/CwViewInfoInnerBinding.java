package com.pelnorel.android.shard.databinding;

import android.view.View;

/**
* This class holds all {@link android.view.View}s with ids in the corresponding layout
* and binds them once at construction time.
*/
public abstract class CwViewInfoInnerBinding extends androidx.databinding.ViewDataBinding {

    /**
    * The Views.
    */
    public final android.widget.LinearLayout infoInnerLayout;

    /**
     * Always 0: the static block gives this final field no other value.
     */
    public static final int infoInnerLayoutId;
    static {
        int tempLayoutId;
        tempLayoutId = 0;
        infoInnerLayoutId = tempLayoutId;
    }

    public CwViewInfoInnerBinding(Object _bindingComponent, View _root
        , android.widget.LinearLayout infoInnerLayout
    ) {
        super(0, _root, _bindingComponent);
        this.infoInnerLayout = infoInnerLayout;
    }
}
