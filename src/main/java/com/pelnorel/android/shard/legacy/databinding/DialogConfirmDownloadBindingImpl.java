package com.pelnorel.android.shard.legacy.databinding;

import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class DialogConfirmDownloadBindingImpl extends DialogConfirmDownloadBinding {

	// Maps view ids to their index in the bindings array.
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Index 0 is not id-mapped; the message and the checkbox take indexes 1 and 2.
		sViewsWithIds.put(R.id.download_confirm_message, 1);
		sViewsWithIds.put(R.id.download_confirm_immediate_check, 2);
	}

	public DialogConfirmDownloadBindingImpl(View root) {
	    this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
	}
	private DialogConfirmDownloadBindingImpl(View root, Object[] bindings) {
	    super(null,
	            root,
	            (CheckBox) bindings[2],
	            (ConstraintLayout) bindings[0]);
	    TextView text1 = (TextView) bindings[1];
	    this.mDirtyFlags = -1L;
	    this.confirmLayout.setTag(null);
	    setRootTag(root);
	    invalidateAll();
	}

	// Pending rebind flags; 0 means nothing is left to bind.
	public long mDirtyFlags;
	/**
	 * Any non-zero value marks a rebind as pending. executeBindings() clears the flags without reading which bit
	 * is set.
	 */
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = (long) 0x2L;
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
		// There are no observable fields, so every change notice is ignored.
		return false;
	}
}
