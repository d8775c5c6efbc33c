/*
 * Builds the requested-header binding. mapBindings places the root at slot 0 and
 * user_profile_request_view at slot 1, the constructor passes them as root and requestView, and
 * the binding starts dirty with a rebind requested. No variable exists, so each pass only clears
 * mDirtyFlags.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class UserProfileRequestedHeaderBindingImpl extends UserProfileRequestedHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.user_profile_request_view, 1);
    }

    public UserProfileRequestedHeaderBindingImpl(View root) {
        // Two slots, since sViewsWithIds uses only index 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }
    private UserProfileRequestedHeaderBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ConstraintLayout) bindings[0],
                (ComposeView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        setRootTag(root);
        // After this call mDirtyFlags is 0x1 and hasPendingBindings() returns true until a pass
        // runs.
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

    /**
     * Reports success for any id while keeping nothing, as the binding has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
}
