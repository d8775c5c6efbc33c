/*
 * Exposes the TimePicker that forms the root of a dialog layout as a final field. The subclass
 * maps it from slot 0.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TimePicker;

import androidx.databinding.ViewDataBinding;

public abstract class DialogTimePickerBinding extends ViewDataBinding {

    public final TimePicker timePicker;

    public DialogTimePickerBinding(Object bindingComponent, View root
        , TimePicker timePicker) {
        // DialogTimePickerBindingImpl observes nothing, and its onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.timePicker = timePicker;
    }
}
