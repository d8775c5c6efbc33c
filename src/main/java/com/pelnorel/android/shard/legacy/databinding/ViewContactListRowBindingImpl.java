/*
 * Binds one contact row. The constructor maps eight views by id and passes six of them to the base
 * class as dividers, avatar, name, organization and outside icon. The layout has no variables and
 * no observed data, so executeBindings() only clears the dirty flag that invalidateAll() sets, and
 * setVariable() accepts any id without effect.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.ecstudio.chatworkandroid.R;

/**
 * 一覧要素のレイアウトファイル。
 *
 */
@SuppressWarnings("deprecation")
public class ViewContactListRowBindingImpl extends ViewContactListRowBinding {

    /**
     * Id-to-slot table for mapBindings(), and its numbers must agree with the indexes the private
     * constructor reads. For example, contact_list_name goes to slot 4, which becomes nameText.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.border_top, 1);
        viewIdMap.put(R.id.contact_list_wrapper, 2);
        viewIdMap.put(R.id.contact_list_avatar, 3);
        viewIdMap.put(R.id.contact_list_name, 4);
        viewIdMap.put(R.id.contact_list_organization_and_department_name, 5);
        viewIdMap.put(R.id.contact_list_outside_icon, 6);
        viewIdMap.put(R.id.border_bottom, 7);
    }

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param dividerTop dividerTop
     * @param dividerBottom dividerBottom
     * @param avatarImage avatarImage
     * @param nameText nameText
     * @param organizationText organizationText
     * @param outsideIcon outsideIcon
     */
    public ViewContactListRowBindingImpl(View root) {
        // 8 slots: the root at 0 plus the seven ids in the table.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdMap));
    }
    /**
     * Base parameters follow the base class order, so slot 1 (border_top) becomes dividerTop and
     * slot 7 (border_bottom) becomes dividerBottom right after it.
     */
    private ViewContactListRowBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (View) bindings[1],
                (View) bindings[7],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[6]);
        // Slot 2 holds the contact_list_wrapper view. The base class has no field for it.
        ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 0x1 and schedules a pass that clears it.
        invalidateAll();
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Setting 0x1 makes hasPendingBindings() report pending work until the next executeBindings() clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id and stores nothing, because the row declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }
}
