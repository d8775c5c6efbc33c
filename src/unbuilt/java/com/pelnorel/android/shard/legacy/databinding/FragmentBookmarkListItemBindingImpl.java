package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import jp.ecstudio.chatworkandroid.R;

public class FragmentBookmarkListItemBindingImpl extends FragmentBookmarkListItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookmark_list_item_mention_border, 1);
        sViewsWithIds.put(R.id.bookmark_list_item_avatar, 2);
        sViewsWithIds.put(R.id.bookmark_list_item_title, 3);
        sViewsWithIds.put(R.id.bookmark_list_item_message, 4);
        sViewsWithIds.put(R.id.bookmark_list_item_date, 5);
        sViewsWithIds.put(R.id.bookmark_list_item_edited, 6);
        sViewsWithIds.put(R.id.bookmark_list_item_name, 7);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentBookmarkListItemBindingImpl(Object bindingComponent, View root, ShapeableImageView avatarImage, TextView titleText, ImageView editedIcon, View mentionBorderView, LinearLayout nameLayout, TextView messageText, TextView dateText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, avatarImage, titleText, editedIcon, mentionBorderView, nameLayout, messageText, dateText, rootLayout);
    }
}
