package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the IP error screen. The progress overlay is an included layout with its own binding,
 * not a plain view.
 */
public abstract class ActivityIpErrorBinding extends ViewDataBinding {
    public final MaterialButton accountChangeButton;
    public final CardView errorCard;
    public final MaterialButton logoutButton;
    public final ViewProgressFullScreenBinding progressLayout;

    /**
     * Both buttons are MaterialButton, so passing accountChangeButton and logoutButton in swapped
     * order still compiles.
     */
    public ActivityIpErrorBinding(Object _bindingComponent, View _root, MaterialButton accountChangeButton, CardView errorCard, MaterialButton logoutButton, ViewProgressFullScreenBinding progressLayout) {
        super(_bindingComponent, _root, 1);
        this.accountChangeButton = accountChangeButton;
        this.errorCard = errorCard;
        this.logoutButton = logoutButton;
        this.progressLayout = progressLayout;
    }
}
