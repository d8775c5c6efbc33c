/*
 * Binds the contact search list. The constructor maps four slots, adopts the empty-search include
 * as a child binding and schedules a full rebind. The only expression is a divider decoration on
 * the result list, applied while invalidateAll's bit 2 is pending. A change reported by the
 * include sets only bit 1, so that pass skips the decoration and just forwards to the include.
 * hasPendingBindings and setLifecycleOwner also forward to the include.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;

import jp.ecstudio.chatworkandroid.R;

public class FragmentContactSearchListBindingImpl extends FragmentContactSearchListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 contains the empty-search include, whose binding lands in slot 2.
        sIncludes.setIncludes(0, new String[]{"view_empty_search"}, new int[]{2}, new int[]{R.layout.view_empty_search});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is found by id; slot 1, the result list, is found by its binding tag.
        sViewsWithIds.put(R.id.contact_search_list_invite_view, 3);
    }

    /**
     * Bit 1 means the include changed; bit 2 is set by invalidateAll.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so flags set while the pass runs are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 2, so the divider drawable is looked up
        // from the list's context and added; with flags 1 this step is skipped. Every pass with
        // bit 2 calls addDrawableDecoration again.
        if ((dirtyFlags & 2) != 0) {
            RecyclerViewExtKt.addDrawableDecoration(this.recyclerView, AppCompatResources.getDrawable(this.recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        executeBindingsOn(this.emptySearchBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own flags first, then the include.
        return this.emptySearchBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1; the include is invalidated directly instead.
            this.mDirtyFlags = 2;
        }
        this.emptySearchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the empty-search include, is watched.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeEmptySearchBinding((ViewEmptySearchBinding) object, fieldId);
    }

    private boolean onChangeEmptySearchBinding(ViewEmptySearchBinding EmptySearchBinding, int fieldId) {
        // Field id 0 is the whole-object change, and only that marks bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptySearchBinding.setLifecycleOwner(lifecycleOwner);
    }

    public FragmentContactSearchListBindingImpl(View root) {
        // Four slots: the root, the result list, the include and the invite view.
        this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentContactSearchListBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ViewEmptySearchBinding) bindings[2],
                (ComposeView) bindings[3],
                (RelativeLayout) bindings[0],
                (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.emptySearchBinding);
        this.rootLayout.setTag(null);
        // Clears the binding tags that located these two views.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
