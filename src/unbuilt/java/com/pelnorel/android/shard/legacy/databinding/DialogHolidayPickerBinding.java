package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Base for the day picker. Each weekday has a ConstraintLayout row, a MaterialCheckBox and a
 * TextView, plus the ScrollView parent.
 */
public abstract class DialogHolidayPickerBinding extends ViewDataBinding {
    /**
     * Blank final set in the static block, so callers read it at run time rather than inlining it.
     */
    public static final int ZERO;
    public final ConstraintLayout friday;
    public final MaterialCheckBox fridayCheck;
    public final TextView fridayText;
    public final ConstraintLayout monday;
    public final MaterialCheckBox mondayCheck;
    public final TextView mondayText;
    public final ScrollView parent;
    public final ConstraintLayout saturday;
    public final MaterialCheckBox saturdayCheck;
    public final TextView saturdayText;
    public final ConstraintLayout sunday;
    public final MaterialCheckBox sundayCheck;
    public final TextView sundayText;
    public final ConstraintLayout thursday;
    public final MaterialCheckBox thursdayCheck;
    public final TextView thursdayText;
    public final ConstraintLayout tuesday;
    public final MaterialCheckBox tuesdayCheck;
    public final TextView tuesdayText;
    public final ConstraintLayout wednesday;
    public final MaterialCheckBox wednesdayCheck;
    public final TextView wednesdayText;

    static {
        ZERO = 0;
    }

    /**
     * Arguments come in alphabetical field order (friday first, wednesday last), not weekday
     * order. Adjacent parameters share types, so swapping two days still compiles and quietly
     * binds the wrong views.
     */
    public DialogHolidayPickerBinding(Object _bindingComponent, View _root,
            ConstraintLayout friday, MaterialCheckBox fridayCheck, TextView fridayText,
            ConstraintLayout monday, MaterialCheckBox mondayCheck, TextView mondayText,
            ScrollView parent, ConstraintLayout saturday, MaterialCheckBox saturdayCheck,
            TextView saturdayText, ConstraintLayout sunday, MaterialCheckBox sundayCheck,
            TextView sundayText, ConstraintLayout thursday, MaterialCheckBox thursdayCheck,
            TextView thursdayText, ConstraintLayout tuesday, MaterialCheckBox tuesdayCheck,
            TextView tuesdayText, ConstraintLayout wednesday, MaterialCheckBox wednesdayCheck,
            TextView wednesdayText) {
        // 0 observed fields; the implementation's onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.friday = friday;
        this.fridayCheck = fridayCheck;
        this.fridayText = fridayText;
        this.monday = monday;
        this.mondayCheck = mondayCheck;
        this.mondayText = mondayText;
        this.parent = parent;
        this.saturday = saturday;
        this.saturdayCheck = saturdayCheck;
        this.saturdayText = saturdayText;
        this.sunday = sunday;
        this.sundayCheck = sundayCheck;
        this.sundayText = sundayText;
        this.thursday = thursday;
        this.thursdayCheck = thursdayCheck;
        this.thursdayText = thursdayText;
        this.tuesday = tuesday;
        this.tuesdayCheck = tuesdayCheck;
        this.tuesdayText = tuesdayText;
        this.wednesday = wednesday;
        this.wednesdayCheck = wednesdayCheck;
        this.wednesdayText = wednesdayText;
    }
}
