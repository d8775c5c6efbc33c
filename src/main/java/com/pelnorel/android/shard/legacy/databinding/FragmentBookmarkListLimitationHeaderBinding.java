/*
 * Typed holder for the limitation header's info button and title text, assigned once from views
 * the subclass maps; the 0 passed up declares no observable fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentBookmarkListLimitationHeaderBinding extends ViewDataBinding {
    public final MaterialButton limitInfoButton;
    public final TextView headerTitleText;

    public FragmentBookmarkListLimitationHeaderBinding(Object _bindingComponent, View _root, MaterialButton limitInfoButton, TextView headerTitleText) {
        super(_bindingComponent, _root, 0);
        this.limitInfoButton = limitInfoButton;
        this.headerTitleText = headerTitleText;
    }
}
