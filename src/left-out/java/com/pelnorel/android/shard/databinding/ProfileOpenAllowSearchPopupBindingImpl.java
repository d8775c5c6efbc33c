/*
 * Wraps an eight-slot view tree whose root in slot 0 is a CardView and whose seven children, named
 * by viewIds, are cast only into locals, since the superclass keeps no view fields. The
 * constructor then clears the card's plain tag, stores itself on view under R.id.dataBinding and
 * calls n. dirtyFlags, read and written under the instance lock, is the sole state: n sets it to 1
 * before calling s, e resets it to 0, and l returns true while it is nonzero.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class ProfileOpenAllowSearchPopupBindingImpl extends ProfileOpenAllowSearchPopupBinding  {

    /**
     * Seven child IDs map to slots 1 to 7, in the order the casts below expect.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.profile_open_range_title, 1);
        viewIds.put(R.id.profile_open_range_public, 2);
        viewIds.put(R.id.profile_open_range_public_icon, 3);
        viewIds.put(R.id.profile_open_range_public_check, 4);
        viewIds.put(R.id.profile_open_range_contact, 5);
        viewIds.put(R.id.profile_open_range_contact_icon, 6);
        viewIds.put(R.id.profile_open_range_contact_check, 7);
    }

    /**
     * Starts as -1; the constructor's n call replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public ProfileOpenAllowSearchPopupBindingImpl(View view, DataBindingComponent bindingComponent) {
    // 8 is root slot 0 plus the seven mapped slots.
    this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 8, null, viewIds));
    }
    private ProfileOpenAllowSearchPopupBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // Views without a field of their own are still type-checked
        LinearLayout contactLayout = (LinearLayout) bindings[5];
        ImageView contactCheck = (ImageView) bindings[7];
        ImageView contactIcon = (ImageView) bindings[6];
        LinearLayout publicLayout = (LinearLayout) bindings[2];
        ImageView publicCheck = (ImageView) bindings[4];
        ImageView publicIcon = (ImageView) bindings[3];
        TextView title = (TextView) bindings[1];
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
