/*
 * Concrete room search binding. mapBindings fills three slots: the container root at 0, the list
 * at 1 and the included empty-search binding at 2, which is registered as a contained child. Bit
 * 0x2 stands for a full rebind and bit 0x1 for a field change reported by the child.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the child, and
 * executeBindings sets the list divider only on a full rebind, then always runs the child.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;

public class ViewRoomSearchBindingImpl extends ViewRoomSearchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots in all; the include inside the root view at index 0 receives its binding in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"view_empty_search"}, new int[] {2}
            , new int[] {jp.ecstudio.chatworkandroid.R.layout.view_empty_search}
            );
    }

    public ViewRoomSearchBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, sIncludes, null));
    }
    private ViewRoomSearchBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ViewEmptySearchBinding) bindings[2],
                (RecyclerView) bindings[1],
                (RelativeLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // Linking the child as contained routes its rebind requests through this binding.
        setContainedBinding(this.emptySearchBinding);
        this.roomSearchList.setTag(null);
        this.roomSearchContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so a pending 0x1 child bit is dropped; the full
                // rebind marked here covers that work.
                dirtyFlags = 0x2L;
        }
        emptySearchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, after this binding's own flags.
        if (emptySearchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptySearchBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the empty-search child, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptySearch((com.pelnorel.android.shard.legacy.databinding.ViewEmptySearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptySearch(com.pelnorel.android.shard.legacy.databinding.ViewEmptySearchBinding EmptySearch, int fieldId) {
        // The child's field id 0 sets bit 0x1 and returns true so that a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the mask is 0x2, so the divider is set. After only a child
        // change the mask is 0x1, 0x1 & 0x2 is 0, and the divider is left alone.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerViewExtKt.setDivider(this.roomSearchList, AppCompatResources.getDrawable(this.roomSearchList.getContext(), jp.ecstudio.chatworkandroid.R.drawable.divider_material_list_h56dp), false);
        }
        // The child runs on every pass, whichever bit was set.
        executeBindingsOn(emptySearchBinding);
    }
    // dirty flag
    public long dirtyFlags;
    /* flag mapping
        flag 0 (0x1L): emptySearch
        flag 1 (0x2L): null
    flag mapping end*/
}
