/*
 * Abstract base for the empty sent-requests layout; it holds just the ScrollView and tracks zero
 * observable local fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyRequestSentBinding extends ViewDataBinding {
    public final ScrollView scrollView;

    public ViewEmptyRequestSentBinding(Object bindingComponent, View root, ScrollView scrollView) {
        super(bindingComponent, root, 0);
        this.scrollView = scrollView;
    }
}
