package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.google.android.material.appbar.AppBarLayout;

import jp.ecstudio.chatworkandroid.R;

public class DialogEditTaskBodyBindingImpl extends DialogEditTaskBodyBinding {

	// Maps view ids to their index in the bindings array.
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Index 1 is not id-mapped, yet the constructor reads editText from bindings[1] and clears
		// its tag.
		sViewsWithIds.put(R.id.edit_task_body_app_bar_layout, 2);
		sViewsWithIds.put(R.id.edit_task_body_toolbar, 3);
		sViewsWithIds.put(R.id.edit_task_body_scroll, 4);
	}

	public DialogEditTaskBodyBindingImpl(View root) {
		// A size of 5 covers indexes 0 through 4.
		this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
	}

	private DialogEditTaskBodyBindingImpl(View root, Object[] bindings) {
		// The toolbar comes from index 3; the app bar at 2 and the scroll view at 4 are not passed
		// up.
		super(null, root, (EditText) bindings[1], (Toolbar) bindings[3]);
		AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
		ScrollView scrollView = (ScrollView) bindings[4];
		this.editText.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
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
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
        // setUpEditText runs only when bit 0x1 is set, as invalidateAll() does. When the flags are 0, the
        // field is left as it is.
        if ((dirtyFlags & 0x1L) != 0) {
            EditTextExtKt.setFullscreenInput(this.editText, false);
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
