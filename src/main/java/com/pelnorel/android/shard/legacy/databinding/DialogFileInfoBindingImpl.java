/*
 * Builds the file information dialog binding from an inflated root holding title and value text
 * views for name, size, owner, date and chat, plus an owner comment. mapBindings fills 12 slots,
 * with the root at 0 and the ids at 1 to 11. Value views go to the superclass, and title views are
 * only cast locally. Nothing is bound, so a pass just clears the flags.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogFileInfoBindingImpl extends DialogFileInfoBinding {

	// Maps view ids to their index in the bindings array.
	public static final SparseIntArray sViewsWithIds;
	static {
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

	public DialogFileInfoBindingImpl(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
	}

	private DialogFileInfoBindingImpl(View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, not index order: chat 11, date 9, name
		// 2, owner 6, owner comment 7, size 4.
		super(null, root
			, (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[2]
			, (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[4]
			);
		// Casting the titles checks at construction that each one is a TextView; a different view
		// type throws ClassCastException.
		TextView chatTitle = (TextView) bindings[10];
		TextView dateTitle = (TextView) bindings[8];
		TextView nameTitle = (TextView) bindings[1];
		TextView ownerTitle = (TextView) bindings[5];
		TextView sizeTitle = (TextView) bindings[3];
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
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
