package com.pelnorel.android.shard.legacy.databinding;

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
		// Indexes 0 and 1 are not id-mapped, so the mapped views start at 2.
		sViewsWithIds.put(R.id.dialog_feedback_category, 2);
		sViewsWithIds.put(R.id.dialog_feedback_message, 3);
		sViewsWithIds.put(R.id.dialog_feedback_support_text, 4);
	}

	public DialogFeedbackBindingImpl(Object bindingComponent, View root, Spinner categorySpinner, EditText messageEdit, FrameLayout supportLayout, ConstraintLayout rootLayout, TextView supportText) {
		super(bindingComponent, root, categorySpinner, messageEdit, supportLayout, rootLayout, supportText);
	}

	// Pending rebind flags; 0 means nothing is left to bind.
	public long mDirtyFlags;
	/**
	 * With this constructor the flags start at 0, so nothing is pending until this runs.
	 */
	@Override
	public final void k() {
		synchronized(this) {
				mDirtyFlags = (long) 0x1L;
		}
		p();
	}

	@Override
	public final boolean i() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public final void c() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
        // The message field is set up only when bit 0x1 is set, as after k(); other passes leave
        // it alone.
        if ((dirtyFlags & 0x1L) != 0) {
            EditTextExtKt.setFullscreenInput(this.messageEdit, false);
        }
	}

	@Override
	public final boolean n(int localFieldId, int fieldId, Object variable) {
		return false;
	}
}
