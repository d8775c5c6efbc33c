/*
 * Builds the passcode confirm binding and applies its one binding: after each full invalidation,
 * executeBindings calls setFullscreenInput(passcodeText, false). The constructor maps six views,
 * clears the tags on the root and the input, and invalidates to schedule that call.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.ext.EditTextExtKt;

import jp.ecstudio.chatworkandroid.R;

public class FragmentPassCodeConfirmBindingImpl extends FragmentPassCodeConfirmBinding {

    public static final SparseIntArray ID_INDEX_MAP;

    static {
        ID_INDEX_MAP = new SparseIntArray();
        // Index 0, the root, and index 1, the EditText passed as passcodeText, are not in this
        // map.
        ID_INDEX_MAP.put(R.id.passcode_image, 2);
        ID_INDEX_MAP.put(R.id.passcode_text, 3);
        ID_INDEX_MAP.put(R.id.passcode_underline, 4);
        ID_INDEX_MAP.put(R.id.unavailable_biometric, 5);
    }

    /**
     * Starts at -1; invalidateAll in the constructor replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public FragmentPassCodeConfirmBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, ID_INDEX_MAP));
    }

    // Receives the layout's views mapped by index
    private FragmentPassCodeConfirmBindingImpl(View root, Object[] bindings) {
        super(null, root, (EditText) bindings[1], (ImageView) bindings[2], (View) bindings[4],
                (TextView) bindings[5]);
        ((ScrollView) bindings[0]).setTag(null);
        // The input from index 1 has its tag cleared along with the root's.
        this.passcodeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is read and cleared together under the lock, so a later invalidateAll sets a
        // fresh bit for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only invalidateAll sets bit 1, so this call runs once per full invalidation: once after
        // construction unless the binding is invalidated again.
        if ((dirtyFlags & 1L) != 0L) {
            EditTextExtKt.setFullscreenInput(this.passcodeText, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
