/*
 * Abstract holder for the maintenance screen. The constructor sets three final fields once: the
 * root layout, the detail button and the toolbar. The holder has no variables and no observed
 * fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityMaintenanceBinding extends ViewDataBinding {
    public final MaterialButton maintenanceDetailButton;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;

    /**
     * rootLayout comes before maintenanceDetailButton here, unlike the field order. Callers must follow the
     * parameter order.
     */
    public ActivityMaintenanceBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, MaterialButton maintenanceDetailButton, Toolbar toolbar) {
        // The count 0 gives the subclass no local field slots to observe.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.maintenanceDetailButton = maintenanceDetailButton;
        this.toolbar = toolbar;
    }
}
