/*
 * Builds the delete-room confirmation binding from an inflated root that holds a message and three
 * checkbox rows. mapBindings fills 11 slots, with the root at 0 and the ids at 1 to 10. The
 * constructor passes the three row layouts and then the three checkboxes to the superclass, and
 * casts the labels and message only as locals. No bindings are applied, so a pass only clears the
 * flags.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogDeleteRoomConfirmBindingImpl extends DialogDeleteRoomConfirmBinding {

	// Maps view ids to their index in the bindings array.
	public static final SparseIntArray sViewsWithIds;
	static {
		// Each row n takes three consecutive indices, layout, checkbox and label, starting at 3n -
		// 1; row 2, for example, uses 5, 6 and 7.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.delete_room_message, 1);
		sViewsWithIds.put(R.id.delete_room_check_layout1, 2);
		sViewsWithIds.put(R.id.delete_room_checkbox1, 3);
		sViewsWithIds.put(R.id.delete_room_label1, 4);
		sViewsWithIds.put(R.id.delete_room_check_layout2, 5);
		sViewsWithIds.put(R.id.delete_room_checkbox2, 6);
		sViewsWithIds.put(R.id.delete_room_label2, 7);
		sViewsWithIds.put(R.id.delete_room_check_layout3, 8);
		sViewsWithIds.put(R.id.delete_room_checkbox3, 9);
		sViewsWithIds.put(R.id.delete_room_label3, 10);
	}

	public DialogDeleteRoomConfirmBindingImpl(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
	}

	private DialogDeleteRoomConfirmBindingImpl(View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, layouts 2, 5 and 8 before checkboxes 3,
		// 6 and 9, not index order.
		super(null, root
			, (Flow) bindings[2], (Flow) bindings[5], (Flow) bindings[8]
			, (CheckBox) bindings[3], (CheckBox) bindings[6], (CheckBox) bindings[9]
			);
		TextView label1 = (TextView) bindings[4];
		TextView label2 = (TextView) bindings[7];
		TextView label3 = (TextView) bindings[10];
		TextView message = (TextView) bindings[1];
		((ScrollView) bindings[0]).setTag(null);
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
