/*
 * Binds a bookmark list row that has no variables or observables. The constructor fetches eight
 * views and hands them to the superclass: the root ConstraintLayout at index 0 and seven more by
 * id at indexes 1 to 7. Its dirty flag is a single marker that n() sets to 1 and e() clears. q()
 * reports no change for any slot, so in this code only n() makes l() true again after a pass.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class FragmentBookmarkListItemBindingImpl extends FragmentBookmarkListItemBinding {

    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        idToIndexMap.put(R.id.bookmark_list_item_mention_border, 1);
        idToIndexMap.put(R.id.bookmark_list_item_avatar, 2);
        idToIndexMap.put(R.id.bookmark_list_item_title, 3);
        idToIndexMap.put(R.id.bookmark_list_item_message, 4);
        idToIndexMap.put(R.id.bookmark_list_item_date, 5);
        idToIndexMap.put(R.id.bookmark_list_item_edited, 6);
        idToIndexMap.put(R.id.bookmark_list_item_name, 7);
    }


    public FragmentBookmarkListItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 8 slots: indexes 1 to 7 from the map plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.p(bindingComponent, root, 8, null, idToIndexMap));
    }

    private FragmentBookmarkListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Positions follow the superclass parameters. For example, objects[1]
        // (bookmark_list_item_mention_border) becomes mentionBorder, and objects[4]
        // (bookmark_list_item_message) becomes the LinearLayout messageLayout.
        super(bindingComponent, root, (ImageView) (objects[2]), (TextView) (objects[5]), (ImageView) (objects[6]), (View) (objects[1]), (LinearLayout) (objects[4]), (TextView) (objects[7]), (TextView) (objects[3]), (ConstraintLayout) (objects[0]));
        rootLayout.setTag((Object) (null));
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.s();
    }

    @Override
    public final boolean q(int i, int i2, Object object) {

        return false;
    }
}
