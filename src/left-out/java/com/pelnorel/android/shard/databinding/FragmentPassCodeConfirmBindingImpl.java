/*
 * Binds the passcode confirm layout and applies one fixed setting: the passcode field is told not
 * to use fullscreen input. The constructor maps six views, marks bit 0x1 dirty and requests a
 * rebind. executeBindings copies and clears the flags under the lock, then acts only if that bit
 * was set.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.ext.EditTextExtKt;

import jp.ecstudio.chatworkandroid.R;

public class FragmentPassCodeConfirmBindingImpl extends FragmentPassCodeConfirmBinding {

    /**
     * The passcode text has no entry here yet occupies slot 1, because the layout tags it for
     * binding; the other views get slots 2 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passcode_image, 2);
        sViewsWithIds.put(R.id.passcode_text, 3);
        sViewsWithIds.put(R.id.passcode_underline, 4);
        sViewsWithIds.put(R.id.unavailable_biometric, 5);
    }

    public long mDirtyFlags = -1L;

    public FragmentPassCodeConfirmBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentPassCodeConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[5]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // Both the root and the passcode field carried tags used for mapping; clearing them leaves
        // the views untagged for other code.
        this.passcodeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists, and only invalidateAll sets it, so this call runs after
        // construction and after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            EditTextExtKt.setFullscreenInput(this.passcodeText, false);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object variable) {
        return false;
    }
}
