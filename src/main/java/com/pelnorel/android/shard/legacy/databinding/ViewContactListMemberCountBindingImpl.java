/*
 * Binds a small layout whose only exposed view is a ComposeView. There are no variables and
 * nothing is observed, so a binding pass only clears the dirty flag. The constructor maps two
 * views, clears the root's tag, and calls invalidateAll(), which keeps 0x1 set until the first
 * executeBindings().
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import jp.ecstudio.chatworkandroid.R;

/**
 * ViewContactListMemberCount
 *
 */
@SuppressWarnings("deprecation")
public class ViewContactListMemberCountBindingImpl extends ViewContactListMemberCountBinding {

    /**
     * Maps member_count_view to slot 1, which the constructor casts to ComposeView. Slot 0 is the
     * root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.member_count_view, 1);
    }

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param composeView composeView
     */
    public ViewContactListMemberCountBindingImpl(View root) {
        // 2 is the slot count: the root plus the one id-mapped view.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdMap));
    }
    private ViewContactListMemberCountBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ComposeView) bindings[1]);
        // -1 is replaced by 0x1 when invalidateAll() runs below.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags;

    /**
     * Nothing is bound, so the pass only clears the flag that hasPendingBindings() reports.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit used. It makes hasPendingBindings() report pending work until the next executeBindings()
                // clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id without storing anything, so any variable set here is accepted and
     * has no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }
}
