/*
 * Abstract holder for a quote layout's six views: the RelativeLayout root, the content container,
 * the quoteStart and quoteEnd views, and the avatar and time views, each assigned once by the
 * constructor.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

/**
* This class holds all {@link android.view.View}s with ids in the corresponding layout
* and binds them once at construction time.
*/
public abstract class CwViewQuoteBinding extends androidx.databinding.ViewDataBinding {

    /**
    * The Views.
    */
    public final android.widget.RelativeLayout quoteRoot;
    public final android.widget.LinearLayout quoteContainer;
    public final android.view.View quoteEnd;
    public final android.widget.ImageView quoteMetaAvatar;
    public final android.widget.TextView quoteMetaTime;
    public final android.view.View quoteStart;

    /**
     * Always 0, assigned through a temporary in the static block.
     */
    public static final int quoteLayoutId;
    static {
        int tempLayoutId;
        tempLayoutId = 0;
        quoteLayoutId = tempLayoutId;
    }

    /**
     * Arguments arrive in declared field order. CwViewQuoteBindingImpl casts its mapped slots to
     * fit this order, not the slot order.
     */
    public CwViewQuoteBinding(Object _bindingComponent, View _root
        , android.widget.RelativeLayout quoteRoot
        , android.widget.LinearLayout quoteContainer
        , android.view.View quoteEnd
        , android.widget.ImageView quoteMetaAvatar
        , android.widget.TextView quoteMetaTime
        , android.view.View quoteStart
    ) {
        super(0, _root, _bindingComponent);
        this.quoteRoot = quoteRoot;
        this.quoteContainer = quoteContainer;
        this.quoteEnd = quoteEnd;
        this.quoteMetaAvatar = quoteMetaAvatar;
        this.quoteMetaTime = quoteMetaTime;
        this.quoteStart = quoteStart;
    }
}
