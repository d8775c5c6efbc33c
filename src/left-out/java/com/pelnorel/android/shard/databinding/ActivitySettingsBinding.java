/*
 * Declares typed references to every view of the settings screen that callers touch: ten switches,
 * eight labels, twenty Flow helpers, two plain spacer views, the toolbar, a circular progress
 * indicator and a ConstraintLayout, plus a SettingsViewModel slot. Each view field is final and
 * set exactly once in the constructor. Only mViewModel can change afterwards, through the abstract
 * setViewModel that a subclass implements.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.NoAnimSwitchMaterial;
import com.pelnorel.android.shard.viewmodel.SettingsViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
    /**
     * middleView and topView are typed only as View, so a caller needing a more specific type must
     * cast them.
     */
    public final View middleView;
    public final NoAnimSwitchMaterial firstSwitch;
    public final NoAnimSwitchMaterial secondSwitch;
    public final NoAnimSwitchMaterial thirdSwitch;
    public final TextView firstLabel;
    public final NoAnimSwitchMaterial fourthSwitch;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final NoAnimSwitchMaterial fifthSwitch;
    public final NoAnimSwitchMaterial sixthSwitch;
    public final ConstraintLayout rootLayout;
    /**
     * Typed as the Material CircularProgressIndicator, so its own API is available without a cast.
     */
    public final CircularProgressIndicator progressIndicator;
    public final TextView fourthLabel;
    public final NoAnimSwitchMaterial seventhSwitch;
    public final NoAnimSwitchMaterial eighthSwitch;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    public final TextView seventhLabel;
    public final NoAnimSwitchMaterial ninthSwitch;
    public final TextView eighthLabel;
    public final NoAnimSwitchMaterial tenthSwitch;
    public final Toolbar toolbar;
    /**
     * Null until setViewModel assigns it, so any code reading it has to allow for null.
     */
    public SettingsViewModel mViewModel;
    public final Flow secondFlow;
    public final Flow thirdFlow;
    public final Flow fourthFlow;
    public final Flow fifthFlow;
    public final Flow sixthFlow;
    public final Flow seventhFlow;
    public final Flow eighthFlow;
    public final Flow ninthFlow;
    public final Flow tenthFlow;
    public final Flow eleventhFlow;
    public final Flow twelfthFlow;
    public final Flow thirteenthFlow;
    public final Flow fourteenthFlow;
    public final Flow fifteenthFlow;
    public final Flow sixteenthFlow;
    public final Flow seventeenthFlow;
    public final Flow eighteenthFlow;
    public final View topView;
    public final Flow topFlow;
    public final Flow middleFlow;
    public final Flow firstSwitchFlow;

	/**
	 * Parameters follow the layout order, not the order of the field declarations, and a caller
	 * must pass each view in exactly this position. Many arguments share a type, such as the
	 * Flows, switches and labels, so two of them swapped here would still compile but bind to the
	 * wrong field.
	 */
	public ActivitySettingsBinding(
        final Object _bindingComponent,
        final View _root,
        final View topViewArg,
        final Flow topFlowArg,
        final View middleViewArg,
        final Flow middleFlowArg,
        final NoAnimSwitchMaterial firstSwitchArg,
        final Flow firstSwitchFlowArg,
        final Flow secondFlowArg,
        final NoAnimSwitchMaterial secondSwitchArg,
        final Flow thirdFlowArg,
        final TextView firstLabelArg,
        final Flow fourthFlowArg,
        final NoAnimSwitchMaterial thirdSwitchArg,
        final Flow fifthFlowArg,
        final NoAnimSwitchMaterial fourthSwitchArg,
        final Flow sixthFlowArg,
        final TextView secondLabelArg,
        final Flow seventhFlowArg,
        final TextView thirdLabelArg,
        final Flow eighthFlowArg,
        final NoAnimSwitchMaterial fifthSwitchArg,
        final Flow ninthFlowArg,
        final NoAnimSwitchMaterial sixthSwitchArg,
        final ConstraintLayout rootLayoutArg,
        final CircularProgressIndicator progressIndicatorArg,
        final Flow tenthFlowArg,
        final Flow eleventhFlowArg,
        final TextView fourthLabelArg,
        final NoAnimSwitchMaterial seventhSwitchArg,
        final Flow twelfthFlowArg,
        final Flow thirteenthFlowArg,
        final Flow fourteenthFlowArg,
        final TextView fifthLabelArg,
        final NoAnimSwitchMaterial eighthSwitchArg,
        final Flow fifteenthFlowArg,
        final TextView sixthLabelArg,
        final Flow sixteenthFlowArg,
        final TextView seventhLabelArg,
        final Flow seventeenthFlowArg,
        final Flow eighteenthFlowArg,
        final NoAnimSwitchMaterial ninthSwitchArg,
        final TextView eighthLabelArg,
        final NoAnimSwitchMaterial tenthSwitchArg,
        final Toolbar toolbarArg) {
		// Reserves 24 observed-field slots in the base class; ids passed to its registration calls
		// must stay below this count.
		super(24, _root, _bindingComponent);
        // Each assignment pairs a field with its same-named argument, and the final fields can be
        // set only here.
        this.topView = topViewArg;
        this.topFlow = topFlowArg;
        this.middleView = middleViewArg;
        this.middleFlow = middleFlowArg;
        this.firstSwitch = firstSwitchArg;
        this.firstSwitchFlow = firstSwitchFlowArg;
        this.secondFlow = secondFlowArg;
        this.secondSwitch = secondSwitchArg;
        this.thirdFlow = thirdFlowArg;
        this.firstLabel = firstLabelArg;
        this.fourthFlow = fourthFlowArg;
        this.thirdSwitch = thirdSwitchArg;
        this.fifthFlow = fifthFlowArg;
        this.fourthSwitch = fourthSwitchArg;
        this.sixthFlow = sixthFlowArg;
        this.secondLabel = secondLabelArg;
        this.seventhFlow = seventhFlowArg;
        this.thirdLabel = thirdLabelArg;
        this.eighthFlow = eighthFlowArg;
        this.fifthSwitch = fifthSwitchArg;
        this.ninthFlow = ninthFlowArg;
        this.sixthSwitch = sixthSwitchArg;
        this.rootLayout = rootLayoutArg;
        this.progressIndicator = progressIndicatorArg;
        this.tenthFlow = tenthFlowArg;
        this.eleventhFlow = eleventhFlowArg;
        this.fourthLabel = fourthLabelArg;
        this.seventhSwitch = seventhSwitchArg;
        this.twelfthFlow = twelfthFlowArg;
        this.thirteenthFlow = thirteenthFlowArg;
        this.fourteenthFlow = fourteenthFlowArg;
        this.fifthLabel = fifthLabelArg;
        this.eighthSwitch = eighthSwitchArg;
        this.fifteenthFlow = fifteenthFlowArg;
        this.sixthLabel = sixthLabelArg;
        this.sixteenthFlow = sixteenthFlowArg;
        this.seventhLabel = seventhLabelArg;
        this.seventeenthFlow = seventeenthFlowArg;
        this.eighteenthFlow = eighteenthFlowArg;
        this.ninthSwitch = ninthSwitchArg;
        this.eighthLabel = eighthLabelArg;
        this.tenthSwitch = tenthSwitchArg;
        this.toolbar = toolbarArg;
    }

    /**
     * The only way offered here to change the view model; the subclass decides how the new value
     * is stored and applied to the views.
     */
    public abstract void setViewModel(final SettingsViewModel it);
}
