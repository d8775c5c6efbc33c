package com.pelnorel.android.shard.databinding;

import android.view.View;

/**
* This class holds all {@link android.view.View}s with ids in the corresponding layout
* and binds them once at construction time.
*/
public abstract class CwViewSystemUserAutoCreatedBinding extends androidx.databinding.ViewDataBinding {

    /**
    * The Views.
    */
    public final android.widget.LinearLayout autoCreatedLayout;

    /**
     * Always 0: the static block assigns nothing else to this final field.
     */
    public static final int autoCreatedLayoutId;
    static {
        int tempLayoutId;
        tempLayoutId = 0;
        autoCreatedLayoutId = tempLayoutId;
    }

    public CwViewSystemUserAutoCreatedBinding(Object _bindingComponent, View _root
        , android.widget.LinearLayout autoCreatedLayout
    ) {
        super(0, _root, _bindingComponent);
        this.autoCreatedLayout = autoCreatedLayout;
    }
}
