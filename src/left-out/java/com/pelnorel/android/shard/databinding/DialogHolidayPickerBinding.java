/*
 * Holds typed references to the views of a seven-day checkbox dialog. For each day of the week
 * there is a ConstraintLayout row, its MaterialCheckBox and its TextView, plus the ScrollView that
 * wraps them all. The concrete subclass finds these views in the inflated tree and passes them to
 * the constructor, which stores them in final fields. Callers then read and toggle the day
 * checkboxes through these fields instead of looking views up by id.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class DialogHolidayPickerBinding extends ViewDataBinding {

    /**
     * The fields are declared in alphabetical order by day, not in week order. Each day has the
     * same three members, so adding a day means adding a field, a constructor parameter and a
     * matching argument in the subclass.
     */
    public final ConstraintLayout fridayLayout;

    public final MaterialCheckBox fridayCheckBox;

    public final TextView fridayText;

    public final ConstraintLayout mondayLayout;

    public final MaterialCheckBox mondayCheckBox;

    public final TextView mondayText;

    /**
     * This is the only field not tied to a day; the subclass passes the root view of the layout
     * here.
     */
    public final ScrollView parentScrollView;

    public final ConstraintLayout saturdayLayout;

    public final MaterialCheckBox saturdayCheckBox;

    public final TextView saturdayText;

    public final ConstraintLayout sundayLayout;

    public final MaterialCheckBox sundayCheckBox;

    public final TextView sundayText;

    public final ConstraintLayout thursdayLayout;

    public final MaterialCheckBox thursdayCheckBox;

    public final TextView thursdayText;

    public final ConstraintLayout tuesdayLayout;

    public final MaterialCheckBox tuesdayCheckBox;

    public final TextView tuesdayText;

    public final ConstraintLayout wednesdayLayout;

    public final MaterialCheckBox wednesdayCheckBox;

    public final TextView wednesdayText;

    /**
     * Parameter order must match the argument order in the subclass call exactly. All seven
     * checkboxes share one type and all seven rows share another, so swapping two days would still
     * compile but would bind the wrong views.
     */
    public DialogHolidayPickerBinding(Object _bindingComponent, View _root
        , ConstraintLayout fridayLayout
        , MaterialCheckBox fridayCheckBox
        , TextView fridayText
        , ConstraintLayout mondayLayout
        , MaterialCheckBox mondayCheckBox
        , TextView mondayText
        , ScrollView parentScrollView
        , ConstraintLayout saturdayLayout
        , MaterialCheckBox saturdayCheckBox
        , TextView saturdayText
        , ConstraintLayout sundayLayout
        , MaterialCheckBox sundayCheckBox
        , TextView sundayText
        , ConstraintLayout thursdayLayout
        , MaterialCheckBox thursdayCheckBox
        , TextView thursdayText
        , ConstraintLayout tuesdayLayout
        , MaterialCheckBox tuesdayCheckBox
        , TextView tuesdayText
        , ConstraintLayout wednesdayLayout
        , MaterialCheckBox wednesdayCheckBox
        , TextView wednesdayText
    ) {
        super(_bindingComponent, _root, 0);
        this.fridayLayout = fridayLayout;
        this.fridayCheckBox = fridayCheckBox;
        this.fridayText = fridayText;
        this.mondayLayout = mondayLayout;
        this.mondayCheckBox = mondayCheckBox;
        this.mondayText = mondayText;
        this.parentScrollView = parentScrollView;
        this.saturdayLayout = saturdayLayout;
        this.saturdayCheckBox = saturdayCheckBox;
        this.saturdayText = saturdayText;
        this.sundayLayout = sundayLayout;
        this.sundayCheckBox = sundayCheckBox;
        this.sundayText = sundayText;
        this.thursdayLayout = thursdayLayout;
        this.thursdayCheckBox = thursdayCheckBox;
        this.thursdayText = thursdayText;
        this.tuesdayLayout = tuesdayLayout;
        this.tuesdayCheckBox = tuesdayCheckBox;
        this.tuesdayText = tuesdayText;
        this.wednesdayLayout = wednesdayLayout;
        this.wednesdayCheckBox = wednesdayCheckBox;
        this.wednesdayText = wednesdayText;
    }
}
