/*
 * Binds one received-request row. The constructor maps seven views by id, passes six of them to
 * the base class in slot order, and clears the root's tag. The layout has no variables and nothing
 * is observed, so executeBindings() only clears the 0x1 that invalidateAll() sets, and
 * setVariable() accepts any id without effect.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

/**
 * 新着した連絡先一覧要素のレイアウトファイル。
 *
 */
@SuppressWarnings("deprecation")
public class ViewContactRequestReceivedListRowBindingImpl extends ViewContactRequestReceivedListRowBinding {

    /**
     * Id-to-slot table whose numbers must match the casts in the private constructor. For example,
     * contact_request_received_list_request_accept goes to slot 6, which becomes acceptButton.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.contact_request_received_list_avatar, 1);
        viewIdMap.put(R.id.contact_request_received_list_name, 2);
        viewIdMap.put(R.id.contact_request_received_list_organization_name, 3);
        viewIdMap.put(R.id.contact_request_received_list_message, 4);
        viewIdMap.put(R.id.contact_request_received_list_request_reject, 5);
        viewIdMap.put(R.id.contact_request_received_list_request_accept, 6);
    }

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param avatarImage avatarImage
     * @param nameText nameText
     * @param organizationText organizationText
     * @param messageText messageText
     * @param rejectButton rejectButton
     * @param acceptButton acceptButton
     */
    public ViewContactRequestReceivedListRowBindingImpl(View root) {
        // 7 slots: the root ConstraintLayout at 0 plus the six ids in the table.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIdMap));
    }
    /**
     * Slots 1 to 6 map in order to avatar, name, organization, message, reject and accept. A
     * change to the table means changing these casts too.
     */
    private ViewContactRequestReceivedListRowBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (MaterialButton) bindings[5],
                (MaterialButton) bindings[6]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 0x1 and schedules a pass that clears it.
        invalidateAll();
    }

    public long dirtyFlags;

    /**
     * Nothing is bound, so the pass only clears the flag that hasPendingBindings() reports.
     */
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
