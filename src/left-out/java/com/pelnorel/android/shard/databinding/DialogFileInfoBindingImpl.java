/*
 * Binds the file-information layout, a ConstraintLayout of title and value TextView pairs. The
 * constructor maps 12 slots by id and passes six value views to the parent; the titles are mapped
 * but not kept. The layout has no expressions, so the dirty flag only tracks the initial bind, and
 * executeBindings clears it without touching any view.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ecstudio.chatworkandroid.R;

public class DialogFileInfoBindingImpl extends DialogFileInfoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each title precedes its value, for example the size title at 3 and the size at 4. The
        // owner comment at 7 shifts the date and chat pairs to 8–9 and 10–11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.file_info_name_title, 1);
        sViewsWithIds.put(R.id.file_info_name, 2);
        sViewsWithIds.put(R.id.file_info_size_title, 3);
        sViewsWithIds.put(R.id.file_info_size, 4);
        sViewsWithIds.put(R.id.file_info_owner_title, 5);
        sViewsWithIds.put(R.id.file_info_owner, 6);
        sViewsWithIds.put(R.id.file_info_owner_comment, 7);
        sViewsWithIds.put(R.id.file_info_date_title, 8);
        sViewsWithIds.put(R.id.file_info_date, 9);
        sViewsWithIds.put(R.id.file_info_chat_title, 10);
        sViewsWithIds.put(R.id.file_info_chat, 11);
    }

    public DialogFileInfoBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DialogFileInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the values in its own order: chat (11) first, then date (9), name (2),
        // owner (6), owner comment (7) and size (4).
        super(bindingComponent, root
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so that later lookups by view return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit; any non-zero value makes
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
