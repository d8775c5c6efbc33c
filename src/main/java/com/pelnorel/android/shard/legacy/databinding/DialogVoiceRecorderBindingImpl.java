/*
 * Builds the binding for the button-and-Chronometer layout. mapBindings fills a three-slot array
 * from sViewsWithIds: slot 2 becomes voiceRecordButton, slot 1 becomes voiceRecordTime, and the
 * root ConstraintLayout sits in slot 0. After the root tag is cleared and set, invalidateAll
 * raises the single dirty bit and requests a rebind. executeBindings has nothing to write to the
 * views, so it only clears that bit, which makes hasPendingBindings return false.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class DialogVoiceRecorderBindingImpl extends DialogVoiceRecorderBinding {

public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.voice_record_time, 1);
    sViewsWithIds.put(R.id.voice_record_button, 2);
}

/**
 * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 1.
 */
public long mDirtyFlags = -1L;

public DialogVoiceRecorderBindingImpl(View root) {
    this(root, mapBindings(null, root, 3, null, sViewsWithIds));
}
private DialogVoiceRecorderBindingImpl(View root, Object[] b) {
    super(null, root, (MaterialButton)b[2]
, (Chronometer)b[1]
);
    ((ConstraintLayout) b[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
}

@Override
public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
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

@Override
public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
}

}
