package com.pelnorel.android.shard.databinding;

import android.view.View;

/**
* This class holds all {@link android.view.View}s with ids in the corresponding layout
* and binds them once at construction time.
*/
public abstract class CwViewAdUnitBinding extends androidx.databinding.ViewDataBinding {

    /**
    * The Views.
    */
    public final com.pelnorel.android.shard.view.CwAdView adView;

    /**
     * Always 0: set once in the static block below, never a real resource id.
     */
    public static final int adViewLayoutId;
    static {
        int tempLayoutId;
        tempLayoutId = 0;
        adViewLayoutId = tempLayoutId;
    }

    public CwViewAdUnitBinding(Object _bindingComponent, View _root
        , com.pelnorel.android.shard.view.CwAdView adView
    ) {
        super(0, _root, _bindingComponent);
        this.adView = adView;
    }
}
