package com.pelnorel.android.shard.databinding;

import android.view.View;

/**
* This class holds all {@link android.view.View}s with ids in the corresponding layout
* and binds them once at construction time.
*/
public abstract class CwViewAdFrameBinding extends androidx.databinding.ViewDataBinding {

    /**
    * The Views.
    */
    public final android.widget.FrameLayout adArea;
    public final android.widget.TextView adLoadingText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Always 0: the static block assigns 0 to this final field, so it never holds a real resource
     * id.
     */
    public static final int adFrameLayoutId;
    static {
        int tempLayoutId;
        tempLayoutId = 0;
        adFrameLayoutId = tempLayoutId;
    }

    public CwViewAdFrameBinding(Object _bindingComponent, View _root
        , android.widget.FrameLayout adArea
        , android.widget.TextView adLoadingText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(0, _root, _bindingComponent);
        this.adArea = adArea;
        this.adLoadingText = adLoadingText;
        // rootLayout is the layout root, mapped from slot 0 by the Impl.
        this.rootLayout = rootLayout;
    }
}
