/*
 * Binds the contact search list layout, which includes view_empty_search as a nested binding. The
 * constructor maps four slots (root, RecyclerView, included binding, invite view), links the
 * included binding to this one and calls n(). n() sets bit 0x2 and resets the nested binding too.
 * e() consumes the flags: bit 0x2 attaches the divider drawable to the list, and the nested
 * binding's f() runs on every pass. l() also reports pending work when the nested binding's l()
 * does, and the lifecycle owner is passed on to the nested binding.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;

import jp.ecstudio.chatworkandroid.R;

public class FragmentContactSearchListBindingImpl extends FragmentContactSearchListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes view_empty_search, whose binding lands in slot 2. The size of
        // 4 matches the mapBindings count.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_search"},
            new int[] {2},
            new int[] {R.layout.view_empty_search});
        sViewsWithIds = new SparseIntArray();
        // The invite view is found by id into slot 3. Slot 1 (the list) has no id entry here.
        sViewsWithIds.put(R.id.contact_search_list_invite_view, 3);
    }

    public FragmentContactSearchListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentContactSearchListBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ViewEmptySearchBinding) bindings[2]
            , (ComposeView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        ViewDataBinding emptySearchBinding = this.emptySearchBinding;
        if (emptySearchBinding != null) {
            // mark the included layout as contained in this binding
            emptySearchBinding.j = this;
        }
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        // Flags are copied and cleared under the lock. A change flagged while the views below are
        // being updated therefore sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only n() sets bit 0x2, so the divider is applied once per full reset. A change reported
        // by the included binding (bit 0x1) skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            RecyclerViewExtKt.setDivider(recyclerView, AppCompatResources.a(recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        emptySearchBinding.f();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptySearchBinding.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        emptySearchBinding.n();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        switch (localFieldId) {
        case 0 :
            return onChangeEmptySearchBinding(((ViewEmptySearchBinding) variable), fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other field id is ignored. e() has no
     * branch for bit 0x1 alone, so such a change reaches only the nested f() call.
     */
    private boolean onChangeEmptySearchBinding(ViewEmptySearchBinding emptySearchBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptySearchBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
