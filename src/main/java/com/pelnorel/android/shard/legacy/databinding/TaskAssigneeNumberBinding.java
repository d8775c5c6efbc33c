/*
 * Abstract binding holding the single taskAssigneeNumber TextView; it forwards the component, root
 * and zero observable fields, the LOCAL_FIELD_COUNT value, to ViewDataBinding.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TaskAssigneeNumberBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final TextView taskAssigneeNumber;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public TaskAssigneeNumberBinding(Object bindingComponent, View root, TextView taskAssigneeNumber) {
        super(bindingComponent, root, 0);
        this.taskAssigneeNumber = taskAssigneeNumber;
    }
}
