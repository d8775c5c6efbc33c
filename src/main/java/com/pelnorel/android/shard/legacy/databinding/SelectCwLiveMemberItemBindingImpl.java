/*
 * Concrete binding for the member row layout with a CheckBox, built over six slots; its
 * RelativeLayout root at slot 0 becomes nameAndOrganizationAndDepartment. The private constructor
 * passes slots to the base class, casts slot 2 to LinearLayout, clears the root tag and marks
 * itself dirty. executeBindings writes no view data and only clears the mark.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

public class SelectCwLiveMemberItemBindingImpl extends SelectCwLiveMemberItemBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        // The CheckBox is mapped to slot 5, after the name and organization text at slots 3 and 4.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.select_cw_live_member_avatar, 1);
        viewIdToIndex.put(R.id.select_cw_live_member_name_and_organization_and_department, 2);
        viewIdToIndex.put(R.id.select_cw_live_member_name, 3);
        viewIdToIndex.put(R.id.select_cw_live_member_organization_and_department_name, 4);
        viewIdToIndex.put(R.id.select_cw_live_member_check, 5);
    }

    public long mDirtyFlags;

    public SelectCwLiveMemberItemBindingImpl(View root) {
        // 6 slots: the root plus five ids.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdToIndex));
    }
    private SelectCwLiveMemberItemBindingImpl(View root, Object[] bindings) {
        // Passed in base order avatar, check, name, organization, container, which is slots 1, 5,
        // 3, 4, 0.
        super(null,
                root,
                (ImageView) bindings[1],
                (CheckBox) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (RelativeLayout) bindings[0]);
        LinearLayout layout2 = (LinearLayout) bindings[2];
        // Starts with all bits set; invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1L;
        this.nameAndOrganizationAndDepartment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
