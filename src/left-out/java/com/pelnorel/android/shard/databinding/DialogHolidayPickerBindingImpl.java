/*
 * Finds the holiday picker's views in an inflated tree and wires them into
 * DialogHolidayPickerBinding. The public constructor has mapBindings fill a 23-slot array: slot 0
 * holds the root and slots 1 to 22 hold the ids listed in sViewsWithIds. It then hands the array
 * to the private constructor, which casts each slot into a superclass field. The layout has no
 * variables or observed fields, so the dirty flag only records whether a bind is pending, and
 * executeBindings just clears it.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class DialogHolidayPickerBindingImpl extends DialogHolidayPickerBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Each day takes three consecutive slots
     * in week order, starting with Sunday at 2, 3 and 4, so Monday's row, checkbox and text are 5,
     * 6 and 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_holiday_picker_parent, 1);
        sViewsWithIds.put(R.id.dialog_holiday_picker_sunday, 2);
        sViewsWithIds.put(R.id.dialog_holiday_picker_sunday_check, 3);
        sViewsWithIds.put(R.id.dialog_holiday_picker_sunday_text, 4);
        sViewsWithIds.put(R.id.dialog_holiday_picker_monday, 5);
        sViewsWithIds.put(R.id.dialog_holiday_picker_monday_check, 6);
        sViewsWithIds.put(R.id.dialog_holiday_picker_monday_text, 7);
        sViewsWithIds.put(R.id.dialog_holiday_picker_tuesday, 8);
        sViewsWithIds.put(R.id.dialog_holiday_picker_tuesday_check, 9);
        sViewsWithIds.put(R.id.dialog_holiday_picker_tuesday_text, 10);
        sViewsWithIds.put(R.id.dialog_holiday_picker_wednesday, 11);
        sViewsWithIds.put(R.id.dialog_holiday_picker_wednesday_check, 12);
        sViewsWithIds.put(R.id.dialog_holiday_picker_wednesday_text, 13);
        sViewsWithIds.put(R.id.dialog_holiday_picker_thursday, 14);
        sViewsWithIds.put(R.id.dialog_holiday_picker_thursday_check, 15);
        sViewsWithIds.put(R.id.dialog_holiday_picker_thursday_text, 16);
        sViewsWithIds.put(R.id.dialog_holiday_picker_friday, 17);
        sViewsWithIds.put(R.id.dialog_holiday_picker_friday_check, 18);
        sViewsWithIds.put(R.id.dialog_holiday_picker_friday_text, 19);
        sViewsWithIds.put(R.id.dialog_holiday_picker_saturday, 20);
        sViewsWithIds.put(R.id.dialog_holiday_picker_saturday_check, 21);
        sViewsWithIds.put(R.id.dialog_holiday_picker_saturday_text, 22);
    }

    public DialogHolidayPickerBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 23 is one more than the highest slot used (22), so the root at slot 0 and every mapped
        // id fit.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private DialogHolidayPickerBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is alphabetical by day, so the
        // indices jump around. For example, Friday's row comes first as bindings[17], while
        // Sunday's row, slot 2, is the eleventh view argument.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Only the root's tag is cleared here; every other view is reached through an id in
        // sViewsWithIds rather than by its binding tag.
        this.parentScrollView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No views depend on data, so running a bind only marks it as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
