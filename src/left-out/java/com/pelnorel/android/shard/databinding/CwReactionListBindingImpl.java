/*
 * Binds a flexbox reaction list that contains one included reaction-user item layout, and keeps
 * the two bindings in step. sIncludes tells mapBindings that the view in slot 0 includes
 * timeline_reaction_user_list_item, whose own binding goes into slot 1. n(), l(), e() and
 * setLifecycleOwner each act on this binding and then pass the call on to the included one through
 * n(), l(), f() and setLifecycleOwner. q() sets bit 0x1 when the included binding reports field 0.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.ecstudio.chatworkandroid.R;

public class CwReactionListBindingImpl extends CwReactionListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized for two bindings: the root list in slot 0 and the included binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"timeline_reaction_user_list_item"}, new int[] {1}, new int[] {R.layout.timeline_reaction_user_list_item});
    }
    /**
     * Bit 0x1 marks a change reported by the included binding, and bit 0x2 is set by n(). The
     * starting value -1L keeps every bit set until the constructor's n() runs.
     */
    public long mDirtyFlags = -1L;

    public CwReactionListBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private CwReactionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.pelnorel.android.shard.databinding.TimelineReactionUserListItemBinding) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[0]
            );
        // link the included binding back to this one
        ViewDataBinding includedBinding = this.timelineReactionItem;
        // Slot 1 stays null when mapBindings finds no include, so the assignment to j is made only
        // when the included binding exists.
        if (includedBinding != null) {
            includedBinding.j = this;
        }
        this.reactionList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. For example, flags of 0x3
                // become 0x2.
                mDirtyFlags = 0x2L;
        }
        timelineReactionItem.n();
        s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports dirty when either this binding or the included one has pending bits.
        if (timelineReactionItem.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the included binding, is routed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return qImplTimelineReactionItem((TimelineReactionUserListItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean qImplTimelineReactionItem(TimelineReactionUserListItemBinding TimelineReactionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs so that the bit 0x2 set by n() is kept. For example, 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then calls f() on the included binding.
        timelineReactionItem.f();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both are tied to one lifecycle.
        timelineReactionItem.setLifecycleOwner(lifecycleOwner);
    }
}
