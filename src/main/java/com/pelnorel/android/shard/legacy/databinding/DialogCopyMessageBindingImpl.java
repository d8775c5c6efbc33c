/*
 * Builds the copy-message binding from an inflated root. mapBindings places the root at index 0
 * and the copy_message_text view at index 1, and the constructor hands the text view to the
 * superclass. There is nothing to bind, so a binding pass only clears the dirty flags.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogCopyMessageBindingImpl extends DialogCopyMessageBinding {

	// Maps view ids to their index in the bindings array.
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.copy_message_text, 1);
	}

	public DialogCopyMessageBindingImpl(View root) {
		// Two slots: the root and the one id-mapped view.
		this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
	}

	private DialogCopyMessageBindingImpl(View root, Object[] bindings) {
		super(null, root, (TextView) bindings[1]);
		((ScrollView) bindings[0]).setTag(null);
		setRootTag(root);
		// The field initializer has already set the flags to -1 here, because initializers run
		// after super() returns; invalidateAll replaces that with 0x1 and requests the first pass.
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
