/*
 * Binds one sent-request row. The constructor maps six views by id, passes four of them to the
 * base class, and clears the root's tag. The layout has no variables and nothing is observed, so
 * executeBindings() only clears the 0x1 that invalidateAll() sets, and setVariable() accepts any
 * id without effect.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

/**
 * 送信リクエスト一覧要素のレイアウトファイル。
 *
 */
@SuppressWarnings("deprecation")
public class ViewContactRequestSentListRowBindingImpl extends ViewContactRequestSentListRowBinding {

    /**
     * Id-to-slot table whose numbers must match the casts in the private constructor. For example,
     * contact_request_sent_list_name goes to slot 3, which becomes nameText.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.contact_request_sent_list_avatar, 1);
        viewIdMap.put(R.id.contact_request_sent_list_name_and_organization, 2);
        viewIdMap.put(R.id.contact_request_sent_list_name, 3);
        viewIdMap.put(R.id.contact_request_sent_list_organization_name, 4);
        viewIdMap.put(R.id.contact_request_sent_list_request_cancel, 5);
    }

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param avatarImage avatarImage
     * @param nameText nameText
     * @param organizationText organizationText
     * @param cancelButton cancelButton
     */
    public ViewContactRequestSentListRowBindingImpl(View root) {
        // 6 slots: the root LinearLayout at 0 plus the five ids in the table.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap));
    }
    /**
     * Slot 2 is skipped here, so the name comes from slot 3 and the organization from slot 4.
     */
    private ViewContactRequestSentListRowBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (MaterialButton) bindings[5]);
        // Slot 2 holds the name_and_organization LinearLayout. The base class has no field for it.
        LinearLayout layout2 = (LinearLayout) bindings[2];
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
