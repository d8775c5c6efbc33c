/*
 * Abstract view holder for the IP error screen. The constructor sets final fields once: the two
 * action buttons, the card and an included full-screen progress binding. The subclass supplies the
 * binding logic.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityIpErrorBinding extends ViewDataBinding {
    public final MaterialButton ipErrorAccountChange;
    public final CardView ipErrorCard;
    public final MaterialButton ipErrorLogout;
    public final ViewProgressFullScreenBinding progressLayout;

    /**
     * Both buttons are MaterialButton, so passing ipErrorAccountChange and ipErrorLogout in swapped
     * order still compiles.
     */
    public ActivityIpErrorBinding(Object _bindingComponent, View _root, MaterialButton ipErrorAccountChange, CardView ipErrorCard, MaterialButton ipErrorLogout, ViewProgressFullScreenBinding progressLayout) {
        // The count 1 reserves one observed local field, which the subclass uses for changes
        // reported by progressLayout.
        super(_bindingComponent, _root, 1);
        this.ipErrorAccountChange = ipErrorAccountChange;
        this.ipErrorCard = ipErrorCard;
        this.ipErrorLogout = ipErrorLogout;
        this.progressLayout = progressLayout;
    }
}
