/*
 * Keeps a profile row's views in step with a ProfileEditItem. The name and subtitle are LiveData
 * values that are observed, while the two visibility flags are plain fields that are read only
 * when the item itself changes. Each change becomes a bit in mDirtyFlags, set by setItem, by
 * invalidateAll, or by q when an observed LiveData fires. requestRebind then schedules
 * executeBindings, which takes and clears the bits under the lock and rewrites only the views
 * whose masks match. The constructor calls invalidateAll so that the first pass refreshes every
 * view.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.adapter.ProfileEditAdapter;
import com.pelnorel.android.shard.ext.ViewExtKt;

import jp.ecstudio.chatworkandroid.R;

public class ListProfileEditBindingImpl extends ListProfileEditBinding  {

    /**
     * Maps layout view IDs to slots 5–8 of the array that mapBindings builds. Slots 0–4 are the
     * views found by their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /* flag mapping
        flag 0 (0x1L): item.name
        flag 1 (0x2L): item.subtitle
        flag 2 (0x4L): item
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.profile_edit_card, 5);
        sViewsWithIds.put(R.id.profile_open_range_border, 6);
        sViewsWithIds.put(R.id.profile_open_range_icon, 7);
        sViewsWithIds.put(R.id.profile_open_range_label, 8);
    }

    /**
     * Sizes the binding array at 9, one slot per view handed to the superclass.
     */
    public ListProfileEditBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
    }

    private ListProfileEditBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Array order is not field order. Slot 0 is the root FrameLayout, slots 1–4 are the tagged
        // avatar, name, subtitle and content views, and slots 5–8 are the views located by ID.
        super(component, view
            , (ImageView) bindings[1]
            , (CardView) bindings[5]
            , (FrameLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the binding tags left on the tagged views once mapBindings has resolved them.
        this.avatarImage.setTag(null);
        this.frame.setTag(null);
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        // Lets the root view lead back to this binding object.
        view.setTag(R.id.dataBinding, this);
        // Sets only the invalidateAll bit 0x8. Every update mask below includes that bit, so the
        // first pass fills all views.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works on one item.
        ProfileEditAdapter.ProfileEditItem item = mProfileItem;
        // These defaults stand when item is null: both visibilities become false and both texts
        // null.
        boolean itemIsAvatarVisible = false;
        boolean itemIsContentVisible = false;
        String itemNameGetValue = null;
        String itemSubtitleGetValue = null;
        // 0xf covers every flag, so this block is skipped only on a pass with no bits set.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is name (0x1), item (0x4) and invalidateAll (0x8). A subtitle-only change gives
            // 0x2 & 0xd = 0, which leaves the name untouched.
            if ((dirtyFlags & 0xdL) != 0L) {
                MutableLiveData<String> itemName;
                if (item != null) {
                    itemName = item.name;
                } else {
                    itemName = null;
                }
                // Re-registers slot 0 to the current name LiveData, so a new item's name is
                // observed and, when item is null, the old one is dropped. Slot 0 is the
                // localFieldId that q maps to the 0x1 bit.
                updateLiveDataRegistration(0, itemName);
                if (itemName != null) {
                    itemNameGetValue = itemName.getValue();
                }
            }
            // 0xc is item or invalidateAll only. These plain booleans are not observed, so a
            // LiveData change never re-reads them.
            if ((dirtyFlags & 0xcL) != 0L && item != null) {
                itemIsContentVisible = item.isContentVisible;
                itemIsAvatarVisible = item.isAvatarVisible;
            }
            // 0xe is subtitle (0x2), item and invalidateAll. This block mirrors the name block,
            // using slot 1.
            if ((dirtyFlags & 0xeL) != 0L) {
                MutableLiveData<String> itemSubtitle;
                if (item != null) {
                    itemSubtitle = item.subtitle;
                } else {
                    itemSubtitle = null;
                }
                updateLiveDataRegistration(1, itemSubtitle);
                if (itemSubtitle != null) {
                    itemSubtitleGetValue = itemSubtitle.getValue();
                }
            }
        }
        // Views are written only after all values are gathered. Each write repeats the mask that
        // produced its value, so a view is set only when that value was read in this pass.
        if ((dirtyFlags & 0xcL) != 0L) {
            ViewExtKt.setVisible(this.avatarImage, itemIsAvatarVisible);
            ViewExtKt.setVisible(this.contentLayout, itemIsContentVisible);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, itemNameGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitleGetValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced. This loses nothing,
            // because 0x8 alone matches every mask.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData itemSubtitle = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData itemName = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Stores the item and marks 0x4, so visibility, name and subtitle are all re-read, then
     * schedules a rebind. It always returns true, and the id 9 is passed to property-change
     * listeners as it stands.
     */
    public final boolean setItem(ProfileEditAdapter.ProfileEditItem item) {
        this.mProfileItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }
}
