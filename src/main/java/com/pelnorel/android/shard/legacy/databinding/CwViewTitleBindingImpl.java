package com.pelnorel.android.shard.legacy.databinding;

import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import jp.ecstudio.chatworkandroid.R;

public class CwViewTitleBindingImpl extends CwViewTitleBinding {

	// Maps view ids to their index in the bindings array.
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Index 0 is not id-mapped; the two info layouts take indexes 1 and 2.
		sViewsWithIds.put(R.id.info_mark, 1);
		sViewsWithIds.put(R.id.info_wrapper, 2);
	}

	public CwViewTitleBindingImpl(View root) {
	    this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
	}
	private CwViewTitleBindingImpl(View root, Object[] bindings) {
	    super(null,
	            root,
	            (LinearLayout) bindings[0],
	            (LinearLayout) bindings[2]);
	    ImageView image1 = (ImageView) bindings[1];
	    this.mDirtyFlags = -1L;
	    this.infoMark.setTag(null);
	    setRootTag(root);
	    invalidateAll();
	}

	// Pending rebind flags; 0 means nothing is left to bind.
	public long mDirtyFlags;
	/**
	 * Marks a full rebind as pending. The flags start at 0 with this constructor, so hasPendingBindings() reports
	 * nothing pending until this runs.
	 */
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
		// There are no observable fields, so every change notice is ignored.
		return false;
	}
}
