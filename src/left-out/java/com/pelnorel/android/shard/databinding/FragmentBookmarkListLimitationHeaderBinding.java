/*
 * Abstract holder for the limitation header's title TextView and info button; the constructor
 * takes the title before the button, the reverse of the field order.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentBookmarkListLimitationHeaderBinding extends ViewDataBinding {

    public final MaterialButton limitInfoButton;


    public final TextView headerTitle;


    public FragmentBookmarkListLimitationHeaderBinding(View view, TextView headerTitle, MaterialButton limitInfoButton, Object obj) {
        super(0, view, obj);
        this.limitInfoButton = limitInfoButton;

        this.headerTitle = headerTitle;

    }
}
