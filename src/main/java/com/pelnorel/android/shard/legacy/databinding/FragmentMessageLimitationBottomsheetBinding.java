/*
 * Declares the message-limitation bottom sheet's view fields so callers can reach the views
 * directly; the subclass finds the views and passes them in. The class declares no variables and
 * observes no fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentMessageLimitationBottomsheetBinding extends ViewDataBinding {

    /**
     * Position of the root view in the bindings array.
     */
    public static final int ROOT_INDEX = 0;

    public final FrameLayout hideForCertainPeriod;
    public final TextView hideLimitationInfoText;
    public final Group limitationGroupNew;
    public final Group limitationGroupOld;
    public final MaterialButton openDetailButton;

    public FragmentMessageLimitationBottomsheetBinding(Object bindingComponent, View root,
            FrameLayout hideForCertainPeriod, TextView hideLimitationInfoText,
            Group limitationGroupNew, Group limitationGroupOld, MaterialButton openDetailButton) {
        // The 0 means no local fields are observed, so no change notifications are ever
        // registered.
        super(bindingComponent, root, 0);
        this.hideForCertainPeriod = hideForCertainPeriod;
        this.hideLimitationInfoText = hideLimitationInfoText;
        this.limitationGroupNew = limitationGroupNew;
        this.limitationGroupOld = limitationGroupOld;
        this.openDetailButton = openDetailButton;
    }
}
