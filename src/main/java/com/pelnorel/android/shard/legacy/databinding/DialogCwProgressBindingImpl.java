/*
 * Builds the progress dialog binding from an inflated root. mapBindings places the root at index
 * 0, the progress indicator at 1 and the message text at 2, and only the message text goes to the
 * superclass. Bindings apply nothing, so each pass simply clears the dirty flags.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import jp.ecstudio.chatworkandroid.R;

public class DialogCwProgressBindingImpl extends DialogCwProgressBinding {

	// Maps view ids to their index in the bindings array.
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.material_progress_bar, 1);
		sViewsWithIds.put(R.id.material_progress_message, 2);
	}

	public DialogCwProgressBindingImpl(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
	}

	private DialogCwProgressBindingImpl(View root, Object[] bindings) {
		super(null, root, (TextView) bindings[2]);
		// The cast checks at construction that index 1 is a CircularProgressIndicator; any other
		// view type there throws ClassCastException.
		CircularProgressIndicator progressIndicator = (CircularProgressIndicator) bindings[1];
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
		// Replaces the -1 set by the field initializer with 0x1 and requests the first pass.
		invalidateAll();
	}

	// Pending rebind flags; 0 means nothing is left to bind.
	public long mDirtyFlags = -1L;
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
		synchronized(this) {
			mDirtyFlags = 0;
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
