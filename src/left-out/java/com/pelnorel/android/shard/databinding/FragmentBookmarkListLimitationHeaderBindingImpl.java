/*
 * Binds the bookmark limitation header, which has no variables. The constructor looks up four
 * views, passes the title (index 1) and the button (index 3) to the superclass, and tags the root
 * with this binding. Only n() sets the dirty flag (to 1), and e() clears it; q() reports no change
 * for any slot.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class FragmentBookmarkListLimitationHeaderBindingImpl extends FragmentBookmarkListLimitationHeaderBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.tv_header_title, 1);
        viewIdMap.put(R.id.tv_header_subtitle, 2);
        viewIdMap.put(R.id.btn_limit_info, 3);
    }

    public FragmentBookmarkListLimitationHeaderBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 4 slots: the ConstraintLayout at 0 plus the three mapped ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.p(bindingComponent, root, 4, null, viewIdMap));
    }

    private FragmentBookmarkListLimitationHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Argument order follows the superclass constructor: root, title, button, then the
        // component as the final Object.
        super(root, (TextView) (objects[1]), (MaterialButton) (objects[3]), bindingComponent);
        ConstraintLayout constraintLayout = (ConstraintLayout) (objects[0]);
        constraintLayout.setTag((Object) (null));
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
