/*
 * Declares the bound views of the incoming CwLive screen: two images, two texts and the root
 * layout. It has no variables and passes 0 observer slots to super, so the views receive no data
 * from expressions and are set directly by calling code.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIncomingCwLiveBinding extends ViewDataBinding {

    public final ImageView callerIcon;
    public final TextView roomNameText;
    public final ImageView denialIcon;
    public final TextView answerText;
    public final ConstraintLayout rootLayout;

    public ActivityIncomingCwLiveBinding(Object _bindingComponent, View _root, ImageView callerIcon, TextView roomNameText, ImageView denialIcon, TextView answerText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.callerIcon = callerIcon;
        this.roomNameText = roomNameText;
        this.denialIcon = denialIcon;
        this.answerText = answerText;
        this.rootLayout = rootLayout;
    }

}
