/*
 * Builds the weekday picker binding from an inflated root by id. mapBindings gathers 23 views: the
 * ScrollView root in slot 0, a LinearLayout in slot 1 and three views per day in slots 2 to 22.
 * The private constructor then reorders them into the base class's parameter order. After the
 * first pass the dirty flag holds at most 0x1 from invalidateAll, and executeBindings clears it
 * without touching any view.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import jp.ecstudio.chatworkandroid.R;

public class DialogHolidayPickerBindingImpl extends DialogHolidayPickerBinding {

    /**
     * Days run from Sunday, three slots each: for day index d (Sunday is 0), the row is 2 + 3d,
     * the check box 3 + 3d and the text 4 + 3d. Friday is d = 5, so its views land in slots 17, 18
     * and 19.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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

    public DialogHolidayPickerBindingImpl(View root) {
        // 23 is root slot 0 plus the 22 ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 23, null, sViewsWithIds));
    }
    private DialogHolidayPickerBindingImpl(View root, Object[] bindings) {
        // Indexes jump because the base class takes Friday (17 to 19), Monday (5 to 7), the root
        // (0), Saturday (20 to 22), Sunday (2 to 4), Thursday (14 to 16), Tuesday (8 to 10), then
        // Wednesday (11 to 13).
        super(null,
                root,
                (ConstraintLayout) bindings[17],
                (MaterialCheckBox) bindings[18],
                (TextView) bindings[19],
                (ConstraintLayout) bindings[5],
                (MaterialCheckBox) bindings[6],
                (TextView) bindings[7],
                (ScrollView) bindings[0],
                (ConstraintLayout) bindings[20],
                (MaterialCheckBox) bindings[21],
                (TextView) bindings[22],
                (ConstraintLayout) bindings[2],
                (MaterialCheckBox) bindings[3],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[14],
                (MaterialCheckBox) bindings[15],
                (TextView) bindings[16],
                (ConstraintLayout) bindings[8],
                (MaterialCheckBox) bindings[9],
                (TextView) bindings[10],
                (ConstraintLayout) bindings[11],
                (MaterialCheckBox) bindings[12],
                (TextView) bindings[13]);
        LinearLayout linear1 = (LinearLayout) bindings[1];
        // With no field initializer, this marks every bit pending until invalidateAll below
        // narrows it to 0x1.
        this.mDirtyFlags = -1L;
        // parent is the root view, so this clears the root's tag before setRootTag stores this
        // binding on it.
        this.parent.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored or marked dirty, and any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
