/*
 * Abstract binding holding the single taskAssignee ImageView, stored after ViewDataBinding
 * receives the component, root and zero observable fields, matching LOCAL_FIELD_COUNT.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TaskAssigneeBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final ImageView taskAssignee;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public TaskAssigneeBinding(Object bindingComponent, View root, ImageView taskAssignee) {
        super(bindingComponent, root, 0);
        this.taskAssignee = taskAssignee;
    }
}
