/*
 * Abstract binding for a dropdown row holding the filterName text, the count text and the
 * LinearLayout around them. The static bind looks up the binding for an existing view. The
 * constructor forwards component, root and zero observable fields to ViewDataBinding and stores
 * the three views.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class SpinnerDropdownBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final TextView filterName;
    public final LinearLayout dropdownLayout;
    public final TextView categoryListItemCount;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public SpinnerDropdownBinding(Object bindingComponent, View root
        , TextView filterName
        , LinearLayout dropdownLayout
        , TextView categoryListItemCount
        ) {
        super(bindingComponent, root, 0);
        this.filterName = filterName;
        this.dropdownLayout = dropdownLayout;
        this.categoryListItemCount = categoryListItemCount;
    }

    /**
     * Uses the default component and the spinner_dropdown layout id, then casts the result to this
     * type.
     */
    public static SpinnerDropdownBinding bind(View view) {
        return (SpinnerDropdownBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.spinner_dropdown);
    }
}
