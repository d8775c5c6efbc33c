/*
 * Abstract binding for a limit row: a ConstraintLayout with a title, a status TextView and a
 * switch, driven by a TaskAddViewModel. The 6 passed to the superclass matches the six LiveData
 * fields the subclass observes as local ids 0 to 5. setViewModel is left to the subclass.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.TaskAddViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ViewTaskAddLimitBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final SwitchMaterial limitSwitch;
    public final TextView limitStatus;
    public final TextView limitTitle;
    public TaskAddViewModel viewModel;

    public abstract void setViewModel(TaskAddViewModel taskAddViewModel);

    public ViewTaskAddLimitBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout, TextView limitTitle, SwitchMaterial limitSwitch, TextView limitStatus) {
        super(6, root, bindingComponent);
        this.constraintLayout = constraintLayout;
        this.limitTitle = limitTitle;
        this.limitSwitch = limitSwitch;
        this.limitStatus = limitStatus;
    }
}
