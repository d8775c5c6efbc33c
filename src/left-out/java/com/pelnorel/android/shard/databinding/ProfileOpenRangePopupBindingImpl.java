/*
 * Wraps a seven-slot view tree. Slot 0 is a CardView root, and slots 1 to 6, named by viewIds,
 * hold two RelativeLayout rows with two ImageViews each, all cast only into locals because the
 * superclass has no view fields. The constructor clears the card's plain tag, stores itself on
 * view under R.id.dataBinding and calls n. The lone state is dirtyFlags under the instance lock: n
 * sets it to 1 and then calls s, e sets it to 0, and l tests for nonzero.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class ProfileOpenRangePopupBindingImpl extends ProfileOpenRangePopupBinding  {

    /**
     * Rows sit at slots 1 and 4, each followed by its icon and check images, which is the layout
     * the constructor's casts rely on.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.profile_open_range_public, 1);
        viewIds.put(R.id.profile_open_range_public_icon, 2);
        viewIds.put(R.id.profile_open_range_public_check, 3);
        viewIds.put(R.id.profile_open_range_contact, 4);
        viewIds.put(R.id.profile_open_range_contact_icon, 5);
        viewIds.put(R.id.profile_open_range_contact_check, 6);
    }

    public long dirtyFlags = -1L;

    public ProfileOpenRangePopupBindingImpl(View view, DataBindingComponent bindingComponent) {
    // 7 is root slot 0 plus the six mapped slots.
    this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 7, null, viewIds));
    }
    private ProfileOpenRangePopupBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // Views without a field of their own are still type-checked
        RelativeLayout contactLayout = (RelativeLayout) bindings[4];
        ImageView contactCheck = (ImageView) bindings[6];
        ImageView contactIcon = (ImageView) bindings[5];
        RelativeLayout publicLayout = (RelativeLayout) bindings[1];
        ImageView publicCheck = (ImageView) bindings[3];
        ImageView publicIcon = (ImageView) bindings[2];
        ((CardView) bindings[0]).setTag(null);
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
