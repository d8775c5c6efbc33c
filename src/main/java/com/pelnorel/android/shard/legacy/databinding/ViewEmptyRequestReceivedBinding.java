/*
 * Abstract base for the empty received-requests layout; it keeps only its ScrollView as a field
 * and tracks no observable local fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyRequestReceivedBinding extends ViewDataBinding {
    public final ScrollView scrollView;

    public ViewEmptyRequestReceivedBinding(Object bindingComponent, View root, ScrollView scrollView) {
        super(bindingComponent, root, 0);
        this.scrollView = scrollView;
    }
}
