/*
 * Holds the limit label, the assignees FlexboxLayout and the root LinearLayout of a task meta
 * view. Each constructor argument is stored unchanged, and 0, the view and the component object
 * are passed to ViewDataBinding.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class CwViewTaskMetaBinding extends ViewDataBinding {
    public final TextView limitLabel;
    public final FlexboxLayout assignees;
    public static final int rootIndex;

    static {
        rootIndex = 0;
    }

    public final LinearLayout root;

    public CwViewTaskMetaBinding(final Object bindingComponent, final View view, final TextView limitLabel, final FlexboxLayout assignees, final LinearLayout root) {
        super(0, view, bindingComponent);
        this.limitLabel = limitLabel;
        this.assignees = assignees;
        this.root = root;
    }
}
