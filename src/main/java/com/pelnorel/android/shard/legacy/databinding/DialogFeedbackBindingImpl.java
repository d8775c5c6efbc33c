/*
 * Builds the feedback dialog binding from an inflated root and, on a full rebind, calls
 * setFullscreenInput with false on the message field. mapBindings fills 5 slots, with the root at
 * 0 and the category, message and support text ids at 2, 3 and 4. The constructor hands the typed
 * entries to the superclass and clears the tags on the message field and the root layout.
 * invalidateAll sets bit 0x1, which executeBindings tests before touching the field.
 */
package com.pelnorel.android.shard.legacy.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnorel.android.shard.ext.EditTextExtKt;

import jp.ecstudio.chatworkandroid.R;

public class DialogFeedbackBindingImpl extends DialogFeedbackBinding {

	// Maps view ids to their index in the bindings array.
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.dialog_feedback_category, 2);
		sViewsWithIds.put(R.id.dialog_feedback_message, 3);
		sViewsWithIds.put(R.id.dialog_feedback_support_text, 4);
	}

	public DialogFeedbackBindingImpl(View root) {
	    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
	}
	private DialogFeedbackBindingImpl(View root, Object[] bindings) {
	    super(null,
	            root,
	            (Spinner) bindings[2],
	            (EditText) bindings[1],
	            (FrameLayout) bindings[3],
	            (ConstraintLayout) bindings[0],
	            (TextView) bindings[4]);
	    // Overwritten with 0x1 by invalidateAll below, so the -1 does not outlast the constructor.
	    this.mDirtyFlags = -1L;
	    this.messageEdit.setTag(null);
	    this.rootLayout.setTag(null);
	    setRootTag(root);
	    invalidateAll();
	}

	// Pending rebind flags; 0 means nothing is left to bind.
	public long mDirtyFlags;
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = (long) 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under one lock means an invalidateAll that arrives after this point
		// sets the bit again and gets its own pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
        // The message field is set up only when bit 0x1 is set, as after invalidateAll(); other passes leave
        // it alone.
        if ((dirtyFlags & 0x1L) != 0) {
            EditTextExtKt.setFullscreenInput(this.messageEdit, false);
        }
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
		return false;
	}
}
