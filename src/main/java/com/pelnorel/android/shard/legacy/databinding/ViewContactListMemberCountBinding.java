package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * ViewContactListMemberCount
 */
@SuppressWarnings("deprecation")
public abstract class ViewContactListMemberCountBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    /**
     * This final reference is fixed at construction.
     */
    public final ComposeView composeView;

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param composeView composeView
     */
    public ViewContactListMemberCountBinding(
            Object _bindingComponent,
            View _root,
            ComposeView composeView) {
        // There are no observed slots, so the Impl's onFieldChange() always returns false.
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }
}
