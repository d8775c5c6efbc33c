/*
 * Wraps an eight-slot view tree. Slot 0, a RelativeLayout, becomes container, slots 1, 3, 5, 6 and
 * 7 fill the other fields of RoomMemberListItemBinding, and slots 2 and 4, both LinearLayouts,
 * stay locals. The constructor clears container's plain tag, stores itself on view under
 * R.id.dataBinding and calls n. Under the instance lock, n sets dirtyFlags to 1 and calls s, e
 * sets it to 0, and l returns whether it is nonzero.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class RoomMemberListItemBindingImpl extends RoomMemberListItemBinding  {

    /**
     * IDs map to slots in layout order, not field order: title is slot 1 while avatar is slot 3.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.room_member_list_title, 1);
        viewIds.put(R.id.room_member_list_contents, 2);
        viewIds.put(R.id.room_member_list_avatar, 3);
        viewIds.put(R.id.room_member_list_name_and_organization_and_department, 4);
        viewIds.put(R.id.room_member_list_name, 5);
        viewIds.put(R.id.room_member_list_organization_and_department_name, 6);
        viewIds.put(R.id.room_member_list_outside_icon, 7);
    }

    public long dirtyFlags = -1L;

    public RoomMemberListItemBindingImpl(View view, DataBindingComponent bindingComponent) {
    // 8 is root slot 0 plus the seven mapped slots.
    this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 8, null, viewIds));
    }
    private RoomMemberListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 3, 5, 6, 7, 1 and 0 fill the parent's parameters in order: avatar, name,
        // organization and department, outside icon, title, container.
        super(bindingComponent, view, (ImageView) bindings[3],
            (TextView) bindings[5],
            (TextView) bindings[6],
            (ImageView) bindings[7],
            (TextView) bindings[1],
            (RelativeLayout) bindings[0]
        );
        // Views without a field of their own are still type-checked
        LinearLayout contents = (LinearLayout) bindings[2];
        LinearLayout nameAndOrganizationAndDepartment = (LinearLayout) bindings[4];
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
