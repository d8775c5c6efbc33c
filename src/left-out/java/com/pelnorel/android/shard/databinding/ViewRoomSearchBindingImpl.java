/*
 * Concrete binding that joins a RelativeLayout, a RecyclerView and an included empty-search
 * binding. Bit 2 marks the pass after n(), which adds the list divider. Bit 1 marks changes
 * reported by the included binding under local id 0. n(), l(), u() and each pass of e() are also
 * forwarded to the included binding.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;

import jp.ecstudio.chatworkandroid.R;

public class ViewRoomSearchBindingImpl extends ViewRoomSearchBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;

    public ViewRoomSearchBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // Three slots: 0 is the RelativeLayout root, 1 the RecyclerView and 2 the included binding
        // named in sIncludes.
        this(dataBindingComponent, view, ViewDataBinding.p(dataBindingComponent, view, 3, sIncludes, null));
    }

    // Takes the bindings mapped before the superclass constructor runs
    private ViewRoomSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ViewEmptySearchBinding) bindings[2], (RecyclerView) bindings[1], (RelativeLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        ViewDataBinding containedBinding = this.emptySearch;
        // emptySearch is cast from slot 2 and may be null, so the link back to this binding is set
        // only when it exists.
        if (containedBinding != null) {
            containedBinding.j = this;
        }
        this.recyclerView.setTag(null);
        this.relativeLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Local id 0, the included binding, is the only observed field, and any other id is
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        ViewEmptySearchBinding viewEmptySearchBinding = (ViewEmptySearchBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 is not tested in e(), which calls emptySearch.f() on every pass
                // regardless.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 comes only from n(), so the divider is applied once per n() call and not on
        // changes from the included binding.
        if ((dirtyFlags & 2) != 0) {
            RecyclerViewExtKt.setDivider(this.recyclerView, AppCompatResources.a(this.recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        this.emptySearch.f();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Resets the included binding too, so both refresh on the next pass.
        this.emptySearch.n();
        s();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean l() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        return this.emptySearch.l();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void u(LifecycleOwner owner) {
        super.u(owner);
        this.emptySearch.u(owner);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        // Under the root slot 0, pairs slot 2 with the view_empty_search layout, and slot 2 is the
        // one the constructor casts to ViewEmptySearchBinding.
        includedLayouts.a(0, new String[]{"view_empty_search"}, new int[]{2}, new int[]{R.layout.view_empty_search});
    }
}
