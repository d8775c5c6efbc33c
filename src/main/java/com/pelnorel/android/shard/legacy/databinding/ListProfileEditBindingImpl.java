/*
 * Binds a profile edit row to one ProfileEditItem. The item's two booleans are passed to
 * setVisible for the icon and the item layout, and its two LiveData scopes feed the subtitle and
 * the open range label. setVariable() stores the item and forces a full refresh, while
 * onFieldChange() marks only the scope that changed. executeBindings() takes and clears the flags
 * under the lock and tests them against three masks, so each group of views is read and written
 * only when its source or the whole item is dirty.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.adapter.ProfileEditAdapter;
import com.pelnorel.android.shard.ext.ViewExtKt;

import jp.ecstudio.chatworkandroid.R;

public class ListProfileEditBindingImpl extends ListProfileEditBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are found by id. Slots 0 to 4 are not in this table, and the constructor
        // sets their tags to null once mapped.
        sViewsWithIds.put(R.id.profile_edit_card, 5);
        sViewsWithIds.put(R.id.profile_open_range_border, 6);
        sViewsWithIds.put(R.id.profile_open_range_icon, 7);
        sViewsWithIds.put(R.id.profile_open_range_label, 8);
    }

    public ListProfileEditBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private ListProfileEditBindingImpl(View root, Object[] bindings) {
        // Slot 8, registered for profile_open_range_label, is passed as title, while the
        // openRangeLabel field receives slot 3.
        super(null,
                root,
                (ImageView) bindings[1],
                (CardView) bindings[5],
                (FrameLayout) bindings[0],
                (ConstraintLayout) bindings[4],
                (View) bindings[6],
                (ImageView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.openRangeContainer.setTag(null);
        this.itemLayout.setTag(null);
        this.subtitle.setTag(null);
        this.openRangeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Each of the masks 0xc, 0xd and 0xe in
                // executeBindings() includes it, so every view is rewritten.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted: the item is stored, even when null, and a full refresh is
        // queued. Any other id returns false and leaves mItem as it was.
        if (BR.item == variableId) {
            this.mItem = (ProfileEditAdapter.ProfileEditItem) variable;
            invalidateAll();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks a scope dirty and returns true, with 0x1 for local field 0 and 0x2
        // for local field 1. Any other fieldId or local id returns false with the flags unchanged.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData itemSearchScope = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                MutableLiveData itemContactScope = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under one lock, so a scope change flagged after the copy stays set for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> itemSearchScope = null;
        MutableLiveData<String> itemContactScope = null;
        String itemContactScopeGet = null;
        String itemSearchScopeGet = null;
        ProfileEditAdapter.ProfileEditItem item = mItem;
        boolean itemIsNavigable = false;
        boolean itemIsToggleable = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means searchScope, item or full refresh. Example: a search scope change leaves
            // flags 0x1. 0x1 & 0xd is nonzero, but 0x1 & 0xc and 0x1 & 0xe are zero. So only the
            // subtitle is rewritten, and the visibility and the open range label are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.searchScope
                        itemSearchScope = item.searchScope;
                    }
                    // Runs even when the scope is null. Observation moves to the current item's
                    // LiveData, and a null argument ends observation of the previous one.
                    updateLiveDataRegistration(0, itemSearchScope);


                    if (itemSearchScope != null) {
                        // read the current value of item.searchScope
                        itemSearchScopeGet = itemSearchScope.getValue();
                    }
            }
            // 0xc covers only item or full refresh, since the two booleans are plain fields and
            // are not observed.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        // read item.isNavigable
                        itemIsNavigable = item.isNavigable;
                        // read item.isToggleable
                        itemIsToggleable = item.isToggleable;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.contactScope
                        itemContactScope = item.contactScope;
                    }
                    updateLiveDataRegistration(1, itemContactScope);


                    if (itemContactScope != null) {
                        // read the current value of item.contactScope
                        itemContactScopeGet = itemContactScope.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewExtKt.setVisible(this.icon, itemIsToggleable);
            ViewExtKt.setVisible(this.itemLayout, itemIsNavigable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, itemSearchScopeGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.openRangeLabel, itemContactScopeGet);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): item.searchScope
        flag 1 (0x2L): item.contactScope
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
