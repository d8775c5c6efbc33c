/*
 * Binds the feedback dialog layout. Five slots are mapped, the views are passed to the parent, and
 * the first bind calls setFullscreenInput with false on the message field. invalidateAll sets
 * dirty bit 0x1 and executeBindings consumes it under the instance lock, so the setting is
 * reapplied only after another invalidation.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ecstudio.chatworkandroid.R;

public class DialogFeedbackBindingImpl extends DialogFeedbackBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout and slot 1 the message field, both found by tag. Slots 2 to 4
        // come by id, so the id named message lands in slot 3, which is the FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_feedback_category, 2);
        sViewsWithIds.put(R.id.dialog_feedback_message, 3);
        sViewsWithIds.put(R.id.dialog_feedback_support_text, 4);
    }

    public DialogFeedbackBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: category from slot 2, then message from 1,
        // messageLayout from 3, rootLayout from 0 and supportText from 4.
        super(bindingComponent, root
            , (android.widget.Spinner) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Only the two tag-matched views carry tags to clear.
        this.message.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing together under the lock keeps an invalidation made during the
            // bind from being dropped.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Reached after construction or invalidateAll; a pass with no flag set leaves the
            // message field untouched.
            com.pelnorel.android.shard.ext.EditTextExtKt.setFullscreenInput(this.message, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
