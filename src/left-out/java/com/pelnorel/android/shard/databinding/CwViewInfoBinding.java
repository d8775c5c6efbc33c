package com.pelnorel.android.shard.databinding;

import android.view.View;

/**
* This class holds all {@link android.view.View}s with ids in the corresponding layout
* and binds them once at construction time.
*/
public abstract class CwViewInfoBinding extends androidx.databinding.ViewDataBinding {

    /**
    * The Views.
    */
    public final android.widget.LinearLayout infoLayout;

    /**
     * Always 0, assigned once below and never a real resource id.
     */
    public static final int infoLayoutId;
    static {
        int tempLayoutId;
        tempLayoutId = 0;
        infoLayoutId = tempLayoutId;
    }

    public CwViewInfoBinding(Object _bindingComponent, View _root
        , android.widget.LinearLayout infoLayout
    ) {
        super(0, _root, _bindingComponent);
        this.infoLayout = infoLayout;
    }
}
