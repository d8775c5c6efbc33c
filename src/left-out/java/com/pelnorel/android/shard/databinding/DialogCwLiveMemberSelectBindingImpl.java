/*
 * Binds the member-select dialog layout to typed fields. The constructor resolves 17 view slots
 * from the inflated tree, hands the typed ones to the parent class, attaches the included
 * empty-contact binding as a child, and schedules a first bind. Dirty state lives in mDirtyFlags,
 * guarded by the instance lock. invalidateAll marks bit 0x2. executeBindings later consumes the
 * flags, installs the list divider when 0x2 is set, and then lets the child binding run its own
 * pending work on every pass.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogCwLiveMemberSelectBindingImpl extends DialogCwLiveMemberSelectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 17 slots in total. Only slot 1, the frame, hosts an included layout, and that
        // layout's view_empty_contact binding fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"view_empty_contact"},
            new int[] {3},
            new int[] {R.layout.view_empty_contact});
        // Maps layout view ids to binding slots 4 to 16, so views with no expression are still
        // found by id. For example, the toolbar lands in slot 5, which the constructor passes on
        // as the Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_cw_live_member_select_app_bar_layout, 4);
        sViewsWithIds.put(R.id.dialog_cw_live_member_select_toolbar, 5);
        sViewsWithIds.put(R.id.dialog_cw_live_member_select_check_layout, 6);
        sViewsWithIds.put(R.id.dialog_cw_live_member_select_check_text, 7);
        sViewsWithIds.put(R.id.dialog_cw_live_member_select_check, 8);
        sViewsWithIds.put(R.id.dialog_cw_live_member_select_border, 9);
        sViewsWithIds.put(R.id.dialog_cw_live_member_select_connect_layout, 10);
        sViewsWithIds.put(R.id.dialog_cw_live_member_video_call, 11);
        sViewsWithIds.put(R.id.dialog_cw_live_member_video_call_icon, 12);
        sViewsWithIds.put(R.id.dialog_cw_live_member_video_call_text, 13);
        sViewsWithIds.put(R.id.dialog_cw_live_member_voice_call, 14);
        sViewsWithIds.put(R.id.dialog_cw_live_member_voice_call_icon, 15);
        sViewsWithIds.put(R.id.dialog_cw_live_member_voice_call_text, 16);
    }

    public DialogCwLiveMemberSelectBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns an array indexed by slot, which the
        // private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogCwLiveMemberSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameter order, not slot order. For
        // example, the check-box comes from slot 8 but is the second argument, after the border
        // view from slot 9.
        super(bindingComponent, root
            , (android.view.View) bindings[9]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[10]
            , (com.pelnorel.android.shard.databinding.ViewEmptyContactBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[11]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[14]
            );
        // Marks the included binding as contained, so its rebind requests are served by this
        // binding's pass, which runs it through executeBindingsOn.
        setContainedBinding(this.emptyContact);
        // Views matched through their layout tags get the tag cleared once they are mapped.
        this.frame.setTag(null);
        this.memberList.setTag(null);
        this.container.setTag(null);
        // Storing the binding under R.id.dataBinding lets later lookups on the root view return
        // this same instance.
        root.setTag(R.id.dataBinding, this);
        // Runs last, so every field is assigned before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones starting value with just the
                // layout bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, since its state is not covered by this binding's flags.
        emptyContact.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so anyone waiting on this
        // binding also waits for the child.
        if (emptyContact.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the included layout observing the same lifecycle.
        emptyContact.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // field id 0 means the whole included empty contact binding changed
                if (fieldId == 0) {
                    synchronized(this) {
                            // Sets bit 0x1, and returning true tells the caller that a rebind is
                            // needed.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Sets the list divider from the drawable resource. This happens only when 0x2 was
                // set by a full invalidate, not on a child change, which sets 0x1.
                com.pelnorel.android.shard.ext.RecyclerViewExtKt.setDivider(this.memberList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.memberList.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        // Runs regardless of the flags, so the included empty-contact layout applies its own
        // pending changes in the same pass.
        executeBindingsOn(emptyContact);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyContact
        flag 1 (0x2L): null
    flag mapping end*/
}
