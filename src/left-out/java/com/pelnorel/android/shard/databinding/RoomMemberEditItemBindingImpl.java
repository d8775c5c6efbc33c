/*
 * Wraps an eight-slot view tree. The constructor casts slots by index into the seven fields of
 * RoomMemberEditItemBinding, with slot 0, a RelativeLayout, becoming container, and keeps slot 4
 * only as a local. It then clears container's plain tag, stores itself on view under
 * R.id.dataBinding and calls n. dirtyFlags, guarded by the instance lock, is the only state: n
 * sets it to 1 and calls s, e sets it to 0, and l tests for nonzero.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class RoomMemberEditItemBindingImpl extends RoomMemberEditItemBinding  {

    /**
     * Slot order here is not the order of the parent's fields, so the casts below pick slots 2, 3,
     * 7, 5, 6, 0 and 1 for its parameters.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.item_member_edit_select_authority, 1);
        viewIds.put(R.id.item_member_edit_authority_add_mark, 2);
        viewIds.put(R.id.item_member_edit_avatar, 3);
        viewIds.put(R.id.item_member_edit_name_and_organization, 4);
        viewIds.put(R.id.item_member_edit_name, 5);
        viewIds.put(R.id.item_member_edit_organization_and_department, 6);
        viewIds.put(R.id.item_member_edit_external, 7);
    }

    public long dirtyFlags = -1L;

    public RoomMemberEditItemBindingImpl(View view, DataBindingComponent bindingComponent) {
    // 8 is root slot 0 plus the seven mapped slots.
    this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 8, null, viewIds));
    }
    private RoomMemberEditItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (ImageView) bindings[3],
            (ImageView) bindings[7],
            (TextView) bindings[5],
            (TextView) bindings[6],
            (RelativeLayout) bindings[0], (MaterialButton) bindings[1]
        );
        // View without a field of its own is still type-checked
        RelativeLayout nameAndOrganization = (RelativeLayout) bindings[4];
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        synchronized (this) {
        this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    @Override
    public final void n() {
    synchronized (this) {
            this.dirtyFlags = 1L;
        }
    s();
    }

    @Override
    public final boolean q(int variableId, int dataBindingVariable, Object value) {
        return false;
    }
}
