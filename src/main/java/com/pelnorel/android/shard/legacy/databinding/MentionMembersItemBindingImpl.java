/*
 * Concrete mention member row binding that maps the root container and five views found by id into
 * the base fields and binds nothing else. invalidateAll() sets its one dirty bit together with a
 * rebind request. executeBindings() clears that bit and writes no view.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class MentionMembersItemBindingImpl extends MentionMembersItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 for the avatar, name, organization, mentionMembersCheckbox and outside icon ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mention_members_avatar, 1);
        sViewsWithIds.put(R.id.mention_members_name, 2);
        sViewsWithIds.put(R.id.mention_members_organization_and_department_name, 3);
        sViewsWithIds.put(R.id.mention_members_checkbox, 4);
        sViewsWithIds.put(R.id.mention_members_outside_icon, 5);
    }

    public MentionMembersItemBindingImpl(View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private MentionMembersItemBindingImpl(View root, Object[] bindings) {
        // The checkbox is taken from slot 4 but passed second, so argument order does not follow
        // slot order. The other views come from slots 1, 2, 3 and 5.
        super(null,
                root,
                (ImageView) bindings[1],
                (CheckBox) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[5],
                (ConstraintLayout) bindings[0]);
        // The invalidateAll() call that ends this constructor overwrites this with 0x1.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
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
        // Any id is reported as set, and no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every report, as no fields are observed.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
