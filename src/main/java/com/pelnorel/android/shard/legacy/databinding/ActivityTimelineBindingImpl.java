/*
 * Connects the timeline screen's layout to its binding. The constructor maps the inflated view
 * tree into a 15-slot array, passes the typed views to ActivityTimelineBinding, and takes on the
 * included full-screen progress layout as a child binding. The long dirtyFlags holds two bits: 0x1
 * is set when the progress binding reports a change, and 0x2 marks a full invalidation.
 * executeBindings clears both bits and then rebinds the child.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.view.TimelineInputView;
import com.google.android.material.appbar.AppBarLayout;

import jp.ecstudio.chatworkandroid.R;

public class ActivityTimelineBindingImpl extends ActivityTimelineBinding {

    /**
     * Sized to the 15 binding slots. Only slot 1, set in the static block, holds an include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The progress layout is included inside the view at slot 1. Its binding goes into slot 2,
        // which the constructor casts to ViewProgressFullScreenBinding.
        sIncludes.setIncludes(
            1, new String[] {"view_progress_full_screen"}, new int[] {2}, new int[] {R.layout.view_progress_full_screen});
        // Maps each view id to its slot. Slots 0 to 2 are not listed because they are the root,
        // the FrameLayout hosting the include, and the include itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeline_contents, 3);
        sViewsWithIds.put(R.id.timeline_appbar_layout, 4);
        sViewsWithIds.put(R.id.timeline_member_request, 5);
        sViewsWithIds.put(R.id.timeline_toolbar, 6);
        sViewsWithIds.put(R.id.timeline_coordinator, 7);
        sViewsWithIds.put(R.id.timeline_recycler_view, 8);
        sViewsWithIds.put(R.id.timeline_date_text, 9);
        sViewsWithIds.put(R.id.timeline_scroll_button, 10);
        sViewsWithIds.put(R.id.timeline_input_view, 11);
        sViewsWithIds.put(R.id.timeline_input_keyboard_view, 12);
        sViewsWithIds.put(R.id.timeline_reaction_onboarding_view, 13);
        sViewsWithIds.put(R.id.timeline_push_notification_appeal_view, 14);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2. Any
     * nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1L;
    /**
     * The FrameLayout at slot 1, which hosts the included progress layout.
     */
    public final FrameLayout rootFrame_;

    public ActivityTimelineBindingImpl(View root) {
        // mapBindings walks root once and returns a 15-element array indexed by the slots in
        // sIncludes and sViewsWithIds. No binding component is passed.
        this(root, ViewDataBinding.mapBindings(null, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTimelineBindingImpl(View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. Arguments follow the superclass constructor's order, not slot order.
        super(null, root,
            ((LinearLayout) bindings[3])
            , ((CoordinatorLayout) bindings[7])
            , ((TextView) bindings[9])
            , ((FrameLayout) bindings[12])
            , ((TimelineInputView) bindings[11])
            , ((TextView) bindings[5])
            , ((LinearLayout) bindings[0])
            , ((ViewProgressFullScreenBinding) bindings[2])
            , ((ComposeView) bindings[14])
            , ((ComposeView) bindings[13])
            , ((RecyclerView) bindings[8])
            , ((ImageButton) bindings[10])
            , ((Toolbar) bindings[6])
            );
        // the app bar is mapped but not kept as a field
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        this.rootFrame_ = (FrameLayout) bindings[1];
        // Clears the marker tag that mapping used to find this view.
        this.rootFrame_.setTag(null);
        this.bottomLayout.setTag(null);
        // mark this binding as the container of the included progress binding
        ViewDataBinding containedBinding = this.progressBinding;
        setContainedBinding(containedBinding);
        // Tags root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Runs last because it dereferences progressBinding, which only the superclass constructor
        // assigns. It also schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing in this layout reads bound values, so clearing the flags is this binding's
            // whole own step before the child is run.
            dirtyFlags = 0L;
        }
        executeBindingsOn(progressBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that every writer of dirtyFlags holds.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts here too, since executeBindings runs that
        // layout.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any 0x1 already set with the full-invalidation
            // bit.
            dirtyFlags = 0x2L;
        }
        progressBinding.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included progress binding. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBinding((ViewProgressFullScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBinding(ViewProgressFullScreenBinding ProgressBinding, int fieldId) {
        // Only field id 0, the id data binding uses for all properties, marks this binding dirty.
        // Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Keeps hasPendingBindings true until the next executeBindings.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets LiveData expressions in the included layout observe with the same lifecycle as this
        // one.
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }
}
