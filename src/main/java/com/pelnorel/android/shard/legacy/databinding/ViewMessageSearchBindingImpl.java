/*
 * Binds the message search screen's views to fields once, at construction, and then coordinates
 * three included child bindings: a limitation header, a full-screen progress view and an
 * empty-search view. Construction maps tagged views and includes into a ten-slot array, hands the
 * slots to the superclass constructor and registers each child as contained. One dirtyFlags
 * bitmask, guarded by synchronizing on this, records which child changed. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to the three children,
 * and this binding has no expressions of its own to evaluate.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ViewMessageSearchBindingImpl extends ViewMessageSearchBinding  {

    /**
     * Describes where layouts are included: slot 1, the collapsing toolbar, holds the header
     * include at slot 3, and slot 2, the content layout, holds the progress and empty-search
     * includes at slots 4 and 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The count of 10 must equal the slot count given to mapBindings in the public
        // constructor, or the include slots would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1
            , new String[] {"search_message_limitation_header_item"}, new int[] {3}
            , new int[] {jp.ecstudio.chatworkandroid.R.layout.search_message_limitation_header_item}
            );
        sIncludes.setIncludes(2
            , new String[] {"view_progress_full_screen", "view_empty_search"}, new int[] {4, 5}
            , new int[] {jp.ecstudio.chatworkandroid.R.layout.view_progress_full_screen,
                jp.ecstudio.chatworkandroid.R.layout.view_empty_search}
            );
        // Views without binding tags, found by resource id; each id's value is its slot, 6 to 9.
        // These come after the root (0), the two tagged containers (1, 2) and the three includes
        // (3 to 5).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.app_bar, 6);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.message_search_container, 7);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.message_search_list, 8);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.message_search_date_text, 9);
    }

    public ViewMessageSearchBindingImpl(View root) {
        // mapBindings walks the inflated tree once and fills the array using sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its field type, so slot
        // numbers here and in the casts must agree.
        this(root, ViewDataBinding.mapBindings(null, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewMessageSearchBindingImpl(View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, the
        // empty-search binding from slot 5 is passed before the list from slot 8.
        super(null,
                root,
                (FrameLayout) bindings[7],
                (TextView) bindings[9],
                (ViewEmptySearchBinding) bindings[5],
                (RecyclerView) bindings[8],
                (RelativeLayout) bindings[2],
                (ViewProgressFullScreenBinding) bindings[4],
                (SearchMessageLimitationHeaderItemBinding) bindings[3],
                (CollapsingToolbarLayout) bindings[1]);
        AppBarLayout appBar6 = (AppBarLayout) bindings[6];
        // All bits stay set until invalidateAll below replaces the mask with 0x8.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Registering each include as contained links the child to this binding, so a rebind the
        // child requests is scheduled through this parent.
        setContainedBinding(this.emptySearch);
        this.contentLayout.setTag(null);
        setContainedBinding(this.progressFullScreen);
        setContainedBinding(this.limitationHeader);
        this.toolbarLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the whole-layout bit. It is assigned rather than ORed, so earlier child
                // bits are dropped because a full rebind covers them.
                dirtyFlags = 0x8L;
        }
        // The children are invalidated too; otherwise their own flags would stay clear and a full
        // rebind would skip them.
        limitationHeader.invalidateAll();
        progressFullScreen.invalidateAll();
        emptySearch.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first and the children after, stopping at the
            // first that has work; the children are checked outside the lock.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (limitationHeader.hasPendingBindings()) {
            return true;
        }
        if (progressFullScreen.hasPendingBindings()) {
            return true;
        }
        if (emptySearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down keeps the included layouts tied to the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        limitationHeader.setLifecycleOwner(lifecycleOwner);
        progressFullScreen.setLifecycleOwner(lifecycleOwner);
        emptySearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so nothing is stored, yet true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 are the observed children, in the order header, empty search,
        // progress; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLimitationHeader((com.pelnorel.android.shard.legacy.databinding.SearchMessageLimitationHeaderItemBinding) object, fieldId);
            case 1 :
                return onChangeEmptySearch((com.pelnorel.android.shard.legacy.databinding.ViewEmptySearchBinding) object, fieldId);
            case 2 :
                return onChangeProgressFullScreen((com.pelnorel.android.shard.legacy.databinding.ViewProgressFullScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLimitationHeader(com.pelnorel.android.shard.legacy.databinding.SearchMessageLimitationHeaderItemBinding LimitationHeader, int fieldId) {
        // Only the child's field id 0 counts as a change. It sets bit 0x1 and returns true so that
        // a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptySearch(com.pelnorel.android.shard.legacy.databinding.ViewEmptySearchBinding EmptySearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressFullScreen(com.pelnorel.android.shard.legacy.databinding.ViewProgressFullScreenBinding ProgressFullScreen, int fieldId) {
        // Same rule as the header handler, with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change recorded while they run is
            // kept for the next pass.
            this.dirtyFlags = 0;
        }
        // Children execute in header, progress, empty-search order.
        executeBindingsOn(limitationHeader);
        executeBindingsOn(progressFullScreen);
        executeBindingsOn(emptySearch);
    }
    // dirty flag
    public long dirtyFlags;
    /* flag mapping
        flag 0 (0x1L): limitationHeader
        flag 1 (0x2L): emptySearch
        flag 2 (0x4L): progressFullScreen
        flag 3 (0x8L): null
    flag mapping end*/
}
