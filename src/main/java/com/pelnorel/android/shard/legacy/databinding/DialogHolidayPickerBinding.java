/*
 * Declares the binding for a weekday picker dialog: a ScrollView held as parent and, for each of
 * the seven days, a ConstraintLayout row, a MaterialCheckBox and a TextView, all final and
 * assigned once in the constructor. The base class is told of no observed fields, so once built
 * the binding only gives typed access to these 22 views. Reading and setting the check boxes is
 * left to the code that holds the binding.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class DialogHolidayPickerBinding extends ViewDataBinding {
    public static final int ZERO;
    /**
     * Each day is a group of three fields in a fixed order: row, check box, then label. Only the
     * row names carry the dialogHolidayPicker prefix.
     */
    public final ConstraintLayout dialogHolidayPickerFriday;
    public final MaterialCheckBox fridayCheck;
    public final TextView fridayText;
    public final ConstraintLayout dialogHolidayPickerMonday;
    public final MaterialCheckBox mondayCheck;
    public final TextView mondayText;
    /**
     * The Impl fills this from slot 0, the layout's root ScrollView. It does not come from the
     * view with id dialog_holiday_picker_parent, which is a LinearLayout in slot 1.
     */
    public final ScrollView parent;
    public final ConstraintLayout dialogHolidayPickerSaturday;
    public final MaterialCheckBox saturdayCheck;
    public final TextView saturdayText;
    public final ConstraintLayout dialogHolidayPickerSunday;
    public final MaterialCheckBox sundayCheck;
    public final TextView sundayText;
    public final ConstraintLayout dialogHolidayPickerThursday;
    public final MaterialCheckBox thursdayCheck;
    public final TextView thursdayText;
    public final ConstraintLayout dialogHolidayPickerTuesday;
    public final MaterialCheckBox tuesdayCheck;
    public final TextView tuesdayText;
    public final ConstraintLayout dialogHolidayPickerWednesday;
    public final MaterialCheckBox wednesdayCheck;
    public final TextView wednesdayText;

    static {
        ZERO = 0;
    }

    /**
     * Arguments come in alphabetical field order (dialogHolidayPickerFriday first, dialogHolidayPickerWednesday last), not weekday
     * order. Adjacent parameters share types, so swapping two days still compiles and quietly
     * binds the wrong views.
     */
    public DialogHolidayPickerBinding(Object _bindingComponent, View _root,
            ConstraintLayout dialogHolidayPickerFriday, MaterialCheckBox fridayCheck, TextView fridayText,
            ConstraintLayout dialogHolidayPickerMonday, MaterialCheckBox mondayCheck, TextView mondayText,
            ScrollView parent, ConstraintLayout dialogHolidayPickerSaturday, MaterialCheckBox saturdayCheck,
            TextView saturdayText, ConstraintLayout dialogHolidayPickerSunday, MaterialCheckBox sundayCheck,
            TextView sundayText, ConstraintLayout dialogHolidayPickerThursday, MaterialCheckBox thursdayCheck,
            TextView thursdayText, ConstraintLayout dialogHolidayPickerTuesday, MaterialCheckBox tuesdayCheck,
            TextView tuesdayText, ConstraintLayout dialogHolidayPickerWednesday, MaterialCheckBox wednesdayCheck,
            TextView wednesdayText) {
        // 0 observed fields; the implementation's onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        // Each assignment copies the parameter of the same name. The Impl picks every argument
        // from its slot table; for example, dialogHolidayPickerFriday comes from slot 17 and
        // fridayCheck from slot 18.
        this.dialogHolidayPickerFriday = dialogHolidayPickerFriday;
        this.fridayCheck = fridayCheck;
        this.fridayText = fridayText;
        this.dialogHolidayPickerMonday = dialogHolidayPickerMonday;
        this.mondayCheck = mondayCheck;
        this.mondayText = mondayText;
        // parent falls between the Monday and Saturday groups here, matching its place in the
        // parameter list.
        this.parent = parent;
        this.dialogHolidayPickerSaturday = dialogHolidayPickerSaturday;
        this.saturdayCheck = saturdayCheck;
        this.saturdayText = saturdayText;
        this.dialogHolidayPickerSunday = dialogHolidayPickerSunday;
        this.sundayCheck = sundayCheck;
        this.sundayText = sundayText;
        this.dialogHolidayPickerThursday = dialogHolidayPickerThursday;
        this.thursdayCheck = thursdayCheck;
        this.thursdayText = thursdayText;
        this.dialogHolidayPickerTuesday = dialogHolidayPickerTuesday;
        this.tuesdayCheck = tuesdayCheck;
        this.tuesdayText = tuesdayText;
        this.dialogHolidayPickerWednesday = dialogHolidayPickerWednesday;
        this.wednesdayCheck = wednesdayCheck;
        this.wednesdayText = wednesdayText;
    }
}
